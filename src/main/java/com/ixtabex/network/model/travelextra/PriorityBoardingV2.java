package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Holds the priority-boarding settings as an active flag, a weight in kilograms and a list of
 * cabin-bag entries per segment; unknown JSON properties are ignored on deserialization, and the
 * three fields cross an Android Parcel in the order flag, weight, list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PriorityBoardingV2 implements Parcelable {
    private List<CabinBagsOnSegment> cabinBagsOnSegmentsList;
    private boolean productActive;
    private int weightKG;

    public PriorityBoardingV2() {
    }

    public List<CabinBagsOnSegment> getCabinBagsOnSegmentsList() {
        return cabinBagsOnSegmentsList;
    }

    public int getWeightKG() {
        return weightKG;
    }

    public boolean isProductActive() {
        return productActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is one byte, 1 or 0; the constructor reads it first, then the weight, then the
        // list.
        dest.writeByte(this.productActive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.weightKG);
        dest.writeTypedList(this.cabinBagsOnSegmentsList);
    }

    protected PriorityBoardingV2(Parcel in) {
        this.productActive = in.readByte() != 0;
        this.weightKG = in.readInt();
        // The list is rebuilt through CabinBagsOnSegment.CREATOR and comes back null if it was
        // written as null.
        this.cabinBagsOnSegmentsList = in.createTypedArrayList(CabinBagsOnSegment.CREATOR);
    }

    public static final Creator<PriorityBoardingV2> CREATOR = new Creator<PriorityBoardingV2>() {
        @Override
        public PriorityBoardingV2 createFromParcel(Parcel source) {
            return new PriorityBoardingV2(source);
        }

        @Override
        public PriorityBoardingV2[] newArray(int size) {
            return new PriorityBoardingV2[size];
        }
    };
}
