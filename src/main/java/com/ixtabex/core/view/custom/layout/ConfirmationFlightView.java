/*
 * Shows one flight on a confirmation screen. The constructor stacks the confirmation_flight_item
 * layout vertically and keeps its status, direction and date views. setFlightDetails then fills
 * them, building the direction from a string pattern with the source and destination names and
 * IATA codes.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;

public class ConfirmationFlightView extends LinearLayout {

    private TextView statusView;
    private TextView directionView;
    private TextView dateView;

    public ConfirmationFlightView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.confirmation_flight_item, this);
        statusView = findViewById(R.id.confirmation_flight_item_status);
        directionView = findViewById(R.id.confirmation_flight_item_direction);
        dateView = findViewById(R.id.confirmation_flight_item_date);
    }

    public void setFlightDetails(String sourceName, String sourceIata, String destinationName, String destinationIata, String date, String status) {
        String direction = getResources().getString(R.string.confirmation_flight_direction_pattern,
                sourceName, sourceIata, destinationName, destinationIata);
        directionView.setText(direction);
        dateView.setText(date);
        // A null or blank status hides the status line, though its text is still set.
        statusView.setVisibility(StringUtils.isBlank(status) ? GONE : VISIBLE);
        statusView.setText(status);
    }
}
