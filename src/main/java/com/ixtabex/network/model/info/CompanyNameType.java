/*
 * Models a company name as eight strings, of which only value has a getter. The object is copied
 * to and from a Parcel with the same field order on both sides.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyNameType implements Parcelable {

    private String division;
    private String department;
    private String companyShortName;
    private String codeContext;
    private String travelSector;
    private String countryCode;
    private String value;
    private String code;

    /**
     * Returns the stored string, which is null when it was never set.
     */
    public String getValue() {
        return value;
    }

    public CompanyNameType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.division);
        dest.writeString(this.department);
        dest.writeString(this.companyShortName);
        dest.writeString(this.codeContext);
        dest.writeString(this.travelSector);
        dest.writeString(this.countryCode);
        dest.writeString(this.value);
        dest.writeString(this.code);
    }

    /**
     * Reading goes division, department, short name, context, sector, country, value, code,
     * matching the write sequence one for one.
     */
    private CompanyNameType(Parcel in) {
        this.division = in.readString();
        this.department = in.readString();
        this.companyShortName = in.readString();
        this.codeContext = in.readString();
        this.travelSector = in.readString();
        this.countryCode = in.readString();
        this.value = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CompanyNameType> CREATOR = new Parcelable.Creator<CompanyNameType>() {
        @Override
        public CompanyNameType createFromParcel(Parcel source) {
            return new CompanyNameType(source);
        }

        @Override
        public CompanyNameType[] newArray(int size) {
            return new CompanyNameType[size];
        }
    };
}
