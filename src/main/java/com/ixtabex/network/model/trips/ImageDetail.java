/*
 * Parcelable holder for one product code string, which is the whole parcel payload; the default
 * constructor leaves it null and the setter fills it.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageDetail implements Parcelable {

    public static final Creator<ImageDetail> CREATOR = new Creator<ImageDetail>() {
        @Override
        public ImageDetail createFromParcel(Parcel in) {
            return new ImageDetail(in);
        }

        @Override
        public ImageDetail[] newArray(int size) {
            return new ImageDetail[size];
        }
    };

    private String productCode;

    public ImageDetail() {
    }

    private ImageDetail(final Parcel in) {
        // Reads the single string that writeToParcel wrote; a null code written with writeString
        // comes back as null.
        productCode = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(productCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
