/*
 * Wraps a meal response made of a status code, a list of MealData and a Messages object. Jackson
 * fills it from JSON and skips properties with no matching field, and the Parcelable code lets it
 * be passed between Android components.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.summary.Messages;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MealDetail implements Parcelable {

    public static final Creator<MealDetail> CREATOR = new Creator<MealDetail>() {
        @Override
        public MealDetail createFromParcel(Parcel in) {
            return new MealDetail(in);
        }

        @Override
        public MealDetail[] newArray(int size) {
            return new MealDetail[size];
        }
    };

    public List<MealData> getData() {
        return data;
    }

    public Messages getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(final List<MealData> data) {
        this.data = data;
    }

    public void setMessages(final Messages messages) {
        this.messages = messages;
    }

    public void setStatusCode(final String statusCode) {
        this.statusCode = statusCode;
    }

    private String statusCode;
    private List<MealData> data;
    private Messages messages;

    /**
     * Only data gets a default, an empty list; statusCode and messages stay null until set.
     */
    public MealDetail() {
        data = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusCode);
        dest.writeTypedList(this.data);
        // writeParcelable stores the class name before the content, so a null messages is allowed
        // and comes back as null.
        dest.writeParcelable(this.messages, flags);
    }

    /**
     * Field order here must match writeToParcel: status code, then the meal data list, then
     * messages.
     */
    protected MealDetail(Parcel in) {
        this.statusCode = in.readString();
        this.data = in.createTypedArrayList(MealData.CREATOR);
        this.messages = in.readParcelable(Messages.class.getClassLoader());
    }
}
