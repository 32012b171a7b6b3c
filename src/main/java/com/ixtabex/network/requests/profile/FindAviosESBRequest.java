/*
 * Serializes a ReadRequestsJson with the two-argument JsonUtils.toJson, passing true, and sends
 * the string to findAviosAccount on ProfileAdapter, reading a ProfilesJson back.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.ReadRequestsJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Avios lookup.
 */
public class FindAviosESBRequest extends BaseRequest<ProfilesJson> {

	public FindAviosESBRequest(ReadRequestsJson readRequestsJson) {
		super("ProfileAdapter", "findAviosAccount", ProfilesJson.class, JsonUtils.toJson(readRequestsJson, true));
	}
}
