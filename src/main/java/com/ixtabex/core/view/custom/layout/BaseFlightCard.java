package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.utils.FlightCardView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;

/**
 * Card of one direct flight segment (direct_flight_card). Subclasses that show more, such as
 * StopOverFlightCard, override the bind methods, and every bind of FlightCardView goes through
 * them.
 */
public class BaseFlightCard extends FlightCardView {

    public BaseFlightCard(Context context) {
        this(context, null, 0);
    }

    public BaseFlightCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With overstated true the times are the large titles and the airport codes are shown under
     * them.
     */
    public void bindJourney(AirJourney journey, int airsegmentIndex, boolean overstated) {
        super.bindJourneySegment(journey, airsegmentIndex, overstated);
    }

    @Override
    public void bindJourney(AirJourney journey, int journeySegmentIndex) {
        bindJourney(journey, journeySegmentIndex, false);
    }

    public void bindJourneySegment(AirJourney journey, int segmentIndex) {
        bindJourney(journey, segmentIndex, false);
    }

    public void bindLeg(CacheLeg selectedLeg, int airsegmentIndex) {
        super.bindCacheLeg(selectedLeg, airsegmentIndex);
    }

    @Override
    public void bindCacheLeg(CacheLeg cacheLeg, int journeySegmentIndex) {
        bindLeg(cacheLeg, journeySegmentIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.direct_flight_card;
    }
}
