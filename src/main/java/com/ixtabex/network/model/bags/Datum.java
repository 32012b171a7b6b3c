/*
 * Groups the checked-bag, sports-bag, seat, row and passenger-bag data for one response item. It
 * answers three yes/no questions over that data: whether any segment group has passenger bags,
 * whether any sports group does, and whether seats can be chosen on some segment. It is
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order. The
 * checked and sports lists default to empty and are scanned with null items skipped, while
 * passengerBagList has no default and may be null.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

public class Datum implements Parcelable {

    private List<BagsOnSegmentsList> bagsOnSegmentsList = new ArrayList<>();
    private Boolean manageFlow;
    private Boolean checkedBagsBookingUpdated;
    private Boolean sportsBagsBookingUpdated;
    private SeatsData seatsData;
    private List<SportsBagsOnSegmentsList> sportsBagsOnSegmentsList = new ArrayList<>();
    private List<List<Row>> rows = new ArrayList<>();
    private List<PassengerBagList> passengerBagList;

    public List<BagsOnSegmentsList> getBagsOnSegmentsList() {
        return bagsOnSegmentsList;
    }

    public Boolean getCheckedBagsBookingUpdated() {
        return checkedBagsBookingUpdated;
    }

    public Boolean getManageFlow() {
        return manageFlow;
    }

    public List<PassengerBagList> getPassengerBagList() {
        return passengerBagList;
    }

    public List<List<Row>> getRows() {
        return rows;
    }

    public SeatsData getSeatsData() {
        return seatsData;
    }

    public Boolean getSportsBagsBookingUpdated() {
        return sportsBagsBookingUpdated;
    }

    public List<SportsBagsOnSegmentsList> getSportsBagsOnSegmentsList() {
        return sportsBagsOnSegmentsList;
    }

    /**
     * Returns on the first non-null item flagged true; for example [null, false, true] yields true
     * at the third item, and an empty list yields false. Each non-null item's hasPassengerBags is
     * unboxed from Boolean, so it must be set.
     */
    public boolean hasBags() {
        if (bagsOnSegmentsList.isEmpty()) return false;
        for (BagsOnSegmentsList bagsItem : bagsOnSegmentsList) {
            if (bagsItem != null && bagsItem.getHasPassengerBags()) return true;
        }
        return false;
    }

    /**
     * Same scan as hasBags over the sports list, stopping at the first non-null item whose flag is
     * true.
     */
    public boolean hasSports() {
        if (sportsBagsOnSegmentsList.isEmpty()) return false;
        for (SportsBagsOnSegmentsList sportsItem : sportsBagsOnSegmentsList) {
            if (sportsItem != null && sportsItem.getHasPassengerBags()) return true;
        }
        return false;
    }

    /**
     * Walks seatsData, then its seat map list, and returns true at the first entry whose air
     * details exist and report a seat available in that segment. A missing seatsData, a null or
     * empty list, or no matching entry gives false.
     */
    public boolean isSeatSelectionAvailable() {
        if (getSeatsData() != null) {
            if (getSeatsData().getSeatMapDisplay() != null && !getSeatsData().getSeatMapDisplay().isEmpty()) {
                for (SeatMapDisplay seatMapDisplay : getSeatsData().getSeatMapDisplay()) {
                    if (seatMapDisplay.getAirDetails() != null && seatMapDisplay.getAirDetails().getSeatAvailableInSegment()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setPassengerBagList(List<PassengerBagList> passengerBagList) {
        this.passengerBagList = passengerBagList;
    }

    /**
     * Lint flags any call to this setter made from outside the library group.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setSeatsData(SeatsData seatsData) {
        this.seatsData = seatsData;
    }

    public Datum() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.bagsOnSegmentsList);
        dest.writeValue(this.manageFlow);
        dest.writeValue(this.checkedBagsBookingUpdated);
        dest.writeValue(this.sportsBagsBookingUpdated);
        // Written with flags 0; a null seatsData is written as null and read back as null.
        dest.writeParcelable(this.seatsData, 0);
        dest.writeTypedList(this.sportsBagsOnSegmentsList);
        // rows is a list of lists, so it goes through writeList with type tags rather than as a
        // typed list.
        dest.writeList(this.rows);
        dest.writeTypedList(this.passengerBagList);
    }

    protected Datum(Parcel in) {
        this.bagsOnSegmentsList = in.createTypedArrayList(BagsOnSegmentsList.CREATOR);
        this.manageFlow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.checkedBagsBookingUpdated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sportsBagsBookingUpdated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.seatsData = in.readParcelable(SeatsData.class.getClassLoader());
        this.sportsBagsOnSegmentsList = in.createTypedArrayList(SportsBagsOnSegmentsList.CREATOR);
        // Built fresh here because readList appends into an existing list; the inner lists are
        // loaded with Row's class loader.
        this.rows = new ArrayList<>();
        in.readList(this.rows, Row.class.getClassLoader());
        // A null passengerBagList was written as a null typed list and comes back as null here.
        this.passengerBagList = in.createTypedArrayList(PassengerBagList.CREATOR);
    }

    public static final Parcelable.Creator<Datum> CREATOR = new Parcelable.Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel source) {
            return new Datum(source);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };
}
