/*
 * Helpers for the check-in flow of a booking: finding passengers, mapping special purpose codes to
 * check-in states, building picker options, formatting countdown and route text, summing seat and
 * lounge costs, and deciding whether APIS details are optional. updatePassengerBagInfo keeps a
 * PassengerBagInfo per passenger and DCS journey. It sets the maxima through populateBagInfo,
 * adjusts the checked counts with resolveCheckedNumber against the maxima stored by the previous
 * call, and then stores the new maxima for the next call. resetToPrebooked clears that bag info
 * and strips every extra that was not prebooked.
 */
package com.ixtabex.checkin.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.adapter.PassengerCheckInAdapter2;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PassengerUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.PhysChallNameEnum;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.utils.SortUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PassengerCheckInUtils {

    /**
     * Scans the booking's passengers in order and returns the first whose rph equals the given
     * one; a null booking or no match gives null.
     */
    public static Passenger findPassengerByRph(String rph, BookFlight bookFlight) {
        if (bookFlight != null) {
            for (Passenger passenger : bookFlight.getPassengers()) {
                if (passenger.getRph().equals(rph)) {
                    return passenger;
                }
            }
        }

        return null;
    }

    /**
     * CIA, RSR and NCI map to AVAILABLE, DCI and RCI to CHECKED_IN, and CIAO to AIRPORT; a null
     * code or any other constant falls through to UNAVAILABLE.
     */
    public static PassengerCheckInAdapter2.CheckInState toCheckInStatus(PassengerFlightInfo.SpecialPurposeCodes specialPurposeCodes) {
        if (specialPurposeCodes != null) {
            switch (specialPurposeCodes) {
                case CIA:
                case RSR:
                case NCI:
                    return PassengerCheckInAdapter2.CheckInState.AVAILABLE;
                case DCI:
                case RCI:
                    return PassengerCheckInAdapter2.CheckInState.CHECKED_IN;
                case CIAO:
                    return PassengerCheckInAdapter2.CheckInState.AIRPORT;
            }
        }
        return PassengerCheckInAdapter2.CheckInState.UNAVAILABLE;
    }

    /**
     * Options are picked by index from us_citizenship_strings, so that array needs at least four
     * entries. From a US flight, US nationals get only entry 0 and others get entries 1 and 3;
     * otherwise US nationals get 0 and 2 and others get 1 and 2.
     */
    public static CharSequence[] getCitizenshipOptions(Context context, @NonNull String nationality, boolean isUsaFlightFromUsa) {
        String[] citizenshipStrings = context.getResources().getStringArray(R.array.us_citizenship_strings);

        if (isUsaFlightFromUsa) {
            if (isUnitedStatesNationality(nationality)) {
                return new CharSequence[]{citizenshipStrings[0]};
            } else {
                return new CharSequence[]{citizenshipStrings[1], citizenshipStrings[3]};
            }
        } else {
            if (isUnitedStatesNationality(nationality)) {
                return new CharSequence[]{citizenshipStrings[0], citizenshipStrings[2]};
            } else {
                return new CharSequence[]{citizenshipStrings[1], citizenshipStrings[2]};
            }
        }
    }

    /**
     * The result is one slot longer than the enum: slot 0 holds the default assistance string and
     * the rest hold the PhysChallNameEnum constants in declaration order, so three constants give
     * a length of four.
     */
    public static Object[] getAssistanceOptions(Context context) {
        Object[] physChalenges = new Object[PhysChallNameEnum.values().length + 1];
        physChalenges[0] = getDefaultAssistanceNeeded(context);
        System.arraycopy(PhysChallNameEnum.values(), 0, physChalenges, 1, PhysChallNameEnum.values().length);
        return physChalenges;
    }

    /**
     * Uses the largest whole unit left: days when daysUntil is at least 1, else hours when
     * hoursUntil is at least 1, else the less-than-an-hour text. The count is passed both as the
     * plural quantity and as the format argument; a null departure gives an empty string.
     */
    public static String formatCheckInAvailableLater(Date departure, Context context) {
        if (departure == null) {
            return "";
        }

        String formattedResult;
        int days = DateUtils.daysUntil(departure);

        if (days >= 1) {
            formattedResult = context.getResources().getQuantityString(R.plurals.check_in_available_later_days_format, days, days);
        } else {
            int hours = DateUtils.hoursUntil(departure);
            if (hours >= 1) {
                formattedResult = context.getResources().getQuantityString(R.plurals.check_in_available_later_hours_format, hours, hours);
            } else {
                formattedResult = context.getResources().getString(R.string.check_in_available_later_less_than_hour);
            }
        }
        return formattedResult;
    }

    public static float getTotalSeatCost(final Map<Airsegment, Seat> seatsMap) {
        // -1 means no chargeable seat was found; it is reset to 0 only when the first seat that is
        // neither null nor prebooked is reached. Costs 10 and 5 give 15, while an empty map or one
        // with only prebooked seats gives -1.
        float total = -1;

        for (Seat seat : seatsMap.values()) {
            if (seat != null && !seat.isPrebooked()) {
                if (total == -1) {
                    total = 0;
                }

                total = total + seat.getCost().getCost();
            }
        }

        return total;
    }

    /**
     * Builds "DEP <to-text> <b>ARR</b>" and parses it as HTML, so only the arrival code is shown
     * bold.
     */
    public static Spanned formatRouteHtml(String departureCode, String arrivalCode, Context context) {
        StringBuilder resultString = new StringBuilder().append(departureCode).append(" ");
        resultString.append(context.getString(R.string.search_flight_to)).append(" <b>").append(arrivalCode).append("</b>");
        return Html.fromHtml(resultString.toString());
    }

    /**
     * The first entry of the assistance list; getAssistanceOptions puts it in slot 0.
     */
    public static String getDefaultAssistanceNeeded(Context context) {
        String[] assistanceNeededStrings = context.getResources().getStringArray(R.array.passenger_details_assistance_needed_list);
        return assistanceNeededStrings[0];
    }

    /**
     * APIS entries come from the passenger and from each flight info whose flight RPH is in
     * flightRph and whose passenger RPH matches, ignoring case. After REDRESS entries are dropped,
     * the result is true only if at least one entry remains and none is MANDATORY. A null
     * passenger or an empty list gives false.
     */
    public static boolean isRedressApisOptional(Passenger passenger, List<PassengerFlightInfo> passengerFlightInfos, List<String> flightRph) {
        if (passenger == null) {
            return false;
        }

        List<Apiinfo> apiinfo = new ArrayList<>();

        if (passenger.getApiinfos() != null) {
            apiinfo.addAll(passenger.getApiinfos());
        }

        if (passengerFlightInfos != null && flightRph != null) {
            for (PassengerFlightInfo passengerFlightInfo : passengerFlightInfos) {
                if (flightRph.contains(passengerFlightInfo.getFlightRPH())
                        && passengerFlightInfo.getPassengerRPH().equalsIgnoreCase(passenger.getRph())) {
                    if (passengerFlightInfo.getApiinfos() != null) {
                        apiinfo.addAll(passengerFlightInfo.getApiinfos());
                    }
                }
            }
        }

        List<Apiinfo> filteredList = ApisUtilsKt.excludeDocType(apiinfo, DocType.REDRESS);
        List<Apiinfo> mandatoryList = new ArrayList<>();

        for (Apiinfo i : filteredList) {
            if (i.getRemark() == Apiinfo.Remark.MANDATORY) {
                mandatoryList.add(i);
            }
        }

        return filteredList.size() > 0 && mandatoryList.size() == 0;
    }

    /**
     * True as soon as any selected passenger-journey pair has a DCS segment; a null booking or
     * selection list gives false.
     */
    public static boolean hasDcsSelectedJourney(BookFlight bookFlight) {
        if (bookFlight != null && bookFlight.getSelectedPassengersForCheckIn() != null) {
            for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {
                if (isDcsJourney(map.getJourney())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True if any segment of the journey is controlled by DCS; the journey must not be null.
     */
    public static boolean isDcsJourney(AirJourney journey) {
        for (Airsegment airsegment : journey.getAirsegments()) {
            if (airsegment.getFlightControlSystem() == AdditionalCheckInInfo.FlightControlSystem.DCS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison with the Canada code; the nationality must not be null.
     */
    public static boolean isCanadianNationality(@NonNull String nationality) {
        return nationality.equals(Country.CANADA.getCode());
    }

    public static boolean isUnitedStatesNationality(@Nullable String nationality) {
        return nationality != null && nationality.equals(Country.UNITED_STATES.getCode());
    }

    public static void updatePassengerBagInfo(BookFlight bookFlight) {
        // Without any selected DCS journey the bag info is left untouched, even for passengers who
        // have entries.
        if (!hasDcsSelectedJourney(bookFlight)) {
            return;
        }

        for (Passenger passenger : bookFlight.getPassengers()) {
            for (AirJourney airJourney : bookFlight.getAirJourneys()) {
                // Only non-infants on DCS journeys keep bag info; every other passenger-journey
                // pair has its entry removed.
                if (isDcsJourney(airJourney) && passenger.getType() != TypePassenger.INFANT) {
                    PassengerBagInfo currentInfo = passenger.getPassengerBagInfoMap().get(airJourney);

                    // Both branches call populateBagInfo, which also puts the info into the
                    // passenger's map, so a newly created instance is stored there too.
                    if (currentInfo == null) {
                        currentInfo = new PassengerBagInfo();
                        populateBagInfo(currentInfo, passenger, airJourney);
                    } else {
                        populateBagInfo(currentInfo, passenger, airJourney);
                    }

                    // The checked counts must be resolved before the previous maxima are
                    // overwritten below; otherwise the max would always equal the previous max and
                    // a changed allowance would never reset the checked count.
                    currentInfo.setCheckedSportNumber(resolveCheckedNumber(currentInfo.getMaxSportNumber(),
                            currentInfo.getCheckedSportNumber(), currentInfo.getPreviousMaxSportNumber()));
                    currentInfo.setCheckedBagNumber(resolveCheckedNumber(currentInfo.getMaxBagNumber(),
                            currentInfo.getCheckedBagNumber(), currentInfo.getPreviousMaxBagNumber()));
                    currentInfo.setCheckedBuggyNumber(resolveCheckedNumber(currentInfo.getMaxBuggyNumber(),
                            currentInfo.getCheckedBuggyNumber(), currentInfo.getPreviousMaxBuggyNumber()));
                    currentInfo.setCheckedSeatsCount(resolveCheckedNumber(currentInfo.getMaxSeatsCount(),
                            currentInfo.getCheckedSeatsCount(), currentInfo.getPreviousMaxSeatsNumber()));

                    // Storing the current maxima lets the next call detect whether the allowance
                    // changed since this one.
                    currentInfo.setPreviousMaxBagNumber(currentInfo.getMaxBagNumber());
                    currentInfo.setPreviousMaxSportNumber(currentInfo.getMaxSportNumber());
                    currentInfo.setPreviousMaxBuggyNumber(currentInfo.getMaxBuggyNumber());
                    currentInfo.setPreviousMaxSeatsNumber(currentInfo.getMaxSeatsCount());
                } else {
                    passenger.getPassengerBagInfoMap().remove(airJourney);
                }
            }
        }
    }

    /**
     * Max bags is the sum of the journey's bag numbers and max sport is 0 or 1. Buggy and seat
     * maxima are 1 for a guardian and 0 otherwise. The info is then written back to the
     * passenger's map under the journey.
     */
    private static void populateBagInfo(PassengerBagInfo passengerBagInfo, Passenger passenger, AirJourney airJourney) {
        passengerBagInfo.setMaxBagNumber(countBags(passenger, airJourney));
        passengerBagInfo.setMaxSportNumber(hasSportEquipment(passenger, airJourney));
        passengerBagInfo.setMaxBuggyNumber(passenger.isGuardian() ? 1 : 0);
        passengerBagInfo.setMaxSeatsCount(passenger.isGuardian() ? 1 : 0);
        passenger.getPassengerBagInfoMap().put(airJourney, passengerBagInfo);
    }


    /**
     * Resolves the checked count: when both the checked and previous counts are 0, or the max count
     * differs from the previous max count, the max count is used; otherwise the checked count is kept.
     *
     * @param checkedCount count who is checked
     * @param previousCount previous count if changed then adjust set checked count to max
     */
    private static int resolveCheckedNumber(int maxCount, int checkedCount, int previousCount) {
        // With max 3, checked 1 and previous 2, the max changed, so 3 is returned; with max 2,
        // checked 1 and previous 2, the 1 is kept; with checked and previous both 0, the max is
        // returned.
        if (checkedCount == 0 && previousCount == 0) {
            return maxCount;
        } else if (maxCount != previousCount) {
            return maxCount;
        }  else {
            return checkedCount;
        }
    }

    /**
     * Adds getNumber of every non-null bag for the journey; no bags map or no entry for the
     * journey gives 0.
     */
    private static int countBags(Passenger passenger, AirJourney airJourney) {
        List<Bag> bagsList = new ArrayList<>();

        if (passenger.getBags() != null && passenger.getBags().get(airJourney) != null) {
            bagsList.addAll(passenger.getBags().get(airJourney).values());
        }

        int number = 0;
        for (Bag bag : bagsList) {
            if (bag != null) {
                number += bag.getNumber();
            }
        }
        return number;
    }

    /**
     * Returns 1 if the passenger has any sport equipment entry for the journey, else 0; the sport
     * map itself must not be null.
     */
    private static int hasSportEquipment(Passenger passenger, AirJourney airJourney) {
        return passenger.getSportEquipment().get(airJourney) == null ? 0 : 1;
    }


    /**
     * For each passenger, clears the bag info, replaces the bags with the prebooked bags, and
     * drops seats and sport equipment that were not prebooked.
     */
    public static void resetToPrebooked(BookFlight bookFlight) {
        for (Passenger passenger : bookFlight.getPassengers()) {
            passenger.getPassengerBagInfoMap().clear();
            passenger.getBags().clear();
            passenger.getBags().putAll(passenger.getPreBookedBags());

            // Drop sport equipment that was not prebooked
            Iterator<Map.Entry<AirJourney, SportEquipment>> sportIterator = passenger.getSportEquipment().entrySet().iterator();

            // Iterator.remove deletes entries during the walk without a
            // ConcurrentModificationException.
            while (sportIterator.hasNext()) {
                Map.Entry<AirJourney, SportEquipment> entry = sportIterator.next();
                if (!entry.getValue().isPrebooked()) {
                    sportIterator.remove();
                }
            }

            // Drop seats that were not prebooked
            Iterator<Map.Entry<Airsegment, Seat>> seatIterator = passenger.getSeats().entrySet().iterator();

            while (seatIterator.hasNext()) {
                Map.Entry<Airsegment, Seat> entry = seatIterator.next();
                if (!entry.getValue().isPrebooked()) {
                    seatIterator.remove();
                }
            }

            // Empties every lounge extra's passenger list; this sits inside the passenger loop, so
            // a booking with no passengers leaves the lounge lists as they are.
            for (LoungeAccessExtra la : bookFlight.getLoungeAccessExtras()) {
                la.getPassenger().clear();
            }
        }
    }

    /**
     * Sums unit cost times passenger count per lounge extra: 25 × 2 plus 40 × 1 gives 90. An empty
     * list gives 0.
     */
    public static float getTotalLoungeCost(List<LoungeAccessExtra> loungeAccessExtras) {
        float total = 0f;
        for (LoungeAccessExtra loungeAccessExtra : loungeAccessExtras) {
            total += (loungeAccessExtra.getLoungeAccess().getCost() * loungeAccessExtra.getPassenger().size());
        }
        return total;
    }


    /**
     * Takes the unique passengers from PassengerUtils and sorts that list in place with SortUtils
     * before returning it.
     */
    public static List<Passenger> getCheckInPassengers(BookFlight bookFlight) {
        List<Passenger> passengerList = PassengerUtils.getUniquePassengers(bookFlight);

        SortUtils.sortPassengers(passengerList);
        return passengerList;
    }

    /**
     * Collects, in input order, the passenger of each entry whose journey equals airJourney by
     * equals; a passenger listed twice appears twice.
     */
    public static List<Passenger> getPassengersForJourney(List<PassengerCheckInSelectMap> passengersInfoList, AirJourney airJourney) {
        List<Passenger> passengerList = new ArrayList<>();
        for (PassengerCheckInSelectMap passengerCheckInSelectMap : passengersInfoList) {
            if (airJourney.equals(passengerCheckInSelectMap.getJourney())) {
                passengerList.add(passengerCheckInSelectMap.getPassenger());
            }
        }

        return  passengerList;
    }
}
