/*
 * Shows travel extras for the current booking in a RecyclerView, as a single-column list when
 * shouldShowNewDesign is true and as a two-column grid otherwise. Above the list sits a package
 * travel directive text whose links open the terms and conditions screen. createView measures the
 * display width, then initViews loads the directive HTML, binds the continue button and builds the
 * adapter over the shared travelExtras list. Selection changes hide the directive, item taps call
 * the onItemClick hook and send per-type analytics, and continue taps send default analytics.
 * onResume pushes route, trip type, flow and passenger data into the SearchAnalytics singleton
 * before choosing a screen name from that flow.
 */
package com.ixtabex.core.view.base;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.LruCache;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.SearchAnalytics;

import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TravelExtrasUtils;
import com.ixtabex.core.utils.analytics.TravelExtrasAnalytics;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.search.adapter.travelextrasrecycleradapter.BaseTravelExtrasAdapter;
import com.ixtabex.search.adapter.travelextrasrecycleradapter.LinearTravelExtrasAdapter;
import com.ixtabex.search.adapter.travelextrasrecycleradapter.TravelExtrasAdapter;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.SportItem;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.book.TravelExtras;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseTravelExtraFragment extends BaseBasketFragment {

    protected BaseTravelExtrasAdapter adapter;
    protected RecyclerView travelRecyclerView;
    protected TextView packageTravelDirective;
    /**
     * Parsed directive text, taken from the cached HTML when present and from the bundled string
     * otherwise.
     */
    CharSequence ptdSpanned;
    /**
     * initList builds the adapter over this same list instance.
     */
    protected List<TravelExtras> travelExtras = new ArrayList<>();
    /**
     * Null when the cache held no directive; setTextViewHTML reads it to decide whether link URLs
     * need the CMS host prefix.
     */
    protected String ptdParsedHTML;
    protected LruCache<String, Object> cache;
    protected LayoutInflater layoutInflater;
    /**
     * Display width in pixels, set in createView; only the grid adapter uses it.
     */
    private int width;
    private View.OnClickListener continueClickListener = view -> actionContinue();
    private final BaseTravelExtrasAdapter.ExtraSelectionListener onSelectedItemsChangedListener =
            new BaseTravelExtrasAdapter.ExtraSelectionListener() {
        @Override
        public void onSelectionChanged(@NonNull Map<TravelExtras.TypeExtra, Float> typeMap) {
            if (typeMap.containsKey(TravelExtras.TypeExtra.CAR_HIRE)) {
                getContext();
            }
            // Any selection change hides the directive, whatever the map holds.
            packageTravelDirective.setVisibility(View.GONE);
        }
    };

    private final BaseTravelExtrasAdapter.ExtraItemListener onItemClickListener =
            (extra, index) -> {
                // The hook runs for every tap, before the checks that only gate analytics.
                onItemClick(index);

                // Analytics needs the first journey's airport codes, so the event is dropped when
                // they or the extra's type are missing. This also reads journey index 0, so the
                // booking must hold at least one journey.
                if (extra == null ||
                        extra.getTypeExtra() == null ||
                        bookFlight.getAirJourneys().get(0).getOriginAirportCode() == null ||
                        bookFlight.getAirJourneys().get(0).getDestinationAirportCode() == null ) {
                    return;
                }

                // Extra types with no case here send no event.
                switch (extra.getTypeExtra()) {
                    case LOUNGE_ACCESS:
                        sendAnalyticEvent("travelExtras_loungeAccessBtn");
                        break;
                    case SPORTS:
                        sendAnalyticEvent("travelExtras_sportsEquipmentBtn");
                        break;
                    case CAR_HIRE:
                        sendAnalyticEvent("travelExtras_carHireBtn");
                        break;
                    case CAR_PARKING:
                        sendAnalyticEvent("travelExtras_carParkingBtn");
                        break;
                    case HEATHROW_EXPRESS:
                        sendAnalyticEvent("travelExtras_heathrowExpressBtn");
                        break;
                }
            };

    protected abstract boolean shouldShowNewDesign();

    protected void onItemClick(int index) {
    }

    private void initList() {
        // The linear adapter takes a Context and the grid adapter takes the screen width; both get
        // the currency symbol for the booking's currency code and the two listeners.
        if (shouldShowNewDesign()) {
            adapter = new LinearTravelExtrasAdapter(
                    requireContext(),
                    travelExtras,
                    PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()),
                    onSelectedItemsChangedListener,
                    onItemClickListener
            );
            travelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            adapter = new TravelExtrasAdapter(
                    travelExtras,
                    PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()),
                    width,
                    onSelectedItemsChangedListener,
                    onItemClickListener
            );
            travelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        travelRecyclerView.setAdapter(adapter);
    }

    private void initViews(@NonNull View view) {

        travelRecyclerView = view.findViewById(R.id.recycler_view);
        packageTravelDirective = view.findViewById(R.id.package_travel_directive_text);

        // Assumes the host is a BaseIxtaBexActivity. A directive string the cache already holds
        // takes priority over the bundled string resource.
        cache = ((BaseIxtaBexActivity) getActivity()).getCache();
        ptdParsedHTML = (String) cache.get("ptdParsedString");
        if (ptdParsedHTML != null) {
            ptdSpanned = Html.fromHtml(ptdParsedHTML, Html.FROM_HTML_MODE_LEGACY);
        } else {
            ptdSpanned = Html.fromHtml(getString(R.string.travel_extras_package_travel_directive_text), Html.FROM_HTML_MODE_LEGACY);
        }
        // ptdParsedHTML must already be set here, because setTextViewHTML reads it to build the
        // link URLs.
        setTextViewHTML(packageTravelDirective, ptdSpanned);

        continueButton.setOnClickListener(continueClickListener);

        // Runs after createView has stored width, which the grid adapter captures.
        initList();
    }

    private void sendAnalyticEvent(final String action) {

        // The one-way flag is true when the booking has at most one journey; a return trip with
        // two journeys sends false.
        TravelExtrasAnalytics.INSTANCE.trackTravelExtrasClick(
                action,
                analytics,
                bookFlight.getAirJourneys().size() <= 1,
                bookFlight.isLonghaul(),
                bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                bookFlight.getPassengerNumbers()
        );
    }

    /**
     * Records the default continue event only; it does not move to another screen.
     */
    protected void actionContinue() {
        TravelExtrasAnalytics.trackTravelExtrasDefault(
                analytics, bookFlight.getAirJourneys().size() <= 1,
                bookFlight.isLonghaul(),
                bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                bookFlight.getPassengerNumbers()
        );
    }

    @Override
    protected View createView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // getLayoutInflater goes through onGetLayoutInflater, so the layout inflates with the
        // fragment's wrapped context.
        layoutInflater = getLayoutInflater(savedInstanceState);
        setHasOptionsMenu(true);
        final View view = layoutInflater.inflate(R.layout.travel_extras_layout, container, false);
        // getSize writes the display size in pixels into point, and only its x is kept.
        Display display = ((WindowManager) inflater.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        width = point.x;
        initViews(view);
        continueButton.setAnalytics(analytics);
        return view;
    }

    protected float getMinSportPrice() {
        // A value of -1 means no chargeable item was found. It is returned when the holder list is
        // empty, when the list starts with null, or when no price passes isPriceWithinMinimum.
        float minSportPrice = -1;
        if (!bookFlight.getSportItemHolders().isEmpty()
                && bookFlight.getSportItemHolders().get(0) != null) {
            for (final SportItemHolder sportItemHolder : bookFlight.getSportItemHolders()) {
                for (final SportItem item : sportItemHolder.getSportItems()) {
                    // Items included in the fare are skipped, so their price never becomes the
                    // minimum.
                    if (!item.isIncluded()) {
                        float boxItemPrice = item.getPrice();
                        // TravelExtrasUtils decides whether this price replaces the current
                        // minimum, which starts at -1.
                        if (TravelExtrasUtils.isPriceWithinMinimum(minSportPrice, boxItemPrice)) {
                            minSportPrice = boxItemPrice;
                        }
                    }
                }
            }
        }
        return minSportPrice;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs first so that the flow read on the next line is the one getFlow has just set.
        setAnalyticsTravelExtrasData();
        // A flow whose text equals "make", ignoring case, gets the booking trip summary screen
        // name; any other flow gets the check-in one.
        continueButton.setScreenName(getString(SearchAnalytics.INSTANCE.getFlow().toString()
                .equalsIgnoreCase("make") ? R.string.BKNG_TripSummary
                : R.string.CHIN_TripSummary));
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(getString(R.string.travel_extras_new_design));
    }

    protected void setAnalyticsTravelExtrasData() {
        SearchAnalytics searchAnalytics = SearchAnalytics.INSTANCE;
        searchAnalytics.setRoute(bookFlight.getRouteCode());
        searchAnalytics.setTripType(bookFlight.getTripType());
        searchAnalytics.setScreen("Enhance Your Trip");
        searchAnalytics.setFlow(getFlow());
        // Passenger numbers are sent as their toString text.
        searchAnalytics.setPassengers(bookFlight.getPassengerNumbers().toString());
        searchAnalytics.setEnabled(bookFlight.isLonghaul());
    }

    protected void setTextViewHTML(final TextView text, final CharSequence ptdSpanned) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(ptdSpanned);
        URLSpan[] urls = ssb.getSpans(0, ptdSpanned.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            // The bundled directive holds relative links, so they get the CMS host prefix, while a
            // cached directive's links are used as they are. The field ptdParsedHTML decides this,
            // not the text passed in.
            String url = ptdParsedHTML == null ? Constants.CMS_HOST_MOB + span.getURL() : span.getURL();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    final Bundle args = new Bundle();
                    args.putString("webLink", url);
                    args.putInt("title", R.string.travel_extras_package_terms_and_conditions_title);
                    args.putInt("screenName", R.string.BKNG_PTD);
                    startFragment(new TermsAndConditionsFragment(), args);
                }
            };
            // Each URLSpan is replaced by a span that opens TermsAndConditionsFragment with that
            // link, the terms title and the PTD screen name.
            StringUtils.replaceUrlSpan(span, ssb, clickableSpan, getResources());
        }
        text.setText(ssb);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public abstract BookingFlow getFlow();

}
