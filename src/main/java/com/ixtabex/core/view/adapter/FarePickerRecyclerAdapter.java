/*
 * Lays out a journey's fares as equally sized cards. Each card shows a fare-type title, price or
 * sold-out text, a few-seats-left count, an optional struck-through full price and, in the
 * "change" flow, a mark on the existing booking. setJourney supplies the data and pre-computes
 * whether any fare has 1–5 seats. onCreateViewHolder fixes each card's width from the screen
 * width, the reserved width and the item count, and onBindViewHolder fills the card. A click first
 * asks the listener's canSelectFare, then marks the card selected, scrolls to it if attached, and
 * reports onFareSelected.
 */
package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.FareTypeEnum;

public class FarePickerRecyclerAdapter extends RecyclerView.Adapter<FarePickerRecyclerAdapter.FareViewHolder> {

	private JourneyInfo journeyInfo;
	private boolean fareSelected;
	private boolean showDiscounts;
	private boolean hasLimitedSeats;
	/**
	 * Computed once, on the first holder created, from display width minus the parent's padding;
	 * -1 means not yet measured.
	 */
	private int contentWidth = -1;
	private int reservedWidth = 0;
	private FareSelectionListener selectionListener;
	private RecyclerView recyclerView;
	private String flowType;

	/**
	 * hasLimitedSeats is true when any fare has 1 to 5 seats. For example, seat counts 0, 12 and 3
	 * give true because of the 3; sold-out fares (0 or less) do not count. onBindViewHolder uses
	 * it to choose the taller price area.
	 */
	public void setJourney(JourneyInfo journeyInfo, boolean showDiscounts) {
		this.journeyInfo = journeyInfo;
		this.showDiscounts = showDiscounts;
		boolean hasLimitedSeats = false;
		for (FlightFareInfo ffi : journeyInfo.getFareInfoList()) {
			if (ffi.getSeatCount() > 0 && ffi.getSeatCount() <= 5) {
				hasLimitedSeats = true;
				break;
			}
		}
		this.hasLimitedSeats = hasLimitedSeats;
		notifyDataSetChanged();
	}

	/**
	 * Does not notify the adapter; the value applies at the next bind, together with the journey's
	 * selected fare.
	 */
	public void setFareSelected(boolean fareSelected) {
		this.fareSelected = fareSelected;
	}

	@Override
	public FareViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		if (contentWidth < 0) {
			final DisplayMetrics displayMetrics = new DisplayMetrics();
			((WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
			contentWidth = displayMetrics.widthPixels - parent.getPaddingLeft() -
					parent.getPaddingRight();
		}
		final FareViewHolder fareViewHolder = new FareViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.fare_item, parent, false));
		// fareViewHolder.fareInfo is set at bind time, so the click reports whichever fare the
		// holder currently shows. A listener that refuses the fare stops the click before any
		// state changes, and a null listener allows every click.
		fareViewHolder.itemView.setOnClickListener(v -> {
			if (selectionListener != null && !selectionListener.canSelectFare(fareViewHolder.fareInfo)) {
				return;
			}

			fareViewHolder.itemView.setSelected(true);
			if (recyclerView != null) {
				recyclerView.smoothScrollToPosition(fareViewHolder.getAdapterPosition());
			}
			if (selectionListener != null) {
				selectionListener.onFareSelected(fareViewHolder.fareInfo);
			}
		});

		final Resources resources = parent.getResources();
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		final float dpWidth = displayMetrics.widthPixels / displayMetrics.density;

		// The reserved width and one divider between each pair of items are taken out before
		// splitting. For example, contentWidth 1080, reservedWidth 0, divider 3 and three items on
		// a 360dp screen give 1080 - 6 = 1074, and 1074 / 3 = 358 each. Five items give 1068 *
		// 0.32 = 341 each, so only about three show at a time.
		int itemContentWidth = contentWidth - reservedWidth;
		final int dividerWidth = resources.getDimensionPixelSize(R.dimen.fare_picker_divider);
		itemContentWidth -= dividerWidth * (getItemCount() - 1);
		final int itemWidth;
		final int itemCount = getItemCount();
		// Up to three items, or four on screens at least 360dp wide, share the width equally; more
		// items each take 32% of it.
		if (itemCount <= (dpWidth < 360 ? 3 : 4)) {
			itemWidth = itemContentWidth / itemCount;
		} else {
			itemWidth = (int) (itemContentWidth * 0.32f);
		}
		ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) fareViewHolder.itemView
			.getLayoutParams();
		lp.width = itemWidth;
		fareViewHolder.itemView.setLayoutParams(lp);
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) fareViewHolder.name
			.getLayoutParams();
		// The title gets the same width, which onBindViewHolder reads back as the maximum width
		// for fitting the price text.
		llp.width = itemWidth;
		fareViewHolder.name.setLayoutParams(llp);
		return fareViewHolder;
	}

	@Override
	public void onBindViewHolder(FareViewHolder viewHolder, int position) {
		// Uses the holder's adapter position rather than the passed position; the flow type is
		// re-read from the journey on every bind.
		FlightFareInfo fareInfo = journeyInfo.getFareInfoList().get(viewHolder.getAdapterPosition());
		flowType = journeyInfo.getFlowType();
		final boolean changeFlow = flowType != null && flowType.equals("change");

		final FareTypeEnum fareType = fareInfo.getFareType();
		viewHolder.fareInfo = fareInfo;
		viewHolder.name.setText(FareTypeUtils
									.getFareTypeName(viewHolder.itemView.getResources(), fareInfo.getFareType(),
									   !journeyInfo.isLonghaul()));
		// A null fare type keeps the economy background; types not listed in the switch get a
		// transparent one.
		int bgResId = R.drawable.fare_item_economy_title_background;
		if (fareType != null) {
			switch (fareType) {
				case SAVER:
				case LOW:
				case PLUS:
				case FLEX:
				case AER_SPACE:
					bgResId = R.drawable.fare_item_economy_title_background;
					break;
				case BUSINESS:
				case BUSINESS_FLEX:
					bgResId = R.drawable.fare_item_business_title_background;
					break;
				default:
					bgResId = android.R.color.transparent;
					break;
			}
		}
		viewHolder.name.setBackgroundResource(bgResId);
		// Compares by reference, so the card shows as selected only when setFareSelected(true) was
		// called and the journey's selected fare is this same object.
		viewHolder.itemView.setSelected(fareSelected && journeyInfo.getSelectedFare() == fareInfo);

		int priceBgResId = R.drawable.fare_item_economy_price_background;
		if (fareType == FareTypeEnum.BUSINESS || fareType == FareTypeEnum.BUSINESS_FLEX) {
			priceBgResId = R.drawable.fare_item_business_price_background;
		}
		viewHolder.farePriceLayout.setBackgroundResource(priceBgResId);

		LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams) viewHolder.farePriceLayout
			.getLayoutParams();
		RelativeLayout.LayoutParams fullPriceParams = (RelativeLayout.LayoutParams) viewHolder.fullPrice
			.getLayoutParams();
		// With discounts shown, some fare having few seats, and outside the change flow, the price
		// area grows and the full price sits just above the seat count. Otherwise it is pinned to
		// the bottom with a margin. Passing 0 to addRule clears the rule the other branch set,
		// since holders are reused.
		if (showDiscounts && hasLimitedSeats && !changeFlow) {
			priceLayoutParams.height = viewHolder.farePriceLayout.getResources()
				.getDimensionPixelSize(R.dimen.flight_price_container_height_with_discounts);
			fullPriceParams.bottomMargin = 0;
			fullPriceParams.addRule(RelativeLayout.ABOVE, viewHolder.seats.getId());
			fullPriceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		} else {
			priceLayoutParams.height = viewHolder.farePriceLayout.getResources()
				.getDimensionPixelSize(R.dimen.flight_price_container_height);
			fullPriceParams.bottomMargin = viewHolder.fullPrice.getResources()
				.getDimensionPixelSize(R.dimen.fare_type_full_price_margin);
			fullPriceParams.addRule(RelativeLayout.ABOVE, 0);
			fullPriceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		viewHolder.farePriceLayout.setLayoutParams(priceLayoutParams);
		viewHolder.fullPrice.setLayoutParams(fullPriceParams);
		// Hidden by default on every bind; only the discount branch at the end shows it again.
		viewHolder.fullPrice.setVisibility(View.INVISIBLE);

		// Sold out: the label is shrunk by the fit scale only when it would not fit the card
		// width, and the card, title, price and price container are disabled so it cannot be
		// picked.
		if (fareInfo.getSeatCount() <= 0) {
			viewHolder.seats.setVisibility(View.INVISIBLE);
			viewHolder.selectionTick.setVisibility(View.GONE);
			TextView tv = viewHolder.price;
			int tw = ((RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams()).width;
			final String soldOutString = tv.getContext().getString(R.string.fare_type_sold_out);
			float f = StringUtils.getFitTextScale(tv, soldOutString, tw);
			Spannable priceSpan = new SpannableString(soldOutString);
			if (f < 1f) {
				priceSpan.setSpan(new RelativeSizeSpan(f), 0, soldOutString.length(), 0);
			}
			tv.setText(priceSpan);
			viewHolder.itemView.setEnabled(false);
			viewHolder.name.setEnabled(false);
			viewHolder.price.setEnabled(false);
			((View) viewHolder.price.getParent()).setEnabled(false);
		} else {
			// Only counts of 1 to 5 are shown, with a plural string; larger counts hide the line
			// but keep its space (INVISIBLE).
			if (fareInfo.getSeatCount() <= 5) {
				viewHolder.seats.setVisibility(View.VISIBLE);
				viewHolder.seats.setText(viewHolder.itemView.getResources()
											 .getQuantityString(R.plurals.fare_type_seats_number,
																fareInfo.getSeatCount(),
																fareInfo.getSeatCount()));
			} else {
				viewHolder.seats.setVisibility(View.INVISIBLE);
			}

			int maxWidth = ((LinearLayout.LayoutParams) viewHolder.name
				.getLayoutParams()).width;
			// The fare already marked selected on the fare info shows no price or seat text.
			if (fareInfo.isSelected()) {
				viewHolder.price.setText(null);
				viewHolder.seats.setText(null);
			} else {
				TextView tv2 = viewHolder.price;
				// The decimal part is the float's fraction formatted to two places with the
				// leading "0." cut off. For example, 49.9 gives integer 49 and fraction about
				// 0.8999, which formats as "0.90"; the appended part is ".90", so the text ends in
				// 49.90.
				String priceTitle = tv2.getContext().getString(
						changeFlow ? R.string.search_flight_fare_price_difference : R.string.search_flight_fare_price,
						fareInfo.getCurrency(),
						(int) CurrencyUtils.toFloat(fareInfo.getPrice()));
				// The decimal part is appended separately so it can be drawn at half size
				String price = priceTitle
						+ "." + String.format("%.2f",
											  CurrencyUtils.toFloat(fareInfo.getPrice())
											  - (int) CurrencyUtils
													  .toFloat(fareInfo.getPrice()))
							.substring(2);
				float f = StringUtils.getFitTextScale(tv2, price, maxWidth);
				Spannable priceSpan = new SpannableString(price);

				// The span offsets assume the formatted title starts with the currency, after one
				// extra leading character in the change flow. The whole-number part is scaled by f
				// only when the text would otherwise not fit.
				if (f < 1f) {
					priceSpan.setSpan(
							new RelativeSizeSpan(f),
							(changeFlow ? 1 : 0) + fareInfo.getCurrency().length(),
							priceTitle.length(),
							0);
				}
				// The decimals are always drawn at half of the fit scale.
				priceSpan.setSpan(new RelativeSizeSpan(f * 0.5f), priceTitle.length(),
								  price.length(), 0);
				// A currency longer than one character, such as a three-letter code, is drawn at
				// half size; a single-character symbol stays at the fit scale.
				priceSpan.setSpan(new RelativeSizeSpan(f * (fareInfo.getCurrency().length() > 1 ?
						0.5f : 1f)),
						0, (changeFlow ? 1 : 0) + fareInfo.getCurrency().length(),
						0);
				tv2.setText(priceSpan);
			}
			viewHolder.name.setEnabled(true);
			viewHolder.price.setEnabled(true);
			((View) viewHolder.price.getParent()).setEnabled(true);
			viewHolder.itemView.setEnabled(true);
		}
		// Gives each fare type a fixed view id; a null or unlisted type leaves 0.
		int viewId = 0;
		if (fareType != null) {
			switch (fareType) {
				case SAVER:
					viewId = R.id.fare_picker_type_saver;
					break;
				case PLUS:
					viewId = R.id.fare_picker_type_plus;
					break;
				case FLEX:
					viewId = R.id.fare_picker_type_flex;
					break;
				case AER_SPACE:
					viewId = R.id.fare_picker_type_aerspace;
					break;
				case LOW:
					viewId = R.id.fare_picker_type_smart;
					break;
                case BUSINESS:
                    viewId = R.id.fare_picker_type_business;
                    break;
                case BUSINESS_FLEX:
                    viewId = R.id.fare_picker_type_business_flex;
                    break;
            }
        }
        viewHolder.itemView.setId(viewId);

        // Content description is the fare type text, then each segment's flight code and number.
        // Only the first hyphen becomes an underscore, so two segments give
        // type_CODE1NUM1-CODE2NUM2, and no segments give just the type.
        final StringBuilder sb = new StringBuilder();
        for (SegmentInfo segment : journeyInfo.getSegments()) {
            sb.append("-").append(segment.getFlightCode()).append(segment.getFlightNumber());
        }
        viewHolder.itemView.setContentDescription(fareType + sb.toString().replaceFirst("-", "_"));

        // In the change flow the fare marked selected gets the existing-booking label and the
        // checked tick, and its seat text is cleared. This branch reads resources from
        // recyclerView, so it expects the adapter to be attached.
        if(changeFlow) {
            if (fareInfo.isSelected()) {
                viewHolder.labelExistingBooking.setVisibility(View.VISIBLE);
                viewHolder.selectionTick.setVisibility(View.VISIBLE);
                viewHolder.selectionTick.setImageDrawable(recyclerView.getResources().getDrawable(R.drawable.ic_rebranding_circle_checked_big));
                viewHolder.seats.setText(null);
            } else {
                viewHolder.selectionTick.setImageBitmap(null);
                viewHolder.labelExistingBooking.setVisibility(View.GONE);
            }
        } else {
            viewHolder.selectionTick.setImageBitmap(null);
            viewHolder.labelExistingBooking.setVisibility(View.GONE);

            // A discounted full price is shown only when the discount is above zero and a
            // non-empty full price exists; the strike-through flag is added to the view's current
            // paint flags.
            boolean showDiscountedPrice = fareInfo.getDiscount() != null
                    && fareInfo.getDiscount().doubleValue() > 0.0
                    && fareInfo.getFullPrice() != null
                    && !fareInfo.getFullPrice().isEmpty();

            if (showDiscountedPrice) {
                viewHolder.fullPrice.setVisibility(View.VISIBLE);
                viewHolder.fullPrice.setText(viewHolder.fullPrice.getContext().getString(
                        R.string.search_flight_fare_full_price,
                        fareInfo.getCurrency(),
                        fareInfo.getFullPrice()));
                viewHolder.fullPrice.setPaintFlags(viewHolder.fullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

    }

    @Override
    public int getItemCount() {
        // No journey means zero items, so nothing binds before setJourney.
        return journeyInfo == null ? 0 : journeyInfo.getFareInfoList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item count as the view type keeps holders created for one list size in
        // their own pool. The widths fixed in onCreateViewHolder therefore match the current
        // count.
        return getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public void setSelectionListener(FareSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The sum is subtracted in onCreateViewHolder, so only holders created after this call use the
     * new value.
     */
    public void setReservedWidth(int paddingBorder, int width) {
        this.reservedWidth = paddingBorder + width;
    }

    static class FareViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind and read by the click listener to know which fare was tapped.
         */
        FlightFareInfo fareInfo;
        @Bind(R.id.fare_item_name)
        TextView name;
        @Bind(R.id.fare_item_price)
        TextView price;
        @Bind(R.id.fare_item_seats)
        TextView seats;
        @Bind(R.id.fare_item_full_price)
        TextView fullPrice;
        @Bind(R.id.fare_item_label_existing_booking)
        TextView labelExistingBooking;
        @Bind(R.id.fare_selected_tick)
        ImageView selectionTick;
        @Bind(R.id.fare_item_price_layout)
        RelativeLayout farePriceLayout;

        FareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * canSelectFare is asked before the card is marked selected; onFareSelected is called only
     * after a fare is accepted.
     */
    public interface FareSelectionListener {
        void onFareSelected(FlightFareInfo fareInfo);

        boolean canSelectFare(FlightFareInfo fareInfo);
    }
}
