/*
 * Calls logoutOBEProfile on ShoppingAdapter with no call parameters and decodes the reply into the
 * bags Body model.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.bags.Body;
import com.ixtabex.network.requests.BaseRequest;

public class ObeLogOutRequest extends BaseRequest<Body> {

    public ObeLogOutRequest() {
        super("ShoppingAdapter", "logoutOBEProfile", Body.class);
    }
}
