/*
 * Runs the travel extras step of the booking flow: it builds the list of extra cards, keeps their
 * selected prices in line with the trip summary, and opens a detail screen for each extra or the
 * review screen on continue. When the view is created and travel essentials carry sports data,
 * sports items are loaded through a loader first, and that loader's finish asks the presenter for
 * the extras; otherwise the extras are requested at once. The View2 callbacks for meals, extras,
 * insurance and trip summary rewrite the shared travelExtras list and refresh the adapter.
 * Continue prepares reservations and, on a priority boarding error code, fetches the trip summary
 * to prune priority boarding selections before opening the review screen. Subclasses supply the
 * presenter and the review, car hire, car parking and meals screens.
 */
package com.ixtabex.core.view.base.ei;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.RequestStateTracker;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.converters.TravelExtrasConverter2;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.base.BaseTravelExtraFragment;
import com.ixtabex.core.view.base.ei.extras.BaseEICarParkingFragment;
import com.ixtabex.core.view.base.ei.extras.BaseEIMealsFragment;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressFragment;
import com.ixtabex.module.travelExtrasInsurance.presentation.fragments.TravelExtrasInsuranceFragment;
import com.ixtabex.module.travelExtrasLounge.presentation.fragments.TravelExtrasLoungeFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.bags.SportsBagsOnSegmentsList;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.model.travelextra.Meals;
import com.ixtabex.network.model.travelextra.Pax;
import com.ixtabex.network.model.travelextra.TravelExtraGridState;
import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.search.model.book.TravelExtras;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.PrepareReservationsResponse;
import com.ixtabex.search.services.MealExtrasLoader;
import com.ixtabex.search.services.SportItemLoader;
import com.ixtabex.search.utils.TripExtrasMapper;
import com.ixtabex.search.view.SearchFlightSportFragment;
import com.ixtabex.search.view.extras.SearchPriorityBoardingFragment;
import com.ixtabex.shopping.model.tripsummary.PriorityBoardingSummary;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.screen.contract.TravelExtrasContract;

public abstract class BaseEITravelExtrasFragment extends BaseTravelExtraFragment
        implements LoaderManager.LoaderCallbacks, TravelExtrasContract.View2 {
    /**
     * The two loader ids let onCreateLoader and onLoadFinished tell the meal loader from the sport
     * loader.
     */
    private static final int MEAL_LOADER_ID = 111;
    private static final int SPORT_LOADER_ID = 30;
    /**
     * Code posted to the handler once meals are loaded, so the meals screen is opened from a
     * handler message and not from inside the loader callback.
     */
    final int MEAL_MESSAGE = 1;
    private AnalyticsTracker analytics;
    /**
     * Assigned during field initialization, so initTravelExtraPresenter runs from this class's
     * constructor, before any subclass field initializers have run.
     */
    private TravelExtrasContract.TravelExtraPresenterContract travelExtraPresenter = initTravelExtraPresenter();
    private TravelExtraResponse travelExtraResponse;

    /**
     * Type of the last clicked extra; onResume reloads the extra data when it was car parking or
     * car hire, and openReviewScreen clears it.
     */
    private TravelExtras.TypeExtra typeExtra;

    private boolean tripSummaryToBeUpdated = true;
    private TripSummary tripSummary;
    /**
     * Opens the meals screen only if the fragment still has an activity when the message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == MEAL_MESSAGE) {
                if (getActivity() != null) {
                    BaseEIMealsFragment mealsFragment = getMealsFragment();
                    startBookFlightFragment(mealsFragment);
                }
            }
        }
    };
    /**
     * Taken from travel essentials in createView and handed to SportItemLoader.
     */
    private List<SportsBagsOnSegmentsList> sportsOnSegments;
    /**
     * Kept so onTravelExtraUpdated can put the latest meals back onto a newly arrived response.
     */
    private Meals meals;
    /**
     * Subscription to insurance events, replaced on each onResume and disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable travelInsuranceDisposable;




    @Override
    protected boolean shouldShowNewDesign() {
        return true;
    }

    /**
     * Removes every card except insurance and sports, since those two are added by
     * onInsuranceUpdated and the sport loader, not by buildTravelExtras, so a rebuild from the
     * extras response keeps them. Items are gathered first and removed afterwards so the list is
     * not changed while it is being iterated.
     */
    private void clearAllExtra() {
        List<TravelExtras> toBeDeleted = new ArrayList<>();
        for (TravelExtras extras : travelExtras) {
            if (extras.getTypeExtra() != TravelExtras.TypeExtra.TRAVEL_INSURANCE && extras.getTypeExtra() != TravelExtras.TypeExtra.SPORTS) {
                toBeDeleted.add(extras);
            }
        }
        travelExtras.removeAll(toBeDeleted);
    }

    private void observeTravelInsuranceChanges() {
        // Disposes any earlier subscription so repeated onResume calls keep a single active one.
        if (travelInsuranceDisposable != null) {
            travelInsuranceDisposable.dispose();
        }
        travelInsuranceDisposable = insurance.TravelInsuranceEventBus.observe()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(travelInsuranceEvent -> {
                    adapter.onTravelInsuranceEvent(travelInsuranceEvent);
                    // Each insurance change reloads the trip summary so the shown prices follow
                    // it.
                    travelExtraPresenter.loadTripSummary();
                }).subscribe();
    }

    /**
     * Pushes the summary's prices into the adapter, reports the request as finished with a flag
     * saying whether the list is empty, then redraws every card.
     */
    private void updateSelections(TripSummary tripSummary) {
        adapter.updateSelectedPrices(TripExtrasMapper.getTravelExtrasPrices(tripSummary));
        RequestStateTracker.onRequestFinished(travelExtras.isEmpty());
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid state is read from and written to bookFlight, not held by this fragment.
     */
    @Override
    public TravelExtraGridState getTravelExtraGridState() {
        return bookFlight.getTravelExtraGridState();
    }

    @Override
    public void setTravelExtraGridState(TravelExtraGridState gridState) {
        bookFlight.setTravelExtraGridState(gridState);
    }


    /**
     * After the base action, posts purchase page data; a failure still opens the review screen,
     * with no message and prepareReservationSuccess set to false.
     */
    @Override
    protected void actionContinue() {
        super.actionContinue();
        FlightService flightService = new FlightService();
        flightService.addPurchasePageData(new IxtaBexResponseListener<PrepareReservationsResponse>() {
            @Override
            public void onSuccess(PrepareReservationsResponse data) {
                onPrepareReservationSuccess(data);
            }

            @Override
            public void onFailure(PrepareReservationsResponse response, ServiceError error) {
                openReviewScreen(null, false);
            }
        });
    }

    private void onPrepareReservationSuccess(PrepareReservationsResponse data) {
        // Returns without navigating if the fragment is no longer attached.
        if ((getContext() == null)) {
            return;
        }
        // Only the first message is checked; when its code is "module.confirmation.pb.error" the
        // trip summary is fetched again and the message text is carried along, and any other
        // response opens the review screen as a success.
        if (data != null && data.getMessages() != null && !data.getMessages().isEmpty() &&
                !StringUtils.isBlank(data.getMessages().get(0).getCode()) &&
                data.getMessages().get(0).getCode().equals("module.confirmation.pb.error")) {
           checkAndMap(data.getMessages().get(0).getMsg());
        } else {
            openReviewScreen(null, true);
        }
    }
    /**
     * If the trip summary request fails, the review screen is opened with the message.
     */
    private void checkAndMap(String data) {
        TripsService tripsService = new TripsService();
        tripsService.getTripSummary(null,
                null,
                new IxtaBexResponseListener<TripSummaryResponse>() {
                    @Override
                    public void onSuccess(TripSummaryResponse response) {

                        // The error message from prepare reservation is passed through to the
                        // review screen.
                        onLoadTripSummarySuccess(response,data);

                    }

                    @Override
                    public void onFailure(TripSummaryResponse response, ServiceError serviceError) {
                        openReviewScreen(data, true);
                    }
                });
    }

    /**
     * Builds (journey id, passenger id) pairs for every passenger that the summary marks as
     * included or selected for priority boarding, skipping journeys with zero total passengers.
     * For example, summary journey 2 with passenger 5 selected gives (2, 5): passenger 5's entry
     * keyed by a non-regional journey with row id 3 is removed, while the one with row id 2 stays.
     * Entries for regional journeys are never removed.
     */
    private void onLoadTripSummarySuccess(TripSummaryResponse tripSummaryResponse, String data) {
        List<Pair2<Integer, Integer>> validPriorityBoardings = new ArrayList<>();
        if(tripSummaryResponse != null && tripSummaryResponse.getTravelExtrasDetails() != null
                && tripSummaryResponse.getTravelExtrasDetails().getPriorityBoardingDetails() != null
                && tripSummaryResponse.getTravelExtrasDetails().getPriorityBoardingDetails().getPriorityBoardingSummary()!= null) {
            List<PriorityBoardingSummary> priorityBoardingSummaries = tripSummaryResponse.getTravelExtrasDetails().getPriorityBoardingDetails().getPriorityBoardingSummary();
            for(PriorityBoardingSummary priorityBoardingSummary : priorityBoardingSummaries) {
                //Journeys
                if(priorityBoardingSummary.getTotalPassengers() > 0) {
                    for(Pax pax : priorityBoardingSummary.getPax()) {
                        //Passengers
                        if (pax.isIncluded() || pax.isSelected()) {
                            validPriorityBoardings.add(new Pair2<>(priorityBoardingSummary.getJourneyId(), pax.getPaxId()));
                        }
                    }
                }
            }
        }
        for(Passenger passenger : bookFlight.getPassengers()) {
            Iterator<Map.Entry<AirJourney, AddedPriorityBoarding>> iterator = passenger.getPriorityBoarding().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<AirJourney, AddedPriorityBoarding> entry = iterator.next();
                if (!validPriorityBoardings.contains(new Pair2<>((entry.getKey()).getRowId(), passenger.getPassengerId()))
                        && !entry.getKey().isRegional()) {
                    // Iterator.remove deletes the entry without breaking the loop over the same
                    // map.
                    iterator.remove();
                }
            }
        }
        // The converted summary is what openReviewScreen puts into the arguments.
        this.tripSummary = ConverterUtilsKt.toTripSummary(tripSummaryResponse);
        openReviewScreen(data, true);
    }

    private void openReviewScreen(String message, boolean prepareReservationSuccess) {
        // Clearing the clicked type stops onResume from reloading the extras when the user comes
        // back from review.
        typeExtra = null;
        Fragment reviewFragment = createReviewFragment();
        // Reuses any arguments the subclass already set on the review fragment and adds the
        // summary, message and success flag to them.
        Bundle bundle = reviewFragment.getArguments() != null ? reviewFragment.getArguments() : new Bundle();
        bundle.putParcelable("tripSummary", tripSummary);
        bundle.putString("message", message);
        bundle.putBoolean("prepareReservationSuccess", prepareReservationSuccess);
        reviewFragment.setArguments(bundle);

        startBookFlightFragment(reviewFragment, true);
    }

    protected abstract Fragment createReviewFragment();

    protected abstract BaseBookFragment getCarHireFragment();

    protected abstract BaseEICarParkingFragment getCarParkingFragment();

    protected abstract BaseEIMealsFragment getMealsFragment();

    protected abstract TravelExtrasContract.TravelExtraPresenterContract initTravelExtraPresenter();

    @Override
    public void onResume() {
        // Subscribes to insurance events before the reloads below, and the trip summary is
        // reloaded on every resume.
        observeTravelInsuranceChanges();
        if (typeExtra == TravelExtras.TypeExtra.CAR_PARKING || typeExtra == TravelExtras.TypeExtra.CAR_HIRE) {
            tripSummaryToBeUpdated = true;
            travelExtraPresenter.reloadTravelExtraData();
        }
        travelExtraPresenter.loadTripSummary();
        InternetActionManager.getExisting().watchView(continueButton);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends the insurance subscription so events stop reaching this fragment once it is
        // destroyed.
        if (travelInsuranceDisposable != null) {
            travelInsuranceDisposable.dispose();
            travelInsuranceDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The tracker is used when the car hire card is clicked.
        analytics = AnalyticsTracker.from(activity);
    }

    @Override
    protected boolean isReloadBasket() {
        return false;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        // When travel essentials with sports data exist, sports are loaded first and the sport
        // loader callback then loads the extras. Otherwise the extras are loaded at once.
        Datum data = bookFlight.getTravelEssentials();

        if (data != null && data.getSportsBagsOnSegmentsList() != null) {
            sportsOnSegments = data.getSportsBagsOnSegmentsList();
            // forceLoad starts the sport load at once, and its result drives loadTravelExtras in
            // onLoadFinished.
            getLoaderManager().initLoader(SPORT_LOADER_ID, getArguments(), this).forceLoad();
        } else {
            // no need to reload sports, so call api directly
            travelExtraPresenter.loadTravelExtras();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached to the context on every start.
        travelExtraPresenter.onAttach(getContext());
    }

    @Override
    public Loader onCreateLoader(int loaderId, Bundle bundle) {
        if (loaderId == MEAL_LOADER_ID) {
            // The meal loader works from the meals of the current extras response together with
            // bookFlight.
            return new MealExtrasLoader(getActivity(), travelExtraResponse.getMeals(), bookFlight);
        }
        if (loaderId == SPORT_LOADER_ID) {
            if (sportsOnSegments != null) {
                return new SportItemLoader(getActivity(), sportsOnSegments);
            }
            // With no sport segments no loader is made; insurance is requested and null is
            // returned.
            travelExtraPresenter.loadInsurance();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

        if (loader.getId() == MEAL_LOADER_ID) {
            List foodCategories = (List) data;

            // A null or empty category list stores nothing and opens no screen.
            if (foodCategories != null && !foodCategories.isEmpty()) {
                bookFlight.setMeals(foodCategories);
                handler.sendEmptyMessage(MEAL_MESSAGE);
            }
        }
        //onSportLoaded
        if (loader.getId() == SPORT_LOADER_ID) {
            if (bookFlight == null) {
                return;
            }

            List sportItemHolders = (List) data;
            bookFlight.setSportItemHolders(sportItemHolders);
            // The sports card, priced at the minimum sport price, is added only when essentials
            // report sports and the loader returned items, yet the extras are loaded afterwards in
            // either case.
            if (bookFlight.getTravelEssentials().hasSports() && sportItemHolders != null && !sportItemHolders.isEmpty()) {
                TravelExtrasConverter2.addIfNotNull(travelExtras, TravelExtrasConverter2.createExtra(
                        getString(R.string.travel_extras_sports),
                        TravelExtras.TypeExtra.SPORTS,
                        R.drawable.ic_rebranding_travel_extras_sport_equipments,
                        getMinSportPrice()));
            }

            travelExtraPresenter.loadTravelExtras();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onMealsUpdated(Meals meals) {
        // Callbacks that arrive after the fragment is detached are ignored.
        if (isAdded()) {
            this.meals = meals;
            // Creates an empty response when meals arrive before the extras, so the cards can be
            // built from meals alone.
            if (travelExtraResponse == null) {
                travelExtraResponse = new TravelExtraResponse();
            }
            travelExtraResponse.setMeals(meals);
            clearAllExtra();
            travelExtras.addAll(TravelExtrasConverter2.buildTravelExtras(travelExtraResponse, getResources(), bookFlight.areAllJourneysBusinessType()));
            updateSelections(tripSummary);
        }
    }

    @Override
    public void onTripSummaryUpdated(TripSummary tripSummary) {
        if (isAdded()) {
            this.tripSummary = tripSummary;
            updateSelections(tripSummary);
            // Besides the prices, the basket is refreshed from the new summary.
            refreshBasket(tripSummary);
        }
    }

    @Override
    public void onTravelExtraUpdated(TravelExtraResponse travelExtraResponse) {
        if (isAdded()) {
            this.travelExtraResponse = travelExtraResponse;
            // The new response replaces the old one, so the stored meals (possibly null) are
            // attached to it again.
            travelExtraResponse.setMeals(meals);
            // Priority boarding and lounges are stored on bookFlight for the detail screens to
            // read.
            bookFlight.setBoardingExtra(ConverterUtilsKt.toPriorityBoardingExtra(travelExtraResponse.getPriorityBoarding()));
            bookFlight.setLounges(travelExtraResponse.getLounge());
            // replace travel extras
            clearAllExtra();
            travelExtras.addAll(TravelExtrasConverter2.buildTravelExtras(travelExtraResponse, getResources(), bookFlight.areAllJourneysBusinessType()));
            updateSelections(tripSummary);
        }
    }

    @Override
    public void onInsuranceUpdated(TravelInsurance travelInsurance) {
        TravelExtras travelExtra = new TravelExtras();
        // An insurance card is added only when the fragment is attached and a total price is
        // present; otherwise the request is reported as finished with an empty result.
        if (isAdded() && travelInsurance != null && !TextUtils.isEmpty(travelInsurance.getTotalProductPrice())) {
            travelExtra.setCostExtras(PriceUtils.formatPriceOrZero(travelInsurance.getTotalProductPrice()));
            travelExtra.setNameExtras(getResources().getString(R.string.travel_extras_travel_insurance));
            travelExtra.setTypeExtra(TravelExtras.TypeExtra.TRAVEL_INSURANCE);
            travelExtra.setImageExtras(R.drawable.ic_rebranding_travel_extras_insurance);
            travelExtra.setHeroCard(true);
            travelExtra.setComplianceTextKey(travelInsurance.getComplianceTextKey());
            travelExtra.setImageExtras(R.drawable.ic_travel_extras_insurance);
            // Inserted at index 0 so the insurance hero card leads the list.
            travelExtras.add(0, travelExtra);
            bookFlight.setTravelInsurance(travelInsurance);
            updateSelections(tripSummary);
        } else {
            RequestStateTracker.onRequestFinished(true);
        }
    }

    @Override
    protected void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The clicked type is stored so onResume can tell which screen the user is returning from.
        typeExtra = adapter.getExtra(position).getTypeExtra();
        switch (typeExtra) {
            case MEALS: {
                // restartLoader builds a fresh meal loader from the current response on each
                // click.
                getLoaderManager().restartLoader(MEAL_LOADER_ID, getArguments(), this).forceLoad();
                break;
            }
            case LOUNGE_ACCESS: {
                startBookFlightFragment(new TravelExtrasLoungeFragment());
                break;
            }
            case CAR_PARKING: {
                // The car parking screen opens only when the response has car parking entries.
                if (!travelExtraResponse.getDaa().isEmpty()) {
                    Fragment carParkingFragment = getCarParkingFragment();
                    // Car parking, car hire and Heathrow Express screens receive the current
                    // extras response as an argument.
                    bundle.putParcelable("travelExtraResponse", travelExtraResponse);
                    carParkingFragment.setArguments(bundle);
                    startBookFlightFragment(carParkingFragment);
                }
                break;
            }
            case CAR_HIRE: {
                analytics.trackClickEvent(ClickEvent.CAR_HIRE_BUTTON);
                Fragment carHireFragment = getCarHireFragment();
                bundle.putParcelable("travelExtraResponse", travelExtraResponse);
                carHireFragment.setArguments(bundle);
                startBookFlightFragment(carHireFragment);
                break;
            }
            case HEATHROW_EXPRESS: {
                Fragment fragment = new HeathrowExpressFragment();
                bundle.putParcelable("travelExtraResponse", travelExtraResponse);
                fragment.setArguments(bundle);
                startBookFlightFragment(fragment);
                break;
            }

            case TRAVEL_INSURANCE: {
                startBookFlightFragment(new TravelExtrasInsuranceFragment());
                break;
            }

            case SPORTS: {
                startBookFlightFragment(new SearchFlightSportFragment());
                break;
            }

            case PRIORITY_BOARDING: {
                startBookFlightFragment(new SearchPriorityBoardingFragment());
                break;
            }
        }
    }
}
