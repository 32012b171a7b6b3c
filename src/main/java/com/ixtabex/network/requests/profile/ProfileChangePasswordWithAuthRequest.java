/*
 * Calls profileModifyResetPassword on ProfileAdapter, passing the auth header value as the first
 * argument and the JSON of the ProfileModifyJson second, even though the constructor takes them in
 * the opposite order.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Change password AerClub user.
 */
public class ProfileChangePasswordWithAuthRequest extends BaseRequest<ProfileResponse> {

	public ProfileChangePasswordWithAuthRequest(ProfileModifyJson profileModifyJson, String authHeader) {
		super("ProfileAdapter", "profileModifyResetPassword", ProfileResponse.class, authHeader, JsonUtils.toJson(profileModifyJson, true));
	}
}
