/*
 * Carries a passenger's identifiers, name, ticketing, API, additional and contact details between
 * Android components as a Parcelable. writeToParcel takes its values through the getters, and the
 * protected Parcel constructor reads them back in the same order, mostly through the setters.
 * CREATOR is the entry point for rebuilding an instance.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.checkin.ContactInfo;
import com.ixtabex.network.model.trips.AdditionalInfo;
import com.ixtabex.network.model.trips.ApiInfo;

import java.util.List;

public class PassengerInfo implements Parcelable {

    private String passengerRPH;

    private String rph;

    private List<TicketingInfo> ticketingInfos;

    /**
     * apiInfo and additionalInfo have getters but no setters; within this class, only the Parcel
     * constructor assigns them.
     */
    private ApiInfo apiInfo;

    private AdditionalInfo additionalInfo;

    private PersonName passengerName;

    private List<ContactInfo> contactInfos;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public ApiInfo getApiInfo() {
        return apiInfo;
    }

    public List<ContactInfo> getContactInfos() {
        return contactInfos;
    }

    public PersonName getPassengerName() {
        return passengerName;
    }

    public String getPassengerRPH() {
        return passengerRPH;
    }

    public String getRph() {
        return rph;
    }

    public List<TicketingInfo> getTicketingInfos() {
        return ticketingInfos;
    }

    public void setContactInfos(List<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public void setPassengerName(PersonName passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerRPH(String passengerRPH) {
        this.passengerRPH = passengerRPH;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setTicketingInfos(List<TicketingInfo> ticketingInfos) {
        this.ticketingInfos = ticketingInfos;
    }

    public PassengerInfo() {
    }

    /**
     * Override Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPassengerRPH());
        dest.writeString(getRph());
        // writeTypedList writes a length followed by each element's fields, with no class names,
        // so the reader must supply TicketingInfo.CREATOR. A null list is written as length -1.
        dest.writeTypedList(getTicketingInfos());
        dest.writeParcelable(getApiInfo(), flags);
        dest.writeParcelable(getAdditionalInfo(), flags);
        dest.writeParcelable(getPassengerName(), flags);
        dest.writeTypedList(getContactInfos());
    }

    protected PassengerInfo(Parcel in) {
        setPassengerRPH(in.readString());
        setRph(in.readString());
        // createTypedArrayList returns null for a list that was written as null and an ArrayList
        // otherwise. The list type after a round trip can therefore differ from the list that was
        // set.
        setTicketingInfos(in.createTypedArrayList(TicketingInfo.CREATOR));
        apiInfo = (ApiInfo) in.readParcelable(ApiInfo.class.getClassLoader());
        additionalInfo = (AdditionalInfo) in.readParcelable(AdditionalInfo.class.getClassLoader());
        setPassengerName((PersonName) in.readParcelable(PersonName.class.getClassLoader()));
        setContactInfos(in.createTypedArrayList(ContactInfo.CREATOR));
    }

    public static final Parcelable.Creator<PassengerInfo> CREATOR = new Parcelable.Creator<PassengerInfo>() {
        @Override
        public PassengerInfo createFromParcel(Parcel in) {
            return new PassengerInfo(in);
        }

        @Override
        public PassengerInfo[] newArray(int size) {
            return new PassengerInfo[size];
        }
    };

}
