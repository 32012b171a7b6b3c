/*
 * Holds traveler details: lists of PhysChallName and Document entries plus birth date and gender
 * strings, in protected fields that subclasses can reach. As a Parcelable it writes the two lists
 * with writeList and then the two strings, and the Parcel constructor reads them back in that
 * order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProfileTraveler implements Parcelable {

    protected List<PhysChallName> physChallNames;
    protected List<Document> documents;
    protected String birthDate;
    protected String gender;

    /**
     * Both lists start empty, so the getters return non-null lists unless a setter stores null.
     */
    public ProfileTraveler() {
        physChallNames = new ArrayList<PhysChallName>();
        documents = new ArrayList<Document>();
    }

    public String getBirthDate() {
        return birthDate;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public String getGender() {
        return gender;
    }

    public List<PhysChallName> getPhysChallNames() {
        return physChallNames;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhysChallNames(List<PhysChallName> physChallNames) {
        this.physChallNames = physChallNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type, so elements must be types a Parcel
        // can write, such as Parcelables.
        dest.writeList(this.physChallNames);
        dest.writeList(this.documents);
        dest.writeString(this.birthDate);
        dest.writeString(this.gender);
    }

    protected ProfileTraveler(Parcel in) {
        this.physChallNames = new ArrayList<PhysChallName>();
        // readList appends into the fresh list, using Customer's class loader from the same
        // package to resolve element classes. A null list written by writeList reads back as no
        // elements, so the field ends up as an empty list rather than null.
        in.readList(this.physChallNames, Customer.class.getClassLoader());
        this.documents = new ArrayList<Document>();
        in.readList(this.documents, Customer.class.getClassLoader());
        this.birthDate = in.readString();
        this.gender = in.readString();
    }

    public static final Parcelable.Creator<ProfileTraveler> CREATOR = new Parcelable.Creator<ProfileTraveler>() {
        @Override
        public ProfileTraveler createFromParcel(Parcel source) {
            return new ProfileTraveler(source);
        }

        @Override
        public ProfileTraveler[] newArray(int size) {
            return new ProfileTraveler[size];
        }
    };
}
