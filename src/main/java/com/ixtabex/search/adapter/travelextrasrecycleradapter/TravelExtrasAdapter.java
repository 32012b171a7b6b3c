/*
 * Binds travel extras into fixed-height cards that show whether each extra is selected and what it
 * costs. The height comes from the full width passed in, and the currency comes from the extra or
 * falls back to a default. Selection state is read from the base adapter's selected-price map,
 * keyed by extra type. Clicks are passed to the base adapter's listener with the extra and its
 * position.
 */
package com.ixtabex.search.adapter.travelextrasrecycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.TravelExtra;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.book.TravelExtras;

import java.util.List;
import java.util.Map;

/**
 * Travel Extras Adapter
 */

public class TravelExtrasAdapter extends BaseTravelExtrasAdapter<TravelExtrasAdapter.TravelExtraViewHolder> {

    /**
     * Gives an 11:32 aspect ratio; a full width of 1080 gives 1080 * 11 / 32 = 371 after integer
     * division.
     */
    private final int itemHeight;

    /**
     * Used when an extra has no currency of its own.
     */
    private final String defaultCurrency;

    public TravelExtrasAdapter(final List<TravelExtras> data, final String defaultCurrency,
                               final int fullWidth, final ExtraSelectionListener listener, final ExtraItemListener itemListener) {
        super(data, listener, itemListener);
        this.defaultCurrency = defaultCurrency;
        itemHeight = fullWidth * 11 / 32;
    }

    @Override
    public void onBindViewHolder(final TravelExtraViewHolder holder, final int position) {
        final TravelExtras extras = getExtra(position);
        final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = itemHeight;
        holder.itemView.setLayoutParams(params);

        String currency;

        if(extras.getCurrency()==null) {
            currency = defaultCurrency;
        } else {
            currency = extras.getCurrency();
        }

        TravelExtras.TypeExtra typeExtra=extras.getTypeExtra();
        // A type missing from the map, or mapped to null, leaves the price at 0.
        Map<TravelExtras.TypeExtra,Float> temp = getSelectedPrices();
        float price = 0.0f;

        if (temp.containsKey(typeExtra)) {
            Float f = temp.get(typeExtra);
            if (f != null) {
                price = f;
            }
        }


        // A selected type is checked when it has a positive selected price or its catalogue cost
        // is zero; the cost string must then parse as a float.
        if (getSelectedPrices().containsKey(extras.getTypeExtra()) && (typeExtra != null && price > 0f ||
                Float.parseFloat(extras.getCostExtras()) == 0f)) {
            holder.extraView.setChecked(true);
            holder.extraView.setNameExtras(extras.getNameExtras());
            // A checked card shows the selected price to two decimals rather than the catalogue
            // cost.
            holder.extraView.setCostExtras(currency + PriceUtils.formatFloatTwoDecimals(price));
            holder.extraView.setContentLayoutBackground(R.drawable.ic_rebranding_circle_checked_big);
            holder.extraView.setContentDescription("checked");
        } else {
            holder.extraView.setChecked(false);
            holder.extraView.setNameExtras(extras.getNameExtras());
            // An unchecked card shows the catalogue cost string exactly as provided, after the
            // currency.
            holder.extraView.setCostExtras(currency + extras.getCostExtras());
            holder.extraView.setContentLayoutBackground(extras.getImageExtras());
            holder.extraView.setContentDescription("unchecked");
        }

    	// A cost of exactly "0.00" always gets the checked look, but the checked flag itself is
    	// left unchanged.
    	if("0.00".equals(extras.getCostExtras())) {
			holder.extraView.setContentLayoutBackground(R.drawable.ic_rebranding_circle_checked_big);
			holder.extraView.setContentDescription("checked");
		}

        // The click is bound with the position from this bind.
        holder.extraView.setOnClickListener(view -> onExtraSelected(extras, position, view));
    }

    private void onExtraSelected(final TravelExtras extra, int position, final View view) {
        getListener().onExtraClick(extra, position);
    }

    @NonNull
    @Override
    public TravelExtraViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view is not attached here, because the RecyclerView attaches it itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_extra_item, parent, false);
        return new TravelExtraViewHolder(view);
    }

    static class TravelExtraViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder so that binding does not search the view tree again.
         */
        TravelExtra extraView;

        public TravelExtraViewHolder(final View itemView) {
            super(itemView);
            extraView = itemView.findViewById(R.id.travel_extra_item);
        }
    }
}
