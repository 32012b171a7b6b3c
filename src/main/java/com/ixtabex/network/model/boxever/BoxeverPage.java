/*
 * Maps each screen to the fixed string that a message stores as its page when it is built with the
 * enum-taking constructor.
 */
package com.ixtabex.network.model.boxever;

public enum BoxeverPage {
    HOMEPAGE("homepage"), FLIGHT_SEARCH_RESULTS("flightSearchResults"), SEARCH_SUMMARY("itinerary page"), PASSENGER_INFO("Passenger Info"), TRAVEL_ESSENTIALS("travelEssentials"), TRAVEL_EXTRAS("travelExtras"), CONFIRMATION("confirmation"), FLIGHT_STATUS("flight-status"), FLIGHT_RECENT_SEARCHES("mobilehp_recentsearch") , FLIGHT_POPULAR_DESTINATIONS("mobilehp_popdest"), FLIGHT_PROMOTIONS("mobapp_hptile");

    /**
     * Copied into the message's page field; codes mix camel case, spaces, hyphens and underscores
     * and are used exactly as written.
     */
    public final String code;

    BoxeverPage(String code) {
        this.code = code;
    }

}
