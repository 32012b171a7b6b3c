/*
 * Serializes a PurchaseRequest with JsonUtils.toJson for ShoppingAdapter's purchaseReservation,
 * with a String reply. MMBCompleteRequest sends the same type to a different procedure.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.purchase.PurchaseRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class CompleteRequest extends BaseRequest<String> {
	public CompleteRequest(PurchaseRequest purchaseRequest) {
		super("ShoppingAdapter", "purchaseReservation", String.class, JsonUtils.toJson(purchaseRequest));
	}

}
