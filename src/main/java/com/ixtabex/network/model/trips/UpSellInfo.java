/*
 * Holds a hotel upsell value, a list of ImageDetail entries, a separate image count and a
 * visibility flag, and moves them through a Parcel. The order is flag, count, images, hotel, and
 * the package-private constructor reads them back in that order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UpSellInfo implements Parcelable {
    /**
     * Set and parcelled separately from imageDetails; no code here derives it from the list's
     * size.
     */
    private int imageCount;
    private List<ImageDetail> imageDetails = new ArrayList();
    private String upSellHotel;
    private boolean visible;

    public UpSellInfo() {
    }

    public int getImageCount() {
        return this.imageCount;
    }

    public List<ImageDetail> getImageDetails() {
        return this.imageDetails;
    }

    public String getUpSellHotel() {
        return this.upSellHotel;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setImageDetails(List<ImageDetail> imageDetails) {
        this.imageDetails = imageDetails;
    }

    public void setUpSellHotel(String upSellHotel) {
        this.upSellHotel = upSellHotel;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false, and the constructor turns it
        // back with readByte() != 0.
        parcel.writeByte(this.visible ? (byte) 1 : 0);
        parcel.writeInt(this.imageCount);
        parcel.writeTypedList(this.imageDetails);
        parcel.writeString(this.upSellHotel);
    }

    UpSellInfo(Parcel parcel) {
        this.visible = parcel.readByte() != 0;
        this.imageCount = parcel.readInt();
        // Elements come back through ImageDetail.CREATOR; a null list written by writeTypedList is
        // read as null, not as empty.
        this.imageDetails = parcel.createTypedArrayList(ImageDetail.CREATOR);
        this.upSellHotel = parcel.readString();
    }

    public static final Creator<UpSellInfo> CREATOR = new Creator<UpSellInfo>() {
        @Override
        public UpSellInfo createFromParcel(Parcel parcel) {
            return new UpSellInfo(parcel);
        }

        @Override
        public UpSellInfo[] newArray(int size) {
            return new UpSellInfo[size];
        }
    };
}
