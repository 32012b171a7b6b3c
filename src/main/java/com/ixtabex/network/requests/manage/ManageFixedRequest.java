/*
 * Asks getFixedFlightManage on ShoppingAdapter for a booking's Data, identified by reference, last
 * name and email together with adult, child and infant counts, a flight count and bankhStaffNbr.
 * Both constructors put the literal "v1" first and keep the same argument order; they differ only
 * in whether journeyId is appended last.
 */
package com.ixtabex.network.requests.manage;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.shopping.model.fixed.Data;

/**
 * In this request we show user booking info
 */
public class ManageFixedRequest extends BaseRequest<Data> {


    public ManageFixedRequest(String bookingRef, String lastName, String email, int adults, int children, int infants, int flights, String bankhStaffNbr, String journeyId) {
        super("ShoppingAdapter", "getFixedFlightManage", Data.class, "v1", bookingRef, lastName, email, adults, children, infants, flights, bankhStaffNbr, journeyId);
    }

    public ManageFixedRequest(String bookingRef, String lastName, String email, int adults, int children, int infants, int flights, String bankhStaffNbr) {
        super("ShoppingAdapter", "getFixedFlightManage", Data.class, "v1", bookingRef, lastName, email, adults, children, infants, flights, bankhStaffNbr);
    }


}
