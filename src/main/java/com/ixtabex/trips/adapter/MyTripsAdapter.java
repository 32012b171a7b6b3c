/*
 * Feeds a RecyclerView with the user's trips, mapped from cached trips in updateTrips.
 * getItemViewType picks a row kind: 0 is the hero banner, 1 an upcoming trip, 2 a past trip, and 3
 * and 4 are footer rows. onCreateViewHolder builds each kind and wires its clicks, and
 * onBindViewHolder fills a trip row with its route, dates, check-in or loyalty-claim status and a
 * round destination image. Check-in status comes back later through a CheckInQueue callback that
 * finds the row by PNR, updates that trip and redraws its row. Pending checks are cleared on
 * detach, and the setters do not notify the list, so their effect shows only on the next bind or
 * refresh.
 */
package com.ixtabex.trips.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.CircleTransformation;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.StringUtils;
import app.cache.convert.TripListMapper;
import com.ixtabex.mytrips.model.AviosFriendlyData;
import com.ixtabex.trips.utils.CheckInQueue;
import com.ixtabex.trips.utils.CheckInHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.ClaimStatus;
import com.ixtabex.trips.model.MyTrip;
import com.ixtabex.trips.view.MyTripHeroBanner;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.ixtabex.core.utils.ImageUrls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapter for the list of the user's trips.
 */
public class MyTripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned: updateTrips clears and refills this same list, so positions in it match
     * adapter positions up to the footer rows.
     */
    private List<MyTrip> trips = new ArrayList<>();
    private CacheTrip      heroTrip;
    private CheckInListener checkInListener;
    private TripClickListener tripClickListener;
    private ClaimUnlistedTripListener claimUnlistedListener;
    private AviosFriendlyData aviosFriendlyData;
    private LayoutInflater inflater;
    /**
     * Captured once at construction, so the cutoff for past rows in getItemViewType does not move
     * while the adapter lives.
     */
    private final Date today;
    private CheckInQueue checkInChecker;
    private Context context;
    private boolean showClaims;
    private boolean showCannotSeeRow = false;
    private boolean showClaimUnlistedRow = false;
    /**
     * Looks for the first trip whose PNR matches, ignoring case. If the list was replaced and no
     * trip matches, the result is dropped; otherwise the trip's status is updated and only its row
     * is redrawn.
     */
    private CheckInHelper.CheckInInfoCallback checkInStatusListener = checkInResult -> {
        int index = -1;

        for (int i = 0; i < trips.size(); i++) {
            if (checkInResult.pnr.equalsIgnoreCase(trips.get(i).getPnr())) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            MyTrip trip = trips.get(index);
            trip.setCheckInStatusDisplayString(checkInResult.statusText);
            trip.setCheckInStatus(checkInResult.status);
            notifyItemChanged(index);
        }
    };

    /**
     * Stops the pending check-in status checks.
     *
     * @param recyclerView
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops queued lookups when the list goes away, so no further results are delivered for
        // these rows.
        if (checkInChecker != null) {
            checkInChecker.clearPending();
        }
    }

    public void setShowClaims(boolean showClaims) {
        this.showClaims = showClaims;
    }

    public MyTripsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        today = new Date();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                // Type 0 is returned only when heroTrip is non-null, so heroTrip.surname can be
                // read here.
                final HeroBannerHolder heroHolder = new HeroBannerHolder(inflater.getContext());
                heroHolder.heroBanner.showTrip(heroTrip, heroTrip.surname);
                // The banner stands for trips[0], so a click reports the trip at the holder's
                // current position. Clicks are ignored while the position is NO_POSITION.
                final View.OnClickListener listener = v -> {
                    if (tripClickListener != null && heroHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        int position = heroHolder.getAdapterPosition();
                        tripClickListener.onTripClick(trips.get(position), showClaims);
                    }
                };
                // The same listener serves the banner's detail control and the whole row.
                heroHolder.heroBanner.setOnTripDetailClickListener(listener);
                heroHolder.itemView.setOnClickListener(listener);
                return heroHolder;

            case 3:
                return new CannotSeeTripHolder(inflater, parent);
            case 4:
                ClaimUnlistedTripHolder holder = new ClaimUnlistedTripHolder(inflater, parent);
                holder.claimButton.setOnClickListener(v -> {
                    if (claimUnlistedListener != null) {
                        claimUnlistedListener.claimUnlistedTrip();
                    }
                });
                return holder;
            case 1:
                // create a new view
                final ViewHolder holder1 = new ViewHolder(inflater.inflate(R.layout.my_trip_item, parent, false));
                holder1.itemView.setOnClickListener(v -> {
                    if (tripClickListener != null && holder1.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        int position = holder1.getAdapterPosition();
                        tripClickListener.onTripClick(trips.get(position), showClaims);
                    }
                });
                return holder1;
            // Past rows (type 2) get no click listener, so tapping them does nothing.
            default:
                return new ViewHolder(inflater.inflate(R.layout.my_trip_item, parent, false));
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    @SuppressWarnings({"unchecked", "TypeCheckCanBeConvertedToSwitch"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {

            HeroBannerHolder heroHolder = (HeroBannerHolder) holder;

            // Redraws the banner only when it shows a different trip object, compared by identity.
            // The name comes from trips[0], since the banner occupies position 0.
            if (heroHolder.heroBanner.getTrip() != heroTrip) {
                heroHolder.heroBanner.showTrip(heroTrip, trips.get(position).getSurname());
            }

            heroHolder.heroBanner.setOnCheckInButtonClicked(checkInListener);

            return;
        } else if (itemViewType != 1 && itemViewType != 2) {
            return;
        }

        MyTrip trip = trips.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        boolean isPast = itemViewType == 2;

        // Uses the live origin and destination names, and falls back to the formatted cached name
        // for whichever one is null. The destination is wrapped in bold through Html.fromHtml.
        viewHolder.title.setText(
                trip.getOriginName() != null &&
                        trip.getDestinationName() != null ?
                        Html.fromHtml(trip.getOriginName() + " to <b>" + trip.getDestinationName() + "</b>") :
                        trip.getOriginName() == null &&
                                trip.getDestinationName() != null ?
                                Html.fromHtml(StringUtils.format(trip.getCachedOriginName()) + " to <b>" + trip.getDestinationName() + "</b>") :
                                trip.getDestinationName() == null &&
                                        trip.getOriginName() != null ?
                                        Html.fromHtml(trip.getOriginName() + " to <b>" + StringUtils.format(trip.getCachedDestinationName()) + "</b>") :
                                        Html.fromHtml(StringUtils.format(trip.getCachedOriginName()) + " to <b>"
                                                + StringUtils.format(trip.getCachedDestinationName()) + "</b>"));

        String departureDateTime =
                DateUtils.getInstance().getDepartureDateFormat().format(new Date(trip.getLocalDepartureDate().getTime()));

        Date arrivalDate = trip.getLocalArrivalDate();
        String dateTime;
        // With an arrival date the text becomes "departure - arrival"; without one it shows the
        // departure alone.
        if (arrivalDate != null) {
            dateTime = departureDateTime + " - "
                    + DateUtils.getInstance().getArrivalDateFormat().format(new Date(arrivalDate.getTime()));
        } else {
            dateTime = departureDateTime;
        }

        viewHolder.description.setText(dateTime);
        viewHolder.arrow.setVisibility(isPast ? View.GONE : View.VISIBLE);

        // An empty status string means the lookup has not answered yet, so a grey loading text is
        // shown instead.
        if (!TextUtils.isEmpty(trip.getCheckInStatusDisplayString())) {
            viewHolder.checkInStatusTextView.setText(trip.getCheckInStatusDisplayString());
            viewHolder.checkInStatusTextView.setTextColor(context.getResources().getColor(
                    trip.getCheckInStatus().getColorResId()));
        } else {
            viewHolder.checkInStatusTextView.setText(R.string.check_in_status_loading);
            viewHolder.checkInStatusTextView.setTextColor(
                    context.getResources().getColor(R.color.palette_dark_grey));
        }

        // The claim view replaces the check-in text only when claims are shown, the trip is past,
        // it has claim data and its PNR is in the friendly list.
        if (showClaims && trip.isPast() && trip.getAviosClaimData() != null && aviosFriendlyData != null
                && aviosFriendlyData.getAviosFriendlyPnrList().contains(trip.getPnr())) {
            viewHolder.checkInStatusView.setVisibility(View.VISIBLE);
            viewHolder.checkInStatusTextView.setText(
                    ClaimStatus.getDisplayLoyalty(trip.getAviosClaimData().getClaimStatus(),
                            context.getResources(), trip.getAviosClaimData().getPoints()));

            viewHolder.checkInStatusTextView.setTextColor(
                    context.getResources().getColor(trip.getAviosClaimData().getStatusResourceColor()));
            // A trip whose claim is still CLAIM gets the red left-side background; other claim
            // states get white.
            if (trip.getAviosClaimData().getClaimStatus() == ClaimStatus.CLAIM) {
                viewHolder.itemView.findViewById(R.id.my_trip_item_content_layout)
                        .setBackground(context.getResources().getDrawable(R.drawable.left_red_side_background));
            } else {
                viewHolder.itemView.findViewById(R.id.my_trip_item_content_layout)
                        .setBackgroundColor(context.getResources().getColor(R.color.palette_white));
            }
        } else {
            // Outside the claim case, the status group is shown only for trips that are not past.
            viewHolder.checkInStatusView.setVisibility(trip.isPast() ? View.GONE : View.VISIBLE);
        }

        // The image is requested at the circle's diameter in pixels, and isPast goes to the URL
        // builder. The placeholder shows until loading ends, and CircleTransformation crops the
        // result round.
        int trip_circle_size = holder.itemView.getResources().getDimensionPixelSize(R.dimen.my_trip_circle_size);

        String path = ImageUrls.buildImageUrlWithOptions(SeasonalDestinations.getInstance(IxtaBexApplication.getInstance())
                .getDestinationImage(trip.getDestinationCode()), trip_circle_size, trip_circle_size, isPast);
        RequestCreator creator = Picasso.get().load(path);

        creator.placeholder(context.getResources().getDrawable(R.drawable.placeholder_my_trips_list_item));
        creator.transform(new CircleTransformation(trip_circle_size));
        creator.into(viewHolder.image, null);
    }

    public void updateTrips(List<CacheTrip> trips) {

        // map trips from CacheTrip model to MyTrip model
        List<MyTrip> myTrips = new TripListMapper().apply(trips);

        // This points to the same list as this.trips, so every comparison below must finish before
        // the clear further down empties it.
        List<MyTrip> existingTrips = this.trips;

        // copy check in status for trips with same PNR
        if (existingTrips != null && !myTrips.isEmpty() && !existingTrips.isEmpty()) {
            for (MyTrip existingTrip : existingTrips) {
                for (MyTrip trip : myTrips) {
                    if (existingTrip.getPnr().equals(trip.getPnr())) {
                        trip.setCheckInStatusDisplayString(existingTrip.getCheckInStatusDisplayString());
                        trip.setCheckInStatus(existingTrip.getCheckInStatus());
                    }
                }
            }
        }

        // Index-by-index diffing is done only when both lists are non-empty and of equal size; any
        // other case falls back to a full refresh.
        if (existingTrips != null && !existingTrips.isEmpty() && !myTrips.isEmpty() &&
                existingTrips.size() == myTrips.size()) {
            TreeSet<Integer> changedItems = new TreeSet<>();
            for (Integer i = 0; i < myTrips.size(); i++) {
                MyTrip existing = existingTrips.get(i);
                MyTrip newItem = myTrips.get(i);

                // A row counts as changed when it holds another booking (PNR), or its claim data
                // differs (null-safe equals) or its check-in status differs.
                boolean areSame = TextUtils.equals(existing.getPnr(), newItem.getPnr())
                        && (newItem.getAviosClaimData() == null
                        ? existing.getAviosClaimData() == null
                        : newItem.getAviosClaimData().equals(existing.getAviosClaimData()))
                        && existing.getCheckInStatus() == newItem.getCheckInStatus();

                if (!areSame) {
                    changedItems.add(i);
                }
            }

            // Merges consecutive changed indices into ranges. Example: changes {1,2,3,6} go
            // 1→start, 2 and 3 extend end, 6−3≠1 closes (1,3), and the final add gives (6,6). That
            // produces notifyItemRangeChanged(1,3) and notifyItemChanged(6).
            if (!changedItems.isEmpty()) {
                ArrayList<Pair2<Integer, Integer>> ranges = new ArrayList<>();
                Integer start = -1, end = -1;
                for (Integer i : changedItems) {
                    if (start != -1) {
                        if (i - end != 1) {
                            ranges.add(new Pair2<>(start, end));
                            start = i;
                        }
                    } else {
                        start = i;
                    }
                    end = i;
                }
                ranges.add(new Pair2<>(start, end));

                for (Pair2<Integer, Integer> range : ranges) {
                    if (range.first.equals(range.second)) {
                        notifyItemChanged(range.first);
                    } else {
                        notifyItemRangeChanged(range.first, range.second - range.first + 1);
                    }
                }
            }
        } else {
            notifyDataSetChanged();
        }
        // The notifications only schedule rebinding, so the rows read this refilled list when they
        // are bound.
        this.trips.clear();
        this.trips.addAll(myTrips);

        // Created on the first update and reused afterwards, so onDetachedFromRecyclerView can
        // clear its pending work.
        if (checkInChecker == null) {
            checkInChecker = new CheckInQueue();
        }

        for (int i = 0; i < this.trips.size(); i++) {

            MyTrip trip = this.trips.get(i);

            // exclude past trip and trips with check in status processed
            if (!trip.isPast() && trip.getCheckInStatus() == null) {
                if (CheckInHelper.isWithinNextMonthByDates(trip.getDepartureDate(), trip.getArrivalDate())) {
                    checkInChecker.enqueue(trip.getPnr(), trip.getSurname(), context, this.checkInStatusListener);
                } else {
                    // if not in check in time frame for trip itself - assign unknown as placeholder
                    trip.setCheckInStatus(CheckInStatus.UNKNOWN);
                    trip.setCheckInStatusDisplayString(context.getResources()
                            .getString(CheckInStatus.UNKNOWN.getStatusResId()));
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The hero trip does not add a row, because it is shown in place of trips[0]. Each footer
        // flag adds one row after the trips.
        return trips == null ? 0 :
                trips.size() + (showCannotSeeRow ? 1 : 0) + (showClaimUnlistedRow ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked before the hero, so with a single row and the flag set, position 0
        // is the footer.
        if (showCannotSeeRow && position == getItemCount() - 1) {
            return 3;
        }

        if (position == 0 && heroTrip != null) {
            return 0;
        }

        if (showClaimUnlistedRow && position == getItemCount() - 1) {
            return 4;
        }

        MyTrip trip = trips.get(position);

        final boolean isPast;
        if (trip.getArrivalDate() == null) {
            // A row counts as past when its arrival, or its departure if there is no arrival, lies
            // more than 3 × 2563200000 ms (7689600000 ms, 89 days) before the time the adapter was
            // created.
            isPast = (trip.getDepartureDate().getTime() < today.getTime() - 3 * 2563200000L);
        } else {
            isPast = trip.getArrivalDate().getTime() < today.getTime() - 3 * 2563200000L;
        }

        return isPast ? 2 : 1;
    }

    public void setHeroTrip(CacheTrip heroTrip) {
        this.heroTrip = heroTrip;
    }

    public void setCheckInListener(CheckInListener checkInListener) {
        this.checkInListener = checkInListener;
    }

    public void setTripClickListener(TripClickListener tripClickListener) {
        this.tripClickListener = tripClickListener;
    }

    public void setClaimUnlistedListener(ClaimUnlistedTripListener claimUnlistedListener) {
        this.claimUnlistedListener = claimUnlistedListener;
    }

    public void setShowCannotSeeRow(boolean showCannotSeeRow) {
        this.showCannotSeeRow = showCannotSeeRow;
    }

    public void setAviosFriendlyData(AviosFriendlyData aviosFriendlyData) {
        this.aviosFriendlyData = aviosFriendlyData;
    }

    /**
     * Given to the hero banner's check-in button on every bind of type 0.
     */
    public interface CheckInListener {
        void onCheckInResult(BookFlight flightToBook, AirCheckInResponse response);
    }

    /**
     * Receives the showClaims value current at click time, along with the clicked trip.
     */
    public interface TripClickListener {
        void onTripClick(MyTrip trip, boolean showClaims);
    }

    /**
     * Fired by the claim button in the type 4 footer row, and only when a listener has been set.
     */
    public interface ClaimUnlistedTripListener {
        void claimUnlistedTrip();
    }

    /**
     * Holds the views of a single trip row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.my_trip_item_title)
        public TextView title;
        @Bind(R.id.my_trip_item_description)
        public TextView description;
        @Bind(R.id.my_trip_item_image)
        public ImageView image;
        @Bind(R.id.my_trip_item_arrow)
        public View arrow;
        @Bind(R.id.my_trip_item_check_in_status)
        public TextView checkInStatusTextView;
        @Bind(R.id.my_trip_item_check_in_status_group)
        public View checkInStatusView;

        ViewHolder(View itemView) {
            super(itemView);

            // Fills the @Bind fields above through the ViewBinder for this holder; each id must
            // exist in my_trip_item.
            ButterKnife.bind(this, itemView);
        }
    }

    private static class HeroBannerHolder extends RecyclerView.ViewHolder {

        private MyTripHeroBanner heroBanner;

        /**
         * Holds the hero banner shown as the first row.
         */
        public HeroBannerHolder(Context context) {
            // The banner view itself is the row's item view, so the cast back from itemView always
            // holds.
            super(new MyTripHeroBanner(context));

            heroBanner = (MyTripHeroBanner) itemView;
        }
    }

    private static class CannotSeeTripHolder extends RecyclerView.ViewHolder {
        CannotSeeTripHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.my_trips_cannot_see_layout, parent, false));
        }
    }

    private static class ClaimUnlistedTripHolder extends RecyclerView.ViewHolder {

        private Button claimButton;

        ClaimUnlistedTripHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.my_trips_claim_unlisted_trip, parent, false));
            // The footer's button is looked up once here, and onCreateViewHolder attaches its
            // click listener.
            claimButton = (Button) itemView.findViewById(R.id.claim_unlisted_trip_btn);
        }
    }
}
