/*
 * Groups a subtotal amount with fare breakdowns for children, infants, young adults and adults,
 * each a SimpleFareSummary. Jackson can map it from JSON, and it is Parcelable. writeToParcel
 * writes the nested summaries with writeParcelable, which also records each object's class. The
 * Parcel constructor reads them back in the same order, using SimpleFareSummary's class loader.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are dropped instead of failing deserialization, so extra fields in the
 * input do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubTotal implements Parcelable {

    private SimpleFareSummary childrenFareSummary;
    private double subtotalAmount;
    private SimpleFareSummary infantsFareSummary;
    private SimpleFareSummary youngAdultsFareSummary;
    private SimpleFareSummary adultsFareSummary;

    public SubTotal() {
    }

    public SimpleFareSummary getAdultsFareSummary() {
        return adultsFareSummary;
    }

    public SimpleFareSummary getChildrenFareSummary() {
        return childrenFareSummary;
    }

    public SimpleFareSummary getInfantsFareSummary() {
        return infantsFareSummary;
    }

    public double getSubtotalAmount() {
        return subtotalAmount;
    }

    public SimpleFareSummary getYoungAdultsFareSummary() {
        return youngAdultsFareSummary;
    }

    public void setAdultsFareSummary(SimpleFareSummary adultsFareSummary) {
        this.adultsFareSummary = adultsFareSummary;
    }

    public void setChildrenFareSummary(SimpleFareSummary childrenFareSummary) {
        this.childrenFareSummary = childrenFareSummary;
    }

    public void setInfantsFareSummary(SimpleFareSummary infantsFareSummary) {
        this.infantsFareSummary = infantsFareSummary;
    }

    public void setSubtotalAmount(double subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public void setYoungAdultsFareSummary(SimpleFareSummary youngAdultsFareSummary) {
        this.youngAdultsFareSummary = youngAdultsFareSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested summaries are interleaved with the double exactly as the constructor reads
        // them. writeParcelable also accepts a null summary, which reads back as null.
        dest.writeParcelable(this.childrenFareSummary, 0);
        dest.writeDouble(this.subtotalAmount);
        dest.writeParcelable(this.infantsFareSummary, 0);
        dest.writeParcelable(this.youngAdultsFareSummary, 0);
        dest.writeParcelable(this.adultsFareSummary, 0);
    }

    SubTotal(Parcel in) {
        // The class loader lets Parcel resolve the class name written by writeParcelable and find
        // that class's CREATOR.
        this.childrenFareSummary = in.readParcelable(SimpleFareSummary.class.getClassLoader());
        this.subtotalAmount = in.readDouble();
        this.infantsFareSummary = in.readParcelable(SimpleFareSummary.class.getClassLoader());
        this.youngAdultsFareSummary = in.readParcelable(SimpleFareSummary.class.getClassLoader());
        this.adultsFareSummary = in.readParcelable(SimpleFareSummary.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubTotal> CREATOR = new Parcelable.Creator<SubTotal>() {
        @Override
        public SubTotal createFromParcel(Parcel source) {
            return new SubTotal(source);
        }

        @Override
        public SubTotal[] newArray(int size) {
            return new SubTotal[size];
        }
    };
}
