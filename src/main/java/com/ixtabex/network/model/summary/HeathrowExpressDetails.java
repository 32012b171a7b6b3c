/*
 * Groups a ticket summary object with a status code and a Messages payload. Jackson reads it and
 * ignores unknown properties. writeToParcel writes the summary, the status code and the messages
 * in that order, and the public Parcel constructor that CREATOR calls reads them back in the same
 * order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HeathrowExpressDetails implements Parcelable {

    private HeathrowExpressSummary heathrowExpressSummary;
    private String statusCode;
    private Messages messages;

    public HeathrowExpressDetails(Parcel in) {
        this.heathrowExpressSummary = in.readParcelable(BilledCardSummary.class.getClassLoader());
        // statusCode sits between the two nested Parcelables, so it must be read after the summary
        // and before messages.
        this.statusCode = in.readString();
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    public HeathrowExpressSummary getHeathrowExpressSummary() {
        return this.heathrowExpressSummary;
    }

    public Messages getMessages() {
        return this.messages;
    }

    /**
     * Only the summary has a setter. statusCode and messages come from deserialization or the
     * Parcel constructor.
     */
    public void setHeathrowExpressSummary(HeathrowExpressSummary heathrowExpressSummary) {
        this.heathrowExpressSummary = heathrowExpressSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The caller's flags are passed on to both nested Parcelables. A null nested object is
        // written as a null marker and reads back as null.
        parcel.writeParcelable(this.heathrowExpressSummary, i);
        parcel.writeString(this.statusCode);
        parcel.writeParcelable(this.messages, i);
    }

    public HeathrowExpressDetails() {}

    public static final Parcelable.Creator<HeathrowExpressDetails> CREATOR = new Parcelable.Creator<HeathrowExpressDetails>() {
        @Override
        public HeathrowExpressDetails createFromParcel(Parcel source) {
            return new HeathrowExpressDetails(source);
        }

        @Override
        public HeathrowExpressDetails[] newArray(int size) {
            return new HeathrowExpressDetails[size];
        }
    };
}
