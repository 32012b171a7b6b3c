/*
 * Shows a list of trips in a RecyclerView, with an optional hero banner drawn in place of the
 * first trip row and an optional footer row after the trips. setTrips maps cached trips to MyTrip,
 * carries known check-in statuses over by PNR, notifies the changed rows and then starts check-in
 * status lookups for upcoming trips through a CheckInQueue. Lookup results come back through
 * checkInStatusListener, which finds the row by PNR and refreshes it. Rows are classed as hero,
 * current, past or footer by position and by how long ago the trip ended, measured against the
 * time the adapter was created.
 */
package com.ixtabex.trips.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.CircleTransformation;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.ImageUrls;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.databinding.MyTripItemBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.MyTrip;
import com.ixtabex.trips.utils.CheckInHelper;
import com.ixtabex.trips.utils.CheckInQueue;
import com.ixtabex.trips.view.MyTripHeroBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.cache.convert.TripListMapper;

public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The hero row reuses adapter position 0, so it stands for trips item 0 instead of adding an
     * extra row; only the footer adds a row.
     */
    private static final int VIEW_TYPE_HERO = 0;
    private static final int VIEW_TYPE_TRIP = 1;
    private static final int VIEW_TYPE_PAST_TRIP = 2;
    private static final int VIEW_TYPE_FOOTER = 3;

    // Trips that ended more than 89 days ago are shown as past trips
    private static final long PAST_TRIP_THRESHOLD_MS = (long) 89 * 24 * 3600 * 1000;

    /**
     * Receives the trip of a tapped hero or current row; past rows get no click listener.
     */
    public interface TripClickListener {
        void onTripClick(MyTrip trip);
    }

    /**
     * Positions 0 to size-1 of this list map one-to-one to adapter positions; setTrips refills
     * this same list object in place.
     */
    private List<MyTrip> trips = new ArrayList<>();
    /**
     * When non-null, position 0 is drawn as the banner for this trip, and onCreateViewHolder reads
     * its surname.
     */
    private CacheTrip heroTrip;
    private boolean hasFooter = false;
    /**
     * This is fixed at construction, so a row's past or current class stays the same for the
     * adapter's lifetime even as the clock moves on.
     */
    private final Date now;

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    private LayoutInflater inflater;
    private Context context;
    private TripClickListener tripClickListener;
    private CheckInClickListener checkInClickListener;
    /**
     * Created on the first setTrips call and reused afterwards; it queues the check-in status
     * lookups.
     */
    private CheckInQueue checkInHelper;

    public TripsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        now = new Date();
    }

    public void setHeroTrip(CacheTrip heroTrip) {
        this.heroTrip = heroTrip;
    }

    public void setCheckInClickListener(CheckInClickListener onCheckInClickListener) {
        checkInClickListener = onCheckInClickListener;
    }

    public void setTripClickListener(TripClickListener onTripClickListener) {
        tripClickListener = onTripClickListener;
    }

    /**
     * Copies the status and display string from each old trip onto every new trip with the same
     * PNR, so reloaded rows keep a known status without a new lookup, and notifyChanges sees equal
     * statuses for them. Source trips need a non-null PNR because equals is called on it. The scan
     * makes source size times destination size comparisons.
     */
    private static void copyCheckInStatuses(List<MyTrip> sourceTrips, List<MyTrip> destTrips) {
        if (destTrips != null && sourceTrips != null && !destTrips.isEmpty() && !sourceTrips.isEmpty()) {
            for (MyTrip flight : sourceTrips) {
                for (MyTrip other : destTrips) {
                    if (!flight.getPnr().equals(other.getPnr())) {
                        continue;
                    }

                    other.setCheckInStatusDisplayString(flight.getCheckInStatusDisplayString());
                    other.setCheckInStatus(flight.getCheckInStatus());
                }
            }
        }
    }

    /**
     * Compares by reference; two null statuses count as the same.
     */
    private static boolean hasSameCheckInStatus(MyTrip first, MyTrip second) {
        return first.getCheckInStatus() == second.getCheckInStatus();
    }

    /**
     * Order matters: statuses are copied before notifyChanges compares old and new. MyTrip has no
     * equals of its own, so every newly mapped trip is reported as changed. The list contents are
     * then replaced in place, keeping the same list object.
     */
    public void setTrips(List<CacheTrip> list) {
        List<MyTrip> mappedList = new TripListMapper().apply(list);
        copyCheckInStatuses(trips, mappedList);
        notifyChanges(trips, mappedList);
        trips.clear();
        trips.addAll(mappedList);

        // Created lazily here. onDetachedFromRecyclerView skips it until this method has run at
        // least once.
        if (checkInHelper == null) {
            checkInHelper = new CheckInQueue();
        }

        int i;
        // Only trips that are not past and have no status yet are handled. Trips that
        // CheckInHelper.isWithinNextMonthByDates accepts get a queued lookup whose result arrives
        // in applyCheckInResult. Others are marked UNKNOWN at once and their row refreshed. Trips
        // whose status was copied above are skipped, so a reload does not queue them again.
        for (i = 0; i < trips.size(); i++) {
            MyTrip tripsItem = trips.get(i);
            if (!tripsItem.isPast() && tripsItem.getCheckInStatus() == null) {
                if (CheckInHelper.isWithinNextMonthByDates(tripsItem.getDepartureDate(), tripsItem.getArrivalDate())) {
                    checkInHelper.enqueue(tripsItem.getPnr(), tripsItem.getSurname(), context, checkInStatusListener);
                } else {
                    CheckInStatus status = CheckInStatus.UNKNOWN;
                    tripsItem.setCheckInStatus(status);
                    tripsItem.setCheckInStatusDisplayString(context.getResources().getString(status.getStatusResId()));
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The index is an adapter position and is valid only below trips.size(); the footer position
     * lies past the end of the list. Callers cast the result to MyTrip.
     */
    public Object getItem(int i) {
        return trips.get(i);
    }

    @Override
    public int getItemCount() {
        if (trips == null) {
            return 0;
        }

        // For example, 4 trips with a footer give 5 rows, and the footer sits at position 4.
        return trips.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // The footer check comes first so that the extra last position never reaches getItem,
        // which would be out of range for trips.
        if (hasFooter && i == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }

        // Position 0 is the hero only while heroTrip is set; otherwise it falls through and is
        // classed like any other trip.
        if (i == 0) {
            if (heroTrip != null) {
                return VIEW_TYPE_HERO;
            }
        }

        if (isPastTrip(i)) {
            return VIEW_TYPE_PAST_TRIP;
        }

        return VIEW_TYPE_TRIP;
    }

    /**
     * A trip is past when its end, taken as the arrival date or the departure date if there is no
     * arrival, lies more than 89 days (7,689,600,000 ms, held in a long because it exceeds the int
     * range) before now. For example, an arrival 90 days ago is past, and one 30 days ago is
     * current. The departure date must be non-null when the arrival date is null.
     */
    private boolean isPastTrip(int i) {
        final MyTrip item = (MyTrip) getItem(i);
        return (item.getArrivalDate() == null && item.getDepartureDate().getTime() < now.getTime() - PAST_TRIP_THRESHOLD_MS)
                || (item.getArrivalDate() != null && item.getArrivalDate().getTime() < now.getTime() - PAST_TRIP_THRESHOLD_MS);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Footer rows are not bound here, so they show only what their layout inflates.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_PAST_TRIP:
            case VIEW_TYPE_TRIP:
                MyTrip item = (MyTrip) this.getItem(i);
                ((TripViewHolder) holder).titleView.setText(this.formatRoute(item));
                ((TripViewHolder) holder).dateView.setText(this.formatDates(item));
                ((TripViewHolder) holder).divider.setVisibility(View.VISIBLE);
                // The circle size in pixels is used as the requested image width and height and as
                // the transform size, so the image is fetched at the size it is shown.
                final int j = holder.itemView.getResources().getDimensionPixelSize(R.dimen.my_trip_circle_size);
                String url = ImageUrls.buildImageUrlWithOptions(SeasonalDestinations.getInstance(IxtaBexApplication.getAppContext()).getDestinationImage(item.getDestinationCode()), j, j, false);
                Picasso.get().load(url).placeholder(context.getResources().getDrawable(R.drawable.placeholder_my_trips_list_item)).transform(new CircleTransformation(j)).into(((TripViewHolder) holder).imageView);
                break;
            case VIEW_TYPE_HERO:
                HeroViewHolder heroViewHolder = (HeroViewHolder) holder;
                // The banner is redrawn only when it holds a different trip object, so rebinding
                // the same hero does not redraw it.
                if (HeroViewHolder.getHeroView(heroViewHolder).getTrip() != heroTrip) {
                    // The surname comes from trips item 0, the trip that the hero position stands
                    // for.
                    HeroViewHolder.getHeroView(heroViewHolder).showTrip(heroTrip, ((MyTrip) getItem(i)).getSurname());
                }
                // The listener is set on every bind so a change to checkInClickListener reaches an
                // existing banner; a null listener clears it.
                HeroViewHolder.getHeroView(heroViewHolder).setOnCheckInButtonClicked(checkInClickListener == null ? null : checkInClickListener::onCheckInComplete);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HERO:
                // The banner is built in code rather than inflated and shows heroTrip at once.
                // This reads heroTrip.surname, which relies on getItemViewType returning the hero
                // type only while heroTrip is set.
                final HeroViewHolder heroViewHolder = new HeroViewHolder(inflater.getContext());
                HeroViewHolder.getHeroView(heroViewHolder).showTrip(heroTrip, heroTrip.surname);
                // One handler serves both the banner's trip-detail control and the whole row.
                View.OnClickListener heroClickListener = v -> {
                    TripsAdapter.this.onHeroClicked(heroViewHolder, v);
                };
                HeroViewHolder.getHeroView(heroViewHolder).setOnTripDetailClickListener(heroClickListener);
                heroViewHolder.itemView.setOnClickListener(heroClickListener);
                return heroViewHolder;
            case VIEW_TYPE_TRIP:
                final MyTripItemBinding binding = MyTripItemBinding.inflate(inflater, parent, false);
                final TripViewHolder tripViewHolder = new TripViewHolder(binding);
                tripViewHolder.itemView.setOnClickListener(v -> {
                    TripsAdapter.this.onTripClicked(tripViewHolder, v);
                });
                return tripViewHolder;
            // Past rows get no click listener, so tapping them does nothing.
            case VIEW_TYPE_PAST_TRIP:
                final MyTripItemBinding b = MyTripItemBinding.inflate(inflater, parent, false);
                return new TripViewHolder(b);
            case VIEW_TYPE_FOOTER:
                return new CannotSeeViewHolder(inflater, parent);
            // Unknown types fall back to a plain trip row without a click listener.
            default:
                final MyTripItemBinding bi = MyTripItemBinding.inflate(inflater, parent, false);
                return new TripViewHolder(bi);
        }
    }

    private void onHeroClicked(HeroViewHolder holder, View v) {
        // getAdapterPosition gives NO_POSITION when the holder no longer maps to a row, and such
        // clicks are dropped.
        final int position = holder.getAdapterPosition();
        if (tripClickListener != null && position != RecyclerView.NO_POSITION) {
            // The hero sits at position 0, so this reports trips item 0.
            tripClickListener.onTripClick(trips.get(position));
        }
    }

    private void onTripClicked(TripViewHolder holder, View v) {
        final int position = holder.getAdapterPosition();
        if (tripClickListener != null && position != RecyclerView.NO_POSITION) {
            tripClickListener.onTripClick(trips.get(position));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The queue is null until setTrips has run; otherwise its pending lookups are dropped when
        // the list detaches.
        if (checkInHelper != null) {
            checkInHelper.clearPending();
        }
    }

    /**
     * This holder only inflates the footer layout; nothing is bound to it afterwards.
     */
    private static class CannotSeeViewHolder extends RecyclerView.ViewHolder {
        private CannotSeeViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.my_trips_cannot_see_layout, parent, false));
        }
    }


    public static class TripViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dateView;
        public ImageView imageView;
        public View divider;

        /**
         * The divider field is bound to the item's arrow view, which every bind makes visible.
         */
        private TripViewHolder(MyTripItemBinding binding) {
            super(binding.getRootLayout());
            titleView = binding.myTripItemTitle;
            dateView = binding.myTripItemDescription;
            imageView = binding.myTripItemImage;
            divider = binding.myTripItemArrow;
        }
    }


    private String formatDates(MyTrip trip) {
        // The local departure date must be non-null. The result is the formatted departure alone,
        // or "departure - arrival" when a local arrival date exists.
        String date = DateUtils.getFormats().getDepartureFormat().format(new Date(trip.getLocalDepartureDate().getTime()));
        Date returnDate = trip.getLocalArrivalDate();
        if (returnDate != null) {
            date = new StringBuilder(date).append(" - ").append(DateUtils.getFormats().getArrivalFormat().format(new Date(returnDate.getTime()))).toString();
        }
        return date;
    }

    /**
     * Each side uses the live name when present and otherwise falls back to the title-cased cached
     * name. The destination is wrapped in bold tags and the whole string is parsed as HTML. Both
     * cached names are title-cased even when they go unused.
     */
    private Spanned formatRoute(MyTrip trip) {
        String originName = trip.getOriginName();
        String destinationName = trip.getDestinationName();
        String cachedOriginName = StringUtils.toTitleCase(trip.getCachedOriginName());
        String cachedDestinationName = StringUtils.toTitleCase(trip.getCachedDestinationName());
        if (trip.getOriginName() != null && trip.getDestinationName() != null) {
            return Html.fromHtml(originName + " to <b>" + destinationName + "</b>");
        } else if (trip.getOriginName() == null && trip.getDestinationName() != null) {
            return Html.fromHtml(cachedOriginName + " to <b>" + destinationName + "</b>");
        } else if (trip.getDestinationName() == null && trip.getOriginName() != null) {
            return Html.fromHtml(originName + " to <b>" + cachedDestinationName + "</b>");
        } else {
            return Html.fromHtml(cachedOriginName + " to <b>" + cachedDestinationName + "</b>");
        }
    }

    private void applyCheckInResult(CheckInHelper.CheckInInfo info) {
        // The match is by PNR rather than by position, because setTrips may have replaced the list
        // contents since the lookup was queued.
        final int indexOfPnr = indexOfPnr(info.pnr);
        // A missing PNR (-1) is ignored.
        if (indexOfPnr >= 0) {
            final MyTrip myTrip = trips.get(indexOfPnr);
            myTrip.setCheckInStatusDisplayString(info.statusText);
            myTrip.setCheckInStatus(info.status);
            notifyItemChanged(indexOfPnr);
        }
    }

    /**
     * For each {@link MyTrip} object in 'oldList' compares the trip (by reference, as MyTrip has
     * no equals) and its check-in status with the corresponding object in 'newList', and
     * depending on if either is changed, notifies the adapter about it.
     */
    private void notifyChanges(List<MyTrip> oldList, List<MyTrip> newList) {
        // An empty list or a change in size triggers a full refresh, since old and new positions
        // cannot then be paired one-to-one.
        if (oldList == null
                || oldList.isEmpty()
                || newList == null
                || newList.isEmpty()
                || oldList.size() != newList.size()) {
            notifyDataSetChanged();
            return;
        }

        // A TreeSet keeps the indexes sorted and unique, which toRanges needs in order to find
        // runs.
        TreeSet<Integer> changedIndexes = new TreeSet<>();
        for (int i = 0; i < newList.size(); i++) {
            final MyTrip oldItem = oldList.get(i);
            if (!newList.get(i).equals(oldItem) || !hasSameCheckInStatus(newList.get(i), oldItem)) {
                changedIndexes.add(i);
            }
        }

        if (!changedIndexes.isEmpty()) {
            final List<Pair2<Integer, Integer>> ranges = toRanges(changedIndexes);
            for (Pair2<Integer, Integer> range : ranges) {
                // For example, changed indexes {1,2,3,7} give (1,3), which becomes
                // notifyItemRangeChanged(1, 3), and (7,7), which becomes notifyItemChanged(7).
                if (range.first.equals(range.second)) {
                    notifyItemChanged(range.first);
                } else {
                    notifyItemRangeChanged(range.first, range.second - range.first + 1);
                }
            }
        }
    }

    private static class HeroViewHolder extends RecyclerView.ViewHolder {
        private MyTripHeroBanner heroView;

        public HeroViewHolder(Context context) {
            // The banner is itself the row's itemView; heroView is the same object typed as
            // MyTripHeroBanner.
            super(new MyTripHeroBanner(context));
            heroView = (MyTripHeroBanner) itemView;
        }

        static MyTripHeroBanner getHeroView(HeroViewHolder heroViewHolder) {
            return heroViewHolder.heroView;
        }
    }

    /**
     * The banner's check-in callback is forwarded to this method as a method reference in
     * onBindViewHolder.
     */
    public interface CheckInClickListener {
        void onCheckInComplete(BookFlight checkInParams, AirCheckInResponse airCheckInResponse);
    }

    /**
     * Passed to every enqueue call in setTrips; it forwards each lookup result to
     * applyCheckInResult.
     */
    private CheckInHelper.CheckInInfoCallback checkInStatusListener = info -> applyCheckInResult(info);

    // Groups sorted indexes into ranges of consecutive values, as (first, last) pairs
    private static List<Pair2<Integer, Integer>> toRanges(Set<Integer> items) {
        final List<Pair2<Integer, Integer>> result = new ArrayList<>();

        if (items != null) {
            int p = -1;
            int s = -1;
            // Here p is the start of the current run and s the last value seen; a gap closes the
            // run. For {1,2,3,7}: p=1 and s runs up to 3, then 7-3 is not 1, so (1,3) is added and
            // p becomes 7, and the final add gives (7,7). notifyChanges only calls this with a
            // non-empty set.
            for (int i : items) {
                if (p != -1) {
                    if (i - s != 1) {
                        result.add(new Pair2<>(p, s));
                        p = i;
                    }
                } else {
                    p = i;
                }

                s = i;
            }

            result.add(new Pair2<>(p, s));
        }

        return result;
    }

    /**
     * Returns the index of the item with the given PNR from the internal list of trips.
     *
     * @param pnr The PNR to search for.
     */
    @SuppressWarnings("WeakerAccess")
    public int indexOfPnr(@NonNull final String pnr) {
        // The first match wins and case is ignored, so duplicate PNRs resolve to the lowest index.
        for (int i = 0; i < trips.size(); i++) {
            if (pnr.equalsIgnoreCase(trips.get(i).getPnr())) {
                return i;
            }
        }

        return -1;
    }
}
