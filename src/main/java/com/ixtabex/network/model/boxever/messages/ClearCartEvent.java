/*
 * Builds a CLEAR_CART event that carries only the base fields: type, currency and page.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

public class ClearCartEvent extends BoxeverMessage {
    public ClearCartEvent(String currency, String screenName) {
        super(MessageType.CLEAR_CART, currency, screenName);
    }
}
