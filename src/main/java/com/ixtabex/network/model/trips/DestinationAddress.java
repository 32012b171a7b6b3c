/*
 * Groups the parts of a destination address as ApisField values, plus a State value and a
 * mandatory flag, and exposes them through getters only. Writing and reading follow the same fixed
 * order: the flag byte, zipCode, the state ordinal, then province, both address lines, city and
 * country.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class DestinationAddress implements Parcelable {
    private boolean destinationAddressMandatory;
    private ApisField zipCode;
    private State state;
    private ApisField province;
    private ApisField address1;
    private ApisField address2;
    private ApisField city;
    private ApisField country;

    public ApisField getAddress1() {
        return address1;
    }

    public ApisField getAddress2() {
        return address2;
    }

    public ApisField getCity() {
        return city;
    }

    public ApisField getCountry() {
        return country;
    }

    public ApisField getProvince() {
        return province;
    }

    public State getState() {
        return state;
    }

    public ApisField getZipCode() {
        return zipCode;
    }

    public boolean isDestinationAddressMandatory() {
        return destinationAddressMandatory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.destinationAddressMandatory ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.zipCode, 0);
        // The State enum is stored as its ordinal, with -1 standing for null; for example, a state
        // at ordinal 2 is written as 2 and rebuilt as State.values()[2]. Reordering State's
        // constants changes which constant a given number maps to.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeParcelable(this.province, 0);
        dest.writeParcelable(this.address1, 0);
        dest.writeParcelable(this.address2, 0);
        dest.writeParcelable(this.city, 0);
        dest.writeParcelable(this.country, 0);
    }

    public DestinationAddress() {
    }

    /**
     * The int for state is read directly after zipCode, matching the position where it was
     * written. Moving it would make the following readParcelable calls consume the wrong bytes.
     */
    private DestinationAddress(Parcel in) {
        this.destinationAddressMandatory = in.readByte() != 0;
        this.zipCode = in.readParcelable(ApisField.class.getClassLoader());
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.province = in.readParcelable(ApisField.class.getClassLoader());
        this.address1 = in.readParcelable(ApisField.class.getClassLoader());
        this.address2 = in.readParcelable(ApisField.class.getClassLoader());
        this.city = in.readParcelable(ApisField.class.getClassLoader());
        this.country = in.readParcelable(ApisField.class.getClassLoader());
    }

    public static final Parcelable.Creator<DestinationAddress> CREATOR = new Parcelable.Creator<DestinationAddress>() {
        @Override
        public DestinationAddress createFromParcel(Parcel source) {
            return new DestinationAddress(source);
        }

        @Override
        public DestinationAddress[] newArray(int size) {
            return new DestinationAddress[size];
        }
    };
}
