/*
 * Sends one coupon id to "deselectAviosCoupon" on "ShoppingAdapter"; the reply is read as
 * AviosData, the same type the select and list requests return.
 */
package com.ixtabex.network.requests.avios;

import com.ixtabex.core.model.avios.AviosData;
import com.ixtabex.network.requests.BaseRequest;

public class DeselectAviosCouponRequest extends BaseRequest<AviosData> {

    public DeselectAviosCouponRequest(final String couponId) {
        super("ShoppingAdapter",
              "deselectAviosCoupon",
              AviosData.class,
              couponId);

    }
}
