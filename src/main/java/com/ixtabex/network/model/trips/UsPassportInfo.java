/*
 * Holds passport-related data and carries it through a Parcel: a card number field, contact
 * details, a destination address, a document type, flow text and a State. Only docType has a
 * setter; within these methods, the other fields are set only by the Parcel constructor.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class UsPassportInfo implements Parcelable {
    private ApisField cardNumber;
    private ContactDetails contactDetails;
    private DestinationAddress destinationAddress;
    private String docType;
    private String flow;
    /**
     * May be null; it is parcelled as its ordinal, with -1 standing for null.
     */
    private State state;

    public ApisField getCardNumber() {
        return this.cardNumber;
    }

    public ContactDetails getContactDetails() {
        return this.contactDetails;
    }

    public DestinationAddress getDestinationAddress() {
        return this.destinationAddress;
    }

    public String getDocType() {
        return this.docType;
    }

    public String getFlow() {
        return this.flow;
    }

    public State getState() {
        return this.state;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.docType);
        State state = this.state;
        // The ordinal ties the parcel to the enum's declaration order: REQUIRED is 0, PROVIDED 1
        // and NOT_REQUIRED 2. Reordering the constants between writing and reading would change
        // which state comes back.
        parcel.writeInt(state == null ? -1 : state.ordinal());
        parcel.writeString(this.flow);
        // The three nested objects follow in contact, card, address order, matching the reads in
        // the constructor.
        parcel.writeParcelable(this.contactDetails, 0);
        parcel.writeParcelable(this.cardNumber, 0);
        parcel.writeParcelable(this.destinationAddress, 0);
    }

    public UsPassportInfo() {
    }

    private UsPassportInfo(Parcel parcel) {
        this.docType = parcel.readString();
        int readInt = parcel.readInt();
        // Reverses the encoding: -1 gives null, and any other value indexes State.values(); for
        // example, 1 yields PROVIDED.
        this.state = readInt == -1 ? null : State.values()[readInt];
        this.flow = parcel.readString();
        this.contactDetails = (ContactDetails) parcel.readParcelable(ContactDetails.class.getClassLoader());
        this.cardNumber = (ApisField) parcel.readParcelable(ApisField.class.getClassLoader());
        this.destinationAddress = (DestinationAddress) parcel.readParcelable(DestinationAddress.class.getClassLoader());
    }

    public static final Creator<UsPassportInfo> CREATOR = new Creator<UsPassportInfo>() {
        @Override
        public UsPassportInfo createFromParcel(Parcel parcel) {
            return new UsPassportInfo(parcel);
        }

        @Override
        public UsPassportInfo[] newArray(int size) {
            return new UsPassportInfo[size];
        }
    };
}
