/*
 * Gathers the extra booking data attached to a reservation: trip summaries, booking and profile
 * data, boarding passes, check-in and baggage details, record locators, a record key and
 * transactions. The class has no logic beyond getters, setters and Parcelable support.
 * writeToParcel and the Parcel constructor must handle the twelve fields in the same order and use
 * matching pairs of calls: writeTypedList with createTypedArrayList for lists, and writeParcelable
 * with readParcelable for single objects.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.network.model.profile.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TpaExtensions implements Parcelable {

    private List<TripSummary> tripSummaries = new ArrayList<>();

    private List<ProfileBookingData> profileBookingDatas = new ArrayList<>();

    private String pnrPk;

    /**
     * Unlike the other lists, this one has no initial value, so it stays null until it is set or
     * read back from a parcel.
     */
    private List<BoardingPass> boardingPasses;

    private List<AdditionalCheckInInfo> additionalCheckInInfos = new ArrayList<>();

    private List<IxtaBexOSI> ixtaBexOSIs = new ArrayList<>();

    private List<RecordLocator> recordLocators = new ArrayList<>();

    private ExemptBaggageDetails exemptBaggageDetails;

    private AdditionalBaggageInfo additionalBaggageInfo;

    private AllowanceAndCharge allowanceAndCharge;

    private ComarchData comarchData;

    private List<Transaction> transactions = new ArrayList<>();

    public TpaExtensions() {
    }

    public AdditionalBaggageInfo getAdditionalBaggageInfo() {
        return additionalBaggageInfo;
    }

    public List<AdditionalCheckInInfo> getAdditionalCheckInInfos() {
        return additionalCheckInInfos;
    }

    public List<IxtaBexOSI> getIxtaBexOSIs() {
        return ixtaBexOSIs;
    }

    public AllowanceAndCharge getAllowanceAndCharge() {
        return allowanceAndCharge;
    }

    public List<BoardingPass> getBoardingPasses() {
        return boardingPasses;
    }

    @Nullable
    public ComarchData getComarchData() {
        return comarchData;
    }

    public ExemptBaggageDetails getExemptBaggageDetails() {
        return exemptBaggageDetails;
    }

    public String getPnrPk() {
        return pnrPk;
    }

    public List<ProfileBookingData> getProfileBookingDatas() {
        return profileBookingDatas;
    }

    public List<RecordLocator> getRecordLocators() {
        return recordLocators;
    }

    @Nullable
    public List<Transaction> getTransactions() {
        return transactions;
    }

    public List<TripSummary> getTripSummaries() {
        return tripSummaries;
    }

    public void setAdditionalBaggageInfo(AdditionalBaggageInfo additionalBaggageInfo) {
        this.additionalBaggageInfo = additionalBaggageInfo;
    }

    public void setAdditionalCheckInInfos(List<AdditionalCheckInInfo> additionalCheckInInfos) {
        this.additionalCheckInInfos = additionalCheckInInfos;
    }

    public void setIxtaBexOSIs(List<IxtaBexOSI> ixtaBexOSIs) {
        this.ixtaBexOSIs = ixtaBexOSIs;
    }

    public void setAllowanceAndCharge(AllowanceAndCharge allowanceAndCharge) {
        this.allowanceAndCharge = allowanceAndCharge;
    }

    public void setBoardingPasses(List<BoardingPass> boardingPasses) {
        this.boardingPasses = boardingPasses;
    }

    public void setComarchData(ComarchData comarchData) {
        this.comarchData = comarchData;
    }

    public void setExemptBaggageDetails(ExemptBaggageDetails exemptBaggageDetails) {
        this.exemptBaggageDetails = exemptBaggageDetails;
    }

    public void setPnrPk(String pnrPk) {
        this.pnrPk = pnrPk;
    }

    public void setProfileBookingDatas(List<ProfileBookingData> profileBookingDatas) {
        this.profileBookingDatas = profileBookingDatas;
    }

    public void setRecordLocators(List<RecordLocator> recordLocators) {
        this.recordLocators = recordLocators;
    }

    public void setTripSummaries(List<TripSummary> tripSummaries) {
        this.tripSummaries = tripSummaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1, and createTypedArrayList returns null for it. A
        // non-null list comes back as a new ArrayList with the same element count.
        dest.writeTypedList(this.tripSummaries);
        dest.writeTypedList(this.profileBookingDatas);
        dest.writeString(this.pnrPk);
        dest.writeTypedList(this.boardingPasses);
        dest.writeTypedList(this.additionalCheckInInfos);
        dest.writeTypedList(this.ixtaBexOSIs);
        dest.writeTypedList(this.recordLocators);
        // writeParcelable records the object's class name before its data, so a null object is
        // allowed and is read back as null.
        dest.writeParcelable(this.exemptBaggageDetails, flags);
        dest.writeParcelable(this.additionalBaggageInfo, flags);
        dest.writeParcelable(this.allowanceAndCharge, flags);
        dest.writeParcelable(this.comarchData, flags);
        dest.writeTypedList(this.transactions);
    }

    /**
     * This constructor replaces every field, including the default lists, with what the parcel
     * holds, so a list that was null when written stays null here.
     */
    protected TpaExtensions(Parcel in) {
        this.tripSummaries = in.createTypedArrayList(TripSummary.CREATOR);
        this.profileBookingDatas = in.createTypedArrayList(ProfileBookingData.CREATOR);
        this.pnrPk = in.readString();
        this.boardingPasses = in.createTypedArrayList(BoardingPass.CREATOR);
        this.additionalCheckInInfos = in.createTypedArrayList(AdditionalCheckInInfo.CREATOR);
        this.ixtaBexOSIs = in.createTypedArrayList(IxtaBexOSI.CREATOR);
        this.recordLocators = in.createTypedArrayList(RecordLocator.CREATOR);
        // The class loader of each target type lets readParcelable find that type's CREATOR when
        // it rebuilds the object.
        this.exemptBaggageDetails = in.readParcelable(ExemptBaggageDetails.class.getClassLoader());
        this.additionalBaggageInfo = in.readParcelable(AdditionalBaggageInfo.class.getClassLoader());
        this.allowanceAndCharge = in.readParcelable(AllowanceAndCharge.class.getClassLoader());
        this.comarchData = in.readParcelable(ComarchData.class.getClassLoader());
        this.transactions = in.createTypedArrayList(Transaction.CREATOR);
    }

    public static final Creator<TpaExtensions> CREATOR = new Creator<TpaExtensions>() {
        @Override
        public TpaExtensions createFromParcel(Parcel source) {
            return new TpaExtensions(source);
        }

        @Override
        public TpaExtensions[] newArray(int size) {
            return new TpaExtensions[size];
        }
    };
}
