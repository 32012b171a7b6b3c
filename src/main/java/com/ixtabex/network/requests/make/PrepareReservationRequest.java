/*
 * Calls addPurchasePageData on ShoppingAdapter with no arguments and reads the reply as a
 * PrepareReservationsResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.search.model.details.PrepareReservationsResponse;

public class PrepareReservationRequest extends BaseRequest<PrepareReservationsResponse> {

	public PrepareReservationRequest() {
		super("ShoppingAdapter", "addPurchasePageData", PrepareReservationsResponse.class);
	}
}
