/*
 * Wraps a priority boarding response made of a status code, a list of PriorityBoardingDetail
 * entries and a Messages object. It is filled from JSON by Jackson, ignoring unknown properties,
 * and passed between Android components as a Parcelable. The Parcel constructor reads status code,
 * list and messages in the order writeToParcel writes them.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.summary.Messages;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PriorityBoardingDetails implements Parcelable {

    private String statusCode;
    private List<PriorityBoardingDetail> data = null;
    private Messages messages;

    public List<PriorityBoardingDetail> getData(){
        return data;
    }

    public Messages getMessages(){
        return messages;
    }

    public String getStatusCode(){
        return statusCode;
    }

    public void setData(List<PriorityBoardingDetail> data) {
        this.data = data;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusCode);
        // Each entry is flattened by PriorityBoardingDetail.writeToParcel and read back with its
        // CREATOR. A null list comes back as null.
        dest.writeTypedList(this.data);
        // writeParcelable stores the class name with the data, so the reader needs a class loader
        // that can find Messages.
        dest.writeParcelable(this.messages, flags);
    }

    public PriorityBoardingDetails() {
    }

    protected PriorityBoardingDetails(Parcel in) {
        this.statusCode = in.readString();
        this.data = in.createTypedArrayList(PriorityBoardingDetail.CREATOR);
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    public static final Parcelable.Creator<PriorityBoardingDetails> CREATOR = new Parcelable.Creator<PriorityBoardingDetails>() {
        @Override
        public PriorityBoardingDetails createFromParcel(Parcel source) {
            return new PriorityBoardingDetails(source);
        }

        @Override
        public PriorityBoardingDetails[] newArray(int size) {
            return new PriorityBoardingDetails[size];
        }
    };
}
