/*
 * One loyalty membership record: program and membership identifiers, level, remark, validity and
 * signup dates, and sub-account balances. Setters fill it, and the remark setter turns a raw code
 * string into a CustLoyaltyRemark. The Parcel constructor undoes writeToParcel field by field, so
 * the two must keep the same field order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.model.LoyalLevel;
import com.ixtabex.core.utils.ApiDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustLoyalty implements Parcelable {

    public static final Parcelable.Creator<CustLoyalty> CREATOR = new Parcelable.Creator<CustLoyalty>() {
        @Override
        public CustLoyalty createFromParcel(Parcel source) {
            return new CustLoyalty(source);
        }

        @Override
        public CustLoyalty[] newArray(int size) {
            return new CustLoyalty[size];
        }
    };

    private String rph;

    private SecurityInfo securityInfo;

    /**
     * setRemark and the Parcel constructor both go through CustLoyaltyRemark.find, which falls
     * back to UNKNOWN, so once set this is never an unmatched string's null; it is null only
     * before any set.
     */
    private CustLoyaltyRemark remark;

    private ApiDate effectiveDate;

    private ApiDate expireDate;

    private String membershipID;

    private String programID;

    private LoyalLevel loyalLevel;

    /**
     * Starts empty so a fresh record can be read without a null check, but setSubAccountBalances
     * and parcel reading may replace it with null.
     */
    private List<SubAccountBalance> subAccountBalances = new ArrayList<>();

    private ApiDate signupDate;

    public CustLoyalty() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The stored ApiDate is returned through the java.util.Date type, so callers see only Date's
     * interface.
     */
    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public Date getExpireDate() {
        return this.expireDate;
    }

    public LoyalLevel getLoyalLevel() {
        return loyalLevel;
    }

    public String getMembershipID() {
        return membershipID;
    }

    public String getProgramID() {
        return this.programID;
    }

    public CustLoyaltyRemark getRemark() {
        return this.remark;
    }

    public String getRph() {
        return this.rph;
    }

    public SecurityInfo getSecurityInfo() {
        return this.securityInfo;
    }

    public Date getSignupDate() {
        return this.signupDate;
    }

    public List<SubAccountBalance> getSubAccountBalances() {
        return this.subAccountBalances;
    }

    public void setEffectiveDate(ApiDate effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpireDate(ApiDate expireDate) {
        this.expireDate = expireDate;
    }

    public void setLoyalLevel(LoyalLevel loyalLevel) {
        this.loyalLevel = loyalLevel;
    }

    public void setMembershipID(String membershipID) {
        this.membershipID = membershipID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    /**
     * Unrecognized or null codes become CustLoyaltyRemark.UNKNOWN rather than null, and matching
     * ignores case, so "registered" gives REGISTERED.
     */
    public void setRemark(String remark) {
        this.remark = CustLoyaltyRemark.find(remark);
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSecurityInfo(SecurityInfo securityInfo) {
        this.securityInfo = securityInfo;
    }

    public void setSignupDate(ApiDate signupDate) {
        this.signupDate = signupDate;
    }

    public void setSubAccountBalances(List<SubAccountBalance> subAccountBalances) {
        this.subAccountBalances = subAccountBalances;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rph);
        dest.writeParcelable(this.securityInfo, flags);

        // A null remark is written as UNKNOWN's code, so a record that had no remark comes back
        // from a parcel with UNKNOWN.
        dest.writeString((this.remark == null ? CustLoyaltyRemark.UNKNOWN : this.remark).getCode());

        dest.writeString(this.membershipID);
        dest.writeString(this.programID);
        // The level travels as its enum ordinal, with -1 for null; reordering or inserting
        // LoyalLevel constants changes which level a parcelled value restores to.
        dest.writeInt(this.loyalLevel == null ? -1 : this.loyalLevel.ordinal());

        dest.writeTypedList(this.subAccountBalances);

        // Dates go out as Serializable objects in signup, expire, effective order, and the Parcel
        // constructor casts them back to ApiDate in that same order.
        dest.writeSerializable(this.signupDate);
        dest.writeSerializable(this.expireDate);
        dest.writeSerializable(this.effectiveDate);
    }

    public CustLoyalty(String rph, SecurityInfo securityInfo) {
        this.rph = rph;
        this.securityInfo = securityInfo;
    }

    protected CustLoyalty(Parcel in) {
        this.rph = in.readString();
        this.securityInfo = in.readParcelable(SecurityInfo.class.getClassLoader());

        this.remark = CustLoyaltyRemark.find(in.readString());

        this.membershipID = in.readString();
        this.programID = in.readString();

        int tmpLoyalLevel = in.readInt();
        // Reverses the ordinal encoding: any negative value restores null, so -1 gives null and 0
        // gives the first LoyalLevel constant.
        this.loyalLevel = tmpLoyalLevel < 0 ? null : LoyalLevel.values()[tmpLoyalLevel];

        // createTypedArrayList rebuilds the list with SubAccountBalance.CREATOR; a list written as
        // null comes back null, replacing the empty default.
        this.subAccountBalances = in.createTypedArrayList(SubAccountBalance.CREATOR);

        this.signupDate = (ApiDate) in.readSerializable();
        this.expireDate = (ApiDate) in.readSerializable();
        this.effectiveDate = (ApiDate) in.readSerializable();
    }

}
