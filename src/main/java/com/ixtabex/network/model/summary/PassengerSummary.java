/*
 * Holds one passenger's booking extras (checked bags, sports bags, seats, priority boarding and
 * SMS notification) plus id, name and type, and lets them travel between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the nine fields in the same order.
 * Nested details objects are written with their class names so readParcelable can rebuild them.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerSummary implements Parcelable {
    /**
     * Public constant. Nothing in this class compares type against it, so callers do any matching
     * themselves.
     */
    public final static String PASSENGER_TYPE_CODE_INFANT = "INF";

    private AddictionDetails sportsBagsDetails;
    private AddictionDetails seatsDetails;
    private AddictionDetails checkedBagsDetails;
    private PriorityBoardingDetails priorityBoardingDetails;
    private String smsNotificationPrice;
    private boolean smsNotificationEnabled;
    private String passengerId;
    private String passengerName;
    private String type;

    /**
     * Android finds this static field by name when unparcelling, and createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<PassengerSummary> CREATOR = new Creator<PassengerSummary>() {
        @Override
        public PassengerSummary createFromParcel(Parcel in) {
            return new PassengerSummary(in);
        }

        @Override
        public PassengerSummary[] newArray(int size) {
            return new PassengerSummary[size];
        }
    };

    public AddictionDetails getCheckedBagsDetails() {
        return checkedBagsDetails;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public PriorityBoardingDetails getPriorityBoardingDetails() {
        return priorityBoardingDetails;
    }

    public AddictionDetails getSeatsDetails() {
        return seatsDetails;
    }

    public String getSmsNotificationPrice() {
        return smsNotificationPrice;
    }

    public AddictionDetails getSportsBagsDetails() {
        return sportsBagsDetails;
    }

    public boolean isSmsNotificationEnabled() {
        return smsNotificationEnabled;
    }

    public void setSportsBagsDetails(AddictionDetails sportsBagsDetails) {
        this.sportsBagsDetails = sportsBagsDetails;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerName);
        dest.writeString(passengerId);
        dest.writeParcelable(checkedBagsDetails, 1);
        dest.writeParcelable(sportsBagsDetails, 1);
        dest.writeParcelable(seatsDetails, 1);
        dest.writeParcelable(priorityBoardingDetails, 1);
        // The boolean is stored as an int, 1 for true and 0 for false, and the constructor reads
        // any non-zero value back as true.
        dest.writeInt(smsNotificationEnabled ? 1 : 0);
        dest.writeString(smsNotificationPrice);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so swapping any two reads
     * would shift every later value. The PassengerSummary class loader lets readParcelable load
     * the concrete classes named in the parcel, and a null written for a missing details object
     * reads back as null.
     */
    public PassengerSummary(Parcel in) {
        passengerName = in.readString();
        passengerId = in.readString();
        checkedBagsDetails = in.readParcelable(PassengerSummary.class.getClassLoader());
        sportsBagsDetails = in.readParcelable(PassengerSummary.class.getClassLoader());
        seatsDetails = in.readParcelable(PassengerSummary.class.getClassLoader());
        priorityBoardingDetails = in.readParcelable(PassengerSummary.class.getClassLoader());
        smsNotificationEnabled = in.readInt() != 0;
        smsNotificationPrice = in.readString();
        type = in.readString();
    }

    public PassengerSummary() {
    }
}
