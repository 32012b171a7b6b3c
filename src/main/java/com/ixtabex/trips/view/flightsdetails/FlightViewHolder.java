/*
 * Row holder that renders an AirJourney in the flight details list. The constructor binds the
 * fields and strips the vertical margins of the wrapper's first child. bindItem rebuilds the
 * flights group on every call: one flight card for a direct journey, or two cards with a stop-over
 * line between them when the journey has more than one segment. It then fills the header card.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.FlightCardView;
import com.ixtabex.core.view.custom.layout.BaseFlightCard;
import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.core.view.custom.layout.StopOverFlightCard;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

class FlightViewHolder extends DetailsViewHolder {

    @Bind(R.id.standard_flight_card_wrapper_header)
    HeaderFlightCard headerFlightCard;
    @Bind(R.id.standard_flight_card_wrapper_flights_group)
    LinearLayout flightsGroup;

    FlightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // drop the top and bottom margins of the wrapped card
        final ViewGroup viewGroup = (ViewGroup) itemView;
        // itemView has to be a ViewGroup whose first child uses MarginLayoutParams, or the casts
        // here throw ClassCastException.
        final View child = viewGroup.getChildAt(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin, 0);
        child.setLayoutParams(params);
    }

    @Override
    void bindItem(DetailsItem item) {
        final AirJourney journey = ((FlightItem) item).journey;
        final boolean isStopOver = journey.getAirsegments().size() > 1;
        // Clearing first keeps a recycled holder from stacking cards left over from an earlier
        // journey.
        flightsGroup.removeAllViews();

        FlightCardView flightCard;
        flightCard = isStopOver ? new StopOverFlightCard(itemView.getContext()) :
                new BaseFlightCard(itemView.getContext());
        flightCard.bindJourney(journey, 0);
        flightsGroup.addView(flightCard);

        // At most two cards are added, for segment indices 0 and 1; segment 1 also supplies the
        // stop-over duration.
        if (isStopOver) {
            final Airsegment stopOverSegment = journey.getAirsegments().get(1);
            flightsGroup.addView(createStopOverView(stopOverSegment));
            flightCard = new StopOverFlightCard(itemView.getContext());
            flightCard.bindJourney(journey, 1);
            flightsGroup.addView(flightCard);
        }
        headerFlightCard.bindJourney(journey, null);

    }

    private View createStopOverView(Airsegment stopOverFlight) {
        final Context context = itemView.getContext();
        // Inflating against itemView with attachToRoot false gives the view layout params from the
        // parent without attaching it, and the next line reads those params as MarginLayoutParams.
        final View stopOverView = LayoutInflater.from(context)
                .inflate(R.layout.stop_over_line, (ViewGroup) itemView, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) stopOverView.getLayoutParams();
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
        stopOverView.setLayoutParams(params);
        ((TextView) stopOverView.findViewById(R.id.search_flight_stop_over_time))
                .setText(stopOverFlight.getStopOverDuration());
        return stopOverView;
    }
}
