/*
 * Wraps a single RequestCriterion so it can be passed through an Android Parcel. writeToParcel
 * writes it, and the protected constructor rebuilds it through CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AncillariesRQ implements Parcelable {

    private RequestCriterion requestCriterion;

    public AncillariesRQ() {

    }

    public RequestCriterion getRequestCriterion() {
        return requestCriterion;
    }

    public void setRequestCriterion(RequestCriterion requestCriterion) {
        this.requestCriterion = requestCriterion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the criterion's class, which readParcelable uses with the
        // given class loader to find its CREATOR; a null criterion reads back as null.
        dest.writeParcelable(this.requestCriterion, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AncillariesRQ(Parcel in) {
        this.requestCriterion = in.readParcelable(AncillariesRQ.class.getClassLoader());
    }

    public static final Parcelable.Creator<AncillariesRQ> CREATOR = new Parcelable.Creator<AncillariesRQ>() {
        @Override
        public AncillariesRQ createFromParcel(Parcel source) {
            return new AncillariesRQ(source);
        }

        @Override
        public AncillariesRQ[] newArray(int size) {
            return new AncillariesRQ[size];
        }
    };
}
