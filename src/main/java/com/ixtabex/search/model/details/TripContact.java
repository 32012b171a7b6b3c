/*
 * Holds a trip's contact details (email, country, phone prefix and mobile number) with contact-me
 * and unsubscribe flags and an optional SMS response, and moves them through a Parcel. The copy
 * constructor takes every field and shares the same SmsResponse object. The Parcel constructor is
 * private, so rebuilding from a Parcel goes through CREATOR.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.make.SmsResponse;

public class TripContact implements Parcelable {

    private String email;
    private String country;
    private String prefix;
    private String mobileNumber;
    private boolean isContactMe;
    private boolean unsubscribe = false;
    /**
     * transient only keeps this field out of Java serialization; writeToParcel still writes it, so
     * it survives Parcel round trips.
     */
    private transient SmsResponse smsResponse;

    public TripContact() {

    }

    public TripContact(TripContact someTripContact) {
        email = someTripContact.email;
        country = someTripContact.country;
        prefix = someTripContact.prefix;
        mobileNumber = someTripContact.mobileNumber;
        isContactMe = someTripContact.isContactMe;
        unsubscribe = someTripContact.unsubscribe;
        smsResponse = someTripContact.smsResponse;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPrefix() {
        return prefix;
    }

    public SmsResponse getSmsResponse() {
        return smsResponse;
    }

    public boolean isContactMe() {
        return isContactMe;
    }

    public boolean isUnsubscribe() {
        return unsubscribe;
    }

    public void setContactMe(boolean contactMe) {
        isContactMe = contactMe;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSmsResponse(SmsResponse smsResponse) {
        this.smsResponse = smsResponse;
    }

    public void setUnsubscribe(boolean unsubscribe) {
        this.unsubscribe = unsubscribe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two booleans boxed through writeSerializable rather than as ints, and the
     * constructor casts them back to Boolean. The four strings, then the two flags, then the
     * response must keep this order on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(email);
        parcel.writeString(country);
        parcel.writeString(prefix);
        parcel.writeString(mobileNumber);
        parcel.writeSerializable(isContactMe);
        parcel.writeSerializable(unsubscribe);
        parcel.writeParcelable(smsResponse, 0);
    }

    private TripContact(Parcel parcel) {
        email = parcel.readString();
        country = parcel.readString();
        prefix = parcel.readString();
        mobileNumber = parcel.readString();
        isContactMe = (Boolean) parcel.readSerializable();
        unsubscribe = (Boolean) parcel.readSerializable();
        // A null response written here is read back as null; the class loader lets the Parcel
        // locate the SmsResponse class.
        smsResponse = parcel.readParcelable(TripContact.class.getClassLoader());
    }

    public static final Creator<TripContact> CREATOR = new Creator<TripContact>() {
        @Override
        public TripContact createFromParcel(Parcel parcel) {
            return new TripContact(parcel);
        }

        @Override
        public TripContact[] newArray(int i) {
            return new TripContact[i];
        }
    };
}
