package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.core.utils.PriceUtils;

import java.util.List;

/**
 * Describes one priority-boarding offer on a flight segment: route, fare type, journey and segment
 * ids, the passengers it applies to, prices and selected/sold-out flags, passed between Android
 * components as a Parcel. Several getters return fixed values or another field rather than a field
 * of their own name, and the passenger list is nested as Pax objects rebuilt through Pax.CREATOR.
 */
public class PriorityBoardingProducts implements Parcelable {
    private String origin;
    private String destination;
    private String destinationAirportName;
    private String originAirportName;
    private String fareType;
    private int journeyId;
    private int segmentId;
    private List<Pax> pax;
    private String airportCode;
    private String productCode;
    private String price;
    private float singlePrice;
    private boolean selected;
    private boolean soldout;

    public PriorityBoardingProducts() {
    }

    public String getAirportCode() {
        // Returns origin, not the airportCode field, which is only carried through the Parcel.
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDescription() {
        // Returns a fixed empty string, as do getImgScreen and getTitle; none reads a field.
        return "";
    }

    public String getFareClass() {
        // Fare class and fare type both return the same fareType field.
        return fareType;
    }

    public String getFareType() {
        return fareType;
    }

    public String getImgScreen() {
        return "";
    }

    public int getJourneyId() {
        return journeyId;
    }

    public List<Pax> getPax() {
        return pax;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public String getSinglePrice() {
        // Formats the raw float through PriceUtils; callers that need the number use
        // getSinglePriceFloat.
        return PriceUtils.formatFloatTwoDecimals(singlePrice);
    }

    public float getSinglePriceFloat() {
        return singlePrice;
    }

    public String getTotalPrice() {
        // Returns the price string as received, without formatting.
        return price;
    }

    public String getTitle() {
        return "";
    }

    public boolean isInbound() {
        // Returns false for every instance; no field feeds it.
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSoldout() {
        return soldout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is singlePrice, segmentId, origin, destinationAirportName, destination,
        // originAirportName, journeyId, fareType, the two flags, pax, airportCode; price and
        // productCode are not written, so they read back as null.
        dest.writeFloat(this.singlePrice);
        dest.writeInt(this.segmentId);
        dest.writeString(this.origin);
        dest.writeString(this.destinationAirportName);
        dest.writeString(this.destination);
        dest.writeString(this.originAirportName);
        dest.writeInt(this.journeyId);
        dest.writeString(this.fareType);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.soldout ? (byte) 1 : (byte) 0);
        // Each Pax is written through its own writeToParcel, so only what Pax writes reaches the
        // copy.
        dest.writeTypedList(this.pax);
        dest.writeString(this.airportCode);
    }

    protected PriorityBoardingProducts(Parcel in) {
        this.singlePrice = in.readFloat();
        this.segmentId = in.readInt();
        this.origin = in.readString();
        this.destinationAirportName = in.readString();
        this.destination = in.readString();
        this.originAirportName = in.readString();
        this.journeyId = in.readInt();
        this.fareType = in.readString();
        this.selected = in.readByte() != 0;
        this.soldout = in.readByte() != 0;
        // Read at the same position the list was written, so the fields around it keep their
        // alignment.
        this.pax = in.createTypedArrayList(Pax.CREATOR);
        this.airportCode = in.readString();
    }

    public static final Creator<PriorityBoardingProducts> CREATOR = new Creator<PriorityBoardingProducts>() {
        @Override
        public PriorityBoardingProducts createFromParcel(Parcel source) {
            return new PriorityBoardingProducts(source);
        }

        @Override
        public PriorityBoardingProducts[] newArray(int size) {
            return new PriorityBoardingProducts[size];
        }
    };
}
