/*
 * Wraps a baggage response made of a list of BagData entries, a Messages object and a status code.
 * Jackson fills it, and it is parceled as one unit. Each list element is written by BagData's own
 * writeToParcel and rebuilt through BagData.CREATOR.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.summary.Messages;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BagDetails implements Parcelable {

    /**
     * Starts as an empty list, so a response without data yields no entries instead of null,
     * unless setData later stores null.
     */
    private List<BagData> data = new ArrayList<BagData>();

    private Messages messages;

    private String statusCode;

    public BagDetails() {
    }


    public List<BagData> getData() {
        return data;
    }

    public Messages getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(final List<BagData> data) {
        this.data = data;
    }

    public void setMessages(final Messages messages) {
        this.messages = messages;
    }

    public void setStatusCode(final String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusCode);
        // writeTypedList writes the element count and then each element, with no class names. The
        // reader must therefore know the element type, which is why the constructor passes
        // BagData.CREATOR.
        dest.writeTypedList(this.data);
        // Written together with its class name so readParcelable can find the matching creator. A
        // null value is allowed.
        dest.writeParcelable(this.messages, flags);
    }

    protected BagDetails(Parcel in) {
        this.statusCode = in.readString();
        // Builds a new ArrayList from the stream; a null list written above reads back as null.
        this.data = in.createTypedArrayList(BagData.CREATOR);
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }

    public static final Parcelable.Creator<BagDetails> CREATOR = new Parcelable.Creator<BagDetails>() {
        @Override
        public BagDetails createFromParcel(Parcel source) {
            return new BagDetails(source);
        }

        @Override
        public BagDetails[] newArray(int size) {
            return new BagDetails[size];
        }
    };
}
