/*
 * Groups a booking's sports-bag, checked-bag and seat summaries, a string-keyed checked-bag map, a
 * checked-bags flag and three display total strings, and carries them as a Parcelable. Gson's
 * SerializedName gives the three totals their JSON names. The lists and the map start empty, so a
 * default-constructed object returns empty collections, not null. The parcel constructor and
 * writeToParcel must walk the same eight steps in the same order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddictionDetails implements Parcelable {
    private List<SportsBagSummary> sportsBagSummary = new ArrayList<>();
    private List<SportsBagSummary> checkedBagSummary = new ArrayList<>();
    private List<SeatSummary> seatSummary = new ArrayList<>();
    /**
     * The map values are SportsBagSummary objects; the map is parcelled with writeMap and
     * readHashMap, not as a typed list.
     */
    private HashMap<String, SportsBagSummary> checkedBagSummaryMap = new HashMap<>();
    private boolean checkedBagsIncluded;

    /**
     * Gson fills this from the JSON key totalForSeats instead of the field name; the other two
     * totals follow the same pattern.
     */
    @SerializedName("totalForSeats")
    private String displayTotalForSeats;

    @SerializedName("totalForBags")
    private String displayTotalForBags;

    @SerializedName("totalForSports")
    private String displayTotalForSports;

    /**
     * Reads in exactly the order writeToParcel writes. Each typed list is replaced by a new list
     * built from the parcel, so the empty initial lists are discarded.
     */
    public AddictionDetails(Parcel in) {
        displayTotalForBags = in.readString();
        displayTotalForSports = in.readString();
        displayTotalForSeats = in.readString();
        checkedBagSummary = in.createTypedArrayList(SportsBagSummary.CREATOR);
        sportsBagSummary = in.createTypedArrayList(SportsBagSummary.CREATOR);
        seatSummary = in.createTypedArrayList(SeatSummary.CREATOR);
        // readHashMap needs a class loader to recreate the SportsBagSummary values; this class's
        // loader is used.
        checkedBagSummaryMap = in.readHashMap(AddictionDetails.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false, matching the writeByte call
        // in writeToParcel.
        checkedBagsIncluded = in.readByte() != 0;
    }

    public static final Creator<AddictionDetails> CREATOR = new Creator<AddictionDetails>() {
        @Override
        public AddictionDetails createFromParcel(Parcel in) {
            return new AddictionDetails(in);
        }

        @Override
        public AddictionDetails[] newArray(int size) {
            return new AddictionDetails[size];
        }
    };

    public List<SportsBagSummary> getCheckedBagSummary() {
        return checkedBagSummary;
    }

    public HashMap<String, SportsBagSummary> getCheckedBagSummaryMap() {
        return checkedBagSummaryMap;
    }

    public String getDisplayTotalForBags() {
        return displayTotalForBags;
    }

    public String getDisplayTotalForSports() {
        return displayTotalForSports;
    }

    public List<SeatSummary> getSeatSummary() {
        return seatSummary;
    }

    public List<SportsBagSummary> getSportsBagSummary() {
        return sportsBagSummary;
    }

    public boolean isCheckedBagsIncluded() {
        return checkedBagsIncluded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayTotalForBags);
        dest.writeString(displayTotalForSports);
        dest.writeString(displayTotalForSeats);
        dest.writeTypedList(checkedBagSummary);
        dest.writeTypedList(sportsBagSummary);
        dest.writeTypedList(seatSummary);
        dest.writeMap(checkedBagSummaryMap);
        dest.writeByte((byte) (checkedBagsIncluded ? 1 : 0));
    }

    /**
     * Default constructor
     */
    public AddictionDetails() {
        super();
    }

}
