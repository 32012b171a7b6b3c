/*
 * Bundles a user's account and profile details (credentials, security answers, personal data,
 * phone, address and a marketing flag) in a mutable object that Android can pass inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR sends unparcelling to that constructor. Phone and Address travel as
 * nested Parcelables, and the flag travels as one byte.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.profile.Address;

public class Parameters implements Parcelable {

    private String userName;
    private String password;
    private String confirmationPassword;
    private String firstSecurityAnswer;
    private String secondSecurityAnswer;
    private String title;
    private String firstName;
    private String lastName;
    private String gender;
    private String dateOfBirth;
    private String accountHolderName;
    private String membershipId;
    private String email;
    private Phone phone;
    private Address address;
    private boolean marketing;

    public Parameters() {
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public Address getAddress() {
        return address;
    }

    public String getConfirmationPassword() {
        return confirmationPassword;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstSecurityAnswer() {
        return firstSecurityAnswer;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getPassword() {
        return password;
    }

    public Phone getPhone() {
        return phone;
    }

    public String getSecondSecurityAnswer() {
        return secondSecurityAnswer;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMarketing() {
        return marketing;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setConfirmationPassword(String confirmationPassword) {
        this.confirmationPassword = confirmationPassword;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstSecurityAnswer(String firstSecurityAnswer) {
        this.firstSecurityAnswer = firstSecurityAnswer;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketing(boolean marketing) {
        this.marketing = marketing;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public void setSecondSecurityAnswer(String secondSecurityAnswer) {
        this.secondSecurityAnswer = secondSecurityAnswer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 because no field holds a file descriptor that needs special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in Parameters(Parcel) field for field; a field
     * added to one and not the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.confirmationPassword);
        dest.writeString(this.firstSecurityAnswer);
        dest.writeString(this.secondSecurityAnswer);
        dest.writeString(this.title);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.gender);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.accountHolderName);
        dest.writeString(this.membershipId);
        dest.writeString(this.email);
        // writeParcelable records the class name before the contents, and a null phone or address
        // is written as null and read back as null.
        dest.writeParcelable(this.phone, flags);
        dest.writeParcelable(this.address, flags);
        // A boolean is written as one byte, 1 for true and 0 for false; the read side counts any
        // non-zero byte as true.
        dest.writeByte(this.marketing ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the object by reading each value in the same sequence writeToParcel wrote it.
     */
    protected Parameters(Parcel in) {
        this.userName = in.readString();
        this.password = in.readString();
        this.confirmationPassword = in.readString();
        this.firstSecurityAnswer = in.readString();
        this.secondSecurityAnswer = in.readString();
        this.title = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.gender = in.readString();
        this.dateOfBirth = in.readString();
        this.accountHolderName = in.readString();
        this.membershipId = in.readString();
        this.email = in.readString();
        // Uses Phone's class loader so that Parcel can find the class named in the stream.
        this.phone = in.readParcelable(Phone.class.getClassLoader());
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.marketing = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a Parameters
     * from a Parcel.
     */
    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
        @Override
        public Parameters createFromParcel(Parcel source) {
            return new Parameters(source);
        }

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };
}
