/*
 * Builds a CONFIRM event that lists products by item id alone.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

public class ConfirmEvent extends BoxeverMessage {
    private Product[] product;

    public ConfirmEvent(String currency, String screenName, Product... product) {
        super(MessageType.CONFIRM, currency, screenName);
        // The varargs array is kept without copying; passing no products gives an empty array.
        this.product = product;
    }

    public static class Product {
        private String item_id;

        public Product(String item_id) {
            this.item_id = item_id;
        }
    }


}
