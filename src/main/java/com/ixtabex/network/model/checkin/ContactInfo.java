/*
 * Pairs a person's name with a list of telephones and parcels both, writing the name first and the
 * list second, the same order in which the Parcel constructor reads them back.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.Telephone;

import java.util.List;

public class ContactInfo implements Parcelable {
    private PersonName personName;
    private List<Telephone> telephones;

    public PersonName getPersonName() {
        return personName;
    }

    public List<Telephone> getTelephones() {
        return telephones;
    }

    public void setPersonName(PersonName personName) {
        this.personName = personName;
    }

    public void setTelephones(List<Telephone> telephones) {
        this.telephones = telephones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name ahead of its data, so readParcelable can
        // recreate PersonName from the loader given at read time.
        dest.writeParcelable(this.personName, flags);
        dest.writeTypedList(this.telephones);
    }

    public ContactInfo() {
    }

    protected ContactInfo(Parcel in) {
        this.personName = in.readParcelable(PersonName.class.getClassLoader());
        // A telephones list that was null when written comes back as null, while a real list is
        // rebuilt element by element through Telephone.CREATOR.
        this.telephones = in.createTypedArrayList(Telephone.CREATOR);
    }

    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
