package com.ixtabex.network.model.trips;

import android.os.Parcel;

/**
 * The travel insurance special request of a booking: whether it is shown and can be added or edited.
 */
public class Insurance extends SpecialRequest {

    public Insurance() {
    }

    private Insurance(Parcel in) {
        super(in);
    }

    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel source) {
            return new Insurance(source);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };
}
