/*
 * Message with no arguments that passes a fixed VIEW type, an empty string and the TRAVEL_EXTRAS
 * page to its parent class.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class TravelExtrasMessage extends BoxeverMessage {
    public TravelExtrasMessage() {
        super( MessageType.VIEW, "", BoxeverPage.TRAVEL_EXTRAS );
    }
}
