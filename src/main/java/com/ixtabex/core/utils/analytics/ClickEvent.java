/*
 * Defines a catalogue of click-tracking events, each pairing an event name with the name of the
 * screen where the click happened. A nested holder keeps the string keys, labels and format
 * patterns used for tracking. Callers pick one of the static ClickEvent instances, then read its
 * event name through getEventName and its parameter Bundle through getClickEventParams. The base
 * Bundle carries only the screen, under the "screen" key. The three anonymous subclasses for the
 * check-in question extend that Bundle with an "option" entry. Every string is a compile-time
 * constant in TrackingConstants, so building the static instances during class initialisation does
 * not depend on any field ordering.
 */
package com.ixtabex.core.utils.analytics;

import android.os.Bundle;

/**
 * Instances hold two final strings set once in the constructor and are shared as static
 * singletons, so every use of an event such as CHANGE_FLIGHT_BUTTON refers to the same object.
 * Extra tracking parameters come only from overriding getClickEventParams, as the anonymous
 * subclasses below do.
 */
public class ClickEvent {

    /**
     * Bundle key under which a subclass records which answer was chosen. The three check-in
     * question events put "Yes", "No" or a refusal phrase here, next to the screen entry added by
     * the base method.
     */
    public static final String OPTION_KEY = "option";

    /**
     * Kept out of the parameter Bundle: it is exposed only through getEventName, so a caller has
     * to read it separately from getClickEventParams.
     */
    private final String eventName;

    /**
     * Used only for the Bundle's "screen" entry and for the test getter; there is no
     * general-purpose getter for it.
     */
    private final String screenName;

    /**
     * Both trip-details events share MANAGE_TRIP_DETAILS ("MNG_TripDetails") as their screen, so
     * only the event name tells which control was tapped.
     */
    public static final ClickEvent SELECT_SEATS_MNG_BUTTON = new ClickEvent(TrackingConstants.SELECT_SEATS_BUTTON, TrackingConstants.MANAGE_TRIP_DETAILS);
    public static final ClickEvent PASS_ESSENTIALS_PANEL_TAB = new ClickEvent(TrackingConstants.PASSENGER_ESSENTIALS_PANEL, TrackingConstants.MANAGE_TRIP_DETAILS);

    /**
     * Seat-selection group: five events on the "MNG_SelectSeats" screen, told apart only by event
     * name (info button, trip summary, inbound tab, continue, outbound tab).
     */
    public static final ClickEvent SEATS_INFO_BTN_MNG = new ClickEvent(TrackingConstants.SEAT_INFO_BUTTON, TrackingConstants.MANAGE_SELECT_SEATS);
    public static final ClickEvent TRIP_SUMMERY_MNG = new ClickEvent(TrackingConstants.TRIP_SUMMARY, TrackingConstants.MANAGE_SELECT_SEATS);
    public static final ClickEvent INBOUND_MNG_TAB = new ClickEvent(TrackingConstants.INBOUND_TAB, TrackingConstants.MANAGE_SELECT_SEATS);
    public static final ClickEvent CONTINUE_MNG_BTN = new ClickEvent(TrackingConstants.CONTINUE_BUTTON, TrackingConstants.MANAGE_SELECT_SEATS);
    public static final ClickEvent OUTBOUND_MNG_TAB = new ClickEvent(TrackingConstants.OUTBOUND_TAB, TrackingConstants.MANAGE_SELECT_SEATS);

    /**
     * Seat payment is reported on the review-and-purchase screen ("MNG_ReviewAndPurchase"), a
     * different screen from the seat map events above.
     */
    public static final ClickEvent SEATS_PAY_MNG_BTN = new ClickEvent(TrackingConstants.SEATS_PAY_NOW_BUTTON, TrackingConstants.MANAGE_REVIEW_AND_PURCHASE);
    /**
     * MY_TRIP_BUTTON_EVENT and MY_TRIP_BUTTON_TAG are both "MyTripButton", so this event and
     * MY_TRIP_BUTTON report the same event name. They differ only by screen:
     * "MNG_Confirmation_SelectSeats" here, "MNG_Confirmation_ChangeFlight" there.
     */
    public static final ClickEvent MY_TRIP_MNG_BTN = new ClickEvent(TrackingConstants.MY_TRIP_BUTTON_EVENT, TrackingConstants.MANAGE_CONFIRMATION_SELECT_SEATS);

    /**
     * This event and the following trip-details events all report "MNG_TripDetails" as the screen,
     * with the event name set to the constant of the same name.
     */
    public static final ClickEvent PASSENGERS_TAB = new ClickEvent(TrackingConstants.PASSENGERS_TAB, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent TRAVEL_EXTRAS_TAB = new ClickEvent(TrackingConstants.TRAVEL_EXTRAS_TAB, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent CHANGE_FLIGHT_BUTTON = new ClickEvent(TrackingConstants.CHANGE_FLIGHT_BUTTON, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent CHANGE_FEE_LINK = new ClickEvent(TrackingConstants.CHANGE_FEE_LINK, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent CHANGE_FLIGHT_DETAILS_LINK = new ClickEvent(TrackingConstants.CHANGE_FLIGHT_DETAILS_LINK, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent CANCEL_BOOKING_BUTTON = new ClickEvent(TrackingConstants.CANCEL_BOOKING_BUTTON, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent CHANGE_NAME_BUTTON = new ClickEvent(TrackingConstants.CHANGE_NAME_BUTTON, TrackingConstants.MANAGE_TRIP_DETAILS);

    public static final ClickEvent FARE_SUMMARY_RECEIPT_BUTTON = new ClickEvent(TrackingConstants.FARE_SUMMARY_RECEIPT_BUTTON, TrackingConstants.MANAGE_TRIP_DETAILS);

    /**
     * The event name comes from CHANGE_FEES_BUTTON ("ChangeFeesButton"), not from a constant
     * matching the field name. The screen is "MNG_SelectFlightsToChange" rather than the
     * trip-details screen.
     */
    public static final ClickEvent CHANGE_FLIGHT_INFO_BUTTON = new ClickEvent(TrackingConstants.CHANGE_FEES_BUTTON, TrackingConstants.MANAGE_SELECT_FLIGHTS_TO_CHANGE);

    /**
     * Event name "CalendarSelectDate" on screen "MNG_Calendar_SelectDate". The two strings are
     * different constants even though they read alike.
     */
    public static final ClickEvent CALENDAR_SELECT_DATE = new ClickEvent(TrackingConstants.CALENDAR_SELECT_DATE, TrackingConstants.MANAGE_CALENDAR_SELECT_DATE);

    /**
     * The outbound and inbound compare events share the event name "CompareFareBenefitsButton".
     * Only the screen ("MNG_FlightSearchResults_Outbound" or "_Inbound") records the direction.
     */
    public static final ClickEvent COMPARE_FARE_BENEFITS_BUTTON_OUTBOUND = new ClickEvent(TrackingConstants.COMPARE_FARE_BENEFITS_BUTTON, TrackingConstants.MANAGE_FLIGHT_SEARCH_RESULTS_OUTBOUND);

    public static final ClickEvent COMPARE_FARE_BENEFITS_BUTTON_INBOUND = new ClickEvent(TrackingConstants.COMPARE_FARE_BENEFITS_BUTTON, TrackingConstants.MANAGE_FLIGHT_SEARCH_RESULTS_INBOUND);

    /**
     * Shares the event name "MyTripButton" with MY_TRIP_MNG_BTN. Its screen,
     * "MNG_Confirmation_ChangeFlight", is the same string that
     * CONFIRMATION_MGM_LATEST_TRAVEL_REQUIREMENTS_LINK reports.
     */
    public static final ClickEvent MY_TRIP_BUTTON = new ClickEvent(TrackingConstants.MY_TRIP_BUTTON_TAG, TrackingConstants.MANAGE_CONFIRMATION_CHANGE_FLIGHT_SCREEN);
    /**
     * The car-hire entry button is reported on the travel-extras screen ("BKNG_TravelExtras"). The
     * six car-hire events that follow all report "BKNG_CarHire".
     */
    public static final ClickEvent CAR_HIRE_BUTTON = new ClickEvent(TrackingConstants.CAR_HIRE_BUTTON, TrackingConstants.BOOKING_TRAVEL_EXTRAS_SCREEN);

    /**
     * The scroll position is tracked through the same click mechanism: a screen entry plus an
     * event name, with no position value in the Bundle.
     */
    public static final ClickEvent CAR_POSITION_SCROLLED = new ClickEvent(TrackingConstants.CAR_POSITION_SCROLLED, TrackingConstants.BOOKING_CAR_HIRE_SCREEN);
    /**
     * Pickup and drop-off calendars use the private camel-case names "carPickupCalendar" and
     * "carDropOffCalendar". The public CAR_HIRE_PICK_UP_CALENDAR and CAR_HIRE_DROP_OFF_CALENDAR
     * hold different strings.
     */
    public static final ClickEvent CAR_HIRE_PICKUP_CALENDAR = new ClickEvent(TrackingConstants.CAR_PICKUP_CALENDAR, TrackingConstants.BOOKING_CAR_HIRE_SCREEN);
    public static final ClickEvent CAR_HIRE_DROPOFF_CALENDAR = new ClickEvent(TrackingConstants.CAR_DROP_OFF_CALENDAR, TrackingConstants.BOOKING_CAR_HIRE_SCREEN);
    public static final ClickEvent CAR_HIRE_DRIVER_AGE_CHECKBOX = new ClickEvent(TrackingConstants.CAR_MAIN_DRIVER_AGE_CHECKBOX, TrackingConstants.BOOKING_CAR_HIRE_SCREEN);
    public static final ClickEvent CAR_HIRE_DRIVER_SELECT_AGE_CALENDAR = new ClickEvent(TrackingConstants.CAR_DATE_OF_BIRTH_CALENDAR, TrackingConstants.BOOKING_CAR_HIRE_SCREEN);
    public static final ClickEvent CAR_HIRE_DRIVER_AGE_INFO_BUTTON = new ClickEvent(TrackingConstants.CAR_MAIN_DRIVER_AGE_INFO, TrackingConstants.BOOKING_CAR_HIRE_SCREEN);

    /**
     * Anonymous subclass that adds an answer to the base parameters. For this instance the Bundle
     * holds screen="CHIN_PassengerInformation" and option="Yes", under event name
     * "visitedCovid19ImpactedAreaLast14days".
     */
    public static final ClickEvent CDC_YES_BUTTON = new ClickEvent(TrackingConstants.VISITED_COVID19_IMPACTED_AREA_LAST_14_DAYS, TrackingConstants.CHECKIN_PASSENGER_INFORMATION) {
        @Override
        public Bundle getClickEventParams() {
            // The Bundle from super is reused so the screen entry stays in it. Building a new
            // Bundle here would send only the option and lose the screen.
            Bundle bundle = super.getClickEventParams();
            // The write only affects this call's Bundle, because the base method creates a fresh
            // one each time.
            bundle.putString(OPTION_KEY, "Yes");
            return bundle;
        }
    };
    /**
     * Same event name and screen as CDC_YES_BUTTON. The option value "No" is the only thing that
     * tells the answers apart.
     */
    public static final ClickEvent CDC_NO_BUTTON = new ClickEvent(TrackingConstants.VISITED_COVID19_IMPACTED_AREA_LAST_14_DAYS, TrackingConstants.CHECKIN_PASSENGER_INFORMATION) {
        @Override
        public Bundle getClickEventParams() {
            Bundle bundle = super.getClickEventParams();
            // Same key as the other two answer events, so each answer overwrites nothing but its
            // own fresh Bundle's option entry.
            bundle.putString(OPTION_KEY, "No");
            return bundle;
        }
    };
    /**
     * Third answer to the same question. The option text is a literal phrase rather than a
     * constant, so anything matching on it must use this exact string, apostrophe included.
     */
    public static final ClickEvent CDC_REJECT_CLICK = new ClickEvent(TrackingConstants.VISITED_COVID19_IMPACTED_AREA_LAST_14_DAYS, TrackingConstants.CHECKIN_PASSENGER_INFORMATION) {
        @Override
        public Bundle getClickEventParams() {
            Bundle bundle = super.getClickEventParams();
            bundle.putString(OPTION_KEY, "I don't want to provide this info");
            return bundle;
        }
    };

    /**
     * Both partner-redirect events report the package-private partner screen constant. Its value,
     * "BKNG_BookWithVueling", is also published as PARTNER_SCREEN for code outside the package.
     */
    public static final ClickEvent PARTNER_REDIRECT_CONTINUE = new ClickEvent(TrackingConstants.CONTINUE_WITH_VUELING_BUTTON, TrackingConstants.BOOKING_BOOK_WITH_VUELING_SCREEN);
    public static final ClickEvent PARTNER_REDIRECT_BACK = new ClickEvent(TrackingConstants.BACK_TO_SEARCH_BUTTON, TrackingConstants.BOOKING_BOOK_WITH_VUELING_SCREEN);

    /**
     * Travel-requirement links are tracked on three screens: check-in passenger selection,
     * check-in confirmation and manage confirmation. Each of the three uses its own event name.
     */
    public static final ClickEvent SELECT_PASS_CHK_TRAVEL_REQUIREMENTS_LINK = new ClickEvent(TrackingConstants.TRAVEL_REQUIREMENTS_LINK, TrackingConstants.CHECKIN_SELECT_PASSENGERS);
    public static final ClickEvent CONFIRMATION_CHK_LATEST_TRAVEL_REQUIREMENTS_LINK = new ClickEvent(TrackingConstants.LATEST_TRAVEL_REQ_YOUR_DEST_LINK, TrackingConstants.CHECKIN_CONFIRMATION);

    /**
     * The screen constant MANAGE_CONFIRMATION_CHANGE_FLIGHT_TAG has the same value as
     * MANAGE_CONFIRMATION_CHANGE_FLIGHT_SCREEN, so this link and MY_TRIP_BUTTON fall under one
     * screen in reports.
     */
    public static final ClickEvent CONFIRMATION_MGM_LATEST_TRAVEL_REQUIREMENTS_LINK = new ClickEvent(TrackingConstants.LATEST_TRAVEL_REQ_LINK, TrackingConstants.MANAGE_CONFIRMATION_CHANGE_FLIGHT_TAG);

    //MY PROFILE: DELETE ACCOUNT
    public static final ClickEvent MY_DETAILS_DELETE_ACCOUNT_FIELD = new ClickEvent(TrackingConstants.MY_DETAILS_DELETE_ACCOUNT, TrackingConstants.MY_PROFILE_MY_DETAILS);
    /**
     * The deletion alert sends one of three event names, for deleted, cancelled or confirmed.
     * Together with the field tap above, all four report screen "MyProfile_MyDetails".
     */
    public static final ClickEvent MY_DETAILS_DELETE_ACCOUNT_CONFIRMATION_BUTTON = new ClickEvent(TrackingConstants.MY_DETAILS_ALERT_DELETE_ACCOUNT_DELETED, TrackingConstants.MY_PROFILE_MY_DETAILS);
    public static final ClickEvent MY_DETAILS_DELETE_ACCOUNT_DECLINE_BUTTON = new ClickEvent(TrackingConstants.MY_DETAILS_ALERT_DELETE_ACCOUNT_CANCELLED, TrackingConstants.MY_PROFILE_MY_DETAILS);
    public static final ClickEvent MY_DETAILS_DELETE_ACCOUNT_OK_BUTTON = new ClickEvent(TrackingConstants.MY_DETAILS_ALERT_DELETE_ACCOUNT_CONFIRMED, TrackingConstants.MY_PROFILE_MY_DETAILS);

    /**
     * Reported on screen "Homescreen" with event name "menu_in_flight_dining_shopping_link".
     */
    public static final ClickEvent HOME_IN_FLIGHT_MENU_DINING = new ClickEvent(TrackingConstants.MENU_IN_FLIGHT_DINING_SHOPPING_LINK, TrackingConstants.HOMESCREEN);

    /**
     * No argument is checked. A null screen name becomes a null "screen" value in the Bundle, and
     * a null event name is simply returned by getEventName.
     */
    public ClickEvent(String eventName, String screenName) {
        this.eventName = eventName;
        this.screenName = screenName;
    }

    /**
     * Subclasses which need to send additional params may override this method but shouldn't forget to append params returned by super.getClickEventParams()
     *
     * @return click event params
     */
    public Bundle getClickEventParams() {
        // A new Bundle is built on every call, so callers and overriding subclasses can add
        // entries without changing what later calls return.
        Bundle bundle = new Bundle();
        // SCREEN_KEY is "screen". For example, CHANGE_NAME_BUTTON yields a Bundle holding only
        // screen="MNG_TripDetails".
        bundle.putString(TrackingConstants.SCREEN_KEY, screenName);
        return bundle;
    }

    /**
     * Returns the name the click is logged under, for example "ChangeNameButton" for
     * CHANGE_NAME_BUTTON. Subclasses do not change it, so all three check-in answers return the
     * same name.
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * @return the real value for the key "screen" which is among items of bundle from {@link com.ixtabex.core.utils.analytics.ClickEvent#getClickEventParams()}
     * Use this getter ONLY in tests!
     */
    public String getScreenNameForTesting() {
        // Returns the same value that getClickEventParams stores under "screen", so a test can
        // compare screens directly instead of reading a Bundle.
        return screenName;
    }

    /**
     * Class for the keys/labels (Strings) which are used to track all events
     */
    public static class TrackingConstants {

        /**
         * Private constants here are used only by this file's events. The enclosing ClickEvent can
         * still read them, because a nested class's private members are visible to its outer
         * class.
         */
        private static final String SEATS_PAY_NOW_BUTTON = "SeatsPayNowButton";
        private static final String TRIP_SUMMARY = "TripSummary";
        private static final String SELECT_SEATS_BUTTON = "SelectSeatsButton";
        /**
         * Screen names carry a flow prefix: "MNG_" for manage-trip, "BKNG_" for booking and
         * "CHIN_" for check-in screens.
         */
        private static final String MANAGE_TRIP_DETAILS = "MNG_TripDetails";
        private static final String MANAGE_SELECT_SEATS = "MNG_SelectSeats";
        private static final String PASSENGERS_TAB = "PassengersTab";
        private static final String TRAVEL_EXTRAS_TAB = "TravelExtrasTab";
        private static final String CHANGE_FLIGHT_BUTTON = "ChangeFlightButton";
        private static final String CHANGE_FEE_LINK = "ChangeFeeLink";
        private static final String CHANGE_FLIGHT_DETAILS_LINK = "ChangeFlightDetailsLink";
        private static final String CANCEL_BOOKING_BUTTON = "CancelBookingButton";
        private static final String CHANGE_NAME_BUTTON = "ChangeNameButton";
        private static final String FARE_SUMMARY_RECEIPT_BUTTON = "FareSummaryReceiptButton";
        private static final String MANAGE_SELECT_FLIGHTS_TO_CHANGE = "MNG_SelectFlightsToChange";
        private static final String CHANGE_FEES_BUTTON = "ChangeFeesButton";
        private static final String PASSENGER_ESSENTIALS_PANEL = "PassengerEssentialsPanel";
        private static final String SEAT_INFO_BUTTON = "SeatInfoButton";
        private static final String MANAGE_CALENDAR_SELECT_DATE = "MNG_Calendar_SelectDate";
        private static final String CALENDAR_SELECT_DATE = "CalendarSelectDate";
        private static final String MANAGE_FLIGHT_SEARCH_RESULTS_OUTBOUND = "MNG_FlightSearchResults_Outbound";
        private static final String MANAGE_FLIGHT_SEARCH_RESULTS_INBOUND = "MNG_FlightSearchResults_Inbound";
        private static final String COMPARE_FARE_BENEFITS_BUTTON = "CompareFareBenefitsButton";
        private static final String MANAGE_CONFIRMATION_SELECT_SEATS = "MNG_Confirmation_SelectSeats";
        /**
         * Same string as MANAGE_CONFIRMATION_CHANGE_FLIGHT_TAG below; the two constants are
         * interchangeable wherever they are used.
         */
        private static final String MANAGE_CONFIRMATION_CHANGE_FLIGHT_SCREEN = "MNG_Confirmation_ChangeFlight";
        private static final String MANAGE_CONFIRMATION_CHANGE_FLIGHT_TAG = "MNG_Confirmation_ChangeFlight";
        /**
         * MY_TRIP_BUTTON_TAG and MY_TRIP_BUTTON_EVENT are equal strings, so the events built from
         * them cannot be told apart by event name.
         */
        private static final String MY_TRIP_BUTTON_TAG = "MyTripButton";
        private static final String MY_TRIP_BUTTON_EVENT = "MyTripButton";
        /**
         * Private copy of the value also published as BOOKING_TRAVEL_EXTRAS.
         */
        private static final String BOOKING_TRAVEL_EXTRAS_SCREEN = "BKNG_TravelExtras";
        private static final String CAR_HIRE_BUTTON = "carHireButton";
        private static final String CAR_POSITION_SCROLLED = "carPositionScrolled";
        private static final String CAR_PICKUP_CALENDAR = "carPickupCalendar";
        private static final String CAR_DROP_OFF_CALENDAR = "carDropOffCalendar";
        private static final String CAR_DATE_OF_BIRTH_CALENDAR = "carDateOfBirthCalendar";
        private static final String CAR_MAIN_DRIVER_AGE_CHECKBOX = "carMainDriverAgeCheckbox";
        private static final String CAR_MAIN_DRIVER_AGE_INFO = "carMainDriverAgeInfo";
        private static final String CHECKIN_PASSENGER_INFORMATION = "CHIN_PassengerInformation";
        /**
         * Shared event name for the three check-in answer events; the answer itself travels in the
         * option entry.
         */
        private static final String VISITED_COVID19_IMPACTED_AREA_LAST_14_DAYS = "visitedCovid19ImpactedAreaLast14days";
        private static final String TRAVEL_REQUIREMENTS_LINK = "travelReqLink";
        private static final String CHECKIN_SELECT_PASSENGERS = "CHIN_SelectPassengers";
        private static final String LATEST_TRAVEL_REQ_YOUR_DEST_LINK = "latestTravelReqYourDestLink";
        private static final String CHECKIN_CONFIRMATION = "CHIN_confirmation";
        private static final String LATEST_TRAVEL_REQ_LINK = "latestTravelReqLink";
        /**
         * From here on, most constants are public, so code outside this class can build its own
         * event names and Bundles from them.
         */
        public static final String INBOUND_TAB = "InboundTab";
        public static final String CONTINUE_BUTTON = "ContinueButton";
        public static final String OUTBOUND_TAB = "OutboundTab";
        /**
         * Screen reported by SEATS_PAY_MNG_BTN; being public, it can also be used by other events
         * on that screen.
         */
        public static final String MANAGE_REVIEW_AND_PURCHASE = "MNG_ReviewAndPurchase";
        public static final String MY_PROFILE_MY_DETAILS = "MyProfile_MyDetails";
        public static final String MY_DETAILS_DELETE_ACCOUNT = "myDetails_DeleteAccount";
        public static final String MY_DETAILS_ALERT_DELETE_ACCOUNT_DELETED = "myDetails_Alert_DelAccount_Deleted";
        public static final String MY_DETAILS_ALERT_DELETE_ACCOUNT_CANCELLED = "myDetails_Alert_DelAccount_Cancelled";
        public static final String MY_DETAILS_ALERT_DELETE_ACCOUNT_CONFIRMED = "myDetails_Alert_DelAccount_Confirmed";
        public static final String MENU_IN_FLIGHT_DINING_SHOPPING_LINK = "menu_in_flight_dining_shopping_link";
        public static final String MY_TRIPS_UPCOMING = "MyTrips_Upcoming";
        public static final String CHECKIN = "CHIN_Checkin";
        public static final String CHECKIN_TRIP_SUMMARY = "CHIN_TripSummary";
        public static final String CHECKIN_PURCHASE = "CHIN_Purchase";
        public static final String TRAVEL_EXTRAS_CONTINUE_BUTTON = "travelExtras_continueBtn";
        public static final String TRAVEL_EXTRAS_INSURANCE_BUTTON = "travelExtras_insuranceBtn";
        public static final String TRAVEL_EXTRAS_CAR_PARKING_BUTTON = "travelExtras_carParkingBtn";
        public static final String TRAVEL_EXTRAS_LOUNGE_ACCESS_BUTTON = "travelExtras_loungeAccessBtn";
        public static final String TRAVEL_EXTRAS_HEATHROW_EXPRESS_BUTTON = "travelExtras_heathrowExpressBtn";
        public static final String TRAVEL_EXTRAS_CAR_HIRE_BUTTON = "travelExtras_carHireBtn";
        public static final String TRAVEL_EXTRAS_INSURANCE_LEARN_MORE_BUTTON = "travelExtras_insuranceLearnMoreBtn";
        public static final String TRAVEL_EXTRAS_TOTAL_VIEW = "travelExtras_totalView";
        public static final String TRAVEL_EXTRAS_TOTAL_CLOSE = "travelExtras_totalClose";
        public static final String TRAVEL_EXTRAS_SPORTS_EQUIPMENT_BUTTON = "travelExtras_sportsEquipmentBtn";
        public static final String TRAVEL_INSURANCE_BACK_BUTTON = "travelInsurance_backBtn";
        public static final String INSURANCE_TC_LINK = "insuranceTC_link";
        public static final String TRAVEL_INSURANCE_TERMS_COND_CHECKBOX = "travelInsurance_terms_Cond_checkBox";
        public static final String TRAVEL_INSURANCE_CONFIRM_BUTTON = "travelInsurance_confirmBtn";
        public static final String TRAVEL_INSURANCE_ALERT_CONFIRM_REQUIRED = "travelInsurance_alertConfirmRequired";
        public static final String TRAVEL_INSURANCE_ALERT_ADD_PRODUCT_CONFIRMED = "travelInsurance_alertAddProductConfirmed";
        public static final String TRAVEL_INSURANCE_ALERT_ADD_PRODUCT_CANCELLED = "travelInsurance_alertAddProductCancelled";
        public static final String TRAVEL_INSURANCE_REMOVE_PRODUCT_CONFIRMED = "travelInsurance_removeProductConfirmed";
        public static final String TRAVEL_INSURANCE_REMOVE_PRODUCT_CANCELLED = "travelInsurance_removeProductCancelled";
        public static final String CAR_PARKING_DONE_BUTTON = "carParking_doneBtn";
        /**
         * The '&' is part of the key, so any lookup has to match the string exactly.
         */
        public static final String CAR_PARKING_ENTRY_DATE_TIME_CALENDAR = "carParking_entryDate&TimeCalendar";
        public static final String CAR_PARKING_EXIT_DATE_TIME_CALENDAR = "carParking_exitDate&TimeCalendar";
        public static final String CAR_PARKING_CAR_REGISTRATION_NUMBER_TEXT = "carParking_carRegistrationNumberText";
        public static final String CARPARK_LONG_TERM_BLUE_ADD = "carpark_longTermBlue_add";
        public static final String CARPARK_LONG_TERM_BLUE_REMOVE = "carpark_longTermBlue_remove";
        public static final String CARPARK_LONG_TERM_EXPRESS_RED_ADD = "carpark_longTermExpressRed_add";
        public static final String CARPARK_LONG_TERM_EXPRESS_RED_REMOVE = "carpark_longTermExpressRed_remove";
        public static final String CAR_PARKING_TERMS_COND_LINK = "carParking_terms&CondLink";
        /**
         * Two %s placeholders, filled in order by String.format. For example,
         * format(LOUNGE_PAX_ADD_FORMAT, "x", 2) gives "lounge_x_pax2_add". Supplying fewer
         * arguments than placeholders throws MissingFormatArgumentException.
         */
        public static final String LOUNGE_PAX_ADD_FORMAT = "lounge_%s_pax%s_add";
        /**
         * Same two-placeholder layout as the add format, so the same arguments give the matching
         * key, for example "lounge_x_pax2_remove".
         */
        public static final String LOUNGE_PAX_REMOVE_FORMAT = "lounge_%s_pax%s_remove";
        /**
         * One placeholder. For example, format with "A" gives "loungeAccess_A_doneBtn", and the
         * terms link format below gives "loungeAccess_A_terms&CondLink".
         */
        public static final String LOUNGE_ACCESS_DONE_BUTTON_FORMAT = "loungeAccess_%s_doneBtn";
        public static final String LOUNGE_ACCESS_TERMS_COND_LINK_FORMAT = "loungeAccess_%s_terms&CondLink";
        public static final String HEATHROW_EXPRESS_SAVER_OUTBOUND_ADD = "heathrowExp_expressSaver_outbound_add";
        public static final String HEATHROW_EXPRESS_SAVER_INBOUND_ADD = "heathrowExp_expressSaver_inbound_add";
        public static final String HEATHROW_EXPRESS_BUSINESS_OUTBOUND_ADD = "heathrowExp_business_outbound_add";
        public static final String HEATHROW_EXPRESS_BUSINESS_INBOUND_ADD = "heathrowExp_business_inbound_add";
        public static final String HEATHROW_EXPRESS_SAVER_RETURN_ADD = "heathrowExp_expressSaver_return_add";
        public static final String HEATHROW_EXPRESS_BUSINESS_RETURN_ADD = "heathrowExp_business_return_add";
        public static final String HEATHROW_EXPRESS_SAVER_OUTBOUND_REMOVE = "heathrowExp_expressSaver_outbound_remove";
        public static final String HEATHROW_EXPRESS_SAVER_INBOUND_REMOVE = "heathrowExp_expressSaver_inbound_remove";
        public static final String HEATHROW_EXPRESS_BUSINESS_OUTBOUND_REMOVE = "heathrowExp_business_outbound_remove";
        public static final String HEATHROW_EXPRESS_BUSINESS_INBOUND_REMOVE = "heathrowExp_business_inbound_remove";
        public static final String HEATHROW_EXPRESS_SAVER_RETURN_REMOVE = "heathrowExp_expressSaver_return_remove";
        public static final String HEATHROW_EXPRESS_BUSINESS_RETURN_REMOVE = "heathrowExp_business_return_remove";
        public static final String HEATHROW_EXPRESS_DONE_BUTTON = "heathrowExp_doneBtn";
        public static final String HEATHROW_EXPRESS_TERMS_COND_LINK = "heathrowExp_terms&CondLink";
        /**
         * The switch keys name both directions separately ("express2business" and
         * "business2express"), so a report can tell which way the user switched.
         */
        public static final String HEATHROW_EXPRESS_TO_BUSINESS_SWITCH = "heathrowExp_express2business_switch";
        public static final String HEATHROW_EXPRESS_BUSINESS_TO_EXPRESS_SWITCH = "heathrowExp_business2express_switch";
        public static final String HEATHROW_EXPRESS_NUMBER_OF_PAX = "heathrowExp_no_of_pax";
        /**
         * The N is a literal character, not a placeholder. The format variant on the next line
         * takes the number: format with 2 gives "sportsEquipment_pax2Selector".
         */
        public static final String SPORTS_EQUIPMENT_PAX_N_SELECTOR = "sportsEquipment_paxNSelector";
        public static final String SPORTS_EQUIPMENT_PAX_FORMAT_SELECTOR = "sportsEquipment_pax%sSelector";
        public static final String SPORTS_EQUIPMENT_GOLF_CLUBS_ADD = "sportsEqu_golfClubs_add";
        public static final String SPORTS_EQUIPMENT_FISHING_GEAR_ADD = "sportsEqu_fishingGear_add";
        public static final String SPORTS_EQUIPMENT_GOLF_CLUBS_REMOVE = "sportsEqu_golfClubs_remove";
        public static final String SPORTS_EQUIPMENT_FISHING_GEAR_REMOVE = "sportsEqu_fishingGear_remove";
        public static final String SPORTS_EQUIPMENT_SKIS_ADD = "sportsEqu_skis_add";
        public static final String SPORTS_EQUIPMENT_SURFBOARD_ADD = "sportsEqu_surfboard_add";
        public static final String SPORTS_EQUIPMENT_SNOWBOARD_ADD = "sportsEqu_snowBoard_add";
        public static final String SPORTS_EQUIPMENT_SKIS_REMOVE = "sportsEqu_skis_remove";
        public static final String SPORTS_EQUIPMENT_SURFBOARD_REMOVE = "sportsEqu_surfBoard_remove";
        public static final String SPORTS_EQUIPMENT_SNOWBOARD_REMOVE = "sportsEqu_snowBoard_remove";
        public static final String SPORTS_EQUIPMENT_DONE_BUTTON = "sportsEquipment_doneBtn";
        public static final String SPORTS_EQUIPMENT_CABIN_BAGGAGE_POLICY_LINK = "sportsEquipment_cabinBaggagePolicyLink";
        public static final String TRAVEL_PROTECTION_ADD = "travelProtection_add";
        public static final String TRAVEL_PROTECTION_REMOVE = "travelProtection_remove";
        public static final String TRAVEL_INSURANCE_TERMS_COND_LINK = "travelInsurance_terms_condLink";
        /**
         * A single key covering both adding and removing, unlike the separate travel-protection
         * add and remove keys above.
         */
        public static final String TRAVEL_INSURANCE_ADD_REMOVE = "travelInsurance_add_remove";
        public static final String EVENT_ACTION = "event_action";
        public static final String BOOKING_SEARCH_FLIGHTS = "BKNG_SearchFlights";
        public static final String HOMESCREEN = "Homescreen";
        public static final String MENU = "Menu";
        /**
         * Package-private, so it is visible only within this package. PARTNER_SCREEN publishes the
         * same string.
         */
        static final String BOOKING_BOOK_WITH_VUELING_SCREEN = "BKNG_BookWithVueling";
        /**
         * These two private event names are used only by the partner-redirect events. The public
         * booker-bar partner keys below use different strings.
         */
        private static final String CONTINUE_WITH_VUELING_BUTTON = "continueWithVuelingButton";
        private static final String BACK_TO_SEARCH_BUTTON = "backToSearchButton";
        /**
         * SELECT_DATE, SELECT_DATES and RETURN_DATE_LABEL contain spaces and capitals, unlike the
         * underscore-style keys around them.
         */
        public static final String SELECT_DATE = "Select Date";
        public static final String SELECT_DATES = "Select Dates";
        public static final String RETURN_DATE_LABEL = "Return Date";
        /**
         * Package-private twin of the public BOOKING_CAR_HIRE; both hold "BKNG_CarHire".
         */
        static final String BOOKING_CAR_HIRE_SCREEN = "BKNG_CarHire";
        public static final String BOOKING_SPORTS_EQUIPMENT = "BKNG_SportsEquipment";
        public static final String BOOKING_TRAVEL_EXTRAS = "BKNG_TravelExtras";
        public static final String BOOKING_CAR_HIRE = "BKNG_CarHire";
        public static final String BOOKING_CAR_PARKING = "BKNG_CarParking";
        public static final String BOOKING_LOUNGE_ACCESS = "BKNG_LoungeAccess";
        public static final String BOOKING_HEATHROW = "BKNG_Heathrow";
        public static final String BOOKING_PASSENGER_DETAILS = "BKNG_PassengerDetails";
        public static final String BOOKING_TRIP_SUMMARY = "BKNG_TripSummary";
        public static final String BOOKING_REVIEW_AND_PURCHASE = "BKNG_ReviewAndPurchase";
        public static final String COOKIE_VALUE = "cookie_value";
        public static final String USER_LOGIN_PROFILE_DATA = "user_login_profile_data";
        public static final String USER_LOGOUT_PROFILE_DATA = "user_logout_profile_data";
        public static final String CLICK_ELEMENT = "click_element";
        public static final String CLICK_TRACKER = "click_tracker";
        /**
         * Uses %d, so the argument must be an integral number. format(PASSENGER_TAB_FORMAT, 3)
         * gives "selPaxForm_PassengerTab3", while passing a String throws
         * IllegalFormatConversionException.
         */
        public static final String PASSENGER_TAB_FORMAT = "selPaxForm_PassengerTab%d";
        public static final String EMERGENCY_CONTACT_FIRST_NAME_TEXT = "selPaxForm_EmergencyContact_FirstNText";
        public static final String EMERGENCY_CONTACT_FAMILY_NAME_TEXT = "selPaxForm_EmergencyContact_FamilyNText";
        public static final String EMERGENCY_PHONE_COUNTRY_CODE_SELECTOR = "selPaxForm_EmergencyPhone_CountryCodeSel";
        public static final String EMERGENCY_PHONE_PREFIX_TEXT = "selPaxForm_EmergencyPhone_PrefixText";
        public static final String EMERGENCY_PHONE_LOCAL_NUMBER_TEXT = "selPaxForm_EmergencyPhone_LocalNumText";
        public static final String AER_CLUB_REDRESS_NUMBER_LINK = "selPaxForm_AerClub_RedressNumberLink";
        public static final String PRIMARY_CONTACT_COUNTRY_CODE_SELECTOR = "selPaxForm_PrimaryContact_CountryCodeSel";
        public static final String PRIMARY_CONTACT_PREFIX_TEXT = "selPaxForm_PrimaryContact_PrefixText";
        public static final String PRIMARY_CONTACT_LOCAL_NUMBER_TEXT = "selPaxForm_PrimaryContact_LocalNumText";
        public static final String SECOND_CONTACT_COUNTRY_CODE_SELECTOR = "selPaxForm_SecondContact_CountryCodeSel";
        public static final String SECOND_CONTACT_PREFIX_TEXT = "selPaxForm_SecondContact_PrefixText";
        public static final String SECOND_CONTACT_LOCAL_NUMBER_TEXT = "selPaxForm_SecondContact_LocalNumText";
        public static final String EMAIL_ADDRESS_TEXT = "selPaxForm_EmailAddressText";
        public static final String ACKNOWLEDGE_CONFIRM_CHECKBOX_1 = "selPaxForm_Acknowledge_Confirm_CheckBox1";
        public static final String ACKNOWLEDGE_CONFIRM_CHECKBOX_2 = "selPaxForm_Acknowledge_Confirm_CheckBox2";
        public static final String PAX_FORM_CONTINUE_BUTTON = "selPaxForm_ContinueButton";
        public static final String AER_CLUB_PROGRAM_TYPE_SELECTOR = "selPaxForm_AerClub_ProgramTypeSelector";
        public static final String AER_CLUB_FFN_TEXT = "selPaxForm_AerClub_FFNText";
        public static final String AER_CLUB_REDRESS_NUMBER_TEXT = "selPaxForm_AerClub_RedressNumberText";
        public static final String AER_CLUB_SPECIAL_ASSIST_SELECTOR = "selPaxForm_AerClub_SpecialAssistSelector";
        public static final String PASSPORT_NUMBER_TEXT = "selPaxForm_Passport_PassportNumText";
        public static final String PASSPORT_EXPIRY_DATE_CALENDAR = "selPaxForm_Passport_ExpiryDateCalendar";
        public static final String PASSPORT_NATIONALITY_SELECTOR = "selPaxForm_Passport_NationalitySelector";
        public static final String PASSPORT_COUNTRY_RESIDENCE_SELECTOR = "selPaxForm_Passport_CountryResidenceSel";
        public static final String US_RESIDENT_PR_CARD_NUMBER_TEXT = "selPaxForm_USResident_PRCardNumberText";
        public static final String US_RESIDENT_SELECT_CARD_TYPE_SELECTOR = "selPaxForm_USResident_SelectCardTypeSel";
        public static final String TYPE_OF_RESIDENCE_SELECTOR = "selPaxForm_TypeOfResidenceSelector";
        public static final String SECURE_FLIGHT_PRIVACY_NOTICE_LINK = "selPaxForm_SecureFlightPrivacyNoticeLink";
        public static final String DEST_ADDRESS_LINE_1_TEXT = "selPaxForm_DestAddress_AddressLine1Text";
        public static final String DEST_ADDRESS_LINE_2_TEXT = "selPaxForm_DestAddress_AddressLine2Text";
        public static final String DEST_ADDRESS_CITY_TEXT = "selPaxForm_DestAddress_CityText";
        public static final String DEST_ADDRESS_STATE_SELECTOR = "selPaxForm_DestAddress_StateSelector";
        public static final String DEST_ADDRESS_ZIP_CODE_TEXT = "selPaxForm_DestAddress_ZipCodeText";
        public static final String DEST_ADDRESS_COUNTRY_SELECTOR = "selPaxForm_DestAddress_CountrySeclector";
        public static final String BOOKER_BAR_SEARCH_FLIGHTS_BUTTON = "booker_bar_search_flights_btn";
        public static final String BOOKER_BAR_TRIP_TYPE_ROUND_TAB = "booker_bar_trip_type_round_tab";
        public static final String BOOKER_BAR_TRIP_TYPE_ONE_WAY_TAB = "booker_bar_trip_type_one_way_tab";
        /**
         * The swap keys encode direction in the name ("round2oneway" and "oneway2round"),
         * alongside the separate tab keys for each trip type.
         */
        public static final String BOOKER_BAR_TRIP_TYPE_ROUND_TO_ONE_WAY_SWAP = "booker_bar_trip_type_round2oneway_swap";
        public static final String BOOKER_BAR_TRIP_TYPE_ONE_WAY_TO_ROUND_SWAP = "booker_bar_trip_type_oneway2round_swap";
        public static final String BOOKER_BAR_ORIGIN_SELECTOR = "booker_bar_origin_sel";
        public static final String BOOKER_BAR_DESTINATION_SELECTOR = "booker_bar_destination_sel";
        public static final String BOOKER_BAR_DATE_SELECTOR = "booker_bar_date_sel";
        public static final String BOOKER_BAR_DEPARTURE_DATE_CALENDAR = "booker_bar_departure_date_calendar";
        public static final String BOOKER_BAR_RETURN_DATE_CALENDAR = "booker_bar_return_date_calendar";
        public static final String BOOKER_BAR_PASSENGER_TAB = "booker_bar_passenger_tab";
        public static final String BOOKER_BAR_FARE_CLASS_SELECTOR = "booker_bar_fare_class_sel";
        public static final String BOOKER_BAR_PASSENGER_TYPE_DONE_BUTTON = "booker_bar_passengerType_done_btn";
        public static final String BOOKER_BAR_FARE_CLASS_DONE_BUTTON = "booker_bar_fare_class_done_btn";
        public static final String BOOKER_BAR_ORIGIN_DESTINATION_CITY_SWAP = "booker_bar_origin_destination_city_swap";
        public static final String BOOKER_BAR_PARTNER_CONTINUE_BUTTON = "booker_bar_partner_continueBtn";
        public static final String BOOKER_BAR_PARTNER_BACK_TO_SEARCH_BUTTON = "booker_bar_partner_back2SearchBtn";
        public static final String ADD_CHECK_IN_BAG_BUTTON = "AddCheckInBagButton";
        public static final String REMOVE_CHECK_IN_BAG_BUTTON = "RemoveCheckInBagButton";
        public static final String ADD_CARRY_ON_BAG_BUTTON = "AddCarryOnBagButton";
        public static final String REMOVE_CARRY_ON_BAG_BUTTON = "RemoveCarryOnBagButton";
        public static final String CARRY_ON_INFO_BUTTON = "CarryOnInfoButton";
        public static final String BAGS_POLICY_LINK = "BagsPolicyLink";
        public static final String BAGS_RESTRICTIONS_LINK = "BagsRestrictionsLink";
        /**
         * One %s placeholder. For example, "abc" gives "carhire_abc_add", and
         * CAR_REMOVE_BUTTON_FORMAT gives "carhire_abc_remove" for the same argument.
         */
        public static final String CAR_HIRE_BUTTON_FORMAT = "carhire_%s_add";
        public static final String CAR_REMOVE_BUTTON_FORMAT = "carhire_%s_remove";
        public static final String CAR_REMOVE_LINK = "carhire_remove_link";
        /**
         * A single key for both pick-up and drop-off location selection; the '&' is part of the
         * string.
         */
        public static final String CAR_HIRE_PICK_UP_LOCATION_SELECTOR = "carHire_pickUp&dropOffLocationSelector";
        public static final String CAR_HIRE_PICK_UP_CALENDAR = "carHire_pickUpCalendar";
        public static final String CAR_HIRE_DROP_OFF_CALENDAR = "carHire_dropOffCalendar";
        public static final String CAR_HIRE_MAIN_DRIVER_AGE_CHECKBOX = "carHire_mainDriverAgeCheckbox";
        public static final String CAR_HIRE_MAIN_DRIVER_DOB_CALENDAR = "carHire_mainDriverDOBCalendar";
        public static final String CAR_HIRE_DRIVER_AGE_SURCHARGE_ICON = "carHire_driver_age_surcharge_icon";
        public static final String CAR_HIRE_DONE_BUTTON = "carHire_doneBtn";
        public static final String CAR_HIRE_SUPPLIER_TERMS_COND_LINK = "carHire_supplier_terms&CondLink";
        public static final String CHECKIN_LOGIN_CTA = "CHIN_Checkin_Login_CTA";
        public static final String BOOKING_PASSENGER_DETAILS_LOGIN_CTA = "BKNG_PassengerDetails_Login_CTA";
        public static final String BOOKING_REVIEW_AND_PURCHASE_LOGIN_CTA = "BKNG_ReviewAndPurchase_Login_CTA";
        public static final String MY_TRIPS_UPCOMING_LOGIN_CTA = "MyTrips_Upcoming_Login_CTA";
        public static final String SIGN_IN_REDIRECT_SIGN_UP = "SignIn_Redirect_Sign_Up";
        public static final String SIGN_IN_REDIRECT_RETRIEVE_USERNAME = "SignIn_Redirect_Retrieve_Username";
        public static final String UPDATE_APP_UPGRADE_BUTTON = "update_app_upgrade_btn";
        public static final String UPDATE_APP_DISMISS_BUTTON = "update_app_dismiss_btn";
        public static final String CHANGE_EMAIL_ADDRESS = "Chng_Email_Address";
        public static final String MY_PROFILE_MY_PASSWORD_LOGOUT_CTA = "MyProfile_MyPassword_Logout_CTA";
        public static final String MY_PROFILE_MY_PASSWORD = "MyProfile_MyPassword";
        public static final String SIGN_IN = "SignIn";
        public static final String SIGN_IN_CANCELED = "SignIn_Canceled";
        public static final String AVIOS = "AVIOS";
        public static final String VOUCHER = "VOUCHER";
        /**
         * The one key the base getClickEventParams puts into every Bundle; subclasses add theirs
         * alongside it.
         */
        public static final String SCREEN_KEY = "screen";
        /**
         * The keys from here to OPERATOR_PAIR_KEY name Bundle entries, not events, so they sit
         * beside SCREEN_KEY rather than being used as event names.
         */
        public static final String FLOW_KEY = "flow";
        public static final String TRIP_TYPE_KEY = "tripType";
        public static final String FARE_CLASS_KEY = "fare_class";
        public static final String ROUTE_KEY = "route";
        public static final String PASSENGERS_KEY = "passengers";
        public static final String RETURN_DATE_KEY = "returnDate";
        public static final String DEPARTURE_DATE_TIME_KEY = "departureDateTime";
        public static final String OPERATOR_PAIR_KEY = "operatorPair";
        /**
         * Trip-type values, read alongside TRIP_TYPE_KEY; ONE_WAY has no underscore and both are
         * upper case.
         */
        public static final String ONE_WAY = "ONEWAY";
        public static final String RETURN_TYPE = "RETURN";
        /**
         * Both prefixes end in an underscore, so a value can be appended directly:
         * FSR_FARE_TYPE_PREFIX + "x" gives "fsr_fareType_x".
         */
        public static final String FSR_FARE_TYPE_PREFIX = "fsr_fareType_";
        public static final String FSR_FARE_BENEFITS_PREFIX = "fsr_fareBenefits_";
        /**
         * Each fare-class selector key ends in L1 or L2, the same strings held by LEVEL_1 and
         * LEVEL_2 below.
         */
        public static final String FSR_FARE_CLASS_ECONOMY_SELECTOR_L1 = "fsr_fareClass_economy_selector_L1";
        public static final String FSR_FARE_CLASS_ECONOMY_SELECTOR_L2 = "fsr_fareClass_economy_selector_L2";
        public static final String FSR_FARE_CLASS_BUSINESS_SELECTOR_L1 = "fsr_fareClass_business_selector_L1";
        public static final String FSR_FARE_CLASS_BUSINESS_SELECTOR_L2 = "fsr_fareClass_business_selector_L2";
        public static final String HOME_SCREEN_LOGIN_CTA = "HomeScreen_Login_CTA";
        public static final String HOME_SCREEN_LOGIN_LINK_CTA = "HomeScreen_LoginLink_CTA";
        public static final String MENU_LOGIN_CTA = "Menu_Login_CTA";
        public static final String MENU_LOGOUT_CTA = "Menu_Logout_CTA";
        public static final String FSR_FARE_UPSELL_MODAL_UPGRADE_TO_SMART_BUTTON = "fareUpsellModal_upgrade_to_smart_btn";
        public static final String FSR_FARE_UPSELL_MODAL_CONTINUE_AS_SAVER_BUTTON = "fareUpsellModal_continue_as_saver_btn";
        /**
         * Underscores on both sides let these sit between two parts: "a" + VIEW_SUFFIX + "b" gives
         * "a_view_b".
         */
        public static final String VIEW_SUFFIX = "_view_";
        public static final String CLOSE_SUFFIX = "_close_";
        public static final String SELECTOR_SUFFIX = "_selector_";
        public static final String FLIGHT_SUMMARY_SHARE_BUTTON = "flight_summary_share_btn";
        public static final String JOIN_AER_CLUB_BUTTON = "join_aerclub_btn";
        public static final String ABOUT_AER_CLUB_BUTTON = "about_aerclub_btn";
        public static final String HAUL_KEY = "haul";
        /**
         * Public copy of the package-private partner screen string, for code outside the package.
         */
        public static final String PARTNER_SCREEN = "BKNG_BookWithVueling";
        public static final String DESTINATION_SCREEN = "Select Destination";
        public static final String INLINE = "Inline";
        public static final String ALERT = "Alert";
        public static final String MESSAGE = "Message";
        /**
         * COMPONENT_KEY and SCREEN_LABEL are capitalised, unlike SCREEN_KEY ("screen") and
         * SCREEN_NAME_KEY ("screenName"), so each spelling names a different key.
         */
        public static final String COMPONENT_KEY = "Component";
        public static final String SCREEN_LABEL = "Screen";
        public static final String SCREEN_NAME_KEY = "screenName";
        public static final String OPS_MESSAGE = "OpsMessage";
        /**
         * "L1" and "L2" match the endings of the fare-class selector constants above.
         */
        public static final String LEVEL_1 = "L1";
        public static final String LEVEL_2 = "L2";
        public static final String SH = "SH";
        public static final String LH = "LH";
        public static final String MAKE = "make";
        public static final String TIME_MIDNIGHT = "T00:00.00.000";

        // Make the constructor private to prevent instantiating this class
        private TrackingConstants() throws IllegalAccessException {
            // Throws even when reflection forces access to the constructor, so the holder can
            // never be instantiated and its constants are reachable only statically.
            throw new IllegalAccessException("Utility class");
        }
    }
}
