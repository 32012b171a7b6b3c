/*
 * Message with no arguments that passes a fixed VIEW type, the string "EUR" and the HOMEPAGE page
 * to its parent class.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class HomepageMessage extends BoxeverMessage {

    public HomepageMessage() {
        super( MessageType.VIEW, "EUR", BoxeverPage.HOMEPAGE );
    }
}
