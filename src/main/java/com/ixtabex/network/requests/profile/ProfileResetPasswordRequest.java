/*
 * Sends the email to profileResetPassword on ProfileAdapter; the reply is typed only as Object.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.requests.BaseRequest;

/**
 *
 * Reset password for user
 */
public class ProfileResetPasswordRequest extends BaseRequest<Object> {

	public ProfileResetPasswordRequest(String email) {
		super("ProfileAdapter", "profileResetPassword", Object.class, email);
	}
}
