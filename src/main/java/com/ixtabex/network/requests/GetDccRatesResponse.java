/*
 * Holds a DCC rates reply and lets it move between Android components as a Parcelable, with two
 * nested Parcelable types: Info for the cardholder currency figures and Product for per-product
 * amounts. writeToParcel writes the top-level fields and hands off to Info and each Product, and
 * the Parcel constructors read them back in the same order. The three CREATOR fields are what
 * Android uses to rebuild each type. Each type also has a no-argument constructor and setters, so
 * it can be filled field by field.
 */
package com.ixtabex.network.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetDccRatesResponse implements Parcelable {

    private boolean dccEligible;

    private String dccTransactionId;

    private Info dccInfo;

    private ArrayList<Product> products;

    private String dateOfOfferedExchangeRate;

    private String pasRef;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so reordering either side shifts every later value.
     */
    private GetDccRatesResponse(Parcel in) {

        // The flag travels as one byte; any non-zero byte reads as true, matching the 1 written
        // for true.
        dccEligible = in.readByte() != 0;
        dccTransactionId = in.readString();
        // Info's class loader lets readParcelable find Info.CREATOR from the class name written
        // alongside the object.
        dccInfo = in.readParcelable(Info.class.getClassLoader());
        // Rebuilds the list with Product.CREATOR; a null list written by writeTypedList comes back
        // as null, not as an empty list.
        products = in.createTypedArrayList(Product.CREATOR);
        dateOfOfferedExchangeRate = in.readString();
        pasRef = in.readString();
    }

    /**
     * Android rebuilds instances through this; it must stay a public static field named CREATOR.
     */
    public static final Creator<GetDccRatesResponse> CREATOR = new Creator<GetDccRatesResponse>() {
        @Override
        public GetDccRatesResponse createFromParcel(Parcel in) {

            return new GetDccRatesResponse(in);
        }

        @Override
        public GetDccRatesResponse[] newArray(int size) {

            return new GetDccRatesResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * One product's type and amount, parcelled as a string followed by a float.
     */
    public static class Product implements Parcelable {

        private String productType;

        private float amount;

        Product(String productType, float amount) {

            this.productType = productType;
            this.amount = amount;
        }


        public float getAmount() {

            return amount;
        }

        public String getProductType() {

            return productType;
        }

        public void setAmount(float amount) {

            this.amount = amount;
        }

        public void setProductType(String productType) {

            this.productType = productType;
        }

        /**
         * Writes the string before the float; the Parcel constructor below must read in this same
         * order.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(this.productType);
            dest.writeFloat(this.amount);
        }

        public Product() {

        }

        /**
         * Used only by CREATOR; reads productType then amount, mirroring writeToParcel.
         */
        Product(Parcel in) {

            this.productType = in.readString();
            this.amount = in.readFloat();
        }

        public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel source) {

                return new Product(source);
            }

            @Override
            public Product[] newArray(int size) {

                return new Product[size];
            }
        };

        @Override
        public int describeContents() {

            return 0;
        }
    }

    /**
     * Cardholder-side currency figures, parcelled as one string followed by three floats in field
     * order.
     */
    public static class Info implements Parcelable {

        private String cardholderCurrency;

        private float cardholderAmount;

        private float cardholderRate;

        private float cardholderTotalAmount;

        public Info(
                String cardholderCurrency,
                float cardholderAmount,
                float cardholderRate,
                String type,
                float cardholderTotalAmount
        ) {
            this.cardholderCurrency = cardholderCurrency;
            this.cardholderAmount = cardholderAmount;
            this.cardholderRate = cardholderRate;
            this.cardholderTotalAmount = cardholderTotalAmount;
        }

        public float getCardholderAmount() {

            return cardholderAmount;
        }

        public String getCardholderCurrency() {

            return cardholderCurrency;
        }

        public float getCardholderRate() {

            return cardholderRate;
        }

        public float getCardholderTotalAmount() {

            return cardholderTotalAmount;
        }

        public void setCardholderAmount(float cardholderAmount) {

            this.cardholderAmount = cardholderAmount;
        }

        public void setCardholderCurrency(String cardholderCurrency) {

            this.cardholderCurrency = cardholderCurrency;
        }

        public void setCardholderRate(float cardholderRate) {

            this.cardholderRate = cardholderRate;
        }

        public void setCardholderTotalAmount(float cardholderTotalAmount) {

            this.cardholderTotalAmount = cardholderTotalAmount;
        }

        /**
         * Writes currency, amount, rate, then total; the floats are read back purely by position,
         * so swapping two of them would silently swap their values.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(this.cardholderCurrency);
            dest.writeFloat(this.cardholderAmount);
            dest.writeFloat(this.cardholderRate);
            dest.writeFloat(this.cardholderTotalAmount);
        }

        public Info() {

        }

        /**
         * Called by CREATOR; reads the same four fields in the order writeToParcel writes them.
         */
        protected Info(Parcel in) {

            this.cardholderCurrency = in.readString();
            this.cardholderAmount = in.readFloat();
            this.cardholderRate = in.readFloat();
            this.cardholderTotalAmount = in.readFloat();
        }

        public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {

                return new Info(source);
            }

            @Override
            public Info[] newArray(int size) {

                return new Info[size];
            }
        };

        @Override
        public int describeContents() {

            return 0;
        }
    }

    public String getDateOfOfferedExchangeRate() {

        return dateOfOfferedExchangeRate;
    }

    public boolean getDccEligible() {

        return dccEligible;
    }

    public Info getDccInfo() {

        return dccInfo;
    }

    public String getDccTransactionId() {

        return dccTransactionId;
    }

    public String getPasRef() {

        return pasRef;
    }

    public ArrayList<Product> getProducts() {

        return products;
    }

    public void setDateOfOfferedExchangeRate(String dateOfOfferedExchangeRate) {

        this.dateOfOfferedExchangeRate = dateOfOfferedExchangeRate;
    }

    public void setDccEligible(boolean dccEligible) {

        this.dccEligible = dccEligible;
    }

    public void setDccInfo(Info dccInfo) {

        this.dccInfo = dccInfo;
    }

    public void setDccTransactionId(String dccTransactionId) {

        this.dccTransactionId = dccTransactionId;
    }

    public void setPasRef(String pasRef) {

        this.pasRef = pasRef;
    }

    public void setProducts(ArrayList<Product> products) {

        this.products = products;
    }

    /**
     * This order is the parcel layout: flag byte, transaction id, Info, product list, date, then
     * pasRef; keep it in step with the private constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {

        // Encodes true as 1 and false as 0, which the private constructor decodes with a != 0
        // test.
        dest.writeByte(this.dccEligible ? (byte) 1 : (byte) 0);
        dest.writeString(this.dccTransactionId);
        // writeParcelable also records Info's class name, and a null dccInfo reads back as null.
        dest.writeParcelable(this.dccInfo, flags);
        // Writes the list size, then each Product through its own writeToParcel.
        dest.writeTypedList(this.products);
        dest.writeString(this.dateOfOfferedExchangeRate);
        dest.writeString(this.pasRef);
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show up
     * here too.
     */
    public GetDccRatesResponse(
            boolean dccEligible,
            String dccTransactionId,
            Info dccInfo,
            ArrayList<Product> products,
            String dateOfOfferedExchangeRate,
            String pasRef
    ) {
        this.dccEligible = dccEligible;
        this.dccTransactionId = dccTransactionId;
        this.dccInfo = dccInfo;
        this.products = products;
        this.dateOfOfferedExchangeRate = dateOfOfferedExchangeRate;
        this.pasRef = pasRef;
    }

    /**
     * Leaves every field at its default (false or null) for filling through the setters.
     */
    public GetDccRatesResponse() {

    }


}
