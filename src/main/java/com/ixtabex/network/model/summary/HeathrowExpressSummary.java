/*
 * Describes a ticket selection: ticket, adult and child counts, per-adult and per-child prices, a
 * total cost as a float and as a display string, a ticket type, and purchased, added and included
 * flags. Gson reads the JSON key "totalPrice" into displayTicketsCost. Primitive fields pass
 * through the Parcel with typed writers. The boxed Boolean and Integer fields use writeValue and
 * readValue, so a null survives the round trip. The protected Parcel constructor must read all
 * twelve fields in the order writeToParcel writes them.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HeathrowExpressSummary implements Parcelable {

    /**
     * noOfTickets is a primitive long, so it is 0 when absent. totalNoOfTickets is a boxed Integer
     * and can be null instead.
     */
    private long noOfTickets;
    /**
     * Gson fills this field from the JSON key "totalPrice".
     */
    @SerializedName("totalPrice")
    private String displayTicketsCost;
    private float ticketsCost;
    private String ticketType;
    /**
     * The boxed Boolean and Integer fields can be null when unset. Unboxing one of them, for
     * example in an if test or in int arithmetic, throws a NullPointerException on null.
     */
    private Boolean purchased;
    private Boolean added;
    private float pricePerChild;
    private Integer totalNoOfTickets;
    private Integer noOfAdults;
    private Integer noOfChildren;
    private Boolean included;
    private float pricePerAdult;

    /**
     * Leaves the numeric primitives at 0 and the strings and boxed fields at null, for Gson or the
     * setters to fill.
     */
    public HeathrowExpressSummary() {}

    public Boolean getAdded() {
        return added;
    }

    public String getDisplayTicketsCost() {
        return displayTicketsCost;
    }

    public Boolean getIncluded() {
        return included;
    }

    public Integer getNoOfAdults() {
        return noOfAdults;
    }

    public Integer getNoOfChildren() {
        return noOfChildren;
    }

    public long getNoOfTickets() {
        return noOfTickets;
    }

    public float getPricePerAdult() {
        return pricePerAdult;
    }

    public float getPricePerChild() {
        return pricePerChild;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public String getTicketType() {
        return ticketType;
    }

    public float getTicketsCost() {
        return ticketsCost;
    }

    public Integer getTotalNoOfTickets() {
        return totalNoOfTickets;
    }

    public void setAdded(Boolean added) {
        this.added = added;
    }

    public void setDisplayTicketsCost(String displayTicketsCost) {
        this.displayTicketsCost = displayTicketsCost;
    }

    public void setIncluded(Boolean included) {
        this.included = included;
    }

    public void setNoOfAdults(Integer noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(Integer noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setNoOfTickets(long noOfTickets) {
        this.noOfTickets = noOfTickets;
    }

    public void setPricePerAdult(float pricePerAdult) {
        this.pricePerAdult = pricePerAdult;
    }

    public void setPricePerChild(float pricePerChild) {
        this.pricePerChild = pricePerChild;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setTicketsCost(float ticketsCost) {
        this.ticketsCost = ticketsCost;
    }

    public void setTotalNoOfTickets(Integer totalNoOfTickets) {
        this.totalNoOfTickets = totalNoOfTickets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the Parcel contract: long, String, float, String, two values, float,
        // four values, float. The protected constructor reads exactly this sequence.
        dest.writeLong(this.noOfTickets);
        dest.writeString(this.displayTicketsCost);
        dest.writeFloat(this.ticketsCost);
        dest.writeString(this.ticketType);
        // writeValue writes a type tag before the value. A null Boolean is therefore stored as a
        // null tag and reads back as null, not false.
        dest.writeValue(this.purchased);
        dest.writeValue(this.added);
        dest.writeFloat(this.pricePerChild);
        dest.writeValue(this.totalNoOfTickets);
        dest.writeValue(this.noOfAdults);
        dest.writeValue(this.noOfChildren);
        dest.writeValue(this.included);
        dest.writeFloat(this.pricePerAdult);
    }

    protected HeathrowExpressSummary(Parcel in) {
        this.noOfTickets = in.readLong();
        this.displayTicketsCost = in.readString();
        this.ticketsCost = in.readFloat();
        this.ticketType = in.readString();
        // readValue returns Object, hence the cast. It is a Boolean because the same slot was
        // written from a Boolean field with writeValue.
        this.purchased = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.added = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pricePerChild = in.readFloat();
        // These three slots were written from Integer fields, so the casts hold, and a null
        // written comes back as null.
        this.totalNoOfTickets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noOfAdults = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noOfChildren = (Integer) in.readValue(Integer.class.getClassLoader());
        this.included = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // pricePerAdult was written last, so it must be read last.
        this.pricePerAdult = in.readFloat();
    }

    public static final Parcelable.Creator<HeathrowExpressSummary> CREATOR = new Parcelable.Creator<HeathrowExpressSummary>() {
        @Override
        public HeathrowExpressSummary createFromParcel(Parcel source) {
            return new HeathrowExpressSummary(source);
        }

        @Override
        public HeathrowExpressSummary[] newArray(int size) {
            return new HeathrowExpressSummary[size];
        }
    };
}
