/*
 * Base request type holding a type string, a visibility flag and an add/edit-link flag, parceled
 * as one string and two bytes. PriorityBoarding extends it and appends its own fields after these.
 * That relies on the protected Parcel constructor consuming exactly these three values first.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialRequest implements Parcelable {
    private String type;
    private boolean visible;
    private boolean addEditLinkURL;

    public SpecialRequest() {
    }

    public String getType() {
        return type;
    }

    public boolean isAddEditLinkURL() {
        return addEditLinkURL;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAddEditLinkURL(boolean addEditLinkURL) {
        this.addEditLinkURL = addEditLinkURL;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // Each boolean takes one byte, 1 or 0, and the constructor reads them in this order:
        // visible, then addEditLinkURL.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addEditLinkURL ? (byte) 1 : (byte) 0);
    }

    /**
     * Subclasses call this through super(in). Reading more or fewer values here would shift every
     * subclass field read after it.
     */
    protected SpecialRequest(Parcel in) {
        this.type = in.readString();
        this.visible = in.readByte() != 0;
        this.addEditLinkURL = in.readByte() != 0;
    }

    /**
     * This CREATOR builds a plain SpecialRequest; subclasses declare their own so that their extra
     * fields are read too.
     */
    public static final Creator<SpecialRequest> CREATOR = new Creator<SpecialRequest>() {
        @Override
        public SpecialRequest createFromParcel(Parcel source) {
            return new SpecialRequest(source);
        }

        @Override
        public SpecialRequest[] newArray(int size) {
            return new SpecialRequest[size];
        }
    };
}
