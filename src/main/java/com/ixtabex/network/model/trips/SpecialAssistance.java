/*
 * Holds a service name, a State and a list of available option strings, with getters only. They
 * are parceled as state ordinal, service, then the list, and the private constructor reads them
 * back in that order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpecialAssistance implements Parcelable {
    private State state;
    private String service;
    private List<String> available = new ArrayList<>();

    public List<String> getAvailable() {
        return available;
    }

    public String getService() {
        return service;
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
        // -1 marks a null state; a present state is written as its ordinal, 0 or higher.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.service);
        // writeList tags each element with its type, unlike writeTypedList. This lets the strings
        // be read back with a class loader and no CREATOR.
        dest.writeList(this.available);
    }

    public SpecialAssistance() {
    }

    private SpecialAssistance(Parcel in) {
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.service = in.readString();
        // readList appends to the list that the field initializer has already created empty, so
        // afterwards the list holds exactly the parceled strings.
        in.readList(this.available, SpecialAssistance.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpecialAssistance> CREATOR = new Parcelable.Creator<SpecialAssistance>() {
        @Override
        public SpecialAssistance createFromParcel(Parcel source) {
            return new SpecialAssistance(source);
        }

        @Override
        public SpecialAssistance[] newArray(int size) {
            return new SpecialAssistance[size];
        }
    };

}
