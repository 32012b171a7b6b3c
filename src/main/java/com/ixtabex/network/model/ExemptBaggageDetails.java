/*
 * Carries a single exempt baggage total as a String and moves it across Android Parcels through
 * writeToParcel and the CREATOR. Because the count is text, callers that need a number must parse
 * it and handle null or non-numeric values themselves.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Exempt Baggage Details information
 *
 *
 * <bag:ExemptBaggageDetails>
 *                          <bag:ExemptBags>
 *                                 <bag:Bags>
 *                                        <bag:Type>EXOS</bag:Type>
 *                                        <bag:Quantity>2</bag:Quantity>
 *                                 </bag:Bags>
 *                           </bag:ExemptBags>
 *                </bag:ExemptBaggageDetails>
 *
 *<bag:ExemptBaggageDetails>
 *<bag:ExemptBags>
 *<bag:Bags>
 *<bag:Type>EXDP</bag:Type>
 *<bag:Quantity>0</bag:Quantity>
 *</bag:Bags>
 *</bag:ExemptBags>
 *</bag:ExemptBaggageDetails>
 *
 *  * {
 *      "bookingStatus": {
 *
 *
 *          "exemptBaggageDetails": {
 *              "exemptBagCountTotal": 0
 *          },
 *          ...
 *          }
 *          }
 *
 * {
 *      "bookingStatus": {
 *      "exemptBaggageDetails": {
 *              "exemptBagCountTotal": 2
 *          },
 *       ...
 *      }
 *      }
 *
 *
 *  <br><br>
 */

public class ExemptBaggageDetails implements Parcelable {

    /**
     * Total of exempt bags as text, for example "2"; stays null until set, and a null value
     * survives a Parcel round trip as null.
     */
    private String exemptBagCountTotal;

    /**
     * Leaves the count null until setExemptBagCountTotal is called.
     */
    public ExemptBaggageDetails() {
    }

    public String getExemptBagCountTotal() {
        return exemptBagCountTotal;
    }

    public void setExemptBagCountTotal(final String exemptBagCountTotal) {
        this.exemptBagCountTotal = exemptBagCountTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.exemptBagCountTotal);
    }

    /**
     * Rebuilds the object from the single string that writeToParcel wrote; being protected, code
     * in other packages reaches it only through CREATOR or a subclass.
     */
    protected ExemptBaggageDetails(final Parcel in) {
        this.exemptBagCountTotal = in.readString();
    }

    /**
     * Android calls this to recreate instances, and arrays of them, when the Parcelable is
     * unpacked.
     */
    public static final Creator<ExemptBaggageDetails> CREATOR = new Creator<ExemptBaggageDetails>() {
        @Override
        public ExemptBaggageDetails createFromParcel(final Parcel source) {
            return new ExemptBaggageDetails(source);
        }

        @Override
        public ExemptBaggageDetails[] newArray(final int size) {
            return new ExemptBaggageDetails[size];
        }
    };
}
