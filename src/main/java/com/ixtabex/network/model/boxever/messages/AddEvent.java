/*
 * Builds an ADD event for a flight product with the flight's segments nested inside that product.
 * A caller first builds the FlightSegment objects, collects them in a list, builds one Product
 * with that list and then passes the Product to the constructor. Price is a double here, and dates
 * and times are plain strings with no format enforced.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

import java.util.List;

public class AddEvent extends BoxeverMessage {

    private Product product;

    public AddEvent(String currency, String screenName, Product product) {
        super(MessageType.ADD, currency, screenName);
        this.product = product;
    }


    /**
     * Origin and destination appear on both the product and each segment, and nothing checks that
     * they agree.
     */
    public static class Product {
        private String type;
        private String item_id;
        private String name;
        private String currency;
        private double price;
        private String product_id;
        private String origin;
        private String destination;
        private String flight_type;
        private String pax_type;
        /**
         * Quantity is not checked, so zero or negative counts are kept.
         */
        private int quantity;
        private List<FlightSegment> flight_segment;

        /**
         * The segment list is stored by reference, not copied, so changing it after construction
         * also changes this product.
         */
        public Product(String type, String item_id, String name, String currency, double price, String product_id, String origin, String destination, String flight_type, String pax_type, int quantity, List<FlightSegment> flight_segment) {
            this.type = type;
            this.item_id = item_id;
            this.name = name;
            this.currency = currency;
            this.price = price;
            this.product_id = product_id;
            this.origin = origin;
            this.destination = destination;
            this.flight_type = flight_type;
            this.pax_type = pax_type;
            this.quantity = quantity;
            this.flight_segment = flight_segment;
        }
    }

    /**
     * One entry in a product's segment list; its departure and arrival times are strings kept
     * exactly as given.
     */
    public static class FlightSegment {
        private String origin;
        private String destination;
        private String departure_date_time;
        private String arrival_date_time;
        private String flight_number;
        private String carrier;
        private String fare_class;
        private String fare_family;

        public FlightSegment(String origin, String destination, String departure_date_time, String arrival_date_time, String flight_number, String carrier, String fare_class, String fare_family) {
            this.origin = origin;
            this.destination = destination;
            this.departure_date_time = departure_date_time;
            this.arrival_date_time = arrival_date_time;
            this.flight_number = flight_number;
            this.carrier = carrier;
            this.fare_class = fare_class;
            this.fare_family = fare_family;
        }
    }
}
