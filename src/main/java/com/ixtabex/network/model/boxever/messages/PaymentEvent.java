/*
 * Builds a PAYMENT event whose pay_type is always CARD.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;
import com.ixtabex.network.model.boxever.PayType;

public class PaymentEvent extends BoxeverMessage {
    public PaymentEvent(String currency, String screenName) {
        super(MessageType.PAYMENT, currency, screenName);
    }
    /**
     * Set by this initializer during construction, and no setter can change it.
     */
    private PayType pay_type = PayType.CARD;
}
