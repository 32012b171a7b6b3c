package com.ixtabex.profile.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.network.model.profile.Transaction;
import com.ixtabex.network.model.profile.TransactionType;

import java.util.Date;
import java.util.Objects;

/**
 * One row of the Avios transactions list: the date filter on top, a day header, a transaction, or
 * the footer at the end.
 */
public class TransactionListItem {

    public enum ItemType {
        FILTER,
        HEADER,
        ITEM,
        FOOTER
    }

    @Nullable
    private final Transaction transaction;
    private ItemType itemType;
    @Nullable
    private final TransactionType direction;
    @Nullable
    private final Date fromDate;
    @Nullable
    private final Date toDate;

    public TransactionListItem(@Nullable Transaction transaction, ItemType itemType, @Nullable TransactionType direction) {
        this.transaction = transaction;
        this.itemType = itemType;
        this.direction = direction;
        this.fromDate = null;
        this.toDate = null;
    }

    /**
     * The filter row showing the chosen date range.
     */
    public TransactionListItem(@Nullable Date fromDate, @Nullable Date toDate) {
        this.transaction = null;
        this.itemType = ItemType.FILTER;
        this.direction = null;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Nullable
    public Transaction getTransaction() {
        return transaction;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    @Nullable
    public TransactionType getDirection() {
        return direction;
    }

    /**
     * The direction given to the row, or else the type of its transaction.
     */
    @Nullable
    public TransactionType resolveDirection() {
        return direction != null ? direction : getTransactionType();
    }

    @Nullable
    public TransactionType getTransactionType() {
        return transaction != null ? transaction.getType() : null;
    }

    @Nullable
    public Date getDateMade() {
        return transaction != null ? transaction.getDateMade() : null;
    }

    @Nullable
    public String getDescription() {
        return transaction != null ? transaction.getDescription() : null;
    }

    public long getAmount() {
        return transaction != null ? transaction.getAmount() : 0;
    }

    @Nullable
    public String getCurrency() {
        return transaction != null ? transaction.getCurrency() : null;
    }

    @Nullable
    public Date getFromDate() {
        return fromDate;
    }

    @Nullable
    public Date getToDate() {
        return toDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionListItem)) {
            return false;
        }
        TransactionListItem that = (TransactionListItem) o;
        return itemType == that.itemType
                && direction == that.direction
                && Objects.equals(transaction, that.transaction)
                && Objects.equals(fromDate, that.fromDate)
                && Objects.equals(toDate, that.toDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemType, direction, transaction, fromDate, toDate);
    }

    @NonNull
    @Override
    public String toString() {
        return "TransactionListItem(" + itemType + ", " + getDescription() + ", " + getDateMade() + ")";
    }
}
