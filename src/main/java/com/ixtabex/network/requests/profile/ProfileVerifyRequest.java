package com.ixtabex.network.requests.profile;

import com.ixtabex.network.requests.BaseRequest;

/**
 * Verify token code sent to email.
 */
public class ProfileVerifyRequest extends BaseRequest<String> {

	public ProfileVerifyRequest(String token) {
		// The emailed token is the sole argument.
		super("ProfileAdapter", "profileVerifyAccount", String.class, token);
	}
}
