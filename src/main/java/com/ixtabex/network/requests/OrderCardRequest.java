/*
 * Sends a number to "orderCard" on "ProfileAdapter"; the reply is typed only as Object.
 */
package com.ixtabex.network.requests;

public class OrderCardRequest extends BaseRequest<Object> {
    public OrderCardRequest(final String number) {
        super("ProfileAdapter",
              "orderCard",
              Object.class,
              number);

    }
}
