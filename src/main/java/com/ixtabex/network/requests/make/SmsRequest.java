/*
 * Calls getSms on ShoppingAdapter with no arguments and reads the reply as an SmsResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.network.requests.BaseRequest;

public class SmsRequest extends BaseRequest<SmsResponse> {

	public SmsRequest() {
		super("ShoppingAdapter", "getSms", SmsResponse.class);
	}
}
