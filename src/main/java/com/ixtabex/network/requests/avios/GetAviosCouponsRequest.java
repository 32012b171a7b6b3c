/*
 * Requests "getAviosCoupons" from "ShoppingAdapter" with no parameters, using the three-argument
 * BaseRequest constructor, and reads the reply as AviosData.
 */
package com.ixtabex.network.requests.avios;

import com.ixtabex.core.model.avios.AviosData;
import com.ixtabex.network.requests.BaseRequest;

public class GetAviosCouponsRequest extends BaseRequest<AviosData> {
    public GetAviosCouponsRequest() {
        super("ShoppingAdapter", "getAviosCoupons", AviosData.class);
    }
}
