/*
 * Holds a number string, a flow string and a State, with getters only. They are parceled as state
 * ordinal, number, flow, and the private Parcel constructor reads them back in that order. CREATOR
 * calls that constructor.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class RedressNumber implements Parcelable {
    private State state;
    private String number;
    private String flow;

    public String getFlow() {
        return flow;
    }

    public String getNumber() {
        return number;
    }

    public State getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null state, since every real ordinal is 0 or higher.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.number);
        dest.writeString(this.flow);
    }

    public RedressNumber() {
    }

    private RedressNumber(Parcel in) {
        int tmpState = in.readInt();
        // Stored ordinals index State.values(), so reordering or removing constants would change
        // what old parcels decode to.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.number = in.readString();
        this.flow = in.readString();
    }

    public static final Parcelable.Creator<RedressNumber> CREATOR = new Parcelable.Creator<RedressNumber>() {
        @Override
        public RedressNumber createFromParcel(Parcel source) {
            return new RedressNumber(source);
        }

        @Override
        public RedressNumber[] newArray(int size) {
            return new RedressNumber[size];
        }
    };
}
