package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixtabex.mobile.R;

/**
 * An error entry of a service response: its type and code, the message and value it carries, and
 * the segment (RPH) it concerns. A cancellation's code names its {@link ErrorType}, alone or after
 * a number ("151.FLIGHT_CANCELLED").
 */
public class Error implements Parcelable {

    private String type;
    private String code;
    private String message;
    private String value;
    private String rph;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    /** A reservation warning turned into an error of the booking. */
    public Error(String message, String value, String rph, String code, String type) {
        this.message = message;
        this.value = value;
        this.rph = rph;
        this.code = code;
        this.type = type;
    }

    public Error() {
    }

    protected Error(Parcel in) {
        type = in.readString();
        code = in.readString();
        message = in.readString();
        value = in.readString();
        rph = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(value);
        dest.writeString(rph);
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    /** The kind of cancellation the code names, or null for any other error. */
    @Nullable
    public ErrorType getErrorType() {
        return ErrorType.fromCode(code);
    }

    public enum ErrorType {
        FLIGHT_CANCELLED(R.string.checked_in_status_cancelled, R.string.checked_in_sub_status_cancelled),
        RESERVATION_CANCELLED(R.string.checked_in_status_cancelled, R.string.checked_in_reservation_cancelled);

        @StringRes
        private final int titleResId;
        @StringRes
        private final int messageResId;

        ErrorType(@StringRes int titleResId, @StringRes int messageResId) {
            this.titleResId = titleResId;
            this.messageResId = messageResId;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public int getMessageResId() {
            return messageResId;
        }

        @Nullable
        static ErrorType fromCode(@Nullable String code) {
            for (ErrorType type : values()) {
                if (code != null && (type.name().equalsIgnoreCase(code)
                        || code.toUpperCase(java.util.Locale.ROOT).endsWith("." + type.name()))) {
                    return type;
                }
            }
            return null;
        }
    }
}
