/*
 * Extends a traveler profile with identity, name, membership, program, residency and citizenship
 * data, and parcels it after the superclass's own fields. The Parcel constructor lets the
 * superclass read its part first, then reads this class's fields in the order writeToParcel writes
 * them. Both sides must change together.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RelatedTraveler extends ProfileTraveler implements Parcelable {
    /**
     * Starts as a new UniqueID from the no-arg constructor. The Parcel constructor overwrites it
     * with whatever was written, which can be null.
     */
    private UniqueID uniqueID = new UniqueID();
    private PersonName personName;
    private String membershipID;
    private String programID;
    private String residentCountry;
    /**
     * transient keeps this selection flag out of Gson and Java serialization output, but
     * writeToParcel still stores it. It therefore survives a Parcel round trip but not a JSON one.
     */
    private transient boolean isAlreadySelected = false;
    private List<CitizenCountryName> citizenCountryNames = new ArrayList<>();

    public List<CitizenCountryName> getCitizenCountryNames() {
        return citizenCountryNames;
    }

    public String getMembershipID() {
        return membershipID;
    }

    public PersonName getPersonName() {
        return personName;
    }

    public String getProgramID() {
        return programID;
    }

    public String getResidentCountry() {
        return residentCountry;
    }

    public UniqueID getUniqueID() {
        return uniqueID;
    }

    public boolean isAlreadySelected() {
        return isAlreadySelected;
    }

    public void setAlreadySelected(boolean isAlreadySelected) {
        this.isAlreadySelected = isAlreadySelected;
    }

    public void setCitizenCountryNames(List<CitizenCountryName> citizenCountryNames) {
        this.citizenCountryNames = citizenCountryNames;
    }

    public void setMembershipID(String membershipID) {
        this.membershipID = membershipID;
    }

    public void setPersonName(PersonName personName) {
        this.personName = personName;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public void setResidentCountry(String residentCountry) {
        this.residentCountry = residentCountry;
    }

    public void setUniqueID(UniqueID uniqueID) {
        this.uniqueID = uniqueID;
    }

    /* Parcelling part */
    public RelatedTraveler() {
    }

    public RelatedTraveler(Parcel in) {
        // Must come first because super.writeToParcel writes the inherited fields ahead of this
        // class's fields, so the read must consume them first too.
        super(in);
        this.uniqueID = in.readParcelable(RelatedTraveler.class.getClassLoader());
        this.personName = in.readParcelable(RelatedTraveler.class.getClassLoader());
        this.membershipID = in.readString();
        this.programID = in.readString();
        this.residentCountry = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        this.isAlreadySelected = in.readByte() != 0;
        // readList appends into the empty list from the field initializer. That initializer runs
        // after super(in) returns and before this constructor's body.
        in.readList(this.citizenCountryNames, RelatedTraveler.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Called before writing this class's fields so the byte layout matches the read order in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.uniqueID, flags);
        dest.writeParcelable(this.personName, flags);
        dest.writeString(this.membershipID);
        dest.writeString(this.programID);
        dest.writeString(this.residentCountry);
        dest.writeByte(isAlreadySelected ? (byte) 1 : (byte) 0);
        dest.writeList(this.citizenCountryNames);
    }

    public static final Creator<RelatedTraveler> CREATOR = new Creator<RelatedTraveler>() {
        @Override
        public RelatedTraveler createFromParcel(Parcel source) {
            return new RelatedTraveler(source);
        }

        @Override
        public RelatedTraveler[] newArray(int size) {
            return new RelatedTraveler[size];
        }
    };
}
