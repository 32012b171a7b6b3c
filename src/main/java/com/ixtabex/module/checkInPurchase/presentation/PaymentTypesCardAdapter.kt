/*
 * Shows payment options as plain one-line list items, each rendered with the option's toString().
 */
package com.ixtabex.module.checkInPurchase.presentation

import android.content.Context
import android.widget.ArrayAdapter
import com.ixtabex.network.model.purchase.PaymentOption

class PaymentTypesCardAdapter(context: Context, list: List<PaymentOption>) :
    ArrayAdapter<PaymentOption>(context, android.R.layout.simple_list_item_1, list)
