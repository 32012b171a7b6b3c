/*
 * Groups a priority boarding charge (ancillary type, total and currency code strings) with a list
 * of PriorityBoardingSummary entries, and parcels them. writeToParcel and the Parcel constructor
 * keep the same four-field order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriorityBoardingDetails implements Parcelable {
    private String ancillaryType;
    private String total;
    private String currencyCode;
    private List<PriorityBoardingSummary> priorityBoardingSummary;

    public String getAncillaryType() {
        return ancillaryType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<PriorityBoardingSummary> getPriorityBoardingSummary() {
        return priorityBoardingSummary;
    }

    public String getTotal() {
        return total;
    }

    public void setAncillaryType(String ancillaryType) {
        this.ancillaryType = ancillaryType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPriorityBoardingSummary(List<PriorityBoardingSummary> priorityBoardingSummary) {
        this.priorityBoardingSummary = priorityBoardingSummary;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ancillaryType);
        dest.writeString(total);
        dest.writeString(currencyCode);
        // writeTypedList stores only a count and each element's own fields, with no class names,
        // so the list must hold exactly PriorityBoardingSummary objects for the read side to
        // rebuild them. A null list is recorded as a count of -1.
        dest.writeTypedList(priorityBoardingSummary);
    }

    /**
     * Protected, so code outside this package and its subclasses obtains instances through CREATOR
     * or the public no-arg constructor.
     */
    protected PriorityBoardingDetails(Parcel in) {
        ancillaryType = in.readString();
        total = in.readString();
        currencyCode = in.readString();
        // createTypedArrayList rebuilds each element with PriorityBoardingSummary.CREATOR and
        // returns null when the stored count is -1, so the getter may return null after
        // unparcelling.
        priorityBoardingSummary = in.createTypedArrayList(PriorityBoardingSummary.CREATOR);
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

    public PriorityBoardingDetails() {
    }
}
