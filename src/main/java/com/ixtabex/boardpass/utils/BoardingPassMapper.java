/*
 * Turns check-in service responses into a boarding-pass check-in request and into ContentValues
 * rows for stored passes, and formats related text. createCheckInRequest runs a filter pipeline.
 * Flights whose extensions forbid mobile boarding passes are dropped, then passenger-flight pairs
 * are filtered by purpose code and grouped by flight RPH. That grouping alone then selects which
 * flights, passengers and coupons go into the request. buildCheckInValues flattens one passenger's
 * pass for one flight into column/value pairs, using the map from buildFareTypeMap and lookups by
 * RPH. The class keeps no mutable state; the only shared data is the fixed set of allowed purpose
 * codes, filled once in the static block.
 */
package com.ixtabex.boardpass.utils;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixtabex.core.network.model.BoardingPassFreeText;
import com.ixtabex.core.utils.ExceptionLogger;
import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.BaggageInfo;
import com.ixtabex.network.model.BoardingPass;
import com.ixtabex.network.model.BoardingPassDetail;
import com.ixtabex.network.model.BookingReferenceID;
import com.ixtabex.network.model.CarrierInfo;
import com.ixtabex.network.model.CouponInfo;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.FlightInfo;
import com.ixtabex.network.model.MessageFunction;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.TicketingInfo;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class BoardingPassMapper {

    /**
     * Standard list-item tags and their custom replacements built from
     * CustomTagHandler.LIST_ITEM_TAG, so "<li>" becomes "<customLi>" and "</li>" becomes
     * "</customLi>".
     */
    private static final String LI_OPEN = "<li>";
    private static final String LI_CLOSE = "</li>";
    private static final String CUSTOM_LI_OPEN = "<" + CustomTagHandler.LIST_ITEM_TAG + ">";
    private static final String CUSTOM_LI_CLOSE = "</" + CustomTagHandler.LIST_ITEM_TAG + ">";

    /**
     * Remark value that marks a free text as the pass remark; compared exactly, so case matters.
     */
    private static final String FREE_TEXT_REMARK_TYPE = "D";
    /**
     * Detail name whose presence on a boarding pass sets the tsaPreCheck column.
     */
    private static final String SECURITY_CLEARANCE_NAME = "securityClearance";

    /**
     * Purpose codes that let a passenger-flight pair into a non-confirmation check-in request;
     * written only in the static block and read afterwards. A TreeSet of enum values orders them
     * by declaration order.
     */
    private static final Set<PassengerFlightInfo.SpecialPurposeCodes> ALLOWED_PURPOSE_CODES = new TreeSet<>();


    static {
        ALLOWED_PURPOSE_CODES.add(PassengerFlightInfo.SpecialPurposeCodes.RCI);
        ALLOWED_PURPOSE_CODES.add(PassengerFlightInfo.SpecialPurposeCodes.DCI);
    }

    /**
     * Static-only utility; the private constructor prevents instances.
     */
    private BoardingPassMapper() {
    }

    /**
     * True only when the response, its extensions and the boarding-pass list all exist; an empty
     * list still counts as true.
     */
    public static boolean hasBoardingPasses(AirCheckInResponse airCheckInResponse) {
        return (airCheckInResponse != null) &&
                (airCheckInResponse.getTpaExtensions() != null) &&
                (airCheckInResponse.getTpaExtensions().getBoardingPasses() != null);
    }

    /**
     * Linear scan over every flight's passenger list that returns true as soon as any list holds
     * the RPH. A passenger grouped under any one flight therefore matches.
     */
    private static boolean containsPassengerRph(Collection<List<String>> passengerRphsCollection, String rph) {
        for (List<String> list : passengerRphsCollection) {
            if (list.contains(rph)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens one passenger's boarding pass on one flight into column/value pairs. flightInfo,
     * passengerFlightInfo and boardingPass must be non-null because their getters are called
     * unconditionally. When airsegment or passenger is null, their columns are left out. Depending
     * on the column, missing optional data yields either an absent key or an empty string.
     */
    public static ContentValues buildCheckInValues(AirCheckInResponse airCheckInResponse, Map<String, FareTypeEnum> fareTypesMap, FlightInfo flightInfo, PassengerFlightInfo passengerFlightInfo, BoardingPass boardingPass, Airsegment airsegment, Passenger passenger, AirJourney airJourney) {
        ContentValues values = new ContentValues();

        values.put("fromCode", flightInfo.getDepartureInformation().getLocationCode());
        values.put("toCode", flightInfo.getArrivalInformation().getLocationCode());

        if (airsegment != null) {
            // Fare type is looked up by segment RPH, and with no entry the fareType column stays
            // unset. A cabin type of exactly "Aerspace" overrides the journey's fare type. The
            // stored value is the enum ordinal, so reordering FareTypeEnum changes what saved rows
            // mean.
            FareTypeEnum fte = fareTypesMap.get(airsegment.getRph());
            if (fte != null) {
                if ("Aerspace".equals(flightInfo.getCabinType())) {
                    values.put("fareType", FareTypeEnum.AER_SPACE.ordinal());
                } else {
                    values.put("fareType", fte.ordinal());
                }
            }
            // The arrival date-time is parsed to epoch millis and re-formatted with the shared
            // date-time format, so the stored string follows the app's format, not the service's.
            Date arrivingDate = new Date(FlightSegmentHelper.parseServiceDateMillis(airsegment.getArrivalDateTime()));
            values.put("arrivingDate", FlightSegmentHelper.getFormats().getDateTimeFormat().format(arrivingDate));

            if (airsegment.isIxtabexUK()) {
                values.put("ukAocAirlineName", airsegment.getOperatingAirLineName());
            }

            values.put("airlineCode", airsegment.getOperatingAirLineCode());
            values.put("airlineName", airsegment.getOperatingAirLineName());
        }



        // Any exception while reading departure date or boarding time is logged and swallowed, so
        // the row is still built, only without the keys not yet written.
        try {
            values.put("leavingDate", getDepartureDate(flightInfo));
            values.put("boardingTime", flightInfo.getDepartureInformation().getBoardingDateTime());
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        values.put("flightNumber", buildCarrierFlightNumber(flightInfo));
        values.put("terminalNumber", flightInfo.getDepartureInformation().getTerminal());
        values.put("destinationTerminalNumber", flightInfo.getArrivalInformation().getTerminal());
        values.put("dcssequenceNumber", passengerFlightInfo.getDcssequenceNumber());

        // barCode is never null in the row; a missing bar code becomes an empty string, which
        // findBarCodeIndex can still compare.
        if (boardingPass.getBarCode() == null) {
            values.put("barCode", "");
        } else {
            values.put("barCode", boardingPass.getBarCode());
        }
        boolean hasTsaPreCheck = false;
        // tsaPreCheck is true if any detail, not only the first, is named securityClearance;
        // details with null names are skipped.
        if (boardingPass.getDetails() != null) { //check for TSA pre-check details
            for (BoardingPassDetail detail : boardingPass.getDetails()) {
                String name = detail.getName();
                if (name != null && name.equals(SECURITY_CLEARANCE_NAME)) {
                    hasTsaPreCheck = true;
                }
            }
        }
        values.put("tsaPreCheck", hasTsaPreCheck);

        // pnr takes the first booking reference ID, so at least one reference must be present.
        values.put("pnr", getBookingReference(passengerFlightInfo));
        String zone = null;
        // seatNumber is written only when seat boarding info exists, whereas zone always gets a
        // value, an empty string when no zone is known.
        if (passengerFlightInfo.getSeatBoardingInfo() != null) {
            values.put("seatNumber", getSeatNumber(passengerFlightInfo));
            zone = passengerFlightInfo.getSeatBoardingInfo().getBoardingZone();
        }

        values.put("zone", zone != null ? zone : "");
        // bagCount may be null, because getCheckedBagCount returns a count only when a matching
        // baggage record flags its total as valid.
        values.put("bagCount", getCheckedBagCount(airCheckInResponse, passengerFlightInfo.getPassengerRPH(), passengerFlightInfo.getFlightRPH()));
        // Frequent-flier columns are written together, and only when both membership and program
        // IDs are non-empty; the tier may still be null.
        if ((passengerFlightInfo.getFrequentTravelerInfo() != null) &&
                (!TextUtils.isEmpty(passengerFlightInfo.getFrequentTravelerInfo().getMembershipID())) &&
                (!TextUtils.isEmpty(passengerFlightInfo.getFrequentTravelerInfo().getProgramID()))) {
            values.put("frequentFlierNumber", passengerFlightInfo.getFrequentTravelerInfo().getMembershipID());
            values.put("frequentFlierProgram", passengerFlightInfo.getFrequentTravelerInfo().getProgramID());
            values.put("frequentFlierTier", passengerFlightInfo.getFrequentTravelerInfo().getAllianceLoyaltyLevelName());
        }
        if (passenger != null) {
            values.put("passengerName", getPassengerFullName(passenger));
            // ticketNumber takes whichever value the ticket-number map's iterator yields first;
            // with several tickets, that choice follows the map's ordering.
            if (passenger.getTicketDocumentNbrs().size() > 0)
                values.put("ticketNumber", passenger.getTicketDocumentNbrs().values().iterator().next());
        }
        // Only the first free text whose remark equals the remark type is used, and later matches
        // are ignored. Every remark must be non-null for isFreeTextRemark.
        if (boardingPass.getFreeTexts() != null) {
            boardingPass.getFreeTexts().stream()
                    .filter(o -> isFreeTextRemark(o))
                    .findFirst()
                    .ifPresent(o -> putRemark(values, o));
        }

        return values;
    }

    /**
     * Maps each segment RPH to its journey's fare type for buildCheckInValues. A null booking
     * gives an empty map, and if two journeys share a segment RPH the later journey's fare type
     * wins.
     */
    public static Map<String, FareTypeEnum> buildFareTypeMap(BookFlight bookFlight) {
        Map<String, FareTypeEnum> map = new HashMap<>();
        if (bookFlight != null) {
            for (AirJourney journey : bookFlight.getAirJourneys()) {
                for (Airsegment airsegment : journey.getAirsegments()) {
                    map.put(airsegment.getRph(), journey.getFareType());
                }
            }
        }
        return map;
    }

    private static boolean isFreeTextRemark(BoardingPassFreeText bpFreeText) {
        String remarkValue = bpFreeText.getRemark();
        return remarkValue.equals(FREE_TEXT_REMARK_TYPE);
    }

    private static void putRemark(ContentValues values, BoardingPassFreeText bpFreeText){
        values.put("remark", bpFreeText.getRemark());
    }

    /**
     * Non-confirmation variant: only passenger flights whose purpose code is RCI or DCI are kept.
     */
    @Nullable
    public static AirCheckInRequest createCheckInRequest(@NonNull AirCheckInResponse airCheckInResponse) {
        return createCheckInRequest(airCheckInResponse, false);
    }

    /**
     * The steps run in a fixed order because each feeds the next. Disallowed flights drive the
     * passenger-flight filter, the kept pairs are grouped by flight RPH, and that grouping alone
     * decides which flights and passengers survive. Returns null when any of the three lists ends
     * up empty, so callers must check before sending. The request carries only the
     * IssueBoardingPass message function.
     */
    @Nullable
    public static AirCheckInRequest createCheckInRequest(@NonNull AirCheckInResponse airCheckInResponse, boolean isConfirmation) {
        final List<PassengerFlightInfo> filteredPassengerFlightInfos = filterPassengerFlights(airCheckInResponse, getDisallowedFlightRphs(airCheckInResponse), isConfirmation);
        final Map<String, List<String>> passengerFlightRphMap = groupPassengerRphsByFlight(filteredPassengerFlightInfos);
        final List<FlightInfo> flightInfos = filterFlightsByMap(passengerFlightRphMap, airCheckInResponse.getAirCheckInInfo().getFlightInfos());
        final List<PassengerInfo> passengerInfos = filterPassengerInfos(passengerFlightRphMap, airCheckInResponse.getAirCheckInInfo().getPassengerInfos());
        if (filteredPassengerFlightInfos.isEmpty() || flightInfos.isEmpty() || passengerInfos.isEmpty()) {
            return null;
        }
        final AirCheckInRequest airCheckInRequest = new AirCheckInRequest();
        airCheckInRequest.setFlightInfos(flightInfos);
        airCheckInRequest.setPassengerFlightInfos(filteredPassengerFlightInfos);
        airCheckInRequest.setPassengerInfos(passengerInfos);
        airCheckInRequest.setMessageFunctions(new ArrayList<>());
        airCheckInRequest.getMessageFunctions().add(new MessageFunction("IssueBoardingPass"));
        return airCheckInRequest;
    }

    @NonNull
    private static List<PassengerFlightInfo> filterPassengerFlights(AirCheckInResponse airCheckInResponse, @NonNull List<String> disallowedFlightsRphs, boolean isConfirmation) {
        final List<PassengerFlightInfo> filteredPassengerFlights = new ArrayList<>();
        if (airCheckInResponse != null && airCheckInResponse.getAirCheckInInfo() != null &&
                airCheckInResponse.getAirCheckInInfo().getPassengerFlightInfos() != null) {
            for (PassengerFlightInfo passengerFlight : airCheckInResponse.getAirCheckInInfo().getPassengerFlightInfos()) {
                if (disallowedFlightsRphs.contains(passengerFlight.getFlightRPH())) {
                    continue; //skip disallowed
                }
                if (isConfirmation) {
                    filteredPassengerFlights.add(passengerFlight); //do not filter by purpose code if called for confirmation
                } else {
                    if (passengerFlight.getSpecialPurposeCode() != null &&
                            ALLOWED_PURPOSE_CODES.contains(passengerFlight.getSpecialPurposeCode())) {
                        filteredPassengerFlights.add(passengerFlight);
                    }
                }
            }
        }
        return filteredPassengerFlights;
    }

    /**
     * Collects flight RPHs whose additional check-in info forbids a mobile boarding pass. Flights
     * with no additional info are not listed and so stay allowed.
     */
    private static List<String> getDisallowedFlightRphs(AirCheckInResponse airCheckInResponse) {
        final List<String> disallowedFlightsRphs = new ArrayList<>();
        if ((airCheckInResponse != null) && (airCheckInResponse.getTpaExtensions() != null)) {
            if (airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos() != null) {
                for (AdditionalCheckInInfo additionalCheckInInfo : airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos()) {
                    if (!additionalCheckInInfo.isMobileBoardingPassAllowed()) {
                        disallowedFlightsRphs.add(additionalCheckInInfo.getFlightRPH());
                    }
                }
            }
        }
        return disallowedFlightsRphs;
    }

    /**
     * Keeps, in original order, the flights whose RPH is a key of the grouping map, meaning
     * flights with at least one kept passenger.
     */
    private static List<FlightInfo> filterFlightsByMap(@NonNull Map<String, List<String>> passengerFlightMap, List<FlightInfo> initialFlightInfoList) {
        final List<FlightInfo> filteredFlightInfos = new ArrayList<>();
        for (FlightInfo flightInfo : initialFlightInfoList) {
            if (!passengerFlightMap.containsKey(flightInfo.getRph())) {
                continue; //skip flights which are not mentioned in map
            }
            filteredFlightInfos.add(flightInfo);
        }
        return filteredFlightInfos;
    }

    @NonNull
    private static Map<String, List<String>> groupPassengerRphsByFlight(@NonNull List<PassengerFlightInfo> passengerFlightInfos) {
        final Map<String, List<String>> map = new HashMap<>();
        for (PassengerFlightInfo passengerFlightInfo : passengerFlightInfos) {
            List<String> passengerRphList = map.get(passengerFlightInfo.getFlightRPH());
            if (passengerRphList == null) {
                passengerRphList = new ArrayList<>();
                map.put(passengerFlightInfo.getFlightRPH(), passengerRphList);
            }
            passengerRphList.add(passengerFlightInfo.getPassengerRPH());
        }
        return map;
    }

    /**
     * Builds trimmed copies of passengers grouped under any kept flight. Each copy holds only the
     * RPHs, the first ticketing info's form/serial number and accounting code, and the coupons for
     * flights this passenger is grouped under. Every kept passenger needs at least one ticketing
     * info.
     */
    private static List<PassengerInfo> filterPassengerInfos(@NonNull Map<String, List<String>> passengerFlightMap, List<PassengerInfo> initialPassengerInfoList) {
        final List<PassengerInfo> filteredPassengerInfos = new ArrayList<>();
        for (PassengerInfo passengerInfo : initialPassengerInfoList) {
            if (!containsPassengerRph(passengerFlightMap.values(), passengerInfo.getPassengerRPH())) {
                continue; //skip passenger which are not mentioned in map
            }
            final PassengerInfo inputPassInfo = new PassengerInfo();
            inputPassInfo.setPassengerRPH(passengerInfo.getPassengerRPH());
            inputPassInfo.setRph(passengerInfo.getRph());
            inputPassInfo.setTicketingInfos(new ArrayList<>());
            final TicketingInfo inputTicketingInfo = new TicketingInfo();
            inputPassInfo.getTicketingInfos().add(inputTicketingInfo);

            final TicketingInfo ticketingInfo = passengerInfo.getTicketingInfos().get(0);
            inputTicketingInfo.setFormAndSerialNumber(ticketingInfo.getFormAndSerialNumber());
            inputTicketingInfo.setAirlineAccountingCode(ticketingInfo.getAirlineAccountingCode());
            inputTicketingInfo.setCouponInfos(new ArrayList<>());

            for (CouponInfo couponInfo : ticketingInfo.getCouponInfos()) {
                // A coupon is matched by its first flight RPH only, and coupons without any flight
                // RPH are dropped. Matched coupons are added by reference. Example: with {F1:
                // [P1]}, P1's coupon for F1 is kept and its coupon for F2 is dropped.
                if (couponInfo.getFlightRPHs().size() > 0) {
                    List<String> passengersInFlight = passengerFlightMap.get(couponInfo.getFlightRPHs().get(0));
                    if (passengersInFlight != null && passengersInFlight.contains(passengerInfo.getPassengerRPH())) {
                        inputTicketingInfo.getCouponInfos().add(couponInfo);
                    }
                }
            }
            filteredPassengerInfos.add(inputPassInfo);
        }
        return filteredPassengerInfos;
    }

    /**
     * Renames list tags so Html.fromHtml hands them to the tag handler as unknown tags instead of
     * applying its own list handling; CustomTagHandler then draws them as bullet spans.
     */
    private static String replaceListTags(String html) {
        html = html.replace(LI_OPEN, CUSTOM_LI_OPEN);
        html = html.replace(LI_CLOSE, CUSTOM_LI_CLOSE);
        return html;
    }

    /**
     * Returns the first journey holding a segment with this RPH, or null; bookFlight and the RPH
     * must be non-null.
     */
    public static AirJourney findJourneyForSegment(BookFlight bookFlight, String airSegmentRpg) {
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            for (Airsegment airsegment : journey.getAirsegments()) {
                if (airSegmentRpg.equals(airsegment.getRph())) {
                    return journey;
                }
            }
        }
        return null;
    }

    /**
     * Same nested search as findJourneyForSegment, but returns the matching segment itself.
     */
    public static Airsegment findSegmentByRph(BookFlight bookFlight, String rph) {
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            for (Airsegment airsegment : journey.getAirsegments()) {
                if (rph.equals(airsegment.getRph())) {
                    return airsegment;
                }
            }
        }
        return null;
    }

    /**
     * Returns the zero-based position of the first row whose barCode equals the search value.
     * resIndex stops advancing once a match is seen, so for rows A, B, C and search B it goes 0, 1
     * and stays 1. With no match or an empty cursor it returns 0, the first row, rather than -1.
     * Every row's barCode must be non-null, and the cursor ends past its last row.
     */
    public static int findBarCodeIndex(String searchBarcode, @NonNull Cursor cursor) {
        boolean isFind = false;
        int resIndex = -1;
        if (cursor.moveToFirst()) {
            do {
                if (!isFind) {
                    resIndex++;
                }
                isFind |= cursor.getString(cursor.getColumnIndex("barCode")).equals(searchBarcode);
            } while (cursor.moveToNext());
        }
        return resIndex >= 0 && isFind ? resIndex : 0;
    }

    /**
     * Returns the total checked-bag count only when a baggage record exists for this passenger and
     * flight and its additional info flags the total as valid; otherwise returns null.
     */
    private static String getCheckedBagCount(AirCheckInResponse airCheckInResponse, String passengerRph, String flightRph) {
        BaggageInfo baggageInfo = findBaggageInfo(airCheckInResponse, passengerRph, flightRph);
        if ((baggageInfo != null) &&
            (baggageInfo.getCheckedBagCountTotal() != null) &&
            (baggageInfo.getTpaExtensions() != null) &&
            (baggageInfo.getTpaExtensions().getAdditionalBaggageInfo() != null) &&
            (baggageInfo.getTpaExtensions().getAdditionalBaggageInfo().isCheckedBagCountTotalInd())) {
                return baggageInfo.getCheckedBagCountTotal();
        }
        return null;
    }

    /**
     * First flight whose RPH matches, or null; the RPH argument must be non-null.
     */
    public static FlightInfo findFlightByRph(List<FlightInfo> flightInfos, String flightRph) {
        for (FlightInfo info : flightInfos) {
            if (flightRph.equals(info.getRph())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Concatenates the first carrier's code and flight number, e.g. "XY" and "123" give "XY123"; a
     * null carrier list gives an empty string.
     */
    public static String buildCarrierFlightNumber(@NonNull FlightInfo flightInfo) {
        return ((flightInfo.getCarrierInfos() != null)
                ? (flightInfo.getCarrierInfos().get(0).getCode() + flightInfo.getCarrierInfos().get(0).getFlightNumber())
                : "");
    }

    public static String getDepartureDate(@NonNull FlightInfo flightInfo) {
        return flightInfo.getDepartureInformation().getDateOfDeparture();
    }

    /**
     * First passenger with this RPH, or null; every passenger's RPH must be non-null because
     * equals is called on it.
     */
    public static Passenger findPassengerByRph(BookFlight bookFlight, String rph) {
        for (Passenger passenger : bookFlight.getPassengers()) {
            if (passenger.getRph().equals(rph)) {
                return passenger;
            }
        }
        return null;
    }

    /**
     * Matches baggage records on passenger RPH and on the flight RPH held in the record's
     * additional baggage info; records without that info are skipped. The response's check-in info
     * must be non-null.
     */
    private static BaggageInfo findBaggageInfo(AirCheckInResponse airCheckInResponse, String rph, String flightRph) {
        if (airCheckInResponse.getAirCheckInInfo().getBaggageInfos() != null) {
            for (BaggageInfo info : airCheckInResponse.getAirCheckInInfo().getBaggageInfos()) {
                if (info.getPassengerRPH().equals(rph)) {
                    if ((info.getTpaExtensions() != null)
                            && (info.getTpaExtensions().getAdditionalBaggageInfo() != null)
                            && (info.getTpaExtensions().getAdditionalBaggageInfo().getFlightRPH().equals(flightRph))) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * First pair matching both flight and passenger RPH, or null.
     */
    public static PassengerFlightInfo findPassengerFlightInfo(List<PassengerFlightInfo> passengerFlightInfos, String flightRph, String passRph) {
        for (PassengerFlightInfo info : passengerFlightInfos) {
            if (info.getFlightRPH().equals(flightRph) && passRph.equals(info.getPassengerRPH())) {
                return info;
            }
        }
        return null;
    }

    @NonNull
    private static String formatPassengerName(@Nullable PassengerInfo passengerInfo) {
        if (passengerInfo != null && passengerInfo.getPassengerName() != null) {
            StringBuilder sb = new StringBuilder();
            if (passengerInfo.getPassengerName().getNameTitles() != null && !passengerInfo.getPassengerName().getNameTitles().isEmpty()) {
                sb.append(passengerInfo.getPassengerName().getNameTitles().get(0));
            }
            if (passengerInfo.getPassengerName().getGivenNames() != null && !passengerInfo.getPassengerName().getGivenNames().isEmpty()) {
                sb.append(" ");
                sb.append(passengerInfo.getPassengerName().getGivenNames().get(0));
            }
            if (passengerInfo.getPassengerName().getSurname() != null) {
                sb.append(" ");
                sb.append(passengerInfo.getPassengerName().getSurname());
            }
            return StringUtils.toTitleCase(sb.toString().trim().replaceAll("\\s+", " "));
        }
        return "";
    }

    /**
     * Joins first and family name with one space; unlike formatPassengerName, it adds no title and
     * no case change.
     */
    public static String getPassengerFullName(@NonNull Passenger passenger) {
        return passenger.getFirstName() + " " + passenger.getFamilyName();
    }

    public static String getBookingReference(@NonNull PassengerFlightInfo passengerFlightInfo) {
        return passengerFlightInfo.getBookingInfo().getBookingReferenceIDs().get(0).getId();
    }

    public static String getSeatNumber(@NonNull PassengerFlightInfo passengerFlightInfo) {
        return passengerFlightInfo.getSeatBoardingInfo().getSeatNumber();
    }

    /**
     * Reads an HTML string resource, swaps list tags for the custom tag, and parses it in legacy
     * mode. A CustomTagHandler passed as htmlTagHandler then renders the bullets.
     */
    public static Spanned loadFormattedInfo(Resources res, @StringRes int infoRes, Html.ImageGetter htmlImageGetter, Html.TagHandler htmlTagHandler) {
        return Html.fromHtml(replaceListTags(res.getString(infoRes)), Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, htmlTagHandler);
    }

    /**
     * Names of passengers whose pair on any flight has purpose code CIA or CIAO. RPHs go through a
     * set first, so a passenger on several such flights is named once. Names come out in
     * passenger-list order.
     */
    public static List<String> getCiaPassengerNames(AirCheckInResponse airCheckInResponse) {
        Set<String> ciaPassengersRphSet = new TreeSet<>();
        List<String> ciaPassengerNames = new ArrayList<>();
        for (PassengerFlightInfo passengerFlightInfo : airCheckInResponse.getAirCheckInInfo().getPassengerFlightInfos()) {
            if (passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.CIA || passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.CIAO) {
                ciaPassengersRphSet.add(passengerFlightInfo.getPassengerRPH());
            }
        }
        for (PassengerInfo passengerInfo : airCheckInResponse.getAirCheckInInfo().getPassengerInfos()) {
            if (ciaPassengersRphSet.contains(passengerInfo.getPassengerRPH())) {
                ciaPassengerNames.add(formatPassengerName(passengerInfo));
            }
        }
        return ciaPassengerNames;
    }
}
