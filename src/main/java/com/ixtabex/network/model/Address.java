/*
 * Holds a postal address: free-form lines, country, street number, city, postal code, county,
 * state or province, a reference string and a document type. It carries the address through an
 * Android Parcel. writeToParcel and the private Parcel constructor handle the nine fields in one
 * fixed order: nested objects as Parcelables and the DocType enum as its ordinal. Both
 * constructors start with a non-null list of address lines.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Address implements Parcelable {

    private List<String>  addressLines;
    private CountryName   countryName;
    private StreetNmbr    streetNmbr;
    private String        cityName;
    private String        postalCode;
    private String        county;
    private StateProv     stateProv;
    private String        rph;
    private DocType       type;

    public List<String> getAddressLines() {
        return this.addressLines;
    }

    public String getCityName() {
        return this.cityName;
    }

    public CountryName getCountryName() {
        return this.countryName;
    }

    public String getCounty() {
        return this.county;
    }


    public String getPostalCode() {
        return this.postalCode;
    }

    public String getRph() {
        return this.rph;
    }

    public StateProv getStateProv() {
        return this.stateProv;
    }

    public StreetNmbr getStreetNmbr() {
        return this.streetNmbr;
    }

    public DocType getType() {
        return this.type;
    }


    public void setAddressLines(final List<String> addressLines) {
        this.addressLines = addressLines;
    }

    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(final CountryName countryName) {
        this.countryName = countryName;
    }

    public void setCounty(final String county) {
        this.county = county;
    }

    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRph(final String rph) {
        this.rph = rph;
    }

    public void setStateProv(final StateProv stateProv) {
        this.stateProv = stateProv;
    }

    public void setStreetNmbr(final StreetNmbr streetNmbr) {
        this.streetNmbr = streetNmbr;
    }

    public void setType(final DocType type) {
        this.type = type;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each string with a type tag, so the reader needs a class loader but no
        // element CREATOR.
        dest.writeList(this.addressLines);
        // Nested objects are written with flag 0 and ignore the flags passed in. A null object is
        // written as null and reads back as null.
        dest.writeParcelable(this.countryName, 0);
        dest.writeParcelable(this.streetNmbr, 0);
        dest.writeString(this.cityName);
        dest.writeString(this.postalCode);
        dest.writeString(this.county);
        dest.writeParcelable(this.stateProv, 0);
        dest.writeString(this.rph);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private Address(Parcel source) {
        this.addressLines = new ArrayList<String>();
        // Fills the list created just above, because readList appends into an existing list.
        source.readList(this.addressLines, Address.class.getClassLoader());
        this.countryName = source.readParcelable(CountryName.class.getClassLoader());
        this.streetNmbr = source.readParcelable(StreetNmbr.class.getClassLoader());
        this.cityName = source.readString();
        this.postalCode = source.readString();
        this.county = source.readString();
        this.stateProv = source.readParcelable(StateProv.class.getClassLoader());
        this.rph = source.readString();
        int tmpType = source.readInt();
        // Any negative value, including the -1 written for null, reads back as null; any other
        // value indexes DocType.values().
        this.type = tmpType < 0 ? null : DocType.values()[tmpType];
    }

    /**
     * Starts with an empty, mutable list, so callers can add lines without a null check.
     */
    public Address() {
        this.addressLines = new ArrayList<String>();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
