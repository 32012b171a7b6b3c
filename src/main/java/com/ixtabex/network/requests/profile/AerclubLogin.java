/*
 * Calls aerclubProfileLogin on ProfileAdapter with the aerclub number followed by the fixed
 * Integer 10080, reading the reply as ProfilesJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Aerclub login request without email, but Aernumber
 */
public class AerclubLogin extends BaseRequest<ProfilesJson> {

	public AerclubLogin(String aerclubNumber) {
		super("ProfileAdapter", "aerclubProfileLogin", ProfilesJson.class, aerclubNumber, Integer.valueOf(10080));
	}
}
