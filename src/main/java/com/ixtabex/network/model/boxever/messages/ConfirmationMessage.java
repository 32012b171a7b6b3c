/*
 * Message with no arguments that passes a fixed VIEW type, an empty string and the CONFIRMATION
 * page to its parent class.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class ConfirmationMessage extends BoxeverMessage {
    public ConfirmationMessage() {
        super( MessageType.VIEW, "", BoxeverPage.CONFIRMATION );
    }
}
