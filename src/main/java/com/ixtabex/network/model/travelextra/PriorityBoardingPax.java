package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.PriorityBoardingStateEnum;

/**
 * Holds one passenger's id, unique id, name and boarding state for priority boarding; the state is
 * kept as raw text and turned into an enum only when read, and all four fields cross an Android
 * Parcel in declaration order.
 */
public class PriorityBoardingPax implements Parcelable {
    private int id;
    private String uniqueId;
    private String name;
    private String state;

    public PriorityBoardingPax() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PriorityBoardingStateEnum getState() {
        // Each call converts the stored string through PriorityBoardingStateEnum.find, so the
        // result depends only on that lookup and the raw text.
        return PriorityBoardingStateEnum.find(state);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uniqueId);
        dest.writeString(this.name);
        // The state is parcelled as its raw string, not as the enum, so it comes back exactly as
        // received and is converted again on access.
        dest.writeString(this.state);
    }

    protected PriorityBoardingPax(Parcel in) {
        this.id = in.readInt();
        this.uniqueId = in.readString();
        this.name = in.readString();
        this.state = in.readString();
    }

    public static final Creator<PriorityBoardingPax> CREATOR = new Creator<PriorityBoardingPax>() {
        @Override
        public PriorityBoardingPax createFromParcel(Parcel source) {
            return new PriorityBoardingPax(source);
        }

        @Override
        public PriorityBoardingPax[] newArray(int size) {
            return new PriorityBoardingPax[size];
        }
    };
}
