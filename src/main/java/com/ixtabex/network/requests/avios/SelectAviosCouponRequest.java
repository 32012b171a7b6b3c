/*
 * Sends one coupon id to "selectAviosCoupon" on "ShoppingAdapter" and reads the reply as
 * AviosData, mirroring DeselectAviosCouponRequest.
 */
package com.ixtabex.network.requests.avios;

import com.ixtabex.core.model.avios.AviosData;
import com.ixtabex.network.requests.BaseRequest;

public class SelectAviosCouponRequest extends BaseRequest<AviosData> {
    public SelectAviosCouponRequest(final String couponId) {
        super("ShoppingAdapter",
              "selectAviosCoupon",
              AviosData.class,
              couponId);

    }
}
