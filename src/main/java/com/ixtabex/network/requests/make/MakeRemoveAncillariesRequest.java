/*
 * Sends a RemoveAncillariesRequest, serialized by JsonUtils.toJson, as the only parameter of
 * ShoppingAdapter's removeAncillaries and reads a String reply.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeRemoveAncillariesRequest extends BaseRequest<String> {

	public MakeRemoveAncillariesRequest(RemoveAncillariesRequest requestBody) {
		super("ShoppingAdapter", "removeAncillaries", String.class, JsonUtils.toJson(requestBody));
	}

}
