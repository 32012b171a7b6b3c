/*
 * Holds one booking's core journey details (airports, dates, passengers, fare types, trip type,
 * booking reference, disruption and flown flags) and passes them between Android components as a
 * Parcelable. Instances come from Builder.build, or from the Parcel constructor through CREATOR.
 * Builder(CoreJourneyData) copies an existing instance so a variant can be built with a few fields
 * changed. The static read methods on both classes hand field values across in each direction.
 * writeToParcel and the Parcel constructor must keep the same field order, and hasSaver writes
 * defaults back into null fare-type fields.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CoreJourneyData implements Parcelable {

    /**
     * Final fields are set once at construction, so changing one of them means building a new
     * instance through Builder.
     */
    private final String originCode;
    private final String destinationCode;
    /**
     * The dates are not final. setDepartureDate and setArrivalDate can replace them after
     * construction, and every holder of this instance sees the change.
     */
    private Date departureDate;
    private Date arrivalDate;
    private final PassengerNumbers passengerNumbers;
    private final String fareCategory;
    /**
     * The two fare types are not final only because hasSaver overwrites a null value with
     * SAVER_TYPE; no setter exists for them.
     */
    private String outboundFareType;
    private String inboundFareType;
    private final String tripType;
    private final String pnr;
    private final boolean isFlightDisrupted;
    /**
     * This is the list the Builder was given, held by reference, or a fresh ArrayList when the
     * instance is read from a Parcel.
     */
    private final List<String> changedFlightNumbers;
    /**
     * Not final, yet only the constructors assign it; there is no setter.
     */
    private boolean isOutBoundFlown;

    /**
     * Fare-type value that hasSaver counts as a saver fare; it also fills in any fare type that is
     * null.
     */
    public static final String SAVER_TYPE = "unbundled";

    /**
     * Android locates this instance by the field name CREATOR to rebuild objects from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<CoreJourneyData> CREATOR = new Creator<CoreJourneyData>() {
        @Override
        public CoreJourneyData createFromParcel(Parcel source) {
            return new CoreJourneyData(source);
        }

        @Override
        public CoreJourneyData[] newArray(int size) {
            return new CoreJourneyData[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object and
     * in any Builder copied from it.
     */
    public List<String> getChangedFlightNumbers() {
        return changedFlightNumbers;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getFareCategory() {
        return fareCategory;
    }

    public String getInboundFareType() {
        return inboundFareType;
    }

    public String getOriginCode() {
        return originCode;
    }

    public PassengerNumbers getPassengerNumbers() {
        return passengerNumbers;
    }

    public String getPnr() {
        return pnr;
    }

    public String getTripType() {
        return tripType;
    }

    public String getOutboundFareType() {
        return outboundFareType;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Missing fare types are treated as saver fares and stored as such.
     */
    public boolean hasSaver() {

        // The null checks run before the equals calls below so those calls never see null. Because
        // the defaults are stored, a later writeToParcel sends "unbundled" instead of null.
        if (outboundFareType == null) {
            outboundFareType = SAVER_TYPE;
        }
        if (inboundFareType == null) {
            inboundFareType = SAVER_TYPE;
        }
        // Returns true if either leg is a saver. For example, an outbound type other than
        // SAVER_TYPE with inbound null: inbound becomes "unbundled" and the result is true. The
        // result is false only when both legs are non-null and differ from SAVER_TYPE.
        return outboundFareType.equals(SAVER_TYPE) || inboundFareType.equals(SAVER_TYPE);
    }

    public boolean isFlightDisrupted() {
        return isFlightDisrupted;
    }

    public boolean isOutBoundFlown() {
        return isOutBoundFlown;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor reads the same
        // sequence, so adding, removing or reordering a write needs the same change there;
        // otherwise every later field is read from the wrong slot.
        dest.writeString(this.originCode);
        dest.writeString(this.destinationCode);
        // Dates go out as longs through DateUtils.toMillis and come back through
        // DateUtils.readDate in the constructor; the two calls must stay paired.
        dest.writeLong(DateUtils.toMillis(this.departureDate));
        dest.writeLong(DateUtils.toMillis(this.arrivalDate));
        dest.writeParcelable(this.passengerNumbers, flags);
        dest.writeString(this.fareCategory);
        dest.writeString(this.outboundFareType);
        dest.writeString(this.inboundFareType);
        dest.writeString(this.tripType);
        dest.writeString(this.pnr);
        // Booleans are written as a single byte: 1 for true, 0 for false.
        dest.writeByte(isFlightDisrupted ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.changedFlightNumbers);
        dest.writeByte(isOutBoundFlown ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached through CREATOR.createFromParcel. It reads values in exactly the order writeToParcel
     * wrote them.
     */
    protected CoreJourneyData(Parcel in) {
        this.originCode = in.readString();
        this.destinationCode = in.readString();
        this.departureDate = DateUtils.readDate(in);
        this.arrivalDate = DateUtils.readDate(in);
        // The class loader of PassengerNumbers lets the Parcel resolve that nested Parcelable
        // type.
        this.passengerNumbers = in.readParcelable(PassengerNumbers.class.getClassLoader());
        this.fareCategory = in.readString();
        this.outboundFareType = in.readString();
        this.inboundFareType = in.readString();
        this.tripType = in.readString();
        this.pnr = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.isFlightDisrupted = in.readByte() != 0;
        // The list must exist before readStringList is called, because that call fills a supplied
        // list instead of returning a new one.
        this.changedFlightNumbers = new ArrayList<>();
        in.readStringList(this.changedFlightNumbers);
        this.isOutBoundFlown = in.readByte() != 0;
    }

    /**
     * Only Builder.build calls this. It copies every builder value as is, with no checks, so unset
     * builder fields arrive here as null or false.
     */
    private CoreJourneyData(Builder builder) {
        originCode = Builder.readOriginCode(builder);
        destinationCode = Builder.readDestinationCode(builder);
        departureDate = Builder.readDepartureDate(builder);
        arrivalDate = Builder.readArrivalDate(builder);
        passengerNumbers = Builder.readPassengerNumbers(builder);
        fareCategory = Builder.readFareCategory(builder);
        outboundFareType = Builder.readOutboundFareType(builder);
        inboundFareType = Builder.readInboundFareType(builder);
        tripType = Builder.readTripType(builder);
        pnr = Builder.readPnr(builder);
        isFlightDisrupted = Builder.readFlightDisrupted(builder);
        changedFlightNumbers = Builder.readChangedFlightNumbers(builder);
        isOutBoundFlown = Builder.readOutboundFlown(builder);
    }

    /**
     * Collects values through chained setters, each returning the same Builder, then build creates
     * the instance. Fields never set stay null or false.
     */
    public static class Builder {

        private String originAirportCode;
        private String destinationAirportCode;
        private Date departureDate;
        private Date arrivalDate;
        private PassengerNumbers passengerNumbers;
        private String fareCategory;
        private String outboundFareType;
        private String inboundFareType;
        private String tripType;
        private String pnr;
        private boolean isFlightDisrupted;
        private List<String> changedFlightNumber;
        private boolean isOutboundFlown;

        /**
         * Takes the five values every journey starts from. All other fields stay null or false
         * until their setters are called.
         */
        public Builder(String originAirportCode,
                       String destinationAirportCode,
                       Date departureDate,
                       Date arrivalDate,
                       PassengerNumbers passengerNumbers) {

            this.originAirportCode = originAirportCode;
            this.destinationAirportCode = destinationAirportCode;
            this.departureDate = departureDate;
            this.arrivalDate = arrivalDate;
            this.passengerNumbers = passengerNumbers;
        }

        /**
         * Starts from an existing instance so a caller can change a few fields and build a new
         * one. Dates, passenger numbers and the changed-flight list are shared by reference, not
         * copied.
         */
        public Builder(CoreJourneyData coreJourneyData) {

            this.originAirportCode = CoreJourneyData.readOriginCode(coreJourneyData);
            this.destinationAirportCode = CoreJourneyData.readDestinationCode(coreJourneyData);
            this.departureDate = CoreJourneyData.readDepartureDate(coreJourneyData);
            this.arrivalDate = CoreJourneyData.readArrivalDate(coreJourneyData);
            this.passengerNumbers = CoreJourneyData.readPassengerNumbers(coreJourneyData);
            this.fareCategory = CoreJourneyData.readFareCategory(coreJourneyData);
            this.outboundFareType = CoreJourneyData.readOutboundFareType(coreJourneyData);
            this.inboundFareType = CoreJourneyData.readInboundFareType(coreJourneyData);
            this.tripType = CoreJourneyData.readTripType(coreJourneyData);
            this.pnr = CoreJourneyData.readPnr(coreJourneyData);
            this.isFlightDisrupted = CoreJourneyData.readFlightDisrupted(coreJourneyData);
            // Source and new instance hold the same list object, so a later change to it is
            // visible in both.
            this.changedFlightNumber = CoreJourneyData.readChangedFlightNumbers(coreJourneyData);
            this.isOutboundFlown = CoreJourneyData.readOutBoundFlown(coreJourneyData);
        }

        public Builder originAirportCode(String originAirportCode) {
            this.originAirportCode = originAirportCode;
            return this;
        }

        public Builder destinationAirportCode(String destinationAirportCode) {
            this.destinationAirportCode = destinationAirportCode;
            return this;
        }

        public Builder departureDate(Date departureDate) {
            this.departureDate = departureDate;
            return this;
        }

        public Builder arrivalDate(Date arrivalDate) {
            this.arrivalDate = arrivalDate;
            return this;
        }

        public Builder passengerNumbers(PassengerNumbers passengerNumbers) {
            this.passengerNumbers = passengerNumbers;
            return this;
        }

        public Builder fareCategory(String fareCategory) {
            this.fareCategory = fareCategory;
            return this;
        }

        public Builder outboundFareType(String fareType) {
            this.outboundFareType = fareType;
            return this;
        }

        public Builder inboundFareType(String fareType) {
            this.inboundFareType = fareType;
            return this;
        }

        public Builder tripType(String tripType) {
            this.tripType = tripType;
            return this;
        }

        public Builder pnr(String pnr) {
            this.pnr = pnr;
            return this;
        }

        public Builder isFlightDisrupted(boolean isFlightDisrupted) {
            this.isFlightDisrupted = isFlightDisrupted;
            return this;
        }

        public Builder changedFlightNumbers(List<String> changedFlightNumbers) {
            this.changedFlightNumber = changedFlightNumbers;
            return this;
        }

        public Builder isOutboundFlown(boolean isOutboundFlown) {
            this.isOutboundFlown = isOutboundFlown;
            return this;
        }

        /**
         * Each call creates a new instance from the current values. The builder can be changed and
         * reused afterwards, but lists and dates already passed in stay shared with earlier
         * results.
         */
        public CoreJourneyData build() {
            return new CoreJourneyData(this);
        }

        /**
         * These package-private static accessors feed the builder's values into the private
         * CoreJourneyData constructor.
         */
        static String readOriginCode(Builder builder) {
            return builder.originAirportCode;
        }

        static String readDestinationCode(Builder builder) {
            return builder.destinationAirportCode;
        }

        static Date readDepartureDate(Builder builder) {
            return builder.departureDate;
        }

        static Date readArrivalDate(Builder builder) {
            return builder.arrivalDate;
        }

        static PassengerNumbers readPassengerNumbers(Builder builder) {
            return builder.passengerNumbers;
        }

        static String readFareCategory(Builder builder) {
            return builder.fareCategory;
        }

        static String readOutboundFareType(Builder builder) {
            return builder.outboundFareType;
        }

        static String readInboundFareType(Builder builder) {
            return builder.inboundFareType;
        }

        static String readTripType(Builder builder) {
            return builder.tripType;
        }

        static String readPnr(Builder builder) {
            return builder.pnr;
        }

        static boolean readFlightDisrupted(Builder builder) {
            return builder.isFlightDisrupted;
        }

        static List readChangedFlightNumbers(Builder builder) {
            return builder.changedFlightNumber;
        }

        static boolean readOutboundFlown(Builder builder) {
            return builder.isOutboundFlown;
        }
    }

    /**
     * These accessors mirror the Builder ones. Builder(CoreJourneyData) uses them to copy every
     * field, including fare types as they stand after any hasSaver call.
     */
    static String readOriginCode(CoreJourneyData data) {
        return data.originCode;
    }

    static String readDestinationCode(CoreJourneyData data) {
        return data.destinationCode;
    }

    static Date readDepartureDate(CoreJourneyData data) {
        return data.departureDate;
    }

    static Date readArrivalDate(CoreJourneyData data) {
        return data.arrivalDate;
    }

    static PassengerNumbers readPassengerNumbers(CoreJourneyData data) {
        return data.passengerNumbers;
    }

    static String readFareCategory(CoreJourneyData data) {
        return data.fareCategory;
    }

    static String readOutboundFareType(CoreJourneyData data) {
        return data.outboundFareType;
    }

    static String readInboundFareType(CoreJourneyData data) {
        return data.inboundFareType;
    }

    static String readTripType(CoreJourneyData data) {
        return data.tripType;
    }

    static String readPnr(CoreJourneyData data) {
        return data.pnr;
    }

    static boolean readFlightDisrupted(CoreJourneyData data) {
        return data.isFlightDisrupted;
    }

    static List readChangedFlightNumbers(CoreJourneyData data) {
        return data.changedFlightNumbers;
    }

    static boolean readOutBoundFlown(CoreJourneyData data) {
        return data.isOutBoundFlown;
    }

}
