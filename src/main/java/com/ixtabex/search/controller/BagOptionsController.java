/*
 * Drives a checked-baggage picker: weight options, each a radio with a price label and an optional
 * struck-through pre-discount price, plus a count group of 1 to 3, all kept in step with a Bag
 * that is handed to subclasses through onBagUpdated. showBagItems sorts the holder's items by
 * weight and renders them into five fixed slots, recording in bagItemsById which item each weight
 * radio stands for. A weight choice arrives through the base class's onOptionSelected and a count
 * choice through the number group's listener; both copy item data and a Cost into the bag and
 * report it. restoreSelection re-checks radios from an existing bag, with ignoringChanges keeping
 * the earlier count. Every view field is null until initViews runs.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.BitmapUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


public abstract class BagOptionsController extends CheckableOptionController {

    /**
     * Radio ids of the five weight slots passed to bindListeners; index 0 is the no-bag slot that
     * restoreSelection checks when the bag has no size.
     */
    private static final int[] bagButtonIds = new int[]{R.id.flight_bag_0,
            R.id.flight_bag_15, R.id.flight_bag_20, R.id.fligth_bag_30, R.id.fligth_bag_40};

    /**
     * Maps a weight radio id to the item last bound to it; it is cleared on each render, and where
     * weights share a slot (23 and 25, or 40, 46 and 69) the later one in weight order wins.
     */
    private final Map<Integer, BagItem> bagItemsById = new HashMap<Integer, BagItem>();

    private Bag bag;
    private BagItemHolder bagItemHolder;
    /**
     * Last chosen count: 1 to 3 from the count radios, or 0 after the no-bag option; it keys both
     * the price map and the added-pieces map.
     */
    private Integer selectedQuantity = 1;
    /**
     * Id of the last weight radio passed to onOptionSelected, or 0 before any, in which case the
     * lookup in onBagCountChecked finds no item.
     */
    private int selectedButtonId;
    /**
     * True only while restoreSelection runs, so selectDefaultQuantity keeps the restored count
     * instead of picking the lowest priced one.
     */
    private boolean ignoringChanges = false;

    private View sportExpandView;
    private TextView sportMessage;
    private View codeShareGroup;

    private TextView restrictionText;

    private View noneGroup;
    private View bag1Group;
    private View bag2Group;
    private View bag3Group;
    private View bag4Group;

    private TextView bag0Desc;
    private TextView bag15Desc;
    private TextView bag20Desc;
    private TextView bag30Desc;
    private TextView bag40Desc;

    private TextView bag0Discount;
    private TextView bag15Discount;
    private TextView bag20Discount;
    private TextView bag30Discount;
    private TextView bag40Discount;

    private View specialOfferBanner;

    private RadioButton bag0Radio;
    private RadioButton bag15Radio;
    private RadioButton bag20Radio;
    private RadioButton bag30Radio;
    private RadioButton bag40Radio;
    private RadioGroup numberGroup;
    private RadioGroup amountGroup;
    private RadioButton radioFirst;
    private RadioButton radioSecond;
    private RadioButton radioThird;

    public BagOptionsController(Context context) {
        super(context);
    }

    /**
     * Walks counts 1 to 3, enabling and dimming each count radio by whether the item has a price
     * for that count, and returns the lowest priced count or -1; for a map keyed {2, 3} the first
     * radio is disabled and 2 is returned.
     */
    private int firstAvailableQuantity(BagItem bagItem) {
        int quantityId = -1;
        for (int i = 1; i < 4; i++) {
            RadioButton radioButton = radioForQuantity(i);
            boolean available = bagItem.getPriceAmountMap().containsKey(i);
            if (quantityId < 0 && available) {
                quantityId = i;
            }
            if (bagItem.getPriceAmountMap() != null && radioButton != null) {
                BitmapUtils.setEnabledAlpha(radioButton, available);
                radioButton.setEnabled(available);
            }
        }
        return quantityId;
    }

    /**
     * Registers the item under its slot's radio id, sets the enabled state, applies a default
     * check only when no count is given (quantityId < 0), then writes the price texts.
     */
    private void bindBagOption(BagItem bagItem, TextView textView, TextView discountText,
                               RadioButton bagButton, int quantityId, boolean isFirst, boolean showAsDisabled) {
        if (bagItem == null) {
            return;
        }
        bagItemsById.put(bagButton.getId(), bagItem);

        // With included bags on the holder only available items are enabled and none is checked by
        // default; otherwise every bound slot is enabled.
        bagButton.setEnabled(!showAsDisabled || bagItem.isAvailable());
        if (quantityId < 0) {
            // Each slot is set to true or false here, so after a default render only the first
            // item in the list stays checked.
            bagButton.setChecked(!showAsDisabled && isFirst);
        }
        bindPrices(bagItem, textView, discountText, quantityId, hasDiscount(bagItem));
    }

    /**
     * Copies the weight as a string, which is the form restoreSelection matches on, plus product
     * group and subgroup; bag must be non-null, which onOptionSelected ensures first.
     */
    private void applyItemToBag(BagItem bagItem) {
        if (bagItem == null) {
            return;
        }
        bag.setBagSize(String.valueOf(bagItem.getWeight()));
        bag.setProductGroup(bagItem.getProductGroup());
        bag.setSubGroup(bagItem.getSubGroup());
        Map<Integer, List<String>> codeListMap = bagItem.getCodeListMap();
        // A null or empty code list leaves the bag's earlier code list in place.
        if (codeListMap != null && !codeListMap.isEmpty()) {
            bag.setCodeList(codeListMap);
        }

    }

    /**
     * Renders only when the holder has items; the count is passed on only for a selected bag with
     * a non-negative count, and otherwise -1 makes bindBagOption apply default checks.
     */
    private void refreshBagOptions(boolean hasSelectedBag, int currentBagsNumber) {
        if (hasBagItems()) {
            setSportExpandVisible(true);
            // Sorts the holder's own list in place, lightest first, so isFirst falls on the
            // lightest option.
            Collections.sort(bagItemHolder.getBagItemList(), (f, s) -> compareByWeight(f, s));
            renderBagItems(bagItemHolder, hasSelectedBag && currentBagsNumber >= 0 ? currentBagsNumber : -1);
        } else {
            setSportExpandVisible(false);
        }
    }

    /**
     * Hides every slot, then shows each slot whose weight appears in the list; weights without a
     * case bind nothing. The banner and discount labels are switched afterwards as one block, once
     * any item has a discount.
     */
    private void renderBagItems(BagItemHolder bagItemHolder, int quantityId) {
        bagItemsById.clear();
        hideAllGroups();
        boolean hasDiscounts = false;
        int visibleIndex = 0;
        for (int i = 0; i < bagItemHolder.getBagItemList().size(); i++) {
            BagItem bagItem = bagItemHolder.getBagItemList().get(i);
            if (!hasDiscounts) {
                hasDiscounts = hasDiscount(bagItem);
            }
            if (bagItem != null) {
                // visibleIndex also advances over null entries, so isFirst is true only at list
                // index 0.
                boolean isFirst = (visibleIndex == 0);
                switch (bagItem.getWeight()) {
                    case 0:
                        bindBagOption(bagItem, bag0Desc, bag0Discount, bag0Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        noneGroup.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        bindBagOption(bagItem, bag15Desc, bag15Discount, bag15Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag1Group.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        bindBagOption(bagItem, bag20Desc, bag20Discount, bag20Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag2Group.setVisibility(View.VISIBLE);
                        break;
                    case 23:
                        // Weight 23 shares the third slot with 25 but passes no discount view, so
                        // no struck-through price is written for it.
                        bindBagOption(bagItem, bag30Desc, null, bag30Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag3Group.setVisibility(View.VISIBLE);
                        break;
                    case 25:
                        bindBagOption(bagItem, bag30Desc, bag30Discount, bag30Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag3Group.setVisibility(View.VISIBLE);
                        break;
                    case 40:
                        bindBagOption(bagItem, bag40Desc, bag40Discount, bag40Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag4Group.setVisibility(View.VISIBLE);
                        break;
                    case 46:
                        // Weights 40, 46 and 69 all bind the fourth slot; only 40 gets a discount
                        // label.
                        bindBagOption(bagItem, bag40Desc, null, bag40Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag4Group.setVisibility(View.VISIBLE);
                        break;
                    case 69:
                        bindBagOption(bagItem, bag40Desc, null, bag40Radio, quantityId, isFirst, bagItemHolder.hasIncluded());
                        bag4Group.setVisibility(View.VISIBLE);
                        break;
                }
            }
            visibleIndex++;
        }

        if (hasDiscounts) {
            specialOfferBanner.setVisibility(View.VISIBLE);
            // The no-bag discount label follows its group's visibility, while the others are shown
            // as soon as any item has a discount, even when their own text is empty.
            if (noneGroup.getVisibility() == View.VISIBLE) {
                bag0Discount.setVisibility(View.VISIBLE);
            } else {
                bag0Discount.setVisibility(View.GONE);
            }
            bag15Discount.setVisibility(View.VISIBLE);
            bag20Discount.setVisibility(View.VISIBLE);
            bag30Discount.setVisibility(View.VISIBLE);
            bag40Discount.setVisibility(View.VISIBLE);
        } else {
            specialOfferBanner.setVisibility(View.GONE);
            bag0Discount.setVisibility(View.GONE);

            bag15Discount.setVisibility(View.GONE);
            bag20Discount.setVisibility(View.GONE);
            bag30Discount.setVisibility(View.GONE);
            bag40Discount.setVisibility(View.GONE);
        }
    }

    /**
     * A flagged item whose pre-discount total is 0 or less counts as not discounted, so it shows
     * no strike price.
     */
    private boolean hasDiscount(BagItem bagItem) {
        return (bagItem != null) &&
                bagItem.getHasDiscounts() &&
                (bagItem.getTotalWithoutDiscounts() > 0f);
    }

    private static int compareByWeight(BagItem f, BagItem s) {
        return Integer.compare(f.getWeight(), s.getWeight());
    }

    /**
     * RadioGroup also calls its listener with -1 on clearCheck; the id comparison and the
     * isChecked test let only a real selection through. The count is priced against the last
     * chosen weight item, stored in the bag, and the slots are re-rendered so each label shows the
     * price for that count.
     */
    private void onBagCountChecked(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() == checkedId) {
            RadioButton radioButton = group.findViewById(checkedId);
            if (radioButton != null && radioButton.isChecked()) {
                selectedQuantity = quantityOf(radioButton);
                BagItem bagItem = bagItemsById.get(selectedButtonId);
                if (bag == null) {
                    bag = new Bag();
                }
                // selectedQuantity must already be set, since buildCost reads it to pick the
                // price.
                updateCost(bagItem);
                bag.setNumber(selectedQuantity);
                if (bagItemHolder != null) {
                    // A count of 1 to 3 makes bindBagOption skip default checks, so the current
                    // weight radio stays checked.
                    renderBagItems(bagItemHolder, selectedQuantity);
                }
                if (bagItem != null) {
                    // Added pieces are read by count, so count 2 reads key 2 of the item's map.
                    bag.setAddedPieces(bagItem.getAddedPieces().get(selectedQuantity));
                }
                if (bag != null && bag.getCost() != null) {
                    bag.setPrebooked(bag.getCost().getCost() <= 0f);
                }

                onBagUpdated(bag);
            }
        }
    }

    protected abstract void onBagUpdated(Bag bag);

    /**
     * The parent is asked to lay out again so the group's showing or collapsing is reflected
     * around it.
     */
    private void setCodeShareVisible(boolean visible) {
        codeShareGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        codeShareGroup.getParent().requestLayout();
    }

    /**
     * buildCost always returns a Cost, so the bag is marked prebooked whenever the chosen price is
     * zero or below, such as a count priced 0.0.
     */
    private void updateCost(BagItem bagItem) {
        Cost cost = buildCost(bagItem, selectedQuantity);
        bag.setCost(cost);
        if (bag.getCost() != null) {
            bag.setPrebooked(bag.getCost().getCost() <= 0f);
        }
    }

    /**
     * Picks the price for the given count, or, when that count is absent, the price under the
     * lowest count key; an empty map leaves -1, which formatBagLabel treats as not above zero. The
     * cast needs the price map to be a TreeMap or it throws ClassCastException.
     */
    private void bindPrices(BagItem bagItem, TextView costText, TextView costText_without_sale,
                            int quantity, boolean hasDiscount) {
        float cost = -1f;
        // For prices {2: 30.0, 3: 45.0}, count 1 is absent and the first entry gives 30.0; count 3
        // gives 45.0.
        if (!bagItem.getPriceAmountMap().isEmpty()) {
            cost = bagItem.getPriceAmountMap().containsKey(quantity) ?
                    bagItem.getPriceAmountMap().get(quantity) :
                    ((TreeMap<Integer, Float>) bagItem.getPriceAmountMap()).firstEntry().getValue();
        }
        String currSymbol = PriceUtils.resolveCurrencySymbol(bagItem.getCurrency());
        costText.setText(formatBagLabel(context.getResources(), bagItem, cost, currSymbol));

        // The strike-through flag is OR-ed in and never cleared; without a discount only the text
        // is reset to null.
        if (hasDiscount && costText_without_sale != null) {
            costText_without_sale.setText(getString(R.string.discount_currency_value_pattern,
                    currSymbol, PriceUtils.formatTwoDecimals(bagItem.getTotalWithoutDiscounts())));
            costText_without_sale.setPaintFlags(costText_without_sale.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (costText_without_sale != null) {
            costText_without_sale.setText(null);
        }
    }

    /**
     * Also enables or disables the count radios through firstAvailableQuantity before choosing a
     * count.
     */
    private void selectDefaultQuantity(BagItem bagItem) {
        if(bagItem == null) {
            return;
        }
        int quantityId = firstAvailableQuantity(bagItem);
        // While restoring, the earlier count is kept and its radio checked only if the item prices
        // it; otherwise the lowest priced count is chosen. When no count from 1 to 3 is priced,
        // selectedQuantity stays as it was.
        if (ignoringChanges && selectedQuantity != null) {
            int quantityBag = selectedQuantity;
            RadioButton radioButton = radioForQuantity(quantityBag);
            if (radioButton != null) {
                radioButton.setChecked(bagItem.getPriceAmountMap().containsKey(quantityBag));
            }
        } else if (quantityId > 0) {
            selectedQuantity = quantityId;
            RadioButton radioButton = radioForQuantity(selectedQuantity);
            if (radioButton != null) {
                radioButton.setChecked(bagItem.getPriceAmountMap().containsKey(selectedQuantity));
            }
        }
    }

    /**
     * After the weight text comes a currency symbol and price when the item is available, not 0 kg
     * and costs above zero; the included hint when available, not 0 kg and cost is 0 or -1; and
     * "-" for 0 kg or an unavailable item. At 12.5 the price part is the symbol followed by 12.5
     * in two decimals.
     */
    @NonNull
    private static String formatBagLabel(Resources resources, BagItem bagItem, float cost, String currSymbol) {
        String bagLabel = resources.getString(R.string.flight_bag_screen_kg_pattern, bagItem.getWeight()) +
                (bagItem.isAvailable() && bagItem.getWeight() != 0 ?
                        cost > 0 ?
                                new StringBuilder().append(currSymbol).append(PriceUtils.formatTwoDecimals(cost)).toString() :
                                resources.getString(R.string.hint_included) : "-");
        return bagLabel;
    }

    /**
     * Any id other than the second or third count radio counts as 1.
     */
    private int quantityOf(RadioButton radioButton) {
        switch (radioButton.getId()) {
            case R.id.flight_bags_radio_second:
                return 2;
            case R.id.flight_bags_radio_third:
                return 3;
            case R.id.flight_bags_radio_fist:
            default:
                return 1;
        }
    }

    /**
     * Chooses the price the same way as bindPrices, but uses 0 instead of -1 when there is no item
     * or no price, and then sets no currency, so a missing item yields a zero Cost.
     */
    private Cost buildCost(BagItem bagItem, int quantity) {
        Cost cost = new Cost();
        float costA = 0;
        if(bagItem != null && !bagItem.getPriceAmountMap().isEmpty()) {
            costA = bagItem.getPriceAmountMap().containsKey(quantity) ?
                    bagItem.getPriceAmountMap().get(quantity) :
                    ((TreeMap<Integer, Float>) bagItem.getPriceAmountMap()).firstEntry().getValue();

            cost.setCurrency(bagItem.getCurrency());
        }
        cost.setCost(costA);
        return cost;
    }

    /**
     * Counts outside 1 to 3, including 0 for the no-bag option, give null, which callers check
     * before use.
     */
    private RadioButton radioForQuantity(int quantity) {
        switch (quantity) {
            case 1:
                return radioFirst;
            case 2:
                return radioSecond;
            case 3:
                return radioThird;
        }
        return null;
    }

    private boolean hasBagItems() {
        return bagItemHolder != null &&
                bagItemHolder.getBagItemList() != null &&
                !bagItemHolder.getBagItemList().isEmpty();
    }

    private void hideAllGroups() {
        noneGroup.setVisibility(View.GONE);
        bag1Group.setVisibility(View.GONE);
        bag2Group.setVisibility(View.GONE);
        bag3Group.setVisibility(View.GONE);
        bag4Group.setVisibility(View.GONE);
    }

    public void setBagItemHolder(BagItemHolder bagItemHolder) {
        this.bagItemHolder = bagItemHolder;
    }

    /**
     * Stores the holder, shows the code-share note only for code-share or interline holders, then
     * renders; a null or empty holder hides the options.
     */
    public void showBagItems(BagItemHolder bagItemHolder, boolean hasSelectedBag, int currentBagsNumber) {
        setBagItemHolder(bagItemHolder);
        setCodeShareVisible(bagItemHolder != null && bagItemHolder.isCodeShareInterline());
        refreshBagOptions(hasSelectedBag, currentBagsNumber);
    }

    /**
     * A missing string resource is handled as no error, which hides the message and shows the
     * options again.
     */
    public void showErrorResource(int errorId) {
        try {
            showError(context.getString(errorId));
        } catch (Resources.NotFoundException exception) {
            showError(null);
        }
    }

    /**
     * A non-blank message hides the options; a blank or null one hides the message and shows the
     * options, provided there are items.
     */
    public void showError(String errorMessage) {
        if (!StringUtils.isBlank(errorMessage)) {
            sportMessage.setText(errorMessage);
            sportMessage.setVisibility(View.VISIBLE);
            setSportExpandVisible(false);
        } else {
            sportMessage.setText(errorMessage);
            sportMessage.setVisibility(View.GONE);
            setSportExpandVisible(true);
        }
    }

    /**
     * The error message on show, or null while none is.
     */
    public String getError() {
        return sportMessage.getVisibility() == View.VISIBLE ? sportMessage.getText().toString() : null;
    }

    public void setBag(Bag bag) {
        this.bag = bag;
    }

    /**
     * Re-checks the count and weight radios from the current bag after rendering. Each check fires
     * the listeners synchronously, so onBagCountChecked and onOptionSelected run and report the
     * bag while ignoringChanges is set.
     */
    public void restoreSelection() {
        ignoringChanges = true;
        if (bag != null) {
            amountGroup.clearCheck();
            amountGroup.check(amountGroup.getCheckedRadioButtonId());
            String size = bag.getBagSize();
            // A bag with no size falls back to the no-bag slot.
            if (size != null) {
                int bagsNumber = bag.getNumber();
                if (bagsNumber > 0) {
                    numberGroup.clearCheck();
                    switch (bagsNumber) {
                        case 1:
                            numberGroup.check(R.id.flight_bags_radio_fist);
                            break;
                        case 2:
                            numberGroup.check(R.id.flight_bags_radio_second);
                            break;
                        case 3:
                            numberGroup.check(R.id.flight_bags_radio_third);
                            break;
                    }
                }
                if (!bagItemsById.isEmpty()) {
                    int selectedId = -1;
                    // The size is compared with each bound weight as a string, so "20" matches
                    // weight 20; if several match, the last in HashMap order wins, and the count
                    // radios are enabled or disabled for each match.
                    for (Map.Entry<Integer, BagItem> entry : bagItemsById.entrySet()) {
                        BagItem bagItem = entry.getValue();
                        if (bagItem != null && size.equals(String.valueOf(bagItem.getWeight()))) {
                            selectedId = entry.getKey();
                            firstAvailableQuantity(bagItem);
                        }
                    }
                    // Generated view ids are positive, so -1 means no weight matched and the
                    // weight group stays unchecked.
                    if (selectedId > 0) {
                        amountGroup.check(selectedId);
                    }
                }

            } else {
                amountGroup.clearCheck();
                amountGroup.check(bagButtonIds[0]);
            }
        }
        ignoringChanges = false;
    }

    /**
     * inflateInto calls this before the holder is attached, so slot views are found on holderView,
     * while the code-share group is found through the scroll container's parent.
     */
    @Override
    protected void initViews(View fragmentView, View holderView) {
        sportExpandView = holderView.findViewById(R.id.flight_bags_sport_expand);
        sportMessage = (TextView) holderView.findViewById(R.id.flight_bag_sport_message);

        // The container's parent must be a LinearLayout for this cast; the group is then looked up
        // inside it.
        codeShareGroup = (LinearLayout) fragmentView.getParent();
        codeShareGroup = codeShareGroup.findViewById(R.id.flight_bags_code_share_msg_group);
        restrictionText = (TextView) holderView.findViewById(R.id.flight_bags_restriction_text);

        noneGroup = holderView.findViewById(R.id.flight_bags_none_group);
        bag1Group = holderView.findViewById(R.id.flight_bags_1_group);
        bag2Group = holderView.findViewById(R.id.flight_bags_2_group);
        bag3Group = holderView.findViewById(R.id.flight_bags_3_group);
        bag4Group = holderView.findViewById(R.id.flight_bags_4_group);

        bag0Desc = (TextView) holderView.findViewById(R.id.fligth_bag_0_desc);
        bag15Desc = (TextView) holderView.findViewById(R.id.fligth_bag_15_desc);
        bag20Desc = (TextView) holderView.findViewById(R.id.fligth_bag_20_desc);
        bag30Desc = (TextView) holderView.findViewById(R.id.fligth_bag_30_desc);
        bag40Desc = (TextView) holderView.findViewById(R.id.fligth_bag_40_desc);

        bag0Discount = (TextView) holderView.findViewById(R.id.fligth_bag_0_discount);
        bag15Discount = (TextView) holderView.findViewById(R.id.fligth_bag_15_discount);
        bag20Discount = (TextView) holderView.findViewById(R.id.fligth_bag_20_discount);
        bag30Discount = (TextView) holderView.findViewById(R.id.fligth_bag_30_discount);
        bag40Discount = (TextView) holderView.findViewById(R.id.fligth_bag_40_discount);

        specialOfferBanner = holderView.findViewById(R.id.flight_bags_sport_special_offer_banner);

        bag0Radio = (RadioButton) holderView.findViewById(R.id.flight_bag_0);
        bag15Radio = (RadioButton) holderView.findViewById(R.id.flight_bag_15);
        bag20Radio = (RadioButton) holderView.findViewById(R.id.flight_bag_20);
        bag30Radio = (RadioButton) holderView.findViewById(R.id.fligth_bag_30);
        bag40Radio = (RadioButton) holderView.findViewById(R.id.fligth_bag_40);

        numberGroup = (RadioGroup) holderView.findViewById(R.id.flight_bags_number_group);
        amountGroup = (RadioGroup) holderView.findViewById(R.id.flight_bags_amount_group);
        radioFirst = (RadioButton) holderView.findViewById(R.id.flight_bags_radio_fist);
        radioSecond = (RadioButton) holderView.findViewById(R.id.flight_bags_radio_second);
        radioThird = (RadioButton) holderView.findViewById(R.id.flight_bags_radio_third);
        // Count changes go through the group listener; the weight radios get the base class's
        // click and check listeners, which end in onOptionSelected.
        numberGroup.setOnCheckedChangeListener((g, i) -> onBagCountChecked(g, i));
        bindListeners(holderView, bagButtonIds);
    }

    /**
     * Because this override is empty, the base class's second-tap deselection never applies to the
     * weight radios.
     */
    @Override
    protected void onButtonToggled(CompoundButton buttonView) {
        // do nothing
    }

    /**
     * Runs once a weight radio becomes checked: makes sure a bag exists, copies the item into it,
     * chooses count and cost, then reports the bag.
     */
    @Override
    protected void onOptionSelected(CompoundButton buttonView) {
        selectedButtonId = buttonView.getId();

        if (bag == null) {
            bag = new Bag();
        }
        BagItem bagItem = bagItemsById.get(selectedButtonId);
        if (bagItem != null) {
            applyItemToBag(bagItem);
            // The no-bag option forces count 0 and cost 0, then re-renders with -1, so default
            // checks are reapplied and each label falls back to its lowest-count price.
            if (selectedButtonId == R.id.flight_bag_0) {
                selectedQuantity = 0;
                Cost cost = new Cost();
                cost.setCost(0f);
                bag.setCost(cost);
                refreshBagOptions(false, -1);
            } else {
                selectDefaultQuantity(bagItem);
                updateCost(bagItem);
            }
            bag.setNumber(selectedQuantity);
            // For the no-bag option this reads key 0 of the added-pieces map.
            bag.setAddedPieces(bagItem.getAddedPieces().get(selectedQuantity));
            bag.setDiscount(bagItem.getDiscount());
            bag.setFullPrice(bagItem.getTotalWithoutDiscounts());
            bag.setHasDiscounts(bagItem.getHasDiscounts());
            onBagUpdated(bag);
        }
    }

    public void setRestrictionClickListener(View.OnClickListener dialogListener) {
        restrictionText.setOnClickListener(dialogListener);
    }

    public BagItemHolder getBagItemHolder() {
        return bagItemHolder;
    }

    public void setRestrictionVisible(boolean visible) {
        restrictionText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the space reserved; with no items the options stay hidden
     * even when asked to show.
     */
    public void setSportExpandVisible(boolean visible) {
        sportExpandView.setVisibility((visible && hasBagItems()) ? View.VISIBLE : View.INVISIBLE);
    }
}
