/*
 * Holds the chosen travel extras of a basket as display strings and string pairs, and carries them
 * between Android components through a Parcel. Nested CarParkingDetails and the imported
 * CarHireDetails are written as Parcelables. Pair is Serializable, so single pairs go through
 * writeSerializable and pair lists through writeList. The parcel constructor must read the fields
 * in exactly the order writeToParcel writes them. Adding a field means adding it at the same
 * position in both.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.shopping.model.tripsummary.CarHireDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelExtraBasketDetails implements Parcelable {

    /**
     * May stay null; writeParcelable and readParcelable carry a null through unchanged.
     */
    private CarParkingDetails carParking;
    private CarHireDetails carHireDetails;
    /**
     * Stored independently of carHireDetails; nothing here keeps the two in step.
     */
    private Pair<String, String> carHire;
    /**
     * Each element is written by serialization through writeList, so every element must be
     * Serializable, which Pair is.
     */
    private List<Pair<String, String>> insurance;
    private List<Pair<String, String>> meals;
    private List<Pair<String, String>> lounge;
    private List<Pair<String, String>> priorityBoarding;
    private Pair<String, String> heathrowExpress;
    /**
     * Kept as a ready-made string; nothing in this class computes it from the other extras.
     */
    private String total;

    public TravelExtraBasketDetails() {
    }


    public Pair<String, String> getCarHire() {
        return carHire;
    }

    public CarHireDetails getCarHireDetails() {
        return carHireDetails;
    }

    public CarParkingDetails getCarParking() {
        return carParking;
    }

    public Pair<String, String> getHeathrowExpress() {
        return heathrowExpress;
    }

    public List<Pair<String, String>> getInsurance() {
        return insurance;
    }

    public List<Pair<String, String>> getLounge() {
        return lounge;
    }

    public List<Pair<String, String>> getMeals() {
        return meals;
    }

    public List<Pair<String, String>> getPriorityBoarding() {
        return priorityBoarding;
    }

    public String getTotal() {
        return total;
    }

    public void setCarHire(Pair<String, String> carHire) {
        this.carHire = carHire;
    }

    public void setCarHireDetails(CarHireDetails carHireDetails) {
        this.carHireDetails = carHireDetails;
    }

    public void setCarParking(CarParkingDetails carParking) {
        this.carParking = carParking;
    }

    public void setHeathrowExpress(Pair<String, String> heathrowExpress) {
        this.heathrowExpress = heathrowExpress;
    }

    public void setInsurance(List<Pair<String, String>> insurance) {
        this.insurance = insurance;
    }

    public void setLounge(List<Pair<String, String>> lounge) {
        this.lounge = lounge;
    }

    public void setMeals(List<Pair<String, String>> meals) {
        this.meals = meals;
    }

    public void setPriorityBoarding(List<Pair<String, String>> priorityBoarding) {
        this.priorityBoarding = priorityBoarding;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * title and originalAmount are fixed at construction, while foreignAmount can only be set
     * later and stays null until setForeignAmount is called.
     */
    public static class CarParkingDetails implements Parcelable {

        private String foreignAmount;
        private String originalAmount;
        private String title;

        public CarParkingDetails(String title, String originalAmount) {
            this.title = title;
            this.originalAmount = originalAmount;
        }

        public String getForeignAmount() {
            return foreignAmount;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public String getTitle() {
            return title;
        }

        public void setForeignAmount(String foreignAmount) {
            this.foreignAmount = foreignAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, foreignAmount then originalAmount then title, must match the reads
            // in the Parcel constructor below.
            dest.writeString(this.foreignAmount);
            dest.writeString(this.originalAmount);
            dest.writeString(this.title);
        }

        protected CarParkingDetails(Parcel in) {
            this.foreignAmount = in.readString();
            this.originalAmount = in.readString();
            this.title = in.readString();
        }

        /**
         * Used by Android to rebuild instances, including when the outer class calls
         * readParcelable for carParking.
         */
        public static final Creator<CarParkingDetails> CREATOR = new Creator<CarParkingDetails>() {
            @Override
            public CarParkingDetails createFromParcel(Parcel source) {
                return new CarParkingDetails(source);
            }

            @Override
            public CarParkingDetails[] newArray(int size) {
                return new CarParkingDetails[size];
            }
        };
    }

    /**
     * Both type parameters are bounded by Serializable so the whole pair can be serialized. It
     * defines no equals or hashCode, so two pairs with equal strings compare as different objects.
     */
    public static class Pair<F extends Serializable, S extends Serializable> implements Serializable {

        private F first;
        private S second;

        /**
         * Leaves both values null until the setters are called.
         */
        public Pair() {
        }

        public F getFirst() {
            return first;
        }

        public S getSecond() {
            return second;
        }

        public void setFirst(F first) {
            this.first = first;
        }

        public void setSecond(S second) {
            this.second = second;
        }

        public Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is carParking, carHireDetails, carHire, the four lists, heathrowExpress,
        // total; the constructor below reads in this same sequence.
        dest.writeParcelable(this.carParking, 0);
        dest.writeParcelable(this.carHireDetails, 0);
        dest.writeSerializable(this.carHire);
        dest.writeList(this.insurance);
        dest.writeList(this.meals);
        dest.writeList(this.lounge);
        dest.writeList(this.priorityBoarding);
        dest.writeSerializable(this.heathrowExpress);
        dest.writeString(this.total);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any mismatch shifts every later
     * read onto the wrong data.
     */
    protected TravelExtraBasketDetails(Parcel in) {
        this.carParking = in.readParcelable(CarParkingDetails.class.getClassLoader());
        // Uses CarHireDetails' own class loader because that type lives in another package.
        this.carHireDetails = in.readParcelable(CarHireDetails.class.getClassLoader());
        // The cast is unchecked: a null written earlier comes back as null, and a non-Pair object
        // would fail here with ClassCastException.
        this.carHire = (Pair<String, String>) in.readSerializable();
        // Each list is freshly allocated before readList fills it, so after unparcelling all four
        // lists are non-null ArrayLists even if the originals were null.
        this.insurance = new ArrayList<Pair<String, String>>();
        in.readList(this.insurance, Pair.class.getClassLoader());
        this.meals = new ArrayList<Pair<String, String>>();
        in.readList(this.meals, Pair.class.getClassLoader());
        this.lounge = new ArrayList<Pair<String, String>>();
        in.readList(this.lounge, Pair.class.getClassLoader());
        this.priorityBoarding = new ArrayList<Pair<String, String>>();
        in.readList(this.priorityBoarding, Pair.class.getClassLoader());
        this.heathrowExpress = (Pair<String, String>) in.readSerializable();
        this.total = in.readString();
    }

    /**
     * Android calls this to rebuild a basket from a Parcel or to size an array of them.
     */
    public static final Creator<TravelExtraBasketDetails> CREATOR = new Creator<TravelExtraBasketDetails>() {
        @Override
        public TravelExtraBasketDetails createFromParcel(Parcel source) {
            return new TravelExtraBasketDetails(source);
        }

        @Override
        public TravelExtraBasketDetails[] newArray(int size) {
            return new TravelExtraBasketDetails[size];
        }
    };
}
