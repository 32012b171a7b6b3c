/*
 * Turns airline check-in responses and booking data into per-flight and per-journey check-in
 * statuses, and also provides seat checks, extra prices and document lists for the check-in flow.
 * A flight's status is read from its departure information with CheckInStatus.find. It is then
 * adjusted for DCI/RCI special purpose codes, for infants on RES-controlled flights and for mobile
 * boarding restrictions. Statuses are combined by enum declaration order: maxStatus within a
 * journey, minStatus across legs. Several helpers read BookFlight's selected passengers, so their
 * results follow that selection. fillPassengerCheckInMap fills the collections passed to it, and
 * updateSeatPlaceTypes writes place types onto passengers' Seat objects.
 */
package com.ixtabex.checkin.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.FeatureToggles;
import com.ixtabex.boardpass.utils.BoardingPassMapper;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.checkin.view.CheckInListTripsFragment;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.TravelExtrasUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirCheckInInfo;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.CDCOtherInfo;
import com.ixtabex.network.model.FlightInfo;
import com.ixtabex.network.model.FlightSegment;
import com.ixtabex.network.model.OriginDestinationOption;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PaymentCard;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.ReservationFull;
import com.ixtabex.network.model.TpaExtensions;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.airplane.CabinClass;
import com.ixtabex.network.model.airplane.RowInfo;
import com.ixtabex.network.model.airplane.SeatInfo;
import com.ixtabex.network.model.airplane.SeatMapDetail;
import com.ixtabex.network.model.airplane.SeatMapResponse;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.SportTypeEnum;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds no fields and every member is static, so results depend only on the arguments and, in
 * isMultiCityRestricted, on the feature toggles from ConfigsProvider.
 */
public class CheckInUtils {

    /**
     * Picks the seat map for a segment by matching both departure and arrival airport codes
     * case-insensitively. The first matching response wins, so a route listed twice resolves to
     * the earlier entry. When nothing matches, a new empty list is returned rather than null, and
     * hasNoSeatRows reports that list as having no rows.
     */
    public static List<SeatMapDetail> getSeatMapDetails(Airsegment segment, List<SeatMapResponse> seatMapResponses) {
        for (SeatMapResponse seatMapResponse : seatMapResponses) {
            FlightSegment flightSegment = seatMapResponse.getFlightSegmentInfo();
            if (segment.getSourceAirportCode().equalsIgnoreCase(flightSegment.getDepartureAirport().getLocationCode())
                    && segment.getDestinationAirportCode().equalsIgnoreCase(flightSegment.getArrivalAirport().getLocationCode())) {
                return seatMapResponse.getSeatMapDetails();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Returns whichever status is declared later in CheckInStatus by comparing ordinals, so the
     * declaration order of that enum defines the ranking here. A null argument counts as absent:
     * maxStatus(null, X) is X, and two nulls give null. buildJourneyStatusMap passes this method
     * to Map.merge to fold flight statuses into one per journey.
     */
    public static CheckInStatus maxStatus(CheckInStatus a, CheckInStatus b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        }
        return CheckInStatus.values()[Math.max(a.ordinal(), b.ordinal())];
    }

    /**
     * Derives one status for a reservation, plus the earliest check-in start time among flights
     * whose status is AVAILABLE_LATER. Each FlightInfo gets a status that becomes CHECKED_IN when
     * it is OPEN and only DCI/RCI codes exist for the flight. It becomes RES_WITH_INFANT when it
     * is OPEN, infants travel and the flight is RES-controlled. These statuses are lined up with
     * the first air reservation's segments, reduced per leg with maxStatus, then across the first
     * two legs with minStatus. The date stays null unless some flight is AVAILABLE_LATER and has
     * matching extension info.
     */
    public static Pair2<CheckInStatus, Date> computeCheckInStatus(boolean isContainsInfant, AirCheckInResponse airCheckInResponse,
                                                                  ReservationFull reservation) {
        AirCheckInRequest airCheckInInfo = airCheckInResponse.getAirCheckInInfo();
        Date date = null;
        List<CheckInListTripsFragment.PnrStatus> pnrStatuses = new LinkedList<>();
        // Without check-in info no flight statuses are collected, so every segment later resolves
        // to UNKNOWN through getStatusForSegment.
        if (airCheckInInfo != null) {
            for (int i = 0; i < airCheckInInfo.getFlightInfos().size(); i++) {
                FlightInfo flightInfo = airCheckInInfo.getFlightInfos().get(i);
                //Current flight status
                CheckInStatus currentFlightCheckInStatus = CheckInStatus.find(flightInfo.getDepartureInformation().getOtherCheckInInformation());
                // The special purpose code check runs before the infant check. A flight promoted
                // to CHECKED_IN here is no longer OPEN, so it cannot become RES_WITH_INFANT below.
                if (currentFlightCheckInStatus == CheckInStatus.OPEN
                        && hasOnlySpecialPurposeCodes(airCheckInInfo.getPassengerFlightInfos(), flightInfo.getRph())) {
                    currentFlightCheckInStatus = CheckInStatus.CHECKED_IN;
                }
                // Keep the earliest check-in start time of flights available later
                TpaExtensions tpaExtensions = airCheckInResponse.getTpaExtensions();
                // Only flights available later contribute to the date, and every
                // AdditionalCheckInInfo carrying this flight's RPH is considered.
                if (currentFlightCheckInStatus == CheckInStatus.AVAILABLE_LATER && tpaExtensions != null) {
                    for (AdditionalCheckInInfo checkInInfo : tpaExtensions.getAdditionalCheckInInfos()) {
                        if (checkInInfo.getFlightRPH().equals(flightInfo.getRph())) {
                            if (date == null)
                                date = DateUtils.parseIsoDateTime(checkInInfo.getStartCheckInDateTime());
                            // Keeps the smaller time. For starts parsed as 10:00 and then 08:00,
                            // 10:00 > 08:00 holds and the value is replaced, so the earliest
                            // opening across all such flights survives.
                            if (checkInInfo.getStartCheckInDateTime() != null && date.getTime() > DateUtils.parseIsoDateTime(checkInInfo.getStartCheckInDateTime()).getTime())
                                date = DateUtils.parseIsoDateTime(checkInInfo.getStartCheckInDateTime());
                        }
                    }
                }
                if (isContainsInfant && currentFlightCheckInStatus == CheckInStatus.OPEN
                        && isResControlled(flightInfo, airCheckInResponse)) {
                    currentFlightCheckInStatus = CheckInStatus.RES_WITH_INFANT;
                }
                // Statuses are keyed by flight RPH so that they are matched to itinerary segments
                // by RPH rather than by position in the response.
                pnrStatuses.add(new CheckInListTripsFragment.PnrStatus(flightInfo.getRph(), currentFlightCheckInStatus));
            }
        }
        // Each leg or trip
        List<OriginDestinationOption> originDestinationOption = reservation
                .getAirReservations().get(0)
                .getAirItinerary()
                .getOriginDestinationOptions()
                .getOriginDestinationOptions();
        // Produces one status per segment in itinerary order, flattening the legs. For legs of 2
        // and 1 segments the list has 3 entries: indices 0-1 for the first leg and index 2 for the
        // second.
        List<CheckInStatus> segmentStatuses = collectSegmentStatuses(pnrStatuses, originDestinationOption);
        // The first leg is reduced over its own segment count from index 0. The reservation must
        // have at least one air reservation and one option, because get(0) is called on both.
        CheckInStatus status1 = statusForRange(segmentStatuses, 0, originDestinationOption.get(0).getFlightSegments().size());
        CheckInStatus status2 = status1;
        // With two or more legs, the second leg starts right after the first leg's segments; for
        // legs of 2 and 1 segments, status2 covers index 2 only. Legs beyond the second are not
        // examined. The trip takes the leg status declared earlier in CheckInStatus.
        if (originDestinationOption.size() > 1) {
            status2 = statusForRange(segmentStatuses, originDestinationOption.get(0).getFlightSegments().size(), originDestinationOption.get(1).getFlightSegments().size());
            status2 = minStatus(status1, status2);
        }
        // For a single-leg trip status2 equals status1, so the first element of the pair is the
        // combined status in both cases.
        return new Pair2<>(status2, date);
    }

    /**
     * Visits every flight segment of every option in order. The output size therefore equals the
     * total segment count, and its positions line up with the ranges that statusForRange is given.
     */
    protected static List<CheckInStatus> collectSegmentStatuses(List<CheckInListTripsFragment.PnrStatus> pnrStatuses, List<OriginDestinationOption> originDestinationOption) {
        List<CheckInStatus> segmentStatuses = new ArrayList<>();
        for (OriginDestinationOption option : originDestinationOption) {
            for (FlightSegment flightSegment : option.getFlightSegments()) {
                CheckInStatus status = getStatusForSegment(pnrStatuses, flightSegment.getRph());
                segmentStatuses.add(status);
            }
        }
        return segmentStatuses;
    }

    /**
     * Mirror of maxStatus: returns the status declared earlier in CheckInStatus, with a null
     * argument treated as absent.
     */
    public static CheckInStatus minStatus(CheckInStatus a, CheckInStatus b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        }
        return CheckInStatus.values()[Math.min(a.ordinal(), b.ordinal())];
    }

    /**
     * Any positive infant count switches on the RES_WITH_INFANT handling in buildJourneyStatusMap.
     */
    public static boolean hasInfants(BookFlight bookFlight) {
        return bookFlight.getCountPassengerByType(TypePassenger.INFANT) > 0;
    }

    /**
     * Folds count statuses from index start with maxStatus. The element at start is read even when
     * count is 0, so start must be a valid index. For statuses [A, B, C], start 1 and count 2
     * yield maxStatus(B, C).
     */
    public static CheckInStatus statusForRange(List<CheckInStatus> flightCheckInStatuses, int start, int count) {
        CheckInStatus status = flightCheckInStatuses.get(start);
        for (int i = start + 1; i < start + count; i++) {
            status = maxStatus(status, flightCheckInStatuses.get(i));
        }
        return status;
    }

    /**
     * Linear search returning the first PnrStatus whose RPH equals the segment's RPH. A segment
     * with no match, including a null segment RPH, gives UNKNOWN.
     */
    protected static CheckInStatus getStatusForSegment(List<CheckInListTripsFragment.PnrStatus> pnrStatuses, String segmentRph) {
        for (CheckInListTripsFragment.PnrStatus status : pnrStatuses) {
            if (status.rph.equals(segmentRph)) {
                return status.status;
            }
        }
        return CheckInStatus.UNKNOWN;
    }

    /**
     * A seat counts only if it exists and its place type is not AUTO_ASSIGN. The &= keeps
     * evaluating every segment without short-circuiting, and a journey with no segments yields
     * true.
     */
    protected static boolean allSeatsAssignedForJourney(AirJourney journey, Passenger passenger) {
        boolean seatsAssigned = true;
        for (Airsegment segment : journey.getAirsegments()) {
            seatsAssigned &= passenger.getSeat(segment) != null && passenger.getSeat(segment).getPlaceType() != PlaceType.AUTO_ASSIGN;
        }
        return seatsAssigned;
    }

    /**
     * Applies the same rule as allSeatsAssignedForJourney across passengers for one segment; an
     * empty passenger list yields true.
     */
    public static boolean allSeatsAssignedForSegment(Airsegment segment, List<Passenger> passengers) {
        boolean seatsAssigned = true;
        for (Passenger passenger : passengers) {
            seatsAssigned &= passenger.getSeat(segment) != null && passenger.getSeat(segment).getPlaceType() != PlaceType.AUTO_ASSIGN;
        }
        return seatsAssigned;
    }

    /**
     * Journeys are compared by reference with ==, so an equal but distinct AirJourney instance is
     * not matched. Returns true when no status map belongs to the journey.
     */
    public static boolean allSeatsAssignedForCheckIn(List<PassengerCheckInStatusMap> checkInStatuses, AirJourney journey) {
        for (PassengerCheckInStatusMap statusMap : checkInStatuses) {
            if (statusMap.getJourney() == journey
                    && !allSeatsAssignedForJourney(statusMap.getJourney(), statusMap.getPassenger())) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if a journey has a selected child or infant but no selected adult
     */
    public static boolean hasMinorsWithoutAdult(List<PassengerCheckInSelectMap> selectedList) {
        Set<AirJourney> adultJourneys = new HashSet<>();
        Set<AirJourney> minorJourneys = new HashSet<>();
        // Any type other than CHILD or INFANT counts as an adult, including a null type. Example:
        // journey A with only a child selected gives minors {A} and adults {}, so the result is
        // true. Adding an adult on A puts A in adults, and the result becomes false.
        for (PassengerCheckInSelectMap map : selectedList) {
            if (!TypePassenger.CHILD.equals(map.getPassenger().getType())
                    && !TypePassenger.INFANT.equals(map.getPassenger().getType())) {
                adultJourneys.add(map.getJourney());
                continue;
            }
            minorJourneys.add(map.getJourney());
        }
        return !adultJourneys.containsAll(minorJourneys);
    }

    /**
     * Walks bookFlight's check-in statuses in order, building the list of distinct journeys and a
     * state per passenger for which of the first and later journeys they check in for. Both
     * arguments are filled in place and may already hold entries from an earlier call. A journey's
     * index is fixed by its first appearance, so index 0 is the first journey seen, and
     * nextCheckState treats every other index as the second.
     */
    public static void fillPassengerCheckInMap(List<AirJourney> airJourneys,
                                               Map<Passenger, JourneyCheckState> passengerCheckInMap,
                                               BookFlight bookFlight) {
        for (PassengerCheckInStatusMap statusMap : bookFlight.getCheckInStatuses()) {
            Passenger passenger = statusMap.getPassenger();
            AirJourney currentJourney = statusMap.getJourney();
            if (!passengerCheckInMap.containsKey(passenger)) {
                passengerCheckInMap.put(passenger, JourneyCheckState.NONE);
            }
            // add journey to flying journeys list if has not been added already
            if (!airJourneys.contains(currentJourney)) {
                airJourneys.add(currentJourney);
            }
            // A passenger advances when the status carries a DCI or RCI code or when they are
            // selected for that journey. Otherwise they keep their current state, which is NONE
            // for a newly added passenger.
            if (statusMap.getSpecialPurposeCodes().equals(PassengerFlightInfo.SpecialPurposeCodes.DCI)
                    || statusMap.getSpecialPurposeCodes().equals(PassengerFlightInfo.SpecialPurposeCodes.RCI)
                    || isPassengerSelectedForJourney(passenger, currentJourney, bookFlight)) {
                passengerCheckInMap.put(passenger, nextCheckState(airJourneys, passengerCheckInMap.get(passenger), currentJourney));
            }
        }
    }

    /**
     * Returns true on the first other-info entry typed CDC with remark Mandatory, both compared
     * case-insensitively, within any check-in info whose flight RPH is in segmentRphs. Infos for
     * other flights are skipped.
     */
    public static boolean hasMandatoryCdc(List<AdditionalCheckInInfo> checkInInfos, Collection<String> segmentRphs) {
        for (AdditionalCheckInInfo checkInInfo : checkInInfos) {
            if (!segmentRphs.contains(checkInInfo.getFlightRPH())) {
                continue;
            }
            for (CDCOtherInfo cdcOtherInfo : checkInInfo.getOtherInfos()) {
                if ("CDC".equalsIgnoreCase(cdcOtherInfo.getType()) &&
                        "Mandatory".equalsIgnoreCase(cdcOtherInfo.getRemark())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as {@link #hasMandatoryCdc(List, Collection)} for the segments of the journey.
     */
    public static boolean hasMandatoryCdc(List<AdditionalCheckInInfo> checkInInfos, AirJourney journey) {
        return hasMandatoryCdc(checkInInfos, getSegmentRphs(journey));
    }

    /**
     * Groups the selected passengers by journey, then checks every segment of every journey for
     * prebooked seats. A non-DCS segment where someone lacks a prebooked seat gives
     * UNAVAILABLE_HAVENT_SEATS if it is RES-controlled, and UNAVAILABLE otherwise. Both checks
     * require the result to still be AVAILABLE, so the first such segment reached fixes it, and
     * HashMap iteration decides which journey is reached first. With no selected passengers the
     * result is AVAILABLE.
     */
    public static SeatAvailability getSeatAvailability(BookFlight bookFlight) {
        Map<AirJourney, List<Passenger>> journeyPassengers = new HashMap<>();
        // build map of selected (not all) passengers per journey
        for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {
            List<Passenger> passengers = journeyPassengers.get(map.getJourney());
            if (passengers == null) {
                passengers = new ArrayList<>();
                journeyPassengers.put(map.getJourney(), passengers);
            }
            passengers.add(map.getPassenger());
        }
        // default case, will be changed only if needed
        SeatAvailability allSelectedPassengersHaveSeats = SeatAvailability.AVAILABLE;
        for (Map.Entry<AirJourney, List<Passenger>> journeyPassengersEntry : journeyPassengers.entrySet()) {
            for (Airsegment airsegment : journeyPassengersEntry.getKey().getAirsegments()) {
                boolean allSeatsForFlightAreBooked = allSeatsPrebooked(airsegment, journeyPassengersEntry.getValue());
                // passengers don't have seats on RES controlled flight, so we can't check in
                if (allSelectedPassengersHaveSeats == SeatAvailability.AVAILABLE
                        && airsegment.getFlightControlSystem() == AdditionalCheckInInfo.FlightControlSystem.RES
                        && !allSeatsForFlightAreBooked) {
                    allSelectedPassengersHaveSeats = SeatAvailability.UNAVAILABLE_HAVENT_SEATS;
                }
                // passengers don't have seats on a flight not controlled by DCS, so we can't check in
                if (allSelectedPassengersHaveSeats == SeatAvailability.AVAILABLE
                        && airsegment.getFlightControlSystem() != AdditionalCheckInInfo.FlightControlSystem.DCS
                        && !allSeatsForFlightAreBooked) {
                    allSelectedPassengersHaveSeats = SeatAvailability.UNAVAILABLE;
                }
            }
        }
        return allSelectedPassengersHaveSeats;
    }

    /**
     * Result of getSeatAvailability. The two UNAVAILABLE values separate a RES-controlled segment
     * from any other non-DCS segment that lacks prebooked seats.
     */
    public enum SeatAvailability {
        UNAVAILABLE_HAVENT_SEATS,
        AVAILABLE,
        UNAVAILABLE
    }

    /**
     * @return true if every passenger has a prebooked seat on the segment
     */
    public static boolean allSeatsPrebooked(Airsegment segment, List<Passenger> passengers) {
        // allMatch returns true for an empty passenger list, so a segment with nobody to check
        // counts as fully prebooked.
        return passengers
                .stream()
                .allMatch((Passenger passenger) -> {
                    Seat seat = passenger.getSeat(segment);
                    return seat != null && seat.isPrebooked();
                });
    }

    /**
     * Matches the passenger with Passenger.equals, and a null currentJourney matches that
     * passenger on any journey. Select entries with a null passenger are skipped.
     */
    public static boolean isPassengerSelectedForJourney(Passenger passenger, AirJourney currentJourney, BookFlight bookFlight) {
        for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {
            if (map.getPassenger() != null && (map.getPassenger().equals(passenger))
                    && (currentJourney == null || map.getJourney().equals(currentJourney))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty input gives false. A list with no entry for flightRph gives true, since no
     * entry contradicts it. Example: infos [(F1, DCI), (F2, another code)] return true for F1 and
     * false for F2.
     */
    public static boolean hasOnlySpecialPurposeCodes(List<PassengerFlightInfo> passengerFlightInfoList, String flightRph) {
        if (passengerFlightInfoList == null || passengerFlightInfoList.isEmpty()) {
            return false;
        }
        for (PassengerFlightInfo passengerFlightInfo : passengerFlightInfoList) {
            if (passengerFlightInfo.getFlightRPH().equals(flightRph)
                    && passengerFlightInfo.getSpecialPurposeCode() != PassengerFlightInfo.SpecialPurposeCodes.DCI
                    && passengerFlightInfo.getSpecialPurposeCode() != PassengerFlightInfo.SpecialPurposeCodes.RCI) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the check-in request with an empty PaymentCard and reports a payment due only when
     * the first payment detail's first amount parses to more than zero. Any null or empty level on
     * that path, or an amount that parseFloatOrZero turns into 0, gives false.
     */
    public static boolean hasPaymentDue(BookFlight bookFlight) {
        AirCheckInRequest request = ConverterUtilsKt.toCheckInRequestWithCard(
                ConverterUtilsKt.normalizeBookFlight(bookFlight), CheckInStep.CHECK_IN, null, new PaymentCard());
        return request != null
                && request.getPaymentInfo() != null
                && request.getPaymentInfo().getPaymentDetails() != null
                && request.getPaymentInfo().getPaymentDetails().size() != 0
                && request.getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts() != null
                && !request.getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts().isEmpty()
                && PriceUtils.parseFloatOrZero(request.getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts().get(0).getAmount()) > 0;
    }

    /**
     * True when any additional check-in info carrying the flight's RPH names RES as its flight
     * control system. A null response, null extensions or a null info list give false.
     */
    public static boolean isResControlled(FlightInfo flightInfo, AirCheckInResponse airCheckInResponse) {
        if (airCheckInResponse != null && airCheckInResponse.getTpaExtensions() != null
                && airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos() != null) {
            for (AdditionalCheckInInfo additionalCheckInInfo : airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos()) {
                if (additionalCheckInInfo.getFlightRPH().equals(flightInfo.getRph())
                        && additionalCheckInInfo.getFlightControlSystem() == AdditionalCheckInInfo.FlightControlSystem.RES) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first seat map detail and its first cabin class are inspected, so rows in later
     * cabins are not considered. hasPaidSeats reads the same path without these null and empty
     * checks.
     */
    public static boolean hasNoSeatRows(List<SeatMapDetail> seatMapDetails) {
        return seatMapDetails == null || seatMapDetails.isEmpty()
                || seatMapDetails.get(0).getCabinClasses() == null
                || seatMapDetails.get(0).getCabinClasses().isEmpty()
                || seatMapDetails.get(0).getCabinClasses().get(0).getRowInfos() == null
                || seatMapDetails.get(0).getCabinClasses().get(0).getRowInfos().isEmpty();
    }

    /**
     * The map key is the journey that BoardingPassMapper finds for the flight RPH. Flights of the
     * same journey are combined with maxStatus, so each journey holds the latest-declared status
     * among its flights.
     */
    private static void mergeFlightStatus(AirCheckInResponse airCheckInResponse, boolean isContainsInfant, BookFlight bookFlight, Map<AirJourney, CheckInStatus> journeyCheckInStatusMap, FlightInfo flightInfo) {
        CheckInStatus statusForFlight = getFlightCheckInStatus(airCheckInResponse, flightInfo, isContainsInfant);
        journeyCheckInStatusMap.merge(BoardingPassMapper.findJourneyForSegment(bookFlight, flightInfo.getRph()), statusForFlight, CheckInUtils::maxStatus);
    }

    /**
     * Reads the response's flight infos, so getAirCheckInInfo must return non-null. For a
     * multi-city booking where isMultiCityRestricted holds, every journey's status is replaced
     * with MULTI_CITY_CHECKIN_NOT_AVAILABLE; otherwise statuses are returned as computed.
     */
    public static Map<AirJourney, CheckInStatus> buildJourneyStatusMap(AirCheckInResponse airCheckInResponse, BookFlight bookFlight) {
        AirCheckInRequest airCheckInInfo = airCheckInResponse.getAirCheckInInfo();
        Map<AirJourney, CheckInStatus> journeyCheckInStatusMap = new HashMap<>();
        boolean isContainsInfant = hasInfants(bookFlight);
        airCheckInInfo.getFlightInfos().forEach(flightInfo ->
                mergeFlightStatus(airCheckInResponse, isContainsInfant, bookFlight, journeyCheckInStatusMap, flightInfo)
        );
        if (!bookFlight.isMultiCity()) {
            return journeyCheckInStatusMap;
        }
        return isMultiCityRestricted(journeyCheckInStatusMap)
                ? mapMultiCityStatuses(journeyCheckInStatusMap)
                : journeyCheckInStatusMap;
    }

    private static CheckInStatus multiCityNotAvailableStatus(Map.Entry<AirJourney, CheckInStatus> entry) {
        return CheckInStatus.MULTI_CITY_CHECKIN_NOT_AVAILABLE;
    }

    public static CheckInStatus toMultiCityNotAvailable(Map.Entry<AirJourney, CheckInStatus> entry) {
        return CheckInStatus.MULTI_CITY_CHECKIN_NOT_AVAILABLE;
    }

    /**
     * Used by isMultiCityRestricted to detect a journey with more than one segment.
     */
    private static boolean hasMultipleSegments(Map.Entry<AirJourney, CheckInStatus> entry) {
        return entry.getKey().getAirsegments().size() > 1;
    }

    /**
     * isLonghaulEntry and isShorthaulEntry are exact complements, so both flags in
     * isMultiCityRestricted are true only when at least one journey of each kind is present.
     */
    private static boolean isLonghaulEntry(Map.Entry<AirJourney, CheckInStatus> entry) {
        return entry.getKey().isLonghaul();
    }

    private static boolean isShorthaulEntry(Map.Entry<AirJourney, CheckInStatus> entry) {
        return !entry.getKey().isLonghaul();
    }

    /**
     * Returns RPHs in segment order, for membership tests in hasMandatoryCdc and getApiInfos.
     */
    protected static List<String> getSegmentRphs(AirJourney airJourney) {
        List<String> segmentRphs = new LinkedList<>();
        for (Airsegment airsegment : airJourney.getAirsegments()) {
            segmentRphs.add(airsegment.getRph());
        }
        return segmentRphs;
    }

    /**
     * Applies only when both the multi-city check-in toggle and the restriction toggle are on. It
     * then restricts when more than one journey exists and any journey has several segments, or
     * when long-haul and short-haul journeys are mixed. Example: two single-segment short-haul
     * journeys are not restricted, but adding a second segment to either makes them restricted.
     */
    protected static boolean isMultiCityRestricted(Map<AirJourney, CheckInStatus> journeyCheckInStatusMap) {
        FeatureToggles toggles = ConfigsProvider.getConfigs().getFeatureToggles();
        if (!toggles.getEnableMultiCityCheckin() || !toggles.getEnableRestrictMultiCityCheckinForLongHaulAndShortHaul()) {
            return false;
        }
        boolean isMultiCity = journeyCheckInStatusMap.size() > 1;
        boolean hasMultiSegment = journeyCheckInStatusMap.entrySet().stream().anyMatch(CheckInUtils::hasMultipleSegments);
        boolean hasLongHaulIn = journeyCheckInStatusMap.entrySet().stream().anyMatch(CheckInUtils::isLonghaulEntry);
        boolean hasShortHaulIn = journeyCheckInStatusMap.entrySet().stream().anyMatch(CheckInUtils::isShorthaulEntry);
        return (isMultiCity && hasMultiSegment) || (hasLongHaulIn && hasShortHaulIn);
    }

    /**
     * Keeps every key and sets every value to MULTI_CITY_CHECKIN_NOT_AVAILABLE. Collectors.toMap
     * builds a new map, so the input map is left as it was.
     */
    protected static Map<AirJourney, CheckInStatus> mapMultiCityStatuses(
            Map<AirJourney, CheckInStatus> journeyCheckInStatusMap
    ) {
        return journeyCheckInStatusMap.entrySet().stream()
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        CheckInUtils::toMultiCityNotAvailable
                ));
    }

    /**
     * For each seat map response, finds the segment with the same RPH in seatsAssignment, gathers
     * that segment's passenger seats, sorts them and copies place types from the seat map onto
     * them. The seats list is cleared before each response, so seats from one segment are never
     * matched against another segment's map. Responses whose RPH matches no segment are skipped.
     */
    public static void updateSeatPlaceTypes(SeatMapResponseJSON seatMapResponseJSON, Map<Airsegment, Set<Passenger>> seatsAssignment) {
        List<Seat> seats = new ArrayList<>();
        if (seatMapResponseJSON != null && seatMapResponseJSON.getSeatMapResponses() != null) {
            for (SeatMapResponse seatMapResponse : seatMapResponseJSON.getSeatMapResponses().getSeatMapResponses()) {
                if (seatMapResponse != null && seatMapResponse.getFlightSegmentInfo() != null) {
                    seats.clear();
                    Airsegment airsegment = findSegmentByRph(seatMapResponse.getFlightSegmentInfo().getRph(), seatsAssignment);
                    if (airsegment != null) {
                        // collectSeatsForSegment skips passengers that have no seat map or no seat
                        // for this segment.
                        collectSeatsForSegment(airsegment, seatsAssignment.get(airsegment), seats);
                        // Sorting follows Seat's natural ordering; each seat is updated
                        // independently, so the place types written do not depend on this order.
                        Collections.sort(seats);
                        updateSeatsFromSeatMap(seats, seatMapResponse);
                    }
                }
            }
        }
    }

    /**
     * Skips seats without a number. Each seat is checked against every seat map detail that has
     * cabin classes, so a number present in several details takes the place type of the last one
     * scanned.
     */
    private static void updateSeatsFromSeatMap(List<Seat> seats, SeatMapResponse seatMapResponse) {
        for (Seat seat : seats) {
            if (seat != null && !TextUtils.isEmpty(seat.getSeatNumber()) && seatMapResponse != null
                    && seatMapResponse.getSeatMapDetails() != null) {
                for (SeatMapDetail seatMapDetail : seatMapResponse.getSeatMapDetails()) {
                    if (seatMapDetail != null && seatMapDetail.getCabinClasses() != null) {
                        updateSeatPlaceType(seat, seatMapDetail);
                    }
                }
            }
        }
    }

    /**
     * Unlike computeCheckInStatus, this does not promote flights with only DCI or RCI codes to
     * CHECKED_IN. applyMobileBoardingOverride runs last, so a blocked mobile boarding pass
     * replaces any status with NOT_MOBILE_CHECKIN, including RES_WITH_INFANT.
     */
    protected static CheckInStatus getFlightCheckInStatus(AirCheckInResponse airCheckInResponse, FlightInfo flightInfo, boolean isContainsInfant) {
        final CheckInStatus rawCheckInStatus = CheckInStatus.find(flightInfo.getDepartureInformation().getOtherCheckInInformation());
        CheckInStatus flightCheckInStatus;
        if (rawCheckInStatus == CheckInStatus.OPEN
                && isContainsInfant
                && isResControlled(flightInfo, airCheckInResponse)) {
            flightCheckInStatus = CheckInStatus.RES_WITH_INFANT;
        } else {
            flightCheckInStatus = rawCheckInStatus;
        }
        return applyMobileBoardingOverride(airCheckInResponse, flightInfo, flightCheckInStatus);
    }

    /**
     * Keeps, in input order, the journeys that have at least one selected passenger entry,
     * comparing with AirJourney.equals. A journey repeated in checkableJourneys is kept once per
     * repeat.
     */
    public static List<AirJourney> filterSelectedJourneys(List<AirJourney> checkableJourneys, BookFlight bookFlight) {
        List<AirJourney> result = new ArrayList<>();
        for (AirJourney journey : checkableJourneys) {
            boolean containsSelectedPassengers = false;
            for (PassengerCheckInSelectMap checkInSelectMap : bookFlight.getSelectedPassengersForCheckIn()) {
                if (journey.equals(checkInSelectMap.getJourney())) {
                    containsSelectedPassengers = true;
                    break;
                }
            }
            if (containsSelectedPassengers) {
                result.add(journey);
            }
        }
        return result;
    }

    /**
     * Appends to the caller's list rather than returning a new one, and looks up each seat by the
     * segment key in the passenger's seat map.
     */
    protected static void collectSeatsForSegment(Airsegment airsegment, Set<Passenger> passengerSet, List<Seat> seats) {
        for (Passenger passenger : passengerSet) {
            if (passenger == null || passenger.getSeats() == null) {
                continue;
            }
            Seat value = passenger.getSeats().get(airsegment);
            if (value == null) {
                continue;
            }
            seats.add(value);
        }
    }

    /**
     * Returns the first key, in map iteration order, whose RPH equals rph, skipping null keys and
     * null RPHs. Returns null when nothing matches, and updateSeatPlaceTypes then skips that
     * response.
     */
    protected static Airsegment findSegmentByRph(String rph, Map<Airsegment, Set<Passenger>> seatsAssignment) {
        Airsegment targetSegment = null;
        for (Map.Entry<Airsegment, Set<Passenger>> entry : seatsAssignment.entrySet()) {
            final Airsegment currentSegment = entry.getKey();
            if (currentSegment == null) {
                continue;
            } else if (currentSegment.getRph() == null) {
                continue;
            } else if (currentSegment.getRph().equals(rph)) {
                targetSegment = currentSegment;
                break;
            }
        }
        return targetSegment;
    }

    /**
     * Sets the passenger seat's place type from the seat map entry with the same seat number. The
     * break exits only the innermost loop, so scanning continues through the remaining rows and
     * cabins, and a later entry with the same number would overwrite the value.
     */
    protected static void updateSeatPlaceType(Seat passengerSeat, SeatMapDetail seatMapDetail) {
        for (CabinClass cabinClass : seatMapDetail.getCabinClasses()) {
            if (cabinClass == null) {
                continue;
            }
            for (RowInfo rowInfo : cabinClass.getRowInfos()) {
                if (rowInfo == null) {
                    continue;
                }
                for (SeatInfo seatInfo : rowInfo.getSeatInfos()) {
                    if (seatInfo == null) {
                        continue;
                    }
                    String seatNumberUpdate = seatInfo.getSummary().getSeatNumber();
                    PlaceType placeTypeUpdate = seatInfo.getPlaceType();
                    if (passengerSeat.getSeatNumber().equals(seatNumberUpdate)) {
                        passengerSeat.setPlaceType(placeTypeUpdate);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Advances a passenger's state for the journey just processed. Index 0 means the first
     * journey, and any other index, including -1 for a journey not in the list, counts as second.
     * Example: NONE with index 1 gives SECOND, SECOND with index 0 gives BOTH, and FIRST with
     * index 0 stays FIRST. BOTH never changes.
     */
    public static JourneyCheckState nextCheckState(List<AirJourney> airJourneyList, JourneyCheckState previousCheckState, AirJourney nextFlightInOrder) {

        int nextFlightIndex = airJourneyList.indexOf(nextFlightInOrder);
        switch (previousCheckState) {
            case NONE:
                return nextFlightIndex == 0 ? JourneyCheckState.FIRST : JourneyCheckState.SECOND;
            case FIRST:
                return nextFlightIndex == 0 ? JourneyCheckState.FIRST : JourneyCheckState.BOTH;
            case SECOND:
                return nextFlightIndex == 0 ? JourneyCheckState.BOTH : JourneyCheckState.SECOND;
            case BOTH:
                return JourneyCheckState.BOTH;
            default:
                return JourneyCheckState.NONE;
        }
    }

    /**
     * Returns true if every passenger flight info in the response has the RCI or DCI special purpose code
     * (also when there are none).
     */
    public static boolean hasOnlyRciOrDciPassengers(AirCheckInResponse airCheckInResponse) {
        boolean result = true;
        // getAirCheckInInfo and its passenger list must be non-null. The loop never stops early,
        // and a null code makes the result false.
        List<PassengerFlightInfo> passengersFlightInfo = airCheckInResponse.getAirCheckInInfo().getPassengerFlightInfos();
        if (!passengersFlightInfo.isEmpty()) {
            for (PassengerFlightInfo pfi : passengersFlightInfo) {
                PassengerFlightInfo.SpecialPurposeCodes code = pfi.getSpecialPurposeCode();
                result &= code == PassengerFlightInfo.SpecialPurposeCodes.RCI || code == PassengerFlightInfo.SpecialPurposeCodes.DCI;
            }
        }
        return result;
    }

    /**
     * Method to check is there a mobile boarding restriction on a specific flight
     */
    public static boolean isMobileBoardingBlockedForFlight(AirCheckInResponse airCheckInResponse, FlightInfo flightInfo) {
        return isMobileBoardingBlockedForRph(airCheckInResponse, flightInfo.getRph());
    }

    /**
     * Only the first additional info whose flight RPH matches decides, and later entries for the
     * same RPH are ignored. Without extensions, or with no match, mobile boarding counts as
     * allowed.
     */
    public static boolean isMobileBoardingBlockedForRph(AirCheckInResponse airCheckInResponse, String flightRph) {
        if (airCheckInResponse.getTpaExtensions() != null && airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos() != null) {
            for (AdditionalCheckInInfo additionalCheckInInfo : airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos()) {
                if (additionalCheckInInfo.getFlightRPH().equals(flightRph)) {
                    return !additionalCheckInInfo.isMobileBoardingPassAllowed();
                }
            }
        }
        return false;
    }


    /**
     * Overrides the flight status with NOT_MOBILE_CHECKIN when mobile boarding passes are not allowed for the flight
     */
    public static CheckInStatus applyMobileBoardingOverride(AirCheckInResponse response, FlightInfo flightInfo, CheckInStatus flightCheckInStatus) {
        return isMobileBoardingBlockedForFlight(response, flightInfo) ? CheckInStatus.NOT_MOBILE_CHECKIN : flightCheckInStatus;
    }

    /**
     * Lowest lounge access cost, or -1 if there is none
     */
    public static float getLoungeAccessPrice(BookFlight bookFlight) {
        // Starts at -1 as the no-price marker. PriceUtils.isLowerPrice decides whether each lounge
        // cost replaces the current value, and extras without lounge access are skipped.
        float price = -1.0F;
        for (LoungeAccessExtra extra : bookFlight.getLoungeAccessExtras()) {
            if (extra.getLoungeAccess() != null) {
                float cost = extra.getLoungeAccess().getCost();
                if (PriceUtils.isLowerPrice(price, cost)) {
                    price = cost;
                }
            }
        }
        return price;
    }

    /**
     * Lowest positive bag price for the selected passengers, or -1 if there is none
     */
    public static float getBagPrice(BookFlight bookFlight) {
        // Selected passengers are reduced to (journey RPH, passenger RPH) pairs, so bag holders
        // carrying flight and traveller RPHs are matched by Pair2 equality rather than by object
        // identity.
        Set<Pair2<String, String>> selectedJourneyPassengers = new HashSet<>();
        for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {
            selectedJourneyPassengers.add(new Pair2<>(map.getJourney().getRph(), map.getPassenger().getRph()));
        }
        float price = -1.0F;
        if (!bookFlight.getBagItemHolders().isEmpty()) {
            for (BagItemHolder holder : bookFlight.getBagItemHolders()) {
                if (selectedJourneyPassengers.contains(new Pair2<>(holder.getFlightRph(), holder.getTravellerRph()))) {
                    for (BagItem item : holder.getBagItemList()) {
                        if (item.isAvailable()) {
                            for (Float amount : item.getPriceAmountMap().values()) {
                                float value = amount;
                                // Zero and negative amounts are ignored. Every price in each
                                // available item's amount map is considered, but only for holders
                                // of selected pairs.
                                if (value > 0.0F && PriceUtils.isLowerPrice(price, value)) {
                                    price = value;
                                }
                            }
                        }
                    }
                }
            }
        }
        return price;
    }

    /**
     * Maps five sport types to localized names; any other value returns an empty string.
     */
    public static String getSportEquipmentName(SportTypeEnum sportType, Context context) {
        switch (sportType) {
            case WSUR:
                return context.getString(R.string.sport_surf_board);
            case WSKI:
                return context.getString(R.string.sport_skis);
            case WGOL:
                return context.getString(R.string.sport_golf_clubs);
            case WFIS:
                return context.getString(R.string.sport_fishing);
            case WSNO:
                return context.getString(R.string.sport_snow_board);
            default:
                return "";
        }
    }

    /**
     * Collects API info entries for one selected passenger on one journey from the booking's
     * passenger flight infos. It matches entries by the journey's segment RPHs and by the
     * passenger RPH, compared case-insensitively. Returns null when the booking has no passenger
     * flight infos, and an empty list when nothing matches.
     */
    public static List<Apiinfo> getApiInfos(PassengerCheckInSelectMap passengerCheckInSelectMap, BookFlight bookFlight) {
        List<Apiinfo> apiInfos = new LinkedList<>();
        List<String> segmentRphs = getSegmentRphs(passengerCheckInSelectMap.getJourney());
        if (bookFlight.getPassengerFlightInfos() == null) {
            return null;
        }
        for (PassengerFlightInfo passengerFlightInfo : bookFlight.getPassengerFlightInfos()) {
            if (segmentRphs.contains(passengerFlightInfo.getFlightRPH())
                    && passengerFlightInfo.getPassengerRPH().equalsIgnoreCase(passengerCheckInSelectMap.getPassenger().getRph())
                    && passengerFlightInfo.getApiinfos() != null) {
                // Only journeys with more than one segment are deduplicated with
                // ApiInfoUtils2.docTypesMatch. A single-segment journey adds entries as they are.
                if (segmentRphs.size() > 1) {
                    // skip entries already collected from another segment of the journey
                    for (Apiinfo apiinfo : passengerFlightInfo.getApiinfos()) {
                        // isNew turns false once any collected entry matches; the scan still runs
                        // through all collected entries.
                        boolean isNew = true;
                        for (Apiinfo collected : apiInfos) {
                            if (ApiInfoUtils2.docTypesMatch(collected, apiinfo)) {
                                isNew = false;
                            }
                        }
                        if (isNew) {
                            apiInfos.add(apiinfo);
                        }
                    }
                    continue;
                }
                // For a single-segment journey, entries are added as they are, duplicates
                // included.
                apiInfos.addAll(passengerFlightInfo.getApiinfos());
            }
        }
        return apiInfos;
    }


    /**
     * Which journeys a passenger checks in for, as produced by nextCheckState: FIRST is the
     * journey at index 0 of the journey list, and SECOND is any other journey.
     */
    public enum JourneyCheckState {
        NONE,
        FIRST,
        SECOND,
        BOTH
    }

    /**
     * Check if response contain booking reference id.
     *
     * @param response AirCheckInInfo
     * @return true is has ref id
     */
    public static boolean hasBookingReference(AirCheckInInfo response) {
        // Only the first passenger flight info and its first booking reference are examined, and a
        // null or empty value anywhere on that path gives false. The passenger list itself must be
        // non-null.
        return !(response.getPassengerFlightInfos().isEmpty()
                || response.getPassengerFlightInfos().get(0) == null
                || response.getPassengerFlightInfos().get(0).getBookingInfo() == null
                || response.getPassengerFlightInfos().get(0).getBookingInfo().getBookingReferenceIDs() == null
                || response.getPassengerFlightInfos().get(0).getBookingInfo().getBookingReferenceIDs().isEmpty()
                || response.getPassengerFlightInfos().get(0).getBookingInfo().getBookingReferenceIDs().get(0) == null);
    }

    /**
     * Get booking reference id, or empty string
     *
     * @param response AirCheckInInfo
     * @return string
     */
    public static String getBookingReferenceId(AirCheckInInfo response) {
        String bookingReferenceId = "";
        // Guarded by hasBookingReference, so the chained get(0) calls below find non-null
        // elements; the id itself may still be null.
        if (hasBookingReference(response)) {
            bookingReferenceId = response.getPassengerFlightInfos().get(0).getBookingInfo().getBookingReferenceIDs().get(0).getId();
        }
        return bookingReferenceId;
    }

    /**
     * Reads the first seat map detail's first cabin class without null or empty checks, so those
     * must exist, as hasNoSeatRows checks. A seat counts as paid when its first amenity carries a
     * non-null fee, and the first such seat ends the scan.
     */
    public static boolean hasPaidSeats(@NonNull List<SeatMapDetail> seatMapDetails) {
        for (RowInfo rowInfo : seatMapDetails.get(0).getCabinClasses().get(0).getRowInfos()) {
            for (SeatInfo seatInfo : rowInfo.getSeatInfos()) {
                if (seatInfo.getAmenities() != null
                        && !seatInfo.getAmenities().isEmpty()
                        && seatInfo.getAmenities().get(0).getFee() != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
