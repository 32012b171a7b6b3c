/*
 * Calls profileDelete on ProfileAdapter for a ProfileResponse, always sending the user's SSO
 * token; the second constructor adds a profile identifier after it.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.requests.BaseRequest;

public class DeleteProfileRequest extends BaseRequest<ProfileResponse> {

	public DeleteProfileRequest(String userSSOToken) {
		super("ProfileAdapter", "profileDelete", ProfileResponse.class, userSSOToken);
	}

	public DeleteProfileRequest(String userSSOToken, String profileIdentifier) {
		super("ProfileAdapter", "profileDelete", ProfileResponse.class, userSSOToken, profileIdentifier);
	}
}
