/*
 * Describes one trip's fares, ticket details and enum classifications, and carries them between
 * Android components as a Parcelable. It offers only getters, and the Parcel constructor sets
 * every field. Each enum is written as its ordinal, with -1 standing for null. writeToParcel and
 * the constructor must therefore agree on both the field order and the order of the enum
 * constants.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TripDetail implements Parcelable {

    private float tripChildFare;
    private TripCode tripCode;
    /**
     * Final, so the Parcel constructor fills this list in place with readTypedList instead of
     * assigning a new one; it is never null.
     */
    private final List<TktDetail> tktDetails = new ArrayList<>();
    private String tripId;
    private long hexIndex;
    private float tripAdultFare;
    private TripDesc tripDesc;
    private TripType tripType;
    private TripFromTo tripFromTo;

    public long getHexIndex() {
        return hexIndex;
    }

    public List<TktDetail> getTktDetails() {
        return tktDetails;
    }

    public float getTripAdultFare() {
        return tripAdultFare;
    }

    public float getTripChildFare() {
        return tripChildFare;
    }

    public TripCode getTripCode() {
        return tripCode;
    }

    public TripDesc getTripDesc() {
        return tripDesc;
    }

    public TripFromTo getTripFromTo() {
        return tripFromTo;
    }

    public String getTripId() {
        return tripId;
    }

    public TripType getTripType() {
        return tripType;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the private Parcel constructor field by field.
        dest.writeFloat(this.tripChildFare);
        // A null code is written as -1; otherwise the ordinal is written, so SINGLE_INBOUND writes
        // 2.
        dest.writeInt(this.tripCode == null ? -1 : this.tripCode.ordinal());
        dest.writeTypedList(this.tktDetails);
        dest.writeString(this.tripId);
        dest.writeLong(this.hexIndex);
        dest.writeFloat(this.tripAdultFare);
        dest.writeInt(this.tripDesc == null ? -1 : this.tripDesc.ordinal());
        dest.writeInt(this.tripType == null ? -1 : this.tripType.ordinal());
        dest.writeInt(this.tripFromTo == null ? -1 : this.tripFromTo.ordinal());
    }

    public TripDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TripDetail(final Parcel in) {
        this.tripChildFare = in.readFloat();
        int tmpTripCode = in.readInt();
        // -1 maps back to null, and any other value indexes values(), so 2 gives SINGLE_INBOUND.
        // If the TripCode constants are reordered between write and read, the wrong constant comes
        // back.
        this.tripCode = tmpTripCode == -1 ? null : TripCode.values()[tmpTripCode];
        // Appends to the final list, using TktDetail.CREATOR for each element.
        in.readTypedList(this.tktDetails, TktDetail.CREATOR);
        this.tripId = in.readString();
        this.hexIndex = in.readLong();
        this.tripAdultFare = in.readFloat();
        int tmpTripDesc = in.readInt();
        this.tripDesc = tmpTripDesc == -1 ? null : TripDesc.values()[tmpTripDesc];
        int tmpTripType = in.readInt();
        this.tripType = tmpTripType == -1 ? null : TripType.values()[tmpTripType];
        int tmpTripFromTo = in.readInt();
        this.tripFromTo = tmpTripFromTo == -1 ? null : TripFromTo.values()[tmpTripFromTo];
    }

    public static final Creator<TripDetail> CREATOR =
            new Creator<TripDetail>() {
                @Override
                public TripDetail createFromParcel(final Parcel source) {
                    return new TripDetail(source);
                }

                @Override
                public TripDetail[] newArray(final int size) {
                    return new TripDetail[size];
                }
            };
}
