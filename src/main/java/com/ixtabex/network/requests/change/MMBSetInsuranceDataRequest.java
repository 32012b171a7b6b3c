/*
 * Sends a TravelInsurance to ShoppingAdapter's addMMBInsurance as one JSON string built locally,
 * with a String reply.
 */
package com.ixtabex.network.requests.change;

import com.google.gson.GsonBuilder;

import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.requests.BaseRequest;

public class MMBSetInsuranceDataRequest extends BaseRequest<String> {
	public MMBSetInsuranceDataRequest(TravelInsurance travelInsurance) {
		super("ShoppingAdapter", "addMMBInsurance", String.class, buildParams(travelInsurance));
	}

	/**
	 * This method must be static because it runs inside the super(...) argument list, before the
	 * instance exists. serializeNulls writes null fields as JSON null instead of dropping them.
	 */
	private static Object[] buildParams(final TravelInsurance travelInsurance) {
		GsonBuilder gson = new GsonBuilder();
		gson.serializeNulls();
		return new Object[] { gson.create().toJson(travelInsurance) };
	}
}
