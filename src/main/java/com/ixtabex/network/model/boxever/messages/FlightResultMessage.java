/*
 * Message with no arguments that passes a fixed VIEW type, the string "EUR" and the
 * FLIGHT_SEARCH_RESULTS page to its parent class.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class FlightResultMessage extends BoxeverMessage {

    public FlightResultMessage() {
        super( MessageType.VIEW, "EUR", BoxeverPage.FLIGHT_SEARCH_RESULTS );
    }
}
