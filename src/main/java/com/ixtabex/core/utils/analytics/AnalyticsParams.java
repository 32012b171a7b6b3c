/*
 * Builds the key/value parameters that analytics events carry, writing them into a caller-supplied
 * Map<String, Object> under fixed parameter names. The package-level add* methods take a
 * CoreJourneyData, and sometimes a BookFlight or lists of selected fares and journeys, and fill in
 * route, date, passenger, fare, flow and transaction fields; private helpers format each value.
 * Route strings come from the origin and destination airport codes, looked up through the shared
 * CountryUtils instance; a trip flag reverses their order for the second leg. Some methods read
 * keys that earlier calls wrote into the same map. addFlowParams reads "flow" set by
 * addSearchParams, addPurchaseDetails reads "pnr" set by addPnr, and addTransactionDetails reads
 * "fareTypePair", so those earlier calls must come first.
 */
package com.ixtabex.core.utils.analytics;

import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.module.common.AnalyticsUtils;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.analytics.PricePointAnalyticWrapper;

/**
 * Has only static members and keeps no state between calls; every method reads from or writes to
 * the map it is given, or to the objects passed in.
 */
public class AnalyticsParams {

    /**
     * addFlowParams matches this label case-insensitively against the payment type and reports
     * DISCOVER_CARD_CODE in its place.
     */
    public static final String DISCOVER_CARD_LABEL = "Discover Card";
    public static final String DISCOVER_CARD_CODE = "DISCOVERCARD";

    /**
     * Joins the two halves of every pair value, so an outbound leg from AAA to BBB is reported as
     * "AAA-BBB".
     */
    private static final String SEPARATOR = "-";
    /**
     * Check-in type values: ADVANCE is the default, and REGULAR is reported when the first
     * additional check-in info comes from the DCS flight control system.
     */
    private static final String REGULAR = "Regular";
    private static final String ADVANCE = "Advance";
    /**
     * Leg identifiers returned by mapLegToChange; LEG_BOTH lists both legs in one value, separated
     * by a semicolon.
     */
    private static final String LEG_ONE = "1";
    private static final String LEG_TWO = "2";
    private static final String LEG_BOTH = "1;2";

    /**
     * Reported as customerID when account storage holds no customer id.
     */
    private static final String NOT_LOGGED_IN = "Not Logged In";

    /**
     * Returns origin-destination, or destination-origin when trip is true, so one journey yields
     * "AAA-BBB" for L1 and "BBB-AAA" for L2. The empty string is returned only when both codes are
     * null; if just one is null, string concatenation puts the literal "null" in its place.
     */
    private static String buildAirportPair(CoreJourneyData coreJourneyData, boolean trip) {

        if (coreJourneyData.getDestinationCode() == null && coreJourneyData.getOriginCode() == null) {
            return "";
        }

        return trip ? coreJourneyData.getDestinationCode() + "-" + coreJourneyData.getOriginCode()
                : coreJourneyData.getOriginCode() + "-" + coreJourneyData.getDestinationCode();
    }

    /**
     * Counts days from the current time to the departure date through DateUtils.daysBetween; a
     * missing departure date gives 0.
     */
    private static int getDaysUntilDeparture(Date departureDate) {
        return departureDate != null
                ? DateUtils.daysBetween(new Date(), departureDate)
                : 0;
    }

    /**
     * Joins flight numbers with a pipe, so ["101", "202"] becomes "101|202": each number is
     * appended with a trailing pipe and the last character is cut off. Null or empty lists return
     * an empty string before the loop, which also keeps the substring end index from becoming -1.
     */
    private static String joinChangedFlightNumbers(List<String> changedFlightNumber) {
        if (changedFlightNumber == null || changedFlightNumber.isEmpty()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String numberString : changedFlightNumber) {
            stringBuilder.append(numberString).append("|");
        }

        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * Maps each airport code to its city name through the CountryUtils airport meanings and joins
     * the two with SEPARATOR, reversed when trip is true. It returns an empty string when either
     * code is null or the meanings map is empty; an airport missing from the map appears as "null"
     * in the result.
     */
    private static String buildCityPair(String airportPairA, String airportPairB, boolean trip) {
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        Map<String, String> airportMeanings = countryUtils.getAirportMeanings();

        if (airportPairB == null || airportPairA == null || airportMeanings.isEmpty()) {
            return "";
        }

        return trip ? airportMeanings.get(airportPairB) + SEPARATOR + airportMeanings.get(airportPairA)
                : airportMeanings.get(airportPairA) + SEPARATOR + airportMeanings.get(airportPairB);
    }

    /**
     * Resolves each airport to a country code and then to a country name, and returns an empty
     * string if either code is null or either lookup map is empty. The A/B suffixes cross over:
     * countryMeaningA holds the origin country and countryMeaningB the destination country, so
     * with trip false the result reads origin-destination, like the other pair builders.
     */
    private static String buildCountryPair(CoreJourneyData coreJourneyData, boolean trip) {
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        Map<String, String> airportCountryCodes = countryUtils.getAirportCountryCodes();
        Map<String, String> countryMeanings = countryUtils.getCountryMeanings();

        if (coreJourneyData.getDestinationCode() == null
                || coreJourneyData.getOriginCode() == null
                || airportCountryCodes.isEmpty()
                || countryMeanings.isEmpty()) {
            return "";
        }

        String countryCodeA = airportCountryCodes.get(coreJourneyData.getDestinationCode());
        String countryCodeB = airportCountryCodes.get(coreJourneyData.getOriginCode());
        String countryMeaningB = countryMeanings.get(countryCodeA);
        String countryMeaningA = countryMeanings.get(countryCodeB);

        return trip
                ? countryMeaningB + SEPARATOR + countryMeaningA
                : countryMeaningA + SEPARATOR + countryMeaningB;
    }

    /**
     * Returns the stored customer id, or NOT_LOGGED_IN when account storage has none; storage is
     * read twice when an id exists.
     */
    private static String getCustomerId() {

        return AccountStorageUtils.getCustomerId() != null
                ? AccountStorageUtils.getCustomerId()
                : NOT_LOGGED_IN;
    }

    /*
     * Construct a to b fare type pair string
     *
     * */
    static String buildFareTypePair(CoreJourneyData coreJourneyData) {
        FareTypeEnum fareTypeA;
        FareTypeEnum fareTypeB;
        String customizedFareDisplayNameForA = null;
        String customizedFareDisplayNameForB = null;

        // Any missing input falls back to the SAVER display name for a non-business route, so this
        // branch never returns null.
        if (coreJourneyData == null
                || coreJourneyData.getOutboundFareType() == null
                || coreJourneyData.getOriginCode() == null
                || coreJourneyData.getDestinationCode() == null
                || coreJourneyData.getTripType() == null) {
            return FareTypeUtils.getFareDisplayName(FareTypeEnum.SAVER, false);
        }

        fareTypeA = FareTypeEnum.find(coreJourneyData.getOutboundFareType());
        // Whether CountryUtils marks the route as a business route decides which display names
        // FareTypeUtils returns for both legs.
        boolean isBusiness = CountryUtils.Companion.loadInstance().isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());
        customizedFareDisplayNameForA = FareTypeUtils.getFareDisplayName(fareTypeA, isBusiness);

        // Only return trips get a second fare name, with SAVER used when no inbound fare is set. A
        // return trip therefore yields "<outbound name>-<inbound name>", while one-way and other
        // trip types yield the outbound name alone.
        if (TripType.RETURN.getCode().equals(coreJourneyData.getTripType())) {
            fareTypeB = coreJourneyData.getOutboundFareType() != null && coreJourneyData.getInboundFareType() != null ? FareTypeEnum.find(coreJourneyData.getInboundFareType()) : FareTypeEnum.SAVER;
            customizedFareDisplayNameForB = FareTypeUtils.getFareDisplayName(fareTypeB, isBusiness);
        }

        return customizedFareDisplayNameForB != null && customizedFareDisplayNameForA != null
                ? customizedFareDisplayNameForA + SEPARATOR + customizedFareDisplayNameForB
                : customizedFareDisplayNameForA;
    }

    /**
     * Reports "LH" when CountryUtils marks the route as a business route and "SH" otherwise.
     */
    private static String getHaulType(String originCode, String arrivalCode) {
        boolean isBusinessRoute = CountryUtils.Companion.loadInstance().isBusinessRoute(originCode, arrivalCode);
        return isBusinessRoute ? "LH" : "SH";
    }

    /**
     * Returns the membership id of the AerClub loyalty record, or an empty string when the user is
     * not authorized, no customer is stored, or no such record exists.
     */
    private static String getFrequentFlyerMembership() {

        return getAerClubLoyalty() != null
                ? getAerClubLoyalty().getMembershipID()
                : "";
    }

    // Change mode 1 affects both legs, 4 only the second leg, anything else the first leg
    private static String mapLegToChange(int changeMode) {
        switch (changeMode) {
            case 1:

                return LEG_BOTH;
            case 4:

                return LEG_TWO;
            default:

                return LEG_ONE;
        }
    }

    /**
     * Takes the carrier code of the first segment of the first journey. When a second journey with
     * a first segment exists, it appends "-" and that journey's carrier code, giving for example
     * "AA-BB". If the first journey has no usable segment but the second does, the result starts
     * with the separator.
     */
    private static String buildOperatorPair(BookFlight bookFlight) {
        String operatorPairA = "";
        if (hasAirJourneySegment(bookFlight, 0)) {
            operatorPairA = bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getCarrierAirlineCode();
        }

        if (bookFlight.getAirJourneys() != null && bookFlight.getAirJourneys().size() > 1 && hasAirJourneySegment(bookFlight, 1)) {
            return new StringBuilder()
                    .append(operatorPairA)
                    .append(SEPARATOR)
                    .append(bookFlight.getAirJourneys().get(1).getAirsegments().get(0).getCarrierAirlineCode())
                    .toString();
        }

        return operatorPairA;
    }

    /**
     * Applies the same rule as buildOperatorPair, reading the first segment of each selected
     * JourneyInfo; a null or empty list gives an empty string.
     */
    private static String buildOperatorPairFromJourneys(List<JourneyInfo> journeys) {

        String operatorPairA = "";
        if (hasJourneyInfoSegment(journeys, 0)) {
            operatorPairA = journeys.get(0).getSegments().get(0).getCarrierAirlineCode();

        }

        if (journeys != null && journeys.size() > 1 && hasJourneyInfoSegment(journeys, 1)) {
            return new StringBuilder()
                    .append(operatorPairA)
                    .append(SEPARATOR)
                    .append(journeys.get(1).getSegments().get(0).getCarrierAirlineCode())
                    .toString();
        }

        return operatorPairA;
    }

    /**
     * Formats passenger counts as adults-youngAdults-children-infants, so 2 adults and 1 infant
     * give "2-0-0-1". It returns null when the journey or its counts are missing, and callers then
     * put the passengers key with a null value.
     */
    private static String buildPassengerNumbers(CoreJourneyData coreJourneyData) {
        return coreJourneyData != null && coreJourneyData.getPassengerNumbers() != null
                ? coreJourneyData.getPassengerNumbers().getNumAdults() + "-"
                + coreJourneyData.getPassengerNumbers().getNumYoungAdults() + "-"
                + coreJourneyData.getPassengerNumbers().getNumChildren() + "-"
                + coreJourneyData.getPassengerNumbers().getNumInfants()
                : null;

    }

    /**
     * Looks up the airport's country code and then that country's region; returns null when the
     * airport has no country code.
     */
    private static String getRegionCode(String airportCode) {
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        Map<String, String> airportCountryCodes = countryUtils.getAirportCountryCodes();
        String countryCode = airportCountryCodes.get(airportCode);

        return countryCode != null
                ? countryUtils.getCountryRegions().get(countryCode)
                : null;
    }

    /**
     * Joins the two region codes, reversed when trip is true. The empty string is returned only
     * when both airports are null; an airport with no known region contributes "null".
     */
    private static String buildRegionPair(String airportCodeA, String airportCodeB, boolean trip) {
        if (airportCodeB == null && airportCodeA == null) {
            return "";
        }
        return trip
                ? getRegionCode(airportCodeB) + SEPARATOR + getRegionCode(airportCodeA)
                : getRegionCode(airportCodeA) + SEPARATOR + getRegionCode(airportCodeB);
    }

    /**
     * Trip length is the difference of DateUtils.daysUntil for arrival and departure, so 10 and 3
     * give 7. A missing date or a zero difference, as on a same-day trip, is reported as 1.
     */
    private static int calculateTripLength(Date departureDate, Date arrivalDate) {
        int tripLength = 1;

        if (arrivalDate != null && departureDate != null) {
            tripLength = DateUtils.daysUntil(arrivalDate) - DateUtils.daysUntil(departureDate);
        }
        return tripLength != 0 ? tripLength : 1;
    }

    /**
     * Encodes each byte as two lowercase hex digits, high nibble first. Masking with 0xFF turns
     * negative bytes into 0-255, so byte -1 becomes "ff" and 10 becomes "0a".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int v = b & 0xFF;
            sb.append(hexArray[v >>> 4]);
            sb.append(hexArray[v & 0x0F]);
        }
        return sb.toString();
    }

    @Nullable
    private static String formatDate(@Nullable Date date) {
        return date != null ? DateUtils.getFormats().getDateTimeFormat().format(date) : null;
    }

    @NonNull
    static String getCheckinType(@NonNull BookFlight bookFlight) {
        String checkinType = ADVANCE;
        List<AdditionalCheckInInfo> additionalCheckInInfos = bookFlight.getAdditionalCheckInInfos();
        if (additionalCheckInInfos != null && !additionalCheckInInfos.isEmpty()) {
            AdditionalCheckInInfo info = additionalCheckInInfos.get(0);
            if (info == null) {
                return ADVANCE;
            }
            AdditionalCheckInInfo.FlightControlSystem fcs = info.getFlightControlSystem();
            if (fcs == AdditionalCheckInInfo.FlightControlSystem.DCS) {
                checkinType = REGULAR;
            }
        }

        return checkinType;
    }

    /**
     * Returns the loyalty level's enum name title-cased by StringUtils, or an empty string when
     * there is no loyalty record or no level.
     */
    private static String getAerClubTier() {
        return getAerClubLoyalty() != null && getAerClubLoyalty().getLoyalLevel() != null
                ? StringUtils.toTitleCase(getAerClubLoyalty().getLoyalLevel().name())
                : "";
    }

    /**
     * Returns the customer's loyalty entry for the AER_CLUB program, and only when the account is
     * authorized and a customer is stored; otherwise it returns null.
     */
    private static CustLoyalty getAerClubLoyalty() {
        if (AccountStorageUtils.isAuthorized()) {
            Customer customer = AccountStorageUtils.getCustomer();
            if (customer != null) {
                return customer.getCustLoyalties().get(FrequentFlyerProgram.AER_CLUB);
            }
        }
        return null;
    }

    /**
     * Checks run left to right, so each getter is reached only after the earlier ones pass. Before
     * get(index) only emptiness is checked, so the list must hold more than index elements;
     * buildOperatorPair checks size() > 1 before asking for index 1.
     */
    private static boolean hasAirJourneySegment(BookFlight bookFlight, int index) {
        return bookFlight.getAirJourneys() != null
                && !bookFlight.getAirJourneys().isEmpty()
                && bookFlight.getAirJourneys().get(index) != null
                && bookFlight.getAirJourneys().get(index).getAirsegments() != null
                && !bookFlight.getAirJourneys().get(index).getAirsegments().isEmpty()
                && bookFlight.getAirJourneys().get(index).getAirsegments().get(0) != null;
    }

    /**
     * Applies the same ordered checks as hasAirJourneySegment to a JourneyInfo list, with the same
     * requirement that the list hold more than index elements.
     */
    private static boolean hasJourneyInfoSegment(List<JourneyInfo> journeys, int index) {
        return journeys != null
                && !journeys.isEmpty()
                && journeys.get(index) != null
                && journeys.get(index).getSegments() != null
                && !journeys.get(index).getSegments().isEmpty()
                && journeys.get(index).getSegments().get(0) != null;

    }

    /**
     * Writes the outbound-leg (L1) route fields and the departure date. coreJourneyData must not
     * be null, since its getters are called without a check.
     */
    static void addRouteParams(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData) {
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("regionPairL1", buildRegionPair(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode(), false));
        map.put("countryPairL1", buildCountryPair(coreJourneyData, false));
        map.put("cityPairL1", buildCityPair(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode(), false));
        map.put("departureDateTime", formatDate(coreJourneyData.getDepartureDate()));
    }

    // A change mode of -1 means no change is in progress
    static void addChangeParams(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData, int changeMode) {
        if (coreJourneyData == null || changeMode == -1) {
            return;
        }

        map.put("legToChange", mapLegToChange(changeMode));
        // Reports whether the journey is flagged as disrupted, as "Yes" or "No".
        map.put("disruptedFlight", coreJourneyData.isFlightDisrupted() ? "Yes" : "No");
    }

    /**
     * Fills the booking lag, trip length, both legs' route fields, the dates and the fare pair for
     * a booked journey. Order matters: addDateParams runs after addReturnLegParams, so its
     * departureDateTimeL2, taken from the arrival date, replaces the value addReturnLegParams
     * wrote.
     */
    static void addBookingParams(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData, BookFlight bookFlight) {

        if (coreJourneyData == null || bookFlight == null) {
            return;
        }

        map.put("bookToFlyLag", getDaysUntilDeparture(coreJourneyData.getDepartureDate()));
        map.put("tripLength", calculateTripLength(coreJourneyData.getDepartureDate(), coreJourneyData.getArrivalDate()));
        addRouteParams(map, coreJourneyData);
        addReturnLegParams(map, coreJourneyData);
        addDateParams(map, coreJourneyData);
        map.put("flightNumber", joinChangedFlightNumbers(coreJourneyData.getChangedFlightNumbers()));
        // Here flightNumber is the joined list of changed flight numbers, which is empty when
        // there are none; addFlowParams may later overwrite it.
        map.put("originalRouteBooked", AnalyticsUtils.INSTANCE.formatRouteType(bookFlight.getRouteCode()));
    }

    static void addFlowParams(@NonNull Map<String, Object> map, @Nullable BookFlight bookFlight, @Nullable CoreJourneyData coreJourneyData, int changeMode) {
        if (bookFlight == null) {
            return;
        }

        // Reads the flow that addSearchParams stored under "flow". The cast is wrapped, so a
        // missing key or a non-String value leaves flow null, and the non-manage branch runs.
        String flow = null;
        try {
            flow = (String) map.get("flow");
        } catch (Exception ignored) {
        }

        // In the manage flow with a change in progress, flightNumber prefers the joined changed
        // flight numbers and falls back to the booking's getGTFlightCode. All other cases report
        // the operator pair, the flight code and the check-in type instead.
        if (BookingFlow.MANAGE.getFlow().equals(flow) && changeMode != -1) {
            map.put("flightNumber", coreJourneyData != null
                    && coreJourneyData.getChangedFlightNumbers() != null
                    && !coreJourneyData.getChangedFlightNumbers().isEmpty()
                    ? joinChangedFlightNumbers(coreJourneyData.getChangedFlightNumbers())
                    : bookFlight.getGTFlightCode());
            map.put("originalRouteBooked", AnalyticsUtils.INSTANCE.formatRouteType(bookFlight.getRouteCode()));
            map.put("legToChange", mapLegToChange(changeMode));
            map.put("SeatType", AnalyticsTracker.buildSeatSummary(bookFlight));
        } else {
            map.put("operatorPair", buildOperatorPair(bookFlight));
            map.put("flightNumber", bookFlight.getGTFlightCode());
            map.put("checkinType", getCheckinType(bookFlight));
        }

        // Discover card payments are reported as DISCOVER_CARD_CODE whatever the case of their
        // label; any other payment type, including null, is stored as it is.
        if (bookFlight.getPaymentType() != null
                && bookFlight.getPaymentType().equalsIgnoreCase(DISCOVER_CARD_LABEL)) {
            map.put("paymentType", DISCOVER_CARD_CODE);
        } else {
            map.put("paymentType", bookFlight.getPaymentType());
        }
    }

    /**
     * The pnr key is written only when a pnr exists; addPurchaseDetails later reads it back and
     * records nothing when it is absent.
     */
    static void addPnr(@NonNull Map<String, Object> map, @Nullable CoreJourneyData coreJourneyData) {
        if (coreJourneyData != null && coreJourneyData.getPnr() != null) {
            map.put("pnr", coreJourneyData.getPnr());
        }
    }

    static void addErrorParams(String errorMessage, String description, String errorCode, @NonNull Map<String, Object> map) {
        // Keys do not follow the parameter names: description goes under Message and errorMessage
        // under Screen. Both map null to an empty string, while errorCode is stored as given, even
        // when null.
        map.put("Message", description == null ? "" : description);
        map.put("Screen", errorMessage == null ? "" : errorMessage);
        map.put("Component", errorCode);
    }

    /**
     * Shared fields for the fare selection events: haul, passengers, trip type and fare type pair.
     * A caller that puts its own fareTypePair must do so after this call, as the addFareTypeSelect
     * methods do.
     */
    private static void addCommonParams(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData) {
        map.put("haul", getHaulType(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode()));
        map.put("passengers", buildPassengerNumbers(coreJourneyData));
        map.put("tripType", coreJourneyData.getTripType());
        map.put("fareTypePair", buildFareTypePair(coreJourneyData));
    }

    static void addFareClassSelectL2Params(@NonNull Map<String, Object> map, List<FlightFareInfo> selectedFlightFaresInfo, List<JourneyInfo> selectedFlights, CoreJourneyData coreJourneyData) {
        // The business or economy click element is chosen from the fare type of the first selected
        // fare, so selectedFlightFaresInfo must hold at least one entry. This L2 variant also
        // reports the reversed airport pair for the return leg.
        map.put("click_element", selectedFlightFaresInfo.get(0).getFareType().isBusiness()
                ? "fsr_fareClass_business_selector_L2"
                : "fsr_fareClass_economy_selector_L2");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("airportPairL2", buildAirportPair(coreJourneyData, true));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
    }

    static void addFareClassSelectL1Params(@NonNull Map<String, Object> map, List<FlightFareInfo> selectedFlightFaresInfo, List<JourneyInfo> selectedFlights, CoreJourneyData coreJourneyData) {
        // Builds the same fields as the L2 variant, without airportPairL2 and with the L1 click
        // element.
        map.put("click_element", selectedFlightFaresInfo.get(0).getFareType().isBusiness()
                ? "fsr_fareClass_business_selector_L1"
                : "fsr_fareClass_economy_selector_L1");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
    }

    static void addFareBenefitsCloseL2Params(@NonNull Map<String, Object> map, FlightFareInfo info, List<JourneyInfo> selectedFlights, CoreJourneyData coreJourneyData) {

        // The click element embeds FareTypeUtils' key for this fare on a business or non-business
        // route, giving fsr_fareBenefits_<key>_close_L2.
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        boolean business = countryUtils.isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());

        map.put("click_element", "fsr_fareBenefits_" + FareTypeUtils.getFareKey(info.getFareType(), business) + "_close_L2");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("airportPairL2", buildAirportPair(coreJourneyData, true));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
    }

    static void addFareBenefitsCloseL1Params(@NonNull Map<String, Object> map, FlightFareInfo info, List<JourneyInfo> selectedFlights, CoreJourneyData coreJourneyData) {
        // First-leg version of the close event: the _L1 suffix and no airportPairL2.
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        boolean business = countryUtils.isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());

        map.put("click_element", "fsr_fareBenefits_" + FareTypeUtils.getFareKey(info.getFareType(), business) + "_close_L1");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
    }

    static void addFareTypeSelectL2Params(@NonNull Map<String, Object> map, FlightFareInfo flightFare, List<JourneyInfo> selectedFlights,
                                          CoreJourneyData coreJourneyData) {
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        boolean business = countryUtils.isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());

        map.put("click_element", "fsr_fareType_" + FareTypeUtils.getFareKey(flightFare.getFareType(), business) + "_selector_L2");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("airportPairL2", buildAirportPair(coreJourneyData, true));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);

        // Replaces the fareTypePair from addCommonParams with the first selected flight's chosen
        // fare and the newly selected fare, joined by SEPARATOR. selectedFlights therefore needs a
        // first entry with a selected fare.
        map.put("fareTypePair", FareTypeUtils.getFareDisplayName(selectedFlights.get(0).getSelectedFare().getFareType(), business)
                + SEPARATOR
                + FareTypeUtils.getFareDisplayName(flightFare.getFareType(), business));
    }

    static void addFareTypeSelectL1Params(@NonNull Map<String, Object> map, FlightFareInfo flightFare, List<JourneyInfo> selectedFlights,
                                          CoreJourneyData coreJourneyData) {
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        boolean business = countryUtils.isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());

        map.put("click_element", "fsr_fareType_" + FareTypeUtils.getFareKey(flightFare.getFareType(), business) + "_selector_L1");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
        // On the first leg the pair holds only the newly selected fare's display name, replacing
        // the journey-based value from addCommonParams.
        map.put("fareTypePair", FareTypeUtils.getFareDisplayName(flightFare.getFareType(), business));
    }

    /**
     * Writes the same fields as the close variant and differs only in the _view_L2 suffix of the
     * click element.
     */
    static void addFareBenefitsViewL2Params(@NonNull Map<String, Object> map, FlightFareInfo info, List<JourneyInfo> selectedFlights, CoreJourneyData coreJourneyData) {

        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        boolean business = countryUtils.isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());

        map.put("click_element", "fsr_fareBenefits_" + FareTypeUtils.getFareKey(info.getFareType(), business) + "_view_L2");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("airportPairL2", buildAirportPair(coreJourneyData, true));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
    }

    static void addFareBenefitsViewL1Params(@NonNull Map<String, Object> map, FlightFareInfo info, List<JourneyInfo> selectedFlights, CoreJourneyData coreJourneyData) {
        // Writes the same fields as addFareBenefitsCloseL1Params, with the _view_L1 suffix.
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        boolean business = countryUtils.isBusinessRoute(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode());

        map.put("click_element", "fsr_fareBenefits_" + FareTypeUtils.getFareKey(info.getFareType(), business) + "_view_L1");
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("operatorPair", buildOperatorPairFromJourneys(selectedFlights));
        addCommonParams(map, coreJourneyData);
    }

    /**
     * Writes a route summary without fare data; the L2 variant adds the reversed airport pair.
     */
    static void addRouteDetailsL2(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData) {
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("airportPairL2", buildAirportPair(coreJourneyData, true));
        map.put("haul", getHaulType(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode()));
        map.put("passengers", buildPassengerNumbers(coreJourneyData));
        map.put("tripType", coreJourneyData.getTripType());
    }

    static void addRouteDetailsL1(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData) {
        map.put("airportPairL1", buildAirportPair(coreJourneyData, false));
        map.put("haul", getHaulType(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode()));
        map.put("passengers", buildPassengerNumbers(coreJourneyData));
        map.put("tripType", coreJourneyData.getTripType());
    }

    /**
     * departureDateTimeL2 is filled from getArrivalDate, and fareTypePair from buildFareTypePair,
     * so it falls back to SAVER when fare data is missing.
     */
    static void addDateParams(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData) {
        if (coreJourneyData == null) {
            return;
        }
        map.put("departureDateTime", formatDate(coreJourneyData.getDepartureDate()));
        map.put("departureDateTimeL2", formatDate(coreJourneyData.getArrivalDate()));
        map.put("fareTypePair", AnalyticsParams.buildFareTypePair(coreJourneyData));
    }

    static void addReturnLegParams(@NonNull Map<String, Object> map, CoreJourneyData coreJourneyData) {

        // Does nothing for null journeys and one-way trips; any other trip type, including a null
        // one, gets the reversed L2 route fields.
        if (coreJourneyData == null || TripType.ONEWAY.getCode().equals(coreJourneyData.getTripType())) {
            return;
        }

        map.put("airportPairL2", buildAirportPair(coreJourneyData, true));
        map.put("regionPairL2", buildRegionPair(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode(), true));
        map.put("countryPairL2", buildCountryPair(coreJourneyData, true));
        map.put("cityPairL2", buildCityPair(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode(), true));
        map.put("departureDateTimeL2", formatDate(coreJourneyData.getDepartureDate()));
    }

    /**
     * Requires a non-null journey. It stores flow under "flow", where addFlowParams later reads it
     * from the same map.
     */
    static void addSearchParams(CoreJourneyData coreJourneyData, String flow, @NonNull Map<String, Object> map) {

        map.put("passengers", buildPassengerNumbers(coreJourneyData));
        map.put("tripType", coreJourneyData.getTripType());
        map.put("bookToFlyLag", getDaysUntilDeparture(coreJourneyData.getDepartureDate()));
        map.put("tripLength", calculateTripLength(coreJourneyData.getDepartureDate(), coreJourneyData.getArrivalDate()));
        map.put("haul", getHaulType(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode()));
        map.put("flow", flow);
    }

    /**
     * Combines the route and search fields with loyalty membership, tier and customer id, which
     * come from account storage rather than from the journey.
     */
    static void addJourneyDetails(CoreJourneyData coreJourneyData, String flow, @NonNull Map<String, Object> map) {
        if (coreJourneyData == null) {
            return;
        }

        AnalyticsParams.addRouteParams(map, coreJourneyData);
        AnalyticsParams.addSearchParams(coreJourneyData, flow, map);

        map.put("frequentFlyerMembership", getFrequentFlyerMembership());
        map.put("aerClubTier", getAerClubTier());
        map.put("customerID", getCustomerId());
    }

    static void addSeatType(@NonNull Map<String, Object> map, BookFlight bookFlight) {
        map.put("SeatType", AnalyticsTracker.buildSeatSummary(bookFlight));
    }

    /**
     * Delegates with the pnr already in the map, hasInsurance set to true and no voucher or
     * package event. Nothing is written when no pnr was stored or grandTotal is null.
     */
    static void addPurchaseDetails(@NonNull Map<String, Object> map,
                                   BookFlight bookFlight,
                                   @Nullable String grandTotal,
                                   @Nullable TripSummary summary,
                                   BookingFlow flow) {
        addTransactionDetails(map, bookFlight, (String) map.get("pnr"), grandTotal, Boolean.TRUE, summary, null, null, flow);
    }

    static void addTransactionDetails(@NonNull Map<String, Object> map,
                                      BookFlight bookFlight,
                                      @Nullable String pnr,
                                      @Nullable String grandTotal,
                                      @Nullable Boolean hasInsurance,
                                      @Nullable TripSummary summary,
                                      @Nullable VoucherApplied voucherApplied,
                                      @Nullable PricePointAnalyticWrapper packageEvent,
                                      BookingFlow flow) {

        // Returns without writing anything when pnr or grandTotal is null.
        if (pnr == null || grandTotal == null) {
            return;
        }

        String currencyCode = PriceUtils.getCurrencyCode(bookFlight.getCurrencyCode());

        // Passes the fare type pair written earlier to the map into item building; a failed cast
        // is logged and the empty default is kept.
        String fareTypePair = "";
        try {
            fareTypePair = (String) map.get("fareTypePair");
        } catch (Exception e) {
            LogUtils2.logException(e);
        }

        // The transaction id is the pnr, a pipe and the current epoch milliseconds, as in
        // "PNR|<millis>". It is also set on the voucher and package events, so all three carry the
        // same id.
        String transactionId = new StringBuilder().append(pnr).append("|")
                .append(System.currentTimeMillis()).toString();

        if (voucherApplied != null) {
            voucherApplied.setTransactionId(transactionId);
        }

        if (packageEvent != null) {
            packageEvent.setTransactionId(transactionId);
        }

        map.put("transaction_id", transactionId);
        // Parses grandTotal with Double.valueOf, so "123.45" becomes 123.45; text that is not
        // numeric throws NumberFormatException.
        map.put("value", Double.valueOf(grandTotal));
        map.put("tax", AnalyticsTracker.getTaxTotal(summary));
        map.put("currency", currencyCode);
        map.put("price", AnalyticsTracker.getFareTotal(summary));
        map.put("checkinType", getCheckinType(bookFlight));

        // Builds item bundles from the booking, summary, currency code, fare pair, flow and
        // insurance flag and stores them under "items".
        List<Bundle> list = AnalyticsTracker.buildAllItems(bookFlight,
                summary,
                currencyCode,
                fareTypePair,
                flow,
                hasInsurance);

        map.put("items", list);
    }
}
