/*
 * Base card that shows one flight segment, built on a layout chosen by the subclass. The
 * constructor inflates that layout and then binds the nine TextView fields through ButterKnife.
 * Callers then fill the card with bindJourney, bindJourneySegment (network AirJourney) or
 * bindCacheLeg (cached CacheLeg). Each of these writes the airport labels, times, names, duration
 * and fare badge. setUpFlightStatus and setUpFlightStatusString adjust the status badge
 * separately.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

import java.util.Date;

/**
 * View for flight card layout.
 *
 */
public abstract class FlightCardView extends RelativeLayout {

	/**
	 * Filled by ButterKnife.bind in the constructor. The subtitle views get a day label plus a
	 * code or time through formatAirportLabel.
	 */
	@Bind(R.id.flight_card_origin_subtitle)
	public TextView originCodeTextView;
	@Bind(R.id.flight_card_origin_supertitle)
	public TextView originNameTextView;
	@Bind(R.id.flight_card_origin_title)
	public TextView departTimeTextView;
	@Bind(R.id.flight_card_destination_subtitle)
	public TextView destinationCodeTextView;
	@Bind(R.id.flight_card_destination_supertitle)
	public TextView destinationNameTextView;
	@Bind(R.id.flight_card_destination_title)
	public TextView arrivalTimeTextView;
	@Bind(R.id.flight_card_duration_time)
	public TextView durationTextView;
	@Bind(R.id.flight_card_fare_type_name)
	public TextView fareTypeTextView;
	@Bind(R.id.home_flight_status_text_view)
	public TextView homeFlightStatusTextView;

	public FlightCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflation must come before bind so the ids exist. getLayoutId runs during the superclass
		// constructor, before subclass fields are initialised, so it must not rely on them.
		inflate(context, getLayoutId(), this);
		ButterKnife.bind(this, this);
	}

	protected abstract int getLayoutId();

	/**
	 * Puts a bracketed prefix before the suffix, shown at 60% size. For example, prefix "+1" and
	 * suffix "LHR" give "(+1) LHR", with the span covering 0 to 1+2=3+1, that is "(+1)". An empty
	 * or null prefix returns the suffix alone.
	 */
	private static SpannableString formatAirportLabel(String prefix, String suffix) {
		if (TextUtils.isEmpty(prefix)) {
			return new SpannableString(suffix);
		} else {
			SpannableString result = new SpannableString("(" + prefix.toUpperCase() + ") " + suffix);
			result.setSpan(new RelativeSizeSpan(0.6f), 0, prefix.length() + 2, 0);
			return result;
		}
	}

	/**
	 * The null checks let these setters run safely after unbind.
	 */
	public void setAirportNamesVisible(boolean visible) {
		if (originNameTextView != null) {
			originNameTextView.setVisibility(visible ? VISIBLE : GONE);
		}
		if (destinationNameTextView != null) {
			destinationNameTextView.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	public void setFareVisible(boolean visible) {
		if (fareTypeTextView != null) {
			fareTypeTextView.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	/**
	 * A null status leaves the badge as it was; it does not hide it.
	 */
	public void setUpFlightStatus(FlightStatus status) {
		if (status != null) {
			homeFlightStatusTextView.setVisibility(VISIBLE);
			homeFlightStatusTextView.setText(status.getTitle());
			int resId;
			// The background depends on the constant's position in FlightStatus, so reordering
			// that enum changes the colours. Ordinals 0, 7 and anything above 11 fall to the
			// on-time background.
			switch (status.ordinal()) {
				case 8:
					resId = R.drawable.bg_canceled_tiny;
					break;
				case 1:
				case 2:
				case 3:
				case 5:
				case 6:
					resId = R.drawable.bg_arrived_tiny;
					break;
				case 4:
				case 9:
				case 10:
				case 11:
					resId = R.drawable.bg_delayed_tiny;
					break;
				default:
					resId = R.drawable.bg_on_time_tiny;
			}
			Context context = getContext();
			Drawable bgDrawable = context.getResources().getDrawable(resId);
			homeFlightStatusTextView.setBackgroundDrawable(bgDrawable);
		}
	}

	/**
	 * Only the text changes. Visibility and background keep whatever setUpFlightStatus last set.
	 */
	public void setUpFlightStatusString(String status) {
		homeFlightStatusTextView.setText(status);
	}

	/**
	 * Displays one segment of a journey.
	 *
	 * @param journey the journey to bind
	 */
	public void bindJourney(AirJourney journey, int journeySegmentIndex) {
		// With displayDates false, the subtitles show airport codes and the titles show times.
		bindJourneySegment(journey, journeySegmentIndex, false);
	}

	/**
	 * Day labels are computed against the first segment of the leg. The fare badge uses the leg's
	 * first origin and last destination, not the shown segment's.
	 */
	public void bindCacheLeg(CacheLeg cacheLeg, int journeySegmentIndex) {
		CacheSegment segment = cacheLeg.cacheSegments.get(journeySegmentIndex);
		String day = DateUtils.getDepartureDayLabel(cacheLeg.cacheSegments.get(0), segment);
		String date = DateUtils.getArrivalDayLabel(
				cacheLeg.cacheSegments.get(0), segment);
		originCodeTextView.setText(formatAirportLabel(day, segment.originCode));
		destinationCodeTextView.setText(formatAirportLabel(date, segment.destinationCode));
		departTimeTextView.setText(DateUtils.formatTime(segment.departureTime));
		arrivalTimeTextView.setText(DateUtils.formatTime(segment.arrivalTime));

		originNameTextView.setText(cacheLeg.retrieveOriginAirportName());
		destinationNameTextView.setText(cacheLeg.retrieveDestinationAirportName());

		// display the flight trip duration
		if (!StringUtils.isNullOrEmpty(segment.tripDuration)) {
			durationTextView.setText(segment.tripDuration);
		} else if (!StringUtils.isNullOrEmpty(segment.arrivalTime) && !StringUtils.isNullOrEmpty(segment.departureTime)) {
			Date arrivalTime = FlightSegmentHelper.parseIsoDateTime(segment.arrivalTime + segment.arrivalTimeZone);
			Date departureTime = FlightSegmentHelper.parseIsoDateTime(segment.departureTime + segment.departureTimeZone);
			durationTextView.setText(formatTimeDifference(arrivalTime, departureTime, "0"));
		}

		String originCode = cacheLeg.cacheSegments.get(0).originCode;
		String destinationCode = cacheLeg.cacheSegments.get(cacheLeg.cacheSegments.size() - 1).destinationCode;
		// getFareTypeName takes the negated flag, while getFareIconRes takes it as is.
		boolean longHaul = CountryUtils.getInstance().isBusinessRoute(originCode, destinationCode);
		String fareTypeString = FareTypeUtils.getFareTypeName(getResources(), cacheLeg.fareType, !longHaul);
		fareTypeTextView.setText(fareTypeString);
		fareTypeTextView.setBackgroundDrawable(getResources().getDrawable(FareTypeUtils.getFareIconRes(cacheLeg.fareType, longHaul)));
		// The fare is shown only on the last segment and only with a non-empty name. For example,
		// with 3 segments only index 2 shows it.
		setFareVisible(cacheLeg.cacheSegments.size() - 1 == journeySegmentIndex && !TextUtils.isEmpty(fareTypeString));
	}

	/**
	 * With displayDates true, the roles swap: the subtitles show the day label plus time, and the
	 * titles show the airport codes.
	 */
	public void bindJourneySegment(AirJourney journey, int journeySegmentIndex, boolean displayDates) {
		Airsegment segment = journey.getAirsegments().get(journeySegmentIndex);

		String day = DateUtils.getDepartureDayLabel(
				journey.getAirsegments().get(0), segment);
		String date = DateUtils.getArrivalDayLabel(
				journey.getAirsegments().get(0), segment);
		if (displayDates) {
			originCodeTextView.setText(formatAirportLabel(day, DateUtils.formatTime(segment.getDepartDateTime())));
			destinationCodeTextView.setText(formatAirportLabel(date, DateUtils.formatTime(segment.getArrivalDateTime())));
			departTimeTextView.setText(segment.getSourceAirportCode());
			arrivalTimeTextView.setText(segment.getDestinationAirportCode());
		} else {
			originCodeTextView.setText(formatAirportLabel(day, segment.getSourceAirportCode()));
			destinationCodeTextView.setText(formatAirportLabel(date, segment.getDestinationAirportCode()));
			departTimeTextView.setText(DateUtils.formatTime(segment.getDepartDateTime()));
			arrivalTimeTextView.setText(DateUtils.formatTime(segment.getArrivalDateTime()));
		}

		originNameTextView.setText(segment.getSourceAirportName());
		destinationNameTextView.setText(segment.getDestinationAirportName());

		// display the flight trip duration
		if (!StringUtils.isNullOrEmpty(segment.getSegmentTripDuration())) {
			durationTextView.setText(segment.getSegmentTripDuration());
		} else if (!StringUtils.isNullOrEmpty(segment.getArrivalDateTime()) && !StringUtils.isNullOrEmpty(segment.getDepartDateTime())) {
			// new Date never yields null, so the empty-string branch of formatTimeDifference is
			// not reached from this path.
			Date arrivalTime = new Date(DateUtils.parseDateTime(segment.getArrivalDateTime()));
			Date departureTime = new Date(DateUtils.parseDateTime(segment.getDepartDateTime()));
			durationTextView.setText(formatTimeDifference(arrivalTime, departureTime, "0"));
		}

		String fareTypeString = FareTypeUtils.getFareTypeName(getResources(), journey.getFareType(), !journey.isLonghaul());
		fareTypeTextView.setText(fareTypeString);
		fareTypeTextView.setBackgroundDrawable(getResources().getDrawable(FareTypeUtils.getFareIconRes(journey.getFareType(), journey.isLonghaul())));
		setFareVisible(journey.getAirsegments().size() - 1 == journeySegmentIndex && !TextUtils.isEmpty(fareTypeString));
	}

	/**
	 * format the duration of the flight with time diff formula
	 *
	 * @param arrivalTime  arrival time of the flight
	 * @param departTime   departure time of the flight
	 * @param dayDuration  number of days added to the arrival time
	 */
	private String formatTimeDifference(final Date arrivalTime, final Date departTime, final String dayDuration) {
		// If either date is null, an empty string is returned. Both call sites pass "0", so no
		// days are added. For example, arrival 10:30 and departure 08:00 give 9,000,000 ms for
		// formatDuration. A "1" would add 86,400,000 ms. A non-numeric dayDuration makes parseLong
		// throw NumberFormatException.
		if (arrivalTime != null && departTime != null) {
			long arrivalTimeLong = arrivalTime.getTime();
			long departTimeLong = departTime.getTime();
			long ONE_DAY_MILLI = 86400000L;

			if (!TextUtils.isEmpty(dayDuration)) {
				long dayDiff = Long.parseLong(dayDuration);
				arrivalTimeLong += dayDiff * ONE_DAY_MILLI;
			}

			long timeDifference = arrivalTimeLong - departTimeLong;
			return DateUtils.formatDuration(timeDifference);
		} else {
			return "";
		}
	}
}
