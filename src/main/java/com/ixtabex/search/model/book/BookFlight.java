/*
 * Holds the state of one flight booking and spreads it across seven part objects: flags, check-in
 * data, flight info, travel essentials, travel extras, passengers and prices. Nearly every public
 * getter and setter forwards to the part that owns that value, so callers work through this one
 * object. Route, trip-type and flight-code queries are computed on demand from the air journey
 * list held in the flight-info part, and the first journey is read as the outbound leg. A promo
 * code, a selected-passenger count and a manage-booking state are kept directly on this object.
 * Copying goes through the copy constructor, while parcelling carries far less state.
 */
package com.ixtabex.search.model.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.JourneyUtilsKt;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.viewmodel.CarryOnBagOptions;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.model.travelextra.Lounge;
import com.ixtabex.network.model.travelextra.TravelExtraGridState;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.DisruptedInfo;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.details.CarHireExtra;
import com.ixtabex.search.model.details.CarParkingExtra;
import com.ixtabex.search.model.details.HeathrowExpressExtra;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.MealExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.PriorityBoardingExtra;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Facade over the booking parts; a new instance gets a fresh, empty object for every part, so the
 * forwarding methods need no null check on the part fields themselves.
 */
public class BookFlight implements Parcelable {

    private BookingFlags bookingFlags;
    private BookingCheckInData bookingCheckInData;
    private BookingFlightInfo bookingFlightInfo;
    private BookingTravelEssentials bookingTravelEssentials;
    private BookingTravelExtrasData bookingTravelExtrasData;
    private BookingPassengersInfo bookingPassengersInfo;
    private BookingPrices bookingPrices;

    /**
     * Kept apart from the part-held passenger numbers; it is written only by
     * setSelectedPassengers. Until then it holds the value built in this initializer.
     * cleanBookFlight does not reset it.
     */
    private PassengerNumbers selectedPassengerNumbers = new PassengerNumbers(1, 0, 0, 0);

    /**
     * Nullable, and no part object owns it; it is the only field the parcel round trip keeps.
     */
    private @Nullable
    String promoCode;

    /**
     * Never null; a new booking starts at NONE until setMmbState changes it.
     */
    @NonNull
    private MMBState mmbState = MMBState.NONE;

    /**
     * Every part is created here, and both the copy constructor and the parcel constructor call
     * this first. Because of that, no part field is ever left null before it is overwritten.
     */
    public BookFlight() {
        bookingFlags = new BookingFlags();
        bookingFlightInfo = new BookingFlightInfo();
        bookingTravelExtrasData = new BookingTravelExtrasData();
        bookingTravelEssentials = new BookingTravelEssentials();
        bookingPassengersInfo = new BookingPassengersInfo();
        bookingPrices = new BookingPrices();
        bookingCheckInData = new BookingCheckInData();
    }

    /**
     * Skips a null source list so callers need not test for it; adding an empty list leaves the
     * target unchanged.
     */
    private <T> void addAll(List<? super T> list, List<? extends T> listToAdd) {
        if (listToAdd != null) {
            list.addAll(listToAdd);
        }
    }

    /**
     * Same null-tolerant rule as addAll, applied to maps; on duplicate keys the entries from
     * mapToAdd replace the existing values.
     */
    private <K, T> void putAll(Map<? super K, ? super T> map, Map<? extends K, ? extends T> mapToAdd) {
        if (mapToAdd != null) {
            map.putAll(mapToAdd);
        }
    }

    /**
     * Seats are grouped per air segment inside the travel-essentials part; see getSeats for the
     * resulting map.
     */
    public void addSeat(Airsegment airsegment, Seat seat) {
        bookingTravelEssentials.addSeat(airsegment, seat);
    }

    /**
     * A null journey list, an empty list and null entries all count as business, so the method
     * returns true. It returns false at the first non-null journey that is not business.
     */
    public boolean areAllJourneysBusinessType() {
        List<AirJourney> airJourneys = getAirJourneys();
        if (airJourneys != null) {
            for (AirJourney airJourney : airJourneys) {
                if (airJourney != null && !airJourney.isBusiness()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Resets flags, travel extras, travel essentials and passenger data. Prices, flight info,
     * check-in data, the promo code, selectedPassengerNumbers and mmbState are left unchanged.
     * Both attention flags are forced to false after the clear calls, so they end up false
     * whatever BookingFlags.clear does with them.
     */
    public void cleanBookFlight() {
        bookingFlags.clear();
        bookingTravelExtrasData.clear();
        bookingTravelEssentials.clear();
        bookingPassengersInfo.clear();
        bookingFlags.setAttentionSeatShowed(false);
        bookingFlags.setAttentionBagsShowed(false);
    }

    /**
     * Narrower than cleanBookFlight: only the travel-extras part is reset.
     */
    public void clear() {
        bookingTravelExtrasData.clear();
    }

    public List<AdditionalCheckInInfo> getAdditionalCheckInInfos() {
        return bookingCheckInData.getAdditionalCheckInInfos();
    }

    public double getAdminFee() {
        return bookingPrices.getAdminFee();
    }

    public double getAdultFare() {
        return bookingPrices.getAdultFare();
    }

    public double getAdultTax() {
        return bookingPrices.getAdultTax();
    }

    public List<AirJourney> getAirJourneys() {
        return bookingFlightInfo.getAirJourneys();
    }

    public long getArrivalDateTime() {
        return bookingFlightInfo.getArrivalDateTime();
    }

    public List<BagItemHolder> getBagItemHolders() {
        return bookingTravelEssentials.getBagItemHolders();
    }

    public PriorityBoardingExtra getBoardingExtra() {
        return bookingTravelExtrasData.getBoardingExtra();
    }

    /**
     * The part getters below return the live part objects, not copies, so any change made through
     * them is seen by this booking.
     */
    @VisibleForTesting
    public BookingCheckInData getBookingCheckInData() {
        return bookingCheckInData;
    }

    @VisibleForTesting
    public BookingFlags getBookingFlags() {
        return bookingFlags;
    }

    @VisibleForTesting
    public BookingFlightInfo getBookingFlightInfo() {
        return bookingFlightInfo;
    }

    @VisibleForTesting
    public BookingPassengersInfo getBookingPassengersInfo() {
        return bookingPassengersInfo;
    }

    @VisibleForTesting
    public BookingPrices getBookingPrices() {
        return bookingPrices;
    }

    @VisibleForTesting
    public BookingTravelEssentials getBookingTravelEssentials() {
        return bookingTravelEssentials;
    }

    /**
     * Unlike the other part getters this one is public API, and it returns the live object as
     * well.
     */
    public BookingTravelExtrasData getBookingTravelExtrasData() {
        return bookingTravelExtrasData;
    }

    public CarHireExtra getCarHire() {
        return bookingTravelExtrasData.getCarHire();
    }

    public CarParkingExtra getCarParking() {
        return bookingTravelExtrasData.getCarParking();
    }

    @Nullable
    public CarryOnBagOptions getCarryOnBagOptions() {
        return bookingCheckInData.getCarryOnBagOptions();
    }

    public double getChangeFee() {
        return bookingPrices.getChangeFee();
    }

    public String getCheckInCorrelationId() {
        return bookingCheckInData.getCorrelationID();
    }

    public List<PassengerCheckInStatusMap> getCheckInStatuses() {
        return bookingCheckInData.getCheckInStatuses();
    }

    public double getChildFare() {
        return bookingPrices.getChildFare();
    }

    public double getChildTax() {
        return bookingPrices.getChildTax();
    }

    public List<LoungeAccessExtra> getCopyLoungeExtra() {
        return bookingTravelExtrasData.getCopyLoungeExtra();
    }

    public int getCountPassengerByType(TypePassenger type) {
        return bookingPassengersInfo.getCountPassengerByType(type);
    }

    public String getCurrencyCode() {
        return bookingPrices.getCurrencyCode();
    }

    public long getDepartureDateTime() {
        return bookingFlightInfo.getDepartureDateTime();
    }

    /**
     * Last segment of the first journey. For a first journey AAA to BBB then BBB to CCC, the
     * result is CCC. Precondition: at least one journey with at least one segment; otherwise the
     * List.get call throws.
     */
    public String getDestinationAirportCode() {
        return getAirJourneys().get(0).getAirsegments()
                .get(getAirJourneys().get(0).getAirsegments().size() - 1).getDestinationAirportCode();
    }

    public List<DisruptedInfo> getDisruptedInfos() {
        return bookingFlags.getDisruptedInfos();
    }

    public com.ixtabex.core.model.Error getError(String rph) {
        return bookingFlags.getError(rph);
    }

    public List<com.ixtabex.core.model.Error> getErrors() {
        return bookingFlags.getErrors();
    }

    public String getFareCategory() {
        return bookingFlightInfo.getFareCategory();
    }

    /**
     * Concatenates each journey's code in list order with no separator, so two journeys coded X
     * and Y give "XY".
     */
    public String getGTCode() {
        StringBuilder sb = new StringBuilder();
        for (AirJourney airJourney : getAirJourneys()) {
            sb.append(airJourney.getGTCode());
        }
        return sb.toString();
    }

    /**
     * Each segment of every journey adds carrier code, flight number and "|", and the final
     * character is cut off. Segments XX 12 and YY 34 give "XX12|YY34". The substring call needs at
     * least one segment in total, because an empty builder would ask for substring(0, -1).
     */
    public String getGTFlightCode() {
        StringBuilder sb = new StringBuilder();
        for (AirJourney airJourney : getAirJourneys()) {
            for (Airsegment as : airJourney.getAirsegments()) {
                sb.append(as.getCarrierAirlineCode());
                sb.append(as.getFlightNumber());
                sb.append("|");
            }
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * One trip duration per journey, joined with "|" and no trailing separator. Two journeys with
     * durations "2h" and "3h" give "2h|3h", and an empty journey list gives "".
     */
    public String getGTFlightTime() {
        List<String> strings = new ArrayList<>();
        for (AirJourney airJourney : getAirJourneys()) {
            strings.add(airJourney.getTripDuration());
        }
        return TextUtils.join("|", strings);
    }

    public HeathrowExpressExtra getHeathrowExpress() {
        return bookingTravelExtrasData.getHeathrowExpress();
    }

    public double getInfantFare() {
        return bookingPrices.getInfantFare();
    }

    public double getInfantTax() {
        return bookingPrices.getInfantTax();
    }

    /**
     * Flight numbers of one journey only, each written as carrier code plus flight number.
     * legIndex must be a valid index into the journey list.
     */
    public List<String> getLegFlightNumbers(int legIndex) {
        List<String> numbers = new ArrayList<>();
        for (Airsegment as : getAirJourneys().get(legIndex).getAirsegments()) {
            numbers.add(as.getCarrierAirlineCode() + as.getFlightNumber());
        }
        return numbers;
    }

    public List<LoungeAccessExtra> getLoungeAccessExtras() {
        return bookingTravelExtrasData.getLoungeAccessExtras();
    }

    public List<Lounge> getLounges() {
        return bookingTravelExtrasData.getLounges();
    }

    public List<MealExtra> getMeals() {
        return bookingTravelExtrasData.getMeals();
    }

    @NonNull
    public MMBState getMmbState() {
        return mmbState;
    }

    /**
     * Source code then destination code for every segment of every journey, with no separators. An
     * outbound AAA to BBB and an inbound BBB to AAA give "AAABBBBBBAAA".
     */
    public String getOutboundAndInboundRouteCodes() {
        StringBuilder sb = new StringBuilder();
        for (AirJourney airJourney : getAirJourneys()) {
            for (Airsegment airsegment : airJourney.getAirsegments()) {
                sb.append(airsegment.getSourceAirportCode());
                sb.append(airsegment.getDestinationAirportCode());
            }
        }
        return sb.toString();
    }

    /**
     * Uses the first journey's reference as the booking's; a null or empty journey list yields ""
     * rather than null.
     */
    public String getPNR() {
        if (getAirJourneys() != null && getAirJourneys().size() > 0) {
            return getAirJourneys().get(0).getPnrRef();
        }
        return "";
    }

    public List<PassengerFlightInfo> getPassengerFlightInfos() {
        return bookingCheckInData.getPassengerFlightInfos();
    }

    /**
     * Reflects the last call to setPassengers or setPassengerNumbers, whichever came later.
     */
    public PassengerNumbers getPassengerNumbers() {
        return bookingPassengersInfo.getPassengerNumbers();
    }

    public List<Passenger> getPassengers() {
        return bookingPassengersInfo.getPassengers();
    }

    public List<Passenger> getPassengersWithoutInfants() {
        return bookingPassengersInfo.getPassengersWithoutInfants();
    }

    public String getPaymentType() {
        return bookingPrices.getPaymentType();
    }

    public HashMap<Integer, List<String>> getPreviouslySelectedSports() {
        return bookingTravelEssentials.getPreviouslySelectedSports();
    }

    @Nullable
    public String getPromoCode() {
        return promoCode;
    }

    /**
     * Source of the first outbound segment plus the destination of the second segment if there is
     * one, otherwise the destination of the first. For AAA to BBB then BBB to CCC the result is
     * "AAACCC"; a third segment is not read. When any link in the null and empty chain fails, an
     * empty string is returned.
     */
    public String getRouteCode() {
        final int outboundFlightSegmentsIndex = 0;
        StringBuilder sb = new StringBuilder();
        boolean dataIsValid = getAirJourneys() != null
                && !getAirJourneys().isEmpty()
                && getAirJourneys().get(0) != null
                && getAirJourneys().get(0).getAirsegments() != null
                && !getAirJourneys().get(0).getAirsegments().isEmpty()
                && getAirJourneys().get(0).getAirsegments().get(0) != null;

        if (dataIsValid) {
            List<Airsegment> outboundFlightSegments = getAirJourneys().get(outboundFlightSegmentsIndex).getAirsegments();

            sb.append(outboundFlightSegments.get(0).getSourceAirportCode());
            sb.append(outboundFlightSegments.size() > 1 && outboundFlightSegments.get(1) != null
                    ? outboundFlightSegments.get(1).getDestinationAirportCode()
                    : outboundFlightSegments.get(0).getDestinationAirportCode());
        }
        return sb.toString();
    }

    /**
     * Live map from the travel-essentials part, keyed by air segment, filled by addSeat.
     */
    public HashMap<Airsegment, List<Seat>> getSeats() {
        return bookingTravelEssentials.getSeats();
    }

    public PassengerNumbers getSelectedPassengerNumbers() {
        return selectedPassengerNumbers;
    }

    public List<PassengerCheckInSelectMap> getSelectedPassengersForCheckIn() {
        return bookingCheckInData.getSelectedPassengersForCheckIn();
    }

    public String getSms() {
        return bookingPassengersInfo.getSms();
    }

    public SmsResponse getSmsResponse() {
        return bookingPassengersInfo.getSmsResponse();
    }

    /**
     * First segment of the first journey; the same precondition as getDestinationAirportCode
     * applies.
     */
    public String getSourceAirportCode() {
        return getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode();
    }

    public List<SportItemHolder> getSportItemHolders() {
        return bookingTravelEssentials.getSportItemHolders();
    }

    public String getSurname() {
        return bookingPassengersInfo.getSurname();
    }

    public double getTotalFee() {
        return bookingPrices.getTotalFee();
    }

    public float getTotalPrice() {
        return bookingPrices.getTotalPrice();
    }

    public Datum getTravelEssentials() {
        return bookingTravelEssentials.getTravelEssentials();
    }

    @NonNull
    public TravelExtraGridState getTravelExtraGridState() {
        return bookingFlags.getTravelExtraGridState();
    }

    public List<TravelExtras> getTravelExtras() {
        return bookingTravelExtrasData.getTravelExtras();
    }

    public TravelInsurance getTravelInsurance() {
        return bookingTravelExtrasData.getTravelInsurance();
    }

    public TripContact getTripContact() {
        return bookingPassengersInfo.getTripContact();
    }

    /**
     * Decided only by the journey count: two or more journeys give RETURN, while one, none or a
     * null list give ONEWAY. A multi-city booking with three journeys therefore also reports
     * RETURN.
     */
    public TripType getTripType() {
        if (bookingFlightInfo.getAirJourneys() != null) {
            return bookingFlightInfo.getAirJourneys().size() >= 2 ? TripType.RETURN : TripType.ONEWAY;
        } else {
            return TripType.ONEWAY;
        }
    }

    /**
     * True only when a trip contact exists and its country, prefix and mobile number all pass the
     * StringUtils non-blank check.
     */
    public boolean hasPhoneNumber() {
        TripContact tripContact = getTripContact();
        if (tripContact != null) {
            return StringUtils.areNoneBlankOrNull(tripContact.getCountry(), tripContact.getPrefix(),
                    tripContact.getMobileNumber());
        }
        return false;
    }

    /**
     * True when a car-parking selection is present inside the car-parking extra, or when travel
     * insurance is present and marked as selected; other extras are not considered.
     */
    public boolean hasThirdPartyAncillaries() {
        return ((getCarParking() != null && getCarParking().getCarParking() != null)
                || (getTravelInsurance() != null && getTravelInsurance().getInsuranceSelected()));
    }

    public boolean isAttentionBagsShowed() {
        return bookingFlags.isAttentionBagsShowed();
    }

    public boolean isAttentionSeatShowed() {
        return bookingFlags.isAttentionSeatShowed();
    }

    /**
     * Returns true at the first segment whose source or destination country code matches one of
     * the three Country codes. It expects a non-null journey list and non-null segment country
     * codes, because equals is called on the segment's value.
     */
    public boolean isCanadaUSABarbados() {
        String canada = Country.CANADA.getCode();
        String usa = Country.UNITED_STATES.getCode();
        String barbados = Country.BARBADOS.getCode();
        for (AirJourney airJourney : getAirJourneys()) {
            for (Airsegment airsegment : airJourney.getAirsegments()) {
                if (airsegment.getDestinationAirportCountryCode().equals(canada)
                        || airsegment.getDestinationAirportCountryCode().equals(usa)
                        || airsegment.getDestinationAirportCountryCode().equals(barbados)
                        || airsegment.getSourceAirportCountryCode().equals(canada)
                        || airsegment.getSourceAirportCountryCode().equals(usa)
                        || airsegment.getSourceAirportCountryCode().equals(barbados)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCancelled() {
        return bookingFlags.isCancelled();
    }

    public boolean isCorporate() {
        return bookingFlags.isCorporate();
    }

    /**
     * True for any currency code other than these three ISO codes. The code must be non-null,
     * since equals is called on it.
     */
    public boolean isDifferentCurrency() {
        return !getCurrencyCode().equals("EUR") && !getCurrencyCode().equals("USD") && !getCurrencyCode().equals("GBP");
    }

    public boolean isGDS() {
        return bookingFlags.isGDS();
    }

    public boolean isGroup() {
        return bookingFlags.isGroup();
    }

    /**
     * Guards the first journey and its segment list before calling getSourceAirportCode and
     * getDestinationAirportCode, which would otherwise throw. It returns false when the data is
     * missing and otherwise defers to the CountryUtils business-route check.
     */
    public boolean isLonghaul() {
        final int outboundFlightSegmentsIndex = 0;
        boolean dataIsValid = getAirJourneys() != null
                && !getAirJourneys().isEmpty()
                && getAirJourneys().get(outboundFlightSegmentsIndex).getAirsegments() != null
                && !getAirJourneys().get(outboundFlightSegmentsIndex).getAirsegments().isEmpty();

        if (dataIsValid) {
            return CountryUtils.Companion.getInstance().isBusinessRoute(getSourceAirportCode(), getDestinationAirportCode());
        }
        return false;
    }

    public boolean isMultiCity() {
        return bookingFlags.isMultiCity();
    }

    public boolean isNonAstral() {
        return bookingFlags.isNonAstral();
    }

    public boolean isObeLoginFailed() {
        return bookingFlags.isObeLoginFailed();
    }

    /**
     * True as soon as any segment of any journey has an operating airline code outside the three
     * listed; false only when every segment uses one of them. Each operating code must be
     * non-null.
     */
    public boolean isOperatedByPartnerAirline() {
        List<AirJourney> airJourneys = getAirJourneys();
        for (int i = 0; i < airJourneys.size(); i++) {
            for (int j = 0; j < airJourneys.get(i).getAirsegments().size(); j++) {
                String operatingAirLineCode = airJourneys.get(i).getAirsegments().get(j).getOperatingAirLineCode();
                if (!operatingAirLineCode.equals("EI")
                        && !operatingAirLineCode.equals("RE")
                        && !operatingAirLineCode.equals("EA")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRedemptionPnr() {
        return bookingFlags.isRedemptionPnr();
    }

    public boolean isReferralB() {
        return bookingFlags.isReferralB();
    }

    /**
     * An empty journey list returns false; this differs from areAllJourneysBusinessType, which
     * returns true when there is nothing to check. Otherwise the result is true only when every
     * journey is regional.
     */
    public boolean isRegionalFlight() {
        List<AirJourney> airJourneys = getAirJourneys();
        final int arraySize = airJourneys.size();
        if (arraySize == 0) {
            return false;
        }
        for (int i = 0; i < arraySize; i++) {
            if (!airJourneys.get(i).isRegional()) {
                return false;
            }
        }
        return true;
    }

    public boolean isRoundTrip() {
        return bookingFlags.isRoundTrip();
    }

    public boolean isSameBags() {
        return bookingFlags.isSameBags();
    }

    public boolean isSameSports() {
        return bookingFlags.isSameSports();
    }

    public boolean isTransatlantic() {
        return bookingFlags.isTransatlantic();
    }

    public boolean isUkRoute() {
        return bookingFlags.isUkRoute();
    }

    public void setAdditionalCheckInInfos(List<AdditionalCheckInInfo> additionalCheckInInfos) {
        bookingCheckInData.setAdditionalCheckInInfos(additionalCheckInInfos);
    }

    public void setAdminFee(double adminFee) {
        bookingPrices.setAdminFee(adminFee);
    }

    public void setAdultFare(double adultFare) {
        bookingPrices.setAdultFare(adultFare);
    }

    public void setAdultTax(double adultTax) {
        bookingPrices.setAdultTax(adultTax);
    }

    public void setAirJourneys(List<AirJourney> airJourneys) {
        bookingFlightInfo.setAirJourneys(airJourneys);
    }

    public void setArrivalDateTime(long dateTime) {
        bookingFlightInfo.setArrivalDateTime(dateTime);
    }

    public void setAttentionBagsShowed(boolean isShowed) {
        bookingFlags.setAttentionBagsShowed(isShowed);
    }

    public void setAttentionSeatShowed(boolean isShowed) {
        bookingFlags.setAttentionSeatShowed(isShowed);
    }

    public void setBagItemHolders(List<BagItemHolder> bagItemHolders) {
        bookingTravelEssentials.setBagItemHolders(bagItemHolders);
    }

    public void setBoardingExtra(PriorityBoardingExtra boardingExtra) {
        bookingTravelExtrasData.setBoardingExtra(boardingExtra);
    }

    public void setCarHire(CarHireExtra carHire) {
        bookingTravelExtrasData.setCarHire(carHire);
    }

    public void setCarParking(CarParkingExtra carParking) {
        bookingTravelExtrasData.setCarParking(carParking);
    }

    public void setCarryOnBagOptions(CarryOnBagOptions carryOnBagOptions) {
        bookingCheckInData.setCarryOnBagOptions(carryOnBagOptions);
    }

    public void setChangeFee(double changeFee) {
        bookingPrices.setChangeFee(changeFee);
    }

    public void setCheckInCorrelationId(String correlationID) {
        bookingCheckInData.setCorrelationID(correlationID);
    }

    public void setChildFare(double childFare) {
        bookingPrices.setChildFare(childFare);
    }

    public void setChildTax(double childTax) {
        bookingPrices.setChildTax(childTax);
    }

    public void setCopyLoungeExtra(List<LoungeAccessExtra> copyLoungeExtra) {
        bookingTravelExtrasData.setCopyLoungeExtra(copyLoungeExtra);
    }

    public void setCorporate(boolean isCorporate) {
        bookingFlags.setCorporate(isCorporate);
    }

    public void setCurrencyCode(String currencyCode) {
        bookingPrices.setCurrencyCode(currencyCode);
    }

    public void setDisruptedInfos(List<DisruptedInfo> disruptedInfos) {
        bookingFlags.setDisruptedInfos(disruptedInfos);
    }

    public void setErrors(List<com.ixtabex.core.model.Error> errors) {
        bookingFlags.setErrors(errors);
    }

    public void setFareCategory(String fareCategory) {
        bookingFlightInfo.setFareCategory(fareCategory);
    }

    public void setGDS(boolean isGDS) {
        bookingFlags.setGDS(isGDS);
    }

    public void setGroup(boolean isGroup) {
        bookingFlags.setGroup(isGroup);
    }

    public void setHeathrowExpress(HeathrowExpressExtra heathrowExpress) {
        bookingTravelExtrasData.setHeathrowExpress(heathrowExpress);
    }

    public void setInfantFare(double infantFare) {
        bookingPrices.setInfantFare(infantFare);
    }

    public void setInfantTax(double infantTax) {
        bookingPrices.setInfantTax(infantTax);
    }

    /**
     * Stores the result of the return-journey check from JourneyUtilsKt as the multi-city flag.
     * The journeys must be set beforehand, because the check reads them here.
     */
    public void setIsMultiCity() {
        bookingFlags.setMultiCity(JourneyUtilsKt.isReturnJourney(getAirJourneys()));
    }

    /**
     * Overload that stores the given value directly, with no check against the journeys.
     */
    public void setIsMultiCity(final boolean isMultiCity) {
        bookingFlags.setMultiCity(isMultiCity);
    }

    public void setIsRedemptionPnr(boolean redemptionPnr) {
        bookingFlags.setRedemptionPnr(redemptionPnr);
    }

    public void setLoungeAccessExtras(List<LoungeAccessExtra> loungeAccessExtras) {
        bookingTravelExtrasData.setLoungeAccessExtras(loungeAccessExtras);
    }

    public void setLounges(List<Lounge> lounges) {
        bookingTravelExtrasData.setLounges(lounges);
    }

    public void setMeals(List<MealExtra> meals) {
        bookingTravelExtrasData.setMeals(meals);
    }

    public void setMmbState(@NonNull BookFlight.MMBState mmbState) {
        this.mmbState = mmbState;
    }

    public void setNonAstral(boolean isNonAstral) {
        bookingFlags.setNonAstral(isNonAstral);
    }

    public void setObeLoginFailed(boolean obeLoginFailed) {
        bookingFlags.setObeLoginFailed(obeLoginFailed);
    }

    public void setPassengerFlightInfos(List<PassengerFlightInfo> passengerFlightInfos) {
        bookingCheckInData.setPassengerFlightInfos(passengerFlightInfos);
    }

    public void setPassengerNumbers(PassengerNumbers passengerNumbers) {
        bookingPassengersInfo.setPassengerNumbers(passengerNumbers);
    }

    /**
     * Also rebuilds the passenger numbers by folding populate over the list, starting from an
     * empty PassengerNumbers. A later setPassengerNumbers call replaces that computed value.
     */
    public void setPassengers(List<Passenger> passengers) {
        bookingPassengersInfo.setPassengers(passengers);
        setPassengerNumbers(
                CollectionsKt.fold(passengers, new PassengerNumbers(), PassengerNumbers::populate)
        );
    }

    public void setPaymentType(String paymentType) {
        bookingPrices.setPaymentType(paymentType);
    }

    public void setPreviouslySelectedSports(HashMap<Integer, List<String>> previouslySelectedSports) {
        bookingTravelEssentials.setPreviouslySelectedSports(previouslySelectedSports);
    }

    public void setPromoCode(@Nullable String promoCode) {
        this.promoCode = promoCode;
    }

    public void setReferralB(boolean isReferral) {
        bookingFlags.setReferralB(isReferral);
    }

    public void setRoundTrip(boolean isRoundTrip) {
        bookingFlags.setRoundTrip(isRoundTrip);
    }

    public void setSameBags(boolean sameBags) {
        bookingFlags.setSameBags(sameBags);
    }

    public void setSameSports(boolean sameSports) {
        bookingFlags.setSameSports(sameSports);
    }

    /**
     * Only the counts are kept: the list is folded with populate into a new PassengerNumbers, and
     * the passengers themselves are not stored.
     */
    public void setSelectedPassengers(List<Passenger> passengers) {
        this.selectedPassengerNumbers =
                CollectionsKt.fold(passengers, new PassengerNumbers(), PassengerNumbers::populate);
    }

    public void setSelectedPassengersForCheckIn(List<PassengerCheckInSelectMap> passengersMapCheckIn) {
        bookingCheckInData.setSelectedPassengersForCheckIn(passengersMapCheckIn);
    }

    public void setSms(String sms) {
        bookingPassengersInfo.setSms(sms);
    }

    public void setSmsResponse(SmsResponse smsResponse) {
        bookingPassengersInfo.setSmsResponse(smsResponse);
    }

    public void setSportItemHolders(List<SportItemHolder> sportItemHolders) {
        bookingTravelEssentials.setSportItemHolders(sportItemHolders);
    }

    public void setSurname(String surName) {
        bookingPassengersInfo.setSurname(surName);
    }

    public void setTotalFee(double totalFee) {
        bookingPrices.setTotalFee(totalFee);
    }

    public void setTotalPrice(float totalPrice) {
        bookingPrices.setTotalPrice(totalPrice);
    }

    public void setTransatlantic(boolean isTransatlantic) {
        bookingFlags.setTransatlantic(isTransatlantic);
    }

    public void setTravelEssentials(Datum travelEssentials) {
        bookingTravelEssentials.setTravelEssentials(travelEssentials);
    }

    public void setTravelExtraGridState(@NonNull TravelExtraGridState travelExtraGridState) {
        bookingFlags.setTravelExtraGridState(travelExtraGridState);
    }

    public void setTravelExtras(List<TravelExtras> travelExtras) {
        bookingTravelExtrasData.setTravelExtras(travelExtras);
    }

    public void setTravelInsurance(TravelInsurance travelInsurance) {
        bookingTravelExtrasData.setTravelInsurance(travelInsurance);
    }

    public void setTripContact(TripContact tripContact) {
        bookingPassengersInfo.setTripContact(tripContact);
    }

    public void setUkRoute(boolean ukRoute) {
        bookingFlags.setUkRoute(ukRoute);
    }

    // Only the promo code is written to the parcel.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in step with the parcel constructor, which reads exactly one string back.
        out.writeString(promoCode);
    }

    @Override
    public int describeContents() {
        // Zero, meaning the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Each part is rebuilt through that part's own copy constructor, and mmbState is carried over.
     * promoCode and selectedPassengerNumbers are not assigned, so the copy keeps the null promo
     * code and the initial selected numbers. The this() call runs first and creates parts that are
     * then replaced.
     */
    public BookFlight(BookFlight bookFlight) {
        this();
        bookingFlags = new BookingFlags(bookFlight.bookingFlags);
        bookingFlightInfo = new BookingFlightInfo(bookFlight.bookingFlightInfo);
        bookingTravelExtrasData = new BookingTravelExtrasData(bookFlight.bookingTravelExtrasData);
        bookingTravelEssentials = new BookingTravelEssentials(bookFlight.bookingTravelEssentials);
        bookingPassengersInfo = new BookingPassengersInfo(bookFlight.bookingPassengersInfo);
        bookingPrices = new BookingPrices(bookFlight.bookingPrices);
        bookingCheckInData = new BookingCheckInData(bookFlight.bookingCheckInData);
        mmbState = bookFlight.mmbState;
    }

    /**
     * After this() gives fresh empty parts, only the promo code is restored. Flight, passenger,
     * price and other state come back empty, and mmbState comes back as NONE.
     */
    protected BookFlight(Parcel in) {
        this();
        promoCode = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel; createFromParcel routes through the
     * protected parcel constructor.
     */
    public static final Creator<BookFlight> CREATOR = new Creator<BookFlight>() {
        @Override
        public BookFlight createFromParcel(Parcel source) {
            return new BookFlight(source);
        }

        @Override
        public BookFlight[] newArray(int size) {
            return new BookFlight[size];
        }
    };

    /**
     * Manage-booking state, held directly on this object and carried by the copy constructor but
     * not by the parcel.
     */
    public enum MMBState {NONE, DASHBOARD, ESSENTIALS, EXTRAS}

}
