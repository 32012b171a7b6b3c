/*
 * Requests ShoppingAdapter's getMMBTravelEssentials with no call parameters and decodes the reply
 * into a bags Datum.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.requests.BaseRequest;

public class MMBTravelEssentialsRSRequest extends BaseRequest<Datum> {

	public MMBTravelEssentialsRSRequest() {
		super("ShoppingAdapter", "getMMBTravelEssentials", Datum.class);
	}

}
