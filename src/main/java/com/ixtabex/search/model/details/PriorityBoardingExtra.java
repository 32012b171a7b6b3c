/*
 * Groups a list of priority boarding offers with a shared currency, description and title, and
 * moves them through a Parcel. The list is written first with writeTypedList and rebuilt with
 * PriorityBoarding.CREATOR, then the three strings follow in the same order on both sides.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriorityBoardingExtra implements Parcelable {

    /**
     * Null until setPriorityBoardings is called or the object is built from a Parcel; a null list
     * comes back from the Parcel as null.
     */
    private List<PriorityBoarding> priorityBoardings;

    private String currency;
    private String description;
    private String title;

    public PriorityBoardingExtra() {

    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public List<PriorityBoarding> getPriorityBoardings() {
        return priorityBoardings;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriorityBoardings(List<PriorityBoarding> priorityBoardings) {
        this.priorityBoardings = priorityBoardings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(priorityBoardings);
        dest.writeString(currency);
        dest.writeString(description);
        dest.writeString(title);
    }

    /**
     * Reads the list first, then currency, description and title, matching writeToParcel;
     * reordering one side alone shifts every later field.
     */
    protected PriorityBoardingExtra(Parcel in) {
        priorityBoardings = in.createTypedArrayList(PriorityBoarding.CREATOR);
        currency = in.readString();
        description = in.readString();
        title = in.readString();
    }

    public static final Creator<PriorityBoardingExtra> CREATOR = new Creator<PriorityBoardingExtra>() {
        public PriorityBoardingExtra createFromParcel(Parcel source) {
            return new PriorityBoardingExtra(source);
        }

        public PriorityBoardingExtra[] newArray(int size) {
            return new PriorityBoardingExtra[size];
        }
    };
}
