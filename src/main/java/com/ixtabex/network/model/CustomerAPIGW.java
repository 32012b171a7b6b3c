/*
 * Models a customer profile for a gateway API. It extends ProfileTraveler with lists of names,
 * phones, emails, addresses, citizenships, related travelers and loyalty entries, plus a residence
 * country and an optional extension block. Gson fills tpaExtensions from the tpaextensions JSON
 * key. Birth date, gender, documents and challenge names live in superclass fields, reached
 * through overridden accessors. For Android parceling, writeToParcel lets the superclass write
 * first and then appends this class's fields, and the private Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.ixtabex.network.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.data.remote.dto.EmailDto;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class CustomerAPIGW extends ProfileTraveler implements Parcelable {

    private List<PersonName> personNames;
    private List<Telephone> telephones;
    private List<EmailDto> emails;
    private List<Address> addresses;
    private List<CitizenCountryName> citizenCountryNames;
    private List<RelatedTraveler> relatedTravelers;
    /**
     * Holds either null or a fresh list with no null entries when set through setCustLoyalties.
     * The constructors and the parcel read assign it directly, without that filtering.
     */
    private List<CustLoyaltyApiGW> custLoyalties;
    /**
     * Maps the lowercase JSON key tpaextensions, which differs in case from the field name.
     */
    @SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private String residentCountry;

    @Transient
    private final String language = "EN";

    public List<Address> getAddresses() {
        return this.addresses;
    }

    /**
     * Returns the birth date field held by the superclass.
     */
    @Override
    public String getBirthDate() {
        return this.birthDate;
    }

    public List<CitizenCountryName> getCitizenCountryNames() {
        return this.citizenCountryNames;
    }

    public List<CustLoyaltyApiGW> getCustLoyalties() {
        return this.custLoyalties;
    }

    @Override
    public List<Document> getDocuments() {
        return this.documents;
    }

    public List<EmailDto> getEmails() {
        return this.emails;
    }

    @Override
    public String getGender() {
        return this.gender;
    }

    public List<PersonName> getPersonNames() {
        return this.personNames;
    }

    @Override
    public List<PhysChallName> getPhysChallNames() {
        return this.physChallNames;
    }

    public List<RelatedTraveler> getRelatedTravelers() {
        return this.relatedTravelers;
    }

    public String getResidentCountry() {
        return this.residentCountry;
    }

    public List<Telephone> getTelephones() {
        return this.telephones;
    }

    /**
     * Null unless a setter or a parcel read supplies it. Neither public constructor sets it.
     */
    @Nullable
    public TpaExtensions getTpaExtensions() {
        return this.tpaExtensions;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    @Override
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCitizenCountryNames(List<CitizenCountryName> citizenCountryNames) {
        this.citizenCountryNames = citizenCountryNames;
    }

    /**
     * Null clears the field. Any other list is copied entry by entry, skipping nulls, so [a, null,
     * b] is stored as [a, b].
     */
    public void setCustLoyalties(List<CustLoyaltyApiGW> custLoyalties) {

        if (custLoyalties == null) {
            this.custLoyalties = null;
            return;
        }

        // Because a new list is built, later changes to the caller's list do not reach this
        // object.
        this.custLoyalties = new ArrayList<>();
        for (CustLoyaltyApiGW l : custLoyalties) {
            if (l != null) {
                this.custLoyalties.add(l);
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
     * Clears the seven list fields, documents included. relatedTravelers, physChallNames,
     * tpaExtensions, residentCountry, birthDate and gender keep their values.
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
     * Annotated so that callers must run on API level Q or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass data goes first, so the parcel constructor must call super(parcel) before
        // reading these fields.
        super.writeToParcel(parcel, flags);
        // Each write here pairs by position with a read in the parcel constructor. Adding or
        // moving a field means changing both places.
        parcel.writeList(personNames);
        parcel.writeList(telephones);
        parcel.writeList(emails);
        parcel.writeList(addresses);
        parcel.writeList(citizenCountryNames);
        parcel.writeList(relatedTravelers);
        // written with writeList so that readArrayList in the parcel constructor can read it back
        parcel.writeList(custLoyalties);
        // Written with its class name, so readParcelable can rebuild it or return null.
        parcel.writeParcelable(tpaExtensions, flags);
        parcel.writeString(residentCountry);
    }

    /**
     * Stores each argument as given, null included, without copying. tpaExtensions is left null,
     * and custLoyalties skips the filtering done by setCustLoyalties.
     */
    public CustomerAPIGW(List<PhysChallName> physChallNames, String birthDate, String gender, List<Document> documents,
			  List<PersonName> personNames, List<Telephone> telephones, List<EmailDto> emails, List<Address> addresses,
			  List<CitizenCountryName> citizenCountryNames, List<CustLoyaltyApiGW> custLoyalties,
			  String residentCountry, List<RelatedTraveler> relatedTravelers) {
        this.personNames = new ArrayList<>();
        this.telephones = new ArrayList<>();
        this.emails = new ArrayList<>();
        this.addresses = new ArrayList<>();
        this.citizenCountryNames = new ArrayList<>();
        this.relatedTravelers = new ArrayList<>();
        new ArrayList<>();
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

    /**
     * Reached only through CREATOR.
     */
    private CustomerAPIGW(Parcel parcel) {
        super(parcel);
        // The lists are created empty first because readList appends into an existing list rather
        // than returning a new one.
        personNames = new ArrayList<>();
        telephones = new ArrayList<>();
        emails = new ArrayList<>();
        addresses = new ArrayList<>();
        citizenCountryNames = new ArrayList<>();
        relatedTravelers = new ArrayList<>();
        custLoyalties = new ArrayList<>();


        // Customer's class loader resolves the element classes while reading.
        parcel.readList(personNames, Customer.class.getClassLoader());
        parcel.readList(telephones, Customer.class.getClassLoader());
        parcel.readList(emails, Customer.class.getClassLoader());
        parcel.readList(addresses, Customer.class.getClassLoader());
        parcel.readList(citizenCountryNames, Customer.class.getClassLoader());
        parcel.readList(relatedTravelers, Customer.class.getClassLoader());
        custLoyalties = parcel.readArrayList(Customer.class.getClassLoader());
        tpaExtensions = parcel.readParcelable(Customer.class.getClassLoader());
        residentCountry = parcel.readString();
    }

    /**
     * Starts all seven lists declared here as empty, so their getters return empty lists rather
     * than null. tpaExtensions and residentCountry stay null.
     */
    public CustomerAPIGW() {
        personNames = new ArrayList<>();
        telephones = new ArrayList<>();
        emails = new ArrayList<>();
        addresses = new ArrayList<>();
        citizenCountryNames = new ArrayList<>();
        relatedTravelers = new ArrayList<>();
        custLoyalties = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CustomerAPIGW> CREATOR = new Creator<CustomerAPIGW>() {

        @Override
        public CustomerAPIGW createFromParcel(Parcel parcel) {
            return new CustomerAPIGW(parcel);
        }

        @Override
        public CustomerAPIGW[] newArray(int size) {
            return new CustomerAPIGW[size];
        }

    };
}
