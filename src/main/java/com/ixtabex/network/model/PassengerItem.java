/*
 * Mutable record of one passenger's form entries: names, title, gender, date of birth, assistance
 * needs, redress and frequent flyer details, a trip contact and two indexes. It has no validation
 * and no Parcelable support, so each value is kept exactly as its setter receives it. The
 * passenger type is a free String kept apart from the nested Type enum, and nothing in the class
 * converts between them.
 */
package com.ixtabex.network.model;

public class PassengerItem {

    private String guardianName;

    private String firstName;

    private String lastName;

    /**
     * This setter comes before the declaration of the field it writes. Java does not care about
     * member order within a class body, so it works as usual.
     */
    public void setAdultFreqFlyerAirLine(String adultFreqFlyerAirLine) {
        this.adultFreqFlyerAirLine = adultFreqFlyerAirLine;
    }

    private String specialAssistanceNeeded;

    private String wheelchair;

    private PassengerTripContact tripContact;

    private String title;

    private String dateOfBirth;

    /**
     * Initialized to an empty string rather than null, so getRedressNumber is non-null on a new
     * instance. setRedressNumber accepts null and undoes that.
     */
    private String redressNumber = "";

    private String redressQuestion;

    /**
     * The day, month and year parts are stored apart from dateOfBirth and set separately. Nothing
     * here builds one from the others or keeps them in step.
     */
    private String dateOfBirthDay;

    private String dateOfBirthMonth;

    private String dateOfBirthYear;

    private String saveProfile;

    private String adultFreqFlyerAirLine;

    private String adultFrequentFlier;

    /**
     * Both indexes start at 0, so an unset passengerId cannot be told apart from an id that really
     * is 0.
     */
    private int associatedPassIndex = 0;

    private int passengerId = 0;

    /**
     * A free string; nothing limits it to a Type constant's name or description.
     */
    private String type;

    private String gender;

    public int getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setWheelchair(String wheelchair) {
        this.wheelchair = wheelchair;
    }

    public void setSpecialAssistanceNeeded(String specialAssistanceNeeded) {
        this.specialAssistanceNeeded = specialAssistanceNeeded;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfBirthDay(String dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public void setDateOfBirthMonth(String dateOfBirthMonth) {
        this.dateOfBirthMonth = dateOfBirthMonth;
    }

    public void setDateOfBirthYear(String dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each constant maps to a code string that getDescription returns; for example, CHILD gives
     * "CHILD_CODE". name() still returns the constant name, such as "CHILD".
     */
    public enum Type {
        ADULT ("ADULT_CODE"),
        YOUNG_ADULT ("YOUNG_ADULT_CODE"),
        CHILD ("CHILD_CODE"),
        INFANT ("INFANT_CODE");

        final String description;

        Type(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    public void setAdultFrequentFlier(String adultFrequentFlier) {
        this.adultFrequentFlier = adultFrequentFlier;
    }

    public PassengerTripContact getTripContact() {
        return tripContact;
    }

    public void setTripContact(PassengerTripContact tripContact) {
        this.tripContact = tripContact;
    }

    public int getAssociatedPassIndex() {
        return associatedPassIndex;
    }

    public void setAssociatedPassIndex(int associatedPassIndex) {
        this.associatedPassIndex = associatedPassIndex;
    }

    public String getRedressNumber() {
        return redressNumber;
    }

    public void setRedressNumber(String redressNumber) {
        this.redressNumber = redressNumber;
    }

    public void setRedressQuestion(String redressQuestion) {
        this.redressQuestion = redressQuestion;
    }

    public void setSaveProfile(String saveProfile) {
        this.saveProfile = saveProfile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAdultFrequentFlier() {
        return adultFrequentFlier;
    }

    public String getAdultFreqFlyerAirLine() {
        return adultFreqFlyerAirLine;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirthDay() {
        return dateOfBirthDay;
    }

    public String getDateOfBirthMonth() {
        return dateOfBirthMonth;
    }

    public String getDateOfBirthYear() {
        return dateOfBirthYear;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getSpecialAssistanceNeeded() {
        return specialAssistanceNeeded;
    }
}
