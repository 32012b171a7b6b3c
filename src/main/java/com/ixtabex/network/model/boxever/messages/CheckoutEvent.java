/*
 * Builds a CHECKOUT event for a booking reference that is always marked with status PURCHASED.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

public class CheckoutEvent extends BoxeverMessage {
    private final String status;
    private final String reference_id;


    public CheckoutEvent(String currency, String screenName, String reference_id) {
        super(MessageType.CHECKOUT, currency, screenName);
        // The status is fixed here, and no constructor argument can change it.
        this.status = "PURCHASED";
        this.reference_id = reference_id;
    }
}
