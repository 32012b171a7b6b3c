/*
 * Collects what the traveller chose: seats grouped by air segment, bag and sport selections,
 * previously selected sports under Integer keys, and the raw Datum the choices came from. addSeat
 * builds each segment's seat list on demand. clear() empties only the bag and sport lists and
 * keeps seats, previous sports and the Datum. The copy constructor copies the map and lists
 * shallowly, so inner lists and their elements stay shared with the source.
 */
package com.ixtabex.search.model.book;

import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.details.Seat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Holder of travel essentials data: bags, sports and seats.
 */
public class BookingTravelEssentials {

    /**
     * Flight seats.
     */
    private final HashMap<Airsegment, List<Seat>> seats;

    private List<BagItemHolder> bagItemHolders;

    private List<SportItemHolder> sportItemHolders;

    /**
     * The copy constructor copies only the outer map, so the List<String> values are shared with
     * the source.
     */
    private HashMap<Integer, List<String>> previouslySelectedSports;

    private Datum travelEssentials;

    public BookingTravelEssentials() {
        seats = new HashMap<>();
        bagItemHolders = new ArrayList<>();
        sportItemHolders = new ArrayList<>();
        previouslySelectedSports = new HashMap<>();
    }

    /**
     * copy constructor
     */
    public BookingTravelEssentials(BookingTravelEssentials model) {
        // copy seats data
        seats = new HashMap<>();
        this.seats.clear();
        // Only the map is new, and each segment's seat list is shared. addSeat on the copy for a
        // segment the source already has appends to the same LinkedList, so the source sees that
        // seat too.
        this.seats.putAll(model.seats);
        // copy bags data
        this.bagItemHolders = new ArrayList<>(model.bagItemHolders);
        // copy sports data
        this.sportItemHolders = new ArrayList<>(model.sportItemHolders);
        // copy previously selected sports data
        this.previouslySelectedSports = new HashMap<>(model.previouslySelectedSports);
        // copy original data model
        this.travelEssentials = model.travelEssentials;
    }

    /**
     * The first seat for a segment creates its list, and later seats are appended in call order.
     * For example, two calls with the same segment give one list holding both seats. Grouping
     * depends on Airsegment's equals and hashCode.
     */
    public void addSeat(Airsegment airsegment, Seat seat) {
        if (!seats.containsKey(airsegment)) {
            seats.put(airsegment, new LinkedList<>());
        }
        seats.get(airsegment).add(seat);
    }

    /**
     * The null checks let this run after a setter stored null. Clearing the list in place also
     * empties any list a caller got earlier from getBagItemHolders or getSportItemHolders.
     */
    public void clear() {
        if (bagItemHolders != null && !bagItemHolders.isEmpty()) {
            bagItemHolders.clear();
        }

        if (sportItemHolders != null && !sportItemHolders.isEmpty()) {
            sportItemHolders.clear();
        }
    }

    public List<BagItemHolder> getBagItemHolders() {
        return bagItemHolders;
    }

    public HashMap<Integer, List<String>> getPreviouslySelectedSports() {
        return previouslySelectedSports;
    }

    /**
     * Returns the live map, so callers can add or remove entries directly.
     */
    public HashMap<Airsegment, List<Seat>> getSeats() {
        return seats;
    }

    public List<SportItemHolder> getSportItemHolders() {
        return sportItemHolders;
    }

    public Datum getTravelEssentials() {
        return travelEssentials;
    }

    /**
     * Stores the caller's list, so a later clear() empties that same list object.
     */
    public void setBagItemHolders(List<BagItemHolder> bagItemHolders) {
        this.bagItemHolders = bagItemHolders;
    }

    public void setPreviouslySelectedSports(HashMap<Integer, List<String>> previouslySelectedSports) {
        this.previouslySelectedSports = previouslySelectedSports;
    }

    public void setSportItemHolders(List<SportItemHolder> sportItemHolders) {
        this.sportItemHolders = sportItemHolders;
    }

    public void setTravelEssentials(Datum travelEssentials) {
        this.travelEssentials = travelEssentials;
    }
}
