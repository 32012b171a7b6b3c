/*
 * Issues ShoppingAdapter's addMMBPurchasePageData with no call parameters and takes the reply as a
 * String.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.requests.BaseRequest;

public class MMBPrepareReservationRequest extends BaseRequest<String> {

	public MMBPrepareReservationRequest() {
		super("ShoppingAdapter", "addMMBPurchasePageData", String.class);
	}

}
