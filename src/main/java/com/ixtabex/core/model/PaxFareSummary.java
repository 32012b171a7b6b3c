/*
 * Carries a booking's fare summary as preformatted strings for total, fare, tax, discount and full
 * fare, plus a passenger count, all filled through setters and passed between Android components
 * as a Parcelable. The parcel layout writes the count first and then the five strings in a fixed
 * order that differs from the field declarations, so the writer and the reader must be kept in
 * step by hand.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents a sum delegate for all the services bought by passengers
 */
public class PaxFareSummary implements Parcelable {
    // total cost of booking
    private String total;
    private String discount;
    // total cost full fare
    private String fullFare;
    private String fare;
    private String tax;

    private int numberOfPersons;


    public String getDiscount() {
        return discount;
    }

    public String getFare() {
        return fare;
    }

    public String getFullFare() {
        return fullFare;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setFullFare(String fullFare) {
        this.fullFare = fullFare;
    }

    public void setNumberOfPersons(int numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue boxes the count and writes a type tag in front of it, so it must be read back
		// with readValue and not with readInt.
		dest.writeValue(this.numberOfPersons);
		dest.writeString(this.total);
		dest.writeString(this.fare);
		dest.writeString(this.tax);
		dest.writeString(this.discount);
		dest.writeString(this.fullFare);
	}

    public PaxFareSummary() {
    }

	protected PaxFareSummary(Parcel in) {
		// readValue returns an Integer that is cast and then unboxed here. writeToParcel always
		// writes a boxed int, so for parcels it produced the value is never null.
		this.numberOfPersons = (Integer) in.readValue(Integer.class.getClassLoader());
		this.total = in.readString();
		this.fare = in.readString();
		this.tax = in.readString();
		this.discount = in.readString();
		this.fullFare = in.readString();
	}

	public static final Creator<PaxFareSummary> CREATOR = new Creator<PaxFareSummary>() {
		@Override
		public PaxFareSummary createFromParcel(Parcel source) {
			return new PaxFareSummary(source);
		}

		@Override
		public PaxFareSummary[] newArray(int size) {
			return new PaxFareSummary[size];
		}
	};
}
