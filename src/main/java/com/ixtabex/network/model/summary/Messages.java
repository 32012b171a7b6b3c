package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Message of a part of a confirmation (bags, meals, seats, sports equipment, priority boarding):
 * its code and the text to show.
 */
public class Messages implements Parcelable {

    private String code;
    private String msg;

    public Messages() {
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    protected Messages(Parcel in) {
        this.code = in.readString();
        this.msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.msg);
    }

    public static final Parcelable.Creator<Messages> CREATOR = new Parcelable.Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel source) {
            return new Messages(source);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };
}
