/*
 * Holds one traveller's booking details and chosen extras, and moves them between Android
 * components as a Parcel. Identity and document data sit in plain fields. Extras live in maps
 * keyed by journey (bags, pre-booked bags, sport equipment, priority boarding) or by segment
 * (meals, seats); the add and remove methods fill these maps and the setters replace them whole.
 * An infant and its guardian point at each other: setGuardian and setInfant keep both ends in
 * step, and writeToParcel uses a shared static set so the pair does not recurse forever. copyOf
 * builds a copy that is deep for some maps and shallow for others, and the Parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.ixtabex.search.model.details;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.Selectable;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.Transient;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.Meal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds on the network passenger, whose firstName, familyName, rph and passengerInfo fields are
 * read and written directly here. That superclass also writes its own parcel data before this
 * class's fields.
 */
public class Passenger extends com.ixtabex.network.model.Passenger implements Parcelable, Selectable {

    private int passengerId;
    private String savedProfile;
    private String title;
    private Date birthDate;
    private String gender;
    private String redressNumber;
    private String goldCircleNumber;
    private String lastFrequentFlyerNumber;
    private String programID;
    private String lastProgramID;
    private String travelWith;
    private Passenger infant; // present only on guardian
    private Passenger guardian; // present only on infant
    private String assistanceNeeded;
    private boolean isSaved;
    /**
     * One sport-equipment entry per journey; addSportEquipment replaces any earlier one for the
     * same journey.
     */
    private Map<AirJourney, SportEquipment> sportEquipment;
    /**
     * Journey to sub group to bag, so each journey holds at most one bag per sub group. It is set
     * up by this initialiser on every construction path and is never written to the parcel.
     */
    private Map<AirJourney, Map<String, Bag>> bags = new HashMap<>();
    /**
     * Same journey, sub group and bag shape as bags, but it is written to and read from the
     * parcel.
     */
    private Map<AirJourney, Map<String, Bag>> preBookedBag;
    /**
     * Set up by this initialiser, turned into a TreeMap by copyOf and never written to the parcel.
     */
    private Map<AirJourney, AddedPriorityBoarding> priorityBoarding = new HashMap<>();
    private Map<Airsegment, Meal> meals;
    private Map<Airsegment, Seat> seats;
    private String profileIndex;
    private String countryOfCitizenship;
    private String countryOfResidence;
    private String passportCountry;
    private String passportNumber;
    private String passportExpire;

    private String countryOfCitizenshipRPH;
    private String passportRPH;
    private String redressRPH;

    /**
     * Plain string-to-string map that travels through the parcel with writeMap and readHashMap.
     */
    private HashMap<String, String> ticketDocumentNbrs = new HashMap<>();
    private boolean isSelected;
    private List<Apiinfo> apiinfos;
    private DocType selectedDocType;
    private TypePassenger type;
    /**
     * Kept out of both Java serialization and the parcel, so a passenger rebuilt from a Parcel
     * always reads false here.
     */
    @Transient
    private transient boolean deletePassenger = false;
    /**
     * copyOf shares this map by reference with the source, unlike most of the other maps.
     */
    private Map<AirJourney, PassengerBagInfo> passengerBagInfoMap;
    private boolean frequentFlyerHasBeenSet = false;
    private boolean assistanceNeededAdded = false;

    private String email;

    private boolean hasEmergencyContactInfo;

    /**
     * Creates the maps that the field initialisers leave unset, so the add methods work at once;
     * apiinfos, type and selectedDocType stay null.
     */
    public Passenger() {
        sportEquipment = new HashMap<>();

        preBookedBag = new HashMap<>();
        meals = new HashMap<>();
        seats = new HashMap<>();
        passengerBagInfoMap = new HashMap<>();
        ticketDocumentNbrs = new HashMap<>();
    }

    /**
     * Calls copyOf without this(). The source must have non-null sportEquipment, preBookedBag,
     * meals, seats and ticketDocumentNbrs, or copyOf throws NullPointerException while iterating
     * or copying them.
     */
    public Passenger(Passenger other) {
        copyOf(other);
    }

    /**
     * Chains to the no-arg constructor so the maps exist before the type is set; a passenger made
     * this way starts unselected.
     */
    public Passenger(TypePassenger passengerType) {
        this();
        this.type = passengerType;
        isSelected = false;
    }

    /**
     * Files the bag under its sub group in the journey's inner map, creating and registering that
     * map on first use. A second bag with the same sub group on the same journey replaces the
     * first; other journeys are untouched.
     */
    public void addBag(AirJourney flight, Bag newBag) {
        String subGroup = newBag.getSubGroup();
        Map<String, Bag> bags = this.bags.get(flight);
        boolean preSet = bags != null;
        if (!preSet) {
            bags = new HashMap<>();
        }
        bags.put(subGroup, newBag);
        if (!preSet) {
            this.bags.put(flight, bags);
        }
    }

    /**
     * Keeps at most one meal per segment; a later call for the same segment replaces the earlier
     * meal.
     */
    public void addMeal(Airsegment flight, Meal meal) {
        if (meals.containsKey(flight)) {
            meals.remove(flight);
        }
        meals.put(flight, meal);
    }

    /**
     * Uses the same per-sub-group replacement as addBag, but stores into preBookedBag, whose inner
     * maps copyOf shares with the source.
     */
    public void addPreBookedBag(AirJourney flight, Bag newBag) {
        String subGroup = newBag.getSubGroup();
        Map<String, Bag> bags = preBookedBag.get(flight);
        boolean preSet = bags != null;
        if (!preSet) {
            bags = new HashMap<>();
        }
        bags.put(subGroup, newBag);
        if (!preSet) {
            preBookedBag.put(flight, bags);
        }
    }

    /**
     * One seat per segment, so put overwrites any seat already chosen for it; copyOf rebuilds
     * seats through this method.
     */
    public void addSeat(Airsegment flight, Seat seat) {
        seats.put(flight, seat);
    }

    /**
     * Like addMeal, keeps one entry per journey, with the newest value winning.
     */
    public void addSportEquipment(AirJourney key, SportEquipment value) {
        if (sportEquipment.containsKey(key))
            sportEquipment.remove(key);
        sportEquipment.put(key, value);
    }

    /**
     * Overwrites every field of this passenger from the given one. Sport equipment, bags and seats
     * get new value objects through their copy constructors, so edits on the copy leave the source
     * alone. preBookedBag and meals get new outer maps that hold the same values.
     * passengerBagInfoMap, passengerInfo and the guardian and infant links end up as the very same
     * objects as in the source.
     */
    public void copyOf(Passenger passenger) {
        passengerId = passenger.passengerId;
        type = passenger.type;
        savedProfile = passenger.savedProfile;
        title = passenger.title;
        firstName = passenger.firstName;
        familyName = passenger.familyName;
        birthDate = passenger.birthDate;
        gender = passenger.gender;
        redressNumber = passenger.redressNumber;
        goldCircleNumber = passenger.goldCircleNumber;
        lastFrequentFlyerNumber = passenger.lastFrequentFlyerNumber;
        programID = passenger.programID;
        lastProgramID = passenger.lastProgramID;
        travelWith = passenger.travelWith;
        // These links are copied as plain references, not through setGuardian or setInfant. The
        // linked passengers therefore still point back at the source, not at this copy.
        guardian = passenger.guardian; // present only on infant
        infant = passenger.infant; // present only on guardian
        assistanceNeeded = passenger.assistanceNeeded;
        isSaved = passenger.isSaved;
        // Rebuilt through addSportEquipment with a fresh SportEquipment for each entry.
        sportEquipment = new HashMap<>();
        for (Map.Entry<AirJourney, SportEquipment> entry : passenger.sportEquipment.entrySet()) {
            addSportEquipment(entry.getKey(), new SportEquipment(entry.getValue()));
        }
        bags = new HashMap<>();
        // A null bags map on the source gives an empty map here; otherwise each inner map and each
        // Bag is copied.
        if (passenger.bags != null) {
            for (AirJourney key : passenger.bags.keySet()) {
                HashMap<String, Bag> tempMap = new HashMap<>();
                Map<String, Bag> hashMap = passenger.bags.get(key);
                for (String k2 : hashMap.keySet()) {
                    tempMap.put(k2, new Bag(hashMap.get(k2)));
                }
                bags.put(key, tempMap);
            }
        }
        // Shallow copies: new outer maps that still hold the source's inner Bag maps and Meal
        // objects.
        preBookedBag = new HashMap<>(passenger.preBookedBag);
        meals = new HashMap<>(passenger.meals);
        seats = new HashMap<>();
        // Entries with a null segment or a null seat are dropped rather than copied.
        for (Map.Entry<Airsegment, Seat> entry : passenger.seats.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                addSeat(entry.getKey(), new Seat(entry.getValue()));
            }
        }
        profileIndex = passenger.profileIndex;
        countryOfCitizenship = passenger.countryOfCitizenship;
        countryOfResidence = passenger.countryOfResidence;
        passportCountry = passenger.passportCountry;
        passportNumber = passenger.passportNumber;
        passportExpire = passenger.passportExpire;
        countryOfCitizenshipRPH = passenger.countryOfCitizenshipRPH;
        passportRPH = passenger.passportRPH;
        redressRPH = passenger.redressRPH;
        ticketDocumentNbrs = new HashMap<>(passenger.ticketDocumentNbrs);
        rph = passenger.rph;
        isSelected = passenger.isSelected;
        // Always a non-null list, empty when the source has none; the Apiinfo elements themselves
        // are shared.
        apiinfos = new LinkedList<>();
        if (passenger.apiinfos != null) {
            apiinfos.addAll(passenger.apiinfos);
        }
        selectedDocType = passenger.selectedDocType;
        passengerBagInfoMap = passenger.passengerBagInfoMap;
        frequentFlyerHasBeenSet = passenger.frequentFlyerHasBeenSet;
        assistanceNeededAdded = passenger.assistanceNeededAdded;
        hasEmergencyContactInfo = passenger.hasEmergencyContactInfo;
        passengerInfo = passenger.passengerInfo;
        // Becomes a TreeMap, which orders entries by key, instead of the HashMap used elsewhere; a
        // null source map leaves it empty.
        priorityBoarding = new TreeMap<>();
        if (passenger.priorityBoarding != null) {
            priorityBoarding.putAll(passenger.priorityBoarding);
        }
        email = passenger.email;
    }

    /**
     * Two passengers are equal when gender, birth date, family name, first name, rph and type all
     * match, with null matching only null. Documents, extras and links are ignored. The static set
     * in writeToParcel finds its entries through this method and hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Passenger)) return false;
        Passenger passenger = (Passenger) o;
        if (gender != null ? !gender.equals(passenger.gender) : passenger.gender != null)
            return false;
        if (birthDate != null ? !birthDate.equals(passenger.birthDate) : passenger.birthDate != null)
            return false;
        if (familyName != null ? !familyName.equals(passenger.familyName) : passenger.familyName != null)
            return false;
        if (rph != null ? !rph.equals(passenger.rph) : passenger.rph != null) return false;
        if (firstName != null ? !firstName.equals(passenger.firstName) : passenger.firstName != null)
            return false;
        return type == passenger.type;
    }

    public List<Apiinfo> getApiinfos() {
        return apiinfos;
    }

    public String getAssistanceNeeded() {
        return assistanceNeeded;
    }

    public Map<AirJourney, Map<String, Bag>> getBags() {
        return bags;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getCountryOfCitizenship() {
        return countryOfCitizenship;
    }

    public String getCountryOfCitizenshipRPH() {
        return countryOfCitizenshipRPH;
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String getFamilyName() {
        return familyName;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGoldFrequentNumber() {
        return goldCircleNumber;
    }

    public Passenger getGuardian() {
        return guardian;
    }

    public Passenger getInfant() {
        return infant;
    }

    public String getLastFrequentFlyerNumber() {
        return lastFrequentFlyerNumber;
    }

    /**
     * Returns a new list built from the journey's bag map, so changes to the list do not reach the
     * stored bags. A null bags field or a journey with no entry both give an empty list, never
     * null.
     */
    @NonNull
    public List<Bag> getBags(AirJourney airJourney) {
        List<Bag> baglist = new ArrayList<>();
        if (null != this.bags) {
            Map<String, Bag> bagMap = this.bags.get(airJourney);
            if (null != bagMap) {
                baglist.addAll(bagMap.values());
            }
        }
        return baglist;
    }

    public String getLastProgramID() {
        return lastProgramID;
    }

    public Map<Airsegment, Meal> getMeals() {
        return meals;
    }

    public Map<AirJourney, PassengerBagInfo> getPassengerBagInfoMap() {
        return passengerBagInfoMap;
    }

    public int getPassengerId() {
        return passengerId;
    }

    @Override
    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public String getPassportCountry() {
        return passportCountry;
    }

    public String getPassportExpire() {
        return passportExpire;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPassportRPH() {
        return passportRPH;
    }

    public Map<AirJourney, Map<String, Bag>> getPreBookedBags() {
        return preBookedBag;
    }

    public Map<AirJourney, AddedPriorityBoarding> getPriorityBoarding() {
        return priorityBoarding;
    }

    public String getProfileIndex() {
        return profileIndex;
    }

    public String getProgramID() {
        return programID;
    }

    public String getRedressNumber() {
        return redressNumber;
    }

    public String getRedressRPH() {
        return redressRPH;
    }

    @Override
    public String getRph() {
        return rph;
    }

    public String getSavedProfile() {
        return savedProfile;
    }

    /**
     * Null when no seat has been added for that segment.
     */
    public Seat getSeat(Airsegment flight) {
        return seats.get(flight);
    }

    public Map<Airsegment, Seat> getSeats() {
        return seats;
    }

    public DocType getSelectedDocType() {
        return selectedDocType;
    }

    public Map<AirJourney, SportEquipment> getSportEquipment() {
        return sportEquipment;
    }

    /**
     * The label is the adult-passenger string, a space and rph, whatever the passenger type; with
     * rph "2" the result ends in " 2".
     */
    @Override
    public String getText(Context context) {
        return context.getString(R.string.passenger_details_adult) + " " + rph;
    }

    public Map<String, String> getTicketDocumentNbrs() {
        return ticketDocumentNbrs;
    }

    public String getTitle() {
        return title;
    }

    public String getTravelWith() {
        return travelWith;
    }

    public TypePassenger getType() {
        return type;
    }

    /**
     * Folds the hashes of first name, title, rph, family name, birth date, gender and type with
     * the usual multiply-by-31 step, counting a null field as 0.
     */
    @Override
    public int hashCode() {
        int result = firstName != null ? firstName.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (rph != null ? rph.hashCode() : 0);
        result = 31 * result + (familyName != null ? familyName.hashCode() : 0);
        result = 31 * result + (birthDate != null ? birthDate.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    public boolean isAssistanceNeededAdded() {
        return assistanceNeededAdded;
    }

    public boolean isDeletePassenger() {
        return deletePassenger;
    }

    public boolean isFrequentFlyerHasBeenSet() {
        return frequentFlyerHasBeenSet;
    }

    /**
     * True only while an infant is linked; setInfant(null), or the infant taking another guardian,
     * turns this false.
     */
    public boolean isGuardian() {
        return null != infant;
    }

    public boolean isHasEmergencyContactInfo() {
        return hasEmergencyContactInfo;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Removes whatever bag sits under this bag's sub group for the journey, which need not be the
     * same object. An emptied inner map stays in place, and an unknown journey is ignored.
     */
    public void removeBag(AirJourney flight, Bag bag) {
        Map<String, Bag> bags = this.bags.get(flight);
        if (bags != null) {
            bags.remove(bag.getSubGroup());
        }
    }

    /**
     * Does nothing when the segment has no meal.
     */
    public void removeMeal(Airsegment flight) {
        if (meals.containsKey(flight)) {
            meals.remove(flight);
        }
    }

    public void setApiinfos(List<Apiinfo> apiinfos) {
        this.apiinfos = apiinfos;
    }

    public void setAssistanceNeeded(String assistanceNeeded) {
        this.assistanceNeeded = assistanceNeeded;
    }

    public void setAssistanceNeededAdded(boolean assistanceNeededAdded) {
        this.assistanceNeededAdded = assistanceNeededAdded;
    }

    /**
     * Stores the caller's map itself, so later addBag and removeBag calls also change that map.
     */
    public void setBags(Map<AirJourney, Map<String, Bag>> bags) {
        this.bags = bags;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setCountryOfCitizenship(String countryOfCitizenship) {
        this.countryOfCitizenship = countryOfCitizenship;
    }

    public void setCountryOfCitizenshipRPH(String countryOfCitizenshipRPH) {
        this.countryOfCitizenshipRPH = countryOfCitizenshipRPH;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public void setDeletePassenger(boolean deletePassenger) {
        this.deletePassenger = deletePassenger;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFrequentFlyerHasBeenSet(boolean frequentFlyerHasBeenSet) {
        this.frequentFlyerHasBeenSet = frequentFlyerHasBeenSet;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoldCircleNumber(String goldCircleNumber) {
        this.goldCircleNumber = goldCircleNumber;
    }

    /**
     * Writes the same field as setGoldCircleNumber, and both gold getters read it back.
     */
    public void setGoldFrequentNumber(String goldCircleNumber) {
        this.goldCircleNumber = goldCircleNumber;
    }

    public void setGuardian(Passenger guardian) {
        if (null != this.guardian) {
            this.guardian.infant = null;
        }
        this.guardian = guardian;
        if (null != guardian) {
            guardian.infant = this;
        }
    }

    public void setHasEmergencyContactInfo(boolean hasEmergencyContactInfo) {
        this.hasEmergencyContactInfo = hasEmergencyContactInfo;
    }

    /**
     * Mirror of setGuardian. The old infant loses its guardian, then this passenger and the new
     * infant point at each other, and null only detaches.
     */
    public void setInfant(Passenger infant) {
        if (null != this.infant) {
            this.infant.guardian = null;
        }
        this.infant = infant;
        if (null != infant) {
            infant.guardian = this;
        }
    }

    public void setLastFrequentFlyerNumber(String lastFrequentFlyerNumber) {
        this.lastFrequentFlyerNumber = lastFrequentFlyerNumber;
    }

    public void setLastProgramID(String lastProgramID) {
        this.lastProgramID = lastProgramID;
    }

    public void setMeals(Map<Airsegment, Meal> meals) {
        this.meals = meals;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public void setPassportCountry(String passportCountry) {
        this.passportCountry = passportCountry;
    }

    public void setPassportExpire(String passportExpire) {
        this.passportExpire = passportExpire;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPassportRPH(String passportRPH) {
        this.passportRPH = passportRPH;
    }

    public void setPreBookedBag(Map<AirJourney, Map<String, Bag>> preBookedBag) {
        this.preBookedBag = preBookedBag;
    }

    public void setProfileIndex(String profileIndex) {
        this.profileIndex = profileIndex;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public void setRedressNumber(String redressNumber) {
        this.redressNumber = redressNumber;
    }

    public void setRedressRPH(String redressRPH) {
        this.redressRPH = redressRPH;
    }

    @Override
    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setSavedProfile(String savedProfile) {
        this.savedProfile = savedProfile;
    }

    /**
     * Like setBags, keeps the caller's map, which addSeat then writes into.
     */
    public void setSeats(Map<Airsegment, Seat> seats) {
        this.seats = seats;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedDocType(DocType selectedDocType) {
        this.selectedDocType = selectedDocType;
    }

    public void setSportEquipment(Map<AirJourney, SportEquipment> sportEquipment) {
        this.sportEquipment = sportEquipment;
    }

    public void setTicketDocumentNbrs(HashMap<String, String> ticketDocumentNbr) {
        this.ticketDocumentNbrs = ticketDocumentNbr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTravelWith(String travelWith) {
        this.travelWith = travelWith;
    }

    public void setType(TypePassenger type) {
        this.type = type;
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends the superclass data, then this class's fields in a fixed order that the Parcel
     * constructor reads back one for one, so any added, removed or reordered write needs the same
     * change there. Enums travel as ordinals with -1 for null. Booleans travel as ints, except
     * isSelected, which is a byte. bags, priorityBoarding and deletePassenger are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The reader indexes TypePassenger.values() with this number, so it restores the same
        // constant only while the enum keeps its declaration order.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(passengerId);
        dest.writeString(savedProfile);
        dest.writeString(title);
        dest.writeSerializable(birthDate);
        dest.writeString(gender);
        dest.writeString(redressNumber);
        dest.writeString(goldCircleNumber);
        dest.writeString(lastFrequentFlyerNumber);
        dest.writeString(programID);
        dest.writeString(lastProgramID);
        dest.writeString(travelWith);

        // guardian and infant reference each other; write each linked passenger only once
        synchronized (passengerHashSet) {
            // Marks this passenger as being written. The lock is the static set, so writes on
            // several threads take turns, and Java's reentrant monitors let the nested writes
            // below, on the same thread, enter again.
            boolean added = passengerHashSet.add(this);
            try {
                if (null != guardian && !passengerHashSet.contains(guardian)) {
                    dest.writeParcelable(guardian, flags);
                } else
                    dest.writeParcelable(null, flags);
                if (null != infant && !passengerHashSet.contains(infant)) {
                    dest.writeParcelable(infant, flags);
                } else {
                    dest.writeParcelable(null, flags);
                }
            } finally {
                // add returns false when an equal passenger was already present, so only the frame
                // that inserted the entry removes it and the outer call's marker survives. finally
                // clears the marker even when a write throws.
                if (added) {
                    passengerHashSet.remove(this);
                }
            }
        }
        dest.writeString(assistanceNeeded);
        dest.writeInt(isSaved ? 1 : 0);

        // writeMap writes each key and value through Parcel's generic value writer, so these maps
        // may hold only types it can write.
        dest.writeMap(sportEquipment);

        dest.writeMap(preBookedBag);
        dest.writeMap(meals);
        dest.writeMap(seats);
        dest.writeString(profileIndex);
        dest.writeString(countryOfCitizenship);
        dest.writeString(countryOfResidence);
        dest.writeString(passportCountry);
        dest.writeString(passportNumber);
        dest.writeString(passportExpire);
        dest.writeString(countryOfCitizenshipRPH);
        dest.writeString(passportRPH);
        dest.writeString(redressRPH);
        dest.writeMap(ticketDocumentNbrs);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        // Read back with Apiinfo.CREATOR into a fresh LinkedList.
        dest.writeTypedList(apiinfos);
        // -1 stands for no document type; the reader skips the enum lookup for any negative value.
        if (selectedDocType != null)
            dest.writeInt(selectedDocType.ordinal());
        else
            dest.writeInt(-1);
        dest.writeMap(passengerBagInfoMap);
        dest.writeInt(this.frequentFlyerHasBeenSet ? 1 : 0);
        dest.writeInt(this.assistanceNeededAdded ? 1 : 0);
        dest.writeInt(this.hasEmergencyContactInfo ? 1 : 0);
        // Written as a nested Parcelable with its class name, so the reader rebuilds it through
        // that class's own creator.
        dest.writeParcelable(this.passengerInfo, flags);
        dest.writeString(email);
    }


    // ---------------- Parcelable ---------------

    private static final transient HashSet<Passenger> passengerHashSet = new HashSet<>();

    /**
     * Reads fields in exactly the order writeToParcel wrote them, after the superclass has
     * consumed its own part. Field initialisers have already run, so bags and priorityBoarding,
     * which are never in the parcel, are empty maps, and deletePassenger is false.
     */
    public Passenger(Parcel in) {
        super(in);

        // A negative index means the type was written as null, so type stays null.
        int index = in.readInt();
        if (index >= 0)
            type = TypePassenger.values()[index];
        passengerId = in.readInt();
        savedProfile = in.readString();
        title = in.readString();
        birthDate = (Date) in.readSerializable();
        gender = in.readString();
        redressNumber = in.readString();
        goldCircleNumber = in.readString();
        lastFrequentFlyerNumber = in.readString();
        programID = in.readString();
        lastProgramID = in.readString();
        travelWith = in.readString();
        // Assigned directly, not through setGuardian or setInfant, so no back-link is set on the
        // rebuilt linked passenger.
        guardian = in.readParcelable(Passenger.class.getClassLoader());
        infant = in.readParcelable(Passenger.class.getClassLoader());
        assistanceNeeded = in.readString();
        isSaved = in.readInt() == 1;

        // readHashMap builds a new HashMap and loads its keys and values with this class's loader,
        // which must be able to see the journey, segment and extra types.
        sportEquipment = in.readHashMap(Passenger.class.getClassLoader());

        preBookedBag = in.readHashMap(Passenger.class.getClassLoader());
        meals = in.readHashMap(Passenger.class.getClassLoader());
        seats = in.readHashMap(Passenger.class.getClassLoader());
        profileIndex = in.readString();
        countryOfCitizenship = in.readString();
        countryOfResidence = in.readString();
        passportCountry = in.readString();
        passportNumber = in.readString();
        passportExpire = in.readString();
        countryOfCitizenshipRPH = in.readString();
        passportRPH = in.readString();
        redressRPH = in.readString();
        ticketDocumentNbrs = in.readHashMap(Passenger.class.getClassLoader());
        isSelected = in.readByte() != 0;
        // Always a list, empty when nothing was written into it.
        apiinfos = new LinkedList<>();
        in.readTypedList(apiinfos, Apiinfo.CREATOR);
        index = in.readInt();
        if (index >= 0)
            selectedDocType = DocType.values()[index];
        passengerBagInfoMap = in.readHashMap(Passenger.class.getClassLoader());
        frequentFlyerHasBeenSet = in.readInt() != 0;
        assistanceNeededAdded = in.readInt() != 0;
        hasEmergencyContactInfo = in.readInt() != 0;
        passengerInfo = in.readParcelable(PassengerInfo.class.getClassLoader());
        email = in.readString();
    }

    /**
     * Used by Parcel.readParcelable and other Android restore paths; it hands the Parcel to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    /**
     * Returns the same field as getGoldFrequentNumber.
     */
    public String getGoldCircleNumber() {
        return goldCircleNumber;
    }
}
