/*
 * Requests "getAviosToken" from "ShoppingAdapter" with no parameters; the reply is a single
 * String.
 */
package com.ixtabex.network.requests.avios;

import com.ixtabex.network.requests.BaseRequest;

public class GetAviosTokenRequest extends BaseRequest<String> {

    public GetAviosTokenRequest() {
        super("ShoppingAdapter", "getAviosToken", String.class);
    }

}
