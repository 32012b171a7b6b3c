/*
 * Sends a ValidateFFNumberRequest, serialized by JsonUtils.toJsonWithNull, to ShoppingAdapter's
 * validateAerClubNumber procedure and reads the reply as a String.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.ValidateFFNumberRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeValidateFFNumberRequest extends BaseRequest<String> {

	public MakeValidateFFNumberRequest(ValidateFFNumberRequest requestBody) {
		super("ShoppingAdapter", "validateAerClubNumber", String.class, JsonUtils.toJsonWithNull(requestBody));
	}

}
