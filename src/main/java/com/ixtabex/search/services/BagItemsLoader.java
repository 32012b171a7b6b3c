/*
 * Turns per-segment, per-passenger baggage offers into BagItemHolder objects, one for each
 * passenger and segment pair. Each holder keeps its BagItems grouped by weight. loadInBackground
 * runs the nested builder in two passes. buildHolders numbers segments and passengers from 1 and
 * merges every bag option into its holder. addNoneItems then appends a zero-weight NONE item to
 * each holder that has neither a zero-weight item nor an included item. Inside each item, prices,
 * unit prices and code lists are kept per quantity, and the lowest available price wins.
 */
package com.ixtabex.search.services;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.loader.content.AsyncTaskLoader;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.model.ServiceFamilyNames;
import com.ixtabex.network.model.bags.BagList;
import com.ixtabex.network.model.bags.BagOptionList;
import com.ixtabex.network.model.bags.BagsOnSegmentsList;
import com.ixtabex.network.model.bags.Discount;
import com.ixtabex.network.model.bags.PassengerBagList;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BagItemsLoader extends AsyncTaskLoader<List<BagItemHolder>> {
    /**
     * Sub-group and only code given to the placeholder item created by addNoneItems.
     */
    public static final String NONE_CODE = "NONE";
    private static final char SEPARATOR = '#';
    private final List<BagsOnSegmentsList> bagsOnSegmentsList;
    private String currencySymbol;

    /**
     * Holds no state of its own; every result lives in the lists passed to its methods.
     */
    public static class BagItemsBuilder {
        /**
         * Merges one passenger's options into the holder. currency starts as the passed symbol and
         * is replaced by each non-empty resolved option symbol, and the latest one carries over to
         * later options that resolve to nothing.
         */
        private void applyBagOptions(BagItemHolder bagItemHolder, PassengerBagList bagsSet, String currencySymbol, boolean codeShareInterline) {
            String currency = currencySymbol;
            for (BagList bagList : bagsSet.getBagList()) {
                if (bagList != null) {
                    for (BagOptionList bagOptionList : bagList.getBagOptionList()) {
                        // Code-share/interline segments only take included options
                        if (bagOptionList != null && (!codeShareInterline || bagOptionList.isIncluded())) {
                            int weight = bagOptionList.getWeightKG();
                            Discount discount = bagOptionList.getDiscount();
                            // Options of equal weight share one BagItem, so several bag lists can
                            // add to the same item.
                            BagItem item = findOrCreateBagItem(bagItemHolder.getBagItemList(), weight);
                            // The added flag, discount fields and currency are overwritten for
                            // every option of this weight, so the last option processed decides
                            // them.
                            item.setAdded(bagList.getAdded());
                            item.setVisible(item.isVisible());
                            Map<Integer, Float> prices = item.getPriceAmountMap();
                            Map<Integer, Float> unitPrices = item.getUnitPriceAmountMap();
                            Map<Integer, List<String>> codeLists = item.getCodeListMap();
                            Integer qty = bagOptionList.getQuantity();
                            Float price = bagOptionList.getPrice();
                            Float unitPrice = bagOptionList.getUnitPrice();
                            // hasDiscounts needs a discount that is both discounted and existing.
                            // With no discount, the full price and the applied discount are reset
                            // to 0.
                            item.setHasDiscounts(discount != null && discount.isDiscounted() && discount.isDiscountExists());
                            item.setTotalWithoutDiscounts(discount != null ? discount.getFullPrice() : 0.0f);
                            item.setDiscount(discount != null ? discount.getDiscountApplied() : 0.0d);
                            String correctSymbol = PriceUtils.resolveCurrencySymbol(bagOptionList.getCurrencySymbol());
                            if (!TextUtils.isEmpty(correctSymbol)) {
                                currency = correctSymbol;
                            }
                            item.setCurrency(currency);
                            // An empty bag list code leaves the item's product group and sub-group
                            // unchanged.
                            if (!TextUtils.isEmpty(bagList.getCode())) {
                                item.setProductGroup(ServiceFamilyNames.BAGS.getNameString());
                                item.setSubGroup(bagList.getCode());
                            }
                            // Keep the lowest price per quantity
                            if (bagOptionList.isAvailableOrIncluded() && (!prices.containsKey(qty) || prices.get(qty).floatValue() > price.floatValue())) {
                                // For example, offers of 30.0 and then 25.0 for quantity 1 keep
                                // 25.0 and the included flag of the 25.0 offer, and a later 40.0
                                // changes neither.
                                prices.put(qty, price);
                                item.setIncluded(qty, bagOptionList.isIncluded());
                            }
                            // Unit prices are compared separately, so the lowest unit price may
                            // come from a different option than the lowest price.
                            if (bagOptionList.isAvailableOrIncluded() && (!unitPrices.containsKey(qty) || unitPrices.get(qty).floatValue() > unitPrice.floatValue())) {
                                unitPrices.put(qty, unitPrice);
                            }
                            List<String> codes = bagOptionList.getCodeList();
                            // Codes are merged for every option of this weight and quantity,
                            // including unavailable ones, because this step has no availability
                            // check.
                            if (codeLists.containsKey(qty)) {
                                codeLists.get(qty).addAll(codes);
                            } else {
                                codeLists.put(qty, codes);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Linear scan by weight; if several items share a weight, the last match is returned. A
         * new item is appended with only its weight set.
         */
        private BagItem findOrCreateBagItem(List<BagItem> bagItems, int weight) {
            BagItem item = null;
            for (BagItem bagItem : bagItems) {
                if (bagItem.getWeight().intValue() == weight) {
                    item = bagItem;
                }
            }
            if (item != null) {
                return item;
            }
            item = new BagItem();
            item.setWeight(weight);
            bagItems.add(item);
            return item;
        }

        /**
         * Matches on segment id and passenger id together. A pair with no match gets a new holder
         * appended to the list.
         */
        private BagItemHolder findOrCreateHolder(List<BagItemHolder> holders, String passengerId, String segmentId) {
            BagItemHolder holder = null;
            for (BagItemHolder bagItemHolder : holders) {
                if (bagItemHolder.getFlightRph().equals(segmentId) && bagItemHolder.getTravellerRph().equals(passengerId)) {
                    holder = bagItemHolder;
                }
            }
            if (holder != null) {
                return holder;
            }
            holder = new BagItemHolder();
            holder.setTravellerRph(passengerId);
            holder.setFlightRph(segmentId);
            holders.add(holder);
            return holder;
        }

        /**
         * Returns the first item, in list order, that is either zero-weight or included. Returns
         * null for a null holder or a null item list.
         */
        private static BagItem findDefaultItem(BagItemHolder holder) {
            if (!(holder == null || holder.getBagItemList() == null)) {
                for (BagItem item : holder.getBagItemList()) {
                    if (item.getWeight().intValue() == 0) {
                        return item;
                    }
                    if (item.isIncluded()) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Only holders where findDefaultItem finds nothing get the placeholder. The placeholder
         * has weight 0 and maps quantity 1 to a single NONE code.
         */
        public void addNoneItems(@NonNull List<BagItemHolder> bags) {
            for (BagItemHolder holder : bags) {
                if (findDefaultItem(holder) == null) {
                    BagItem item = new BagItem();
                    item.setWeight(0);
                    item.setSubGroup(BagItemsLoader.NONE_CODE);
                    item.getCodeListMap().put(1, Arrays.asList(new String[]{BagItemsLoader.NONE_CODE}));
                    holder.getBagItemList().add(item);
                }
            }
        }

        /**
         * Ids are 1-based positions rather than ids from the data: the second passenger on the
         * third segment gets traveller "2" and flight "3". Segments with a null passenger list are
         * skipped without using up a number, so only segments that have passengers are counted.
         */
        public List<BagItemHolder> buildHolders(List<BagsOnSegmentsList> bagsOnSegmentsList, String currencySymbol) {
            ArrayList holders = new ArrayList();
            if (bagsOnSegmentsList == null || bagsOnSegmentsList.isEmpty()) {
                return holders;
            }
            int segmentNumber = 1;
            for (BagsOnSegmentsList bagsOnSegment : bagsOnSegmentsList) {
                if (bagsOnSegment.getPassengerBagList() == null) {
                    continue;
                } else {
                    int passengerNumber = 1;
                    for (PassengerBagList bagsSet : bagsOnSegment.getPassengerBagList()) {
                        BagItemHolder holder = findOrCreateHolder(holders, new StringBuilder(String.valueOf(passengerNumber)).toString(), new StringBuilder(String.valueOf(segmentNumber)).toString());
                        holder.setBagLimit(bagsSet.getBagLimit());
                        // The code-share flag is read before applyBagOptions because it decides
                        // which options are merged at all.
                        boolean codeShareInterline = bagsOnSegment.getCodeShareInterline();
                        applyBagOptions(holder, bagsSet, currencySymbol, codeShareInterline);
                        holder.setCodeShareInterline(codeShareInterline);
                        holder.setBusiness(bagsOnSegment.getBusiness());
                        passengerNumber++;
                    }
                    segmentNumber++;
                }
            }
            return holders;
        }
    }

    /**
     * The list is kept as given and read later on the background thread.
     */
    public BagItemsLoader(Context context, List<BagsOnSegmentsList> bagsOnSegmentsList) {
        super(context);
        this.bagsOnSegmentsList = bagsOnSegmentsList;
    }

    @Override
    public List<BagItemHolder> loadInBackground() {
        BagItemsBuilder builder = new BagItemsBuilder();
        // currencySymbol is passed through as the fallback for options whose own symbol resolves
        // empty.
        List<BagItemHolder> holders = builder.buildHolders(this.bagsOnSegmentsList, this.currencySymbol);
        // Placeholders are added only after every segment has been merged, so findDefaultItem sees
        // each holder's complete item list.
        builder.addNoneItems(holders);
        return holders;
    }
}
