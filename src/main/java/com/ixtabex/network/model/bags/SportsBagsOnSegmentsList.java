/*
 * Holds a bag summary for trip segments as a Parcelable, so it can pass between Android
 * components: Boolean flags plus lists of passenger bags, flights, messages, codes and leg
 * details. Callers either fill an instance through the setters after the public no-argument
 * constructor, or get one from CREATOR. CREATOR rebuilds it through the private Parcel
 * constructor, which reads the fields back in exactly the order writeToParcel wrote them. Each
 * flag is a Boolean object that may be null, true or false, and all three states survive a Parcel
 * round trip.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.Message;
import com.ixtabex.network.model.trips.LegDetail;

import java.util.ArrayList;
import java.util.List;

public class SportsBagsOnSegmentsList implements Parcelable {

    /**
     * Required by the Parcelable contract: the framework looks up this static field by name to
     * rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SportsBagsOnSegmentsList> CREATOR = new Creator<SportsBagsOnSegmentsList>() {
        @Override
        public SportsBagsOnSegmentsList createFromParcel(Parcel in) {
            return new SportsBagsOnSegmentsList(in);
        }

        @Override
        public SportsBagsOnSegmentsList[] newArray(int size) {
            return new SportsBagsOnSegmentsList[size];
        }
    };

    /**
     * Every Boolean field stays null until it is set or read from a Parcel, so unboxing a getter
     * result straight into a boolean can throw NullPointerException.
     */
    private Boolean codeShareInterlineOrLonghaulBusiness;
    /**
     * The list fields start as empty ArrayLists because the Parcel constructor appends into
     * passengerBagList, messages, flightList and codeList instead of creating them; without these
     * initializers those reads would throw NullPointerException.
     */
    private List<PassengerBagList> passengerBagList = new ArrayList<>();
    private Boolean anyBagAdded;
    private Boolean shortHaulFar;
    private Boolean mixedFareFamily;
    private Boolean shortHaul;
    private Boolean codeShareInterline;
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
     * The Parcel constructor replaces this list with a new one, so this initial list only matters
     * for instances built with the public constructor.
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

    /**
     * Returns the stored list itself, not a copy, so the caller's changes alter this object; every
     * list getter here behaves the same way.
     */
    public List<String> getCodeList() {
        return codeList;
    }

    public Boolean getCodeShare() {
        return codeShare;
    }

    public Boolean getCodeShareInterline() {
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
     * Stores the caller's list by reference, so later changes by the caller show up here; passing
     * null makes the getter return null.
     */
    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setCodeShare(Boolean codeShare) {
        this.codeShare = codeShare;
    }

    public void setCodeShareInterline(Boolean codeShareInterline) {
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


    /**
     * Writes each field in a fixed order that the private constructor reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later field
     * and corrupts unparcelling. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each Boolean with its type, so a null flag comes back as null rather
        // than false.
        parcel.writeValue(this.codeShareInterlineOrLonghaulBusiness);
        // writeList sends each element through Parcel.writeValue, so every PassengerBagList
        // element must be of a type Parcel can write, such as a Parcelable.
        parcel.writeList(this.passengerBagList);
        parcel.writeValue(this.anyBagAdded);
        parcel.writeValue(this.shortHaulFar);
        parcel.writeValue(this.mixedFareFamily);
        parcel.writeValue(this.shortHaul);
        parcel.writeValue(this.codeShareInterline);
        // writeTypedList writes only each Message's own contents without its class name, which is
        // why the reader must pass Message.CREATOR.
        parcel.writeTypedList(this.messages);
        parcel.writeValue(this.business);
        parcel.writeList(this.flightList);
        parcel.writeValue(this.displayWeightsInPounds);
        parcel.writeValue(this.interline);
        parcel.writeValue(this.longHaul);
        parcel.writeValue(this.regional);
        // Each code string is written with a type tag, the same way as the flags.
        parcel.writeList(this.codeList);
        parcel.writeValue(this.travellingWithInfant);
        parcel.writeValue(this.aggregated);
        parcel.writeValue(this.codeShare);
        parcel.writeValue(this.showBags);
        // writeString keeps a null fareGroupId as null on the other side.
        parcel.writeString(this.fareGroupId);
        parcel.writeValue(this.hasPassengerBags);
        // Written without class names, like messages, so the reader has to pass LegDetail.CREATOR.
        parcel.writeTypedList(this.legDetails);
    }

    /**
     * Leaves all flags and fareGroupId null and all lists empty, for callers that fill the object
     * through setters.
     */
    public SportsBagsOnSegmentsList() {
    }

    /**
     * Reached only through CREATOR; each statement mirrors the write at the same position in
     * writeToParcel.
     */
    private SportsBagsOnSegmentsList(Parcel in) {
        // readValue returns Object, so the cast relies on a Boolean or null having been written at
        // this position.
        this.codeShareInterlineOrLonghaulBusiness = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // This class's loader resolves the PassengerBagList elements; readList appends to the list
        // the field initializer created.
        in.readList(this.passengerBagList, SportsBagsOnSegmentsList.class.getClassLoader());
        this.anyBagAdded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shortHaulFar = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mixedFareFamily = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shortHaul = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.codeShareInterline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readTypedList fills the list created by the field initializer, building each element
        // with Message.CREATOR to match writeTypedList.
        in.readTypedList(this.messages, Message.CREATOR);
        this.business = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Same pattern as passengerBagList: the appended elements are resolved with this class's
        // loader.
        in.readList(this.flightList, SportsBagsOnSegmentsList.class.getClassLoader());
        this.displayWeightsInPounds = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.interline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.longHaul = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.regional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readList(this.codeList, SportsBagsOnSegmentsList.class.getClassLoader());
        this.travellingWithInfant = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.aggregated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.codeShare = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showBags = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fareGroupId = in.readString();
        this.hasPassengerBags = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList builds a fresh list and drops the one from the field initializer,
        // unlike the in-place readTypedList used for messages.
        this.legDetails = in.createTypedArrayList(LegDetail.CREATOR);
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
