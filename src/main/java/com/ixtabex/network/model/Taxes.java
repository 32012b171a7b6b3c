package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The taxes of a passenger fare, each with its amount, currency and tax code.
 */
public class Taxes implements Parcelable {

    private List<Tax> taxes = new ArrayList<>();

    public Taxes() {
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    protected Taxes(Parcel in) {
        taxes = in.createTypedArrayList(Tax.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(taxes);
    }

    public static final Parcelable.Creator<Taxes> CREATOR = new Parcelable.Creator<Taxes>() {
        @Override
        public Taxes createFromParcel(Parcel source) {
            return new Taxes(source);
        }

        @Override
        public Taxes[] newArray(int size) {
            return new Taxes[size];
        }
    };

    /** One tax of a fare. */
    public static class Tax implements Parcelable {
        private double amount;
        private String currencyCode;
        private String taxCode;

        public Tax() {
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getTaxCode() {
            return taxCode;
        }

        protected Tax(Parcel in) {
            amount = in.readDouble();
            currencyCode = in.readString();
            taxCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            dest.writeString(currencyCode);
            dest.writeString(taxCode);
        }

        public static final Parcelable.Creator<Tax> CREATOR = new Parcelable.Creator<Tax>() {
            @Override
            public Tax createFromParcel(Parcel source) {
                return new Tax(source);
            }

            @Override
            public Tax[] newArray(int size) {
                return new Tax[size];
            }
        };
    }
}
