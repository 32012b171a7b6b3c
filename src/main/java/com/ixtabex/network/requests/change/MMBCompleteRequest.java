/*
 * Wraps a PurchaseRequest, serialized to JSON, as the single parameter of ShoppingAdapter's
 * getMMBCompletePurchaseData call, whose reply is kept as a String.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.purchase.PurchaseRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBCompleteRequest extends BaseRequest<String> {
	public MMBCompleteRequest(PurchaseRequest purchaseRequest) {
		super("ShoppingAdapter", "getMMBCompletePurchaseData", String.class, JsonUtils.toJson(purchaseRequest));
	}

}
