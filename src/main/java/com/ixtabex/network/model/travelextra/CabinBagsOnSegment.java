/*
 * Groups a flight, two Total values and the lists of priority-boarding passengers and infants for
 * one segment, and parcels them for transfer between Android components. Apart from restoration
 * from a Parcel through CREATOR, nothing sets the fields, so a default-constructed instance has
 * all five null.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.Flight;
import com.ixtabex.network.model.bags.Total;

import java.util.List;

public class CabinBagsOnSegment implements Parcelable {
    private Flight flight;
    private Total total;
    private List<PriorityBoardingInfant> infants;
    private List<PriorityBoardingPax> priorityBoardingPax;
    private Total pricing;
    public static final Creator<CabinBagsOnSegment> CREATOR = new Creator<CabinBagsOnSegment>() {
        @Override
        public CabinBagsOnSegment createFromParcel(Parcel source) {
            return new CabinBagsOnSegment(source);
        }

        @Override
        public CabinBagsOnSegment[] newArray(int size) {
            return new CabinBagsOnSegment[size];
        }
    };

    public CabinBagsOnSegment() {
    }

    public Flight getFlight() {
        return flight;
    }

    public List<PriorityBoardingInfant> getInfants() {
        return infants;
    }

    public Total getPricing() {
        return pricing;
    }

    public List<PriorityBoardingPax> getPriorityBoardingPax() {
        return priorityBoardingPax;
    }

    public Total getTotal() {
        return total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.flight, flags);
        dest.writeParcelable(this.total, flags);
        // writeTypedList records a null list with a marker, and createTypedArrayList turns that
        // marker back into null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(infants);
        dest.writeTypedList(priorityBoardingPax);
        dest.writeParcelable(this.pricing, flags);
    }

    protected CabinBagsOnSegment(Parcel in) {
        this.flight = in.readParcelable(Flight.class.getClassLoader());
        this.total = in.readParcelable(Total.class.getClassLoader());
        // Each element type's CREATOR rebuilds the list items. pricing below is read with the same
        // Total loader as total, and the two must stay in their written positions or their values
        // would swap.
        this.infants = in.createTypedArrayList(PriorityBoardingInfant.CREATOR);
        this.priorityBoardingPax = in.createTypedArrayList(PriorityBoardingPax.CREATOR);
        this.pricing = in.readParcelable(Total.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
