/*
 * Converts a shopping Data response into a list of TripInfo, one per direction: the outbound entry
 * is always first, and an inbound entry follows whenever the inbound leg exists. Each Flight
 * becomes a JourneyInfo: its trips become segments with display times and day-offset labels, then
 * its price info becomes fare infos matched to those segments. After both directions are built,
 * each trip's journeys are sorted, by total duration when any journey has several segments and
 * otherwise by departure date. The pricePrefix field is the only instance state; set it with
 * setPricePrefix before convert so each fare carries it.
 */
package app.flight.mapping;

import android.content.res.Resources;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.utils.converters.Converter;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.shopping.model.fixed.BasisCode;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.fixed.Fare;
import com.ixtabex.shopping.model.fixed.Flight;
import com.ixtabex.shopping.model.fixed.FlightInfo;
import com.ixtabex.shopping.model.fixed.Leg;
import com.ixtabex.shopping.model.fixed.PriceInfo;
import com.ixtabex.shopping.model.fixed.Trip;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BookingTripMapper implements Converter<Data, List<TripInfo>> {

    private String pricePrefix;

    /**
     * Adds a duration string such as "1h30" to a duration held as hours.minutes.
     * On malformed input the first duration is returned unchanged.
     */
    private static double addDurations(final double firstInput, String secondInput) {
        // Durations are encoded as hours.minutes with two minute digits, e.g. 1.45 for 1h45.
        // Adding "2h30" gives 1+2 hours and 45+30 = 75 minutes, which normalises to 4.15.
        double d1 = firstInput;
        if (secondInput == null || secondInput.isEmpty()) {
            return d1;
        }
        // Any parse failure is swallowed and the running total returned as is; e.g. "2h" cleans to
        // "2." which has no minutes part, so indexing [1] throws and the input is ignored.
        try {
            if (secondInput.contains("h")) {
                secondInput = secondInput.replace("h", ".");
            }
            // Strips letters such as a trailing "m", leaving digits and the dot that replaced "h".
            secondInput = secondInput.replaceAll("[^0-9.]", "");

            if (secondInput.split("\\.")[1].length() == 1) {
                secondInput = secondInput.split("\\.")[0] + ".0" + secondInput.split("\\.")[1];
            }

            int hour = Integer.parseInt(secondInput.split("\\.")[0]);
            int minutess = Integer.parseInt(secondInput.split("\\.")[1]);

            int firstHour = Integer.parseInt(String.valueOf(d1).split("\\.")[0]);
            // Root-locale symbols guarantee a '.' separator whatever the device locale, and the
            // "#.00" pattern always yields two minute digits, so 1.5 reads as 50 minutes.
            int firstMinute = Integer.parseInt(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(d1).split("\\.")[1]);

            int hours = firstHour + hour;
            int minutes = firstMinute + minutess;

            while (minutes >= 60) {
                minutes = minutes - 60;
                hours++;
            }
            // Padding keeps minutes two digits wide; 4h05 must become 4.05, since 4.5 would read
            // back as 50 minutes.
            String stringForm = minutes < 10 ? "0" + minutes : minutes + "";
            String result = hours + "." + stringForm;

            d1 = Double.parseDouble(result);
        } catch (Exception ignored) {
        }
        return d1;
    }

    /**
     * Builds fare infos for one journey, keeping only fares with a seat count and a known type;
     * journeyInfo must already hold its segments, because basis codes are matched against them.
     */
    private static List<FlightFareInfo> buildFareInfos(PriceInfo priceInfo, String tripCurrency, String flightFareInfosPriceCurrency, final JourneyInfo journeyInfo) {
        List<FlightFareInfo> fareList = new ArrayList<>();
        if (priceInfo != null && priceInfo.getFares() != null) {
            for (Fare fare : priceInfo.getFares()) {
                if (fare.getSeats() != null &&
                        fare.getType() != null && fare.getType() != Fare.TypeEnum.unknown) {
                    FlightFareInfo info = new FlightFareInfo();
                    // The info is added before it is filled; the list holds the same object, so
                    // the later setters still apply.
                    fareList.add(info);
                    BigDecimal priceDecimal = fare.getPrice();
                    BigDecimal fullPriceDecimal = fare.getFullPrice();
                    // A missing price or full price is formatted as zero rather than left empty.
                    double priceDouble = priceDecimal != null ? priceDecimal.doubleValue() : 0;
                    double fullPriceDouble = fullPriceDecimal != null ? fullPriceDecimal.doubleValue() : 0;
                    String price = PriceUtils.formatDoubleTwoDecimals(priceDouble);
                    String fullPrice = PriceUtils.formatDoubleTwoDecimals(fullPriceDouble);

                    info.setPrice(price);
                    info.setSeatCount(fare.getSeats());
                    // Maps by ordinal, so Fare.TypeEnum and FareTypeEnum must declare their
                    // constants in the same order.
                    info.setFareType(FareTypeEnum.values()[fare.getType().ordinal()]);
                    info.setId(fare.getId());
                    info.setPricePrefix(flightFareInfosPriceCurrency);
                    info.setSelected(fare.isSelected());
                    info.setFullPrice(fullPrice);
                    if (fare.getDiscount() != null) {
                        info.setDiscount(fare.getDiscount());
                    }
                    info.setCurrency(PriceUtils.resolveCurrencySymbol(tripCurrency));

                    final List<String> fareBasisCodes = new ArrayList<>();
                    // The list is attached before it is filled, so codes added below appear on the
                    // info.
                    info.setFareBasisCodes(fareBasisCodes);
                    if (fare.getBasisCodes() != null) {
                        // A basis code is kept when its flight number contains the segment's
                        // number; codes come out in segment order, and a code matching two
                        // segments is added twice.
                        for (final SegmentInfo segmentInfo: journeyInfo.getSegments()) {
                            for (BasisCode basisCode : fare.getBasisCodes()) {
                                if (basisCode.getFlightNumber().contains(segmentInfo.getFlightNumber())) {
                                    fareBasisCodes.add(basisCode.getBasisCode());
                                }
                            }
                        }
                    }
                    // If several fares are flagged selected, the last one processed wins.
                    if (fare.isSelected()) {
                        journeyInfo.setPreviouslySelectedFare(info);
                    }
                }
            }
        }
        return fareList;
    }

    private static JourneyInfo buildJourney(Flight flight, final String tripCurrency, String priceCurrency) {
        JourneyInfo journeyInfo = new JourneyInfo();
        journeyInfo.setSegments(new ArrayList<>());

        // prevTrip is set only on the first pass, so it stays the first trip, and every segment's
        // day label counts from the journey's first departure.
        Trip prevTrip = null;
        for (Trip trip : flight.getTrips()) {
            if (prevTrip == null) {
                journeyInfo.setDepartDate(DateUtils.parseIsoDateTime(trip.getDeparture().getDate()));
                prevTrip = trip;
            }
            // Overwritten on each trip, so the journey ends with the last trip's arrival date.
            journeyInfo.setArrivalDate(DateUtils.parseIsoDateTime(trip.getArrival().getDate()));
            SegmentInfo segmentInfo = buildSegment(prevTrip, trip);
            FlightInfo flightInfo = trip.getInfo();
            if (flightInfo != null) {
                segmentInfo.setFlightCode(flightInfo.getCarrierAirlineCode());
            }
            journeyInfo.getSegments().add(segmentInfo);
        }

        // Fares are built last because basis-code matching reads the segments added above.
        journeyInfo.setFareInfoList(buildFareInfos(flight.getPriceInfo(), tripCurrency, priceCurrency, journeyInfo));
        return journeyInfo;
    }

    private static List<JourneyInfo> buildJourneys(List<Flight> flights, String tripCurrency, String priceCurrency, boolean isLongHaul, String flowType, final boolean isFlown) {
        final List<JourneyInfo> journeyInfos = new ArrayList<>();
        // A leg without flights yields an empty list rather than null.
        if (flights == null) {
            return journeyInfos;
        }
        for (Flight flight : flights) {
            final JourneyInfo journeyInfo = buildJourney(flight, tripCurrency, priceCurrency);
            journeyInfo.setLonghaul(isLongHaul);
            journeyInfos.add(journeyInfo);
            journeyInfo.setFlowType(flowType);
            journeyInfo.setFlown(isFlown);
        }
        return journeyInfos;
    }

    private static SegmentInfo buildSegment(final Trip initialTrip, final Trip trip) {
        SegmentInfo info = new SegmentInfo();

        // The offsets come from dateDifferenceLabel and are null unless the date falls on a later
        // day than the first departure, e.g. an arrival one day after it gets a label for 1.
        info.setDepartDateDiff(dateDifferenceLabel(initialTrip.getDeparture().getDate(), trip.getDeparture().getDate()));
        info.setDepartTime(formatTime(trip.getDeparture().getDate()));
        info.setDepartDate(formatDate(trip.getDeparture().getDate()));
        final FlightInfo flightInfo = trip.getInfo();
        if (flightInfo != null) {
            info.setFlightNumber(flightInfo.getNumber());
            info.setFlightCode(flightInfo.getCarrierAirlineCode());
            info.setFlightAirline(flightInfo.getOperatingAirlineName());
        }
        info.setArrivalDateDiff(dateDifferenceLabel(initialTrip.getDeparture().getDate(), trip.getArrival().getDate()));
        info.setArrivalTime(formatTime(trip.getArrival().getDate()));
        info.setArrivalDate(formatDate(trip.getArrival().getDate()));
        info.setDurationTime(trip.getDuration());
        info.setFromCode(trip.getDeparture().getAirportCode());
        info.setToCode(trip.getArrival().getAirportCode());
        info.setStopoverTime(trip.getStopoverDuration());
        if (flightInfo != null) {
            info.setAirlineName(flightInfo.getOperatingAirlineName());
            info.setOperatingAirlineCode(flightInfo.getOperatingAirlineCode());
            info.setCarrierAirlineCode(flightInfo.getCarrierAirlineCode());
            info.setIxtabexUK(flightInfo.isIxtabexUK());
        }

        return info;
    }

    /**
     * Formats a trip date string for display as a date.
     */
    private static String formatDate(String stringDate) {
        Date date;
        try {
            date = DateUtils.getFormats().getServerDateTimeFormat().parse(stringDate);
        } catch (ParseException e) {
            LogUtils2.logException(e);
            return null;
        }
        return DateUtils.getFormats().getDisplayDateFormat().format(date);
    }

    /**
     * Parses both server date strings and asks DateUtils.dayDifference for the gap; only a
     * positive count produces the plural label, given an empty string and the count. Zero,
     * negative or unparsable input returns null, and a parse error is logged.
     */
    private static String dateDifferenceLabel(String initialDate, String flightDate) {
        try {
            int diff = DateUtils.dayDifference(DateUtils.getFormats().getServerDateTimeFormat().parse(initialDate), DateUtils.getFormats().getServerDateTimeFormat().parse(flightDate).getTime());
            if (diff > 0) {
                Resources resources = IxtaBexApplication.getAppContext().getResources();
                return resources.getQuantityString(R.plurals.search_flight_code_pattern, diff, "", diff);
            }
        } catch (ParseException e) {
            LogUtils2.logException(e);
        }
        return null;
    }

    /**
     * Returns the display time, or null after logging if the server string cannot be parsed.
     */
    private static String formatTime(String dateStr) {
        try {
            Date date = DateUtils.getFormats().getServerDateTimeFormat().parse(dateStr);
            return DateUtils.getFormats().getDisplayTimeFormat().format(date);
        } catch (ParseException e) {
            LogUtils2.logException(e);
        }
        return null;
    }

    /**
     * Sums flight and stopover durations over all segments with addDurations. Comparing the
     * hours.minutes doubles orders correctly because minutes always stay below 60 with two digits,
     * e.g. 2.05 < 2.50.
     */
    private static int compareDuration(JourneyInfo journey1, JourneyInfo journey2) {
        Double duration1 = 0.;
        for (SegmentInfo segmentInfo : journey1.getSegments()) {
            duration1 = addDurations(duration1, segmentInfo.getDurationTime());
            duration1 = addDurations(duration1, segmentInfo.getStopoverTime());
        }
        Double duration2 = 0.;
        for (SegmentInfo segmentInfo : journey2.getSegments()) {
            duration2 = addDurations(duration2, segmentInfo.getDurationTime());
            duration2 = addDurations(duration2, segmentInfo.getStopoverTime());
        }
        return duration1.compareTo(duration2);
    }

    private static int compareDepartDate(JourneyInfo journey1, JourneyInfo journey2) {
        return journey1.getDepartDate().compareTo(journey2.getDepartDate());
    }

    /**
     * One multi-segment journey switches the whole trip's list to duration order; otherwise
     * journeys are ordered by departure date. Sorting is in place on each trip's list.
     */
    private static void sortJourneys(List<TripInfo> tripInfoList) {
        for (TripInfo t : tripInfoList) {
            boolean flightEndsInDifCode = false;
            for (JourneyInfo j : t.getFlightList()) {
                if (j.getSegments().size() > 1) {
                    flightEndsInDifCode = true;
                    break;
                }
            }
            if (flightEndsInDifCode) {
                Collections.sort(t.getFlightList(), (j1, j2) -> compareDuration(j1, j2));
            } else {
                Collections.sort(t.getFlightList(), (j1, j2) -> compareDepartDate(j1, j2));
            }
        }
    }

    /**
     * Returns null for null input. The entry at index 0 is always the outbound trip, empty if the
     * leg, its flights, the attributes or the long-haul flag are missing.
     */
    @Override
    public List<TripInfo> convert(Data source) {
        if (source == null) {
            return null;
        }
        Leg out = source.getJourney().getOutbound();
        Leg ret = source.getJourney().getInbound();
        List<TripInfo> tripInfoList = new ArrayList<>();

        TripInfo tripInfo = new TripInfo();
        if (out != null && out.getFlights() != null && source.getAttributes() != null &&
                out.getIsLongHaul() != null) {
            tripInfo.setFlightList(buildJourneys(out.getFlights(), source.getAttributes().getCurrency(), pricePrefix, out.getIsLongHaul(), source.getAttributes().getFlowType(), out.isFlightFlown()));
        } else {
            tripInfo.setFlightList(new ArrayList<>());
        }
        tripInfoList.add(tripInfo);

        // An inbound leg with flights gives a second, populated entry; an inbound leg without
        // usable flights gives an empty second entry; no inbound leg leaves a single entry.
        if (ret != null && ret.getFlights() != null && source.getAttributes() != null && !ret.getFlights().isEmpty()
                && ret.getIsLongHaul() != null) {
            TripInfo tripInfoOneWay = new TripInfo();
            tripInfoOneWay.setFlightList(buildJourneys(ret.getFlights(), source.getAttributes().getCurrency(), pricePrefix, ret.getIsLongHaul(), source.getAttributes().getFlowType(), ret.isFlightFlown()));
            tripInfoList.add(tripInfoOneWay);
        } else if (ret != null) {
            TripInfo tripInfoOneWay = new TripInfo();
            tripInfoOneWay.setFlightList(new ArrayList<>());
            tripInfoList.add(tripInfoOneWay);
        }

        // Sorting runs only after both directions are built, so each list is ordered exactly once.
        sortJourneys(tripInfoList);

        return tripInfoList;
    }

    /**
     * Used by later convert calls as each fare's price prefix; it stays null if never set.
     */
    public void setPricePrefix(String pricePrefix) {
        this.pricePrefix = pricePrefix;
    }
}
