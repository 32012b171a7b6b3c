/*
 * Message with no arguments that passes a fixed VIEW type, an empty string and the FLIGHT_STATUS
 * page to its parent class.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class FlightStatusMessage extends BoxeverMessage {

    public FlightStatusMessage() {
        super( MessageType.VIEW, "", BoxeverPage.FLIGHT_STATUS );
    }
}
