/*
 * Passes the currency code string unchanged as the sole parameter of ShoppingAdapter's
 * getApplicablePaymentCards, with the reply typed as PaymentOptionsResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.purchase.PaymentOptionsResponse;
import com.ixtabex.network.requests.BaseRequest;

public class ApplicablePaymentCardsRequest extends BaseRequest<PaymentOptionsResponse> {
	public ApplicablePaymentCardsRequest(String currencyCode) {
		super("ShoppingAdapter", "getApplicablePaymentCards", PaymentOptionsResponse.class, currencyCode);
	}

}
