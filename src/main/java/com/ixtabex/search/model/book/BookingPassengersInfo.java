/*
 * Stores the passenger side of a booking: the passenger list, passenger counts, trip contact,
 * surname and SMS data. clear() wipes each passenger's details but keeps one slot per passenger
 * with its type and rph, and it replaces the trip contact. The copy constructor copies the
 * passengers into this object's own list but shares the Passenger objects and every other field by
 * reference.
 */
package com.ixtabex.search.model.book;

import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.search.utils.SortUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stores the passenger input of a booking.
 */
public class BookingPassengersInfo {

    /**
     * Trip passengers.
     */
    private List<Passenger> passengers = new ArrayList<>();

    private PassengerNumbers passengerNumbers = new PassengerNumbers(1, 0,0,0);

    private TripContact tripContact = new TripContact();

    private String surname = "";

    private SmsResponse smsResponse;

    private String sms;

    public BookingPassengersInfo(){
    }

    /**
     * copy constructor
     */
    public BookingPassengersInfo(BookingPassengersInfo info){
        // A null source list leaves the copy with its initial empty list.
        if (info.passengers != null){
            passengers.clear();
            this.passengers.addAll(info.passengers);
        }
        // These are assigned by reference, so changes inside tripContact, for example, are seen
        // through both copies.
        this.passengerNumbers = info.passengerNumbers;
        this.tripContact = info.tripContact;
        this.smsResponse = info.smsResponse;
        this.surname = info.surname;
        this.sms = info.sms;
    }

    /**
     * Surname, SMS, SMS response and passenger numbers are left unchanged.
     */
    public void clear(){
        if (passengers != null){
            // sorted first, then each passenger is replaced by an empty one keeping type and rph
            SortUtils.sortPassengers(passengers);
            // Using set instead of remove keeps the list size and its sorted order. Null entries
            // stay null, so for example three passengers come out as three blank passengers of the
            // same types.
            for (int i = 0; i < passengers.size(); i++) {
                Passenger passenger = passengers.get(i);
                if (passenger != null) {
                    Passenger newPassenger = new Passenger(passenger.getType());
                    newPassenger.setRph(passenger.getRph());
                    passengers.set(i, newPassenger);
                }
            }
        }
        // Code that kept the old TripContact still sees the old data; only this object points to
        // the new one.
        tripContact = new TripContact();
    }
    /**
     * Compares enum values by identity and needs a non-null list with non-null entries. For
     * example, two infants and one other passenger give 2 for INFANT.
     */
    public int getCountPassengerByType(TypePassenger type){
        int count = 0;
        for (Passenger passenger : passengers) {
            if (passenger.getType() == type){
                count++;
            }
        }
        return count;
    }

    public PassengerNumbers getPassengerNumbers() {
        return passengerNumbers;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * Builds a new LinkedList in the original order, so adding to or removing from the result does
     * not change the stored list, though the Passenger objects are the same.
     */
    public List<Passenger> getPassengersWithoutInfants(){
        List<Passenger> passengers = new LinkedList<>();
        for (Passenger passenger : this.passengers) {
            if (passenger.getType() != TypePassenger.INFANT) {
                passengers.add(passenger);
            }
        }
        return passengers;
    }

    public String getSms() {
        return sms;
    }

    public SmsResponse getSmsResponse() {
        return smsResponse;
    }

    public String getSurname() {
        return surname;
    }

    public TripContact getTripContact() {
        return tripContact;
    }

    public void setPassengerNumbers(PassengerNumbers passengerNumbers) {
        this.passengerNumbers = passengerNumbers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setSmsResponse(SmsResponse smsResponse) {
        this.smsResponse = smsResponse;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTripContact(TripContact tripContact) {
        this.tripContact = tripContact;
    }
}
