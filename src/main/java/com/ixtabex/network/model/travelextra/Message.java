/*
 * Holds a message with a key, a severity, a second msg text and a nullable visible flag, and can
 * be passed between Android components as a parcel. There are no setters, and no method here
 * assigns fields except the parcel constructor.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
    private String message;
    private Boolean visible;
    private String severity;
    private String key;
    private String msg;

    public Message() {
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getSeverity() {
        return severity;
    }

    public Boolean getVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // visible is a boxed Boolean written with writeValue, so null, true and false all survive,
        // and the reader casts it back at the same position.
        dest.writeValue(this.visible);
        dest.writeString(this.severity);
        dest.writeString(this.key);
        dest.writeString(this.msg);
    }

    protected Message(Parcel in) {
        this.message = in.readString();
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.severity = in.readString();
        this.key = in.readString();
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
