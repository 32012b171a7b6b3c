/*
 * Calls profileReadAll on ProfileAdapter with no arguments and reads the reply as ProfilesJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Returns all profile information
 */
public class FullProfileRequest extends BaseRequest<ProfilesJson> {

	public FullProfileRequest() {
		super("ProfileAdapter", "profileReadAll", ProfilesJson.class);
	}
}
