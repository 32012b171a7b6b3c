package com.ixtabex.network.requests.make

import com.ixtabex.network.model.make.PartnerMarketsResponse
import com.ixtabex.network.requests.BaseRequest

/**
 * Get list of Partner markets
 */
class GetPartnerMarketsRequest : BaseRequest<PartnerMarketsResponse>(
    "ShoppingAdapter",
    "getPartnerMarkets",
    PartnerMarketsResponse::class.java
)
