/*
 * Models one priced air journey as a Parcelable value: fares, taxes and all-in prices per
 * passenger category, prices per fare class with optional seat counts, departure and arrival times
 * as longs plus strings, and an ordered list of Airsegment legs. Route helpers read the first leg
 * for the origin and the last leg for the destination. equals and hashCode rest only on the two
 * times, their strings, pnrRef and rph, while compareTo orders by departure time alone, latest
 * first. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.ArrayList;
import java.util.List;

/**
 * Class which provides information about specific air journey
 *
 */
public class AirJourney implements Comparable<AirJourney>, Parcelable {


    /**
     * The transient fields (this one, adultTax, rph and flown) are skipped by Java serialization.
     * The copy constructor still copies them and they still travel through the Parcel.
     */
    private transient float adultFare;
    private transient float adultTax;
    /**
     * Seat counts per fare class are boxed so that null stays distinct from 0 through copying and
     * parceling; the int setters below can only store non-null values.
     */
    @Nullable
    private Integer plusPriceAvailableSeats;
    private String tripDuration;
    private String allInPrice;
    private String infantDiscount;
    private float flexPrice;
    private float aerSpacePrice;
    @Nullable
    private Integer businessFlexPriceAvailableSeats;
    @Nullable
    private Integer businessPriceAvailableSeats;
    /**
     * Numeric departure time used by compareTo, equals and hashCode; equals also requires
     * departDateTimeStr to match, so the long and its string must agree for two copies of one
     * journey to be equal.
     */
    private long departDateTime;
    private String departDateTimeStr;
    @Nullable
    private Integer flexPriceAvailableSeats;
    private float childTax;
    private float infantTax;
    private long arrivalDateTime;
    private String arrivalDateTimeStr;
    private String childDiscount;
    private float plusPrice;
    private float tripTotal;
    private float lowPrice;
    @Nullable
    private Integer lowPriceAvailableSeats;
    private float childAllInPrice;
    private float childFare;
    private float youngAdultAllInPrice;
    private float youngAdultFare;
    private float youngAdultDiscount;
    private float youngAdultTax;
    private float infantAllInPrice;
    private int rowId;
    private boolean longhaul;
    private float businessPrice;
    private float businessFlexPrice;
    private float infantFare;
    /**
     * May be null: isBusiness then answers false, and the parcel stores it as -1 instead of an
     * ordinal.
     */
    private FareTypeEnum fareType;
    //INFO: this is arraylist
    private List<Airsegment> airsegments = new ArrayList<>();
    private String pnrRef;
    private String bookingReferenceType;
    private String fareCategoryId;
    private String tripType;
    @Nullable
    private Integer unbundledPriceAvailableSeats;
    private float unbundledPrice;
    private transient String rph;
    private transient boolean flown;
    private String fareFullPrice;
    private boolean hasDiscount;
    /**
     * Plain int, unlike the per-class seat counts, so an unset value reads as 0 rather than null.
     */
    private int seatsAvailable;

    public AirJourney() {
    }

    /**
     * Copies every field, transient ones included, but assigns airsegments by reference, so the
     * copy and the original share one list and adding or removing a leg through either is seen by
     * both. The unbundled fields go through their getter and setter instead of direct field
     * access.
     */
    public AirJourney(AirJourney that) {
        this.adultFare = that.adultFare;
        this.adultTax = that.adultTax;
        this.infantFare = that.infantFare;
        this.plusPriceAvailableSeats = that.plusPriceAvailableSeats;
        this.tripDuration = that.tripDuration;
        this.allInPrice = that.allInPrice;
        this.infantDiscount = that.infantDiscount;
        this.flexPrice = that.flexPrice;
        this.aerSpacePrice = that.aerSpacePrice;
        this.businessFlexPriceAvailableSeats = that.businessFlexPriceAvailableSeats;
        this.businessPriceAvailableSeats = that.businessPriceAvailableSeats;
        this.departDateTime = that.departDateTime;
        this.departDateTimeStr = that.departDateTimeStr;
        this.flexPriceAvailableSeats = that.flexPriceAvailableSeats;
        this.childTax = that.childTax;
        this.infantTax = that.infantTax;
        this.arrivalDateTime = that.arrivalDateTime;
        this.arrivalDateTimeStr = that.arrivalDateTimeStr;
        this.childDiscount = that.childDiscount;
        this.plusPrice = that.plusPrice;
        this.tripTotal = that.tripTotal;
        this.lowPrice = that.lowPrice;
        this.lowPriceAvailableSeats = that.lowPriceAvailableSeats;
        this.childAllInPrice = that.childAllInPrice;
        this.childFare = that.childFare;
        this.youngAdultAllInPrice = that.youngAdultAllInPrice;
        this.youngAdultFare = that.youngAdultFare;
        this.youngAdultDiscount = that.youngAdultDiscount;
        this.youngAdultTax = that.youngAdultTax;
        this.infantAllInPrice = that.infantAllInPrice;
        this.rowId = that.rowId;
        this.longhaul = that.longhaul;
        this.businessPrice = that.businessPrice;
        this.businessFlexPrice = that.businessFlexPrice;
        this.fareType = that.fareType;
        this.airsegments = that.airsegments;
        this.pnrRef = that.pnrRef;
        this.bookingReferenceType = that.bookingReferenceType;
        this.fareCategoryId = that.fareCategoryId;
        this.tripType = that.tripType;
        this.setUnbundledPriceAvailableSeats(that.getUnbundledPriceAvailableSeats());
        this.setUnbundledPrice(that.getUnbundledPrice());
        this.rph = that.rph;
        this.flown = that.flown;
        this.fareFullPrice = that.fareFullPrice;
        this.hasDiscount = that.hasDiscount;
        this.seatsAvailable = that.seatsAvailable;
    }

    /**
     * Two journeys are equal when the departure and arrival longs, both time strings, pnrRef and
     * rph all match, with null equal only to null; prices, seats, fare type and segments are
     * ignored. The getClass test means an instance of a subclass never equals a plain AirJourney.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AirJourney that = (AirJourney) o;

        if (arrivalDateTime != that.arrivalDateTime) return false;
        if (departDateTime != that.departDateTime) return false;
        if (arrivalDateTimeStr != null ? !arrivalDateTimeStr.equals(that.arrivalDateTimeStr) : that.arrivalDateTimeStr != null)
            return false;
        if (departDateTimeStr != null ? !departDateTimeStr.equals(that.departDateTimeStr) : that.departDateTimeStr != null)
            return false;
        if (pnrRef != null ? !pnrRef.equals(that.pnrRef) : that.pnrRef != null) return false;
        return rph != null ? rph.equals(that.rph) : that.rph == null;

    }

    public float getAerSpacePrice() {
        return aerSpacePrice;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this journey and
     * every copy sharing the list.
     */
    public List<Airsegment> getAirsegments() {
        return airsegments;
    }

    public long getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalDateTimeStr() {
        return arrivalDateTimeStr;
    }

    public String getBookingReferenceType() {
        return bookingReferenceType;
    }

    public float getBusinessFlexPrice() {
        return businessFlexPrice;
    }

    @Nullable
    public Integer getBusinessFlexPriceAvailableSeats() {
        return businessFlexPriceAvailableSeats;
    }

    public float getBusinessPrice() {
        return businessPrice;
    }

    @Nullable
    public Integer getBusinessPriceAvailableSeats() {
        return businessPriceAvailableSeats;
    }

    public float getChildAllInPrice() {
        return childAllInPrice;
    }

    public float getChildFare() {
        return childFare;
    }

    public long getDepartDateTime() {
        return departDateTime;
    }

    public String getDepartDateTimeStr() {
        return departDateTimeStr;
    }

    /**
     * Reads the last leg: an empty list makes get(-1) throw and a null list throws on size(), and
     * the catch turns both into null. Any runtime exception from the segment getter is swallowed
     * the same way.
     */
    @Nullable
    public String getDestinationAirportCode() {
        try {
            return airsegments.get(airsegments.size() - 1).getDestinationAirportCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same last-leg lookup as getDestinationAirportCode, so an empty or null list gives null.
     */
    @Nullable
    public String getDestinationCountryCode() {
        try {
            return airsegments.get(airsegments.size() - 1).getDestinationAirportCountryCode();
        } catch (Exception e) {
            return null;
        }
    }

    public String getFareCategoryId() {
        return fareCategoryId;
    }

    public String getFareFullPrice() {
        return fareFullPrice;
    }

    public FareTypeEnum getFareType() {
        return fareType;
    }

    public float getFlexPrice() {
        return flexPrice;
    }

    @Nullable
    public Integer getFlexPriceAvailableSeats() {
        return flexPriceAvailableSeats;
    }

    /**
     * Concatenates the first leg's source code and the last leg's destination code with no
     * separator: legs AAA to BBB and BBB to CCC give "AAACCC", and a single leg AAA to BBB gives
     * "AAABBB". A null list gives the empty string, but there is no catch here, so an empty list
     * lets get(0) throw IndexOutOfBoundsException.
     */
    public String getGTCode() {
        String s = "";
        if (getAirsegments() != null) {
            int last = getAirsegments().size() - 1;
            s = getAirsegments().get(0).getSourceAirportCode()
                    + getAirsegments().get(last).getDestinationAirportCode();
        }
        return s;
    }

    public float getInfantAllInPrice() {
        return infantAllInPrice;
    }

    public float getLowPrice() {
        return lowPrice;
    }

    @Nullable
    public Integer getLowPriceAvailableSeats() {
        return lowPriceAvailableSeats;
    }

    /**
     * Gets source airport code of the first airsegment.
     *
     * @return source airport code or null if airsegments is empty or inaccessible
     */
    @Nullable
    public String getOriginAirportCode() {
        try {
            return airsegments.get(0).getSourceAirportCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the first leg like getOriginAirportCode, so an empty or null list also gives null.
     */
    @Nullable
    public String getOriginCountryCode() {
        try {
            return airsegments.get(0).getSourceAirportCountryCode();
        } catch (Exception e) {
            return null;
        }
    }

    public float getPlusPrice() {
        return plusPrice;
    }

    @Nullable
    public Integer getPlusPriceAvailableSeats() {
        return plusPriceAvailableSeats;
    }

    public String getPnrRef() {
        return pnrRef;
    }

    public int getRowId() {
        return rowId;
    }

    public String getRph() {
        return rph;
    }

    public int getSeatsAvailable() {
        return seatsAvailable;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public String getTripType() {
        return tripType;
    }

    public float getUnbundledPrice() {
        return unbundledPrice;
    }

    @Nullable
    public Integer getUnbundledPriceAvailableSeats() {
        return unbundledPriceAvailableSeats;
    }

    public float getYoungAdultAllInPrice() {
        return youngAdultAllInPrice;
    }

    public float getYoungAdultDiscount() {
        return youngAdultDiscount;
    }

    public float getYoungAdultFare() {
        return youngAdultFare;
    }

    public float getYoungAdultTax() {
        return youngAdultTax;
    }

    /**
     * Mixes the same six fields that equals compares, so equal journeys hash alike. Each long is
     * folded to 32 bits by XOR of its high and low halves, then combined through the
     * multiply-by-31 chain, with null strings counting as 0.
     */
    @Override
    public int hashCode() {
        int result = (int) (departDateTime ^ (departDateTime >>> 32));
        result = 31 * result + (departDateTimeStr != null ? departDateTimeStr.hashCode() : 0);
        result = 31 * result + (int) (arrivalDateTime ^ (arrivalDateTime >>> 32));
        result = 31 * result + (arrivalDateTimeStr != null ? arrivalDateTimeStr.hashCode() : 0);
        result = 31 * result + (pnrRef != null ? pnrRef.hashCode() : 0);
        result = 31 * result + (rph != null ? rph.hashCode() : 0);
        return result;
    }

    /**
     * A null fareType gives false instead of throwing; otherwise the enum decides.
     */
    public boolean isBusiness() {
        return fareType != null && fareType.isBusiness();
    }

    public boolean isFlown() {
        return flown;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public boolean isLonghaul() {
        return longhaul;
    }

    /**
     * A long-haul journey is never regional. Otherwise legs are scanned in order and the first
     * flight number that parses into the 3000 to 3999 range makes the result true: legs "120" then
     * "3210" give true.
     */
    public boolean isRegional() {
        if (longhaul) {
            return false;
        }
        for (Airsegment segment : airsegments) {
            try {
                int flightNumber = Integer.parseInt(segment.getFlightNumber());
                if (isRegionalFlightNumber(flightNumber)) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // Breaking instead of continuing means an unparsable flight number, null included
                // since parseInt rejects it, ends the scan with false: legs "AB1" then "3210" give
                // false because the second leg is never checked.
                break;
            }
        }
        return false;
    }

    public void setAerSpacePrice(float aerSpacePrice) {
        this.aerSpacePrice = aerSpacePrice;
    }

    /**
     * Stores the caller's list as is. A null list makes getGTCode return "" and the route helpers
     * return null, while isRegional throws on iteration unless longhaul is set.
     */
    public void setAirsegments(List<Airsegment> airsegments) {
        this.airsegments = airsegments;
    }

    public void setArrivalDateTime(long arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setArrivalDateTimeStr(String arrivalDateTimeStr) {
        this.arrivalDateTimeStr = arrivalDateTimeStr;
    }

    public void setBookingReferenceType(String bookingReferenceType) {
        this.bookingReferenceType = bookingReferenceType;
    }

    public void setBusinessFlexPrice(float businessFlexPrice) {
        this.businessFlexPrice = businessFlexPrice;
    }

    /**
     * The int is boxed, so this setter cannot restore a null count; the same holds for the other
     * int seat setters, and only setUnbundledPriceAvailableSeats accepts null.
     */
    public void setBusinessFlexPriceAvailableSeats(int businessFlexPriceAvailableSeats) {
        this.businessFlexPriceAvailableSeats = businessFlexPriceAvailableSeats;
    }

    public void setBusinessPrice(float businessPrice) {
        this.businessPrice = businessPrice;
    }

    public void setBusinessPriceAvailableSeats(int businessPriceAvailableSeats) {
        this.businessPriceAvailableSeats = businessPriceAvailableSeats;
    }

    public void setDepartDateTime(long departDateTime) {
        this.departDateTime = departDateTime;
    }

    public void setDepartDateTimeStr(String departDateTimeStr) {
        this.departDateTimeStr = departDateTimeStr;
    }

    public void setFareCategoryId(String fareCategoryId) {
        this.fareCategoryId = fareCategoryId;
    }

    public void setFareFullPrice(String fareFullPrice) {
        this.fareFullPrice = fareFullPrice;
    }

    public void setFareType(FareTypeEnum fareType) {
        this.fareType = fareType;
    }

    public void setFlexPrice(float flexPrice) {
        this.flexPrice = flexPrice;
    }

    public void setFlexPriceAvailableSeats(int flexPriceAvailableSeats) {
        this.flexPriceAvailableSeats = flexPriceAvailableSeats;
    }

    public void setFlown(boolean flown) {
        this.flown = flown;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setLonghaul(boolean longhaul) {
        this.longhaul = longhaul;
    }

    public void setLowPrice(float lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setLowPriceAvailableSeats(int lowPriceAvailableSeats) {
        this.lowPriceAvailableSeats = lowPriceAvailableSeats;
    }

    public void setPlusPrice(float plusPrice) {
        this.plusPrice = plusPrice;
    }

    public void setPlusPriceAvailableSeats(int plusPriceAvailableSeats) {
        this.plusPriceAvailableSeats = plusPriceAvailableSeats;
    }

    public void setPnrRef(String pnrRef) {
        this.pnrRef = pnrRef;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSeatsAvailable(int seatsAvailable) {
        this.seatsAvailable = seatsAvailable;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUnbundledPrice(float unbundledPrice) {
        this.unbundledPrice = unbundledPrice;
    }

    public void setUnbundledPriceAvailableSeats(@Nullable Integer unbundledPriceAvailableSeats) {
        this.unbundledPriceAvailableSeats = unbundledPriceAvailableSeats;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write without the matching read shifts every later field. Nullable
     * Integers go through writeValue so null survives. longhaul is stored as a byte but flown and
     * hasDiscount as ints, and the reader must use the same widths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rph);
        dest.writeFloat(this.adultFare);
        dest.writeFloat(this.adultTax);
        dest.writeFloat(this.infantFare);
        dest.writeValue(this.plusPriceAvailableSeats);
        dest.writeString(this.tripDuration);
        dest.writeString(this.allInPrice);
        dest.writeString(this.infantDiscount);
        dest.writeFloat(this.flexPrice);
        dest.writeFloat(this.aerSpacePrice);
        dest.writeValue(this.businessFlexPriceAvailableSeats);
        dest.writeValue(this.businessPriceAvailableSeats);
        dest.writeLong(this.departDateTime);
        dest.writeString(this.departDateTimeStr);
        dest.writeValue(this.flexPriceAvailableSeats);
        dest.writeFloat(this.childTax);
        dest.writeFloat(this.infantTax);
        dest.writeLong(this.arrivalDateTime);
        dest.writeString(this.arrivalDateTimeStr);
        dest.writeString(this.childDiscount);
        dest.writeFloat(this.plusPrice);
        dest.writeFloat(this.tripTotal);
        dest.writeFloat(this.lowPrice);
        dest.writeValue(this.lowPriceAvailableSeats);
        dest.writeFloat(this.childAllInPrice);
        dest.writeFloat(this.childFare);
        dest.writeFloat(this.youngAdultAllInPrice);
        dest.writeFloat(this.youngAdultFare);
        dest.writeFloat(this.youngAdultDiscount);
        dest.writeFloat(this.youngAdultTax);
        dest.writeFloat(this.infantAllInPrice);
        dest.writeInt(this.rowId);
        dest.writeByte(this.longhaul ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.businessPrice);
        dest.writeFloat(this.businessFlexPrice);
        // Stores the enum as its ordinal, with -1 for null. The reader indexes values() with it,
        // so reordering FareTypeEnum constants changes what a parcelled journey decodes to.
        dest.writeInt(this.fareType == null ? -1 : this.fareType.ordinal());
        // writeTypedList writes a count and then each Airsegment. The reader rebuilds a new
        // ArrayList through Airsegment.CREATOR, so a journey rebuilt from a parcel does not share
        // its list with the one that was written.
        dest.writeTypedList(this.airsegments);
        dest.writeString(this.pnrRef);
        dest.writeString(this.bookingReferenceType);
        dest.writeString(this.fareCategoryId);
        dest.writeString(this.tripType);
        dest.writeValue(this.getUnbundledPriceAvailableSeats());
        dest.writeFloat(this.getUnbundledPrice());
        dest.writeInt(this.flown ? 1 : 0);
        dest.writeString(this.fareFullPrice);
        dest.writeInt(this.hasDiscount ? 1 : 0);
        dest.writeInt(this.seatsAvailable);
    }

    /**
     * Regional numbers run from 3000 inclusive to 4000 exclusive: 3000 and 3999 qualify, 2999 and
     * 4000 do not.
     */
    public static boolean isRegionalFlightNumber(int flightNumber) {
        return flightNumber >= 3000 && flightNumber < 4000;
    }

    /**
     * The arguments to Long.compare are swapped, so a sort puts the latest departure first:
     * departures 100 and 200 sort as 200, 100. Journeys with the same departure compare as 0 even
     * when equals is false.
     */
    @Override
    public int compareTo(@NonNull AirJourney another) {
        return Long.compare(another.departDateTime, departDateTime);
    }

    /**
     * Must mirror writeToParcel field for field. readValue with the Integer class loader returns
     * either null or an Integer, matching the writeValue calls.
     */
    protected AirJourney(Parcel in) {
        this.rph = in.readString();
        this.adultFare = in.readFloat();
        this.adultTax = in.readFloat();
        this.infantFare = in.readFloat();
        this.plusPriceAvailableSeats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripDuration = in.readString();
        this.allInPrice = in.readString();
        this.infantDiscount = in.readString();
        this.flexPrice = in.readFloat();
        this.aerSpacePrice = in.readFloat();
        this.businessFlexPriceAvailableSeats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.businessPriceAvailableSeats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.departDateTime = in.readLong();
        this.departDateTimeStr = in.readString();
        this.flexPriceAvailableSeats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.childTax = in.readFloat();
        this.infantTax = in.readFloat();
        this.arrivalDateTime = in.readLong();
        this.arrivalDateTimeStr = in.readString();
        this.childDiscount = in.readString();
        this.plusPrice = in.readFloat();
        this.tripTotal = in.readFloat();
        this.lowPrice = in.readFloat();
        this.lowPriceAvailableSeats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.childAllInPrice = in.readFloat();
        this.childFare = in.readFloat();
        this.youngAdultAllInPrice = in.readFloat();
        this.youngAdultFare = in.readFloat();
        this.youngAdultDiscount = in.readFloat();
        this.youngAdultTax = in.readFloat();
        this.infantAllInPrice = in.readFloat();
        this.rowId = in.readInt();
        this.longhaul = in.readByte() != 0;
        this.businessPrice = in.readFloat();
        this.businessFlexPrice = in.readFloat();
        int tmpFareType = in.readInt();
        // -1 maps back to null. Any other value is taken as an ordinal of the current FareTypeEnum
        // constants.
        this.fareType = tmpFareType == -1 ? null : FareTypeEnum.values()[tmpFareType];
        this.airsegments = in.createTypedArrayList(Airsegment.CREATOR);
        this.pnrRef = in.readString();
        this.bookingReferenceType = in.readString();
        this.fareCategoryId = in.readString();
        this.tripType = in.readString();
        this.setUnbundledPriceAvailableSeats((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setUnbundledPrice(in.readFloat());
        this.flown = in.readInt() != 0;
        this.fareFullPrice = in.readString();
        this.hasDiscount = in.readInt() != 0;
        this.seatsAvailable = in.readInt();
    }

    /**
     * Android rebuilds AirJourney instances from a Parcel through this public static CREATOR.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<AirJourney> CREATOR = new Creator<AirJourney>() {
        @Override
        public AirJourney createFromParcel(Parcel source) {
            return new AirJourney(source);
        }

        @Override
        public AirJourney[] newArray(int size) {
            return new AirJourney[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
