/*
 * Holds a Country together with several code strings, a name, a time zone offset and an order
 * value, as a mutable bean that Android can carry in a Parcel. The nested Country is written first
 * as its own Parcelable, so the reading constructor must read it first too, then the remaining
 * fields in the same order writeToParcel uses. Both int fields start at 0 until set.
 */
package com.ixtabex.search.model.fixed;

import android.os.Parcel;
import android.os.Parcelable;

public class Source implements Parcelable{

    /**
     * May be null; writeParcelable then writes a null marker and readParcelable returns null for
     * it.
     */
    private Country country;
    private String iataCode;
    private String ioboCode;
    private String airportCode;
    private int timeZoneOffset = 0;
    private String code;
    private String name;
    private int order = 0;

    public Source() {
    }


    public String getAirportCode() {
        return airportCode;
    }

    public String getCode() {
        return code;
    }

    public Country getCountry() {
        return country;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getIoboCode() {
        return ioboCode;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }



    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setIoboCode(String ioboCode) {
        this.ioboCode = ioboCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public Source(Parcel in) {
        // readParcelable needs a class loader to locate Country's CREATOR; the loader of Source is
        // passed for that.
        country = in.readParcelable(Source.class.getClassLoader());
        iataCode = in.readString();
        ioboCode = in.readString();
        airportCode = in.readString();
        // The ints sit between the strings at exactly these positions; reading in any other order
        // would shift every later field.
        timeZoneOffset = in.readInt();
        code = in.readString();
        name = in.readString();
        order = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // The incoming flags are passed on, so the nested Country is written under the same flags
        // as its container.
        destination.writeParcelable(this.country, flags);
        destination.writeString(this.iataCode);
        destination.writeString(this.ioboCode);
        destination.writeString(this.airportCode);
        destination.writeInt(this.timeZoneOffset);
        destination.writeString(this.code);
        destination.writeString(this.name);
        destination.writeInt(this.order);
    }

    /**
     * Looked up by the framework under the name CREATOR to rebuild Source values and typed arrays
     * of them.
     */
    public static final Parcelable.Creator<Source> CREATOR = new Parcelable.Creator<Source>() {
        public Source createFromParcel(Parcel source) {
            return new Source(source);
        }

        public Source[] newArray(int size) {
            return new Source[size];
        }
    };
}
