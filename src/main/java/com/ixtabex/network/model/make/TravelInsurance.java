/*
 * Describes one travel insurance offer. It holds prices per passenger type and in total as
 * strings, a currency code, descriptive texts, a policy link, benefit lines, confirmation texts
 * and a selected flag, plus a local booking reference and Cost. Values enter through setters or
 * the constructors and leave through getters, and getPrice converts the total string to a float.
 * writeToParcel writes sixteen values, and the private Parcel constructor reads them back in the
 * identical order, filling the two lists in place. TextObject, the element type of confirmations,
 * is Serializable so Parcel can store it inside that list.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelInsurance implements Parcelable {
    /**
     * bookingRef and cost are transient, so field-based serializers skip them, but both are still
     * written to and read from the Parcel.
     */
    private transient String bookingRef;
    private transient Cost cost;
    private String childPrice;
    private String currencyCode;
    private String adultPrice;
    private String complianceTextKey;
    private String policyUrl;
    private String infantPrice;
    private String shortDescription;
    private String totalProductPrice;
    private String longName;
    private String longDescription;
    private boolean insuranceSelected;
    private List<String> benefits = new ArrayList<>();
    private List<TextObject> confirmations = new ArrayList<>();

    public String getAdultPrice() {
        return adultPrice;
    }

    public List<String> getBenefits() {
        return benefits;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public String getComplianceTextKey() {
        return complianceTextKey;
    }

    public List<TextObject> getConfirmations() {
        return confirmations;
    }

    public Cost getCost() {
        return cost;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getInfantPrice() {
        return infantPrice;
    }

    /**
     * Autoboxes the primitive flag, so the result is never null.
     */
    public Boolean getInsuranceSelected() {
        return insuranceSelected;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLongName() {
        return longName;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    /**
     * Parses totalProductPrice with Float.valueOf: "49.90" gives 49.9f, a null string gives 0f,
     * and text that is not a number throws NumberFormatException.
     */
    public float getPrice() {
        if (totalProductPrice != null) {
            return Float.valueOf(totalProductPrice);
        } else {
            return 0f;
        }
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public void setComplianceTextKey(String complianceTextKey) {
        this.complianceTextKey = complianceTextKey;
    }

    public void setConfirmations(List<TextObject> confirmations) {
        this.confirmations = confirmations;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInfantPrice(String infantPrice) {
        this.infantPrice = infantPrice;
    }

    public void setInsuranceSelected(boolean insuranceSelected) {
        this.insuranceSelected = insuranceSelected;
    }

    public void setPolicyUrl(String url) {
        this.policyUrl = url;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    /**
     * shortName is declared after the accessors but travels last in the Parcel, after
     * confirmations.
     */
    private String shortName;

    /**
     * Holds lines of confirmation text. It is Serializable so that Parcel.writeList can store
     * instances through its serializable path.
     */
    public static class TextObject implements Serializable {
        private List<String> text = new ArrayList<>();

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(bookingRef);
        // The incoming flags are passed through to the nested Cost, and the constructor reads it
        // back with TravelInsurance's class loader.
        parcel.writeParcelable(cost, flags);
        parcel.writeString(childPrice);
        parcel.writeString(currencyCode);
        parcel.writeString(adultPrice);
        parcel.writeString(complianceTextKey);
        parcel.writeString(policyUrl);
        parcel.writeString(infantPrice);
        parcel.writeString(shortDescription);
        parcel.writeString(totalProductPrice);
        parcel.writeString(longName);
        parcel.writeString(longDescription);
        // The flag travels as 1 or 0, and the constructor treats only 1 as true.
        parcel.writeInt(insuranceSelected ? 1 : 0);
        // writeList tags each element's type, so readList can rebuild both the benefit strings and
        // the TextObject entries.
        parcel.writeList(benefits);
        parcel.writeList(confirmations);
        parcel.writeString(shortName);
    }

    public TravelInsurance() { }

    /**
     * Creates an instance with only the selected flag set; the lists still start empty from their
     * field initializers.
     */
    public TravelInsurance(boolean insuranceSelected) {
        this();
        this.insuranceSelected = insuranceSelected;
    }

    /**
     * Must read in exactly the order writeToParcel writes, since Parcel data carries no field
     * names; one missed or extra read shifts every later value.
     */
    private TravelInsurance(Parcel in) {
        bookingRef = in.readString();
        cost = in.readParcelable(TravelInsurance.class.getClassLoader());
        childPrice = in.readString();
        currencyCode = in.readString();
        adultPrice = in.readString();
        complianceTextKey = in.readString();
        policyUrl = in.readString();
        infantPrice = in.readString();
        shortDescription = in.readString();
        totalProductPrice = in.readString();
        longName = in.readString();
        longDescription = in.readString();
        insuranceSelected = in.readInt() == 1;
        // readList appends into benefits and confirmations, which the field initializers have
        // already made as empty ArrayLists before this body runs.
        in.readList(benefits, TravelInsurance.class.getClassLoader());
        in.readList(confirmations, TravelInsurance.class.getClassLoader());
        shortName = in.readString();
    }
    
    /**
     * Entry point Android uses to unparcel this class; it delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TravelInsurance> CREATOR = new Parcelable.Creator<TravelInsurance>() {
        public TravelInsurance createFromParcel(Parcel parcel) {
            return new TravelInsurance(parcel);
        }

        public TravelInsurance[] newArray(int i) {
            return new TravelInsurance[i];
        }
    };
}
