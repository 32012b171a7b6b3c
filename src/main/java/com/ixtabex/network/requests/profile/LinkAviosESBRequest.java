/*
 * Calls linkNewAerclubProfile on ProfileAdapter with the aerclub number, its password and the old
 * ProfileInfo, the last serialized by JsonUtils.toJson with the flag true; the reply is a
 * ProfilesJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Create Aerclub link with profile
 */
public class LinkAviosESBRequest extends BaseRequest<ProfilesJson> {

	public LinkAviosESBRequest(ProfileInfo oldProfile, String aerclubNumber, String aerclubPassword) {
		super("ProfileAdapter", "linkNewAerclubProfile", ProfilesJson.class, aerclubNumber, aerclubPassword, JsonUtils.toJson(oldProfile, true));
	}
}
