/*
 * Holds given names, middle names, a surname and name titles, and parcels them in that order:
 * three string lists around a single surname string. The lists start empty so the Parcel
 * constructor can fill them in place.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonName implements Parcelable {
    private List<String> givenNames = new ArrayList<>();
    private List<String> middleNames = new ArrayList<>();
    private String surname;
    private List<String> nameTitles = new ArrayList<>();

    public PersonName() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must follow writeToParcel's order exactly. Each readList appends to a list already created
     * by the field initializers, which run before this body, so every list comes back with just
     * the written elements.
     */
    private PersonName(final Parcel in)  {
        in.readList(givenNames, PersonName.class.getClassLoader());
        in.readList(middleNames, PersonName.class.getClassLoader());
        surname = in.readString();
        in.readList(nameTitles, PersonName.class.getClassLoader());
    }

    public List<String> getGivenNames() {
        return givenNames;
    }

    public List<String> getMiddleNames() {
        return middleNames;
    }

    public List<String> getNameTitles() {
        return nameTitles;
    }

    public String getSurname() {
        return surname;
    }

    public void setGivenNames(final List<String> givenNames) {
        this.givenNames = givenNames;
    }

    public void setMiddleNames(final List<String> middleNames) {
        this.middleNames = middleNames;
    }

    public void setNameTitles(final List<String> nameTitles) {
        this.nameTitles = nameTitles;
    }

    public void setSurname(final String surname) {
        this.surname = surname;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeList stores each string with a type tag, which readList resolves with the class
        // loader passed in the constructor.
        dest.writeList(givenNames);
        dest.writeList(middleNames);
        dest.writeString(surname);
        dest.writeList(nameTitles);
    }

    public static final Parcelable.Creator<PersonName> CREATOR = new Parcelable.Creator<PersonName>() {
        @Override
        public PersonName createFromParcel(final Parcel source) {
            return new PersonName(source);
        }

        @Override
        public PersonName[] newArray(final int size) {
            return new PersonName[size];
        }
    };

    /**
     * Sets only the surname. The three name lists stay empty rather than null, so callers can add
     * to them straight away.
     */
    public PersonName(String surname) {
        this.surname = surname;
    }
}
