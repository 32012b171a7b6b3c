/*
 * Holds a user profile around a CustomerAPIGW: customer, opt-in status, id, pos, TPA extensions
 * and preference collections. Gson serializes it, and it passes between Android components as a
 * Parcelable. writeToParcel writes customer, id, tpaExtensions, the opt-in ordinal and
 * prefCollections, and the Parcel constructor reads them back in that order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.model.OptInStatus;
import com.ixtabex.network.requests.profile.PrefCollections;
import com.google.gson.annotations.SerializedName;

public class ProfileAPIGW implements Parcelable {

    private CustomerAPIGW customer;
    private OptInStatus optInStatus;
    private String id;
    private Pos pos;
    /**
     * Gson reads and writes this field under the lowercase key tpaextensions.
     */
    @SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private PrefCollections prefCollections;

    public ProfileAPIGW(OptInStatus optInStatus, CustomerAPIGW objCustomer, String id, PrefCollections prefCollections) {
        this.optInStatus = optInStatus;
        this.customer = objCustomer;
        this.id = id;
        this.prefCollections = prefCollections;
    }

    public ProfileAPIGW(String id, CustomerAPIGW objCustomer) {
        this.customer = objCustomer;
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPos(Pos pos) {
        this.pos = pos;
    }

    public CustomerAPIGW getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerAPIGW objCustomer) {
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
     * Creates an empty CustomerAPIGW, so getCustomer is non-null after this constructor. The other
     * constructors keep whatever customer they are given, including null.
     */
    public ProfileAPIGW(){
        customer = new CustomerAPIGW();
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
        // Opt-in status is stored as its ordinal, with -1 for null. Reordering OptInStatus
        // constants changes which value a stored number maps back to.
        dest.writeInt(this.optInStatus == null ? -1 : this.optInStatus.ordinal());
        dest.writeParcelable(prefCollections, flags);
    }

    public ProfileAPIGW(Parcel in) {
        // The class loader of Profile, a class in this same package, resolves the CustomerAPIGW
        // and TpaExtensions class names stored by writeParcelable.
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

    public static final Parcelable.Creator<ProfileAPIGW> CREATOR = new Parcelable.Creator<ProfileAPIGW>() {
        @Override
        public ProfileAPIGW createFromParcel(Parcel source) {
            return new ProfileAPIGW(source);
        }

        @Override
        public ProfileAPIGW[] newArray(int size) {
            return new ProfileAPIGW[size];
        }
    };
}
