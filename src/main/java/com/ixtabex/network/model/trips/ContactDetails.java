/*
 * Groups a contact's State value, a first and last name as ApisField objects, and a Phone. The
 * fields are exposed only through getters, and the object is parceled for passing between
 * components.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactDetails implements Parcelable {

    private State state;
    private ApisField firstName;
    private ApisField lastName;
    private Phone phone;

    public ApisField getFirstName() {
        return firstName;
    }

    public ApisField getLastName() {
        return lastName;
    }

    public Phone getPhone() {
        return phone;
    }

    public State getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored by ordinal, with -1 for null. Changing the order of the State
        // constants changes what stored ordinals decode to.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        // Each nested object is written with its class name and read back using the matching class
        // loader, so null values survive the round trip.
        dest.writeParcelable(this.firstName, 0);
        dest.writeParcelable(this.lastName, 0);
        dest.writeParcelable(this.phone, 0);
    }

    public ContactDetails() {
    }

    /**
     * The read order must match writeToParcel: the state int, then firstName, lastName and phone.
     */
    private ContactDetails(Parcel in) {
        int tmpState = in.readInt();
        // -1 gives null; any other value indexes State.values().
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.firstName = in.readParcelable(ApisField.class.getClassLoader());
        this.lastName = in.readParcelable(ApisField.class.getClassLoader());
        this.phone = in.readParcelable(Phone.class.getClassLoader());
    }

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel source) {
            return new ContactDetails(source);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };
}
