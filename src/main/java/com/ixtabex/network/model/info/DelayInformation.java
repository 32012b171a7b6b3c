/*
 * Pairs a delay time with a delay code, both strings, and parcels them as time then code. The
 * private constructor reads them in that same order.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class DelayInformation implements Parcelable {
    private String time;
    private String code;

    public DelayInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.code);
    }

    /**
     * Swapping these two reads would put the code in time and the time in code, with no error
     * raised.
     */
    private DelayInformation(Parcel in) {
        this.time = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<DelayInformation> CREATOR = new Parcelable.Creator<DelayInformation>() {
        @Override
        public DelayInformation createFromParcel(Parcel source) {
            return new DelayInformation(source);
        }

        @Override
        public DelayInformation[] newArray(int size) {
            return new DelayInformation[size];
        }
    };
}
