/*
 * Gathers the extras billed on a booking (lounge, Heathrow Express, meals and priority boarding
 * details, the insurance, car-hire and car-parking flags, and a total) and carries them as a
 * Parcelable. Lounge and Heathrow Express data can be held either as a direct summary or inside a
 * details object. Their getters prefer the direct value and fall back to the details. The
 * included-checks for lounge, meals, priority boarding and Heathrow look only at the details
 * objects, while insurance, car hire and car parking return stored flags. writeToParcel and the
 * private constructor share one fixed field order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BilledBookingSummary implements Parcelable {
    public static final Creator<BilledBookingSummary> CREATOR = new Creator<BilledBookingSummary>() {
        @Override
        public BilledBookingSummary createFromParcel(Parcel source) {
            return new BilledBookingSummary(source);
        }

        @Override
        public BilledBookingSummary[] newArray(int size) {
            return new BilledBookingSummary[size];
        }
    };
    /**
     * These flags have no setters; in this class they are assigned only when a parcel is unpacked.
     */
    private boolean insuranceIncluded;
    private boolean carHireIncluded;
    private boolean carParkingIncluded;
    /**
     * Parcelled with the other flags, but isHeathrowIncluded does not read it; that method works
     * from heathrowExpressDetails instead.
     */
    private boolean heathrowIncluded;
    private LoungeDetails loungeDetails;
    private List<LoungeSummary> loungeSummary;
    private HeathrowExpressDetails heathrowExpressDetails;
    private HeathrowExpressSummary heathrowExpressSummary;
    private MealsDetails mealsDetails;
    private PriorityBoardingDetails priorityBoardingDetails;
    private List<PriorityBoardingSummary> priorityBoardingSummary;
    /**
     * Stored as a float and, like the flags, assigned here only from a parcel.
     */
    private float billedBookingTotal;

    public float getBilledBookingTotal() {
        return billedBookingTotal;
    }

    public HeathrowExpressDetails getHeathrowExpressDetails() {
        return heathrowExpressDetails;
    }

    /**
     * Returns the directly set summary if there is one, otherwise the summary inside
     * heathrowExpressDetails, otherwise null. For example, with only the details set, the details'
     * summary is returned.
     */
    public HeathrowExpressSummary getHeathrowExpressSummary() {
        if (null != heathrowExpressSummary) {
            return heathrowExpressSummary;
        } else if (null != heathrowExpressDetails) {
            return heathrowExpressDetails.getHeathrowExpressSummary();
        }

        return null;
    }

    /**
     * Uses the same fallback as the Heathrow getter: the direct list first, then the list inside
     * loungeDetails, then null.
     */
    public List<LoungeSummary> getLoungeSummary() {
        if (null != loungeSummary) {
            return loungeSummary;
        } else if (null != loungeDetails) {
            return loungeDetails.getLoungeSummary();
        }

        return null;
    }

    public MealsDetails getMealsDetails() {
        return mealsDetails;
    }

    public PriorityBoardingDetails getPriorityBoardingDetails() {
        return priorityBoardingDetails;
    }

    /**
     * Returns the direct list only; unlike the lounge getter, it does not fall back to
     * priorityBoardingDetails.
     */
    public List<PriorityBoardingSummary> getPriorityBoardingSummary() {
        return priorityBoardingSummary;
    }

    public boolean isCarHireIncluded() {
        return carHireIncluded;
    }

    public boolean isCarParkingIncluded() {
        return carParkingIncluded;
    }

    /**
     * True only when details exist and carry a summary, so a summary set only through
     * setHeathrowExpressSummary gives false here.
     */
    public boolean isHeathrowIncluded() {
        return heathrowExpressDetails != null
                && heathrowExpressDetails.getHeathrowExpressSummary() != null;
    }

    public boolean isInsuranceIncluded() {
        return insuranceIncluded;
    }

    /**
     * Needs a non-empty list inside loungeDetails. A loungeSummary unpacked without loungeDetails,
     * or an empty list, gives false even though getLoungeSummary may return a list.
     */
    public boolean isLoungeIncluded() {
        return loungeDetails != null && loungeDetails.getLoungeSummary() != null && !loungeDetails
                .getLoungeSummary().isEmpty();
    }

    /**
     * The checks short-circuit, so null details or a null list give false instead of throwing.
     */
    public boolean isMealsIncluded() {
        return mealsDetails != null && mealsDetails.getMealSummary() != null && !mealsDetails
                .getMealSummary().isEmpty();
    }

    public boolean isPriorityBoardingIncluded() {
        return priorityBoardingDetails != null && priorityBoardingDetails
                .getPriorityBoardingSummary() != null && !priorityBoardingDetails
                .getPriorityBoardingSummary().isEmpty();
    }

    public void setHeathrowExpressDetails(HeathrowExpressDetails heathrowExpressDetails) {
        this.heathrowExpressDetails = heathrowExpressDetails;
    }

    public void setHeathrowExpressSummary(HeathrowExpressSummary heathrowExpressSummary) {
        this.heathrowExpressSummary = heathrowExpressSummary;
    }

    public void setLoungeDetails(LoungeDetails loungeDetails) {
        this.loungeDetails = loungeDetails;
    }

    public void setMealsDetails(MealsDetails mealsDetails) {
        this.mealsDetails = mealsDetails;
    }

    public void setPriorityBoardingDetails(PriorityBoardingDetails priorityBoardingDetails) {
        this.priorityBoardingDetails = priorityBoardingDetails;
    }

    public void setPriorityBoardingSummary(List<PriorityBoardingSummary> priorityBoardingSummary) {
        this.priorityBoardingSummary = priorityBoardingSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, which records their class so null fields can
        // be written; the lists go through writeTypedList. The private constructor must read back
        // in this same order.
        dest.writeParcelable(this.loungeDetails, 0);
        dest.writeTypedList(this.loungeSummary);
        dest.writeParcelable(this.heathrowExpressDetails, 0);
        dest.writeParcelable(this.heathrowExpressSummary, 0);
        dest.writeParcelable(this.mealsDetails, 0);
        dest.writeParcelable(this.priorityBoardingDetails, 0);
        dest.writeTypedList(this.priorityBoardingSummary);
        // Booleans are written as int 1 or 0 and decoded with != 0 in the parcel constructor.
        dest.writeInt(this.insuranceIncluded ? 1 : 0);
        dest.writeInt(this.carHireIncluded ? 1 : 0);
        dest.writeInt(this.carParkingIncluded ? 1 : 0);
        dest.writeInt(this.heathrowIncluded ? 1 : 0);
        dest.writeFloat(this.billedBookingTotal);
    }

    /**
     * Default constructor
     */
    public BilledBookingSummary() {
        super();
    }

    private BilledBookingSummary(Parcel source) {
        // Each nested object is read with its own type's class loader, which readParcelable uses
        // to locate the class.
        this.loungeDetails = source.readParcelable(LoungeDetails.class.getClassLoader());
        this.loungeSummary = source.createTypedArrayList(LoungeSummary.CREATOR);
        this.heathrowExpressDetails = source.readParcelable(HeathrowExpressDetails.class.getClassLoader());
        this.heathrowExpressSummary = source.readParcelable(HeathrowExpressSummary.class.getClassLoader());
        this.mealsDetails = source.readParcelable(MealsDetails.class.getClassLoader());
        this.priorityBoardingDetails = source.readParcelable(PriorityBoardingDetails.class.getClassLoader());
        this.priorityBoardingSummary = source.createTypedArrayList(PriorityBoardingSummary.CREATOR);
        this.insuranceIncluded = source.readInt() != 0;
        this.carHireIncluded = source.readInt() != 0;
        this.carParkingIncluded = source.readInt() != 0;
        this.heathrowIncluded = source.readInt() != 0;
        this.billedBookingTotal = source.readFloat();
    }
}
