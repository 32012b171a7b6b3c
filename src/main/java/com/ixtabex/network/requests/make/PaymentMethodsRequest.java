/*
 * Asks getPaymentMethods on ShoppingAdapter for a PaymentOptionsResponse, sending only the basket
 * id as its single argument.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.purchase.PaymentOptionsResponse;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Send basket id and get available payment methods
 */
public class PaymentMethodsRequest extends BaseRequest<PaymentOptionsResponse> {

	public PaymentMethodsRequest( String basketId ) {
		super("ShoppingAdapter", "getPaymentMethods", PaymentOptionsResponse.class, basketId);
	}
}
