/*
 * Lists saved related travelers, followed by one final row for adding a new passenger. A traveler
 * row is enabled and drawn in dark colours only when the traveler is not already selected and
 * their birth date falls in the range for the adapter's passenger type. That range is measured
 * against the date set through setNearestDepart. Other travelers are greyed out and disabled,
 * while the add row is always enabled.
 */
package com.ixtabex.search.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.profile.utils.ProfileUtils;

import java.util.List;

public class RelatedTravelerAdapter extends BaseAdapter {

    private List<RelatedTraveler> travelers;
    private final Resources resources;
    private final LayoutInflater inflater;
    private final TypePassenger type;

    /**
     * Stays 0 until setNearestDepart is called, and is passed to the range check as the reference
     * date.
     */
    private long nearestDepartDate;

    public void setNearestDepart(long nearestDepart) {
        nearestDepartDate = nearestDepart;
    }

    public RelatedTravelerAdapter(List<RelatedTraveler> userDetails, Resources resources, LayoutInflater inflater, TypePassenger type) {
        this.travelers = userDetails;
        this.resources = resources;
        this.inflater = inflater;
        this.type = type;
    }

    /**
     * Only replaces the list; this method sends no change notification.
     */
    public void setTravelers(List<RelatedTraveler> travelers) {
        this.travelers = travelers;
    }

    @Override
    public int getCount() {
        // The extra count is the add row, so 3 travelers give a count of 4 with the add row at
        // position 3.
        return travelers.size() + 1;
    }

    @Override
    public RelatedTraveler getItem(int position) {
        // The add row has no traveler behind it, so it returns null.
        return isNewPassengerSlot(position) ? null : travelers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Short-circuits on the add row first, because travelers.get would be out of range there.
        return isNewPassengerSlot(position) || (!travelers.get(position).isAlreadySelected()
                && DateUtils.isDateWithinPassengerRange(getBirthDate(position), type, nearestDepartDate));
    }

    private boolean isNewPassengerSlot(int position) {
        // The last position, getCount() - 1, equals travelers.size().
        return position >= getCount() - 1;
    }

    private String getBirthDate(int position) {
        return travelers.get(position).getBirthDate();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == getCount()) {
            return convertView;
        }

        RelatedTravelerViewHolder holder;
        RelatedTraveler traveler;

        View view;
        if (convertView == null) {
            holder = new RelatedTravelerViewHolder();
            view = inflater.inflate(R.layout.lounge_passenger_item, parent, false);
            holder.nameView = view.findViewById(R.id.lounge_passenger_name);
            holder.resultView = view.findViewById(R.id.lounge_passenger_result);
            holder.iconView = view.findViewById(R.id.lounge_passenger_icon);
            // Price and divider are hidden once per inflated view, and a recycled view keeps that
            // state.
            view.findViewById(R.id.lounge_passenger_price).setVisibility(View.GONE);
            view.findViewById(R.id.lounge_passenger_divider).setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RelatedTravelerViewHolder) view.getTag();
        }

        // The add row resets both text colours, because the recycled view may have been a
        // greyed-out traveler row.
        if (isNewPassengerSlot(position)) {
            holder.iconView.setImageResource(R.drawable.ic_rebranding_circle_plus);
            holder.nameView.setText(resources.getString(R.string.passenger_details_new_passenger));
            holder.nameView.setTextColor(resources.getColor(R.color.palette_dark_storm));
            holder.resultView.setTextColor(resources.getColor(R.color.palette_dark_grey));
            holder.resultView.setVisibility(View.GONE);
        } else {
            traveler = getItem(position);

            if (traveler != null) {
                holder.nameView.setText(ProfileUtils.getTravelerFullName(traveler));
                holder.resultView.setText(ProfileUtils.formatTravelerSummary(traveler));
                holder.iconView.setImageDrawable(resources.getDrawable(R.drawable.ic_rebranding_avatar_circle));
                holder.resultView.setVisibility(View.VISIBLE);
                // Uses the same test as isEnabled, so a row's colours match whether it can be
                // tapped.
                if (!traveler.isAlreadySelected() && DateUtils.isDateWithinPassengerRange(traveler.getBirthDate(), type, nearestDepartDate)) {
                    holder.nameView.setTextColor(resources.getColor(R.color.palette_dark_storm));
                    holder.resultView.setTextColor(resources.getColor(R.color.palette_dark_grey));
                } else {
                    holder.nameView.setTextColor(resources.getColor(R.color.palette_cool_grey_4));
                    holder.resultView.setTextColor(resources.getColor(R.color.palette_cool_grey_4));
                }
            }
        }

        return view;
    }

    static class RelatedTravelerViewHolder {
        TextView nameView, resultView;
        ImageView iconView;
    }
}
