/*
 * A loyalty record with the same fields as CustLoyalty, except that dates and the remark are kept
 * as raw strings rather than typed values. Plain setters fill it, and writeToParcel and the Parcel
 * constructor form a pair that must agree on field order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.model.LoyalLevel;

import java.util.List;

public class CustLoyaltyApiGW implements Parcelable {

    private String rph;
    private SecurityInfo securityInfo;
    private String remark;
    /**
     * Dates are held as unparsed strings, and no format is checked anywhere in this class.
     */
    private String effectiveDate;
    private String expireDate;
    private String membershipID;
    private String programID;
    private LoyalLevel loyalLevel;
    /**
     * No default value, so this stays null until it is set or read from a parcel.
     */
    private List<SubAccountBalance> subAccountBalances;
    private String signupDate;

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order defines the read order in the Parcel constructor: rph, securityInfo,
        // membershipID, programID, signupDate, expireDate, effectiveDate, then the balance list.
        dest.writeString(this.rph);
        dest.writeParcelable(this.securityInfo, flags);

        dest.writeString(this.membershipID);
        dest.writeString(this.programID);
        dest.writeString(this.signupDate);
        dest.writeString(this.expireDate);
        dest.writeString(this.effectiveDate);
        dest.writeTypedList(this.subAccountBalances);
    }

    public CustLoyaltyApiGW(String rph, SecurityInfo securityInfo) {
        this.rph = rph;
        this.securityInfo = securityInfo;
    }

    /**
     * Parcel carries no field names, so each read must line up with the matching write; the date
     * strings are read without any conversion.
     */
    protected CustLoyaltyApiGW(Parcel in) {

        this.rph = in.readString();
        this.securityInfo = in.readParcelable(SecurityInfo.class.getClassLoader());
        this.membershipID = in.readString();
        this.programID = in.readString();

        this.signupDate = in.readString();
        this.expireDate = in.readString();
        this.effectiveDate = in.readString();

        // createTypedArrayList rebuilds the balances with SubAccountBalance.CREATOR, and a list
        // written as null by writeTypedList comes back as null.
        this.subAccountBalances = in.createTypedArrayList(SubAccountBalance.CREATOR);
    }

    public static final Parcelable.Creator<CustLoyaltyApiGW> CREATOR = new Parcelable.Creator<CustLoyaltyApiGW>() {
        @Override
        public CustLoyaltyApiGW createFromParcel(Parcel in) {
            return new CustLoyaltyApiGW(in);
        }

        @Override
        public CustLoyaltyApiGW[] newArray(int size) {
            return new CustLoyaltyApiGW[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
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

    public String getRph() {
        return this.rph;
    }

    public String getRemark() {
        return this.remark;
    }

    public SecurityInfo getSecurityInfo() {
        return this.securityInfo;
    }

    public String getSignupDate() {
        return this.signupDate;
    }

    public List<SubAccountBalance> getSubAccountBalances() {
        return this.subAccountBalances;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpireDate(String expireDate) {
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
     * Stores the code verbatim, unlike CustLoyalty.setRemark, which maps the code to an enum
     * constant.
     */
    public void setRemark(String remark) { this.remark = remark; }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSecurityInfo(SecurityInfo securityInfo) {
        this.securityInfo = securityInfo;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public void setSubAccountBalances(List<SubAccountBalance> subAccountBalances) {
        this.subAccountBalances = subAccountBalances;
    }

}
