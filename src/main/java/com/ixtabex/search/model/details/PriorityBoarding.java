/*
 * Holds one priority boarding offer and carries it between Android components as a Parcelable:
 * display text, prices kept as strings, product and fare codes, a currency, a passenger list and
 * two flags. writeToParcel and the Parcel constructor form a pair that must handle fields in
 * exactly the same order, with the passenger list last, rebuilt through
 * PriorityBoardingPassenger's own CREATOR. The copy constructor gives the new object its own pax
 * list that holds the same passenger objects as the source. The platform calls CREATOR to rebuild
 * instances from a Parcel.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PriorityBoarding implements Parcelable {

    private String title;
    private String description;
    private String totalPrice;
    private String singlePrice;
    private String imgScreen;
    private String airportCode;
    private String productCode;
    private String fareType;
    private String fareClass;
    private String currency;

    /**
     * Starts as an empty list so getPax works on a fresh object, but setPax or the Parcel
     * constructor can replace it with null.
     */
    private List<PriorityBoardingPassenger> pax = new ArrayList<>();
    private boolean selected;
    private boolean inbound;

    public PriorityBoarding() {

    }

    /**
     * Copies field by field from other. The source's pax entries are added to this object's own
     * new list, so adding or removing entries later does not touch the source, while edits to a
     * shared passenger object show in both. A null source list leaves the copy with an empty list.
     */
    public PriorityBoarding(PriorityBoarding other) {
        this();
        title = other.title;
        description = other.description;
        totalPrice = other.totalPrice;
        singlePrice = other.singlePrice;
        imgScreen = other.imgScreen;
        airportCode = other.airportCode;
        productCode = other.productCode;
        fareType = other.fareType;
        fareClass = other.fareClass;
        currency = other.currency;
        selected = other.selected;
        if (other.pax != null)
            pax.addAll(other.pax);
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getFareClass() {
        return fareClass;
    }

    public String getFareType() {
        return fareType;
    }

    public String getImgScreen() {
        return imgScreen;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this object.
     */
    public List<PriorityBoardingPassenger> getPax() {
        return pax;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isInbound() {
        return inbound;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setImgScreen(String imgScreen) {
        this.imgScreen = imgScreen;
    }

    public void setInbound(boolean inbound) {
        this.inbound = inbound;
    }

    public void setPax(List<PriorityBoardingPassenger> pax) {
        this.pax = pax;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings in a fixed order, then the two flags as ints 1 or 0, then the
     * passenger list. Any change here must be mirrored in the Parcel constructor, or values land
     * in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(totalPrice);
        dest.writeString(singlePrice);
        dest.writeString(imgScreen);
        dest.writeString(airportCode);
        dest.writeString(productCode);
        dest.writeString(fareType);
        dest.writeString(fareClass);
        dest.writeString(currency);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(inbound ? 1 : 0);

        dest.writeTypedList(pax);
    }

    /**
     * Reads back in the order writeToParcel wrote; a flag is true only when its stored int is
     * exactly 1. If a null list was written, pax ends up null here rather than empty.
     */
    protected PriorityBoarding(Parcel in) {
        title = in.readString();
        description = in.readString();
        totalPrice = in.readString();
        singlePrice = in.readString();
        imgScreen = in.readString();
        airportCode = in.readString();
        productCode = in.readString();
        fareType = in.readString();
        fareClass = in.readString();
        currency = in.readString();
        selected = in.readInt() == 1;
        inbound = in.readInt() == 1;

        pax = in.createTypedArrayList(PriorityBoardingPassenger.CREATOR);
    }

    public static final Creator<PriorityBoarding> CREATOR = new Creator<PriorityBoarding>() {
        public PriorityBoarding createFromParcel(Parcel source) {
            return new PriorityBoarding(source);
        }

        public PriorityBoarding[] newArray(int size) {
            return new PriorityBoarding[size];
        }
    };
}
