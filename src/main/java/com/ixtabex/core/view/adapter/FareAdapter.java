/*
 * Shows the fares of one JourneyInfo as a horizontal row of equal-width columns, one per
 * FlightFareInfo. setJourney stores the journey, works out whether any fare has few seats and
 * refreshes the list. onCreateViewHolder sizes each column from the screen width, the parent
 * padding, the margins given to setMargins and the dividers, so setMargins must be called before
 * holders are created. onBindViewHolder fills the title, price, seat count, sold-out state,
 * struck-through full price and change-flow badge. Clicks ask the FareClickListener whether the
 * fare may be selected, then mark it, scroll to it and report it.
 */
package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.databinding.FareItemBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.FareTypeEnum;

public class FareAdapter extends RecyclerView.Adapter<FareAdapter.FareViewHolder> {
    private static final float WIDE_FARE_WIDTH_RATIO = 0.32f; // fare column width (relative to
    // RecyclerView width), when there are too many fare columns
    private static final float HALF_SCALE = 0.5f;
    private static final float FULL_PRICE_SCALE = HALF_SCALE;
    private static final String CHANGE_FLOW = "change";
    /**
     * Fares with 1 to 5 seats show a seat count; 0 or fewer means sold out.
     */
    public static final int LOW_SEAT_COUNT = 5;
    /**
     * Screens narrower than this many dp fit at most 3 full-width columns; wider ones fit 4.
     */
    private static final float COMPACT_WIDTH_DP = 360;
    private static final int COMPACT_MAX_FARES = 3, WIDE_MAX_FARES = 4;
    private JourneyInfo journeyInfo;
    private boolean hasDiscounts;
    private boolean hasLimitedSeats;
    private String flowType;
    private FareClickListener fareClickListener;
    private boolean showSelection;
    private RecyclerView recyclerView;
    private final String segmentSeparator = "-";
    private final String replacementSeparator = "_";
    /**
     * Stays -1 until the first holder is created, then holds the screen width minus the parent's
     * padding in pixels.
     */
    private int availableWidth = -1;
    private int horizontalMargins = 0;

    public FareAdapter() {
    }

    /**
     * Builds integer part, decimal part and currency with separate relative sizes so the price
     * fits maxWidth. Example: scaleFactor 0.8 and currency "EUR" give integer digits at 0.8,
     * decimals at 0.4 and the currency span at 0.4.
     */
    private static void setPriceText(TextView priceView, @NonNull FlightFareInfo fareInfo,
                                     int maxWidth, boolean changeFlow) {
        Context context = priceView.getContext();
        String text = context.getString(!changeFlow ?
                R.string.search_flight_fare_price : R.string.search_flight_fare_price_difference,
                fareInfo.getCurrency(), (int) PriceUtils.toPriceValue(fareInfo.getPrice()));
        // The fitting factor is measured on the full text including the decimals, even though the
        // decimals are later drawn smaller.
        String fullText = text + "." + PriceUtils.getDecimalPart(PriceUtils.toPriceValue(fareInfo.getPrice()));
        float scaleFactor = ActivityViewUtils.getTextScaleFactor(priceView, fullText, maxWidth);
        SpannableString spannable = new SpannableString(fullText);

        if (scaleFactor < 1.0f) {
            // Only the integer part is shrunk here; the span starts after the currency characters,
            // plus one more character in change flow.
            spannable.setSpan(new RelativeSizeSpan(scaleFactor), fareInfo.getCurrency().length() +
                    (changeFlow ? 1 : 0), text.length(), 0);
        }

        spannable.setSpan(new RelativeSizeSpan(scaleFactor * FULL_PRICE_SCALE), text.length(),
                fullText.length(), 0);

        // The currency span gets the fitted factor, halved when the code has more than one
        // character.
        float scale = scaleFactor *
                (fareInfo.getCurrency().length() > 1 ? HALF_SCALE : 1.0f);
        spannable.setSpan(new RelativeSizeSpan(scale), 0,
                fareInfo.getCurrency().length() + (changeFlow ? 1 : 0), 0);
        priceView.setText(spannable);
    }

    /**
     * Shrinks the whole string uniformly when the scale factor for maxWidth is below 1; otherwise
     * the text keeps its normal size.
     */
    private static void setFittedText(TextView textView, int textId, int maxWidth) {
        Context context = textView.getContext();
        String text = context.getString(textId);
        float scaleFactor = ActivityViewUtils.getTextScaleFactor(textView, text, maxWidth);
        SpannableString spannable = new SpannableString(text);

        if (scaleFactor < 1.0f) {
            spannable.setSpan(new RelativeSizeSpan(scaleFactor), 0, text.length(), 0);
        }

        textView.setText(spannable);
    }

    /**
     * Runs only once per adapter, so later changes to the parent's padding or to the screen width
     * are not picked up.
     */
    private void initAvailableWidth(ViewGroup parent) {
        if (availableWidth < 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager manager =
                    (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(displayMetrics);
            availableWidth = displayMetrics.widthPixels - parent.getPaddingLeft() - parent.getPaddingRight();
        }
    }

    /**
     * Null and the listed economy types share the economy title; any other type gets a transparent
     * background.
     */
    @DrawableRes
    private int getFareTitleBackground(FareTypeEnum fareType) {
        if (fareType == null) {
            return R.drawable.fare_item_economy_title_background;
        }

        switch (fareType) {
            case BUSINESS:
            case BUSINESS_FLEX:
                return R.drawable.fare_item_business_title_background;
            case SAVER:
            case LOW:
            case FLEX:
            case PLUS:
            case AER_SPACE:
                return R.drawable.fare_item_economy_title_background;
            default:
                return android.R.color.transparent;
        }
    }

    /**
     * Returns 0 for null or unlisted types, and onBindViewHolder applies it as the item's view id.
     */
    @IdRes
    private int getFarePickerId(@Nullable FareTypeEnum fareType) {
        if (fareType == null) {
            return 0;
        }

        switch (fareType) {
            case SAVER:
                return R.id.fare_picker_type_saver;
            case LOW:
                return R.id.fare_picker_type_smart;
            case FLEX:
                return R.id.fare_picker_type_flex;
            case PLUS:
                return R.id.fare_picker_type_plus;
            case AER_SPACE:
                return R.id.fare_picker_type_aerspace;
            case BUSINESS:
                return R.id.fare_picker_type_business;
            case BUSINESS_FLEX:
                return R.id.fare_picker_type_business_flex;
            default:
                return 0;
        }
    }

    /**
     * Only the two business types get the business price background; null and every other type use
     * economy.
     */
    @DrawableRes
    private int getFarePriceBackground(FareTypeEnum fareType) {
        if (fareType == null) {
            return R.drawable.fare_item_economy_price_background;
        }

        switch (fareType) {
            case BUSINESS:
            case BUSINESS_FLEX:
                return R.drawable.fare_item_business_price_background;
            default:
                return R.drawable.fare_item_economy_price_background;
        }
    }

    /**
     * Subtracts the margins and one divider between each pair of columns. Example: 1080 available,
     * 48 margins, 4 fares and an 8 px divider give 1080 - 48 - 24 = 1008.
     */
    private int computeItemWidth(Resources resources) {
        // Fetch available width
        int width = availableWidth - horizontalMargins;

        // Remove item separation
        int separation = resources.getDimensionPixelSize(R.dimen.fare_picker_divider);
        width -= (getItemCount() - 1) * separation;
        return width;
    }

    /**
     * Splits the width evenly while the fares fit, otherwise each column takes 32% so the row
     * scrolls. Example: totalWidth 1000 on a 411dp screen gives 333 for 3 fares but 320 for 5; on
     * a 340dp screen, 4 fares already give 320.
     */
    private static int computeColumnWidth(int totalWidth, float rectWidth, int numFares) {
        int maxFaresWideWidth = rectWidth < COMPACT_WIDTH_DP ?
                COMPACT_MAX_FARES : WIDE_MAX_FARES;
        return numFares <= maxFaresWideWidth ?
                totalWidth / numFares :
                (int) (totalWidth * WIDE_FARE_WIDTH_RATIO);
    }

    /**
     * A full price is shown only when the discount is positive and a non-empty full price string
     * exists.
     */
    private boolean hasFullPriceDiscount(FlightFareInfo flightFareInfo) {
        return flightFareInfo.getDiscount() != null && flightFareInfo.getDiscount() > 0 &&
                flightFareInfo.getFullPrice() != null && !flightFareInfo.getFullPrice().isEmpty();
    }

    /**
     * Sold-out fares (0 seats) do not count; the result decides the taller price container layout
     * in onBindViewHolder.
     */
    private boolean journeyHasLimitedSeats(JourneyInfo journeyInfo) {
        for (FlightFareInfo fareInfo : journeyInfo.getFareInfoList()) {
            if (fareInfo.getSeatCount() > 0 && fareInfo.getSeatCount() <= LOW_SEAT_COUNT) {
                return true;
            }
        }

        return false;
    }

    /**
     * Without a listener every fare is selectable; a listener can veto the selection.
     */
    private void onFareClicked(FareViewHolder holder, View view) {
        boolean isFareSelectable = true;

        if (fareClickListener != null) {
            isFareSelectable = fareClickListener.isFareSelectable(holder.fareInfo);
        }

        if (isFareSelectable) {
            holder.itemView.setSelected(true);

            // Scroll to selection
            if (recyclerView != null) {
                // Uses the holder's current adapter position, so the scroll target follows the
                // item even after list changes.
                recyclerView.smoothScrollToPosition(holder.getAdapterPosition());
            }

            if (fareClickListener != null) {
                fareClickListener.onFareSelected(holder.fareInfo);
            }
        }
    }

    /**
     * The sold-out text is fitted to the column width set in onCreateViewHolder. The item, title,
     * price and price container are disabled so the item stops reacting to clicks and shows its
     * disabled state.
     */
    private void bindSoldOut(FareViewHolder holder) {
        holder.seatsView.setVisibility(View.INVISIBLE);
        holder.selectedBadge.setVisibility(View.GONE);
        setFittedText(holder.priceView, R.string.fare_type_sold_out,
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).width);
        holder.itemView.setEnabled(false);
        holder.titleView.setEnabled(false);
        holder.priceView.setEnabled(false);
        ((View) holder.priceView.getParent()).setEnabled(false);
    }

    /**
     * A fare already marked selected shows neither price nor seat text; otherwise the price is
     * fitted to columnWidth.
     */
    private void bindPrice(FareViewHolder holder, int columnWidth, FlightFareInfo fareInfo,
                           boolean changeFlow) {
        if (fareInfo.isSelected()) {
            holder.priceView.setText(null);
            holder.seatsView.setText(null);
        } else {
            setPriceText(holder.priceView, fareInfo, columnWidth, changeFlow);
        }
    }

    /**
     * Recomputes the limited-seats flag for the new journey before rebinding every item.
     */
    public void setJourney(JourneyInfo journeyInfo, boolean hasDiscounts) {
        this.journeyInfo = journeyInfo;
        this.hasDiscounts = hasDiscounts;
        hasLimitedSeats = journeyHasLimitedSeats(journeyInfo);
        notifyDataSetChanged();
    }

    public void setOnFareClickListener(FareClickListener onFareClickedListener) {
        this.fareClickListener = onFareClickedListener;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    @Override
    public int getItemCount() {
        return journeyInfo == null ? 0 : journeyInfo.getFareInfoList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the fare count as the view type stops RecyclerView from reusing holders across a
        // change in the number of fares, so new holders are created with the column width for the
        // new count.
        return getItemCount();
    }

    public void setMargins(int leftMargin, int rightMargin) {
        horizontalMargins = leftMargin + rightMargin;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that clicks can scroll the list and binding can load the check icon drawable.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(final FareViewHolder viewHolder, int position) {
        FlightFareInfo fareInfo = journeyInfo.getFareInfoList().get(viewHolder.getAdapterPosition());

        // Retrieve change fare flow
        flowType = journeyInfo.getFlowType();
        // Change flow is detected by an exact match on the journey's flow type; null counts as the
        // normal flow.
        boolean changeFlow = flowType != null && flowType.equals(CHANGE_FLOW);

        // Init fare type
        FareTypeEnum fareType = fareInfo.getFareType();
        viewHolder.fareInfo = fareInfo;

        // Init title fields
        String fareName = FareTypeUtils.getFareTypeName(viewHolder.itemView.getResources(),
                fareInfo.getFareType(), !journeyInfo.isLonghaul());
        viewHolder.titleView.setText(fareName);
        viewHolder.titleView.setBackgroundResource(getFareTitleBackground(fareType));

        // Marked selected only when selection display is on and this exact fare object is the
        // journey's selected fare.
        viewHolder.itemView.setSelected(showSelection && journeyInfo.getSelectedFare() == fareInfo);
        viewHolder.priceContainer.setBackgroundResource(getFarePriceBackground(fareType));

        LinearLayout.LayoutParams containerLayoutParams =
                (LinearLayout.LayoutParams) viewHolder.priceContainer.getLayoutParams();
        RelativeLayout.LayoutParams fullPriceLayoutParams =
                (RelativeLayout.LayoutParams) viewHolder.fullPriceView.getLayoutParams();

        // With both discounts and low-seat warnings outside change flow, the container grows
        // taller and the full price sits above the seats line; otherwise it is pinned to the
        // bottom with a margin. Passing 0 to addRule clears the rule from the other branch, which
        // matters for recycled holders.
        if (hasDiscounts && hasLimitedSeats && !changeFlow) {
            containerLayoutParams.height = viewHolder.priceContainer.getResources()
                    .getDimensionPixelSize(R.dimen.flight_price_container_height_with_discounts);
            fullPriceLayoutParams.bottomMargin = 0;
            fullPriceLayoutParams.addRule(RelativeLayout.ABOVE, viewHolder.seatsView.getId());
            fullPriceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        } else {
            containerLayoutParams.height = viewHolder.priceContainer.getResources()
                    .getDimensionPixelSize(R.dimen.flight_price_container_height);
            fullPriceLayoutParams.bottomMargin = viewHolder.fullPriceView.getResources()
                    .getDimensionPixelSize(R.dimen.fare_type_full_price_margin);
            fullPriceLayoutParams.addRule(RelativeLayout.ABOVE, 0);
            fullPriceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        viewHolder.priceContainer.setLayoutParams(containerLayoutParams);
        viewHolder.fullPriceView.setLayoutParams(fullPriceLayoutParams);
        // Hidden on every bind and shown again only for a discounted fare outside change flow, so
        // recycled holders never keep an old full price.
        viewHolder.fullPriceView.setVisibility(View.INVISIBLE);

        // Init price field
        if (fareInfo.getSeatCount() <= 0) {
            bindSoldOut(viewHolder);
        } else {
            // INVISIBLE rather than GONE keeps the seats line's space, so columns stay aligned.
            if (fareInfo.getSeatCount() <= LOW_SEAT_COUNT) {
                viewHolder.seatsView.setVisibility(View.VISIBLE);
                viewHolder.seatsView.setText(
                        viewHolder.itemView.getResources().getQuantityString(
                                R.plurals.fare_type_seats_number, fareInfo.getSeatCount(),
                                fareInfo.getSeatCount()));
            } else {
                viewHolder.seatsView.setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
            // The title width was set to the column width in onCreateViewHolder, so it serves as
            // the price's maximum width.
            bindPrice(viewHolder, layoutParams.width, fareInfo, changeFlow);
            // Re-enabled explicitly because a recycled holder may have been bound to a sold-out
            // fare.
            viewHolder.titleView.setEnabled(true);
            viewHolder.priceView.setEnabled(true);
            ((View) viewHolder.priceView.getParent()).setEnabled(true);
            viewHolder.itemView.setEnabled(true);
        }

        // Set E2E id
        viewHolder.itemView.setId(getFarePickerId(fareType));

        // Init accessibility description
        StringBuilder destinationBuilder = new StringBuilder();

        for (SegmentInfo segment : journeyInfo.getSegments()) {
            destinationBuilder.append(segmentSeparator)
                    .append(segment.getFlightCode())
                    .append(segment.getFlightNumber());
        }

        // Builds fare type, then "_", then the flight codes joined by "-". Example: segments AB123
        // and AB456 give "-AB123-AB456", which becomes "_AB123-AB456".
        String destination = destinationBuilder.toString().replaceFirst(segmentSeparator,
                replacementSeparator);
        viewHolder.itemView.setContentDescription(fareType + destination);

        if (changeFlow) {
            if (fareInfo.isSelected()) {
                viewHolder.selectedBadge.setVisibility(View.VISIBLE);
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
                // The drawable is loaded through the attached RecyclerView's resources.
                viewHolder.checkIcon.setImageDrawable(recyclerView.getResources().
                        getDrawable(R.drawable.ic_rebranding_circle_checked_big));

                // Empty this field, as it is still populated in change flow
                viewHolder.seatsView.setText(null);
            } else {
                viewHolder.checkIcon.setImageBitmap(null);
                viewHolder.selectedBadge.setVisibility(View.GONE);
            }
        } else {
            viewHolder.checkIcon.setImageBitmap(null);
            viewHolder.selectedBadge.setVisibility(View.GONE);

            if (hasFullPriceDiscount(fareInfo)) {
                viewHolder.fullPriceView.setVisibility(View.VISIBLE);
                viewHolder.fullPriceView.setText(viewHolder.fullPriceView.getContext().getString(
                        R.string.search_flight_fare_full_price, fareInfo.getCurrency(),
                        fareInfo.getFullPrice()));
                // The strike-through flag is only added, never removed, but the view is hidden on
                // every bind unless this branch shows it.
                viewHolder.fullPriceView.setPaintFlags(viewHolder.fullPriceView.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public FareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        initAvailableWidth(parent);
        FareItemBinding binding = FareItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        final FareViewHolder holder = new FareViewHolder(binding);
        // The listener reads holder.fareInfo at click time, so it always acts on the fare bound
        // most recently.
        holder.itemView.setOnClickListener(v -> FareAdapter.this.onFareClicked(holder, v));

        // Calculate each item's width, so the list is fit in the RecyclerView
        Resources resources = parent.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The screen width in dp picks the compact or wide column limit, while the pixel width
        // comes from availableWidth.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int totalWidth = computeItemWidth(resources);
        int columnWidth = computeColumnWidth(totalWidth, dpWidth, getItemCount());

        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = columnWidth;
        holder.itemView.setLayoutParams(layoutParams);

        // Synchronize title width with price view
        LinearLayout.LayoutParams titleLayoutParams =
                (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
        // The title gets the same width as the item, and bindPrice later reads this width to fit
        // the price.
        titleLayoutParams.width = columnWidth;
        holder.titleView.setLayoutParams(titleLayoutParams);

        return holder;
    }

    /**
     * isFareSelectable is asked first; onFareSelected follows only if it returns true, after the
     * item is marked and scrolled to.
     */
    public interface FareClickListener {
        void onFareSelected(FlightFareInfo fareInfo);
        boolean isFareSelectable(FlightFareInfo fareInfo);
    }

    static class FareViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView priceView;
        TextView seatsView;
        TextView fullPriceView;
        TextView selectedBadge;
        ImageView checkIcon;
        RelativeLayout priceContainer;
        /**
         * Set on each bind and read by the click handler.
         */
        FlightFareInfo fareInfo;

        FareViewHolder(FareItemBinding view) {
            super(view.getRoot());
            titleView = view.fareItemName;
            priceView = view.fareItemPrice;
            seatsView = view.fareItemSeats;
            fullPriceView = view.fareItemFullPrice;
            selectedBadge = view.fareItemLabelExistingBooking;
            checkIcon = view.fareSelectedTick;
            priceContainer = view.fareItemPriceLayout;
        }
    }
}
