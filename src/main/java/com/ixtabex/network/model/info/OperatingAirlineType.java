/*
 * Carries thirteen string attributes of an operating airline as a Parcelable that FlightLegInfo
 * holds. It has no getters or setters, so in the code shown its fields are filled only by the
 * private Parcel constructor. That constructor reads the strings back in exactly the order
 * writeToParcel wrote them.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatingAirlineType implements Parcelable {
    /**
     * frequentFlierMiles is kept as a String rather than a number, so whatever text it holds
     * passes through parcelling unchanged, with no parsing or range check.
     */
    private String frequentFlierMiles;
    private String department;
    private String companyShortName;
    private String countryCode;
    private String travelSector;
    private String codeContext;
    private String resBookDesigCode;
    private String flightNumber;
    private String code;
    private String bookedRBD;
    private String division;
    private String ticketedRBD;
    private String value;

    public static final Creator<OperatingAirlineType> CREATOR = new Creator<OperatingAirlineType>() {
        @Override
        public OperatingAirlineType createFromParcel(Parcel source) {
            return new OperatingAirlineType(source);
        }

        @Override
        public OperatingAirlineType[] newArray(int size) {
            return new OperatingAirlineType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so the layout is simply thirteen strings in a row. Swapping two
        // lines here without swapping them in the constructor would silently exchange values
        // instead of failing, because the types still match.
        dest.writeString(this.frequentFlierMiles);
        dest.writeString(this.department);
        dest.writeString(this.companyShortName);
        dest.writeString(this.countryCode);
        dest.writeString(this.travelSector);
        dest.writeString(this.codeContext);
        dest.writeString(this.resBookDesigCode);
        dest.writeString(this.flightNumber);
        dest.writeString(this.code);
        dest.writeString(this.bookedRBD);
        dest.writeString(this.division);
        dest.writeString(this.ticketedRBD);
        dest.writeString(this.value);
    }

    public OperatingAirlineType() {
    }

    private OperatingAirlineType(Parcel in) {
        this.frequentFlierMiles = in.readString();
        this.department = in.readString();
        this.companyShortName = in.readString();
        this.countryCode = in.readString();
        this.travelSector = in.readString();
        this.codeContext = in.readString();
        this.resBookDesigCode = in.readString();
        this.flightNumber = in.readString();
        this.code = in.readString();
        this.bookedRBD = in.readString();
        this.division = in.readString();
        this.ticketedRBD = in.readString();
        this.value = in.readString();
    }
}
