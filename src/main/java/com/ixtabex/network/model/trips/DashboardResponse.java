/*
 * Holds one response made of three strings, two flags and a set of nested sections. Jackson fills
 * it from JSON through the no-argument constructor and the setters, and Android moves it between
 * components as a Parcelable. writeToParcel flattens every field in one fixed sequence, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * Nested sections are written with writeParcelable, so each must itself be Parcelable and may be
 * null. Getters hand out the stored references directly, so callers share the same nested objects.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.make.FlightsSummary;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.shopping.model.tripsummary.PricePointSummary;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching property here instead of failing, so extra
 * fields in the payload leave deserialization unaffected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DashboardResponse implements Parcelable {

    /**
     * Parcel and Android framework code call this to rebuild instances; createFromParcel delegates
     * to the private constructor, which is the only path by which a parceled copy is made, and
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<DashboardResponse> CREATOR = new Creator<DashboardResponse>() {
        @Override
        public DashboardResponse createFromParcel(Parcel source) {
            return new DashboardResponse(source);
        }

        @Override
        public DashboardResponse[] newArray(int size) {
            return new DashboardResponse[size];
        }
    };
    private String correlationId;
    private TravelExtrasInfo travelExtrasInfo;
    private FlightsSummary flightsSummary;
    private CancelledBookingInfo cancelledBookingInfo;
    private BreadCrumbInfo breadCrumbInfo;
    private TravelerInfo travelerInfo;
    private String surName;
    private String pnr;
    private boolean multicityVisible;
    private boolean redemPnr;
    private UpSellInfo upSellInfo;
    private AdvancePaxInfo advancePaxInfo;
    private ContactInfo contactInfo;
    private LikeToDoInfo likeToDoInfo;
    private SummaryResponse fareInfo;
    private BookingReferenceInfo bookingReferenceInfo;
    private ShareMyTripInfo shareMyTripInfo;
    private DisruptedBookingInfo disruptedBookingInfo;
    private PriceLock priceLock;
    private PricePointSummary pricePointSummary;

    public AdvancePaxInfo getAdvancePaxInfo() {
        return advancePaxInfo;
    }

    public BookingReferenceInfo getBookingReferenceInfo() {
        return bookingReferenceInfo;
    }

    public BreadCrumbInfo getBreadCrumbInfo() {
        return breadCrumbInfo;
    }

    public CancelledBookingInfo getCancelledBookingInfo() {
        return cancelledBookingInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public DisruptedBookingInfo getDisruptedBookingInfo() {
        return disruptedBookingInfo;
    }

    public SummaryResponse getFareInfo() {
        return fareInfo;
    }

    public FlightsSummary getFlightsSummary() {
        return flightsSummary;
    }

    public LikeToDoInfo getLikeToDoInfo() {
        return likeToDoInfo;
    }

    public String getPnr() {
        return pnr;
    }

    public PricePointSummary getPricePointSummary() {
        return pricePointSummary;
    }

    public ShareMyTripInfo getShareMyTripInfo() {
        return shareMyTripInfo;
    }

    public String getSurName() {
        return surName;
    }

    public TravelExtrasInfo getTravelExtrasInfo() {
        return travelExtrasInfo;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public UpSellInfo getUpSellInfo() {
        return upSellInfo;
    }

    public boolean isMulticityVisible() {
        return multicityVisible;
    }

    public PriceLock isPriceLock() {
        return priceLock;
    }

    public boolean isRedemptionPnr() {
        return redemPnr;
    }

    public void setAdvancePaxInfo(AdvancePaxInfo advancePaxInfo) {
        this.advancePaxInfo = advancePaxInfo;
    }

    public void setBookingReferenceInfo(BookingReferenceInfo bookingReferenceInfo) {
        this.bookingReferenceInfo = bookingReferenceInfo;
    }

    public void setBreadCrumbInfo(BreadCrumbInfo breadCrumbInfo) {
        this.breadCrumbInfo = breadCrumbInfo;
    }

    public void setCancelledBookingInfo(CancelledBookingInfo cancelledBookingInfo) {
        this.cancelledBookingInfo = cancelledBookingInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setDisruptedBookingInfo(DisruptedBookingInfo disruptedBookingInfo) {
        this.disruptedBookingInfo = disruptedBookingInfo;
    }

    public void setFareInfo(SummaryResponse fareInfo) {
        this.fareInfo = fareInfo;
    }

    public void setFlightsSummary(FlightsSummary flightsSummary) {
        this.flightsSummary = flightsSummary;
    }

    public void setLikeToDoInfo(LikeToDoInfo likeToDoInfo) {
        this.likeToDoInfo = likeToDoInfo;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setPriceLock(PriceLock priceLock) {
        this.priceLock = priceLock;
    }

    public void setPricePointSummary(PricePointSummary pricePointSummary) {
        this.pricePointSummary = pricePointSummary;
    }

    public void setShareMyTripInfo(ShareMyTripInfo shareMyTripInfo) {
        this.shareMyTripInfo = shareMyTripInfo;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setTravelExtrasInfo(TravelExtrasInfo travelExtrasInfo) {
        this.travelExtrasInfo = travelExtrasInfo;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public void setUpSellInfo(UpSellInfo upSellInfo) {
        this.upSellInfo = upSellInfo;
    }

    /**
     * Returns 0 because none of the values written below is a file descriptor; the
     * CONTENTS_FILE_DESCRIPTOR bit would only be needed if one were added.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here is a contract with the Parcel constructor. A Parcel carries no field
     * names, so adding, removing or reordering a write without the matching read shifts every
     * later value and corrupts or crashes the rebuild. The flags argument is not passed on, and
     * nested objects always get 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.correlationId);
        // writeParcelable records the nested object's class name before its data. A null section
        // is therefore written as a null marker and comes back as null rather than failing.
        dest.writeParcelable(this.travelExtrasInfo, 0);
        dest.writeParcelable(this.flightsSummary, 0);
        dest.writeParcelable(this.cancelledBookingInfo, 0);
        dest.writeParcelable(this.breadCrumbInfo, 0);
        dest.writeParcelable(this.travelerInfo, 0);
        dest.writeString(this.surName);
        dest.writeString(this.pnr);
        // Booleans are stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true: a true multicityVisible goes out as 1 and returns as true.
        dest.writeByte(this.multicityVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.redemPnr ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.upSellInfo, 0);
        dest.writeParcelable(this.advancePaxInfo, 0);
        dest.writeParcelable(this.contactInfo, 0);
        dest.writeParcelable(this.likeToDoInfo, 0);
        dest.writeParcelable(this.fareInfo, 0);
        dest.writeParcelable(this.bookingReferenceInfo, 0);
        dest.writeParcelable(this.shareMyTripInfo, 0);
        dest.writeParcelable(this.disruptedBookingInfo, 0);
        dest.writeParcelable(this.priceLock, 0);
        dest.writeParcelable(this.pricePointSummary, 0);
    }

    /**
     * Needed by Jackson, which creates an empty instance and then fills it through setters. Every
     * reference field starts null and both flags start false.
     */
    public DashboardResponse() {
    }

    /**
     * Reads strictly in the order writeToParcel wrote: correlationId, the five sections up to
     * travelerInfo, surName, pnr, the two flag bytes, then the remaining ten sections. Each
     * readParcelable gets a class loader so the stored class name can be resolved to the concrete
     * type and its CREATOR.
     */
    private DashboardResponse(Parcel in) {
        this.correlationId = in.readString();
        this.travelExtrasInfo = in.readParcelable(TravelExtrasInfo.class.getClassLoader());
        this.flightsSummary = in.readParcelable(FlightsSummary.class.getClassLoader());
        this.cancelledBookingInfo = in.readParcelable(CancelledBookingInfo.class.getClassLoader());
        this.breadCrumbInfo = in.readParcelable(BreadCrumbInfo.class.getClassLoader());
        this.travelerInfo = in.readParcelable(TravelerInfo.class.getClassLoader());
        this.surName = in.readString();
        this.pnr = in.readString();
        this.multicityVisible = in.readByte() != 0;
        this.redemPnr = in.readByte() != 0;
        this.upSellInfo = in.readParcelable(UpSellInfo.class.getClassLoader());
        this.advancePaxInfo = in.readParcelable(AdvancePaxInfo.class.getClassLoader());
        this.contactInfo = in.readParcelable(ContactInfo.class.getClassLoader());
        this.likeToDoInfo = in.readParcelable(LikeToDoInfo.class.getClassLoader());
        this.fareInfo = in.readParcelable(FareInfo.class.getClassLoader());
        this.bookingReferenceInfo = in.readParcelable(BookingReferenceInfo.class.getClassLoader());
        this.shareMyTripInfo = in.readParcelable(ShareMyTripInfo.class.getClassLoader());
        this.disruptedBookingInfo = in.readParcelable(DisruptedBookingInfo.class.getClassLoader());
        this.priceLock = in.readParcelable(PriceLock.class.getClassLoader());
        this.pricePointSummary = in.readParcelable(PricePointSummary.class.getClassLoader());
    }
}
