package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * User registers to Aernclub and optionallz opts in for newsletter
 */
public class AerClubRegRequest extends BaseRequest<String> {

	public AerClubRegRequest( ProfileModifyJson profileModifyJson, boolean newsletter ) {
		// Both extra boolean flags are passed to JsonUtils.toJson, and the newsletter choice is
		// sent as a trailing argument.
		super("ProfileAdapter", "createAerClubAccount", String.class, JsonUtils.toJson(profileModifyJson, true, true), newsletter);
	}
}
