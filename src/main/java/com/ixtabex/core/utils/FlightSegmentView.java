/*
 * Abstract card that shows one flight segment, filled from either a network AirJourney or a cached
 * CacheLeg. Construction calls the subclass's createBinding and copies that binding's views into
 * the public fields. Both bind methods then share the same steps: day-offset labels against the
 * first segment, time and airport-code placement, duration, fare label and flight number.
 * setUpFlightStatus separately fills and colours the status badge.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.databinding.DirectFlightCardBinding;
import com.ixtabex.databinding.StopOverFlightCardBinding;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

import java.util.Date;

public abstract class FlightSegmentView extends RelativeLayout {


    /**
     * These fields are set only by bindViews. They stay null if createBinding returns neither
     * known binding type. The visibility setters check for null, but the bind methods do not.
     */
    public TextView statusView;

    public TextView departureTop;
    public TextView departureAirportName;
    public TextView departureTime;

    public TextView arrivalTop;
    public TextView arrivalAirportName;
    public TextView arrivalTime;

    public TextView durationView;
    public TextView fareView;

    public TextView flightNumberView;

    public FlightSegmentView(Context context) {
        this(context, null);
    }

    public FlightSegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindViews runs here, before any subclass constructor body. So createBinding cannot rely on
     * subclass instance fields being initialised yet.
     */
    public FlightSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Adds arrivalDayDiff whole days (86,400,000 ms each) to the arrival time, then formats
     * arrival minus departure. Example: departure 10:00, arrival 13:30, diff "0" gives 12,600,000
     * ms. Either date being null gives an empty string. A non-numeric diff throws
     * NumberFormatException from parseLong.
     */
    private String formatDuration(
            Date arrivalDate,
            Date departDate,
            String arrivalDayDiff
    ) {

        if (arrivalDate == null || departDate == null) {
            return "";
        } else {
            long arrivalMilliseconds = arrivalDate.getTime();
            long departMilliseconds = departDate.getTime();
            if (!TextUtils.isEmpty(arrivalDayDiff)) {
                arrivalMilliseconds = arrivalMilliseconds + ((Long.parseLong(arrivalDayDiff)) * 86400000L);
            }

            return FlightSegmentHelper.formatDuration(arrivalMilliseconds - departMilliseconds);
        }
    }

    /**
     * Builds "(OFFSET) text" with the offset upper-cased, and shrinks it to 60% size. The span
     * ends at offset length + 2, so it covers both parentheses but not the space. Example: "+1"
     * and "LHR" give "(+1) LHR" with characters 0 to 4 shrunk. A null or empty offset returns the
     * text unchanged.
     */
    private static SpannableString dayOffsetLabel(final String dayOffset, final String original) {
        if (!TextUtils.isEmpty(dayOffset)) {
            int tag = 0;
            SpannableString spannable = new SpannableString("(" + dayOffset.toUpperCase() + ") " + original);
            spannable.setSpan(new RelativeSizeSpan(MIN_DIM_RATIO), tag, dayOffset.length() + 2, 0);
            return spannable;
        }
        return new SpannableString(original);
    }

    /**
     * Groups statuses into arrived, delayed and cancelled backgrounds; any other status falls to
     * the on-time background. A null status would throw in the switch, so callers must check
     * first, as setUpFlightStatus does.
     */
    private static Drawable statusDrawable(Context context, FlightStatus status) {
        Drawable resourceId;
        switch (status) {
            case LANDED:
            case EN_ROUTE:
            case TAXIING:
            case BOARDING:
            case ARRIVED:
                resourceId = context.getResources().getDrawable(R.drawable.bg_arrived_tiny);
                break;
            case DELAYED:
            case RE_ROUTED:
            case RE_ROUTED_CODE:
            case DIVERTED:
                resourceId = context.getResources().getDrawable(R.drawable.bg_delayed_tiny);
                break;
            case CANCELLED:
                resourceId = context.getResources().getDrawable(R.drawable.bg_canceled_tiny);
                break;
            default:
                resourceId = context.getResources().getDrawable(R.drawable.bg_on_time_tiny);
        }
        return resourceId;
    }

    private void bindViews() {
        ViewBinding binding = createBinding(this);
        // Both card bindings expose the same view names, so the two branches assign identical
        // fields from different binding classes.
        if (binding instanceof DirectFlightCardBinding){
            DirectFlightCardBinding b = (DirectFlightCardBinding)binding;
            departureTop = b.flightCardOriginSubtitle;
            departureAirportName = b.flightCardOriginSupertitle;
            departureTime = b.flightCardOriginTitle;
            arrivalTop = b.flightCardDestinationSubtitle;
            arrivalAirportName = b.flightCardDestinationSupertitle;
            arrivalTime = b.flightCardDestinationTitle;
            durationView = b.flightCardDurationTime;
            fareView = b.flightCardFareTypeName;
            flightNumberView = b.flightCardFlightNumber;
            statusView = b.homeFlightStatusTextView;
        } else if (binding instanceof StopOverFlightCardBinding){
            StopOverFlightCardBinding b = (StopOverFlightCardBinding)binding;
            departureTop = b.flightCardOriginSubtitle;
            departureAirportName = b.flightCardOriginSupertitle;
            departureTime = b.flightCardOriginTitle;
            arrivalTop = b.flightCardDestinationSubtitle;
            arrivalAirportName = b.flightCardDestinationSupertitle;
            arrivalTime = b.flightCardDestinationTitle;
            durationView = b.flightCardDurationTime;
            fareView = b.flightCardFareTypeName;
            flightNumberView = b.flightCardFlightNumber;
            statusView = b.homeFlightStatusTextView;
        }

    }

    private void showFlightNumber(boolean show, String carrierAirlineCode, String flightNumber) {
        flightNumberView.setVisibility(show ? VISIBLE : GONE);
        // The text is set even when the view is hidden, so toggling visibility later shows the
        // last bound number.
        flightNumberView.setText(getResources().getString(R.string.standard_card_flight_number_pattern, carrierAirlineCode, flightNumber));
    }

    /**
     * Uses the non-highlighted layout: airport codes on the top line and times as the main titles.
     */
    public void bindAirJourney(AirJourney journey, int index, boolean showFlightNumber) {
        bindAirJourneySegment(journey, index, false, showFlightNumber);
    }


    /**
     * The index must be valid in getAirsegments. The depart and arrival day offsets are both
     * measured from segment 0, so later segments of a multi-day journey get labels such as "+1".
     */
    public void bindAirJourneySegment(AirJourney journey, int index, boolean airportHighlighed, boolean showFlightNumber) {
        Airsegment segment = journey.getAirsegments().get(index);
        String departDaysOffset;
        departDaysOffset = FlightSegmentHelper.formatAirsegmentDaysDifference(journey.getAirsegments().get(0), segment);

        String arrivalDaysOffset;
        arrivalDaysOffset = FlightSegmentHelper.formatAirsegmentArrivalDaysDifference(journey.getAirsegments().get(0), segment);

        // When highlighted, the two rows swap: time with its day offset on top, and the airport
        // code as the main title.
        if (airportHighlighed) {
            departureTop.setText(dayOffsetLabel(departDaysOffset, FlightSegmentHelper.formatServiceTime(segment.getDepartDateTime())));
            arrivalTop.setText(dayOffsetLabel(arrivalDaysOffset, FlightSegmentHelper.formatServiceTime(segment.getArrivalDateTime())));

            departureTime.setText(segment.getSourceAirportCode());
            arrivalTime.setText(segment.getDestinationAirportCode());
        } else {
            departureTop.setText(dayOffsetLabel(departDaysOffset, segment.getSourceAirportCode()));
            arrivalTop.setText(dayOffsetLabel(arrivalDaysOffset, segment.getDestinationAirportCode()));

            departureTime.setText(FlightSegmentHelper.formatServiceTime(segment.getDepartDateTime()));
            arrivalTime.setText(FlightSegmentHelper.formatServiceTime(segment.getArrivalDateTime()));
        }

        departureAirportName.setText(segment.getSourceAirportName());
        arrivalAirportName.setText(segment.getDestinationAirportName());

        // The supplied trip duration wins. Otherwise the duration is computed from the ISO times
        // with no day adjustment. If neither exists, durationView keeps whatever text it already
        // had.
        if (!StringUtils.isBlank(segment.getSegmentTripDuration())) {
            durationView.setText(segment.getSegmentTripDuration());
        } else if (!StringUtils.isBlank(segment.getArrivalDateTime()) && !StringUtils.isBlank(segment.getDepartDateTime())) {
            durationView.setText(formatDuration(FlightSegmentHelper.parseIsoDateTime(segment.getArrivalDateTime()),
                    FlightSegmentHelper.parseIsoDateTime(segment.getDepartDateTime()),
                    "0"));
        }

        String fareViewVal = FareTypeUtils.getFareTypeName(getResources(), journey.getFareType(), !journey.isLonghaul());

        fareView.setText(fareViewVal);
        fareView.setBackgroundDrawable(getResources().getDrawable(FareTypeUtils.getFareIconRes(journey.getFareType(), journey.isLonghaul())));

        // The fare label appears only on the last segment, and only when its name is non-empty.
        // Example: with 3 segments, only index 2 can show it.
        setFareVisible((journey.getAirsegments().size() - 1) == index && !TextUtils.isEmpty(fareViewVal));

        showFlightNumber(
                showFlightNumber,
                segment.getCarrierAirlineCode(),
                segment.getFlightNumber()
        );

    }

    public void bindCacheLeg(CacheLeg cacheLeg, int index, boolean showFlightNumber) {
        bindCacheLegSegment(cacheLeg, index, false, showFlightNumber);
    }


    /**
     * Mirrors bindAirJourneySegment but reads the CacheLeg's public fields. The index must be
     * valid in cacheSegments.
     */
    public void bindCacheLegSegment(CacheLeg cacheLeg, int index, boolean airportHighlighed, boolean showFlightNumber) {
        CacheSegment segment = cacheLeg.cacheSegments.get(index);
        String departDaysOffset;
        departDaysOffset = FlightSegmentHelper.formatSegmentDaysDifference(cacheLeg.cacheSegments.get(0), segment);

        String arrivalDaysOffset;
        arrivalDaysOffset = FlightSegmentHelper.formatSegmentArrivalDaysDifference(cacheLeg.cacheSegments.get(0), segment);

        if (airportHighlighed) {
            departureTop.setText(dayOffsetLabel(departDaysOffset, FlightSegmentHelper.formatServiceTime(segment.departureTime)));
            arrivalTop.setText(dayOffsetLabel(arrivalDaysOffset, FlightSegmentHelper.formatServiceTime(segment.arrivalTime)));

            departureTime.setText(segment.originCode);
            arrivalTime.setText(segment.destinationCode);
        } else {
            departureTop.setText(dayOffsetLabel(departDaysOffset, segment.originCode));
            arrivalTop.setText(dayOffsetLabel(arrivalDaysOffset, segment.destinationCode));

            departureTime.setText(FlightSegmentHelper.formatServiceTime(segment.departureTime));
            arrivalTime.setText(FlightSegmentHelper.formatServiceTime(segment.arrivalTime));
        }

        // Airport names come from the leg, not from the indexed segment.
        departureAirportName.setText(cacheLeg.retrieveOriginAirportName());
        arrivalAirportName.setText(cacheLeg.retrieveDestinationAirportName());

        if (!StringUtils.isBlank(segment.tripDuration)) {
            durationView.setText(segment.tripDuration);
        } else if (!StringUtils.isBlank(segment.arrivalTime) && !StringUtils.isBlank(segment.departureTime)) {
            // Cached times are stored apart from their zone strings. The two are concatenated
            // before parsing, so the zone is considered when subtracting.
            durationView.setText(formatDuration(
                    FlightSegmentHelper.parseIsoDateTime(segment.arrivalTime + segment.arrivalTimeZone),
                    FlightSegmentHelper.parseIsoDateTime(segment.departureTime + segment.departureTimeZone),
                    "0"));
        }

        // Haul classification is derived from the whole leg, using the first segment's origin and
        // the last segment's destination, instead of a stored flag.
        String journeyOriginCode = cacheLeg.cacheSegments.get(0).originCode;
        final String journeyDestinationCode = cacheLeg.cacheSegments.get(cacheLeg.cacheSegments.size() - 1).destinationCode;

        boolean shortHaul = CountryUtils.Companion.getInstance().isBusinessRoute(
                journeyOriginCode,
                journeyDestinationCode
        );
        String fareViewVal = FareTypeUtils.getFareTypeName(getResources(), cacheLeg.fareType, !shortHaul);

        fareView.setText(fareViewVal);
        fareView.setBackgroundDrawable(getResources().getDrawable(FareTypeUtils.getFareIconRes(cacheLeg.fareType, shortHaul)));

        setFareVisible((cacheLeg.cacheSegments.size() - 1) == index && !TextUtils.isEmpty(fareViewVal));

        showFlightNumber(
                showFlightNumber,
                segment.airlineCode,
                segment.airlineFlightNumber
        );
    }


    // -----------------------------------------------------------------------------------------------------------
    // # Setters
    // -----------------------------------------------------------------------------------------------------------

    public void setAirportNamesVisible(boolean visibility) {
        // The null checks let callers use this setter even when no known binding set the fields.
        if (departureAirportName != null)
            departureAirportName.setVisibility(visibility ? VISIBLE : GONE);
        if (arrivalAirportName != null)
            arrivalAirportName.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setFareVisible(boolean visibility) {
        if (fareView != null)
            fareView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setUpFlightStatus(FlightStatus status) {
        // A null status leaves the badge unchanged rather than hiding it.
        if (status != null) {
            statusView.setVisibility(VISIBLE);
            statusView.setText(status.getTitle());
            statusView.setBackgroundDrawable(statusDrawable(getContext(), status));
        }
    }

    /**
     * Receives this view as the parent. Only a DirectFlightCardBinding or a
     * StopOverFlightCardBinding populates the fields.
     */
    protected abstract ViewBinding createBinding(ViewGroup parent);

    /**
     * Static, so it is already available to dayOffsetLabel during construction.
     */
    private static final float MIN_DIM_RATIO = 0.6f;
}
