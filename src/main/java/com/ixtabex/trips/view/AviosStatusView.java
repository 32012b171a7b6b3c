/*
 * Shows an Avios points summary as a total plus one row per claim. The constructor inflates the
 * summary layout and binds its two child views. setAviosPointsData then clears the list and, for
 * each ClaimModel, builds an ItemHolder row. Each row shows the origin and destination airport
 * names, and a status line coloured by the claim status. Each ItemHolder inflates and binds its
 * own row layout in the same way.
 */
package com.ixtabex.trips.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.trips.model.AviosClaimData;
import com.ixtabex.trips.model.ClaimModel;
import com.ixtabex.trips.model.ClaimStatus;

public class AviosStatusView extends LinearLayout {

    @Bind(R.id.my_trip_details_flight_header_list_layout)
    LinearLayout listLayout;
    @Bind(R.id.my_trip_details_flight_header_points)
    TextView points;

    private AviosListener listener;

    /**
     * Inflating into this view, with this as the root, attaches the layout's children here;
     * ButterKnife.bind has to come after the inflate because it looks the bound ids up among those
     * children.
     */
    public AviosStatusView(final Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.flight_details_avios_points, this);
        ButterKnife.bind(this, this);
    }

    public void setAviosPointsData(final AviosClaimData aviosClaimData) {
        // Old rows are removed first, so calling this again replaces the list rather than
        // appending to it; with null data or a null claim list the list stays empty and the total
        // text is left unchanged.
        listLayout.removeAllViews();
        if (aviosClaimData != null && aviosClaimData.getClaimModelList() != null) {
            points.setText(String.valueOf(aviosClaimData.getPoints()));
            for (ClaimModel claimModel : aviosClaimData.getClaimModelList()) {
                final ItemHolder itemHolder = new ItemHolder(getContext());
                // Airport codes are turned into display names through the shared map that
                // CountryUtils holds; both names are then joined as "origin to destination".
                String originAirportName = CountryUtils.getInstance().getAirportMeanings().get(claimModel.getOriginAirportCode());
                String destAirportName = CountryUtils.getInstance().getAirportMeanings().get(claimModel.getDestinationAirportCode());
                itemHolder.direction.setText(originAirportName + " to " + destAirportName);
                String displayLoyalty =
                        ClaimStatus.getDetailedDisplayLoyalty(claimModel.getClaimStatus(), getContext().getResources(), claimModel.getPoints(), claimModel.getClaimReference());
                // Keeps the first character as returned and lowercases the rest, so "PENDING 500
                // AVIOS" becomes "Pending 500 avios"; the string must have at least one character
                // for substring(0, 1).
                displayLoyalty = displayLoyalty.substring(0, 1) + displayLoyalty.toLowerCase().substring(1);
                itemHolder.points.setText(displayLoyalty);
                // The text colour comes from the colour resource that the claim's status supplies,
                // so each status shows in its own colour.
                itemHolder.points.setTextColor(getContext().getResources().getColor(claimModel.getClaimStatus().getResColour()));
                itemHolder.requestLayout();
                listLayout.addView(itemHolder);
            }
        }
    }

    public void setListener(final AviosListener listener) {
        this.listener = listener;
    }

    public interface AviosListener {

    }

    /**
     * One claim row, built in code for each claim; its constructor inflates the row layout into
     * itself and binds direction and points before setAviosPointsData fills them.
     */
    static class ItemHolder extends LinearLayout {
        @Bind(R.id.my_trip_details_avios_direction_item_direction)
        TextView direction;
        @Bind(R.id.my_trip_details_avios_direction_item_points)
        TextView points;

        public ItemHolder(final Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.my_trip_details_avios_direction_item, this);
            ButterKnife.bind(this, this);
        }
    }
}
