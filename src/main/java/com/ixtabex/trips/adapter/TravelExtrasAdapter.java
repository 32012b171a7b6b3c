/*
 * ArrayAdapter that shows the travel extras whose type is in a fixed set, with duplicates dropped
 * and rows ordered by their type. Each row gets a title and leading drawable chosen by type. Its
 * icon is a plus, or a check when the extra is already added or its type is a key in
 * selectedItems. The same filtering runs when the list is built and when replaceExtras swaps in
 * new data.
 */
package com.ixtabex.trips.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtabex.mobile.R;
import com.ixtabex.search.model.book.TravelExtras;
import com.ixtabex.search.model.book.TravelExtras.TypeExtra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelExtrasAdapter extends ArrayAdapter<TravelExtras> {

    /**
     * Types not listed here are dropped by filterAndSort. Display order comes from the sort, not
     * from this list.
     */
    private static final List<TypeExtra> displayedTypes = new ArrayList<>(Arrays.asList(
            TypeExtra.TRAVEL_INSURANCE, TypeExtra.SPORTS,
            TypeExtra.LOUNGE_ACCESS,  TypeExtra.CAR_HIRE,
            TypeExtra.CAR_PARKING, TypeExtra.MEALS, TypeExtra.HEATHROW_EXPRESS
    ));

    /**
     * Only the keys are consulted, to decide whether a row shows as selected; the Float values are
     * not read here.
     */
    private Map<TypeExtra, Float> selectedItems = new HashMap<>();

    public TravelExtrasAdapter(Context context, List<TravelExtras> travelExtrases) {
        // The filtered list becomes the ArrayAdapter's backing data, and text1 is the view whose
        // text the base getView sets.
        super(context, R.layout.travel_extra_list_item, android.R.id.text1, filterAndSort(travelExtrases));
    }

    /**
     * A null input gives an empty list. Duplicates are judged by TravelExtras equality, so a
     * second equal extra of a shown type is skipped.
     */
    private static List<TravelExtras> filterAndSort(List<TravelExtras> travelExtras) {
        List<TravelExtras> newList = new ArrayList<>();
        if (travelExtras == null) return newList;
        for(TravelExtras extra: travelExtras) {
            if(displayedTypes.contains(extra.getTypeExtra()) && !newList.contains(extra))
                newList.add(extra);
        }
        Collections.sort(newList, (t1, t2) -> compareByType(t1, t2));
        return newList;
    }

    /**
     * Enum compareTo orders by declaration order in TypeExtra.
     */
    private static int compareByType(TravelExtras t1, TravelExtras t2) { return t1.getTypeExtra().compareTo(t2.getTypeExtra()); }

    /**
     * The map is kept by reference and no refresh is triggered, so rows change on their next
     * getView.
     */
    public void setSelectedItems(Map<TypeExtra, Float> map) {
        selectedItems = map;
    }

    /**
     * clear and addAll each notify observers when notify-on-change is on, which is ArrayAdapter's
     * default.
     */
    public void replaceExtras(List<TravelExtras> newList) {
        List<TravelExtras> sortedList = filterAndSort(newList);
        clear();
        addAll(sortedList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and sets text1 from the item's string form;
        // the switch below overwrites that text for known types.
        View view = super.getView(position, convertView, parent);
        final TravelExtras extra = getItem(position);

        TravelExtrasViewHolder holder;
        if (view.getTag() != null) {
            holder = (TravelExtrasViewHolder) view.getTag();
        }
        else {
            holder = new TravelExtrasViewHolder();
            holder.iconView = (ImageView) view.findViewById(android.R.id.icon);
            holder.titleView = (TextView) view.findViewById(android.R.id.text1);
        }

        // For a type with no case, the default leaves the text from the base class and no drawable
        // change.
        switch (extra.getTypeExtra()) {
            case SPORTS:
                holder.titleView.setText(R.string.travel_extras_sports);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_sport_equipments, 0, 0, 0);
                break;
            case LOUNGE_ACCESS:
                holder.titleView.setText(R.string.travel_extras_lounge_access);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_lounge, 0, 0, 0);
                break;
            case MEALS:
                holder.titleView.setText(R.string.travel_extras_preorder_meals_title);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_meal, 0, 0, 0);
                break;
            case CAR_HIRE:
                holder.titleView.setText(R.string.travel_extras_car_hire);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_carhire, 0, 0, 0);
                break;
            case TRAVEL_INSURANCE:
                holder.titleView.setText(R.string.travel_extras_travel_insurance);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_insurance, 0, 0, 0);
                break;
            case HEATHROW_EXPRESS:
                holder.titleView.setText(R.string.travel_extras_heathrow_express);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_heathrow_express, 0, 0, 0);
                break;
            case CAR_PARKING:
                holder.titleView.setText(R.string.travel_extras_car_parking);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_car_parking, 0, 0, 0);
                break;
            case PRIORITY_BOARDING:
                holder.titleView.setText(R.string.travel_extras_priority_boarding);
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_travel_extras_priority_boarding, 0, 0, 0);
                break;
            default:
                break;
        }

        // Example: an extra that is not yet added but whose type is a key in selectedItems still
        // shows the check icon.
        if (!extra.isAdded() && !selectedItems.containsKey(extra.getTypeExtra())) {
            holder.iconView.setImageResource(R.drawable.ic_rebranding_circle_plus_light);
        }
        else {
            holder.iconView.setImageResource(R.drawable.ic_rebranding_circle_checked);
        }
        return view;
    }

    /**
     * Caches the two row views looked up from the row layout.
     */
    static class TravelExtrasViewHolder {
        ImageView iconView;
        TextView titleView;
    }

}
