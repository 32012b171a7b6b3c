/*
 * Profile model that extends SaveCardResponse and adds name, title, user name, email and an
 * embedded FrequentFlyer. Jackson fills it from JSON and skips unknown properties. Parcelling
 * covers only the six fields declared here, in a fixed order shared by writeToParcel and the
 * Parcel constructor. Nothing from SaveCardResponse is passed along by these two methods.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.purchase.SaveCardResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped during Jackson deserialization instead of failing it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ObeProfileResponse extends SaveCardResponse implements Parcelable {

    private String lastName;
    private String userName;
    private String title;
    private String firstName;
    private FrequentFlyer frequentFlyer;
    private String email;

    public ObeProfileResponse() {

    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public FrequentFlyer getFrequentFlyer() {
        return frequentFlyer;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFrequentFlyer(FrequentFlyer frequentFlyer) {
        this.frequentFlyer = frequentFlyer;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastName);
        dest.writeString(this.userName);
        dest.writeString(this.title);
        dest.writeString(this.firstName);
        // The nested FrequentFlyer is written with its class marker so readParcelable can rebuild
        // it. A null value round-trips as null.
        dest.writeParcelable(this.frequentFlyer, flags);
        dest.writeString(this.email);
    }

    /**
     * Reads back in the same order as writeToParcel, using FrequentFlyer's class loader for the
     * nested object.
     */
    protected ObeProfileResponse(Parcel in) {
        this.lastName = in.readString();
        this.userName = in.readString();
        this.title = in.readString();
        this.firstName = in.readString();
        this.frequentFlyer = in.readParcelable(FrequentFlyer.class.getClassLoader());
        this.email = in.readString();
    }

    public static final Parcelable.Creator<ObeProfileResponse> CREATOR = new Parcelable.Creator<ObeProfileResponse>() {
        @Override
        public ObeProfileResponse createFromParcel(Parcel source) {
            return new ObeProfileResponse(source);
        }

        @Override
        public ObeProfileResponse[] newArray(int size) {
            return new ObeProfileResponse[size];
        }
    };
}
