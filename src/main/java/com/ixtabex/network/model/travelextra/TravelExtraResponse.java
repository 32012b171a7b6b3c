/*
 * Holds the travel extras of one response: rows, priority boarding, lounges, car hire, travel
 * insurance, meals and a few other nested objects. It is a Parcelable, so it can be passed between
 * Android components. Values are read through getters, and only hex, manageFlow and meals have
 * setters. Android rebuilds it through CREATOR, which calls the Parcel constructor. writeToParcel
 * and that constructor must handle the fields in one shared order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.ixtabex.network.model.make.TravelInsurance;

import java.util.ArrayList;
import java.util.List;

public class TravelExtraResponse implements Parcelable {

    /**
     * A grid of Row lists that starts empty, so getRows never returns null on a default-built
     * instance.
     */
    private List<List<Row>> rows = new ArrayList<>();
    private PriorityBoarding priorityBoarding;
    private List<Lounge> lounge = new ArrayList<>();
    private CarHireBooking carHireBooking;
    private Hex hex;
    private TravelInsurance travellersInsurance;
    private Daa daa;
    private Meals meals;
    /**
     * Boxed so it can hold null as well as true or false; writeValue and readValue carry that null
     * through a parcel.
     */
    private Boolean manageFlow;

    public TravelExtraResponse() {
    }

    public CarHireBooking getCarHireBooking() {
        return carHireBooking;
    }

    public Daa getDaa() {
        return daa;
    }

    public Hex getHex() {
        return hex;
    }

    public List<Lounge> getLounge() {
        return lounge;
    }

    public Boolean getManageFlow() {
        return manageFlow;
    }

    public Meals getMeals() {
        return meals;
    }

    public PriorityBoarding getPriorityBoarding() {
        return priorityBoarding;
    }

    public List<List<Row>> getRows() {
        return rows;
    }

    public TravelInsurance getTravellersInsurance() {
        return travellersInsurance;
    }

    /**
     * VisibleForTesting marks this setter as meant for tests only; other code reads hex through
     * the getter.
     */
    @VisibleForTesting
    public void setHex(final Hex hex) {
        this.hex = hex;
    }

    public void setManageFlow(final Boolean manageFlow) {
        this.manageFlow = manageFlow;
    }

    public void setMeals(final Meals meals) {
        this.meals = meals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the Parcel constructor exactly: manageFlow, daa, meals, hex,
        // carHireBooking, priorityBoarding, lounge, rows, travellersInsurance. If two writes are
        // swapped, each read picks up the bytes of the wrong field.
        dest.writeValue(this.manageFlow);
        dest.writeParcelable(this.daa, 0);
        dest.writeParcelable(this.meals, 0);
        dest.writeParcelable(this.hex, 0);
        dest.writeParcelable(this.carHireBooking, 0);
        dest.writeParcelable(this.priorityBoarding, 0);
        // writeTypedList writes a count and then each Lounge, and Lounge.CREATOR rebuilds them on
        // read.
        dest.writeTypedList(this.lounge);
        dest.writeList(this.rows);
        dest.writeParcelable(this.travellersInsurance, 0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, and resolves each nested object
     * through the class loader of its declared type.
     */
    protected TravelExtraResponse(final Parcel in) {
        this.manageFlow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.daa = in.readParcelable(Daa.class.getClassLoader());
        this.meals = in.readParcelable(Meals.class.getClassLoader());
        this.hex = in.readParcelable(Hex.class.getClassLoader());
        this.carHireBooking = in.readParcelable(CarHireBooking.class.getClassLoader());
        this.priorityBoarding = in.readParcelable(PriorityBoarding.class.getClassLoader());
        // Replaces the default empty list; if a null list was written, createTypedArrayList gives
        // back null.
        this.lounge = in.createTypedArrayList(Lounge.CREATOR);
        // readList adds into an existing list, so a fresh ArrayList is created first; the inner
        // lists and their items are resolved with this class's loader.
        this.rows = new ArrayList<>();
        in.readList(this.rows, TravelExtraResponse.class.getClassLoader());
        this.travellersInsurance = in.readParcelable(TravelInsurance.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel, and it hands each
     * Parcel to the protected constructor.
     */
    public static final Creator<TravelExtraResponse> CREATOR =
            new Creator<TravelExtraResponse>() {
                @Override
                public TravelExtraResponse createFromParcel(final Parcel source) {
                    return new TravelExtraResponse(source);
                }

                @Override
                public TravelExtraResponse[] newArray(final int size) {
                    return new TravelExtraResponse[size];
                }
            };
}
