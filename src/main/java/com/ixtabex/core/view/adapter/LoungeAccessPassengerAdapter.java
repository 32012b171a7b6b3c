package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Passengers who can get lounge access at one airport. A passenger who already has access is shown
 * as booked; tapping any other passenger adds or removes them from the lounge extra's passengers,
 * with the price shown while selected. Without a lounge extra the rows only list the passengers.
 */
public class LoungeAccessPassengerAdapter extends ArrayAdapter<Passenger> {

    @Nullable
    private final LoungeAccessExtra loungeAccessExtra;

    public LoungeAccessPassengerAdapter(@NonNull Context context, @NonNull List<Passenger> passengers,
                                        @Nullable LoungeAccessExtra loungeAccessExtra) {
        super(context, R.layout.lounge_passenger_item, passengers);
        this.loungeAccessExtra = loungeAccessExtra;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.lounge_passenger_item, parent, false);
        final Passenger passenger = getItem(position);
        final TextView nameView = view.findViewById(R.id.lounge_passenger_name);
        final ImageView iconView = view.findViewById(R.id.lounge_passenger_icon);
        final PriceLayout priceLayout = view.findViewById(R.id.lounge_passenger_price);
        final TextView resultView = view.findViewById(R.id.lounge_passenger_result);
        view.findViewById(R.id.lounge_passenger_divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        nameView.setText(passenger.getFirstName() + " " + passenger.getFamilyName());
        final boolean preBooked = isPreBooked(passenger);
        final boolean selected = preBooked || isSelected(passenger);
        iconView.setSelected(selected);
        resultView.setVisibility(preBooked ? View.VISIBLE : View.GONE);
        resultView.setText(R.string.moba_selected);
        if (loungeAccessExtra != null && loungeAccessExtra.getLoungeAccess() != null && selected && !preBooked) {
            priceLayout.setVisibility(View.VISIBLE);
            priceLayout.setCurrency(loungeAccessExtra.getLoungeAccess().getCurrencyCode());
            priceLayout.setPrice(loungeAccessExtra.getLoungeAccess().getCost());
        } else {
            priceLayout.setVisibility(View.GONE);
        }
        if (loungeAccessExtra != null && !preBooked) {
            view.setOnClickListener(v -> toggle(passenger));
        } else {
            view.setOnClickListener(null);
        }
        return view;
    }

    private boolean isPreBooked(Passenger passenger) {
        return loungeAccessExtra != null && loungeAccessExtra.getPreBookedPassengerList() != null
                && loungeAccessExtra.getPreBookedPassengerList().contains(passenger);
    }

    private boolean isSelected(Passenger passenger) {
        return loungeAccessExtra != null && loungeAccessExtra.getPassenger() != null
                && loungeAccessExtra.getPassenger().contains(passenger);
    }

    private void toggle(Passenger passenger) {
        List<Passenger> selected = loungeAccessExtra.getPassenger();
        if (selected == null) {
            selected = new ArrayList<>();
            loungeAccessExtra.setPassenger(selected);
        }
        if (!selected.remove(passenger)) {
            selected.add(passenger);
        }
        notifyDataSetChanged();
    }
}
