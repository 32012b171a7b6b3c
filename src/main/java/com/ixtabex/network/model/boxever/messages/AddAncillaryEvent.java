/*
 * Builds an ADD event for one extra product. Its price is held as text, where the flight add event
 * takes a double. The product is passed whole to the constructor, and afterwards only the product
 * and its item id can be read back.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

public class AddAncillaryEvent extends BoxeverMessage {

    private Product product;

    public AddAncillaryEvent(String currency, String screenName, Product product) {
        super(MessageType.ADD, currency, screenName);
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }


    /**
     * Its fields are set once in the constructor and only item_id has a getter; quantity is not
     * range-checked, so zero or negative counts are kept.
     */
    public static class Product {
        private String type;
        private String item_id;
        private String name;
        private String currency;
        private String price;
        private String product_id;
        private int quantity;

        public Product(String type, String item_id, String name, String currency, String price, String product_id, int quantity) {
            this.type = type;
            this.item_id = item_id;
            this.name = name;
            this.currency = currency;
            this.price = price;
            this.product_id = product_id;
            this.quantity = quantity;
        }

        public String getItem_id() {
            return item_id;
        }
    }
}
