/*
 * Holds one priority boarding offer read from JSON by Jackson, which skips unknown properties, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same seven fields in the same order, total passengers first and code last. CREATOR
 * rebuilds instances from that stream through the protected constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.Pax;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PriorityBoardingDetail implements Parcelable {

    private String description;
    private int includedPassengers;
    private String airportCode;
    private int totalPassengers;
    private double price;
    /**
     * Starts as null, not as an empty list, so getPax returns null until JSON or setPax supplies a
     * list. writeTypedList and createTypedArrayList carry a null list through the parcel as null.
     */
    private List<Pax> pax = null;
    private String code;

    public String getAirportCode(){
        return airportCode;
    }

    public String getCode(){
        return code;
    }

    public String getDescription(){
        return description;
    }

    public int getIncludedPassengers(){
        return includedPassengers;
    }

    public List<Pax> getPax() {
        return pax;
    }

    public double getPrice(){
        return price;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIncludedPassengers(int includedPassengers) {
        this.includedPassengers = includedPassengers;
    }

    public void setPax(List<Pax> pax) {
        this.pax = pax;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTotalPassengers(int totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor reads the same
        // seven values in the same sequence, so adding or moving a field means changing both
        // places together.
        dest.writeInt(this.totalPassengers);
        dest.writeDouble(this.price);
        dest.writeTypedList(this.pax);
        dest.writeString(this.description);
        dest.writeString(this.airportCode);
        dest.writeInt(this.includedPassengers);
        dest.writeString(this.code);
    }

    public PriorityBoardingDetail() {
    }

    /**
     * Called only through CREATOR. Each read must match the type and position of the matching
     * write in writeToParcel, or every later field is read from the wrong bytes.
     */
    protected PriorityBoardingDetail(Parcel in) {
        this.totalPassengers = in.readInt();
        this.price = in.readDouble();
        // Each Pax element is rebuilt through Pax.CREATOR, so Pax must stay a Parcelable whose
        // writer and reader agree.
        this.pax = in.createTypedArrayList(Pax.CREATOR);
        this.description = in.readString();
        this.airportCode = in.readString();
        this.includedPassengers = in.readInt();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<PriorityBoardingDetail> CREATOR = new Parcelable.Creator<PriorityBoardingDetail>() {
        @Override
        public PriorityBoardingDetail createFromParcel(Parcel source) {
            return new PriorityBoardingDetail(source);
        }

        @Override
        public PriorityBoardingDetail[] newArray(int size) {
            return new PriorityBoardingDetail[size];
        }
    };
}
