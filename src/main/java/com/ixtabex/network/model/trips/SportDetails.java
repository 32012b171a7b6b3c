/*
 * Wraps a response made of a list of SportData entries, a Messages object and a status code, and
 * passes it through a Parcel. The write side and the read side share the order status code, list,
 * messages.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.summary.Messages;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SportDetails implements Parcelable {
    /**
     * Starts as an empty list so getData returns a list on a fresh object, unless setData stores
     * null or unparcelling replaces it.
     */
    private List<SportData> data = new ArrayList<>();
    private Messages messages;
    private String statusCode;

    public SportDetails() {
    }

    public List<SportData> getData() {
        return this.data;
    }

    public Messages getMessages() {
        return this.messages;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setData(List<SportData> data) {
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.statusCode);
        parcel.writeTypedList(this.data);
        // writeParcelable stores the class name with the object, so the reader needs the Messages
        // class loader to rebuild it.
        parcel.writeParcelable(this.messages, flags);
    }

    protected SportDetails(Parcel parcel) {
        this.statusCode = parcel.readString();
        // Each element is rebuilt through SportData.CREATOR, in the order writeTypedList wrote it.
        this.data = parcel.createTypedArrayList(SportData.CREATOR);
        this.messages = (Messages) parcel.readParcelable(Messages.class.getClassLoader());
    }

    public static final Creator<SportDetails> CREATOR = new Creator<SportDetails>() {
        @Override
        public SportDetails createFromParcel(Parcel parcel) {
            return new SportDetails(parcel);
        }

        @Override
        public SportDetails[] newArray(int size) {
            return new SportDetails[size];
        }
    };
}
