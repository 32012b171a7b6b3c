package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Bag;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.Locale;

/**
 * Passenger row of the bag screens: under each name, the bags chosen for the current journey
 * (count and total weight, or a prompt to add one) with an icon that grows with the count.
 */
public class PassengerBagAdapter extends PassengerIconAdapter {

    /**
     * Whether the bag text is shown under the icon; without labels only the icon and count show.
     */
    private final boolean showLabels;

    public PassengerBagAdapter(LayoutInflater inflater, Context context, List<Passenger> passengers, boolean showLabels) {
        super(inflater, context, passengers);
        this.showLabels = showLabels;
    }

    @Override
    public void bindHolder(Passenger passenger, IconViewHolder holder) {
        int bagsNumber = 0;
        int totalWeight = 0;
        List<Bag> bags = journey != null ? passenger.getBags(journey) : null;
        if (bags != null) {
            for (Bag bag : bags) {
                // A bag of size "0" is the no-bag choice; a priced bag with no pieces added is not
                // chosen.
                if ("0".equals(bag.getBagSize()) || (bag.getCost() != null && bag.getAddedPieces() == null)) {
                    continue;
                }
                int number = bag.getNumber() != null ? bag.getNumber() : 0;
                bagsNumber += number;
                try {
                    // Paid bags weigh their size per piece; a free allowance counts its size once.
                    int size = Integer.parseInt(bag.getBagSize());
                    totalWeight += bag.getCost() != null && bag.getCost().getCost() > 0 ? size * number : size;
                } catch (NumberFormatException e) {
                    LogUtils2.logException(e);
                }
            }
        }
        String text = bagsNumber > 0
                ? context.getResources().getQuantityString(R.plurals.flight_bags_string_result_plural, bagsNumber,
                String.format(Locale.ENGLISH, "%d", totalWeight), bagsNumber)
                : context.getString(R.string.flight_bag_add);
        bindBagsView(holder, bagsNumber, text, getBagIconRes(bagsNumber));
    }

    protected void bindBagsView(IconViewHolder holder, int bagsNumber, String text, @DrawableRes int iconRes) {
        holder.bagsView.setText(bagsNumber > 0 ? String.valueOf(bagsNumber) : "");
        holder.bagsView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        holder.descriptionView.setText(text);
        holder.descriptionView.setVisibility(showLabels ? View.VISIBLE : View.GONE);
    }

    @DrawableRes
    protected int getBagIconRes(int bagsNumber) {
        switch (bagsNumber) {
            case 0:
                return R.drawable.ic_rebranding_bag_selection;
            case 1:
                return R.drawable.ic_rebranding_bag_small;
            case 2:
                return R.drawable.ic_rebranding_bag_medium;
            case 3:
                return R.drawable.ic_rebranding_bag_large;
            default:
                return R.drawable.ic_rebranding_bag_extra_large;
        }
    }
}
