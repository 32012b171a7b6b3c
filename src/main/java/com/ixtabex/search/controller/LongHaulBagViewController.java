/*
 * Builds and manages the long-haul checked-bag selection list: one row per bag item of the current
 * BagItemHolder that is not a none bag, each with a weight label, a price or included label and a
 * piece count. refreshBags, reached through applyHolder or updateView, sorts the items, picks each
 * row's starting count and pairs every row holder with a fresh Bag in rowBags; plus and minus
 * clicks then change that Bag, record the count in selectedCounts and notify both listeners.
 * attachView must run before anything touches the bound views or codeShareGroup. The holder's bag
 * limit caps the total pieces across all rows.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseFlightBagFragment;
import com.ixtabex.core.view.base.ei.BaseEIFlightBagFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LongHaulBagViewController implements BaseFlightBagFragment.InterceptState {

    @Bind(R.id.error_message)
    TextView errorView;
    @Bind(R.id.flight_bags_restriction_text)
    TextView baggageRestrictionsTextView;
    @Bind(R.id.bags_content)
    ViewGroup contentGroup;
    @Bind(R.id.flight_bags_special_offer_banner)
    View discountBanner;
    @Bind(R.id.business_bags_description)
    View businessBagsDescription;

    private final Context context;
    private final LayoutInflater inflater;
    private BagItemHolder bagItemHolder;
    private View codeShareGroup;
    private final BagSelectionListener selectionListener;
    private final BagCountListener countListener;
    /**
     * Rebuilt on every refresh; the click handlers look up the Bag behind a row here, and its
     * counts also give the total checked against the bag limit.
     */
    private Map<BagItemViewHolder, Bag> rowBags = new HashMap<>();
    /**
     * Keyed by bag item and kept across refreshes, so a count picked before a rebuild can be
     * restored; only setSelectedBags clears it.
     */
    private Map<BagItem, Integer> selectedCounts = new HashMap<>();
    private BagItemViewHolder.BagRowListener rowListener = new BagItemViewHolder.BagRowListener() {

        @Override
        public void onMinusClicked(final BagItemViewHolder bagItemViewHolder) {
            final Integer bagLimit = bagItemHolder.getBagLimit();
            // Without a bag limit the click is ignored entirely.
            if (bagLimit != null) {
                final Bag bag = rowBags.get(bagItemViewHolder);
                // selectedNumber is this row's count after removing one piece; nothing changes
                // when the row is already at zero.
                final int selectedNumber = bag.getNumber() - 1;
                if (selectedNumber >= 0) {
                    // The count listener is told before the count changes, so it still sees the
                    // old number on the bag.
                    countListener.onBagDecreased(bag);
                    final int newCount = bag.getNumber() - 1;
                    final BagItem bagItem = findBagItem(bag);
                    applyCount(bag, bagItem, newCount);
                    bagItemViewHolder.updateCount(bag.getNumber(), bagItem.getPrebookedNumber(), true);
                    // Reaching zero reports a removal, any other count an update.
                    if (selectedNumber == 0) {
                        selectionListener.onBagRemoved(bag);
                    } else {
                        selectionListener.onBagUpdated(bag);
                    }
                }
                // This compares the row's own new count, not the total, with the limit; when
                // lower, the other rows are redrawn with plus enabled, e.g. limit 2 with rows at 1
                // and 1, a minus on one row re-enables the other's plus.
                if (selectedNumber < bagLimit) {
                    for (BagItemViewHolder key : rowBags.keySet()) {
                        if (!key.equals(bagItemViewHolder)) {
                            final Bag rowBag = rowBags.get(key);
                            final BagItem item = findBagItem(rowBag);
                            key.updateCount(rowBag.getNumber(), item.getPrebookedNumber(), true);
                        }
                    }
                }
            }
        }

        @Override
        public void onPlusClicked(final BagItemViewHolder bagItemViewHolder) {
            final Integer bagLimit = bagItemHolder.getBagLimit();
            if (bagLimit != null) {
                final Bag bag = rowBags.get(bagItemViewHolder);
                int selectedNumber = 0;
                // Sums pieces over all rows; e.g. limit 3 with rows at 1 and 1 gives 2, so
                // newNumber 3 is allowed and then disables plus everywhere.
                for (Bag selected : rowBags.values()) {
                    selectedNumber = selectedNumber + selected.getNumber();
                }
                final int newNumber = selectedNumber + 1;
                if (newNumber <= bagLimit) {
                    countListener.onBagIncreased(bag);
                    final int newCount = bag.getNumber() + 1;
                    final BagItem bagItem = findBagItem(bag);
                    applyCount(bag, bagItem, newCount);
                    // Plus on this row stays enabled only while the new total is below the limit.
                    bagItemViewHolder.updateCount(bag.getNumber(), bagItem.getPrebookedNumber(), newNumber != bagLimit);
                    selectionListener.onBagUpdated(bag);
                }
                // Once the limit is reached, every other row's plus is disabled too; a click that
                // would pass the limit changes nothing.
                if (newNumber == bagLimit) {
                    for (BagItemViewHolder key : rowBags.keySet()) {
                        if (!key.equals(bagItemViewHolder)) {
                            final Bag rowBag = rowBags.get(key);
                            final BagItem item = findBagItem(rowBag);
                            key.updateCount(rowBag.getNumber(), item.getPrebookedNumber(), false);
                        }
                    }
                }
            }
        }

        // Finds the bag item for a row's Bag by parsing its bag size as a weight, which
        // refreshBags writes from the item's weight; the first item with that weight wins, and a
        // non-numeric size or no match gives null.
        private BagItem findBagItem(Bag bag) {
            try {
                final int bagWeight = Integer.parseInt(bag.getBagSize());
                for (BagItem item : bagItemHolder.getBagItemList()) {
                    if (item.getWeight() == bagWeight) {
                        return item;
                    }
                }
                return null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    };

    public LongHaulBagViewController(final Context context, final LayoutInflater inflater,
                                     final BagSelectionListener selectionListener,
                                     final BagCountListener countListener) {
        this.context = context;
        this.inflater = inflater;
        this.selectionListener = selectionListener;
        this.countListener = countListener;
    }

    @Override
    public void updateView() {
        // Any saved count above zero counts as an existing selection, which lets refreshBags
        // restore saved counts for bags that are neither included nor added.
        boolean hasSelectedBags = false;
        for (Map.Entry<BagItem, Integer> entry : selectedCounts.entrySet()) {
            if (entry != null && entry.getValue() != null && entry.getValue() > 0) {
                hasSelectedBags |= true;
            }
        }
        refreshBags(hasSelectedBags);
    }

    private void refreshBags(boolean selectedExist) {
        // A missing or empty item list hides the content instead of drawing rows.
        if (bagItemHolder == null || bagItemHolder.getBagItemList() == null || bagItemHolder.getBagItemList().isEmpty()) {
            setContentVisible(false);
        } else {
            setContentVisible(true);
            // Included or added bags first, then by weight
            Collections.sort(bagItemHolder.getBagItemList(), (bagItem1, bagItem2) -> {
                final boolean active1 = isItemActive(bagItem1);
                final boolean active2 = isItemActive(bagItem2);
                if (active1 && !active2) {
                    return -1;
                } else if (!active1 && active2) {
                    return 1;
                } else {
                    return bagItem1.getWeight().compareTo(bagItem2.getWeight());
                }
            });
            final BagItemHolder bagItemHolder = this.bagItemHolder;
            contentGroup.removeAllViews();
            // Old row holders are dropped along with their views, so rowBags only holds rows that
            // are on screen.
            rowBags.clear();
            boolean hasDiscount = false;
            int selectedCount = 0;
            for (final BagItem bagItem : bagItemHolder.getBagItemList()) {
                if (!BaseEIFlightBagFragment.isNoneBag(bagItem.getSubGroup())) {
                    final boolean isActive = isItemActive(bagItem);
                    int count;
                    int prebookedNumber = bagItem.getPrebookedNumber();
                    // A saved nonzero count wins only for rows that are not active and only when a
                    // selection exists; otherwise, and for a saved zero, countFor gives the
                    // default.
                    if (selectedExist && !isActive) {
                        Integer savedCount = selectedCounts.get(bagItem);
                        if (savedCount != null && savedCount != 0) {
                            count = savedCount;
                        } else {
                            count = countFor(bagItem, isActive);
                        }
                    } else {
                        count = countFor(bagItem, isActive);
                    }
                    // selectedCount sums the starting counts of all rows, active ones included,
                    // and is compared with the bag limit below.
                    selectedCount += count;
                    final View view = inflater.inflate(R.layout.longhaul_bag_item_layout, contentGroup, false);
                    final Resources resources = context.getResources();
                    final BagItemViewHolder viewHolder = new BagItemViewHolder(view, rowListener);
                    final String kg = resources.getString(R.string.longhaul_flight_bag_screen_kg_pattern, bagItem.getWeight());
                    SpannableString price;
                    // Active rows show the included label; discounted rows with a positive full
                    // price show that price struck through and tinted before the single-piece
                    // price from key 1 of the price map; all others show the single-piece price
                    // alone.
                    if (isActive) {
                        price = new SpannableString(resources.getString(R.string.longhaul_flight_bag_included));
                    } else if (bagItem.getHasDiscounts() && bagItem.getTotalWithoutDiscounts() > 0) {
                        final String fullPrice = CurrencyUtils.formatCurrency(bagItem.getCurrency()) + CurrencyUtils.formatAmount(bagItem.getTotalWithoutDiscounts());
                        price = new SpannableString(resources.getString(
                                R.string.longhaul_flight_bag_screen_price_pattern_with_discount,
                                fullPrice,
                                CurrencyUtils.formatCurrency(bagItem.getCurrency()),
                                CurrencyUtils.formatAmount(bagItem.getPriceAmountMap().get(1))));
                        // The spans cover the first occurrence of the full price text in the
                        // formatted string.
                        final int startIndex = price.toString().indexOf(fullPrice);
                        price.setSpan(new StrikethroughSpan(), startIndex, startIndex + fullPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setSpan(new ForegroundColorSpan(resources.getColor(R.color.palette_advisory_text)),
                                startIndex,
                                startIndex + fullPrice.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        price = new SpannableString(resources.getString(
                                R.string.longhaul_flight_bag_screen_price_pattern,
                                CurrencyUtils.formatCurrency(bagItem.getCurrency()),
                                CurrencyUtils.formatAmount(bagItem.getPriceAmountMap().get(1))));
                    }
                    // Active rows are passed as not actionable, so they get a check mark and no
                    // usable plus or minus buttons.
                    viewHolder.bind(kg, price, !isActive, count, prebookedNumber, bagItem.getWeight() == null ? 0 : bagItem.getWeight());
                    // Each control's accessibility description is built from the row's weight
                    // label.
                    viewHolder.plusButton.setContentDescription(context.getResources().getString(R.string.moba_plus_button_pattern, kg));
                    viewHolder.minusButton.setContentDescription(context.getResources().getString(R.string.moba_minus_button_pattern, kg));
                    viewHolder.detailsView.setContentDescription(context.getResources().getString(R.string.moba_description_pattern, kg));
                    viewHolder.numberView.setContentDescription(context.getResources().getString(R.string.moba_count_pattern, kg));
                    // Latches true once any row's item has discounts, active rows included.
                    if (!hasDiscount) {
                        hasDiscount = bagItem.getHasDiscounts();
                    }
                    boolean enableIncrementation = false;
                    // Plus starts disabled on every row; the loop after all rows are built enables
                    // it when the limit allows.
                    viewHolder.updateCount(count, prebookedNumber, enableIncrementation);
                    contentGroup.addView(view);
                    // The Bag mirrors the item so listeners receive currency, size, discount, full
                    // price, subgroup and code list; a Cost is created if the new Bag has none.
                    final Bag bag = new Bag();
                    Cost cost = bag.getCost();
                    if (cost == null) {
                        cost = new Cost();
                    }
                    cost.setCurrency(bagItem.getCurrency());
                    bag.setCost(cost);
                    bag.setBagSize(Integer.toString(bagItem.getWeight()));
                    bag.setNumber(count);
                    bag.setDiscount(bagItem.getDiscount());
                    bag.setFullPrice(bagItem.getTotalWithoutDiscounts());
                    bag.setHasDiscounts(bagItem.getHasDiscounts());
                    bag.setSubGroup(bagItem.getSubGroup());
                    bag.setCodeList(bagItem.getCodeListMap());
                    // applyCount also stores the starting count in selectedCounts and sets added
                    // pieces and cost.
                    applyCount(bag, bagItem, count);
                    rowBags.put(viewHolder, bag);
                }
            }

            if (hasDiscount) {
                discountBanner.setVisibility(View.VISIBLE);
            } else {
                discountBanner.setVisibility(View.GONE);
            }
            businessBagsDescription.setVisibility(bagItemHolder.isBusiness() ? View.VISIBLE : View.GONE);

            final Integer bagLimit = this.bagItemHolder.getBagLimit();
            boolean enableIncrementation = false;
            // Plus is enabled on all rows only while the starting total is below the limit; e.g.
            // limit 2 with one included bag leaves room for one more piece. With no limit it stays
            // disabled.
            if (bagLimit != null && bagLimit > selectedCount) {
                enableIncrementation = true;
            }
            for (LongHaulBagViewController.BagItemViewHolder bagItemViewHolder : rowBags.keySet()) {
                bagItemViewHolder.setPlusEnabled(enableIncrementation);
            }

            contentGroup.requestLayout();
        }
    }

    @Override
    public void setRestrictionsVisible(boolean visible) {
        baggageRestrictionsTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void attachView(ViewGroup parent) {
        final View content = inflater.inflate(R.layout.longhaul_flight_bags_layout, parent, false);
        ButterKnife.bind(this, content);
        // The code-share message group is looked up in the parent's own LinearLayout parent, and
        // applyHolder later toggles it.
        codeShareGroup = ((LinearLayout) parent.getParent()).findViewById(R.id.flight_bags_code_share_msg_group);
        // Sets the parent's bottom padding to the continue component height while keeping its
        // other padding.
        final int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.continue_component_height);
        parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingRight(), bottomPadding);
        parent.addView(content);
    }

    @Override
    public void setRestrictionsClickListener(View.OnClickListener clickListener) {
        baggageRestrictionsTextView.setOnClickListener(clickListener);
    }

    @Override
    public void setSelectedBags(List<Bag> selected) {
        // Counts are matched by subgroup; if several selected bags share a subgroup the last one's
        // number is kept, and none bags are skipped. A holder must already be set.
        selectedCounts.clear();
        if (bagItemHolder.getBagItemList() != null && selected != null) {
            for (BagItem bagItem : bagItemHolder.getBagItemList()) {
                if (!BaseEIFlightBagFragment.isNoneBag(bagItem.getSubGroup())) {
                    for (Bag bag : selected) {
                        if (bagItem.getSubGroup().equals(bag.getSubGroup())) {
                            selectedCounts.put(bagItem, bag.getNumber());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setContentVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the content's space in the layout.
        contentGroup.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public BagItemHolder getBagItemHolder() {
        return bagItemHolder;
    }

    @Override
    public void setBagItemHolder(BagItemHolder bagItemHolder) {
        this.bagItemHolder = bagItemHolder;
    }

    @Override
    public void applyHolder(final BagItemHolder bagItemHolder, boolean selectedExist, int subIndex) {
        this.bagItemHolder = bagItemHolder;
        // A null holder hides the code-share group, and refreshBags then hides the content.
        final boolean codeShareVisible = bagItemHolder != null && bagItemHolder.isCodeShareInterline();
        codeShareGroup.setVisibility(codeShareVisible ? View.VISIBLE : View.GONE);
        codeShareGroup.getParent().requestLayout();
        refreshBags(selectedExist);
    }

    @Override
    public void showErrorResource(int resourceId) {
        try {
            showErrorMessage(context.getString(resourceId));
        } catch (Resources.NotFoundException e) {
            showErrorMessage(null);
        }
    }

    @Override
    public void showErrorMessage(final String message) {
        // A non-empty message replaces the bag list with the error; an empty or null one hides the
        // error and shows the list.
        if (!StringUtils.isEmpty(message)) {
            errorView.setText(message);
            errorView.setVisibility(View.VISIBLE);
            setContentVisible(false);
        } else {
            errorView.setText(message);
            errorView.setVisibility(View.GONE);
            setContentVisible(true);
        }
    }

    private boolean isItemActive(BagItem bag) {
        // Active means visible and either included or added; such rows are read-only and sort
        // first.
        return bag.isVisible() && (bag.isIncluded() || bag.isAdded());
    }

    private int countFor(BagItem bagItem, boolean isActive) {
        // Included items start at their included number even when not visible; everything else
        // starts at its prebooked number.
        if (isActive) {
            return bagItem.getIncludedNumber();
        } else if (bagItem.isIncluded()) {
            return bagItem.getIncludedNumber();
        } else {
            return bagItem.getPrebookedNumber();
        }
    }

    private void applyCount(final Bag bagToApply, final BagItem item, final int newCount) {
        selectedCounts.put(item, newCount);
        bagToApply.setNumber(newCount);
        final int prebooked = item.getPrebookedNumber();
        // addedNumber is the pieces beyond those prebooked; e.g. prebooked 1 and count 3 gives 2
        // added pieces priced at key 2 of the price map, while count 1 marks the bag prebooked
        // with no added pieces.
        final int addedNumber = newCount - prebooked;
        if (addedNumber == 0 && prebooked > 0) {
            bagToApply.setAddedPieces(null);
            bagToApply.setPrebooked(true);
        } else {
            bagToApply.setAddedPieces(addedNumber);
            bagToApply.setPrebooked(false);
        }
        // A zero difference costs 0 whether or not anything was prebooked.
        bagToApply.getCost().setCost(addedNumber == 0 ? 0 : item.getPriceAmountMap().get(addedNumber));
    }

    /**
     * onBagRemoved fires when minus takes a row to zero, onBagUpdated for any other change from
     * plus or minus.
     */
    public interface BagSelectionListener {
        void onBagRemoved(Bag bagItem);

        void onBagUpdated(Bag bagItem);
    }

    /**
     * Both callbacks run before the bag's count is changed.
     */
    public interface BagCountListener {
        void onBagIncreased(Bag bagItem);

        void onBagDecreased(Bag bagItem);
    }

    /**
     * Holds one bag row's views and forwards its plus and minus clicks, with itself, to the
     * controller's row listener.
     */
    private static final class BagItemViewHolder {

        private final View rowView;
        private final View minusButton;
        private final View plusButton;
        private final View checkedIcon;
        private final TextView numberView;
        private final TextView titleView;
        private final TextView detailsView;
        private final ImageView bagImage;
        private BagRowListener rowListener;

        BagItemViewHolder(View convertView, BagRowListener listener) {
            rowView = convertView;
            rowListener = listener;
            bagImage = (ImageView) ButterKnife.findById(convertView, R.id.bag_item_bag_image);
            titleView = (TextView) ButterKnife.findById(convertView, R.id.bag_item_title);
            detailsView = (TextView) ButterKnife.findById(convertView, R.id.bag_item_details);
            numberView = (TextView) ButterKnife.findById(convertView, R.id.bags_number);
            minusButton = ButterKnife.findById(convertView, R.id.ic_minus);
            plusButton = ButterKnife.findById(convertView, R.id.ic_plus);
            checkedIcon = ButterKnife.findById(convertView, R.id.ic_checked);
            minusButton.setOnClickListener(v -> rowListener.onMinusClicked(this));
            plusButton.setOnClickListener(v -> rowListener.onPlusClicked(this));
        }

        /**
         * callToAction false gives a read-only row: minus removed, plus invisible so it keeps its
         * space, a check mark and the number alone.
         */
        void bind(final String title, final SpannableString price, final boolean callToAction, final int number,
                  final int defaultCount, final int weight) {
            titleView.setText(title);
            detailsView.setText(price);
            if (!callToAction) {
                rowView.setVisibility(View.VISIBLE);
                minusButton.setVisibility(View.GONE);
                plusButton.setVisibility(View.INVISIBLE);
                checkedIcon.setVisibility(View.VISIBLE);
                numberView.setText(formatCount(number));
            } else {
                rowView.setVisibility(View.VISIBLE);
                minusButton.setVisibility(View.VISIBLE);
                plusButton.setVisibility(View.VISIBLE);
                checkedIcon.setVisibility(View.GONE);
                refreshControls(number, defaultCount);
            }

            // Icon by weight: under 23 small, over 25 large, 23 to 25 medium; e.g. 20 small, 23
            // medium, 32 large.
            if (weight < 23) {
                bagImage.setImageResource(R.drawable.ic_rebranding_bag_small);
            } else if (weight > 25) {
                bagImage.setImageResource(R.drawable.ic_rebranding_bag_large);
            } else {
                bagImage.setImageResource(R.drawable.ic_rebranding_bag_medium);
            }
        }

        void updateCount(int count, int defaultCount, boolean plusEnabled) {
            refreshControls(count, defaultCount);
            setPlusEnabled(plusEnabled);
        }

        void setPlusEnabled(boolean enable) {
            plusButton.setEnabled(enable);
        }

        /**
         * Minus and the number are enabled only above defaultCount, the prebooked number, so the
         * minus button is off once a row is back at its booked pieces.
         */
        private void refreshControls(int count, int defaultCount) {
            numberView.setText(formatCount(count));
            if (count > defaultCount) {
                numberView.setEnabled(true);
                minusButton.setEnabled(true);
            } else {
                numberView.setEnabled(false);
                minusButton.setEnabled(false);
            }
        }

        private String formatCount(int count) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            return String.format(Locale.ENGLISH, "%d", count);
        }

        interface BagRowListener {

            void onMinusClicked(BagItemViewHolder holder);

            void onPlusClicked(BagItemViewHolder holder);
        }
    }
}
