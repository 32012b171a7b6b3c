/*
 * Shows a legend of seat types with their prices. create packs the seat-type map and flags into
 * the fragment arguments, and onCreateView reads them back. It then copies the map into one
 * ordered by each seat type's priority order and fills the legend group with one item view per
 * type, with dividers between neighbours. The currency symbol, long-haul flag and each item's
 * prices and flags go straight to the item view, and the action bar title is set again on every
 * resume.
 */
package com.ixtabex.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtabex.core.utils.ActionBarTitled;
import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.SeatLegendItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.search.model.PlaceTypeItem;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SeatsLegendDialogFragment extends BaseIxtaBexFragment implements ActionBarTitled {

	private static final String EXTRA_LONGHAUL = "isLonghaul";
	private static final String EXTRA_CURRENCY = "currency";
	private static final String EXTRA_SELECTED_FARE_TYPE = "selectedFareType";
	private static final String EXTRA_BUSINESS = "isBusiness";

	/**
	 * Starts as an empty natural-order map; initPlaceTypeMap replaces it with a priority-ordered
	 * one, so with no arguments the legend stays empty.
	 */
	private Map<PlaceType, PlaceTypeItem> placeTypeFloatMap = new TreeMap<>();
	private boolean isLonghaul;
	private String currency = "";
	private ViewGroup typesGroup;
	private int screenName;
	private boolean isBusiness;

	/**
	 * The map is copied into a HashMap so the value put in the Bundle is Serializable whatever Map
	 * type the caller passed; the literal "screenName" key must match the one read in
	 * onCreateView.
	 */
	public static SeatsLegendDialogFragment create(Map<PlaceType, PlaceTypeItem> fareTypePrice,
			boolean longHaul, boolean isBusiness, String currency, int screenName) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_SELECTED_FARE_TYPE, new HashMap<>(fareTypePrice));
		bundle.putBoolean(EXTRA_LONGHAUL, longHaul);
		bundle.putString(EXTRA_CURRENCY, currency);
		bundle.putBoolean(EXTRA_BUSINESS, isBusiness);
		bundle.putInt("screenName", screenName);

		SeatsLegendDialogFragment f = new SeatsLegendDialogFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override public int getScreenName() {
		return screenName;
	}

	/**
	 * Builds a full-width line of divider_height with new_default_margin above and below, placed
	 * only between seat items by initPrices.
	 */
	private View createDivider() {
		View divider = new View(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.divider_height));
		params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.new_default_margin), 0,
				getResources().getDimensionPixelSize(R.dimen.new_default_margin));
		divider.setLayoutParams(params);
		divider.setBackgroundColor(getResources().getColor(R.color.palette_cool_grey_2));
		return divider;
	}

	private SeatLegendItemView createSeatTypeView(Map.Entry<PlaceType, PlaceTypeItem> entry) {
		SeatLegendItemView itemView = new SeatLegendItemView(getActivity());
		PlaceTypeItem typeItem = entry.getValue();
		PlaceType placeType = entry.getKey();
		// A null currency gives a null symbol rather than a lookup; the remaining values come
		// unchanged from the seat type's item.
		itemView.showSeat(placeType, currency == null ? null : CurrencyUtils.getCurrencySymbol(currency),
				typeItem.getPrice(), isLonghaul, typeItem.isPriorityBoarding(),
				typeItem.isHasDiscounts(), typeItem.getFullPrice());
		return itemView;
	}

	/**
	 * A divider is added only once the group already has a child, so three seat types give item,
	 * divider, item, divider, item: five children and no leading or trailing divider. This assumes
	 * the group starts empty.
	 */
	private void initPrices() {
		for (Map.Entry<PlaceType, PlaceTypeItem> entry : placeTypeFloatMap.entrySet()) {
			if (typesGroup.getChildCount() > 0) {
				typesGroup.addView(createDivider());
			}
			typesGroup.addView(createSeatTypeView(entry));
		}
		typesGroup.requestLayout();
	}

	private void initView(final View view) {
		typesGroup = view.findViewById(R.id.seat_legend_group);
	}

	@Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.seats_legend_layout, container, false);
		final Bundle bundle = getArguments();
		if (bundle != null) {
			isLonghaul = bundle.getBoolean(EXTRA_LONGHAUL);
			currency = bundle.getString(EXTRA_CURRENCY);
			screenName = bundle.getInt("screenName");
			isBusiness = bundle.getBoolean(EXTRA_BUSINESS);
			@SuppressWarnings("unchecked") Map<PlaceType, PlaceTypeItem> fareTypePriceMap =
					(Map<PlaceType, PlaceTypeItem>) getArguments()
							.getSerializable(EXTRA_SELECTED_FARE_TYPE);
			initPlaceTypeMap(fareTypePriceMap);
		}

		// initView must run before initPrices, which adds children to the group it looks up.
		initView(view);
		initPrices();
		return view;
	}

	@Override public void onResume() {
		super.onResume();
		getActionBarController().setTitle(R.string.seat_legend_title);
		getActionBarController().update();
	}

	/**
	 * The comparator orders keys by getPriorityOrder, lowest first, and treats equal orders as the
	 * same key. putAll then keeps one entry per priority order: the later value replaces the
	 * earlier one, and the first key is kept. A null map leaves the new map empty.
	 */
	public void initPlaceTypeMap(Map<PlaceType, PlaceTypeItem> fareTypePriceMapLocal) {
		placeTypeFloatMap = new TreeMap<>((lhs, rhs) ->
										  lhs.getPriorityOrder() > rhs.getPriorityOrder() ?
												  1 :
												  lhs.getPriorityOrder() < rhs.getPriorityOrder()
														  ? -1 : 0);
		if (fareTypePriceMapLocal != null) {
			placeTypeFloatMap.putAll(fareTypePriceMapLocal);
		}
	}

}
