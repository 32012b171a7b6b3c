/*
 * Holds a member's loyalty account details as plain strings (program, membership id, tier,
 * credits, balance and a remark) and moves them through a Parcel. ObeProfileResponse embeds one
 * and parcels it with writeParcelable. The seven fields are written and read in one fixed order,
 * so writeToParcel and the Parcel constructor have to change together.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequentFlyer implements Parcelable {

    /**
     * Credit and balance figures are kept as strings, so no parsing, arithmetic or number
     * formatting happens in this class.
     */
    private String creditsToNextTier;
    private String tier;
    private String balance;
    private String tierCredits;
    private String remark;
    private String program;
    private String membershipId;

    public FrequentFlyer() {

    }

    public String getBalance() {
        return balance;
    }

    public String getCreditsToNextTier() {
        return creditsToNextTier;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getProgram() {
        return program;
    }

    public String getRemark() {
        return remark;
    }

    public String getTier() {
        return tier;
    }

    public String getTierCredits() {
        return tierCredits;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreditsToNextTier(String creditsToNextTier) {
        this.creditsToNextTier = creditsToNextTier;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setTierCredits(String tierCredits) {
        this.tierCredits = tierCredits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor below must
        // mirror field for field.
        dest.writeString(this.creditsToNextTier);
        dest.writeString(this.tier);
        dest.writeString(this.balance);
        dest.writeString(this.tierCredits);
        dest.writeString(this.remark);
        dest.writeString(this.program);
        dest.writeString(this.membershipId);
    }

    /**
     * Restores the fields in the same order they were written. writeString and readString carry
     * null, so an unset field comes back null.
     */
    protected FrequentFlyer(Parcel in) {
        this.creditsToNextTier = in.readString();
        this.tier = in.readString();
        this.balance = in.readString();
        this.tierCredits = in.readString();
        this.remark = in.readString();
        this.program = in.readString();
        this.membershipId = in.readString();
    }

    public static final Parcelable.Creator<FrequentFlyer> CREATOR = new Parcelable.Creator<FrequentFlyer>() {
        @Override
        public FrequentFlyer createFromParcel(Parcel source) {
            return new FrequentFlyer(source);
        }

        @Override
        public FrequentFlyer[] newArray(int size) {
            return new FrequentFlyer[size];
        }
    };
}
