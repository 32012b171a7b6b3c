/*
 * Groups the lounge offers for one source city with a currency, a title and a float subtotal. A
 * copy constructor builds a new instance from an existing one with a replacement lounges list. The
 * parcel constructor rebuilds it field by field in the order writeToParcel writes.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Lounge implements Parcelable {
    private String currencyCode;
    private String sourceCity;
    private List<Lounges> lounges;
    private String mainTitle;
    private float subTotal;

    /**
     * Copies every scalar field from lounge and stores the passed list as given, so lounge must
     * not be null and the new instance shares that list with the caller.
     */
    public Lounge(Lounge lounge, List<Lounges> test) {
        this.currencyCode = lounge.getCurrencyCode();
        this.sourceCity = lounge.getSourceCity();
        this.lounges = test;
        this.subTotal = lounge.getSubTotal();
        this.mainTitle = lounge.getMainTitle();
    }

    public Lounge() {
        lounges = new ArrayList<>();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<Lounges> getLounges() {
        return lounges;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSourceCity() {
        return sourceCity;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public void setLounges(List<Lounges> lounges) {
        this.lounges = lounges;
    }

    public void setSourceCity(String sourceCity) {
        this.sourceCity = sourceCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyCode);
        dest.writeString(this.sourceCity);
        dest.writeList(this.lounges);
        dest.writeFloat(this.subTotal);
        dest.writeString(this.mainTitle);
    }

    public Lounge(Parcel in) {
        this.currencyCode = in.readString();
        this.sourceCity = in.readString();
        this.lounges = new ArrayList<Lounges>();
        // The list is created empty first because readList adds into it; the Lounge class loader
        // is used to resolve the Lounges items.
        in.readList(this.lounges, Lounge.class.getClassLoader());
        this.subTotal = in.readFloat();
        this.mainTitle = in.readString();
    }

    public static final Parcelable.Creator<Lounge> CREATOR = new Parcelable.Creator<Lounge>() {
        @Override
        public Lounge createFromParcel(Parcel parcel) {
            return new Lounge(parcel);
        }

        @Override
        public Lounge[] newArray(int i) {
            return new Lounge[i];
        }
    };
}
