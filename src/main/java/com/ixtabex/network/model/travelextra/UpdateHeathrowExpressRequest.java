/*
 * Holds a request made of a selected code, a selected id and child and adult counts, and makes it
 * a Parcelable so it can be passed between Android components. The action value is a fixed
 * constant carrying the project's Transient annotation, and it is not written to the parcel.
 * writeToParcel and the private Parcel constructor must handle the four fields in the same order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Transient;

public class UpdateHeathrowExpressRequest implements Parcelable {

    /**
     * Instance copy of the constant ACTION; the field initializer also runs in the Parcel
     * constructor, so a rebuilt object still holds it.
     */
    @Transient
    private final String action = ACTION;

    private static final String ACTION = "add";

    private String selectedHexCode;

    private String selectedHexId;

    private int noOfChild;

    private int noOfAdult;


    public int getNoOfAdult() {
        return noOfAdult;
    }

    public int getNoOfChild() {
        return noOfChild;
    }

    public String getSelectedHexCode() {
        return selectedHexCode;
    }

    public String getSelectedHexId() {
        return selectedHexId;
    }

    public void setNoOfAdult(int noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    public void setNoOfChild(int noOfChild) {
        this.noOfChild = noOfChild;
    }

    public void setSelectedHexCode(String selectedHexCode) {
        this.selectedHexCode = selectedHexCode;
    }

    public void setSelectedHexId(String selectedHexId) {
        this.selectedHexId = selectedHexId;
    }

    /**
     * Returns the static constant rather than the action field, so every instance reports "add".
     */
    public String getAction() {
        return ACTION;
    }

    public UpdateHeathrowExpressRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as code, id, child count, adult count, the order the Parcel constructor reads
        // them; swapping the two int writes would silently swap children and adults.
        dest.writeString(this.selectedHexCode);
        dest.writeString(this.selectedHexId);
        dest.writeInt(this.noOfChild);
        dest.writeInt(this.noOfAdult);
    }

    private UpdateHeathrowExpressRequest(Parcel in) {
        this.selectedHexCode = in.readString();
        this.selectedHexId = in.readString();
        this.noOfChild = in.readInt();
        this.noOfAdult = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UpdateHeathrowExpressRequest> CREATOR = new Parcelable.Creator<UpdateHeathrowExpressRequest>() {
        public UpdateHeathrowExpressRequest createFromParcel(Parcel source) {
            return new UpdateHeathrowExpressRequest(source);
        }

        public UpdateHeathrowExpressRequest[] newArray(int size) {
            return new UpdateHeathrowExpressRequest[size];
        }
    };
}
