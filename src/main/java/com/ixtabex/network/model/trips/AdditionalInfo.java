/*
 * Groups a traveller's frequent flyer, special assistance, redress number, email and phone
 * objects, and passes them between Android components as a Parcelable. It offers only getters.
 * writeToParcel and the private Parcel constructor handle the five objects in the same order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalInfo implements Parcelable {

    private FrequentFlyer frequentFlyer;
    private SpecialAssistance specialAssistance;
    private RedressNumber redressNumber;
    private Email email;
    private Phone phone;

    public Email getEmail() {
        return email;
    }

    public FrequentFlyer getFrequentFlyer() {
        return frequentFlyer;
    }

    public Phone getPhone() {
        return phone;
    }

    public RedressNumber getRedressNumber() {
        return redressNumber;
    }

    public SpecialAssistance getSpecialAssistance() {
        return specialAssistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each nested object goes through writeParcelable, which also records its class name, so a
        // null field comes back as null.
        dest.writeParcelable(this.frequentFlyer, 0);
        dest.writeParcelable(this.specialAssistance, 0);
        dest.writeParcelable(this.redressNumber, 0);
        dest.writeParcelable(this.email, 0);
        dest.writeParcelable(this.phone, 0);
    }

    public AdditionalInfo() {
    }

    /**
     * Reads the five objects back in the order they were written, and each type's class loader
     * resolves its CREATOR.
     */
    private AdditionalInfo(final Parcel in) {
        this.frequentFlyer = in.readParcelable(FrequentFlyer.class.getClassLoader());
        this.specialAssistance = in.readParcelable(SpecialAssistance.class.getClassLoader());
        this.redressNumber = in.readParcelable(RedressNumber.class.getClassLoader());
        this.email = in.readParcelable(Email.class.getClassLoader());
        this.phone = in.readParcelable(Phone.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdditionalInfo> CREATOR = new Parcelable.Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(final Parcel source) {
            return new AdditionalInfo(source);
        }

        @Override
        public AdditionalInfo[] newArray(final int size) {
            return new AdditionalInfo[size];
        }
    };
}
