/*
 * Wraps the insurance, car-parking and car-hire details for extras billed to a card, and carries
 * them as a Parcelable. The car-hire and car-parking summaries are read through their details
 * objects and are null when the details are missing. Each included-check is true only for a
 * non-null, non-empty summary list. writeToParcel and the parcel constructor handle the three
 * objects in the same order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BilledCardSummary implements Parcelable {
    public static final Parcelable.Creator<BilledCardSummary> CREATOR = new Parcelable.Creator<BilledCardSummary>() {
        @Override
        public BilledCardSummary createFromParcel(Parcel in) {
            return new BilledCardSummary(in);
        }

        @Override
        public BilledCardSummary[] newArray(int size) {
            return new BilledCardSummary[size];
        }
    };
    private TravelInsuranceDetails travelInsuranceDetails;
    private CarParkingDetails carParkingDetails;
    private CarHireDetails carHireDetails;

    /**
     * Null when no car-hire details are set; otherwise it is whatever list the details hold, which
     * may itself be empty or null.
     */
    public List<CarHireSummary> getCarHireSummary() {
        return carHireDetails == null ? null : carHireDetails.getCarHireSummary();
    }

    public List<CarParkingSummary> getCarParkingSummary() {
        return carParkingDetails == null ? null : carParkingDetails.getCarParkingSummary();
    }

    public TravelInsuranceDetails getTravelInsuranceDetails() {
        return travelInsuranceDetails;
    }

    /**
     * The order of the checks matters: the details are tested before getCarHireSummary is called,
     * and the list is tested for null before isEmpty.
     */
    public boolean isCarHireIncluded() {
        return carHireDetails != null && carHireDetails.getCarHireSummary() != null && !carHireDetails.getCarHireSummary().isEmpty();
    }

    public boolean isCarParkingIncluded() {
        return carParkingDetails != null && carParkingDetails.getCarParkingSummary() != null && !carParkingDetails.getCarParkingSummary().isEmpty();
    }

    public boolean isInsuranceIncluded() {
        return travelInsuranceDetails != null && travelInsuranceDetails.getInsuranceSummary() != null && !travelInsuranceDetails.getInsuranceSummary().isEmpty();
    }

    public void setCarHireDetails(CarHireDetails carHireDetails) {
        this.carHireDetails = carHireDetails;
    }

    public void setCarParkingDetails(CarParkingDetails carParkingDetails) {
        this.carParkingDetails = carParkingDetails;
    }

    public void setTravelInsuranceDetails(TravelInsuranceDetails travelInsuranceDetails) {
        this.travelInsuranceDetails = travelInsuranceDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (insurance, parking, hire) must match the reads in the parcel
        // constructor.
        dest.writeParcelable(this.travelInsuranceDetails, 1);
        dest.writeParcelable(this.carParkingDetails, 1);
        dest.writeParcelable(this.carHireDetails, 1);
    }

    /**
     * Leaves all three details null, so the summary getters return null and every included-check
     * returns false.
     */
    public BilledCardSummary() {
    }

    public BilledCardSummary(Parcel in) {
        // Each of the three reads uses BilledCardSummary's class loader to locate the nested
        // types.
        this.travelInsuranceDetails = in.readParcelable(com.ixtabex.network.model.summary.BilledCardSummary.class.getClassLoader());
        this.carParkingDetails = in.readParcelable(com.ixtabex.network.model.summary.BilledCardSummary.class.getClassLoader());
        this.carHireDetails = in.readParcelable(com.ixtabex.network.model.summary.BilledCardSummary.class.getClassLoader());
    }
}
