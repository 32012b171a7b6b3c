/*
 * Carries checked item details and a frequent-flyer operation string and ignores unknown JSON
 * properties. It parcels the details first and the string second, which is the order its private
 * constructor reads them.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TpaExtensions implements Parcelable {

    /**
     * Each constant carries a code string returned by getCode; the class field below is a plain
     * String, so nothing here restricts it to these codes.
     */
    public enum FrequentFlyerOperation {
        NONE(""),
        DELETE("Delete");

        private final String code;

        FrequentFlyerOperation(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private CheckedItemDetails checkedItemDetails;
    private String frequentFlyerOperation;

    public CheckedItemDetails getCheckedItemDetails() {
        return checkedItemDetails;
    }

    public void setCheckedItemDetails(CheckedItemDetails checkedItemDetails) {
        this.checkedItemDetails = checkedItemDetails;
    }

    public void setFrequentFlyerOperation(String frequentFlyerOperation) {
        this.frequentFlyerOperation = frequentFlyerOperation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested CheckedItemDetails goes through its own writeToParcel, preceded by its class
        // name so readParcelable can locate its CREATOR.
        dest.writeParcelable(this.checkedItemDetails, 0);
        dest.writeString(this.frequentFlyerOperation);
    }

    public TpaExtensions() {
    }

    private TpaExtensions(Parcel in) {
        // A details object that was null when written is read back as null.
        this.checkedItemDetails = in.readParcelable(CheckedItemDetails.class.getClassLoader());
        this.frequentFlyerOperation = in.readString();
    }

    public static final Parcelable.Creator<TpaExtensions> CREATOR = new Parcelable.Creator<TpaExtensions>() {
        @Override
        public TpaExtensions createFromParcel(Parcel source) {
            return new TpaExtensions(source);
        }

        @Override
        public TpaExtensions[] newArray(int size) {
            return new TpaExtensions[size];
        }
    };

    public String getFrequentFlyerOperation() {
        return frequentFlyerOperation;
    }
}
