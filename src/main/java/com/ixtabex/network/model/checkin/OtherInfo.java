/*
 * Pairs a DocType with an Apiinfo.Remark and parcels both as enum ordinals, type first and remark
 * second, matching the read order in the private constructor.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.DocType;

public class OtherInfo implements Parcelable {
    private DocType type;
    private Apiinfo.Remark remark;

    public OtherInfo() {
    }

    public Apiinfo.Remark getRemark() {
        return remark;
    }

    public DocType getType() {
        return type;
    }

    public void setRemark(Apiinfo.Remark remark) {
        this.remark = remark;
    }

    public void setType(DocType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null enums become -1, which no ordinal can equal, so the reader can tell an absent value
        // from the first constant at 0.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.remark != null ? this.remark.ordinal() : -1);
    }

    private OtherInfo(Parcel in) {
        int tmpType = in.readInt();
        // A non-negative number indexes values() directly, so it must come from the same enum
        // declaration that wrote it.
        this.type = tmpType == -1 ? null : DocType.values()[tmpType];
        int tmpRemark = in.readInt();
        this.remark = tmpRemark == -1 ? null : Apiinfo.Remark.values()[tmpRemark];
    }

    public static final Parcelable.Creator<OtherInfo> CREATOR = new Parcelable.Creator<OtherInfo>() {
        @Override
        public OtherInfo createFromParcel(Parcel source) {
            return new OtherInfo(source);
        }

        @Override
        public OtherInfo[] newArray(int size) {
            return new OtherInfo[size];
        }
    };
}
