/*
 * Fills a trip check-in card with route, departure times, stopovers, hero image and check-in
 * status for a cached trip. onAttach stores the context that showCheckedInTrip needs, since that
 * method returns early without it, and onStop drops it. showCheckedInTrip works out the active
 * leg, which is the outbound until it lands and then the inbound, and uses it for the title, image
 * and subtitle. showFlightInfo loads live status only when CheckInHelper's date check passes, and
 * keeps the booked flight from that result for getBookFlight.
 */
package com.ixtabex.trips.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.ImageUrls;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.CheckInHelper;
import com.ixtabex.trips.utils.TripListManager;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import app.trips.contract.CheckInContract;

public class TripCheckInPresenter implements CheckInContract.Presenter {
    private final CheckInContract.View view;
    private Context context;
    private BookFlight bookFlight;
    private AirCheckInResponse airCheckInResponse;

    public TripCheckInPresenter(CheckInContract.View view) {
        this.view = view;
    }

    private static Date getLastArrivalTime(CacheTrip flight) {
        // The trip ends with the inbound leg when there is one, otherwise with the outbound. Its
        // last segment's arrival time, with the zone appended, is parsed.
        List<CacheSegment> cacheSegments = (flight.inBound != null ? flight.inBound : flight.outBound).cacheSegments;
        return DateUtils.parseIsoDateTime(cacheSegments.get(cacheSegments.size() - 1).arrivalTime
                + cacheSegments.get(cacheSegments.size() - 1).arrivalTimeZone);
    }

    private static CacheLeg getActiveLeg(CacheTrip trip) {
        // The outbound stays active until its arrival time has passed. After that the inbound is
        // used, which is null on a one-way trip. An outbound with no segments is returned as is.
        CacheLeg leg = trip.outBound;
        if (leg != null && leg.cacheSegments != null && !leg.cacheSegments.isEmpty()) {
            Date lastArrivalTime = TripListManager.getLegArrivalDate(leg);
            long today = System.currentTimeMillis();
            if (lastArrivalTime.getTime() < today) {
                leg = trip.inBound;
            }
        }
        return leg;
    }

    private static String getDepartureTimeText(@Nullable CacheLeg cacheLeg) {
        if (cacheLeg == null) {
            return "";
        }
        // The first segment's time and zone are joined and parsed with the zone-aware format, then
        // formatted as a time only. A parse failure is logged and gives an empty string.
        String initialTimaTex = cacheLeg.cacheSegments.get(0).departureTime + cacheLeg.cacheSegments.get(0).departureTimeZone;

        Date date = null;
        try {
            date = DateUtils.getFormats().getDateTimeZoneFormat().parse(initialTimaTex);
            return DateUtils.getFormats().getTimeFormat().format(date);
        } catch (ParseException e) {
            LogUtils2.logException(e);
            return "";
        }
    }

    private static Date getOutboundDepartureDate(CacheTrip trip) {
        return DateUtils.parseIsoDateTime(trip.outBound.cacheSegments.get(0).departureTime
                + trip.outBound.cacheSegments.get(0).departureTimeZone);
    }

    private static String getAirportRouteText(@Nullable CacheLeg cacheLeg, @NonNull Context context) {
        if (cacheLeg == null) {
            return "";
        }
        return context.getResources().getString(R.string.airport_to_airport,
                cacheLeg.retrieveOriginAirportName(), cacheLeg.retrieveDestinationAirportName());
    }

    private static String getStopoverCityText(@Nullable CacheLeg cacheLeg, Context context) {
        // A stopover exists only with two or more segments. Only the first connection is
        // described.
        if (cacheLeg == null || cacheLeg.cacheSegments == null || cacheLeg.cacheSegments.size() < 2) {
            return null;
        }
        return context.getString(R.string.my_trip_hero_stop_over_city_text, cacheLeg.retrieveStopoverAirportName());
    }

    private static String getStopoverDuration(@Nullable CacheLeg cacheLeg) {
        if (cacheLeg == null || cacheLeg.cacheSegments == null || cacheLeg.cacheSegments.size() < 2) {
            return null;
        }
        // The layover runs from the first segment's arrival to the second segment's departure. For
        // example, 10:00 to 12:30 gives 9,000,000 ms to format. Both times are parsed as UTC
        // without their zone fields.
        Date departureTime = DateUtils.parseIsoDateUtc(cacheLeg.cacheSegments.get(1).departureTime);
        Date arrivalTime = DateUtils.parseIsoDateUtc(cacheLeg.cacheSegments.get(0).arrivalTime);
        return DateUtils.formatDurationMillis(departureTime.getTime() - arrivalTime.getTime());
    }

    @Override
    public void showOutboundLeg(CacheLeg cacheLeg) {

    }

    @Override
    public AirCheckInResponse getCheckInResponse() {
        return airCheckInResponse;
    }

    @Override
    public void showCheckedInTrip(CacheTrip trip) {
        if (context == null) {
            return;
        }

        CacheLeg activeLeg = getActiveLeg(trip);

        // activeLeg is null once a one-way trip's outbound has landed, so the outbound leg is shown.
        if (activeLeg == null) {
            activeLeg = trip.outBound;
        }
        view.setTitle(activeLeg.retrieveDestinationAirportName());
        view.setOutBoundDirection(getAirportRouteText(trip.outBound, context));
        view.setInBoundDirection(getAirportRouteText(trip.inBound, context));

        view.setOutBoundDepartTime(getDepartureTimeText(trip.outBound));
        view.setInBoundDepartTime(getDepartureTimeText(trip.inBound));

        view.setOutBoundStopOver(getStopoverDuration(trip.outBound));
        view.setInBoundStopOver(getStopoverDuration(trip.inBound));

        view.setOutBoundStopOverCity(getStopoverCityText(trip.outBound, context));
        view.setInBoundStopOverCity(getStopoverCityText(trip.inBound, context));

        view.setReturnFlightVisibility(trip.inBound != null);

        CacheLeg heroLeg = activeLeg;
        // The hero image is keyed by the final destination of the active leg, and is then resized
        // to the view's image size.
        String destinationCode = heroLeg.cacheSegments.get(heroLeg.cacheSegments.size() - 1).destinationCode;
        String imageUrl = SeasonalDestinations.getInstance(context).getDestinationImage(destinationCode);

        imageUrl = ImageUrls.buildImageUrlWithOptions(imageUrl, view.getImageWidth(), view.getImageHeight(), false);
        String daysLeft = CheckInHelper.getTripStartsInText(trip, context);

        // The "via" text is used only for a leg with more than one segment.
        String description = heroLeg.cacheSegments.size() <= 1 ? "" :
                context.getString(R.string.my_trip_hero_stop_over_via_text, heroLeg.retrieveStopoverAirportName());

        // With no stopover, the days-left text becomes the subtitle and the description is left
        // empty. Otherwise the via text is the subtitle and days-left moves to the description.
        if (TextUtils.isEmpty(description)) {
            view.setDescription(description);
            view.setSubTitle(daysLeft);
        } else {
            view.setDescription(daysLeft);
            view.setSubTitle(description);
        }

        view.setHeroImageUrl(imageUrl);
        // getActiveLeg is worked out again against the current clock, so this is true only while
        // the outbound has not yet landed.
        view.setOutBoundValidity(trip.outBound == getActiveLeg(trip));
    }

    @Override
    public void showInboundLeg(CacheLeg cacheLeg) {

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    private void onCheckInStatusReceived(CheckInHelper.CheckInInfo checkInInfo) {
        // A status result without a flight keeps the earlier bookFlight.
        if (checkInInfo.flight != null) {
            bookFlight = checkInInfo.flight;
        }
        view.setCheckInStatus(checkInInfo);
    }

    @Override
    public void showFlightInfo(CacheTrip trip, String surname) {
        // Live status is requested only when the first departure and last arrival pass
        // CheckInHelper's next-month check. The result comes back asynchronously in
        // onCheckInStatusReceived.
        if (CheckInHelper.isWithinNextMonthByDates(getOutboundDepartureDate(trip),
                getLastArrivalTime(trip))) {
            CheckInHelper.loadCheckInStatus(trip.pnrREF,
                    surname,
                    false,
                    context,
                    this::onCheckInStatusReceived
            );
        } else {
            // Outside that window no request is made, and the view gets an UNKNOWN status with its
            // matching text.
            CheckInHelper.CheckInInfo checkInInfo = new CheckInHelper.CheckInInfo();
            checkInInfo.status = CheckInStatus.UNKNOWN;
            checkInInfo.statusText = context.getResources().getString(checkInInfo.status.getStatusResId());
            view.setCheckInStatus(checkInInfo);
        }
    }

    @Override
    public BookFlight getBookFlight() {
        return bookFlight;
    }

    @Override
    public void onStop() {
        this.context = null;
    }
}
