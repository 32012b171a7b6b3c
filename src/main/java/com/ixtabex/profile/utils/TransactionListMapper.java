package com.ixtabex.profile.utils;

import androidx.annotation.Nullable;

import com.ixtabex.network.model.profile.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the Avios transactions of the profile into list rows, in the order given.
 */
public class TransactionListMapper {

    public List<TransactionListItem> convert(@Nullable List<Transaction> transactions) {
        List<TransactionListItem> items = new ArrayList<>();
        if (transactions != null) {
            for (Transaction transaction : transactions) {
                items.add(new TransactionListItem(transaction, TransactionListItem.ItemType.ITEM, transaction.getType()));
            }
        }
        return items;
    }
}
