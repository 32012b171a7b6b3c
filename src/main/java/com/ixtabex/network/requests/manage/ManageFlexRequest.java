package com.ixtabex.network.requests.manage;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.shopping.model.flex.FlexData;

/**
 * Mange request for flex booking
 */
public class ManageFlexRequest extends BaseRequest<FlexData> {

	/**
	 * Calls getFlexibleFlightManage on ShoppingAdapter for a FlexData reply, passing "v1" followed
	 * by booking reference, last name, email, adult, child and infant counts, flights,
	 * bankhStaffNbr and journeyId.
	 */
	public ManageFlexRequest(String bookingRef, String lastName, String email, int adults, int children, int infants, int flights, String bankhStaffNbr, String journeyId) {
		super("ShoppingAdapter", "getFlexibleFlightManage", FlexData.class, "v1", bookingRef, lastName, email, adults, children, infants, flights, bankhStaffNbr, journeyId);
	}

	/**
	 * Leaves journeyId off the end; every other argument keeps the same position.
	 */
	public ManageFlexRequest(String bookingRef, String lastName, String email, int adults, int children, int infants, int flights, String bankhStaffNbr) {
		super("ShoppingAdapter", "getFlexibleFlightManage", FlexData.class, "v1", bookingRef, lastName, email, adults, children, infants, flights, bankhStaffNbr);
	}


}
