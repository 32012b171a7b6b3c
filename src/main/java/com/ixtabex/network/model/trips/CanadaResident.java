/*
 * Holds a card-number ApisField, a State value and a landed-resident flag, and is parceled for
 * passing between components. Only the flag has a setter.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class CanadaResident implements Parcelable {

    private ApisField cardNumber;
    private State state;
    private boolean landedCanadaResident;

    public ApisField getCardNumber() {
        return cardNumber;
    }

    public boolean getLandedCanadaResident() {
        return landedCanadaResident;
    }

    public State getState() {
        return state;
    }

    public void setLandedCanadaResident(boolean landedCanadaResident) {
        this.landedCanadaResident = landedCanadaResident;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cardNumber, 0);
        // The enum is stored by ordinal, with -1 for null. Reordering or inserting State constants
        // therefore changes how existing parcels decode, because a stored 2 always maps to
        // whatever State.values()[2] is at read time.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        // writeValue boxes the boolean and tags it with its type. The constructor reads it back
        // with readValue and unboxes the result.
        dest.writeValue(this.landedCanadaResident);
    }

    public CanadaResident() {
    }

    private CanadaResident(Parcel in) {
        this.cardNumber = in.readParcelable(ApisField.class.getClassLoader());
        int tmpState = in.readInt();
        // -1 restores null; any other value indexes State.values(), so an out-of-range ordinal
        // throws.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.landedCanadaResident = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<CanadaResident> CREATOR = new Creator<CanadaResident>() {
        @Override
        public CanadaResident createFromParcel(Parcel source) {
            return new CanadaResident(source);
        }

        @Override
        public CanadaResident[] newArray(int size) {
            return new CanadaResident[size];
        }
    };
}
