/*
 * Sends an order number to "checkCardOrderNumber" on "ProfileAdapter"; the reply is typed only as
 * Object.
 */
package com.ixtabex.network.requests;

public class CheckCardOrderNumberRequest extends BaseRequest<Object> {
    public CheckCardOrderNumberRequest(final String orderNo) {
        super("ProfileAdapter",
              "checkCardOrderNumber",
              Object.class,
              orderNo);

    }
}
