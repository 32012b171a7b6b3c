package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Read Avios data for logged in user
 */
public class ReadAviosTransactionsRequest extends BaseRequest<ProfilesJson> {

	public ReadAviosTransactionsRequest() {
		// No arguments; the transactions arrive inside ProfilesJson.
		super("ProfileAdapter", "readAviosTransactions", ProfilesJson.class);
	}
}
