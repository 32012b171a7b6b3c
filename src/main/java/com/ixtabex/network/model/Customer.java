/*
 * Builds a customer profile on ProfileTraveler, adding names, contacts, addresses, citizenship,
 * related travelers and a map of loyalty memberships. Derived getters read from these collections:
 * first name and surname come from the first person name, while the Avios balance and the
 * registration check come from the loyalty map. A loyalty list is converted into that map keyed by
 * program. On the Parcel write and read sides, this class appends its own fields after the
 * superclass's, in one shared order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.data.remote.dto.EmailDto;

import java.util.ArrayList;
import java.util.List;

public class Customer extends ProfileTraveler implements Parcelable {

    /**
     * Age threshold for isUnderAged: an age of 17 counts as under age and 18 does not.
     */
    public static final int LEGAL_AGE = 18;

    private List<PersonName> personNames = new ArrayList<>();

    private List<Telephone> telephones = new ArrayList<>();

    private List<EmailDto> emails = new ArrayList<>();

    private List<Address> addresses = new ArrayList<>();

    private List<CitizenCountryName> citizenCountryNames = new ArrayList<>();

    private List<RelatedTraveler> relatedTravelers = new ArrayList<>();

    /**
     * Starts empty, but setCustLoyalties(null), setNull and the full constructor can leave it
     * null, so readers check for null first.
     */
    private CustLoyalties custLoyalties = new CustLoyalties();
    /**
     * Gson reads and writes this field under the lowercase key tpaextensions.
     */
    @com.google.gson.annotations.SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private String residentCountry;

    @Transient
    private final String language = "EN";

    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * Returns the balance of the first sub-account of the AER_CLUB entry. It gives 0 when the map,
     * the entry, its balance list or that first element is missing; only index 0 is read, so later
     * sub-accounts never count.
     */
    public int getAviosBalance() {
        if (custLoyalties == null) {
            return 0;
        }
        final CustLoyalty aerClub = custLoyalties.get(FrequentFlyerProgram.AER_CLUB);
        if (aerClub == null) {
            return 0;
        }
        final List<SubAccountBalance> subAccountBalances = aerClub.getSubAccountBalances();
        int balance = 0;
        if (subAccountBalances != null && !subAccountBalances.isEmpty()) {
            final SubAccountBalance miles = subAccountBalances.get(0);
            if (miles != null) {
                balance = miles.getBalance();
            }
        }

        return balance;
    }

    @Override
    public String getBirthDate() {
        return birthDate;
    }

    public List<CitizenCountryName> getCitizenCountryNames() {
        return citizenCountryNames;
    }

    public CustLoyalties getCustLoyalties() {
        return this.custLoyalties;
    }

    /**
     * Lookup for {@link CustLoyalty}
     * by key {@link FrequentFlyerProgram#AER_CLUB}
     * or {@code null} for key initially,
     * or the first found value in lookup.
     */
    public CustLoyalty getCustLoyalty() {
        if (custLoyalties == null || custLoyalties.isEmpty()) {
            return null;
        }
        if (custLoyalties.containsKey(FrequentFlyerProgram.AER_CLUB)) {
            return custLoyalties.get(FrequentFlyerProgram.AER_CLUB);
        }
        // HashMap allows a null key, so a record stored under null is preferred before falling
        // back to an arbitrary entry.
        if (custLoyalties.containsKey(null)) {
            return custLoyalties.get(null);
        }
        // Used only when neither AER_CLUB nor a null key is present: it takes the first value in
        // HashMap iteration order, which is not tied to insertion order, so with several programs
        // the pick is not predictable.
        return new ArrayList<>(custLoyalties.values()).get(0);
    }

    @Override
    public List<Document> getDocuments() {
        return documents;
    }

    public List<EmailDto> getEmails() {
        return emails;
    }

    @Nullable
    public String getFirstName() {
        // Looks only at the first PersonName and its first given name; a null or empty list at
        // either level yields null.
        if (personNames != null && !personNames.isEmpty()) {
            final List<String> givenNames = personNames.get(0).getGivenNames();
            if (givenNames != null && !givenNames.isEmpty()) {
                return givenNames.get(0);
            }
        }
        return null;
    }

    @Override
    public String getGender() {
        return gender;
    }

    public String getLanguage() {
        return this.language;
    }

    public List<PersonName> getPersonNames() {
        return personNames;
    }

    @Override
    public List<PhysChallName> getPhysChallNames() {
        return physChallNames;
    }

    public List<RelatedTraveler> getRelatedTravelers() {
        return relatedTravelers;
    }

    public String getResidentCountry() {
        return residentCountry;
    }

    @Nullable
    public String getSurname() {
        if (personNames != null && !personNames.isEmpty()) {
            return personNames.get(0).getSurname();
        }
        return null;
    }

    public List<Telephone> getTelephones() {
        return telephones;
    }

    @Nullable
    public TpaExtensions getTpaExtensions() {
        return tpaExtensions;
    }

    /**
     * The record checked comes from getCustLoyalty and may come from the null-key or fallback
     * path, so the program ID and the REGISTERED remark must both match for a true result.
     */
    public boolean isAerClubRegistered() {
        final CustLoyalty custLoyalty = getCustLoyalty();
        if (custLoyalty != null) {
            final String programID = custLoyalty.getProgramID();
            final CustLoyaltyRemark remark = custLoyalty.getRemark();
            return FrequentFlyerProgram.AER_CLUB.getCode().equals(programID)
                    && CustLoyaltyRemark.REGISTERED.equals(remark);
        }
        return false;
    }

    public boolean isUnderAged() {
        // A missing birth date, or one DateUtils turns into a null age, counts as not under age.
        if (birthDate != null) {
            final Integer age = DateUtils.calculateAge(birthDate);
            return age != null && age < LEGAL_AGE;
        }
        return false;
    }

    public void setAddresses(List<Address> addresses) {
        // Only this setter turns null into an empty list; the other collection setters store null
        // as given.
        this.addresses = addresses != null ? addresses : new ArrayList<>();
    }

    @Override
    public void setBirthDate(final String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCitizenCountryNames(List<CitizenCountryName> citizenCountryNames) {
        this.citizenCountryNames = citizenCountryNames;
    }

    /**
     * Builds a fresh map keyed by each record's program; null records are skipped, and a later
     * record for the same program replaces an earlier one. A null list sets the map itself to
     * null, not to an empty map.
     */
    public void setCustLoyalties(List<CustLoyalty> custLoyaltyList) {
        if (custLoyaltyList == null) {
            this.custLoyalties = null;
            return;
        }

        this.custLoyalties = new CustLoyalties();

        for (CustLoyalty custLoyalty : custLoyaltyList) {
            if (custLoyalty != null) {
                custLoyalties.put(FrequentFlyerProgram.find(custLoyalty.getProgramID()), custLoyalty);
            }
        }
    }

    @Override
    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public void setEmails(List<EmailDto> emails) {
        this.emails = emails;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Sets the main collections to null, including the inherited documents; relatedTravelers,
     * tpaExtensions, residentCountry and the inherited scalar fields keep their values.
     */
    public void setNull() {
        this.personNames = null;
        this.telephones = null;
        this.emails = null;
        this.addresses = null;
        this.citizenCountryNames = null;
        this.custLoyalties = null;
        this.documents = null;
    }

    public void setPersonNames(List<PersonName> personNames) {
        this.personNames = personNames;
    }

    @Override
    public void setPhysChallNames(List<PhysChallName> physChallNames) {
        this.physChallNames = physChallNames;
    }

    public void setRelatedTravelers(List<RelatedTraveler> relatedTravelers) {
        this.relatedTravelers = relatedTravelers;
    }

    public void setResidentCountry(String residentCountry) {
        this.residentCountry = residentCountry;
    }

    public void setTelephones(List<Telephone> telephones) {
        this.telephones = telephones;
    }

    public void setTpaExtensions(TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    /**
     * Stores every argument as given, so null collections passed here stay null instead of taking
     * the empty defaults.
     */
    public Customer(List<PhysChallName> physChallNames, String birthDate,
                    String gender, List<Document> documents,
                    List<PersonName> personNames, List<Telephone> telephones,
                    List<EmailDto> emails, List<Address> addresses,
                    List<CitizenCountryName> citizenCountryNames,
                    CustLoyalties custLoyalties,
                    String residentCountry,
                    List<RelatedTraveler> relatedTravelers) {
        this.physChallNames = physChallNames;
        this.birthDate = birthDate;
        this.gender = gender;
        this.documents = documents;
        this.personNames = personNames;
        this.telephones = telephones;
        this.emails = emails;
        this.addresses = addresses;
        this.citizenCountryNames = citizenCountryNames;
        this.custLoyalties = custLoyalties;
        this.residentCountry = residentCountry;
        this.relatedTravelers = relatedTravelers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's fields go first, and the Parcel constructor calls super(source) before
        // its own reads, so both sides share this prefix.
        super.writeToParcel(dest, flags);
        dest.writeList(this.personNames);
        dest.writeList(this.telephones);
        dest.writeList(this.emails);
        dest.writeList(this.addresses);
        dest.writeList(this.citizenCountryNames);
        dest.writeList(this.relatedTravelers);
        // CustLoyalties writes itself as a count followed by program/record pairs.
        dest.writeParcelable(this.custLoyalties, flags);
        dest.writeParcelable(this.tpaExtensions, flags);
        dest.writeString(residentCountry);
    }

    public Customer() {
        super();
    }

    private Customer(Parcel source) {
        super(source);
        // readList appends into the existing lists, which are non-null here because field
        // initializers run right after super(source) returns and before this body.
        source.readList(this.personNames, Customer.class.getClassLoader());
        source.readList(this.telephones, Customer.class.getClassLoader());
        source.readList(this.emails, Customer.class.getClassLoader());
        source.readList(this.addresses, Customer.class.getClassLoader());
        source.readList(this.citizenCountryNames, Customer.class.getClassLoader());
        source.readList(this.relatedTravelers, Customer.class.getClassLoader());
        // Replaces the empty default map; a map written as null on the other side comes back as
        // null.
        this.custLoyalties = source.readParcelable(Customer.class.getClassLoader());
        tpaExtensions = source.readParcelable(Customer.class.getClassLoader());
        residentCountry = source.readString();
    }

    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
