/*
 * Lists lounge passengers, each with a selection picture and a price. Tapping a passenger whose
 * lounge is not included toggles their selection, updates the price and the picture's
 * accessibility text, and stores the choice on the passenger. It then posts an ADD or REMOVE
 * LoungeRequest with the passenger code and the price on the default EventBus. Passengers whose
 * lounge is included get a row that cannot be clicked, with the price hidden and a hint shown.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Action;
import com.ixtabex.network.model.LoungeRequest;
import com.ixtabex.network.model.travelextra.Passenger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PassengerLoungeAdapter extends ArrayAdapter<Passenger> {

    private final float price;
    private final String currency;

    private static final float DEFAULT_PRICE = 0.0f;

    public PassengerLoungeAdapter(Context context, List<Passenger> objects, Float price, String currency) {
        super(context, R.layout.base_lounge_passenter_item, R.id.base_lounge_passenger_item_passenger_name, objects);

        // The Float is unboxed here, so the constructor needs a non-null price.
        this.price = price;
        this.currency = currency;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or recycles the row and writes the item's text into the name view.
        // The holder is attached only the first time a view is seen, which is detected by the
        // empty tag.
        View view = super.getView(position, convertView, parent);

        final Passenger passenger = getItem(position);
        final PassengerViewHolder holder;
        if (view.getTag() == null) {
            holder = new PassengerViewHolder();
            view.setTag(holder);

            holder.nameView = view.findViewById(R.id.base_lounge_passenger_item_passenger_name);
            holder.pictureView = view.findViewById(R.id.base_lounge_passenger_item_picture);
            holder.priceLayout = view.findViewById(R.id.base_lounge_passenger_item_price_layout);
            holder.hintView = view.findViewById(R.id.base_include_hint);

            // The currency and a zero price are set once per new view. Later binds change the
            // price only for a selected passenger.
            holder.priceLayout.setCurrency(currency);
            holder.priceLayout.setPrice(DEFAULT_PRICE);
        } else {
            holder = (PassengerViewHolder) view.getTag();
        }

        holder.passenger = passenger;
        holder.nameView.setText(passenger.getPassengerName());
        // The hint is hidden on every bind, and only the included-lounge branch shows it again.
        holder.hintView.setVisibility(View.GONE);

        if (!passenger.getLoungeIncluded()) {
            view.setOnClickListener(v -> toggleSelection(holder, v));

            if (passenger.getLoungeSelected()
                    && (Float.floatToRawIntBits(price) != Float.floatToRawIntBits(DEFAULT_PRICE))) {

                holder.priceLayout.setPrice(price);
                holder.pictureView.setContentDescription(holder.pictureView.getResources().getString(R.string.moba_selected));
            }
        } else {
            // Clearing the listener stops a recycled row from keeping the toggle of the passenger
            // it showed before.
            view.setOnClickListener(null);
            view.setClickable(false);
            holder.priceLayout.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.VISIBLE);
            holder.pictureView.setContentDescription(holder.pictureView.getResources().getString(R.string.moba_selected));
        }

        // A passenger already marked selected forces the holder selected; otherwise the holder
        // flag is cleared so a recycled row does not carry over another passenger's selection.
        if (passenger.getLoungeSelected()) {
            holder.pictureView.setSelected(true);
            holder.selected = true;
            holder.pictureView.setContentDescription(holder.pictureView.getResources().getString(R.string.moba_selected));
        } else {
            holder.selected = false;
            holder.pictureView.setSelected(holder.selected);
        }

        return view;
    }

    private void postSelectionChange(Passenger passenger, boolean loungeRightNow) {
        if (loungeRightNow) {
            // Both actions carry the adapter's single price, so every passenger is charged the
            // same amount.
            EventBus.getDefault().post(new LoungeRequest(Action.ADD, passenger.getCode(), price));
        } else {
            EventBus.getDefault().post(new LoungeRequest(Action.REMOVE, passenger.getCode(), price));
        }
    }

    /**
     * The holder is read from the tapped view's tag, and the captured holder is used only to reach
     * Resources. The flag and views change first, then the flag is written to the passenger, then
     * the event is posted, so a subscriber reading the passenger sees the new state.
     */
    private void toggleSelection(PassengerViewHolder holder, View view) {
        PassengerViewHolder viewHolder = (PassengerViewHolder) view.getTag();
        if (viewHolder.selected) {
            viewHolder.selected = false;
            viewHolder.pictureView.setSelected(false);
            viewHolder.priceLayout.setPrice(DEFAULT_PRICE);
            viewHolder.pictureView.setContentDescription(holder.pictureView.getResources().getString(R.string.moba_selectable));
        } else {
            // The price layout is made visible again when selecting.
            viewHolder.priceLayout.setVisibility(View.VISIBLE);
            viewHolder.selected = true;
            viewHolder.pictureView.setSelected(true);
            viewHolder.priceLayout.setPrice(price);
            viewHolder.pictureView.setContentDescription(holder.pictureView.getResources().getString(R.string.moba_selected));
        }

        viewHolder.passenger.setLoungeSelected(viewHolder.selected);
        postSelectionChange(viewHolder.passenger, viewHolder.selected);

    }

    static class PassengerViewHolder {
        Passenger passenger;
        boolean selected;
        TextView nameView;
        ImageView pictureView;
        PriceLayout priceLayout;
        View hintView;
    }
}
