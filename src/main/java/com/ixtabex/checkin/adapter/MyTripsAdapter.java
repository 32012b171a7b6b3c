/*
 * Shows cached trips with a check-in status line under each. When the adapter is built, and for
 * newly seen PNRs in updateTrips, loadCheckInStatuses queues a status lookup for each trip inside
 * the check-in window and stores UNKNOWN at once for every other trip. The queue answers through
 * onCheckInStatusUpdated, which stores the info under the trip's PNR and redraws the list.
 * checkInInfos is shared by getView, isEnabled, getBookFlight and getCheckInStatus: until a trip
 * has an entry, its row shows a loading text and is disabled. stopChecking clears the lookups
 * still pending.
 */
package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.CheckInHelper;
import com.ixtabex.trips.utils.CheckInQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyTripsAdapter extends ArrayAdapter<CacheTrip> {

    private class TripViewHolder {
        TextView titleView;
        TextView descriptionView;
        TextView statusView;
        ImageView iconView;
    }

    /**
     * This is the same list handed to the ArrayAdapter superclass, so clearing and refilling it in
     * updateTrips changes the adapter's data as well.
     */
    private final List<CacheTrip> trips;

    /**
     * Keys are the trips' own pnrREF strings and are compared case-sensitively.
     * onCheckInStatusUpdated therefore stores under the shown item's pnrREF, not the reported PNR,
     * so that getView finds the entry.
     */
    private Map<String, CheckInHelper.CheckInInfo> checkInInfos;

    /**
     * A new queue is created on every loadCheckInStatuses call, even for an empty list, and
     * stopChecking acts on whichever queue is current.
     */
    private CheckInQueue statusChecker;

    /**
     * Kept in a field so every enqueue call passes the same callback instance.
     */
    private CheckInHelper.CheckInInfoCallback statusListener;

    public MyTripsAdapter(Context context, List<CacheTrip> trips) {
        super(context, 0, trips);
        checkInInfos = new TreeMap<>();
        statusListener = this::onCheckInStatusUpdated;
        this.trips = trips;
        loadCheckInStatuses(context, trips);
    }

    @Nullable
    private List<CacheTrip> newTripsOnly(List<CacheTrip> trips, List<CacheTrip> newTrips) {
        if (trips == null || trips.isEmpty()) return newTrips;
        if (newTrips == null || newTrips.isEmpty()) return null;

        List<CacheTrip> newOnly = new ArrayList<>();
        for (CacheTrip trip : newTrips) {
            boolean exists = false;
            for (CacheTrip oldTrip : trips) {
                if (oldTrip.pnrREF.equals(trip.pnrREF)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) newOnly.add(trip);
        }
        return newOnly;
    }

    /**
     * Case-insensitive linear search over the shown items; it returns -1 when the PNR is no longer
     * listed, for example after updateTrips dropped the trip.
     */
    private int indexOfPnr(@NonNull String pnr) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            CacheTrip item = getItem(i);
            if (item != null && pnr.equalsIgnoreCase(item.pnrREF)) return i;
        }
        return -1;
    }

    private void bindCheckInStatus(CheckInHelper.CheckInInfo checkInInfo, TripViewHolder viewHolder) {
        // A missing entry, or one without a status, is shown as loading in dark grey.
        if (checkInInfo == null || checkInInfo.status == null) {
            viewHolder.statusView.setText(R.string.check_in_status_loading);
            viewHolder.statusView.setTextColor(getContext().getResources().getColor(R.color.palette_dark_grey));
        } else {
            viewHolder.statusView.setText(checkInInfo.statusText);
            viewHolder.statusView.setTextColor(getContext().getResources().getColor(checkInInfo.status.getColorResId()));
        }
    }

    private void loadCheckInStatuses(Context context, List<CacheTrip> trips) {
        statusChecker = new CheckInQueue();
        if (trips == null || trips.size() == 0) {
            return;
        }

        for (CacheTrip trip : trips) {
            CacheLeg outbound = trip.outBound;
            CacheLeg inbound = trip.inBound;
            // Expects each leg to have at least one segment; the inbound leg is optional, so a
            // one-way trip passes a null inbound date and time zone.
            String outboundDate = outbound.cacheSegments.get(0).departureTime;
            String inboundDate = inbound == null ?
                    null :
                    inbound.cacheSegments.get(0).departureTime;
            String outboundTimeZone = outbound.cacheSegments.get(0).departureTimeZone;
            String inboundTimeZone = inbound == null ?
                    null :
                    inbound.cacheSegments.get(0).departureTimeZone;

            // Only trips within the check-in window are queried; the rest are marked unknown right away.
            if (CheckInHelper.isWithinNextMonthByZonedStrings(outboundDate, inboundDate, outboundTimeZone, inboundTimeZone)) {
                statusChecker.enqueue(trip.pnrREF, trip.surname, context, statusListener);
            } else {
                // Storing UNKNOWN right away also enables the row, because isEnabled only checks
                // that an entry exists.
                CheckInHelper.CheckInInfo checkInInfo = new CheckInHelper.CheckInInfo();
                checkInInfo.status = CheckInStatus.UNKNOWN;
                checkInInfo.statusText = getContext().getString(CheckInStatus.UNKNOWN.getStatusResId());
                checkInInfos.put(trip.pnrREF, checkInInfo);
            }
        }
    }

    private void onCheckInStatusUpdated(CheckInHelper.CheckInInfo checkInInfo) {
        int index = indexOfPnr(checkInInfo.pnr);
        // Updates for PNRs that are no longer listed are dropped without a redraw.
        if (index >= 0) {
            checkInInfos.put(getItem(index).pnrREF, checkInInfo);
            notifyDataSetChanged();
        }
    }

    public BookFlight getBookFlight(String pnr) {
        // Returns null until the lookup for this exact PNR key has stored an entry.
        return checkInInfos.get(pnr) != null ? checkInInfos.get(pnr).flight : null;
    }

    public CheckInStatus getCheckInStatus(String pnr) {
        return checkInInfos.get(pnr) != null ? checkInInfos.get(pnr).status : null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a null convertView is inflated; any reused view is expected to carry a
        // TripViewHolder tag.
        if (v == null) {
            v = inflater.inflate(R.layout.my_trips_item_layout, null);

            TripViewHolder viewHolder = new TripViewHolder();
            viewHolder.titleView = v.findViewById(R.id.my_trips_item_new_title);
            viewHolder.descriptionView = v.findViewById(R.id.my_trips_item_new_description);
            viewHolder.statusView = v.findViewById(R.id.my_trips_item_new_status);
            viewHolder.iconView = v.findViewById(R.id.my_trips_item_new_icon);

            v.setTag(viewHolder);
        }

        TripViewHolder viewHolder = (TripViewHolder) v.getTag();

        CacheTrip trip = getItem(position);
        CacheLeg outbound = trip.outBound;

        String origin = outbound.retrieveOriginAirportName();
        String destination = outbound.retrieveDestinationAirportName();
        String startDate = DateUtils.formatArrivalDateTime(outbound.cacheSegments.get(0).departureTime);
        CacheLeg inbound = trip.inBound;
        // A one-way trip gets an empty end date, so the description is just the start date;
        // otherwise it reads "start - end".
        String endDate = inbound != null ? DateUtils.formatArrivalDateTime(inbound.cacheSegments.get(0).departureTime) : "";

        viewHolder.titleView.setText(PassengerCheckInUtils.formatRouteHtml(origin, destination, getContext()));
        String dash = !TextUtils.isEmpty(endDate)
                ? " - " + endDate // NON-NLS
                : ""; // NON-NLS
        viewHolder.descriptionView.setText(startDate + dash);
        viewHolder.statusView.setVisibility(View.VISIBLE);
        CheckInHelper.CheckInInfo checkInInfo = checkInInfos.get(trip.pnrREF);
        bindCheckInStatus(checkInInfo, viewHolder);

        return v;
    }

    public void stopChecking() {
        if (statusChecker != null) {
            statusChecker.clearPending();
        }
    }
    @Override
    public boolean isEnabled(int position) {
        CacheTrip trip = trips.get(position);
        // Reads the shared trips list directly; a row is enabled once checkInInfos holds an entry
        // for its PNR.
        return checkInInfos.get(trip.pnrREF) != null;
    }

    public void updateTrips(List<CacheTrip> newTrips) {
        // Must run before the list is replaced: afterwards trips would equal newTrips and no trip
        // would count as new.
        List<CacheTrip> onlyNew = newTripsOnly(trips, newTrips);

        // A null newTrips leaves the current list untouched; onlyNew is then null, so no lookup is
        // queued.
        if (newTrips != null) {
            trips.clear();
            trips.addAll(newTrips);
            notifyDataSetChanged();
        }
        
        // Only PNRs not seen before are queued. Entries already in checkInInfos are kept,
        // including those for trips that were just removed.
        loadCheckInStatuses(getContext(), onlyNew);
    }
}
