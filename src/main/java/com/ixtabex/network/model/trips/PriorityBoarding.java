/*
 * Adds a description and a list of ProductDetails to a SpecialRequest. Each ProductDetails holds
 * an airport code, a text and the Passenger entries it covers. Parceling nests level by level: the
 * outer object writes the base fields through super and then its own, each ProductDetails writes
 * its passengers as a typed list, and each Passenger writes two strings. A separate CREATOR
 * rebuilds each of the three levels.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A special request that adds a description and per-product details. Its parcel layout is the
 * SpecialRequest base fields followed by the description string and the product details list.
 */
public class PriorityBoarding extends SpecialRequest {

    private List<ProductDetails> productDetails;

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ProductDetails> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetails> productDetails) {
        this.productDetails = productDetails;
    }

    public PriorityBoarding() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first, because the Parcel constructor calls super(in) before reading
        // description. Otherwise the two layouts would not line up.
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        // writeTypedList writes a count, or -1 for a null list, and then each element through its
        // own writeToParcel without class names. That is why the reader must supply
        // ProductDetails.CREATOR.
        dest.writeTypedList(this.productDetails);
    }

    public PriorityBoarding(Parcel in) {
        super(in);
        this.description = in.readString();
        // A list written as null (-1) comes back null, not empty.
        this.productDetails = in.createTypedArrayList(ProductDetails.CREATOR);
    }

    /**
     * This hides SpecialRequest.CREATOR. A Parcel lookup by the stored class name finds this one,
     * which also reads description and the product details.
     */
    public static final Creator<PriorityBoarding> CREATOR = new Creator<PriorityBoarding>() {
        @Override
        public PriorityBoarding createFromParcel(Parcel source) {
            return new PriorityBoarding(source);
        }

        @Override
        public PriorityBoarding[] newArray(int size) {
            return new PriorityBoarding[size];
        }
    };

    /**
     * Declares only the protected Parcel constructor, so Java supplies no no-argument constructor.
     * Instances are built through CREATOR or a subclass.
     */
    public static class ProductDetails implements Parcelable {

        private List<Passenger> passengers;

        private String airportCode;

        private String descriotion;

        public String getAirportCode() {
            return airportCode;
        }

        public String getDescriotion() {
            return descriotion;
        }

        public List<Passenger> getPassengers() {
            return passengers;
        }

        public void setAirportCode(String airportCode) {
            this.airportCode = airportCode;
        }

        public void setDescriotion(String descriotion) {
            this.descriotion = descriotion;
        }

        public void setPassengers(List<Passenger> passengers) {
            this.passengers = passengers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Passengers are written first, then the two strings. The constructor reads them back
            // in the same order.
            dest.writeTypedList(this.passengers);
            dest.writeString(this.airportCode);
            dest.writeString(this.descriotion);
        }

        protected ProductDetails(Parcel in) {
            // Passenger.CREATOR has to be passed because writeTypedList stored no class names for
            // the elements.
            this.passengers = in.createTypedArrayList(Passenger.CREATOR);
            this.airportCode = in.readString();
            this.descriotion = in.readString();
        }

        public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
            @Override
            public ProductDetails createFromParcel(Parcel source) {
                return new ProductDetails(source);
            }

            @Override
            public ProductDetails[] newArray(int size) {
                return new ProductDetails[size];
            }
        };
    }

    /**
     * Like ProductDetails, it has only a Parcel constructor. passengerId has a getter but no
     * setter, so it is set only from a Parcel.
     */
    public static class Passenger implements Parcelable {

        private String passengerId;

        private String passengerName;

        public String getPassengerId() {
            return passengerId;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id is written before the name, and the constructor reads them in the same order,
            // so the two stay in step.
            dest.writeString(this.passengerId);
            dest.writeString(this.passengerName);
        }

        protected Passenger(Parcel in) {
            this.passengerId = in.readString();
            this.passengerName = in.readString();
        }

        public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
            @Override
            public Passenger createFromParcel(Parcel in) {
                return new Passenger(in);
            }

            @Override
            public Passenger[] newArray(int size) {
                return new Passenger[size];
            }
        };
    }

}
