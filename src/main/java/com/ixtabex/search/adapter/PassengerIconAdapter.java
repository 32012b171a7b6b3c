/*
 * Lists passengers as rows showing their name, and marks the row at selectedPosition with a
 * visible arrow and a bold font. getView inflates a row or reuses a recycled one, keeps its views
 * in an IconViewHolder tag, applies the selection styling and the name, and then calls bindHolder
 * so subclasses can fill the description and icon views. setSelectedPosition redraws every row,
 * while highlightView restyles only the row it is given.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

public class PassengerIconAdapter extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<Passenger> passengers;
    /**
     * Index of the highlighted row, starting at the first passenger.
     */
    protected int selectedPosition = 0;
    protected AirJourney journey;

    public PassengerIconAdapter(LayoutInflater inflater, Context context, List<Passenger> objects) {
        this.inflater = inflater;
        this.context = context;
        passengers = objects;
    }

    /**
     * Hook called last in getView for each row, after the name and selection styling are set. It
     * does nothing here, and subclasses override it to fill per-passenger extras.
     */
    public void bindHolder(Passenger passenger, IconViewHolder holder) {
    }

    @Override
    public int getCount() {
        return passengers.size();
    }

    @Override
    public Passenger getItem(int i) {
        return passengers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final Passenger passenger = getItem(i);

        View view;
        IconViewHolder holder;
        if (convertView == null) {
            holder = new IconViewHolder();
            view = inflater.inflate(R.layout.passenger_icon_item_layout, viewGroup, false);

            holder.nameView = view.findViewById(R.id.passenger_icon_item_name);
            holder.nameOptView = view.findViewById(R.id.passenger_icon_item_name_opt);
            holder.descriptionView = view.findViewById(R.id.passenger_icon_description);
            holder.bagsView = view.findViewById(R.id.passenger_icon_item_number_bags);
            holder.arrowView = view.findViewById(R.id.passenger_icon_item_arrow);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view is expected to carry the IconViewHolder set when it was inflated,
            // which saves the findViewById calls.
            holder = (IconViewHolder) view.getTag();
        }

        // Arrow and bold font follow the selection on every bind, so a recycled row shows its own
        // state.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.font_diodrum_normal);
        if (i == selectedPosition) {
            holder.arrowView.setVisibility(View.VISIBLE);
            typeface = ResourcesCompat.getFont(context, R.font.font_diodrum_bold);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
        holder.nameView.setTypeface(typeface);
        ((View) (holder.nameView.getParent())).setSelected(i == selectedPosition);


        // Null name parts become empty strings, so a null first name with "Doe" gives " Doe" with
        // a leading space.
        String name = String.format("%s %s", passenger.getFirstName() != null ? passenger.getFirstName() : "",
                passenger.getFamilyName() != null ? passenger.getFamilyName() : "");

        holder.nameView.setText(name);

        bindHolder(passenger, holder);

        return view;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int i) {
        selectedPosition = i;
        // notifyDataSetChanged makes every visible row rebind, which moves the arrow and bold font
        // to the new row.
        notifyDataSetChanged();
    }

    /**
     * Stores the position without notifying the adapter and styles only the given row, so any
     * other row keeps its look until its next bind. The parent view must carry an IconViewHolder
     * tag.
     */
    public void highlightView(int position, View parent) {
        selectedPosition = position;
        if (parent != null) {
            IconViewHolder holder = (IconViewHolder) parent.getTag();
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.font_diodrum_bold));
        }
    }

    public void setJourney(AirJourney journey) {
        this.journey = journey;
    }

    public static class IconViewHolder {
        TextView nameView, nameOptView, descriptionView, bagsView;
        ImageView arrowView;
    }

}
