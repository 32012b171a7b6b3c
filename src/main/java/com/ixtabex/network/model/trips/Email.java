/*
 * Holds an address string and a State, readable through getters, and carries them across a Parcel
 * with the state first as an ordinal and the address second.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class Email implements Parcelable {
    private State state;
    private String address;

    public String getAddress() {
        return address;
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
        // -1 stands for a null state; any other number is an index into State.values(), so State's
        // constant order must be the same at write time and read time.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.address);
    }

    public Email() {
    }

    private Email(Parcel in) {
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.address = in.readString();
    }

    public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel source) {
            return new Email(source);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };
}
