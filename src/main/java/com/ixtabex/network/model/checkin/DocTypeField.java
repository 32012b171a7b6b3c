/*
 * Describes one document field, naming it by DocTypeFieldType and flagging whether it is
 * mandatory, and parcels both values as primitives in a fixed order.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

public class DocTypeField implements Parcelable {
    private DocTypeFieldType name;
    private boolean mandatory;

    public DocTypeField() {
    }

    public DocTypeFieldType getName() {
        return name;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setName(DocTypeFieldType name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored as its ordinal, with -1 for null; BIRTH_DATE, second in declaration
        // order, is written as 1.
        dest.writeInt(this.name == null ? -1 : this.name.ordinal());
        dest.writeByte(this.mandatory ? (byte) 1 : (byte) 0);
    }

    protected DocTypeField(Parcel in) {
        int tmpName = in.readInt();
        // This reverses the write: -1 restores null, and any other number indexes values(), so the
        // enum's declaration order must match on both sides.
        this.name = tmpName == -1 ? null : DocTypeFieldType.values()[tmpName];
        this.mandatory = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DocTypeField> CREATOR = new Parcelable.Creator<DocTypeField>() {
        @Override
        public DocTypeField createFromParcel(Parcel source) {
            return new DocTypeField(source);
        }

        @Override
        public DocTypeField[] newArray(int size) {
            return new DocTypeField[size];
        }
    };
}
