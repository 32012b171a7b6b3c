/*
 * Builds the whole check-in event inside the constructor, writing straight into the inherited
 * params map rather than overriding addParams as most events here do. Booking values come from
 * BookFlight, customer and loyalty data from account storage, and city, country and region names
 * from CountryUtils lookup tables. The trip type decides whether second-leg (L2) pairs are added;
 * these reuse the same two airports in reverse order. Many private helpers fall back to an empty
 * string, which the constructor then uses to skip or replace a parameter.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CheckInAnalyticsEvent extends AnalyticsEvent {

    private static final String SEPARATOR = "-";
    private static final String EMPTY_VALUE = "";
    private static final String EMPTY_NAME = "";
    private static final String EMPTY_TYPE = "";
    private static final String NOT_LOGGED_IN = "Not Logged In";

    /**
     * bookFlight needs at least one air journey for get(0) below and a non-empty passenger list
     * for the trip-type division; total is unboxed for the value parameter.
     */
    public CheckInAnalyticsEvent(@NonNull String email, @NonNull BookFlight bookFlight, @Nullable String screenName, @NonNull Float total) {
        super(true);

        final String pnr = bookFlight.getPNR();
        final BookingFlow flow = BookingFlow.CHECKIN;
        // Only the first journey decides haul: LH when it is long-haul, otherwise SH.
        final AirJourney journey = bookFlight.getAirJourneys().get(0);
        final String haul = journey.isLonghaul() ? "LH" : "SH";
        final String currencyCode = PriceUtils.getCurrencyCode(bookFlight.getCurrencyCode());

        // transaction id
        params.put("transaction_id", new StringBuilder().append(pnr).append("|").append(System.currentTimeMillis()).toString());

        //Currency Code
        params.put("currency", currencyCode);

        //Tax
        params.put("tax", AnalyticsTracker.getTaxTotal(null));

        //Value
        params.put("value", total.doubleValue());

        // Legs
        params.put("countryPairL1", getCountryPair(bookFlight, false));
        // Outbound city pair puts the origin first, so names A and B give "A-B".
        params.put("cityPairL1", getCityPair(bookFlight.getSourceAirportCode(), bookFlight.getDestinationAirportCode(), false));
        params.put("regionPairL1", getRegionPair(bookFlight.getSourceAirportCode(), bookFlight.getDestinationAirportCode(), false));

        //Items
        params.put("items", AnalyticsTracker.buildPriorityAndEssentialItems(bookFlight, currencyCode, flow));

        //Passengers
        PassengerNumbers pn = bookFlight.getSelectedPassengerNumbers();
        // Counts are joined in the fixed order adults, young adults, children, infants, so 2
        // adults and 1 infant give "2-0-0-1".
        params.put("passengers", pn.getNumAdults() + SEPARATOR + pn.getNumYoungAdults() + SEPARATOR + pn.getNumChildren() + SEPARATOR + pn.getNumInfants());

        // Airport codes pair
        params.put("airportPairL1", bookFlight.getSourceAirportCode() + SEPARATOR + bookFlight.getDestinationAirportCode());

        // Fare type
        params.put("fareTypePair", getFareTypePair(bookFlight));

        // Checkin Date Time
        params.put("checkinDateTime", DateUtils.getFormats().getCheckInDateTimeFormat().format(new Date()));

        //Checkin type
        params.put("checkinType", AnalyticsParams.getCheckinType(bookFlight));

        //Flow
        params.put("flow", flow.getFlow());

        //Flight number
        params.put("flightNumber", bookFlight.getGTFlightCode());

        //Payment type
        params.put("paymentType", bookFlight.getPaymentType());

        // Haul value
        params.put("haul", haul);

        // Customer ID
        String customerID = getCustomerId();
        // getCustomerId maps a null ID to the empty string, so a signed-out user is reported as
        // Not Logged In rather than being omitted.
        if (!customerID.equals(EMPTY_VALUE)) {
            params.put("customerID", customerID);
        } else {
            params.put("customerID", NOT_LOGGED_IN);
        }

        // Trip length
        int tripLength = getTripLength(new Date(bookFlight.getDepartureDateTime()), new Date(bookFlight.getArrivalDateTime()));
        // Always written; getTripLength never returns 0.
        params.put("tripLength", tripLength);


        // FrequentFlyerMembership
        String ffm = getFrequentFlyerMembership();
        // Membership ID and, below, tier are left out rather than blanked when the loyalty lookup
        // yields nothing.
        if (!ffm.equals(EMPTY_VALUE)) {
            params.put("frequentFlyerMembership", ffm);
        }

        // AerclubTier
        String tier = getAerClubTier();
        if (!tier.equals(EMPTY_VALUE)) {
            params.put("aerClubTier", tier);
        }

        // Trip Type
        String tripType = getTripType(bookFlight.getCheckInStatuses(), bookFlight.getPassengers());
        // Only a RETURN trip gets L2 parameters. Each swaps the origin and destination of the same
        // booking, and the L2 departure time comes from the booking's arrival date time.
        if (tripType.equals("RETURN")) {

            // Countries L2
            params.put("countryPairL2", getCountryPair(bookFlight, true));

            // Cities L2
            params.put("cityPairL2", getCityPair(bookFlight.getSourceAirportCode(), bookFlight.getDestinationAirportCode(), true));

            // Regions L2
            params.put("regionPairL2", getRegionPair(bookFlight.getSourceAirportCode(), bookFlight.getDestinationAirportCode(), true));

            // Airport Codes L2
            params.put("airportPairL2", bookFlight.getDestinationAirportCode() + SEPARATOR + bookFlight.getSourceAirportCode());

            // Departure date time l2
            params.put("departureDateTimeL2", formatDate(new Date(bookFlight.getArrivalDateTime())));
        }
        // tripType is written for both outcomes, after any L2 parameters.
        params.put("tripType", tripType);

        //Departure Date and Time
        params.put("departureDateTime", formatDate(new Date(bookFlight.getDepartureDateTime())));

        //Booktoflylag
        params.put("bookToFlyLag", getBookToFlyLag(new Date(bookFlight.getDepartureDateTime())));
    }

    /**
     * Null in gives null out; otherwise uses the shared analytics date-time format from DateUtils.
     */
    @Nullable
    private static String formatDate(@Nullable Date date) {
        if (date != null) {
            return DateUtils.getFormats().getAnalyticsDateTimeFormat().format(date);
        }
        return null;
    }


    /**
     * Maps a fare check-in code to its reporting label. LOW and SAVER share a label, and the
     * long-haul flag matters only for those and FLEX; for example, FLEX on short haul gives
     * "Advantage Fare (flex)". Unknown codes, including the empty code from getFareTypeCode, give
     * an empty label. A null code throws, because a switch on a String dereferences it.
     */
    private String mapFareType(String fairType, Boolean isLongHaul) {
        switch (fairType) {
            case "LOW":
            case "SAVER":
                return isLongHaul.equals(true) ? "US Economy Fare (Smart)" : "Saver Fare (low)";
            case "FLEX":
                return isLongHaul.equals(true) ? "US Flex Economy Fare" : "Advantage Fare (flex)";
            case "BUSINESS FLEX":
                return "US Flex Business Fare";
            case "AER SPACE":
                return "Aerspace";
            case "BUSINESS":
                return "US Business Class Fare";
            case "PLUS":
                return "Plus Fare";
            default:
                return EMPTY_VALUE;
        }
    }


    /**
     * Null when no user is authorized or the customer has no AER_CLUB entry. Each call re-reads
     * account storage, and getAerClubTier calls it up to three times.
     */
    private static CustLoyalty getAerClubLoyalty() {
        if (AccountStorageUtils.isAuthorized()) {
            return AccountStorageUtils.getCustomer().getCustLoyalties().get(FrequentFlyerProgram.AER_CLUB);
        }
        return null;
    }



    /**
     * index must exist in the journey list. A journey without a fare type yields the empty code,
     * which mapFareType turns into an empty label.
     */
    private String getFareTypeCode(int index, BookFlight bookFlight) {
        if (bookFlight.getAirJourneys().get(index).getFareType() != null) {
            return bookFlight.getAirJourneys().get(index).getFareType().getCheckInCode();
        }
        return EMPTY_VALUE;
    }


    /**
     * Two or more journeys give "first-second" labels, and journeys beyond the second are ignored.
     * Both labels use the booking-level long-haul flag, not each journey's own.
     */
    private String getFareTypePair(BookFlight bookFlight) {
        if (bookFlight.getAirJourneys().size() > 1) {
            return mapFareType(getFareTypeCode(0, bookFlight), bookFlight.isLonghaul()) + SEPARATOR + mapFareType(getFareTypeCode(1, bookFlight), bookFlight.isLonghaul());
        } else {
            return mapFareType(getFareTypeCode(0, bookFlight), bookFlight.isLonghaul());
        }
    }


    /**
     * Integer division of check-in status entries by passengers: 4 entries for 2 passengers gives
     * 2, so RETURN; 3 for 2 gives 1, so ONEWAY. An empty passenger list throws
     * ArithmeticException.
     */
    private String getTripType(List<PassengerCheckInStatusMap> checkInStatuses, List<Passenger> passengers) {
        return (checkInStatuses.size() / passengers.size()) > 1 ? "RETURN" : "ONEWAY";
    }


    /**
     * Empty when there is no loyalty record or no level, which makes the constructor skip
     * aerClubTier; otherwise returns the level's enum name in title case.
     */
    private static String getAerClubTier() {
        if (getAerClubLoyalty() != null && getAerClubLoyalty().getLoyalLevel() != null) {
            return StringUtils.toTitleCase(getAerClubLoyalty().getLoyalLevel().name());
        }
        return EMPTY_TYPE;
    }

    /**
     * Days from now until departure via DateUtils.daysBetween; 0 for a null date.
     */
    private static int getBookToFlyLag(Date departureDate) {
        return (departureDate != null) ? DateUtils.daysBetween(new Date(), departureDate) : 0;
    }

    /**
     * Returns an empty string if either code is null or the airport-name table is null or empty. A
     * code missing from a non-empty table appears as the text "null" through string concatenation.
     * reverseOrderForInboundLeg swaps the two names for the return leg.
     */
    private static String getCityPair(String originCode, String destinationCode, boolean reverseOrderForInboundLeg) {
        Map<String, String> airports = CountryUtils.Companion.loadInstance().getAirportMeanings();
        if (destinationCode != null && originCode != null) {
            if (airports != null && !airports.isEmpty()) {

                return reverseOrderForInboundLeg ? airports.get(destinationCode) + SEPARATOR + airports.get(originCode) : airports.get(originCode) + SEPARATOR + airports.get(destinationCode);
            }
        }
        return EMPTY_VALUE;
    }

    /**
     * Maps each airport to a country code, then to a country name. Suffix 0 holds the destination
     * and 1 the source, so the default order is source-destination and the reversed order is
     * destination-source. A missing lookup is concatenated as "null".
     */
    private static String getCountryPair(BookFlight bookFlight, boolean reverseOrderForInboundLeg) {
        Map<String, String> countryCodes = CountryUtils.Companion.loadInstance().getAirportCountryCodes();
        Map<String, String> countryMeanings = CountryUtils.Companion.loadInstance().getCountryMeanings();

        if (bookFlight.getDestinationAirportCode() == null || bookFlight.getSourceAirportCode() == null) {
            return EMPTY_VALUE;
        }

        if (countryCodes == null || countryCodes.isEmpty()) {
            return EMPTY_VALUE;
        }

        if (countryMeanings == null || countryMeanings.isEmpty()) {
            return EMPTY_VALUE;
        }

        String countryPairShortCode0 = countryCodes.get(bookFlight.getDestinationAirportCode());
        String countryPairShortCode1 = countryCodes.get(bookFlight.getSourceAirportCode());

        String countryName0 = countryMeanings.get(countryPairShortCode0);
        String countryName1 = countryMeanings.get(countryPairShortCode1);

        return reverseOrderForInboundLeg ? countryName0 + SEPARATOR + countryName1 : countryName1 + SEPARATOR + countryName0;
    }

    /**
     * Empty string when no customer ID is stored.
     */
    private static String getCustomerId() {
        return AccountStorageUtils.getCustomerId() != null ? AccountStorageUtils.getCustomerId() : EMPTY_NAME;
    }

    /**
     * Empty string when there is no AER_CLUB loyalty record; otherwise its membership ID.
     */
    private static String getFrequentFlyerMembership() {
        return getAerClubLoyalty() != null ? getAerClubLoyalty().getMembershipID() : EMPTY_VALUE;
    }

    /**
     * Looks up airport, then country, then region; null when the airport has no country code.
     */
    private static String getRegionCode(String airportCode) {
        CountryUtils countryUtils = CountryUtils.Companion.loadInstance();
        String countryCode = countryUtils.getAirportCountryCodes().get(airportCode);

        return countryCode != null ? countryUtils.getCountryRegions().get(countryCode) : null;
    }

    /**
     * Returns empty only when both codes are null. Otherwise each side goes through getRegionCode,
     * and a null region is concatenated as the text "null".
     */
    private static String getRegionPair(String originCode, String destinationCode, boolean reverseOrderForInboundLeg) {
        if (destinationCode == null && originCode == null) {
            return EMPTY_VALUE;
        }

        return reverseOrderForInboundLeg ? getRegionCode(destinationCode) + SEPARATOR + getRegionCode(originCode) : getRegionCode(originCode) + SEPARATOR + getRegionCode(destinationCode);
    }


    /**
     * Subtracts DateUtils.daysUntil for departure from that for arrival, so 5 minus 3 gives 2. A
     * zero result, as for a same-day trip, and missing dates both give 1, so the value is never 0.
     */
    private static int getTripLength(Date departureDate, Date arrivalDate) {
        int tripLength = (arrivalDate != null && departureDate != null) ? DateUtils.daysUntil(arrivalDate) - DateUtils.daysUntil(departureDate) : 1;

        return tripLength != 0 ? tripLength : 1;
    }
}
