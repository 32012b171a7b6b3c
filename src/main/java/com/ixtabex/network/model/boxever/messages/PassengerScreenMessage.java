/*
 * Builds a VIEW event for the passenger-info screen, with currency fixed to EUR and no arguments
 * needed.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class PassengerScreenMessage extends BoxeverMessage {
    public PassengerScreenMessage() {
        super(MessageType.VIEW, "EUR", BoxeverPage.PASSENGER_INFO);
    }
}
