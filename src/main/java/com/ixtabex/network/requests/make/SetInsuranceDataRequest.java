/*
 * Sends TravelInsurance to addInsuranceData on ShoppingAdapter for a String reply, building the
 * JSON with its own Gson and wrapping it in a one-element array.
 */
package com.ixtabex.network.requests.make;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Set (sign or not for) insurance data to confirm booking.
 */
public class SetInsuranceDataRequest extends BaseRequest<String> {

	public SetInsuranceDataRequest( TravelInsurance travelInsurance ) {
		super("ShoppingAdapter", "addInsuranceData", String.class, serialize(travelInsurance));
	}

	private static Object[] serialize( TravelInsurance travelInsurance ) {
		// serializeNulls keeps null fields in the JSON as explicit nulls instead of dropping them.
		Gson gson = new GsonBuilder().serializeNulls().create();
		return new Object[]{ gson.toJson(travelInsurance) };
	}
}
