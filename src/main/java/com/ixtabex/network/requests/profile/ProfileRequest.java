/*
 * Calls profileRead on ProfileAdapter with no arguments and reads the reply as ProfilesJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Returns user info
 */
public class ProfileRequest extends BaseRequest<ProfilesJson> {

	public ProfileRequest() {
		super("ProfileAdapter", "profileRead", ProfilesJson.class);
	}
}
