/*
 * Drives a checked-baggage selection screen: attachView inflates the layout into a container, then
 * updateBagState or updateView rebuild one row for each bag item that isNoneBag does not match,
 * sorted with active items first and then by weight. Each row is paired in bagsByRow with a Bag
 * filled from its item. The shared rowListener handles plus and minus presses, keeps the total
 * count across all rows within the holder's bag limit, reprices the Bag and enables or disables
 * the plus buttons. Counts chosen earlier live in selectedCounts, which addBags seeds and rebuilds
 * reuse for items that are not active. attachView must run before any method that touches the
 * binding.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseFlightBagFragment;
import com.ixtabex.core.view.base.ei.BaseEIFlightBagFragment;
import com.ixtabex.databinding.LonghaulBagItemLayoutBinding;
import com.ixtabex.databinding.LonghaulFlightBagsBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FlightBagController implements BaseFlightBagFragment.BagController {
	/**
	 * Weights below MIN get the small bag icon and weights above MAX the large one; 23 to 25
	 * inclusive get the medium icon.
	 */
	private static final int MEDIUM_BAG_MIN_KG = 23;
	private static final int MEDIUM_BAG_MAX_KG = 25;

	private final Context context;
	private final LayoutInflater inflater;
	private final BagSelectionListener selectionListener;
	private final BagAnalyticsListener analyticsListener;
	/**
	 * Rebuilt from scratch by populateBagRows. The values' numbers are summed to check the bag
	 * limit, so this map must hold exactly the rows currently shown.
	 */
	private final Map<BagRowHolder, Bag> bagsByRow = new HashMap<>();
	/**
	 * Cleared and refilled by addBags and updated by applyBagPrice on every change.
	 * populateBagRows reads it to restore counts, and updateView reads it to decide whether any
	 * bag is chosen.
	 */
	private final Map<BagItem, Integer> selectedCounts = new HashMap<>();
	private BagItemHolder bagItemHolder;
	private LonghaulFlightBagsBinding binding;
	private View codeShareMsgGroup;
	/**
	 * One listener shared by all rows; it finds the pressed row's Bag through bagsByRow.
	 */
	private final BagRowHolder.BagRowListener rowListener = new BagRowHolder.BagRowListener() {
		@Override
		public void onIncrement(BagRowHolder holder) {
			// With no bag limit set, plus presses are ignored entirely.
			final Integer bagLimit = getItemHolder(FlightBagController.this).getBagLimit();
			if (bagLimit == null) {
				return;
			}

			final Bag bag = (Bag) getBagsByRow(FlightBagController.this).get(holder);
			int quantity = 0;
			for (final Bag value : (Collection<Bag>) getBagsByRow(FlightBagController.this).values()) {
				quantity += value.getNumber();
			}
			// quantity is now the total across all rows if this press is accepted. Example: limit
			// 3 with rows at 1 and 1 gives 3, which is accepted.
			quantity++;
			if (quantity <= bagLimit) {
				// The analytics listener sees the bag before its number changes, and the selection
				// listener sees it after applyBagItem.
				getAnalyticsListener(FlightBagController.this).onBagAdded(bag);
				final int counter = bag.getNumber() + 1;
				final BagItem bagItem = findBagItem(bag);
				applyBagItem(FlightBagController.this, bag, bagItem, counter);
				// Plus on this row stays enabled only while the new total is still below the
				// limit.
				holder.setQuantity(bag.getNumber(), bagItem.getPrebookedNumber(), quantity != bagLimit);
				getSelectionListener(FlightBagController.this).onBagAdded(bag);
			}

			// Once the total reaches the limit, plus is disabled on every other row as well. A
			// press that would exceed the limit changes nothing.
			if (quantity == bagLimit) {
				for (final BagRowHolder other : (Set<BagRowHolder>) getBagsByRow(FlightBagController.this).keySet()) {
					if (other.equals(holder)) {
						continue;
					}
					final Bag otherBag = (Bag) getBagsByRow(FlightBagController.this).get(other);
					final BagItem otherItem = findBagItem(otherBag);
					other.setQuantity(otherBag.getNumber(), otherItem.getPrebookedNumber(), false);
				}
			}
		}

		@Override
		public void onDecrement(BagRowHolder holder) {
			final Integer bagLimit = getItemHolder(FlightBagController.this).getBagLimit();
			if (bagLimit == null) {
				return;
			}

			final Bag bag = (Bag) getBagsByRow(FlightBagController.this).get(holder);
			// counter is this row's new count, and a press that would take it below zero is
			// ignored.
			final int counter = bag.getNumber() - 1;
			if (counter >= 0) {
				getAnalyticsListener(FlightBagController.this).onBagRemoved(bag);
				final int count = bag.getNumber() - 1;
				final BagItem bagItem = findBagItem(bag);
				applyBagItem(FlightBagController.this, bag, bagItem, count);
				holder.setQuantity(bag.getNumber(), bagItem.getPrebookedNumber(), true);
				// Reaching zero is reported as a removal; a lower count above zero is reported
				// through onBagAdded with the updated bag.
				if (counter == 0) {
					getSelectionListener(FlightBagController.this).onBagRemoved(bag);
				} else {
					getSelectionListener(FlightBagController.this).onBagAdded(bag);
				}
			}

			// The comparison uses this row's new count, not the total, so plus is re-enabled on
			// every other row whenever that count is below the limit.
			if (counter < bagLimit) {
				for (final BagRowHolder other : (Set<BagRowHolder>) getBagsByRow(FlightBagController.this).keySet()) {
					if (other.equals(holder)) {
						continue;
					}
					final Bag otherBag = (Bag) getBagsByRow(FlightBagController.this).get(other);
					final BagItem otherItem = findBagItem(otherBag);
					other.setQuantity(otherBag.getNumber(), otherItem.getPrebookedNumber(), true);
				}
			}
		}

		// Matches on weight parsed from the bag size, which fillBag wrote from the item's weight,
		// and on the sub group fillBag copied; returns null if the size is not a number or no
		// item matches.
		private BagItem findBagItem(Bag bag) {
			int weight;
			try {
				weight = Integer.parseInt(bag.getBagSize());
			} catch (NumberFormatException ignored) {
				return null;
			}
			for (BagItem item : getItemHolder(FlightBagController.this).getBagItemList()) {
				if (item.getWeight() == weight && Objects.equals(item.getSubGroup(), bag.getSubGroup())) {
					return item;
				}
			}
			return null;
		}
	};

	/**
	 * Only stores collaborators; the view exists only after attachView.
	 */
	public FlightBagController(Context context, LayoutInflater inflater, BagSelectionListener selectionListener, BagAnalyticsListener analyticsClickListener) {
		this.context = context;
		this.inflater = inflater;
		this.selectionListener = selectionListener;
		this.analyticsListener = analyticsClickListener;
	}

	private void setCodeShareMessageVisible(final boolean visible) {
		// Requests a layout pass on the parent so the switch between VISIBLE and GONE is
		// re-measured. This needs attachView to have found codeShareMsgGroup.
		codeShareMsgGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
		codeShareMsgGroup.getParent().requestLayout();
	}

	/**
	 * addedNumber is the count beyond the prebooked pieces. Exactly the prebooked count (when
	 * above zero) marks the bag prebooked with no added pieces. Example: prebooked 1 and quantity
	 * 3 give 2 added pieces, and the cost is the price map's entry for 2, or 0 if there is none.
	 * The Bag must already have a Cost, which fillBag ensures.
	 */
	private void applyBagPrice(Bag bag, BagItem bagItem, int bagsQuantity) {
		selectedCounts.put(bagItem, bagsQuantity);
		bag.setNumber(bagsQuantity);
		int prebookedNumber = bagItem.getPrebookedNumber();
		int addedNumber = bagsQuantity - prebookedNumber;
		if (addedNumber == 0 && prebookedNumber > 0) {
			bag.setAddedPieces(null);
			bag.setPrebooked(true);
		} else {
			bag.setAddedPieces(addedNumber);
			bag.setPrebooked(false);
		}
		final Cost cost = bag.getCost();
		final Map<Integer, Float> numberPriceMap = bagItem.getPriceAmountMap();
		cost.setCost(addedNumber != 0 && numberPriceMap.containsKey(Integer.valueOf(addedNumber)) ?
				numberPriceMap.get(Integer.valueOf(addedNumber)) : 0);
	}

	/**
	 * populateBagRows passes whether the item is active as included. An inactive item that is
	 * still flagged included also gets its included number, and any other item starts at its
	 * prebooked number.
	 */
	private int getDefaultNumber(BagItem bagItem, boolean included) {
		if (included) {
			return bagItem.getIncludedNumber();
		}
		return bagItem.isIncluded() ? bagItem.getIncludedNumber() : bagItem.getPrebookedNumber();
	}

	@NonNull
	private static String formatUnitPrice(BagItem item) {
		Float price = item.getPriceAmountMap().get(1);
		return price != null ? PriceUtils.formatTwoDecimals(price) : "0";
	}

	private boolean hasBagItems() {
		return bagItemHolder != null
				&& bagItemHolder.getBagItemList() != null
				&& !bagItemHolder.getBagItemList().isEmpty();
	}

	/**
	 * Only active items get a fixed quantity (a check mark, no buttons). The details text is the
	 * included label, a discounted price with the old price struck through and tinted, or a plain
	 * unit price. A null weight is passed to bind as 0 for the icon choice.
	 */
	private BagRowHolder createRow(
			BagItem bagItem,
			LonghaulBagItemLayoutBinding bindingItem,
			int quantity,
			int defaultNumber,
			boolean included
	) {
		final Resources res = context.getResources();

		final BagRowHolder holder = new BagRowHolder(bindingItem, rowListener);
		final String weightTitle = res.getString(R.string.longhaul_flight_bag_screen_kg_pattern, bagItem.getWeight());
		final SpannableString details;
		if (included) {
			details = new SpannableString(res.getString(R.string.longhaul_flight_bag_included));
		} else if (bagItem.getHasDiscounts() && bagItem.getTotalWithoutDiscounts() > 0) {
			String oldPrice = PriceUtils.resolveCurrencySymbol(bagItem.getCurrency()) + PriceUtils.formatTwoDecimals(bagItem.getTotalWithoutDiscounts());
			String price = formatUnitPrice(bagItem);
			details = new SpannableString(res.getString(
					R.string.longhaul_flight_bag_screen_price_pattern_with_discount,
					oldPrice,
					PriceUtils.resolveCurrencySymbol(bagItem.getCurrency()),
					price));
			// Relies on the formatted discount string containing oldPrice verbatim; the
			// strikethrough and colour span cover its first occurrence.
			int start = details.toString().indexOf(oldPrice);
			details.setSpan(new StrikethroughSpan(),
					start,
					start + oldPrice.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			details.setSpan(new ForegroundColorSpan(res.getColor(R.color.palette_advisory_text)),
					start,
					start + oldPrice.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			String price = formatUnitPrice(bagItem);
			details = new SpannableString(res.getString(
					R.string.longhaul_flight_bag_screen_price_pattern,
					PriceUtils.resolveCurrencySymbol(bagItem.getCurrency()),
					price));
		}
		holder.bind(
				weightTitle,
				details,
				!included,
				quantity,
				defaultNumber,
				bagItem.getWeight() == null ? 0 : bagItem.getWeight()
		);

		// Accessibility descriptions for the row's controls are all built from the weight title so
		// screen readers can tell rows apart.
		BagRowHolder.getPlusButton(holder).setContentDescription(context.getResources().getString(R.string.moba_plus_button_pattern, weightTitle));
		BagRowHolder.getMinusButton(holder).setContentDescription(context.getResources().getString(R.string.moba_minus_button_pattern, weightTitle));
		BagRowHolder.getDetailsText(holder).setContentDescription(context.getResources().getString(R.string.moba_description_pattern, weightTitle));
		BagRowHolder.getQuantityText(holder).setContentDescription(context.getResources().getString(R.string.moba_count_pattern, weightTitle));

		return holder;
	}

	private void fillBag(Bag bag, BagItem bagItem, int bagsQuantity) {
		// Reuses the Bag's Cost if present, so that applyBagPrice below always has a Cost to set.
		Cost cost = bag.getCost() != null ? bag.getCost() : new Cost();
		cost.setCurrency(bagItem.getCurrency());
		bag.setCost(cost);
		// The weight is stored as the bag size string, which rowListener.findBagItem parses back
		// to find the item.
		bag.setBagSize(Integer.toString(bagItem.getWeight()));
		bag.setNumber(bagsQuantity);
		bag.setDiscount(bagItem.getDiscount());
		bag.setFullPrice(bagItem.getTotalWithoutDiscounts());
		bag.setHasDiscounts(bagItem.getHasDiscounts());
		bag.setSubGroup(bagItem.getSubGroup());
		bag.setCodeList(bagItem.getCodeListMap());
		applyBagPrice(bag, bagItem, bagsQuantity);
	}

	public static interface BagAnalyticsListener {
		void onBagRemoved(final Bag bag);

		void onBagAdded(final Bag bag);
	}

	public static interface BagSelectionListener {
		void onBagRemoved(final Bag bag);

		void onBagAdded(final Bag bag);
	}

	@Override
	public BagItemHolder getBagItemHolder() {
		return bagItemHolder;
	}

	@Override
	public void showError(final int errorResourceId) {
		// A missing string resource is treated as no message, which hides the error and shows the
		// bags.
		try {
			final String error = context.getString(errorResourceId);
			showErrorMessage(error);
		} catch (Resources.NotFoundException e) {
			showErrorMessage(null);
		}
	}

	@Override
	public void setInfoClickListener(final View.OnClickListener listener) {
		binding.flightBagsRestrictionText.setOnClickListener(listener);
	}

	@Override
	public void addBags(final List<Bag> bags) {
		// Counts are cleared first, so a null item list or a null bags list leaves no selection.
		// bagItemHolder must already be set.
		selectedCounts.clear();
		if (bagItemHolder.getBagItemList() == null) {
			return;
		}
		if (bags == null) {
			return;
		}
		for (final BagItem bagItem : bagItemHolder.getBagItemList()) {
			if (!BaseEIFlightBagFragment.isNoneBag(bagItem.getSubGroup())) {
				for (final Bag bag : bags) {
					// Items are matched to bags by sub group; if several bags share a sub group,
					// the last one's number is kept.
					if (bagItem.getSubGroup().equals(bag.getSubGroup())) {
						selectedCounts.put(bagItem, bag.getNumber());
					}
				}
			}
		}
	}

	/**
	 * The error message on show, or null while none is.
	 */
	@Override
	public String getError() {
		return binding.errorMessage.getVisibility() == View.VISIBLE ? binding.errorMessage.getText().toString() : null;
	}

	@Override
	public void showErrorMessage(final String message) {
		// A blank message hides the error view and shows the bag list; any other message shows it
		// and hides the list.
		if (StringUtils.isBlank(message)) {
			binding.errorMessage.setText(message);
			binding.errorMessage.setVisibility(View.GONE);
			setBagsVisible(true);
		} else {
			binding.errorMessage.setText(message);
			binding.errorMessage.setVisibility(View.VISIBLE);
			setBagsVisible(false);
		}
	}

	@Override
	public void setBagsVisible(boolean visible) {
		if (visible) {
			binding.bagsContent.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the list's space in the layout.
			binding.bagsContent.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void updateBagState(final BagItemHolder bags, final boolean hasChosenBags, final int bagQuantity) {
		// The holder is stored first because the code-share check and refreshBagList both read it.
		// A null holder hides the message and the bag list.
		setBagItemHolder(bags);
		setCodeShareMessageVisible(bags != null && bags.isCodeShareInterline());
		refreshBagList(hasChosenBags);
	}

	@Override
	public void setBagItemHolder(final BagItemHolder holder) {
		bagItemHolder = holder;
	}

	private void refreshBagList(final boolean hasChosenBags) {
		if (hasBagItems()) {
			setBagsVisible(true);
			// Sorts the holder's own list in place, so the holder's item order changes too.
			Collections.sort(bagItemHolder.getBagItemList(), (o1, o2) -> compareBagItems(o1, o2));
			populateBagRows(bagItemHolder, hasChosenBags);
			binding.bagsContent.requestLayout();
		} else {
			setBagsVisible(false);
		}
	}

	@Override
	public void setButtonVisible(final boolean visible) {
		binding.flightBagsRestrictionText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void attachView(final ViewGroup bagsContainer) {
		// Must run before any method that uses binding or codeShareMsgGroup. The container's
		// parent must be a LinearLayout holding the code-share group.
		binding = LonghaulFlightBagsBinding.inflate(inflater);
		codeShareMsgGroup = ((LinearLayout) bagsContainer.getParent()).findViewById(R.id.flight_bags_code_share_msg_group);
		// The bottom padding equals the continue component's height, presumably so the last row is
		// not hidden under it.
		bagsContainer.setPadding(bagsContainer.getPaddingLeft(),
				bagsContainer.getPaddingTop(),
				bagsContainer.getPaddingRight(),
				context.getResources().getDimensionPixelSize(R.dimen.continue_component_height));
		bagsContainer.addView(binding.getRoot());
	}

	@Override
	public void updateView() {
		boolean hasChosenBags = false;
		for (Map.Entry<BagItem, Integer> entry : selectedCounts.entrySet()) {
			// hasChosenBags ends true if any stored count is above zero.
			hasChosenBags |= entry != null && entry.getValue() != null && entry.getValue() > 0;
		}
		refreshBagList(hasChosenBags);
	}

	private void populateBagRows(final BagItemHolder itemHolder, boolean hasChosenBags) {
		// Views and row pairings are discarded first, so every call rebuilds the whole list from
		// bagItemHolder.
		binding.bagsContent.removeAllViews();
		bagsByRow.clear();
		boolean hasDiscounts = false;
		int bagsQuantity = 0;
		for (final BagItem bagItem : itemHolder.getBagItemList()) {
			if (BaseEIFlightBagFragment.isNoneBag(bagItem.getSubGroup())) {
				continue;
			}
			boolean active = isBagActive(bagItem);
			// The prebooked number is the floor below which the row's minus button is disabled.
			int defaultNumber = bagItem.getPrebookedNumber();
			final int bagsNumber;
			// Only inactive items restore a stored count, and only when something was chosen and
			// the stored count is non-zero. Example: prebooked 1 and stored 2 show 2 with minus
			// enabled.
			if (hasChosenBags && !active) {
				final Integer selected = selectedCounts.get(bagItem);
				bagsNumber = selected != null && selected != 0 ? selected : getDefaultNumber(bagItem, active);
			} else {
				bagsNumber = getDefaultNumber(bagItem, active);
			}
			bagsQuantity += bagsNumber;

			final LonghaulBagItemLayoutBinding bagItemLayoutBinding = LonghaulBagItemLayoutBinding.inflate(inflater);
			final BagRowHolder row = createRow(bagItem, bagItemLayoutBinding, bagsNumber, defaultNumber, active);
			if (!hasDiscounts) {
				hasDiscounts = bagItem.getHasDiscounts();
			}
			// Plus starts disabled here and is set for all rows after the loop, once the total is
			// known.
			row.setQuantity(bagsNumber, defaultNumber, false);
			binding.bagsContent.addView(bagItemLayoutBinding.getRoot());
			final Bag bag = new Bag();
			fillBag(bag, bagItem, bagsNumber);
			bagsByRow.put(row, bag);
		}
		if (hasDiscounts) {
			binding.flightBagsSpecialOfferBanner.getRoot().setVisibility(View.VISIBLE);
		} else {
			binding.flightBagsSpecialOfferBanner.getRoot().setVisibility(View.GONE);
		}

		binding.businessBagsDescription.setVisibility(itemHolder.isBusiness() ? View.VISIBLE : View.GONE);

		// Plus is enabled only if a limit exists and the total is below it. Example: limit 3 and
		// total 2 enable it; total 3 disables it.
		final boolean plusEnabled = hasRemainingAllowance(bagsQuantity);
		for (final BagRowHolder row : bagsByRow.keySet()) {
			row.setPlusEnabled(plusEnabled);
		}
	}

	private boolean hasRemainingAllowance(final int total) {
		final Integer bagLimit = bagItemHolder.getBagLimit();
		return bagLimit != null && bagLimit > total;
	}

	private boolean isBagActive(final BagItem item) {
		// An item is active only if it is visible and either included or added.
		return item.isVisible() && (item.isIncluded() || item.isAdded());
	}

	// Active bags first, then by weight.
	private int compareBagItems(final BagItem left, final BagItem right) {
		final boolean leftActive = isBagActive(left);
		final boolean rightActive = isBagActive(right);
		if (leftActive && !rightActive) {
			return -1;
		}
		if (!leftActive && rightActive) {
			return 1;
		}
		return Integer.compare(left.getWeight(), right.getWeight());
	}

	/**
	 * Wraps one inflated row view and forwards its minus and plus clicks to the shared listener.
	 */
	private static final class BagRowHolder {
		interface BagRowListener {

			void onIncrement(BagRowHolder holder);

			void onDecrement(BagRowHolder holder);
		}

		private final View root;
		private final BagRowListener listener;
		private final ImageView bagImage;
		private final TextView titleText;
		private final TextView detailsText;
		private final TextView quantityText;
		private final View minusButton;
		private final View plusButton;
		private final View fixedQuantityView;

		private BagRowHolder(final LonghaulBagItemLayoutBinding bindingItem, final BagRowListener listener) {
			root = bindingItem.getRoot();
			this.listener = listener;
			bagImage = bindingItem.bagItemBagImage;
			titleText = bindingItem.bagItemTitle;
			detailsText = bindingItem.bagItemDetails;
			quantityText = bindingItem.bagsNumber;
			minusButton = bindingItem.icMinus;
			plusButton = bindingItem.icPlus;
			fixedQuantityView = bindingItem.icChecked;

			minusButton.setOnClickListener(this::onMinusClick);
			plusButton.setOnClickListener(this::onPlusClick);
		}

		private String formatNumber(int number) {
			return String.format(Locale.ENGLISH, "%d", number);
		}

		private void onMinusClick(View view) {
			listener.onDecrement(this);
		}

		private void onPlusClick(View view) {
			listener.onIncrement(this);
		}

		/**
		 * The quantity text and minus button are enabled only while the count is above the
		 * default, so the minus button can't lower a row below its prebooked pieces.
		 */
		private void updateQuantity(int numberOfBags, int defaultNumber) {
			quantityText.setText(formatNumber(numberOfBags));
			if (numberOfBags > defaultNumber) {
				quantityText.setEnabled(true);
				minusButton.setEnabled(true);
			} else {
				quantityText.setEnabled(false);
				minusButton.setEnabled(false);
			}
		}

		/**
		 * Fixed rows keep the plus button INVISIBLE rather than GONE, so it still takes up space,
		 * and show the check mark instead. The icon size follows baggageSize against the medium
		 * range.
		 */
		void bind(final String title,
			final SpannableString details,
			final boolean canChangeQuantity,
			final int quantity,
			final int defaultNumber,
			final int baggageSize) {
			titleText.setText(title);
			detailsText.setText(details);

			if (!canChangeQuantity) {
				root.setVisibility(View.VISIBLE);
				minusButton.setVisibility(View.GONE);
				plusButton.setVisibility(View.INVISIBLE);
				fixedQuantityView.setVisibility(View.VISIBLE);
				quantityText.setText(formatNumber(quantity));
			} else {
				root.setVisibility(View.VISIBLE);
				minusButton.setVisibility(View.VISIBLE);
				plusButton.setVisibility(View.VISIBLE);
				fixedQuantityView.setVisibility(View.GONE);
				updateQuantity(quantity, defaultNumber);
			}
			if (baggageSize < MEDIUM_BAG_MIN_KG) {
				bagImage.setImageResource(R.drawable.ic_rebranding_bag_small);
			} else if (baggageSize > MEDIUM_BAG_MAX_KG) {
				bagImage.setImageResource(R.drawable.ic_rebranding_bag_large);
			} else {
				bagImage.setImageResource(R.drawable.ic_rebranding_bag_medium);
			}
		}

		/**
		 * Unlike bind, this also sets the plus button's state.
		 */
		void setQuantity(final int quantity, final int defaultNumber, final boolean enable) {
			updateQuantity(quantity, defaultNumber);
			setPlusEnabled(enable);
		}

		void setPlusEnabled(final boolean enabled) {
			plusButton.setEnabled(enabled);
		}

		static TextView getDetailsText(final BagRowHolder holder) {
			return holder.detailsText;
		}

		static View getMinusButton(final BagRowHolder holder) {
			return holder.minusButton;
		}

		static TextView getQuantityText(final BagRowHolder holder) {
			return holder.quantityText;
		}

		static View getPlusButton(final BagRowHolder holder) {
			return holder.plusButton;
		}
	}

	/**
	 * rowListener reads and changes controller state through these static accessors.
	 */
	static BagAnalyticsListener getAnalyticsListener(FlightBagController controller) {
		return controller.analyticsListener;
	}

	static BagItemHolder getItemHolder(FlightBagController controller) {
		return controller.bagItemHolder;
	}

	static BagSelectionListener getSelectionListener(FlightBagController controller) {
		return controller.selectionListener;
	}

	/**
	 * Returns a raw Map, so callers cast its keys and values.
	 */
	static Map getBagsByRow(FlightBagController controller) {
		return controller.bagsByRow;
	}

	static void applyBagItem(FlightBagController controller, Bag bag, BagItem bagItem, int bagsQuantity) {
		controller.applyBagPrice(bag, bagItem, bagsQuantity);
	}
}
