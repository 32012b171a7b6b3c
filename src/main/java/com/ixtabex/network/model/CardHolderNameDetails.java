/*
 * Carries a card holder's name split into given names, middle names, a surname and name titles,
 * and parcels it for passing between Android components. The three lists start empty rather than
 * null. The Parcel constructor appends into those ready-made lists in the same order writeToParcel
 * writes them: given names, middle names, surname, then titles.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CardHolderNameDetails implements Parcelable {
    /**
     * Field initialisers run before the Parcel constructor body, which is what gives each readList
     * call a non-null list to append into.
     */
    private List<String> givenNames = new ArrayList<>();
    private List<String> middleNames = new ArrayList<>();
    private String        surname;
    private List<String>  nameTitles = new ArrayList<>();

    public static final Creator<CardHolderNameDetails> CREATOR = new Creator<CardHolderNameDetails>() {
        @Override
        public CardHolderNameDetails createFromParcel(Parcel in) {
            return new CardHolderNameDetails(in);
        }

        @Override
        public CardHolderNameDetails[] newArray(int size) {
            return new CardHolderNameDetails[size];
        }
    };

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

    public CardHolderNameDetails() {
    }

    /**
     * The caller's list is stored as given, not copied, so later changes the caller makes to it
     * show through the getters and in any later parcel.
     */
    public void setGivenNames(List<String> givenNames) {
        this.givenNames = givenNames;
    }

    public void setMiddleNames(List<String> middleNames) {
        this.middleNames = middleNames;
    }

    public void setNameTitles(List<String> nameTitles) {
        this.nameTitles = nameTitles;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.givenNames);
        dest.writeList(this.middleNames);
        dest.writeString(this.surname);
        dest.writeList(this.nameTitles);
    }

    /**
     * Only CREATOR calls this. readList appends to the list it is given, so this depends on the
     * field initialisers having left each list empty; each read uses this class's loader.
     */
    private CardHolderNameDetails(Parcel in) {
        in.readList(this.givenNames, CardHolderNameDetails.class.getClassLoader());
        in.readList(this.middleNames, CardHolderNameDetails.class.getClassLoader());
        this.surname = in.readString();
        in.readList(this.nameTitles, CardHolderNameDetails.class.getClassLoader());
    }
}
