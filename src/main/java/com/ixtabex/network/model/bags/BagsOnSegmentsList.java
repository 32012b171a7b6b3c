/*
 * Carries the bag flags, per-passenger bag lists, flights, messages and leg details for one set of
 * segments, and passes them across Android component boundaries as a Parcelable. Values arrive
 * either through the setters or through the Parcel constructor, which CREATOR calls. writeToParcel
 * and that constructor must visit the fields in exactly the same order with matching write and
 * read calls, because a Parcel stores values by position and carries no field names. Most flags
 * are boxed Booleans, so an unset value stays null, while codeShareInterline is a primitive that
 * defaults to false.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.Message;
import com.ixtabex.network.model.trips.LegDetail;

import java.util.ArrayList;
import java.util.List;

public class BagsOnSegmentsList implements Parcelable {

    /**
     * Nullable flag; writeValue and readValue keep a null here distinct from false across a parcel
     * round trip, as they do for every Boolean field below.
     */
    private Boolean codeShareInterlineOrLonghaulBusiness;
    /**
     * Starts empty rather than null; the Parcel constructor relies on this, because readList
     * appends into the existing list instead of creating one.
     */
    private List<PassengerBagList> passengerBagList = new ArrayList<>();
    private Boolean anyBagAdded;
    private Boolean shortHaulFar;
    private Boolean mixedFareFamily;
    private Boolean shortHaul;
    /**
     * Primitive, unlike the other flags, so it can never be null and is parceled as a single byte
     * instead of a tagged value.
     */
    private boolean codeShareInterline;
    private List<Message> messages = new ArrayList<>();
    private Boolean business;
    private List<FlightList> flightList = new ArrayList<>();
    private Boolean displayWeightsInPounds;
    private Boolean interline;
    private Boolean longHaul;
    private Boolean regional;
    private List<String> codeList = new ArrayList<>();
    private Boolean travellingWithInfant;
    private Boolean aggregated;
    private Boolean codeShare;
    private Boolean showBags;
    private String fareGroupId;
    private Boolean hasPassengerBags;
    /**
     * Also starts empty, but the Parcel constructor replaces it with a new list rather than
     * filling this one.
     */
    private List<LegDetail> legDetails = new ArrayList<>();

    public Boolean getAggregated() {
        return aggregated;
    }

    public Boolean getAnyBagAdded() {
        return anyBagAdded;
    }

    public Boolean getBusiness() {
        return business;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public Boolean getCodeShare() {
        return codeShare;
    }

    public boolean getCodeShareInterline() {
        return codeShareInterline;
    }

    public Boolean getCodeShareInterlineOrLonghaulBusiness() {
        return codeShareInterlineOrLonghaulBusiness;
    }

    public Boolean getDisplayWeightsInPounds() {
        return displayWeightsInPounds;
    }

    public String getFareGroupId() {
        return fareGroupId;
    }

    public List<FlightList> getFlightList() {
        return flightList;
    }

    public Boolean getHasPassengerBags() {
        return hasPassengerBags;
    }

    public Boolean getInterline() {
        return interline;
    }

    public List<LegDetail> getLegDetails() {
        return legDetails;
    }

    public Boolean getLongHaul() {
        return longHaul;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public Boolean getMixedFareFamily() {
        return mixedFareFamily;
    }

    public List<PassengerBagList> getPassengerBagList() {
        return passengerBagList;
    }

    public Boolean getRegional() {
        return regional;
    }

    public Boolean getShortHaul() {
        return shortHaul;
    }

    public Boolean getShortHaulFar() {
        return shortHaulFar;
    }

    public Boolean getShowBags() {
        return showBags;
    }

    public Boolean getTravellingWithInfant() {
        return travellingWithInfant;
    }

    public void setAggregated(Boolean aggregated) {
        this.aggregated = aggregated;
    }

    public void setAnyBagAdded(Boolean anyBagAdded) {
        this.anyBagAdded = anyBagAdded;
    }

    public void setBusiness(Boolean business) {
        this.business = business;
    }

    /**
     * Stores the caller's list reference as given, and the getter hands back that same reference,
     * so later changes made by either side are shared; the same holds for every list setter here.
     */
    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setCodeShare(Boolean codeShare) {
        this.codeShare = codeShare;
    }

    public void setCodeShareInterline(boolean codeShareInterline) {
        this.codeShareInterline = codeShareInterline;
    }

    public void setCodeShareInterlineOrLonghaulBusiness(Boolean codeShareInterlineOrLonghaulBusiness) {
        this.codeShareInterlineOrLonghaulBusiness = codeShareInterlineOrLonghaulBusiness;
    }

    public void setDisplayWeightsInPounds(Boolean displayWeightsInPounds) {
        this.displayWeightsInPounds = displayWeightsInPounds;
    }

    public void setFareGroupId(String fareGroupId) {
        this.fareGroupId = fareGroupId;
    }

    public void setFlightList(List<FlightList> flightList) {
        this.flightList = flightList;
    }

    public void setHasPassengerBags(Boolean hasPassengerBags) {
        this.hasPassengerBags = hasPassengerBags;
    }

    public void setInterline(Boolean interline) {
        this.interline = interline;
    }

    public void setLegDetails(List<LegDetail> legDetails) {
        this.legDetails = legDetails;
    }

    public void setLongHaul(Boolean longHaul) {
        this.longHaul = longHaul;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setMixedFareFamily(Boolean mixedFareFamily) {
        this.mixedFareFamily = mixedFareFamily;
    }

    public void setPassengerBagList(List<PassengerBagList> passengerBagList) {
        this.passengerBagList = passengerBagList;
    }

    public void setRegional(Boolean regional) {
        this.regional = regional;
    }

    public void setShortHaul(Boolean shortHaul) {
        this.shortHaul = shortHaul;
    }

    public void setShortHaulFar(Boolean shortHaulFar) {
        this.shortHaulFar = shortHaulFar;
    }

    public void setShowBags(Boolean showBags) {
        this.showBags = showBags;
    }

    public void setTravellingWithInfant(Boolean travellingWithInfant) {
        this.travellingWithInfant = travellingWithInfant;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: each call pairs with the read at the same position in
        // the Parcel constructor, so adding, removing or moving a field means changing both places
        // together.
        dest.writeValue(this.codeShareInterlineOrLonghaulBusiness);
        // writeList tags each element with its type so the reader can rebuild it through a class
        // loader; writeTypedList, used for messages and legDetails, instead relies on the reader
        // supplying the matching CREATOR.
        dest.writeList(this.passengerBagList);
        dest.writeValue(this.anyBagAdded);
        dest.writeValue(this.shortHaulFar);
        dest.writeValue(this.mixedFareFamily);
        dest.writeValue(this.shortHaul);
        // Encodes true as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.codeShareInterline ? 1 : 0));
        dest.writeTypedList(this.messages);
        dest.writeValue(this.business);
        dest.writeList(this.flightList);
        dest.writeValue(this.displayWeightsInPounds);
        dest.writeValue(this.interline);
        dest.writeValue(this.longHaul);
        dest.writeValue(this.regional);
        dest.writeList(this.codeList);
        dest.writeValue(this.travellingWithInfant);
        dest.writeValue(this.aggregated);
        dest.writeValue(this.codeShare);
        dest.writeValue(this.showBags);
        // writeString accepts null and readString returns null for it, so a missing fare group id
        // survives the round trip.
        dest.writeString(this.fareGroupId);
        dest.writeValue(this.hasPassengerBags);
        dest.writeTypedList(this.legDetails);
    }

    public BagsOnSegmentsList() {
    }

    /**
     * Reached only through CREATOR. Field initializers have already run, so the three lists filled
     * by readList start empty and end up holding exactly the parceled items.
     */
    private BagsOnSegmentsList(Parcel in) {
        this.codeShareInterlineOrLonghaulBusiness = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Elements are rebuilt with this class's loader, which must be able to load
        // PassengerBagList from the same package.
        in.readList(this.passengerBagList, BagsOnSegmentsList.class.getClassLoader());
        this.anyBagAdded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shortHaulFar = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mixedFareFamily = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shortHaul = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.codeShareInterline = in.readByte() != 0;
        // Fills the pre-built messages list through Message.CREATOR, mirroring writeTypedList in
        // writeToParcel.
        in.readTypedList(this.messages, Message.CREATOR);
        this.business = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readList(this.flightList, BagsOnSegmentsList.class.getClassLoader());
        this.displayWeightsInPounds = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.interline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.longHaul = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.regional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readList(this.codeList, BagsOnSegmentsList.class.getClassLoader());
        this.travellingWithInfant = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.aggregated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.codeShare = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showBags = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fareGroupId = in.readString();
        this.hasPassengerBags = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList builds a fresh list, and if null was written it returns null, so
        // legDetails can come back null even though it defaults to an empty list.
        this.legDetails = in.createTypedArrayList(LegDetail.CREATOR);
    }

    /**
     * Android reads this static field by name to rebuild instances from a Parcel and to create
     * typed arrays of them.
     */
    public static final Creator<BagsOnSegmentsList> CREATOR = new Creator<BagsOnSegmentsList>() {
        @Override
        public BagsOnSegmentsList createFromParcel(Parcel source) {
            return new BagsOnSegmentsList(source);
        }

        @Override
        public BagsOnSegmentsList[] newArray(int size) {
            return new BagsOnSegmentsList[size];
        }
    };
}
