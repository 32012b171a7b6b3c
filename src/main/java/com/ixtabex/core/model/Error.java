package com.ixtabex.core.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixtabex.mobile.R;

/**
 * An error entry of a service response: its type and code, the message and value it carries, and
 * the segment (RPH) it concerns. The code names the {@link ErrorType} of cancellations.
 */
public class Error {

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
                if (type.name().equalsIgnoreCase(code)) {
                    return type;
                }
            }
            return null;
        }
    }
}
