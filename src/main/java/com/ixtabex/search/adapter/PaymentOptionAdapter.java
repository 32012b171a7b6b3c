/*
 * Shows payment options as single-line list rows using the platform simple_list_item_1 layout, and
 * ArrayAdapter fills each row's text from the option's toString.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixtabex.network.model.purchase.PaymentOption;

import java.util.List;

public class PaymentOptionAdapter extends ArrayAdapter<PaymentOption> {

    private Context context;

    public PaymentOptionAdapter(Context context, List<PaymentOption> paymentOptions) {
        super(context, android.R.layout.simple_list_item_1, paymentOptions);
        this.context = context;
    }
}
