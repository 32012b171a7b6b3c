/*
 * Holds what one seat-map response knows about a single seat: availability and blocked flags,
 * premium and exit-row markers, amenities, descriptions, features, a summary and an optional place
 * type. The place type can be given directly, or it is worked out on first read from the
 * descriptions or the first amenity and then cached in the field. The Parcel constructor must
 * consume values in exactly the order writeToParcel produces them, with booleans written as ints
 * and the place type written as its enum ordinal.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Availability;
import com.ixtabex.network.model.Feature;
import com.ixtabex.network.model.PlaceType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SeatInfo implements Parcelable {
    /**
     * Can be replaced through setAmenities, which may leave it null; getPlaceType checks for that
     * before using it.
     */
    private List<Amenity> amenities = new ArrayList<>();
    private final List<SeatDescription> descriptions = new ArrayList<>();
    private boolean availableInd;
    private boolean blockedInd;
    private Availability availability;
    private List<Feature> features = new ArrayList<>();
    /**
     * Null until it is set, read from a parcel, or derived by getPlaceType.
     */
    private PlaceType placeType;
    private String premiumCode;
    private boolean premiumInd;
    private boolean exitRowInd;
    private Summary summary;

    protected SeatInfo(Parcel in) {
        summary = in.readParcelable(SeatInfo.class.getClassLoader());
        // readList appends into the lists made by the field initializers, which run before this
        // constructor body.
        in.readList(this.amenities, SeatInfo.class.getClassLoader());
        in.readList(this.descriptions, SeatInfo.class.getClassLoader());
        availability = in.readParcelable(SeatInfo.class.getClassLoader());
        in.readList(this.features, SeatInfo.class.getClassLoader());
        premiumCode = in.readString();
        exitRowInd = in.readInt() != 0;
        blockedInd = in.readInt() != 0;
        premiumInd = in.readInt() != 0;
        availableInd = in.readInt() != 0;
        // A negative value marks a place type that was null when written, since writeToParcel uses
        // -1. Any other value indexes PlaceType.values(), so reordering the enum constants changes
        // what stored parcels decode to.
        int tmpPlaceType = in.readInt();
        if (tmpPlaceType >= 0) {
            placeType = PlaceType.values()[tmpPlaceType];
        }
    }

    public SeatInfo() {
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public Availability getAvailability() {
        return availability;
    }

    public List<SeatDescription> getDescriptions() {
        return descriptions;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public PlaceType getPlaceType() {
        // Derivation runs only while the field is null, so an explicit or parceled place type
        // always wins over descriptions and amenities.
        if (placeType == null) {
            // first description marking an AerSpace seat, if any
            if (null != CollectionsKt.firstOrNull(descriptions, description -> "AerSpace Seat".equals(description.getValue()))) {
                // A description reading exactly "AerSpace Seat" takes priority over the amenities;
                // for example, descriptions "Window" and "AerSpace Seat" give AER_SPACE whatever
                // the amenity list holds.
                placeType = PlaceType.AER_SPACE;
            } else if (null != amenities && amenities.size() > 0) {
                // Only the first amenity's secondary code is consulted; if that lookup returns
                // null, the field stays null and the next call tries again.
                placeType = PlaceType.getPlaceType(amenities.get(0).getSecondaryCode());
            }
        }
        return placeType;
    }

    public String getPremiumCode() {
        return premiumCode;
    }

    public Summary getSummary() {
        return summary;
    }

    public boolean isAvailableInd() {
        return availableInd;
    }

    public boolean isBlockedInd() {
        return blockedInd;
    }

    public boolean isExitRowInd() {
        return exitRowInd;
    }

    public boolean isPremiumInd() {
        return premiumInd;
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public void setAvailableInd(boolean availableInd) {
        this.availableInd = availableInd;
    }

    public void setBlockedInd(boolean blockedInd) {
        this.blockedInd = blockedInd;
    }

    public void setExitRowInd(boolean exitRowInd) {
        this.exitRowInd = exitRowInd;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }

    public void setPremiumCode(String premiumCode) {
        this.premiumCode = premiumCode;
    }

    public void setPremiumInd(boolean premiumInd) {
        this.premiumInd = premiumInd;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.summary, flags);
        dest.writeList(this.amenities);
        dest.writeList(this.descriptions);
        dest.writeParcelable(this.availability, flags);
        dest.writeList(this.features);
        dest.writeString(this.premiumCode);
        dest.writeInt(this.exitRowInd ? 1 : 0);
        dest.writeInt(this.blockedInd ? 1 : 0);
        dest.writeInt(this.premiumInd ? 1 : 0);
        dest.writeInt(this.availableInd ? 1 : 0);
        dest.writeInt(this.placeType == null ? -1 : this.placeType.ordinal());
    }

    public static final Parcelable.Creator<SeatInfo> CREATOR = new Parcelable.Creator<SeatInfo>() {
        @Override
        public SeatInfo createFromParcel(Parcel source) {
            return new SeatInfo(source);
        }

        @Override
        public SeatInfo[] newArray(int size) {
            return new SeatInfo[size];
        }
    };
}
