/*
 * Calls ShoppingAdapter's getConfirmationData with no call parameters and decodes the reply into
 * ConfirmationData.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.ConfirmationData;
import com.ixtabex.network.requests.BaseRequest;

public class MakeConfirmationRequest extends BaseRequest<ConfirmationData> {

	public MakeConfirmationRequest() {
		super("ShoppingAdapter", "getConfirmationData", ConfirmationData.class);
	}

}
