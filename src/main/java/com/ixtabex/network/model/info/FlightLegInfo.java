/*
 * Describes one leg of a flight as a Parcelable model, held in FlightInfoDetails' list of legs:
 * airports, times, airlines, equipment and status fields. Getters expose most fields, but
 * legDistance, equipment, operatingAirline and groundDuration have no getter here and move only
 * through the parcel code. writeToParcel emits fourteen fields, and the private constructor reads
 * them back in the identical order. Nested objects are handed to their own classes' parcel code
 * through each class's class loader.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlightLegInfo  implements Parcelable {
    /**
     * Returns the stored list reference, not a copy, so a caller that changes it changes this leg;
     * after unparcelling it is a fresh ArrayList.
     */
    public List<ArrivalAirport> getArrivalAirports() {
        return arrivalAirports;
    }

    public ArrivalDateTime getArrivalDateTime() {
        return arrivalDateTime;
    }

    public DepartureAirport getDepartureAirport() {
        return departureAirport;
    }

    public DepartureDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    public String getJourneyDuration() {
        return journeyDuration;
    }
    public CompanyNameType getMarketingAirline() {
        return marketingAirline;
    }

    /**
     * Arrivals are a list while the departure is a single object; the list is parcelled with
     * writeTypedList and rebuilt with ArrivalAirport.CREATOR.
     */
    private List<ArrivalAirport> arrivalAirports;
    private long legDistance;
    private DepartureDateTime departureDateTime;
    private OperationTimes operationTimes;
    private EquipmentType equipment;
    private OperatingAirlineType operatingAirline;
    private String flightNumber;
    private String flightStatus;
    private DepartureAirport departureAirport;
    private ArrivalDateTime arrivalDateTime;
    private String groundDuration;
    private CompanyNameType marketingAirline;
    /**
     * Primitive longs cannot be null, so onTimeRate and legDistance default to 0 when never set
     * and travel as 0 through the parcel.
     */
    private long onTimeRate;
    private String journeyDuration;

    public long getOnTimeRate() {
        return onTimeRate;
    }

    public OperationTimes getOperationTimes() {
        return operationTimes;
    }

    public static final Creator<FlightLegInfo> CREATOR = new Creator<FlightLegInfo>() {
        @Override
        public FlightLegInfo createFromParcel(Parcel source) {
            return new FlightLegInfo(source);
        }

        @Override
        public FlightLegInfo[] newArray(int size) {
            return new FlightLegInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout: adding, removing or reordering a write needs
        // the same change in the Parcel constructor. Nested objects are written with flags 0
        // rather than the incoming flags.
        dest.writeTypedList(arrivalAirports);
        dest.writeLong(legDistance);
        dest.writeParcelable(departureDateTime, 0);
        dest.writeParcelable(operationTimes, 0);
        dest.writeParcelable(equipment, 0);
        dest.writeParcelable(operatingAirline, 0);
        dest.writeString(flightNumber);
        dest.writeString(flightStatus);
        dest.writeParcelable(departureAirport, 0);
        dest.writeParcelable(arrivalDateTime, 0);
        dest.writeString(groundDuration);
        dest.writeParcelable(marketingAirline, 0);
        dest.writeLong(onTimeRate);
        dest.writeString(journeyDuration);
    }

    public FlightLegInfo() {
    }

    private FlightLegInfo(Parcel in) {
        this.arrivalAirports = new ArrayList<ArrivalAirport>();
        in.readTypedList(this.arrivalAirports, ArrivalAirport.CREATOR);
        this.legDistance = in.readLong();
        this.departureDateTime = in.readParcelable(DepartureDateTime.class.getClassLoader());
        this.operationTimes = in.readParcelable(OperationTimes.class.getClassLoader());
        this.equipment = in.readParcelable(EquipmentType.class.getClassLoader());
        this.operatingAirline = in.readParcelable(OperatingAirlineType.class.getClassLoader());
        this.flightNumber = in.readString();
        this.flightStatus = in.readString();
        this.departureAirport = in.readParcelable(DepartureAirport.class.getClassLoader());
        this.arrivalDateTime = in.readParcelable(ArrivalDateTime.class.getClassLoader());
        this.groundDuration = in.readString();
        this.marketingAirline = in.readParcelable(CompanyNameType.class.getClassLoader());
        this.onTimeRate = in.readLong();
        this.journeyDuration = in.readString();
    }
}
