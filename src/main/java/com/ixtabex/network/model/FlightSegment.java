/*
 * Holds one flight segment: flight number, airports, times, airlines, equipment, stops, booking
 * class availability and comments, plus assorted codes. Values are filled through setters or the
 * public fields and read back through getters; getFlightDuration is the only getter that reshapes
 * its value. The object travels between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor must process the same fields in the same order, since Parcel data
 * is positional and any mismatch shifts every later value.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Container for flight segment.
 * <br><br>
 */
public class FlightSegment implements Parcelable {

    private String fareBasisCode;
    /**
     * The Parcel constructor always assigns a new list here, so a rebuilt segment never has this
     * field null.
     */
    private List<BookingClassAvails> bookingClassAvails;
    private String governmentApprovalText;
    private String flightNumber;
    /**
     * Public as well as behind a getter and setter, so callers can change it directly; the same
     * holds for departureAirport, both date-times, arrivalAirport and rph.
     */
    public OperatingAirline operatingAirline;
    private String infoSource;
    /**
     * Parcelled as its ordinal; a null day is written as 0 and so comes back as the first
     * DayOfWeekType constant, not null.
     */
    private DayOfWeekType departureDay;
    /**
     * Primitive ints default to 0 and are written as plain ints, so they are never null after a
     * round trip.
     */
    private int numberInParty;
    private int distance;
    public DepartureAirport departureAirport;
    private String participationLevelCode;
    private String mealCode;
    private String tourOperatorFlightID;
    private String marriageGrp;
    private MarketingAirline marketingAirline;
    private String dateChangeNbr;
    /**
     * This BigInteger is the package's own type, not java.math.BigInteger, since it is not
     * imported and goes through writeParcelable.
     */
    private BigInteger stopQuantity;
    private List<StopLocation> stopLocations;
    private List<EquipmentType> equipments;
    private String status;
    private BigInteger flownMileageQty;
    private String connectionType;
    private String resBookDesigCode;
    /**
     * Kept as raw text; this class does no parsing or format check on it.
     */
    public String departureDateTime;
    public String arrivalDateTime;
    public ArrivalAirport arrivalAirport;
    private int lineNumber;
    private List<FreeTextType> comments;
    public String rph;
    private RetroClaimTpaExtentions tpaextensions;
    /**
     * Stored as given; getFlightDuration returns a trimmed, lower-cased form.
     */
    private String flightDuration;

    public FlightSegment() {
    }

    public ArrivalAirport getArrivalAirport() {
        return arrivalAirport;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public List<BookingClassAvails> getBookingClassAvails() {
        return bookingClassAvails;
    }

    public List<FreeTextType> getComments() {
        return comments;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getDateChangeNbr() {
        return dateChangeNbr;
    }

    public DepartureAirport getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public DayOfWeekType getDepartureDay() {
        return departureDay;
    }

    public int getDistance() {
        return distance;
    }

    public List<EquipmentType> getEquipments() {
        return equipments;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public String getFlightDuration() {
        // Drops the first two characters and lower-cases the rest with Locale.US so the result
        // does not vary with device locale; for example "PT2H35M" becomes "2h35m". Null, empty, or
        // values of two characters or fewer are returned unchanged.
        if (!TextUtils.isEmpty(flightDuration) && flightDuration.length() > 2) {
            return flightDuration.substring(2).toLowerCase(Locale.US);
        }
        return flightDuration;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public BigInteger getFlownMileageQty() {
        return flownMileageQty;
    }

    public String getGovernmentApprovalText() {
        return governmentApprovalText;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public MarketingAirline getMarketingAirline() {
        return marketingAirline;
    }

    public String getMarriageGrp() {
        return marriageGrp;
    }

    public String getMealCode() {
        return mealCode;
    }

    public int getNumberInParty() {
        return numberInParty;
    }

    public OperatingAirline getOperatingAirline() {
        return operatingAirline;
    }

    public String getParticipationLevelCode() {
        return participationLevelCode;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public String getRph() {
        return rph;
    }

    public String getStatus() {
        return status;
    }

    public List<StopLocation> getStopLocations() {
        return stopLocations;
    }

    public BigInteger getStopQuantity() {
        return stopQuantity;
    }

    public String getTourOperatorFlightID() {
        return tourOperatorFlightID;
    }

    public RetroClaimTpaExtentions getTpaextensions() {
        return tpaextensions;
    }

    public void setArrivalAirport(ArrivalAirport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setBookingClassAvails(List<BookingClassAvails> bookingClassAvails) {
        this.bookingClassAvails = bookingClassAvails;
    }

    public void setComments(List<FreeTextType> comments) {
        this.comments = comments;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setDateChangeNbr(String dateChangeNbr) {
        this.dateChangeNbr = dateChangeNbr;
    }

    public void setDepartureAirport(DepartureAirport departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDepartureDay(DayOfWeekType departureDay) {
        this.departureDay = departureDay;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEquipments(List<EquipmentType> equipments) {
        this.equipments = equipments;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public void setFlightDuration(String flightDuration) {
        this.flightDuration = flightDuration;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlownMileageQty(BigInteger flownMileageQty) {
        this.flownMileageQty = flownMileageQty;
    }

    public void setGovernmentApprovalText(String governmentApprovalText) {
        this.governmentApprovalText = governmentApprovalText;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setMarketingAirline(MarketingAirline marketingAirline) {
        this.marketingAirline = marketingAirline;
    }

    public void setMarriageGrp(String marriageGrp) {
        this.marriageGrp = marriageGrp;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setNumberInParty(int numberInParty) {
        this.numberInParty = numberInParty;
    }

    public void setOperatingAirline(OperatingAirline operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public void setParticipationLevelCode(String participationLevelCode) {
        this.participationLevelCode = participationLevelCode;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopLocations(List<StopLocation> stopLocations) {
        this.stopLocations = stopLocations;
    }

    public void setStopQuantity(BigInteger stopQuantity) {
        this.stopQuantity = stopQuantity;
    }

    public void setTourOperatorFlightID(String tourOperatorFlightID) {
        this.tourOperatorFlightID = tourOperatorFlightID;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings, ints, lists and nested Parcelables in a fixed sequence; the constructor
     * below must read them back in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fareBasisCode);
        // writeList tags each element with its class so readList can recreate it, so the elements
        // must be types a Parcel can write, such as Parcelables.
        dest.writeList(this.bookingClassAvails);
        dest.writeString(this.governmentApprovalText);
        dest.writeString(this.flightNumber);
        dest.writeParcelable(this.operatingAirline, 0);
        dest.writeString(this.infoSource);
        // An int slot is always written, so the reader's position stays aligned whether or not a
        // day is set.
        if (departureDay != null) {
            dest.writeInt(this.departureDay.ordinal());
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(this.numberInParty);
        dest.writeInt(this.distance);
        dest.writeParcelable(this.departureAirport, flags);
        dest.writeString(this.participationLevelCode);
        dest.writeString(this.mealCode);
        dest.writeString(this.tourOperatorFlightID);
        dest.writeString(this.marriageGrp);
        dest.writeParcelable(this.marketingAirline, flags);
        dest.writeString(this.dateChangeNbr);
        // A null value here is written as a null marker and read back as null.
        dest.writeParcelable(this.stopQuantity, flags);
        dest.writeList(this.stopLocations);
        dest.writeList(this.equipments);
        dest.writeString(this.status);
        dest.writeParcelable(this.flownMileageQty, flags);
        dest.writeString(this.connectionType);
        dest.writeString(this.resBookDesigCode);
        dest.writeString(this.departureDateTime);
        dest.writeString(this.arrivalDateTime);
        dest.writeParcelable(this.arrivalAirport, flags);
        dest.writeInt(this.lineNumber);
        dest.writeList(this.comments);
        dest.writeString(this.rph);
        // flightDuration is written as stored, so the reshaping done by getFlightDuration is not
        // persisted and is applied again on each call.
        dest.writeString(this.flightDuration);
    }

    /**
     * Must mirror writeToParcel step for step; adding a field means adding its write and its read
     * at the same position in both methods.
     */
    protected FlightSegment(Parcel in) {
        this.fareBasisCode = in.readString();
        this.bookingClassAvails = new ArrayList<BookingClassAvails>();
        // Uses FlightSegment's class loader to resolve each recorded element class; the nested
        // Parcelables below use the same loader.
        in.readList(this.bookingClassAvails, FlightSegment.class.getClassLoader());
        this.governmentApprovalText = in.readString();
        this.flightNumber = in.readString();
        this.operatingAirline = in.readParcelable(FlightSegment.class.getClassLoader());
        this.infoSource = in.readString();
        // Indexes DayOfWeekType.values() by the stored ordinal, so reordering that enum's
        // constants between write and read would change the restored day.
        this.departureDay = DayOfWeekType.values()[in.readInt()];
        this.numberInParty = in.readInt();
        this.distance = in.readInt();
        this.departureAirport = in.readParcelable(FlightSegment.class.getClassLoader());
        this.participationLevelCode = in.readString();
        this.mealCode = in.readString();
        this.tourOperatorFlightID = in.readString();
        this.marriageGrp = in.readString();
        this.marketingAirline = in.readParcelable(FlightSegment.class.getClassLoader());
        this.dateChangeNbr = in.readString();
        this.stopQuantity = (BigInteger) in.readParcelable(FlightSegment.class.getClassLoader());
        // Each list gets a fresh ArrayList before readList, since readList appends into the list
        // it is given.
        this.stopLocations = new ArrayList<StopLocation>();
        in.readList(this.stopLocations, StopLocation.class.getClassLoader());
        this.equipments = new ArrayList<EquipmentType>();
        in.readList(this.equipments, EquipmentType.class.getClassLoader());
        this.status = in.readString();
        this.flownMileageQty = (BigInteger) in.readParcelable(FlightSegment.class.getClassLoader());
        this.connectionType = in.readString();
        this.resBookDesigCode = in.readString();
        this.departureDateTime = in.readString();
        this.arrivalDateTime = in.readString();
        this.arrivalAirport = in.readParcelable(FlightSegment.class.getClassLoader());
        this.lineNumber = in.readInt();
        this.comments = new ArrayList<FreeTextType>();
        // comments resolves its element classes through FlightSegment's loader, while
        // stopLocations and equipments use their own element classes' loaders.
        in.readList(this.comments, FlightSegment.class.getClassLoader());
        this.rph = in.readString();
        this.flightDuration = in.readString();
    }

    /**
     * Android calls this to rebuild segments, and arrays of them, from a Parcel.
     */
    public static final Creator<FlightSegment> CREATOR = new Creator<FlightSegment>() {
        @Override
        public FlightSegment createFromParcel(Parcel source) {
            return new FlightSegment(source);
        }

        @Override
        public FlightSegment[] newArray(int size) {
            return new FlightSegment[size];
        }
    };
}
