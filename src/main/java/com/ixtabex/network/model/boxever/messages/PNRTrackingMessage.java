/*
 * Message with no arguments that passes a CHECKOUT type, an empty string and the CONFIRMATION page
 * to its parent, not VIEW.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class PNRTrackingMessage extends BoxeverMessage {
    public PNRTrackingMessage() {
        super( MessageType.CHECKOUT, "", BoxeverPage.CONFIRMATION );
    }
}
