package com.ixtabex.network.model.make;

import java.util.List;

/**
 * Routes sold through partner airlines: each market is a route ("DUBLHR") with the operation type
 * of the partner that sells it, and the metadata describes each partner by operation type.
 */
public class PartnerMarketsResponse {

    private List<Market> markets;
    private List<Metadata> metadata;

    public List<Market> getMarkets() {
        return markets;
    }

    public List<Metadata> getMetadata() {
        return metadata;
    }

    public static class Market {

        private String route;
        private String operationType;

        public String getRoute() {
            return route;
        }

        public String getOperationType() {
            return operationType;
        }
    }
}
