/*
 * Holds one country's codes, display name and sort order as a mutable bean that Android can carry
 * between components in a Parcel. The Parcel constructor reads the five fields in exactly the
 * order writeToParcel writes them, and CREATOR hands that constructor to the framework. Any field
 * added must be written and read at the same position in both.
 */
package com.ixtabex.search.model.fixed;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable{

    private String languageCode;
    private String intlDialCode;
    private String countryName;
    private String countryCode;
    private int countryOrder = 0;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCountryOrder() {
        return countryOrder;
    }

    public String getIntlDialCode() {
        return intlDialCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryOrder(int countryOrder) {
        this.countryOrder = countryOrder;
    }

    public void setIntlDialCode(String intlDialCode) {
        this.intlDialCode = intlDialCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Country() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null string written with
     * writeString comes back as null, so unset fields survive the round trip.
     */
    public Country(Parcel in){
        languageCode = in.readString();
        intlDialCode = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
        countryOrder = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(languageCode);
        dest.writeString(intlDialCode);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeInt(countryOrder);
    }

    /**
     * Parcelable requires this field under the name CREATOR; the framework uses it to rebuild
     * Country values and typed arrays of them.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>()
    {
        public Country createFromParcel(Parcel source)
        {
            return new Country(source);
        }

        public Country[] newArray(int size)
        {
            return new Country[size];
        }
    };
}
