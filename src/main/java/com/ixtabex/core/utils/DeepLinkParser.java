/*
 * Turns the parameters after "#/" in a flight-search deep link into a Bundle for the search
 * screen. Each known key is checked as it is read. One invalid value returns null at once, and
 * each valid required value adds to a counter. After the loop, derived flags are added, the
 * passenger counts are checked as a group, and the bundle is returned only when the counter
 * reaches the one-way or return minimum. Otherwise the result is null.
 */
package com.ixtabex.core.utils;

import android.net.Uri;
import android.os.Bundle;

import com.ixtabex.boardpass.view.AirportLabels;
import com.ixtabex.search.model.fixed.PassengerNumbers;

public class DeepLinkParser {
    /**
     * The seven one-way parameters are sourceAirportCode_0, destinationAirportCode_0,
     * departureDate_0, fareType, fareCategory, promoCode and groupBooking. A return trip also
     * needs sourceAirportCode_1, destinationAirportCode_1 and departureDate_1, which makes ten.
     */
    private static final int ONEWAY_REQUIRED_PARAM_COUNT = 7;
    private static final int RETURN_REQUIRED_PARAM_COUNT = 10;
    public static final String REVOLUT = "revolut";
    public static final String X_DORVOTIA = "x-dorvotia";
    public static final String VERIFY = "verify";
    public static final String EMAIL = "email";
    public static final String TOKEN = "token";
    public static final String REVOLUT_DEEP_LINK = "ixtabex://revolut";

    private DeepLinkParser() {
    }

    private static boolean isValidAirport(String code) {
        return AirportLabels.getAirportName(CountryUtils.Companion, code) != null;
    }

    /**
     * Passes only when the return-leg code equals the given outbound code. If that outbound key
     * has not been read yet, the code passed in is null and equals returns false, so the return
     * keys have to come after the outbound ones in the link.
     */
    private static boolean isValidReturnAirport(String code, String departureOrDestinationCode) {
        return code.equals(departureOrDestinationCode) && AirportLabels.getAirportName(CountryUtils.Companion, code) != null;
    }

    private static boolean isValidDate(String code) {
        return DateUtils.isWithinBookingWindow(code);
    }

    /**
     * Compares against upper-cased enum names, so only the exact values ECONOMY or BUSINESS pass.
     */
    private static boolean isValidFareCategory(String code) {
        return code.equals(CabinClass2.Economy.name().toUpperCase()) || code.equals(CabinClass2.Business.name().toUpperCase());
    }

    /**
     * Only the exact enum names RETURN or ONEWAY pass.
     */
    private static boolean isValidFareType(String code) {
        return code.equals(TripType2.RETURN.name()) || code.equals(TripType2.ONEWAY.name());
    }

    /**
     * Only the literal value false passes, so any link marked as a group booking is rejected.
     */
    private static boolean isNotGroupBooking(String code) {
        return code.equals("false");
    }

    /**
     * Adults and young adults may each be 0 to 6, children 0 to 5 and infants 0 to 3. There must
     * be at most 6 people in all, at least one adult or young adult, and no more infants than
     * those two together. For example, 2 adults, 3 children and 2 infants fail because the total
     * is 7.
     */
    private static boolean isValidPassengerNumbers(PassengerNumbers passengerNumbers) {
        int numAdults = passengerNumbers.getNumAdults();
        int numYoungAdults = passengerNumbers.getNumYoungAdults();
        int numChildren = passengerNumbers.getNumChildren();
        int numInfants = passengerNumbers.getNumInfants();
        int totalAdults = numAdults + numYoungAdults;
        return numAdults >= 0 && numAdults <= 6 && numYoungAdults >= 0 && numYoungAdults <= 6 && numChildren >= 0 && numChildren <= 5 && numInfants >= 0 && numInfants <= 3 && (totalAdults + numInfants) + numChildren <= 6 && totalAdults >= 1 && numInfants <= totalAdults;
    }

    /**
     * Only an empty value passes, so a link carrying any promo code is rejected.
     */
    private static boolean isEmptyPromoCode(String code) {
        return code.isEmpty();
    }

    public static boolean isReturnFareType(String type) {
        return type.equals(TripType2.RETURN.name());
    }

    /**
     * Reads the search parameters after "#/" of a deep link into a bundle.
     * Returns null when a parameter is invalid or too few required parameters are present.
     */
    public static Bundle parseDeepLink(Uri uri) {
        String parsedUri;
        try {
            // When "#/" is absent, indexOf gives -1 and substring starts at 1. A null or empty URI
            // string throws here, and the catch logs it and returns null.
            parsedUri = uri.toString().substring(uri.toString().indexOf("#/") + 2);
        } catch (Exception e) {
            LogUtils2.logError(String.format("parseDeepLink() called with: uri = [%s], exception message = [%s]", uri, e.getMessage()));
            return null;
        }
        Bundle bundle = new Bundle();
        int countParams = 0;
        String departureCode = null;
        String destinationCode = null;
        String departureDate = null;
        String fareType = null;
        String fareCategory = null;
        int adults = 0;
        int yadults = 0;
        int children = 0;
        int infants = 0;
        String promoCode = null;
        String groupBooking = null;
        // The flight codes start empty rather than null, so the isEmpty checks after the loop work
        // when the keys are absent.
        String flightCodeFrom = "";
        String sourceCode1 = null;
        String destinationCode1 = null;
        String departureDate1 = null;
        String flightCodeTo = "";
        String[] params = parsedUri.split("&");
        boolean isReturn = false;
        for (String param : params) {
            // The key keeps its "=", so checks such as contains("fareType=") match. A parameter
            // without "=" gives an empty key and the whole text as its value, so it matches no
            // branch.
            String key = param.substring(0, param.indexOf("=") + 1);
            String value = param.substring(param.indexOf("=") + 1);
            // Anything after a further "#" is dropped from the value.
            if (value.contains("#")) {
                value = value.split("#")[0];
            }
            // Each key is used only while its variable is still null, or still 0 for the counts,
            // so later repeats fall through and are ignored. flightCode_0 and flightCode_1 have no
            // such check, so their last value wins. A count that was 0 can also be replaced by a
            // repeat.
            if (key.contains("sourceAirportCode_0=") && departureCode == null) {
                String airportName = AirportLabels.getAirportName(CountryUtils.Companion, value);
                if (!isValidAirport(value)) {
                    return null;
                }
                countParams++;
                bundle.putString("departureCode", value);
                bundle.putString("departureName", CountryUtils.Companion.loadInstance().getAirportMeanings().get(value));
                departureCode = value;
            } else if (key.contains("destinationAirportCode_0=") && destinationCode == null) {
                if (!isValidAirport(value)) {
                    return null;
                }
                countParams++;
                String airportName = AirportLabels.getAirportName(CountryUtils.Companion, value);
                bundle.putString("destinationCode", value);
                bundle.putString("destinationName", CountryUtils.Companion.loadInstance().getAirportMeanings().get(value));
                destinationCode = value;
            } else if (key.contains("departureDate_0=") && departureDate == null) {
                if (!isValidDate(value)) {
                    return null;
                }
                bundle.putString("dateFrom", value);
                countParams++;
                departureDate = value;
            } else if (key.contains("fareType=") && fareType == null) {
                if (!isValidFareType(value)) {
                    return null;
                }
                bundle.putString("selectedFareType", value);
                // isReturn decides which minimum applies and whether the return-leg parameters add
                // to the counter.
                isReturn = isReturnFareType(value);
                countParams++;
                fareType = value;
            } else if (key.contains("fareCategory=") && fareCategory == null) {
                if (!isValidFareCategory(value)) {
                    return null;
                }
                bundle.putString("fareCategory", value);
                countParams++;
                fareCategory = value;
            } else if (key.contains("numAdults=") && adults == 0) {
                // Passenger counts never add to countParams; they are checked together after the
                // loop.
                adults = parseIntOrNegative(value);
            } else if (key.contains("numYoungAdults=") && yadults == 0) {
                yadults = parseIntOrNegative(value);
            } else if (key.contains("numChildren=") && children == 0) {
                children = parseIntOrNegative(value);
            } else if (key.contains("numInfants=") && infants == 0) {
                infants = parseIntOrNegative(value);
            } else if (key.contains("promoCode=") && promoCode == null) {
                if (!isEmptyPromoCode(value)) {
                    return null;
                }
                countParams++;
                promoCode = value;
            } else if (key.contains("groupBooking=") && groupBooking == null) {
                if (!isNotGroupBooking(value)) {
                    return null;
                }
                countParams++;
                groupBooking = value;
            } else if (key.contains("flightCode_0=")) {
                bundle.putString("flightCodeFrom", value);
                flightCodeFrom = value;
            } else if (key.contains("sourceAirportCode_1=") && sourceCode1 == null) {
                if (!isValidReturnAirport(value, destinationCode)) {
                    return null;
                }
                sourceCode1 = value;
            } else if (key.contains("destinationAirportCode_1=") && destinationCode1 == null) {
                if (!isValidReturnAirport(value, departureCode)) {
                    return null;
                }
                destinationCode1 = value;
            } else if (key.contains("departureDate_1=") && departureDate1 == null) {
                // Validated like departureDate_0, but counted only after the loop, and only for a
                // return trip.
                if (!DateUtils.isWithinBookingWindow(value)) {
                    return null;
                }
                bundle.putString("returnSelect", value);
                departureDate1 = value;
            } else if (key.contains("flightCode_1=")) {
                bundle.putString("flightCodeReturn", value);
                flightCodeTo = value;
            }
        }
        // For a one-way link the return-leg keys are still validated, but they never help reach
        // the minimum. A return link with all seven outbound-side values and all three return ones
        // reaches 10.
        if (isReturn) {
            int countParams2 = sourceCode1 != null ? countParams + 1 : countParams;
            if (departureDate1 != null) {
                countParams2++;
            }
            if (destinationCode1 != null) {
                countParams2++;
            }
            countParams = countParams2;
        }
        boolean flightFlown = false;
        try {
            // True when the departure date is not today or when the two dates fall in different
            // day ranges. An IllegalArgumentException from DateUtils is logged and leaves it
            // false.
            flightFlown = DateUtils.isNotToday(departureDate) || DateUtils.isDifferentDayRange(departureDate, departureDate1);
        } catch (IllegalArgumentException e) {
            LogUtils2.logException(e);
        }
        // Codes count as present when flightCode_0 is non-empty and, for a return trip only,
        // flightCode_1 is non-empty too.
        boolean hasFlightCodes = !flightCodeFrom.isEmpty() && (!isReturn || !flightCodeTo.isEmpty());
        bundle.putBoolean("flightCodeEmpty", !hasFlightCodes);
        bundle.putBoolean("isOneWay", !isReturn);
        bundle.putBoolean("flightFlown", flightFlown);
        PassengerNumbers passengerNumber = new PassengerNumbers(adults, yadults, children, infants);
        // Runs whatever the count. A link without numAdults keeps 0 adults and fails the
        // at-least-one-adult rule unless numYoungAdults is given.
        if (!isValidPassengerNumbers(passengerNumber)) {
            return null;
        }
        // Only a link that reaches the minimum gets the passenger data and the deep-link flags.
        // Otherwise the bundle built so far is dropped and null is returned.
        if ((isReturn && countParams >= RETURN_REQUIRED_PARAM_COUNT) || (!isReturn && countParams >= ONEWAY_REQUIRED_PARAM_COUNT)) {
            bundle.putParcelable("passengerNumber", passengerNumber);
            bundle.putInt("countAdults", adults);
            bundle.putInt("countYoungAdults", yadults);
            bundle.putInt("countChildren", children);
            bundle.putInt("countInfants", infants);
            bundle.putBoolean("isDeepLink", true);
            bundle.putBoolean("deepLinkStatus", true);
            return bundle;
        }
        return null;
    }

    /**
     * -1 is below every allowed range in isValidPassengerNumbers, so an unparseable count always
     * rejects the link.
     */
    private static int parseIntOrNegative(String valueFromUri) {
        try {
            return Integer.parseInt(valueFromUri);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
