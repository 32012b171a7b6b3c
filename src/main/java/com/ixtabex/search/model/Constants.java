/*
 * Gathers the app's shared constant values: string keys (mostly prefixed EXTRA_), request codes,
 * deep-link parameter prefixes, regular expressions, fixed codes and web addresses. Most are
 * string or int literals, which Java inlines where they are used, so reading them does not
 * initialize this class. The URL fields are different: they are computed in the static initializer
 * from ConfigsProvider settings. The first read of any of them runs every getConfigs() call here,
 * so the configuration must be available by then. Derived URLs such as CMS_HOST_SUPPORT_FORMS read
 * fields declared above them, so their relative order matters.
 */
package com.ixtabex.search.model;

import com.ixtabex.ConfigsProvider;

public final class Constants {

    /**
     * Each key's string must differ from any other key stored in the same Bundle or map, because
     * putting a value under a repeated key overwrites the earlier one.
     */
    public static final String EXTRA_CODE = "locationCode";

    public static final String EXTRA_PRIORITY_BOARDING = "priorityBoarding";

    public static final String EXTRA_FARE_CATEGORY = "fareCategory";
    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_LOGIN = "login";
    public static final String EXTRA_LOGOUT = "logout";
    public static final String EXTRA_REQUEST_CODE = "requestCode";

    public static final String EXTRA_EMAIL_VERIFIED = "extraEmailVerified";

    public static final int FFN_VALIDATION_ERROR_NAME_MISMATCH = 4;

    public static final String EXTRA_FLOW_MODE = "flow_mode";

    public static final String EXTRA_PROFILE = "profile";

    public static final String EXTRA_AIR_JORNEYS_LIST = "airJourneysList";

    public static final String EXTRA_AIR_CHECK_IN_RESPONSE = "airCheckInInfoResponse";

    public static final String EXTRA_ANCILLARIES = "ancillariesRS";

    public static final String EXTRA_TRAVEL_EXTRA = "travelExtraResponse";

    public static final String EXTRA_FLYER_EDITABLE = "frequentFlyerEditable";

    public static final String EXTRA_DATE_OF_BIRTH = "dateOfBirth";
    public static final String EXTRA_MIN_DATE = "minDate";
    public static final String EXTRA_MAX_DATE = "maxDate";
    public static final String EXTRA_GENDER = "gender";
    public static final String EXTRA_FIRST_NAME = "firstName";
    public static final String EXTRA_SURNAME = "surname";

    public static final String EXTRA_AIR_JORNEYS_LIST_ITEM = "airJourneysListItem";
    public static final String EXTRA_AIR_JORNEYS_LIST_SIZE = "airJourneysListSize";

    public static final String COUNT_INFANTS = "countInfants";
    public static final String EXTRA_FLEX_RESPONSE = "flexResponse";
    public static final String EXTRA_PASSENGERS = "passengers";
    public static final String EXTRA_TEXT = "webText";
    public static final String EXTRA_MY_TRIPS_BOOKING_REFERENCE = "myTripsBookingReference";
    public static final String EXTRA_MY_TRIPS_SURNAME = "myTripsSurname";
    public static final String EXTRA_SELECTED_PASSENGER = "selectedPassenger";
    public static final String EXTRA_BOOKED_AIR_JOURNEYS = "bookedAirJourneys";
    public static final String EXTRA_SELECTED_TRAVEL_COMPANION = "travelCompanion";
    public static final String EXTRA_SCREEN_NAME = "screenName";
    public static final String DEEP_LINK_STATUS = "deepLinkStatus";

    public static final String EXTRA_ERROR_MSG = "error_msg";

    public static final String EXTRA_DATE_CHANGED = "dateChanged";
    public static final String EXTRA_PROFILE_UPDATE_CALLBACK = "callbackForProfileUpdate";
    public static final String EXTRA_DASHBOARD_RESPONSE = "dashboardResponse";
    public static final String EXTRA_PASSENGER_RPHS = "passengerRPHs";
    public static final String EXTRA_FLIGHTS_COUNT = "flightsCount";
    public static final String EXTRA_FLIGHTS = "flights";
    public static final String EXTRA_PASSENGER_NUMBER = "passengerNumber";
    public static final String EXTRA_RESERVATION = "reservation";
    public static final String EXTRA_LOYALTY_PROGRAMS = "loyaltyPrograms";

    public static final String EXTRA_SELECTED_AIRSEGMENT = "selectedAirsegment";
    public static final String EXTRA_ONE_WAY = "isOneWay";
    public static final String EXTRA_IS_DEEP_LINK = "isDeepLink";
    public static final String EXTRA_FLIGHT_CODE_FROM = "flightCodeFrom";
    public static final String EXTRA_FLIGHT_CODE_RETURN = "flightCodeReturn";
    public static final String EXTRA_IS_FROM_DEEP_LINK = "fromDeepLink";

    public static final String EXTRA_DATE_RETURN = "returnSelect";
    public static final String EXTRA_DATE_FROM = "dateFrom";
    public static final String EXTRA_DATE_TO = "dateTo";
    public static final String EXTRA_FLIGHT_INDEX = "boundIndex";

    public static final String EXTRA_IS_FLIGHT_FLOWN = "flightFlown";
    public static final String EXTRA_IS_FLIGHT_SOLD_OUT_FROM = "flightSoldOutFrom";
    public static final String EXTRA_IS_FLIGHT_SOLD_OUT_RETURN = "flightSoldOutReturn";
    public static final String EXTRA_IS_EMPTY_FLIGHT_CODE = "flightCodeEmpty";

    public static final String EXTRA_FORCE_DATE_RELOAD = "extraForceDateReload";

    public static final String EXTRA_SEARCH_AIRPORT_CODE = "extraSearchAirportCode";
    public static final String EXTRA_SEARCH_AIRPORT_NAME = "extraSearchAirportName";
    public static final String EXTRA_SEARCH_AIRPORT_MEANING = "extraSearchAirportMeaning";

    public static final String EXTRA_TRAVEL_EXTRA_TYPE = "travelExtraType";
    public static final String EXTRA_LINK = "webLink";

    public static final String EXTRA_LOUNGE = "lounge";

    public static final String EXTRA_SELECTED_FARE_TYPE = "selectedFareType";
    public static final String EXTRA_BIGGER_FONT = "bigger_font";
    public static final String EXTRA_SHOW_ZOOM_BUTTON = "show_zoom_button";
    public static final String EXTRA_TITLE_TEXT = "title_text";

    public static final String EXTRA_BOARDING_SELECTED_BAR_CODE = "boardingSelectedCode";

    public static final String EXTRA_TO_GO_BACK = "needToGoBackOneMoreTime";
    public static final String EXTRA_CLEAR = "toBeCleared";
    public static final String EXTRA_SEATS_TO_BE_RECALLED = "toBeRecalled";
    public static final String EXTRA_SEATS_MESSAGE = "seatsErrorMessage";
    public static final String EXTRA_LOGOUT_WITH_DELETING = "logoutWithDeleting";
    public static final String BOOK_FLIGHT_KEY = "bookFlight";
    public static final String BOOK_FLIGHT_TRIP_SUMMARY_KEY = "tripSummary";
    public static final String BOOK_FLIGHT_TRIP_SUMMARY_UPDATE_KEY = "updateTripSummary";
    public static final String CORE_JOURNEY_DATA_KEY = "coreJourneyData";
    public static final String PASSENGER_TRIP_CONTACT = "passengerTripContact";
    public static final String EXTRA_MEMBERSHIP_ID = "membershipId";
    public static final String EXTRA_POPULAR_DESTINATION_SEARCH = "popularSearch";

    public static final String EXTRA_FLIGHT_STATUS_RESPONSE = "extraFlightStatusResponse";

    public static final String EXTRA_FLIGHT_STATUS_MODEL = "extraFlightStatusModel";

    public static final String DEPARTURE_CODE = "departureCode";
    public static final String DEPARTURE_NAME = "departureName";

    public static final String DESTINATION_CODE = "destinationCode";
    public static final String DESTINATION_NAME = "destinationName";

    public static final String EXTRA_AIRPORT_IS_DESTINATION = "destinationAirport";

    public static final String EXTRA_FROM_TRIPS = "fromTrips";

    public static final String PROMO_CODE = "promo_code";

    public static final int MAX_SEARCH_DAY_COUNT = 330;
    /**
     * Two-letter haul codes used as values, unlike IS_LONG_HAUL below, which is a key name
     * ("longHaul") and not a code.
     */
    public static final String LONG_HAUL = "LH";
    public static final String SHORT_HAUL = "SH";

    public static final String IS_LONG_HAUL = "longHaul";
    public static final String SERVICE_FAMILY_CODE = "ALL";

    public static final String BOOKER_BAR_RESPONSE = "bookerBarResponse";

    public static final String CHANGE_MODE = "changeMode";
    public static final String CHECK_IN = "checkIn";
    public static final String LINK_CODE_CHANGE_FLIGHT = "change";
    public static final String LINK_CODE_ADD_BAGS = "add_bags";
    public static final String LINK_CODE_CHOOSE_SEATS = "choose_seats";

    /**
     * Asset names are looked up by exact path, case included, so renaming either packaged file
     * needs the matching string changed here.
     */
    public static final String AIRPORTS_COORDINATES_ASSET_FILE_NAME = "airport_coordinates.txt";
    public static final String AIRPORTS_ASSET_FILE_NAME = "airport.json";
    public static final String AIRPORT_CODE_ORK = "ORK";

    public static final String MAX_COUNT_ADULT = "maxAdultCount";
    public static final String MAX_COUNT_CHILD = "maxChildrenCount";

    /**
     * These match the default Gradle build type names, so a build type string can be compared
     * against them directly.
     */
    public static final String RELEASE_BUILD = "release";
    public static final String DEBUG_BUILD = "debug";

    public static final String SEARCH_REQUEST_KEY = "search_request_key";

    /**
     * COUNT_ADULT and COUNT_ADULTS, like COUNT_CHILD and COUNT_CHILDREN, are separate keys that
     * differ by one letter, so a value written under one is not found under the other.
     */
    public static final String COUNT_ADULT = "countAdult";
    public static final String COUNT_CHILD = "countChild";
    public static final String COUNT_ADULTS = "countAdults";
    public static final String COUNT_YOUNG_ADULTS = "countYoungAdults";
    public static final String COUNT_CHILDREN = "countChildren";

    public static final String OPEN_FROM_DEEPLINK = "open_from_deeplink";

    public static final String LORROVIA_GENERIC_APP_ID = "YOUR_LORROVIA_APP_ID";

    public static final int BUSINESS_FLIGHT_NUMBER_BEGINNING = 20;
    public static final int BUSINESS_FLIGHT_NUMBER_ENDING = 147;

    public static final String EMAIL_REGEX = "[\\-_.a-zA-Z0-9]+@[a-zA-Z0-9][a-zA-Z0-9\\-.]*\\.([a-zA-Z]{2,4})";

    public static final String SEPARATOR_FOR_AIRLINE_NAME = "for";
    /**
     * The (?i) flag makes matching case-insensitive, so split or replaceAll with it matches "for",
     * "For" and "FOR". It has no word boundaries, so the letters inside a longer word such as
     * "Comfort" match too, while SEPARATOR_FOR_AIRLINE_NAME is only the lower-case literal.
     */
    public static final String REGEX_SEPARATOR_FOR_AIRLINE_NAME = "(?i)for";

    /**
     * Each deep-link prefix includes its trailing "=", so the parameter value starts right after
     * it: in "numAdults=2" the text after DEEP_LINK_NUM_ADULTS is "2". The _0 suffix pairs with
     * the OUTBOUND constants and _1 with the RETURN ones.
     */
    public static final String DEEP_LINK_FLIGHT_CODE_OUTBOUND = "flightCode_0=";
    public static final String DEEP_LINK_FLIGHT_CODE_RETURN = "flightCode_1=";
    public static final String DEEP_LINK_NUM_ADULTS = "numAdults=";
    public static final String DEEP_LINK_NUM_YOUNG_ADULTS = "numYoungAdults=";
    public static final String DEEP_LINK_NUM_CHILDREN = "numChildren=";
    public static final String DEEP_LINK_NUM_INFANTS = "numInfants=";
    public static final String DEEP_LINK_SOURCE_AIRPORT_CODE_OUTBOUND = "sourceAirportCode_0=";
    public static final String DEEP_LINK_DESTINATION_AIRPORT_CODE_OUTBOUND = "destinationAirportCode_0=";
    public static final String DEEP_LINK_DEPARTURE_DATE_OUTBOUND = "departureDate_0=";
    public static final String DEEP_LINK_SOURCE_AIRPORT_CODE_RETURN = "sourceAirportCode_1=";
    public static final String DEEP_LINK_DESTINATION_AIRPORT_CODE_RETURN = "destinationAirportCode_1=";
    public static final String DEEP_LINK_DEPARTURE_DATE_RETURN = "departureDate_1=";
    public static final String DEEP_LINK_FARE_CATEGORY = "fareCategory=";
    public static final String DEEP_LINK_GROUP_BOOKING = "groupBooking=";
    public static final String DEEP_LINK_PROMO_CODE = "promoCode=";
    /**
     * Joining three parts with the plain separator between the first two and the final separator
     * before the last gives "A, B and C"; both strings carry their own surrounding spaces, so none
     * should be added around them.
     */
    public static final String DEEP_LINK_PASSENGER_SEPARATOR = ", ";
    public static final String DEEP_LINK_PASSENGER_FINAL_SEPARATOR = " and ";
    public static final String DEEP_LINK_FARE_TYPE = "fareType=";

    public static final int PROFILE_PAYMENT_CARDS_MAX_NUMBER = 2;
    public static final String CARD_TYPE_CREDIT = "CRD";
    public static final String CARD_TYPE_DEBIT = "DEB";

    /**
     * These function names are exact literals, including case and underscores, so any comparison
     * or request built from them depends on this spelling staying unchanged.
     */
    public static final String CHECK_IN_MESSAGE_FUNCTION_RETRIEVE_STATUS = "RedisplayEnteredInformationAndStatusOfCheckIn";
    public static final String CHECK_IN_MESSAGE_FUNCTION_CHECK_IN = "CheckIn";
    public static final String CHECK_IN_MESSAGE_FUNCTION_ADD_BOARDING_PASS = "IssueBoardingPass";
    public static final String CHECK_IN_MESSAGE_FUNCTION_UPDATE_PASSENGER_INFO = "UpdatePassengerInfo";
    public static final String CHECK_IN_MESSAGE_FUNCTION_ENTER_APIS_INFORMATION = "EnterAPIS_Information";
    public static final String CHECK_IN_MESSAGE_FUNCTION_SSR_ALLOWABLE_SSR = "EnterAllowableSSR_OSI_Information";
    public static final String CHECK_IN_MESSAGE_FUNCTION_ISSUE_BAG_TAG = "IssueBagTag";

    public static final String REFERRAL_B_PNR = "referralB";

    public static final String PRIVACY_STATEMENT = "privacyStatement";
    public static final String COOKIE_POLICY = "cookiePolicy";
    public static final String POLICY_TYPE = "policyType";

    public static final String CODE = "Code";

    public static final String BUNDLE_EMAIL_TOKEN = "BundleEmailToken";

    public static final String BUNDLE_TOKEN = "BundleToken";

    /**
     * This is a single line-feed character, not a backslash followed by n; used with String.split
     * it is treated as a regex matching one newline.
     */
    public static final String FARE_BASIS_NEW_LINE = "\n";

    public static final String ALL_LOUNGES_INCL = "loungesIncl";
    public static final String ALL_BAGS_INCL = "bagsIncl";
    public static final String ALL_SPORTS_INCL = "sportsIncl";
    public static final String HAS_BAGS = "hasBags";
    public static final String HAS_SPORT = "hasSport";

    /**
     * Stored as a signed string rather than an int; Integer.parseInt accepts the leading '+' and
     * yields 2 if a number is needed.
     */
    public static final String BOARDING_PASS_EXPIRATION_DAYS = "+2";

    /**
     * Six single-letter codes packed into one string. A membership test such as indexOf with one
     * letter finds any of them, but a longer argument would also match adjacent letters, for
     * example "DI".
     */
    public static final String BUSINESS_RES_DESIG_CODES = "CDIJPU";

    /**
     * Distinct request codes let one result handler tell which request returned; a new code needs
     * a value not already used here.
     */
    public static final int DATE_REQUEST_CODE = 1;
    public static final int SEARCH_REQUEST_CODE = 2;
    public static final int SEARCH_RESULT_CODE = 3;

    /**
     * These concatenations run once during class initialization, so each host value is fixed for
     * the life of the process even if the settings change later.
     */
    public static final String CMS_HOST_LEGAL = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "help/legal/";
    public static final String CMS_HOST_LOCALIZED = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "localized/en/";
    public static final String CMS_HOST_MOB = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "mob/information/";
    public static final String CMS_HOST_SUPPORT = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "support/";
    /**
     * Built from CMS_HOST_SUPPORT, which must stay declared above it so that its value is already
     * set when this initializer runs.
     */
    public static final String CMS_HOST_SUPPORT_FORMS = CMS_HOST_SUPPORT + "forms/";
    public static final String CMS_HOST_SUPPORT_PDFS = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "media/pdfs/";

    /**
     * Format template with two %s slots filled by String.format, for example with ("code", "x")
     * giving the host followed by "mob/?code=x". String.format inserts both values as they are,
     * without URL encoding.
     */
    public static final String EMAIL_URL = ConfigsProvider.getConfigs().getSettings().getIxtabexHost() + "mob/?%s=%s";
    public static final String ADVISORY_INFO_URL = ConfigsProvider.getConfigs().getSettings().getIxtabexHost() + "mob/travel-advisory/";
    public static final String DARK_INCIDENT_INFO_URL = ConfigsProvider.getConfigs().getSettings().getIxtabexHost() + "mob/incident-information/";
    /**
     * The localized and mob prefixes already end in "/", so the relative paths appended to them
     * here and below start without one.
     */
    public static final String SMS_TERMS_URL = CMS_HOST_LOCALIZED + "modals/sms-terms.html";
    public static final String PARKING_DUB_TERMS_URL = CMS_HOST_LOCALIZED + "modals/car-parking-dub.html";
    public static final String PARKING_ORC_TERMS_URL = CMS_HOST_LOCALIZED + "modals/car-parking-ork.html";

    /**
     * Two absolute addresses that, unlike the neighbouring URLs, do not depend on the configured
     * hosts and stay fixed across configurations.
     */
    public static final String CAR_HIRE_BUDGET_TERMS_URL = "https://www.budget.co.uk/TermsAndCondition";
    public static final String CAR_HIRE_AVIS_TERMS_URL = "https://www.avis.co.uk/TermsAndCondition";
    public static final String CAR_HIRE_ARE_INFO_URL = CMS_HOST_MOB + "driver-age-surcharge/";
    public static final String LOUNGE_TERMS_URL = CMS_HOST_LOCALIZED + "modals/lounge-terms.html";
    public static final String HEX_TERMS_URL = CMS_HOST_LOCALIZED + "modals/heathrow-express-terms.html";
    public static final String MEALS_TERMS_URL = CMS_HOST_LOCALIZED + "modals/meals-terms.html";
    public static final String BAGGAGE_POLICY_URL_SH = CMS_HOST_LOCALIZED + "modals/baggage-information.html";
    public static final String BAGGAGE_POLICY_URL_SHCB = CMS_HOST_LOCALIZED + "modals/baggage-information-app.html";
    /**
     * This resolves to the same address as BAGGAGE_POLICY_URL_SH, while the _SHCB variant points
     * to a different page.
     */
    public static final String BAGGAGE_POLICY_URL = CMS_HOST_LOCALIZED + "modals/baggage-information.html";
    /**
     * Short-haul and long-haul variants of one page that differ only in their path segment.
     */
    public static final String COMPARE_FARE_BENEFITS_SH = CMS_HOST_MOB + "fare-types/shorthaul/index.html";
    public static final String COMPARE_FARE_BENEFITS_LH = CMS_HOST_MOB + "fare-types/longhaul/index.html";
    public static final String SEATS_POLICY_URL = CMS_HOST_LOCALIZED + "modals/seats-terms.html";
    public static final String COVID_IMPACTED_AREAS_URL = CMS_HOST_LOCALIZED + "modals/covid19-impacted-areas.html";
    public static final String COVID_DATA_COLLECTION_POLICY_URL = CMS_HOST_LOCALIZED + "modals/covid19-data-collection-policy.html";

    public static final String PRIORITY_BOARDING_POLICY_URL = CMS_HOST_LOCALIZED + "modals/priority-boarding-terms.html";
    public static final String FARE_RULES_POLICY_URL = CMS_HOST_LOCALIZED + "modals/mob-fare-rules.html";
    public static final String VOUCHER_POLICY_URL = CMS_HOST_LOCALIZED + "modals/voucher-terms.html";
    public static final String CHANGE_FEE_LINK = CMS_HOST_LOCALIZED + "modals/change-fee.html";
    /**
     * Built directly from the CMS host rather than from one of the CMS_HOST_ prefixes, so each of
     * these makes its own getConfigs() call during initialization.
     */
    public static final String CHANGE_FLIGHT_LINK_ONLINE = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "html/trip-mgmt.html";
    public static final String CHANGE_BOOKING_LINK = ConfigsProvider.getConfigs().getSettings().getIxtabexCmsHost() + "support/changing-your-booking/";
    public static final String CHANGE_FEE_NUMBER_SH = CMS_HOST_LOCALIZED + "modules/manage/change-fee/shorthaul/fee.html";
    public static final String CHANGE_FEE_NUMBER_LH = CMS_HOST_LOCALIZED + "modules/manage/change-fee/longhaul/fee.html";
    public static final String PACKAGE_TRAVEL_DIRECTIVE_INFO_URL = CMS_HOST_MOB + "package-travel-directive-info/index.html";

    /**
     * Together with the final modifier on the class, this private constructor means the type only
     * serves its static members and can be neither instantiated nor subclassed.
     */
    private Constants() {

    }

}
