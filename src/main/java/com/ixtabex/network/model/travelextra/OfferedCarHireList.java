/*
 * Holds one car hire offer as a Parcelable so it can be passed between Android components. In the
 * code here, most fields are assigned only by the Parcel constructor and read through getters, and
 * four setters let callers change the Avios value, country, details and id. equals and hashCode
 * agree on the same seven fields (dates, return locations, vendor name, per-day charge and day
 * count), so two offers that differ only in id or pictures still compare equal. writeToParcel and
 * the private Parcel constructor handle the fields in one shared order, and CREATOR is how the
 * platform rebuilds instances.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferedCarHireList implements Parcelable {
    private Integer doors;
    private String vendorCode;
    private String countryName;
    private TotalCharge totalCharge;
    private String returnCodeContext;
    private String vendorPictureURL;
    private String returnDate;
    private String returnLocationName;
    private String returnLocationCode;
    private Integer id;
    private String carPicture;
    private String carClass;
    private String pickUpCodeContext;
    private Details details;
    private String pickUpDate;
    private String vendorPicture;
    private String vendorName;
    private PerDayCharge perDayCharge;
    private Boolean automatic;
    private String categoryType;
    private String carClassName;
    private String carPictureUrl;
    private Integer numberOfDays;
    private String carDescription;
    private String pickUpLocationName;
    private String pickUpLocationCode;
    private FullPerDayCharge fullPerDayCharge;
    private Integer aviosCollectionFrom;
    private AgeSurcharge ageSurcharge;

    /**
     * Leaves every field null, including the seven that equals and hashCode dereference, so those
     * must be filled before the object is compared or hashed.
     */
    public OfferedCarHireList() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an OfferedCarHireList, and the reverse holds too.
        if (o == null || getClass() != o.getClass()) return false;
        OfferedCarHireList that = (OfferedCarHireList) o;

        // Only returnDate, returnLocationName, returnLocationCode, pickUpDate, vendorName,
        // perDayCharge and numberOfDays take part, so id and every other field are ignored. Each
        // call is made on this object's field, so those values must be non-null here; for the
        // String fields a null on the other side just gives false.
        if (!returnDate.equals(that.returnDate)) return false;
        if (!returnLocationName.equals(that.returnLocationName))
            return false;
        if (!returnLocationCode.equals(that.returnLocationCode))
            return false;
        if (!pickUpDate.equals(that.pickUpDate)) return false;
        if (!vendorName.equals(that.vendorName)) return false;
        // Delegates to PerDayCharge.equals, so offer equality depends on how that class compares
        // charges.
        if (!perDayCharge.equals(that.perDayCharge)) return false;
        return numberOfDays.equals(that.numberOfDays);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, in the same order, so equal offers hash alike.
        // Each step multiplies the running total by 31 before adding the next hash. With only two
        // fields a and b the result would be 31*a.hashCode() + b.hashCode(), so swapping values
        // between fields changes the hash. Overflow wraps silently in int arithmetic.
        int result = returnDate.hashCode();
        result = 31 * result + returnLocationName.hashCode();
        result = 31 * result + returnLocationCode.hashCode();
        result = 31 * result + pickUpDate.hashCode();
        result = 31 * result + vendorName.hashCode();
        result = 31 * result + perDayCharge.hashCode();
        result = 31 * result + numberOfDays.hashCode();
        return result;
    }

    public AgeSurcharge getAgeSurcharge() {
        return ageSurcharge;
    }

    public Boolean getAutomatic() {
        return automatic;
    }

    public Integer getAviosCollectionFrom() {
        return aviosCollectionFrom;
    }

    public String getCarClass() {
        return carClass;
    }

    public String getCarClassName() {
        return carClassName;
    }

    public String getCarDescription() {
        return carDescription;
    }

    public String getCarPicture() {
        return carPicture;
    }

    public String getCarPictureUrl() {
        return carPictureUrl;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCountryName() {
        return countryName;
    }

    public Details getDetails() {
        return details;
    }

    public Integer getDoors() {
        return doors;
    }

    public FullPerDayCharge getFullPerDayCharge() {
        return fullPerDayCharge;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNumberOfDays() {
        return numberOfDays;
    }

    public PerDayCharge getPerDayCharge() {
        return perDayCharge;
    }

    public String getPickUpCodeContext() {
        return pickUpCodeContext;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public String getPickUpLocationCode() {
        return pickUpLocationCode;
    }

    public String getPickUpLocationName() {
        return pickUpLocationName;
    }

    public String getReturnCodeContext() {
        return returnCodeContext;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getReturnLocationCode() {
        return returnLocationCode;
    }

    public String getReturnLocationName() {
        return returnLocationName;
    }

    public TotalCharge getTotalCharge() {
        return totalCharge;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorPicture() {
        return vendorPicture;
    }

    public String getVendorPictureURL() {
        return vendorPictureURL;
    }

    public void setAviosCollectionFrom(Integer aviosCollectionFrom) {
        this.aviosCollectionFrom = aviosCollectionFrom;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Returns 0, so the object reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The private Parcel constructor reads the
        // fields in exactly this sequence, so adding, removing or reordering a field needs the
        // same change there, or every later field is read from the wrong position. Boxed Integer
        // and Boolean fields go through writeValue, which records a type tag, so null stays
        // distinct from 0 or false.
        dest.writeValue(this.doors);
        dest.writeString(this.vendorCode);
        dest.writeString(this.countryName);
        // writeParcelable stores the class name or a null marker, so a missing nested charge comes
        // back as null. The flags argument of this method is not passed on, because nested objects
        // always get 0.
        dest.writeParcelable(this.totalCharge, 0);
        dest.writeString(this.returnCodeContext);
        dest.writeString(this.vendorPictureURL);
        dest.writeString(this.returnDate);
        dest.writeString(this.returnLocationName);
        dest.writeString(this.returnLocationCode);
        dest.writeValue(this.id);
        dest.writeString(this.carPicture);
        dest.writeString(this.carClass);
        dest.writeString(this.pickUpCodeContext);
        dest.writeParcelable(this.details, 0);
        dest.writeString(this.pickUpDate);
        dest.writeString(this.vendorPicture);
        dest.writeString(this.vendorName);
        dest.writeParcelable(this.perDayCharge, 0);
        dest.writeValue(this.automatic);
        dest.writeString(this.categoryType);
        dest.writeString(this.carClassName);
        dest.writeString(this.carPictureUrl);
        dest.writeValue(this.numberOfDays);
        dest.writeString(this.carDescription);
        dest.writeString(this.pickUpLocationName);
        dest.writeString(this.pickUpLocationCode);
        dest.writeParcelable(this.fullPerDayCharge, 0);
        // Unlike the other Integer fields, this one is written as a Serializable, so the
        // constructor must read it with readSerializable and not readValue.
        dest.writeSerializable(this.aviosCollectionFrom);
        dest.writeParcelable(this.ageSurcharge, 0);
    }

    private OfferedCarHireList(Parcel in) {
        // Mirrors writeToParcel field by field. The readParcelable calls pass the nested type's
        // class loader so that the platform can load the class named in the parcel.
        this.doors = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vendorCode = in.readString();
        this.countryName = in.readString();
        this.totalCharge = in.readParcelable(TotalCharge.class.getClassLoader());
        this.returnCodeContext = in.readString();
        this.vendorPictureURL = in.readString();
        this.returnDate = in.readString();
        this.returnLocationName = in.readString();
        this.returnLocationCode = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carPicture = in.readString();
        this.carClass = in.readString();
        this.pickUpCodeContext = in.readString();
        this.details = in.readParcelable(Details.class.getClassLoader());
        this.pickUpDate = in.readString();
        this.vendorPicture = in.readString();
        this.vendorName = in.readString();
        this.perDayCharge = in.readParcelable(PerDayCharge.class.getClassLoader());
        this.automatic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.categoryType = in.readString();
        this.carClassName = in.readString();
        this.carPictureUrl = in.readString();
        this.numberOfDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carDescription = in.readString();
        this.pickUpLocationName = in.readString();
        this.pickUpLocationCode = in.readString();
        this.fullPerDayCharge = in.readParcelable(FullPerDayCharge.class.getClassLoader());
        // The cast matches the Integer written by writeSerializable, and a null written there
        // reads back as null.
        this.aviosCollectionFrom = (Integer) in.readSerializable();
        this.ageSurcharge = in.readParcelable(AgeSurcharge.class.getClassLoader());
    }

    /**
     * The platform looks up this public static CREATOR to rebuild instances. createFromParcel
     * hands the parcel to the private constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<OfferedCarHireList> CREATOR = new Parcelable.Creator<OfferedCarHireList>() {
        @Override
        public OfferedCarHireList createFromParcel(Parcel source) {
            return new OfferedCarHireList(source);
        }

        @Override
        public OfferedCarHireList[] newArray(int size) {
            return new OfferedCarHireList[size];
        }
    };
}
