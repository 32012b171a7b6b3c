/*
 * Carries a server-side error or message: its type, code, message text, title and how it should be
 * displayed. Only getters are public, so apart from the Parcel constructor the fields stay null
 * after the no-arg constructor.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server side code instance.
 */
public class ServerSideCode implements Parcelable {

    private String errorType;
    private String errorCode;
    private String message;
    private DisplayType displayType;
    private String title;

    public ServerSideCode() {
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorType);
        dest.writeString(this.errorCode);
        dest.writeString(this.message);
        // The enum goes out as its ordinal, with -1 standing for null, so reordering or inserting
        // constants changes what already parcelled values mean.
        dest.writeInt(this.displayType == null ? -1 : this.displayType.ordinal());
        dest.writeString(this.title);
    }

    protected ServerSideCode(Parcel in) {
        this.errorType = in.readString();
        this.errorCode = in.readString();
        this.message = in.readString();
        int tmpDisplayType = in.readInt();
        // For example, toast is written as 1 and read back as values()[1]; any value other than -1
        // that falls outside the constant range throws ArrayIndexOutOfBoundsException.
        this.displayType = tmpDisplayType == -1 ? null : DisplayType.values()[tmpDisplayType];
        this.title = in.readString();
    }

    public static final Parcelable.Creator<ServerSideCode> CREATOR = new Parcelable.Creator<ServerSideCode>() {
        @Override
        public ServerSideCode createFromParcel(Parcel source) {
            return new ServerSideCode(source);
        }

        @Override
        public ServerSideCode[] newArray(int size) {
            return new ServerSideCode[size];
        }
    };

    /**
     * The order of these constants fixes the ordinals used when parcelling.
     */
    public enum DisplayType {
        dialog,
        toast,
        custom,
        contact_us
    }
}
