/*
 * Bundles a passenger's passport, personal info, resident country, US passport and Canada-resident
 * details, and parcels them for Android. It offers only getters. writeToParcel and the private
 * constructor move the five objects in one fixed order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiInfo implements Parcelable {

    private Passport passport;
    private PersonInfo personInfo;
    private ResidentCountry residentCountry;
    private UsPassportInfo usPassportInfo;
    private CanadaResident canadaResident;

    public CanadaResident getCanadaResident() {
        return canadaResident;
    }

    public Passport getPassport() {
        return passport;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public ResidentCountry getResidentCountry() {
        return residentCountry;
    }

    public UsPassportInfo getUsPassportInfo() {
        return usPassportInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is passport, personInfo, residentCountry, usPassportInfo,
        // canadaResident, and the constructor reads in the same order.
        dest.writeParcelable(this.passport, 0);
        dest.writeParcelable(this.personInfo, 0);
        dest.writeParcelable(this.residentCountry, 0);
        dest.writeParcelable(this.usPassportInfo, 0);
        dest.writeParcelable(this.canadaResident, 0);
    }

    public ApiInfo() {
    }

    /**
     * Each readParcelable call uses that type's class loader, and a field written as null reads
     * back as null.
     */
    private ApiInfo(final Parcel in) {
        this.passport = in.readParcelable(Passport.class.getClassLoader());
        this.personInfo = in.readParcelable(PersonInfo.class.getClassLoader());
        this.residentCountry = in.readParcelable(ResidentCountry.class.getClassLoader());
        this.usPassportInfo = in.readParcelable(UsPassportInfo.class.getClassLoader());
        this.canadaResident = in.readParcelable(CanadaResident.class.getClassLoader());
    }

    public static final Parcelable.Creator<ApiInfo> CREATOR = new Parcelable.Creator<ApiInfo>() {
        @Override
        public ApiInfo createFromParcel(final Parcel source) {
            return new ApiInfo(source);
        }

        @Override
        public ApiInfo[] newArray(final int size) {
            return new ApiInfo[size];
        }
    };
}
