/*
 * Holds a status code and a Messages payload. Jackson fills it and skips unknown JSON properties,
 * and Android passes it between components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle statusCode first and messages second, because a Parcel carries no field
 * names.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarParkDetails implements Parcelable {

    private String statusCode;
    private Messages messages;

    public Messages getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusCode);
        // Messages is written with flags 0 rather than the flags passed in. A null Messages is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.messages, 0);
    }

    public CarParkDetails() {}

    private CarParkDetails(Parcel in) {
        this.statusCode = in.readString();
        // The Messages class loader lets readParcelable find the CREATOR of the class named in the
        // Parcel.
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    public static final Parcelable.Creator<CarParkDetails> CREATOR = new Parcelable.Creator<CarParkDetails>() {
        @Override
        public CarParkDetails createFromParcel(Parcel source) {
            return new CarParkDetails(source);
        }

        @Override
        public CarParkDetails[] newArray(int size) {
            return new CarParkDetails[size];
        }
    };
}
