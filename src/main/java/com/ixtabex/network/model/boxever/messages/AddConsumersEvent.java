/*
 * Builds an ADD_CONSUMERS event that lists travellers by title, first name and last name only.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

import java.util.Arrays;
import java.util.List;

public class AddConsumersEvent extends BoxeverMessage {
    private List<Consumer> consumer;

    public AddConsumersEvent(String currency, String screenName, Consumer... consumers) {
        super(MessageType.ADD_CONSUMERS, currency, screenName);
        // Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to
        // that array show here; no consumers gives an empty list.
        consumer = Arrays.asList(consumers);
    }

    public static class Consumer {
        private String title;
        private String firstname;
        private String lastname;

        public Consumer(String title, String firstname, String lastname) {
            this.title = title;
            this.firstname = firstname;
            this.lastname = lastname;
        }
    }
}
