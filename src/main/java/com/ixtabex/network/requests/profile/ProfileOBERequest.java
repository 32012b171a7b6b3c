/*
 * Gives BaseRequest null adapter and procedure names, the caller-chosen response type and the
 * Registration object itself rather than JSON.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.Registration;
import com.ixtabex.network.requests.BaseRequest;

public class ProfileOBERequest<T> extends BaseRequest<T> {

	public ProfileOBERequest(Registration registration, Class<T> clss) {
		super(null, null, clss, registration);
	}
}
