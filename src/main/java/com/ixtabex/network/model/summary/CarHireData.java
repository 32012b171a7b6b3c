/*
 * Holds one car-hire booking line and carries it as a Parcelable. It has a reference, title,
 * description, currency, product id, quantity, day count and price, the hire start and end given
 * both as date and time strings and as separate numeric parts, and a vendor picture URL. The class
 * offers only getters, and in the shown code the fields are assigned only by the parcel
 * constructor, so a default-constructed object holds nulls and zeros. writeToParcel and the parcel
 * constructor move the eighteen fields in one shared order that differs from the declaration
 * order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class CarHireData implements Parcelable {
    public static final Parcelable.Creator<CarHireData> CREATOR = new Parcelable.Creator<CarHireData>() {
        @Override
        public CarHireData createFromParcel(Parcel in) {
            return new CarHireData(in);
        }

        @Override
        public CarHireData[] newArray(int size) {
            return new CarHireData[size];
        }
    };
    private String carBookingRefNo;
    private String title;
    private String productDesc;
    private String currency;
    /**
     * The int fields default to 0 when not set, so a 0 here cannot be told apart from a value that
     * never arrived.
     */
    private int productId;
    private int qty;
    private int noOfDays;
    private int hireEndYear;
    private int hireEndDay;
    private int hireStartMoth;
    private int hireStartYear;
    private int hireStartDay;
    private float hirePrice;
    private String hireEndDate;
    private String hireStartTime;
    private String hireEndTime;
    private String hireStartDate;
    private String vendorPictureURL;

    /**
     * Package-private and called by CREATOR. It reads the eighteen values in exactly the order
     * writeToParcel writes them, mixing ints, strings and one float. A single mismatch shifts
     * every later field and reads them as the wrong types.
     */
    CarHireData(Parcel in) {
        this.hireEndYear = in.readInt();
        this.productId = in.readInt();
        this.hireEndDay = in.readInt();
        this.hireStartMoth = in.readInt();
        this.hireEndDate = in.readString();
        this.hireStartTime = in.readString();
        this.carBookingRefNo = in.readString();
        this.title = in.readString();
        this.hireStartDay = in.readInt();
        this.noOfDays = in.readInt();
        this.productDesc = in.readString();
        // The only float in the sequence; it sits between productDesc and hireEndTime in both
        // methods.
        this.hirePrice = in.readFloat();
        this.hireEndTime = in.readString();
        this.hireStartDate = in.readString();
        this.vendorPictureURL = in.readString();
        this.qty = in.readInt();
        this.hireStartYear = in.readInt();
        this.currency = in.readString();
    }

    public String getCarBookingRefNo() {
        return carBookingRefNo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHireEndDate() {
        return hireEndDate;
    }

    public int getHireEndDay() {
        return hireEndDay;
    }

    public String getHireEndTime() {
        return hireEndTime;
    }

    public int getHireEndYear() {
        return hireEndYear;
    }

    public float getHirePrice() {
        return hirePrice;
    }

    public String getHireStartDate() {
        return hireStartDate;
    }

    public int getHireStartDay() {
        return hireStartDay;
    }

    public int getHireStartMoth() {
        return hireStartMoth;
    }

    public String getHireStartTime() {
        return hireStartTime;
    }

    public int getHireStartYear() {
        return hireStartYear;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getProductId() {
        return productId;
    }

    public int getQty() {
        return qty;
    }

    public String getTitle() {
        return title;
    }

    public String getVendorPictureURL() {
        return vendorPictureURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor: any field that is added or moved
        // must change both methods the same way.
        dest.writeInt(this.hireEndYear);
        dest.writeInt(this.productId);
        dest.writeInt(this.hireEndDay);
        dest.writeInt(this.hireStartMoth);
        dest.writeString(this.hireEndDate);
        dest.writeString(this.hireStartTime);
        dest.writeString(this.carBookingRefNo);
        dest.writeString(this.title);
        dest.writeInt(this.hireStartDay);
        dest.writeInt(this.noOfDays);
        dest.writeString(this.productDesc);
        dest.writeFloat(this.hirePrice);
        dest.writeString(this.hireEndTime);
        dest.writeString(this.hireStartDate);
        dest.writeString(this.vendorPictureURL);
        dest.writeInt(this.qty);
        dest.writeInt(this.hireStartYear);
        dest.writeString(this.currency);
    }

    /**
     * Default constructor
     */
    public CarHireData() {
        // No assignments here, so strings stay null and numbers stay 0.
        super();
    }

}
