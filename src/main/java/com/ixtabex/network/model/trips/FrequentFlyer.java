/*
 * Read-only view of a frequent flyer entry: a state, a number, a service, a flow and a list of
 * available strings, with getters but no setters. Its parcel layout puts the state first as an
 * int, then the three strings, then the list.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FrequentFlyer implements Parcelable {

    public static final Creator<FrequentFlyer> CREATOR = new Creator<FrequentFlyer>() {
        @Override
        public FrequentFlyer createFromParcel(Parcel in) {
            return new FrequentFlyer(in);
        }

        @Override
        public FrequentFlyer[] newArray(int size) {
            return new FrequentFlyer[size];
        }
    };

    /**
     * Starts as an empty list, and the Parcel constructor fills this same instance rather than
     * replacing it.
     */
    private List<String> available = new ArrayList<String>();
    private String flow;
    private String number;
    private String service;
    private State state;

    public FrequentFlyer() {
    }

    private FrequentFlyer(final Parcel in) {
        // State is stored by its enum ordinal, with -1 meaning null. For example, ordinal 2 maps
        // back to State.values()[2], so reordering State's constants changes which value a written
        // number means.
        int tmpState = in.readInt();
        state = tmpState == -1 ? null : State.values()[tmpState];
        number = in.readString();
        service = in.readString();
        flow = in.readString();
        // readList appends the parcelled entries into the list created at field initialisation.
        in.readList(available, FrequentFlyer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.state != null ? this.state.ordinal() : -1);
        dest.writeString(this.number);
        dest.writeString(this.service);
        dest.writeString(this.flow);
        dest.writeList(this.available);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getAvailable() {
        return available;
    }

    public String getFlow() {
        return flow;
    }

    public String getNumber() {
        return number;
    }

    public String getService() {
        return service;
    }

    public State getState() {
        return state;
    }
}
