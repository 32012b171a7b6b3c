/*
 * Wraps an AncillariesRQ as a BaseRequest to "retrieveAncillaries" on "MerchandisingAdapter", read
 * back as AncillariesRS.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.AncillariesRQ;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.utils.JsonUtils;

public class AncillariesRequest extends BaseRequest<AncillariesRS> {

    /**
     * The JSON is built here, at construction, so later changes to rq are not sent.
     */
    public AncillariesRequest(AncillariesRQ rq) {
        super("MerchandisingAdapter",
              "retrieveAncillaries",
              AncillariesRS.class,
              JsonUtils.toJson(rq, true));
    }

}
