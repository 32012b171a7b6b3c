/*
 * Builds, on the loader's background thread, one SportItemHolder per passenger per segment from
 * the sports-bag lists given at construction. buildSportItemHolders walks the segments in order
 * and, inside each, the passenger bag lists in order, numbering both from 1 to form the flight and
 * traveller RPH strings. findOrCreateHolder returns the holder for that pair. fillSportItems then
 * merges the passenger's bag options into it, keeping one SportItem per sport type through
 * findOrCreateSportItem. The input list is only read, and the built list is what the loader
 * delivers.
 */
package com.ixtabex.search.services;

import android.content.Context;
import android.text.TextUtils;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.model.ServiceFamilyNames;
import com.ixtabex.network.model.bags.BagList;
import com.ixtabex.network.model.bags.BagOptionList;
import com.ixtabex.network.model.bags.PassengerBagList;
import com.ixtabex.network.model.bags.SportsBagsOnSegmentsList;
import com.ixtabex.search.model.SportItem;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.SportTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SportItemLoader extends androidx.loader.content.AsyncTaskLoader<List<SportItemHolder>> {

    /**
     * Per-segment input, read only by buildSportItemHolders; a null or empty list yields an empty
     * result.
     */
    private final List<SportsBagsOnSegmentsList> sportsBagsOnSegments;

    public SportItemLoader(Context context, List<SportsBagsOnSegmentsList> sportsBagsOnSegments) {
        super(context);
        this.sportsBagsOnSegments = sportsBagsOnSegments;
    }

    /**
     * Each non-null option of a bag list overwrites the item's price, currency, group,
     * availability and inclusion, so when several options map to one sport type the last option's
     * values win while their code lists accumulate.
     */
    private void fillSportItems(SportItemHolder sportItemHolder, PassengerBagList passengerBagList) {
        List<BagList> bagListList = passengerBagList.getBagList();
        for (BagList bagList : bagListList) {
            if (bagList != null) {
                List<BagOptionList> bagOptionLists = bagList.getBagOptionList();
                for (BagOptionList sportItem : bagOptionLists) {
                    if (sportItem != null) {
                        ServiceFamilyNames sportServiceFamilyNames = ServiceFamilyNames.SPORT;
                        String name = sportServiceFamilyNames.getNameString();
                        // The bag list code serves both as the subgroup and as the SportTypeEnum
                        // constant name; a null or empty code skips the option entirely.
                        String bagType = bagList.getCode();
                        String countString = bagType;
                        if (countString != null && !TextUtils.isEmpty(countString)) {
                            SportItem item = findOrCreateSportItem(sportItemHolder.getSportItems(), countString);
                            Float price = sportItem.getPrice();
                            String currency = sportItem.getCurrencySymbol();
                            // A missing currency symbol leaves the currency as an empty string
                            // rather than null.
                            String c = "";
                            if (currency != null) {
                                c += PriceUtils.formatCurrencySymbol(sportItem.getCurrencySymbol());
                            }
                            item.setCurrency(c);
                            item.setPrice(price);
                            item.setProductGroup(sportServiceFamilyNames.getNameString());
                            item.setSubGroup(countString);
                            item.setAvailable(bagList.getAvailable());
                            item.setIncluded(bagList.getIncluded());
                            List<String> selected = sportItem.getCodeList();
                            // An option without codes still updates the item's other fields; only
                            // the append is skipped, and appended codes are not de-duplicated.
                            if (!(selected != null && !selected.isEmpty())) continue;
                            item.getCodeList().addAll(selected);
                        }
                    }
                }
            }
        }
    }

    private void addHolderForFlights(List<SportItemHolder> sportItemHolderList, SportItemHolder holder, int rphs) {
        for (int i = 2; i <= rphs; i++) {
            holder.setFlightRph("" + i);
            sportItemHolderList.add(holder);
        }
    }

    /**
     * Matches on SportTypeEnum.valueOf(productType), which throws IllegalArgumentException for a
     * code that names no constant, and that exception propagates out of loadInBackground. If
     * several items match, the last one is returned; a miss appends a new item to the holder's
     * list.
     */
    private SportItem findOrCreateSportItem(List<SportItem> sportItems, String productType) {
        SportItem searchedItem = null;
        for (SportItem item : sportItems) {
            if (item.getSportTypeEnum() == SportTypeEnum.valueOf(productType)) {
                searchedItem = item;
            }
        }

        if (searchedItem == null) {
            searchedItem = new SportItem();
            searchedItem.setSportTypeEnum(SportTypeEnum.valueOf(productType));
            sportItems.add(searchedItem);
        }
        return searchedItem;
    }

    /**
     * Holders are keyed by the pair of flight and traveller RPH strings; a miss creates one with
     * both set and appends it.
     */
    private SportItemHolder findOrCreateHolder(List<SportItemHolder> sportItemHolderList, String passengerId, String flightId) {
        SportItemHolder searchedHolder = null;
        for (SportItemHolder holder: sportItemHolderList) {
            if (holder.getFlightRph().equals(flightId) && holder.getTravellerRph().equals(passengerId)) {
                searchedHolder = holder;
            }
        }
        if (searchedHolder == null) {
            searchedHolder = new SportItemHolder();
            searchedHolder.setTravellerRph(passengerId);
            searchedHolder.setFlightRph(flightId);
            sportItemHolderList.add(searchedHolder);
        }
        return searchedHolder;
    }

    private List<SportItemHolder> buildSportItemHolders() {
        List<SportItemHolder> sportItemHolderList = new ArrayList<>();
        if (sportsBagsOnSegments != null && !sportsBagsOnSegments.isEmpty()) {
            // Both counters are 1-based and the passenger counter restarts for each segment, so a
            // traveller number is a position within that segment's list. Example: two segments
            // with three passengers each give six holders, travellers 1 to 3 on flight 1 and then
            // 1 to 3 on flight 2.
            int countR = 1;
            Iterator<SportsBagsOnSegmentsList> segmentIterator = sportsBagsOnSegments.iterator();
            while (segmentIterator.hasNext()) {
                SportsBagsOnSegmentsList item = segmentIterator.next();
                List<PassengerBagList> passengerBagLists = item.getPassengerBagList();
                int countP = 1;
                for (PassengerBagList passengerBagList : passengerBagLists) {
                    SportItemHolder holder = findOrCreateHolder(sportItemHolderList, countP + "", countR + "");
                    fillSportItems(holder, passengerBagList);
                    countP++;
                }
                countR++;
            }
        }
        return sportItemHolderList;
    }

    @Override
    public List<SportItemHolder> loadInBackground() {
        return buildSportItemHolders();
    }
}
