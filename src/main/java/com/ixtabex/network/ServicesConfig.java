/*
 * Holds the string constants that name service adapters and procedures. A request passes one
 * adapter name and one procedure name to its base request constructor, as the booker bar request
 * does with SHOPPING_ADAPTER and BOOKER_BAR.
 */
package com.ixtabex.network;

/**
 * Class holds service constants
 */
public class ServicesConfig {
    /**
     * Adapter names, each paired with one of the procedure names below when a request is built.
     */
    public static final String PASSENGER_ADAPTER = "PassengerAPIAdapter";
    public static final String PAYMENTS_HUB_ADAPTER = "PaymentsHUBAdapter";
    public static final String RESERVATION_ADAPTER = "ReservationAdapter";
    public static final String SHOPPING_ADAPTER = "ShoppingAdapter";

    /**
     * Procedure names; a procedure is addressed through the adapter it is paired with.
     */
    public static final String ADD_CDC_PAX_INFO = "addCDCPaxInfo";
    public static final String PRIORITY_BOARDING_ADD = "addPriorityBoarding";
    public static final String BOOKER_BAR = "getBookerbar";
    public static final String RESERVATION_BY_PNR_PROCEDURE = "reservationRetrieve";
    public static final String SHOPPING_TRIPS_SUMMARY_PROCEDURE = "getTripsSummary";
    public static final String SHOPPING_FLEX_SEARCH_PROCEDURE = "getFlexibleFlight";
    public static final String SHOPPING_FIXED_SEARCH_PROCEDURE = "getFixedFlight";
    public static final String SHOPPING_GET_PARTNER_MARKETS_PROCEDURE = "getPartnerMarkets";
    public static final String TRIP_SUMMARY = "getTripSummary";
    public static final String SHOPPING_VERSION = "v1";
    public static final String SHOPPING_TRIPS_PROCEDURE = "setTrips";
    public static final String SHOPPING_VOUCHERS_PUT_PROCEDURE = "putVouchers";
}
