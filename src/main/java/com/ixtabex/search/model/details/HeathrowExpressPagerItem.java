/*
 * Holds the Heathrow Express products shown on one pager page, which one is current, and whether
 * the business (star class) variant is chosen. The first product added becomes current and sets
 * the business flag; setBuseness later moves the current product to the first listed one whose
 * star class flag matches. The item is saved to and restored from a Parcel, and the write order
 * must match the read order: parent fields, product list, current product, flag.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains list of Heathrow Express Products and mark current
 */
public class HeathrowExpressPagerItem extends TravelExtraPagerItem implements Parcelable {

    /**
     * Products in the order they were added; setBuseness searches them in this order.
     */
    private final List<HeathrowExpress> heathrowExpresses = new ArrayList<>();
    /**
     * Stays null until the first product is added.
     */
    private HeathrowExpress currentHeathrowExpress;
    private boolean isBusiness;

    public void addHeathrowExpress(final HeathrowExpress heathrowExpress) {
        heathrowExpresses.add(heathrowExpress);
        // Only the first product added becomes current; later additions leave the current one and
        // the flag untouched.
        if (currentHeathrowExpress == null) {
            currentHeathrowExpress = heathrowExpress;
            isBusiness = heathrowExpress.isTktStarClassFlag();
        }
    }

    public HeathrowExpress getCurrentHeathrowExpress() {
        return currentHeathrowExpress;
    }

    public void setBuseness(final boolean buseness) {
        // The XOR is true only when the value changes, so passing the value already held does
        // nothing.
        if (isBusiness ^ buseness) {
            isBusiness = buseness;
            for (final HeathrowExpress express : heathrowExpresses) {
                // If no product has the wanted class, the flag still changes but the current
                // product stays as it was.
                if (express.isTktStarClassFlag() == buseness) {
                    currentHeathrowExpress = express;
                    break;
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(heathrowExpresses);
        dest.writeParcelable(currentHeathrowExpress, flags);
        dest.writeInt(isBusiness ? 1 : 0);
    }

    public static final Parcelable.Creator<HeathrowExpressPagerItem> CREATOR = new Parcelable.Creator<HeathrowExpressPagerItem>() {
        public HeathrowExpressPagerItem createFromParcel(Parcel source) {
            return new HeathrowExpressPagerItem(source);
        }

        public HeathrowExpressPagerItem[] newArray(int size) {
            return new HeathrowExpressPagerItem[size];
        }
    };

    public HeathrowExpressPagerItem() {
    }

    private HeathrowExpressPagerItem(Parcel in) {
        super(in);
        // Fields are read in the same order writeToParcel writes them.
        in.readTypedList(heathrowExpresses, HeathrowExpress.CREATOR);
        currentHeathrowExpress = in.readParcelable(HeathrowExpress.class.getClassLoader());
        isBusiness = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
