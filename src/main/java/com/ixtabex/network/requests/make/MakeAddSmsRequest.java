package com.ixtabex.network.requests.make;

import com.google.gson.Gson;

import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MakeAddSmsRequest extends BaseRequest<SmsResponse> {

	public MakeAddSmsRequest(SmsResponse requestBody) {
		super("ShoppingAdapter", "addRemoveSms", SmsResponse.class, buildParams(requestBody));
	}

	/**
	 * Serializes with a locally configured serializer instead of JsonUtils, so output may differ.
	 * The result is always a one-element array.
	 */
	private static Object[] buildParams(final SmsResponse requestBody) {
		Gson gson = new Gson();
		gson.b();
		return new Object[] { gson.a().a(requestBody) };
	}
}
