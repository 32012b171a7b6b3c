/*
 * Seat map for a segment, built from a list of cabin sections plus a map type string and a
 * business-cabin flag. These are copied through Android parcels in the order cabin list, type,
 * flag.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatMapDetail implements Parcelable {
    private List<CabinClass> cabinClasses = new ArrayList<>();
    /**
     * transient only keeps Java serialization from storing it; writeToParcel still writes it, so
     * the flag survives parceling.
     */
    private transient boolean isBusiness = false;
    private String seatMapType;

    protected SeatMapDetail(Parcel in) {
        // Appends into the list the field initializer made; readList resolves CabinClass entries
        // through this class's loader.
        in.readList(this.cabinClasses, SeatMapDetail.class.getClassLoader());
        seatMapType = in.readString();
        // The flag travels as one byte: 1 reads as true and any other value as false.
        isBusiness = in.readByte() == 1;
    }

    public SeatMapDetail() {
    }

    public List<CabinClass> getCabinClasses() {
        return cabinClasses;
    }

    public String getSeatMapType() {
        return seatMapType;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public void setCabinClasses(List<CabinClass> cabinClasses) {
        this.cabinClasses = cabinClasses;
    }

    public void setSeatMapType(String seatMapType) {
        this.seatMapType = seatMapType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.cabinClasses);
        dest.writeString(seatMapType);
        dest.writeByte((byte) (isBusiness ? 1 : 0));
    }

    public static final Parcelable.Creator<SeatMapDetail> CREATOR = new Parcelable.Creator<SeatMapDetail>() {
        @Override
        public SeatMapDetail createFromParcel(Parcel source) {
            return new SeatMapDetail(source);
        }

        @Override
        public SeatMapDetail[] newArray(int size) {
            return new SeatMapDetail[size];
        }
    };
}
