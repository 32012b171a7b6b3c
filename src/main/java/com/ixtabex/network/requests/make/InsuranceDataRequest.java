/*
 * Reads getInsuranceData, with no call parameters, into the same TravelInsurance type that
 * MMBSetInsuranceDataRequest sends.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.requests.BaseRequest;

public class InsuranceDataRequest extends BaseRequest<TravelInsurance> {
	public InsuranceDataRequest() {
		super("ShoppingAdapter", "getInsuranceData", TravelInsurance.class);
	}

}
