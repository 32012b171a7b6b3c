/*
 * Holds a country name, a State and a nested MandatoryFields object; only the name has a setter.
 * This layout puts the name before the state ordinal, unlike PersonInfo and RedressNumber. The
 * private constructor therefore reads the name, then the state, then the nested parcelable.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class ResidentCountry implements Parcelable {

    private String countryName;

    private State state;

    private MandatoryFields mandatoryFields;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public MandatoryFields getMandatoryFields() {
        return mandatoryFields;
    }

    public State getState() {
        return state;
    }

    public ResidentCountry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        // A null state becomes -1. For example, ordinal 1 is written as 1 and restored as
        // State.values()[1].
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeParcelable(this.mandatoryFields, 0);
    }

    private ResidentCountry(Parcel in) {
        this.countryName = in.readString();
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored; MandatoryFields' own loader is used here.
        this.mandatoryFields = in.readParcelable(MandatoryFields.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResidentCountry> CREATOR = new Parcelable.Creator<ResidentCountry>() {
        @Override
        public ResidentCountry createFromParcel(Parcel source) {
            return new ResidentCountry(source);
        }

        @Override
        public ResidentCountry[] newArray(int size) {
            return new ResidentCountry[size];
        }
    };
}
