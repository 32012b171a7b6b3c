/*
 * Holds a user profile: customer, opt-in status, id, pos, TPA extensions and preference
 * collections. Gson serializes it, and it passes between Android components as a Parcelable.
 * writeToParcel writes customer, id, tpaExtensions, the opt-in ordinal and prefCollections, and
 * the Parcel constructor reads them back in that same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.model.OptInStatus;
import com.ixtabex.network.requests.profile.PrefCollections;
import com.google.gson.annotations.SerializedName;

public class Profile implements Parcelable {

    private Customer customer;
    private OptInStatus optInStatus;
    private String id;
    private Pos pos;
    /**
     * Gson reads and writes this field under the lowercase key tpaextensions, whatever the field
     * is called.
     */
    @SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private PrefCollections prefCollections;

    public Profile(OptInStatus optInStatus, Customer objCustomer, String id, PrefCollections prefCollections) {
        this.optInStatus = optInStatus;
        this.customer = objCustomer;
        this.id = id;
        this.prefCollections = prefCollections;
    }

    public Profile(String id, Customer objCustomer) {
        this.customer = objCustomer;
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPos(Pos pos) {
        this.pos = pos;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer objCustomer) {
        this.customer = objCustomer;
    }

    public OptInStatus getOptInStatus() {
        return optInStatus;
    }

    public void setOptInStatus(OptInStatus optInStatus) {
        this.optInStatus = optInStatus;
    }

    public PrefCollections getPrefCollections() {
        return prefCollections;
    }

    public void setPrefCollections(PrefCollections prefCollections) {
        this.prefCollections = prefCollections;
    }

    public String getId() {
        return id;
    }

    public TpaExtensions getTpaExtensions() {
        return tpaExtensions;
    }

    public void setTpaExtensions(TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    /**
     * Creates an empty Customer, so getCustomer is non-null after this constructor. The other
     * constructors store whatever Customer they receive, including null.
     */
    public Profile(){
        customer = new Customer();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customer, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.tpaExtensions, flags);
        // Opt-in status goes into the parcel as its ordinal, with -1 for null. The parcel
        // therefore depends on the declaration order of OptInStatus, because the reader indexes
        // values() with the stored number.
        dest.writeInt(this.optInStatus == null ? -1 : this.optInStatus.ordinal());
        dest.writeParcelable(prefCollections, flags);
    }

    public Profile(Parcel in) {
        // Profile's class loader resolves the Customer and TpaExtensions class names stored by
        // writeParcelable. Null values come back as null.
        this.customer = in.readParcelable(Profile.class.getClassLoader());
        this.id = in.readString();
        this.tpaExtensions = in.readParcelable(Profile.class.getClassLoader());
        int tmpOptInStatus = in.readInt();
        // A negative value means null was written, and the field is then left null.
        if (tmpOptInStatus >= 0) {
            this.optInStatus = OptInStatus.values()[tmpOptInStatus];
        }
        prefCollections = in.readParcelable(PrefCollections.class.getClassLoader());
    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
