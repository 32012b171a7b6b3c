/*
 * Holds one traveler's details (name, telephone, email, address and document lists, reference
 * number, passenger type and group flag) and carries them across Android Parcels. writeToParcel
 * and the private Parcel constructor used by CREATOR walk the same fields in the same order, so
 * the two must change together. The four lists start empty and are filled in place when a parcel
 * is read. Setters may later replace them with any list.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.data.remote.dto.EmailDto;

import java.util.ArrayList;
import java.util.List;

public class AirTraveler implements Parcelable {

    /**
     * Reached only through CREATOR. Each read consumes the next value written by writeToParcel, so
     * the order personName, telephones, emails, addresses, documents, travelerRefNumber,
     * passengerTypeCode, groupInd must match exactly or every later field shifts.
     */
    private AirTraveler(Parcel in) {
        personName = in.readParcelable(AirTraveler.class.getClassLoader());
        // readList adds into the list the field already holds. The field initializers further down
        // run before this constructor body, so these targets are new empty ArrayLists rather than
        // null.
        in.readList(this.telephones, AirTraveler.class.getClassLoader());
        in.readList(this.emails, AirTraveler.class.getClassLoader());
        in.readList(this.addresses, AirTraveler.class.getClassLoader());
        in.readList(this.documents, AirTraveler.class.getClassLoader());
        travelerRefNumber = in.readParcelable(AirTraveler.class.getClassLoader());
        passengerTypeCode = in.readString();
        // Any positive int reads back as true; writeToParcel only ever writes 1 or 0.
        groupInd = in.readInt() > 0;
    }

    public static final Creator<AirTraveler> CREATOR = new Creator<AirTraveler>() {
        @Override
        public AirTraveler createFromParcel(Parcel in) {
            return new AirTraveler(in);
        }

        @Override
        public AirTraveler[] newArray(int size) {
            return new AirTraveler[size];
        }
    };

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public List<EmailDto> getEmails() {
        return emails;
    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public PersonName getPersonName() {
        return personName;
    }

    public List<Telephone> getTelephones() {
        return telephones;
    }

    public TravelerRefNumber getTravelerRefNumber() {
        return travelerRefNumber;
    }

    public boolean isGroupInd() {
        return groupInd;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public void setEmails(List<EmailDto> emails) {
        this.emails = emails;
    }

    public void setGroupInd(boolean groupInd) {
        this.groupInd = groupInd;
    }

    public void setPassengerTypeCode(String passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public void setPersonName(PersonName paxName) {
        this.personName = paxName;
    }

    public void setTelephones(List<Telephone> telephones) {
        this.telephones = telephones;
    }

    public void setTravelerRefNumber(TravelerRefNumber travelerRefNumber) {
        this.travelerRefNumber = travelerRefNumber;
    }

    private boolean groupInd;

    private String passengerTypeCode;

    private PersonName personName;

    /**
     * Starting empty means a newly built traveler returns empty lists from the getters, and the
     * Parcel constructor has a list to read into.
     */
    private List<Telephone> telephones = new ArrayList<>();

    private List<EmailDto> emails = new ArrayList<>();

    private List<Address> addresses = new ArrayList<>();

    private List<Document> documents = new ArrayList<>();

    private TravelerRefNumber travelerRefNumber;

    public AirTraveler() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.personName, flags);
        dest.writeList(this.telephones);
        dest.writeList(this.emails);
        dest.writeList(this.addresses);
        dest.writeList(this.documents);
        dest.writeParcelable(this.travelerRefNumber, flags);
        dest.writeString(this.passengerTypeCode);
        dest.writeInt(this.groupInd ? 1 : 0);
    }
}
