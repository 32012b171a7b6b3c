/*
 * Flight card variant that adds a flight number line. Each bind method first fills the base card,
 * then builds the number from the carrier code and flight number of the segment at the given
 * index. Data comes from a live journey or from a cached leg.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

public class StopOverFlightCard extends BaseFlightCard {

    @Bind(R.id.flight_card_flight_number)
    public TextView flightNumberTextView;

    public StopOverFlightCard(Context context) {
        super(context, null, 0);
    }

    @Override
    public void bindJourney(AirJourney journey, int airsegmentIndex, boolean overstated) {
        super.bindJourney(journey, airsegmentIndex, overstated);
        // The index must be valid for the journey's segment list.
        Airsegment airSegment = journey.getAirsegments().get(airsegmentIndex);
        flightNumberTextView.setText(getResources().getString(R.string.standard_card_flight_number_pattern, airSegment.getCarrierAirlineCode(), airSegment.getFlightNumber()));

    }

    @Override
    public void bindLeg(CacheLeg selectedLeg, int airsegmentIndex) {
        super.bindLeg(selectedLeg, airsegmentIndex);
        // The cached leg's segment list must hold an entry at the index.
        flightNumberTextView.setText(getResources().getString(R.string.standard_card_flight_number_pattern, selectedLeg.cacheSegments.get(airsegmentIndex).airlineCode, selectedLeg.cacheSegments.get(airsegmentIndex).airlineFlightNumber));
    }

    @Override
    public void bindJourneySegment(AirJourney journey, int segmentIndex) {
        // Binds as a non-overstated journey for this segment.
        bindJourney(journey, segmentIndex, false);
        Airsegment airsegment = journey.getAirsegments().get(segmentIndex);
        flightNumberTextView.setText(getResources().getString(R.string.standard_card_flight_number_pattern, airsegment.getCarrierAirlineCode(), airsegment.getFlightNumber()));

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the flight number view, since its binder requires it.
        return R.layout.stop_over_flight_card;
    }
}
