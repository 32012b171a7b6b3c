/*
 * Sends an SmsResponse to addRemoveSms as a JSON string that keeps its null fields, and decodes
 * the reply as SmsResponse too.
 */
package com.ixtabex.network.requests.make;

import com.google.gson.GsonBuilder;

import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MakeAddSmsRequest extends BaseRequest<SmsResponse> {

	public MakeAddSmsRequest(SmsResponse requestBody) {
		super("ShoppingAdapter", "addRemoveSms", SmsResponse.class, buildParams(requestBody));
	}

	/**
	 * This method is static so it can run inside super(...). serializeNulls keeps null fields as
	 * JSON null, and the result is a one-element array.
	 */
	private static Object[] buildParams(final SmsResponse requestBody) {
		GsonBuilder gson = new GsonBuilder();
		gson.serializeNulls();
		return new Object[] { gson.create().toJson(requestBody) };
	}
}
