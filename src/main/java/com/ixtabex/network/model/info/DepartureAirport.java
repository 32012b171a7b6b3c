/*
 * Describes a departure airport: location code, terminal, context, free-text comments and gate,
 * with getters for gate and location code. It parcels the fields in one order, and the private
 * constructor reads them back in that same order.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.FreeTextType;

import java.util.ArrayList;
import java.util.List;

public class DepartureAirport implements Parcelable {

    private String locationCode;
    private String terminal;
    private String codeContext;
    private List<FreeTextType> comments;
    private String gate;

    public String getGate() {
        return gate;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public DepartureAirport() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locationCode);
        dest.writeString(this.terminal);
        dest.writeString(this.codeContext);
        // The comment list is written between the string fields, so its element count and items
        // take the slots before gate.
        dest.writeTypedList(this.comments);
        dest.writeString(this.gate);
    }

    private DepartureAirport(Parcel in) {
        this.locationCode = in.readString();
        this.terminal = in.readString();
        this.codeContext = in.readString();
        // A new ArrayList is created before readTypedList fills it, so comments is non-null after
        // unparcelling.
        this.comments = new ArrayList<FreeTextType>();
        in.readTypedList(this.comments, FreeTextType.CREATOR);
        this.gate = in.readString();
    }

    public static final Parcelable.Creator<DepartureAirport> CREATOR = new Parcelable.Creator<DepartureAirport>() {
        @Override
        public DepartureAirport createFromParcel(Parcel source) {
            return new DepartureAirport(source);
        }

        @Override
        public DepartureAirport[] newArray(int size) {
            return new DepartureAirport[size];
        }
    };
}
