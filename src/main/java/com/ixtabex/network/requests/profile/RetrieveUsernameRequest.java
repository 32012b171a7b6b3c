/*
 * Sends an email address to retrieveUsername on ProfileAdapter and reads the reply as
 * ProfilesJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;

public class RetrieveUsernameRequest extends BaseRequest<ProfilesJson> {

	public RetrieveUsernameRequest(String email) {
		super("ProfileAdapter", "retrieveUsername", ProfilesJson.class, email);
	}
}
