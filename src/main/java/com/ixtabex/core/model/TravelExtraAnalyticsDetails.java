/*
 * Groups the travel extras a user picked by kind. Lounge, meals, bags, seats and sport equipment
 * are lists of string pairs, while insurance, car hire and car parking are single pairs. There is
 * also a nested HeathrowExpress record and a list of priority boarding charges, all filled through
 * setters and read through getters with no logic in between. For parcelling, lists go through
 * writeList, single pairs through Java serialization, and HeathrowExpress as a nested Parcelable;
 * the Parcel constructor reads each back in the order it was written.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.utils.converters.TripSummaryConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Container used for holding all travel extras information selected by user grouped by their type.
 */
public class TravelExtraAnalyticsDetails implements Parcelable {

    /**
     * Each list holds TravelExtraBasketDetails.Pair entries of two strings, and this class never
     * reads or interprets their contents.
     */
    private List<TravelExtraBasketDetails.Pair<String, String>> lounge;
    private List<TravelExtraBasketDetails.Pair<String, String>> meals;
    /**
     * This is a single pair rather than a list, so at most one insurance, car hire or car parking
     * entry is kept.
     */
    private TravelExtraBasketDetails.Pair<String, String> insurance;
    private List<TravelExtraBasketDetails.Pair<String, String>> bags;
    private List<TravelExtraBasketDetails.Pair<String, String>> seats;
    private List<TravelExtraBasketDetails.Pair<String, String>> sportEquipment;
    private HeathrowExpress heathrowExpress;
    private TravelExtraBasketDetails.Pair<String, String> carHire;
    private TravelExtraBasketDetails.Pair<String, String> carParking;
    /**
     * The elements are TripSummaryConverter.PriorityBoardingCharge, parcelled one by one through
     * writeList.
     */
    private List<TripSummaryConverter.PriorityBoardingCharge> priorityBoarding;

    public TravelExtraAnalyticsDetails() {
    }

    public List<TravelExtraBasketDetails.Pair<String, String>> getBags() {
        return bags;
    }

    public TravelExtraBasketDetails.Pair<String, String> getCarHire() {
        return carHire;
    }

    public TravelExtraBasketDetails.Pair<String, String> getCarParking() {
        return carParking;
    }

    public HeathrowExpress getHeathrowExpress() {
        return heathrowExpress;
    }

    public TravelExtraBasketDetails.Pair<String, String> getInsurance() {
        return insurance;
    }

    public List<TravelExtraBasketDetails.Pair<String, String>> getLounge() {
        return lounge;
    }

    public List<TravelExtraBasketDetails.Pair<String, String>> getMeals() {
        return meals;
    }

    public List<TripSummaryConverter.PriorityBoardingCharge> getPriorityBoarding() {
        return priorityBoarding;
    }

    public List<TravelExtraBasketDetails.Pair<String, String>> getSeats() {
        return seats;
    }

    public List<TravelExtraBasketDetails.Pair<String, String>> getSportEquipment() {
        return sportEquipment;
    }

    public void setBags(List<TravelExtraBasketDetails.Pair<String, String>> bags) {
        this.bags = bags;
    }

    public void setCarHire(TravelExtraBasketDetails.Pair<String, String> carHire) {
        this.carHire = carHire;
    }

    public void setCarParking(TravelExtraBasketDetails.Pair<String, String> carParking) {
        this.carParking = carParking;
    }

    public void setHeathrowExpress(HeathrowExpress heathrowExpress) {
        this.heathrowExpress = heathrowExpress;
    }

    public void setInsurance(TravelExtraBasketDetails.Pair<String, String> insurance) {
        this.insurance = insurance;
    }

    public void setLounge(List<TravelExtraBasketDetails.Pair<String, String>> lounge) {
        this.lounge = lounge;
    }

    public void setMeals(List<TravelExtraBasketDetails.Pair<String, String>> meals) {
        this.meals = meals;
    }

    public void setPriorityBoarding(List<TripSummaryConverter.PriorityBoardingCharge> priorityBoarding) {
        this.priorityBoarding = priorityBoarding;
    }

    public void setSeats(List<TravelExtraBasketDetails.Pair<String, String>> seats) {
        this.seats = seats;
    }

    public void setSportEquipment(List<TravelExtraBasketDetails.Pair<String, String>> sportEquipment) {
        this.sportEquipment = sportEquipment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. writeList writes each element
        // with its own type tag, so every element must be a type Parcel can write.
        dest.writeList(this.lounge);
        dest.writeList(this.meals);
        // writeSerializable uses Java serialization, so the pair and both of its values must
        // serialize for this to succeed.
        dest.writeSerializable(this.insurance);
        dest.writeList(this.bags);
        dest.writeList(this.seats);
        dest.writeList(this.sportEquipment);
        dest.writeSerializable(this.carHire);
        dest.writeSerializable(this.carParking);
        // HeathrowExpress is written as a nested Parcelable, with its class recorded so it can be
        // rebuilt.
        dest.writeParcelable(this.heathrowExpress, flags);
        dest.writeList(this.priorityBoarding);
    }

    protected TravelExtraAnalyticsDetails(Parcel in) {
        // Each list field gets a fresh ArrayList before readList fills it, so after unparcelling
        // every list field is non-null even if it was null on the sending side. The Pair class
        // loader resolves the element classes.
        this.lounge = new ArrayList<TravelExtraBasketDetails.Pair<String, String>>();
        in.readList(this.lounge, TravelExtraBasketDetails.Pair.class.getClassLoader());
        this.meals = new ArrayList<TravelExtraBasketDetails.Pair<String, String>>();
        in.readList(this.meals, TravelExtraBasketDetails.Pair.class.getClassLoader());
        // The cast is unchecked: generic types are erased, so only the Pair type is checked at
        // runtime, not its String contents.
        this.insurance = (TravelExtraBasketDetails.Pair<String, String>) in.readSerializable();
        this.bags = new ArrayList<TravelExtraBasketDetails.Pair<String, String>>();
        in.readList(this.bags, TravelExtraBasketDetails.Pair.class.getClassLoader());
        this.seats = new ArrayList<TravelExtraBasketDetails.Pair<String, String>>();
        in.readList(this.seats, TravelExtraBasketDetails.Pair.class.getClassLoader());
        this.sportEquipment = new ArrayList<TravelExtraBasketDetails.Pair<String, String>>();
        in.readList(this.sportEquipment, TravelExtraBasketDetails.Pair.class.getClassLoader());
        this.carHire = (TravelExtraBasketDetails.Pair<String, String>) in.readSerializable();
        this.carParking = (TravelExtraBasketDetails.Pair<String, String>) in.readSerializable();
        // Uses the HeathrowExpress class loader to resolve the class recorded by writeParcelable;
        // a null value comes back as null.
        this.heathrowExpress = in.readParcelable(HeathrowExpress.class.getClassLoader());
        this.priorityBoarding = new ArrayList<TripSummaryConverter.PriorityBoardingCharge>();
        // Read last because writeToParcel writes this list last.
        in.readList(this.priorityBoarding, TripSummaryConverter.PriorityBoardingCharge.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this static field.
     */
    public static final Parcelable.Creator<TravelExtraAnalyticsDetails> CREATOR = new Parcelable.Creator<TravelExtraAnalyticsDetails>() {
        @Override
        public TravelExtraAnalyticsDetails createFromParcel(Parcel source) {
            return new TravelExtraAnalyticsDetails(source);
        }

        @Override
        public TravelExtraAnalyticsDetails[] newArray(int size) {
            return new TravelExtraAnalyticsDetails[size];
        }
    };

    /**
     * An immutable record of a ticket count and a total string: both fields are final and set only
     * by the constructors, and it parcels as an int followed by a string.
     */
    public static class HeathrowExpress implements Parcelable {

        private final int totalNoOfTickets;
        private final String heathrowExpressDetailsTotal;

        public HeathrowExpress(int totalNoOfTickets, String heathrowExpressDetailsTotal) {
            this.totalNoOfTickets = totalNoOfTickets;
            this.heathrowExpressDetailsTotal = heathrowExpressDetailsTotal;
        }

        public String getHeathrowExpressDetailsTotal() {
            return heathrowExpressDetailsTotal;
        }

        public int getTotalNoOfTickets() {
            return totalNoOfTickets;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalNoOfTickets);
            dest.writeString(this.heathrowExpressDetailsTotal);
        }

        /**
         * Reads the int before the string, mirroring writeToParcel.
         */
        protected HeathrowExpress(Parcel in) {
            this.totalNoOfTickets = in.readInt();
            this.heathrowExpressDetailsTotal = in.readString();
        }

        /**
         * readParcelable in the outer constructor finds this field to rebuild the nested object;
         * newArray returns an array of nulls.
         */
        public static final Parcelable.Creator<HeathrowExpress> CREATOR = new Parcelable.Creator<HeathrowExpress>() {
            @Override
            public HeathrowExpress createFromParcel(Parcel in) {
                return new HeathrowExpress(in);
            }

            @Override
            public HeathrowExpress[] newArray(int size) {
                return new HeathrowExpress[size];
            }
        };
    }
}
