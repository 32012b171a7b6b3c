package com.ixtabex.network.requests.make;

import com.ixtabex.network.requests.BaseRequest;

/**
 * Retrieves purchave data User did during booking
 */
public class PurchaseDataRequest extends BaseRequest {

	public PurchaseDataRequest() {
		// The raw response is kept as a String, not parsed into a model.
		super("ShoppingAdapter", "getPurchaseData", String.class);
	}
}
