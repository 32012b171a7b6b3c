/*
 * Builds and drives the app's home screen: it inflates the layout, picks a presenter and renders
 * whatever that presenter pushes back through the HomeView callbacks. The presenter is a guest or
 * logged-in implementation, and it is swapped at runtime from three places: view creation, the
 * cached-trip subscription and onReloadData. Each swap is followed by onAttached. Button taps and
 * menu items are forwarded to the presenter, which answers through the onOpen callbacks that start
 * fragments or activities. A fragment-scoped FlightInformationStatusViewModel receives the cached
 * legs after each swap or reload and reports loaded statuses back into the journey pager. One-time
 * tokens in the fragment arguments are consumed in onStart, before onResume reloads data.
 */
package com.ixtabex.home.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.MainActivity;
import com.ixtabex.auth0.AuthHelper;
import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.boardpass.view.AirportLabels;
import com.ixtabex.boardpass.view.PassFragment;
import com.ixtabex.checkin.view.CheckInListTripsFragment;
import com.ixtabex.checkin.view.CheckInSearchFragment;
import com.ixtabex.checkin.view.CheckInSelectFlightFragment;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.di.ViewModelFactories;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.AppPreferences;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.FragmentHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.core.utils.analytics.NearFormClickEvent;
import com.ixtabex.core.utils.analytics.PopularDestinationsBannerEvent;
import com.ixtabex.core.view.WebViewDialogFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.databinding.HomeScreenLayoutBinding;
import com.ixtabex.home.DarkIncidentActivity;
import com.ixtabex.home.adapter.UpcomingTripsAdapter;
import com.ixtabex.home.destinations.ui.PopularDestinationAdapter;
import com.ixtabex.home.presenter.FlightInformationStatusViewModel;
import com.ixtabex.home.presenter.GuestHomePresenter;
import com.ixtabex.home.presenter.LoggedInHomePresenter;
import com.ixtabex.home.presenter.LorroviaSettingsListener;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.info.model.FlightStatusLabel;
import com.ixtabex.info.view.CheckFlightStatusRootFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.boardpass.presentation.BoardingPassFragment;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment;
import com.ixtabex.module.flightLiveUpdates.presentation.fragments.NearFormLiveUpdatesFragment;
import com.ixtabex.module.inFlightDining.presentation.fragments.InFlightDiningFragment;
import com.ixtabex.module.profile.myDetails.verifyEmail.presentation.VerifyEmailDialogFragment;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.DrawerVisibilityEvent;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.ViewInvisibilityEvent;
import com.ixtabex.network.model.promotions.view.PromotionalTileFragment;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.recentsearch.view.RecentSearchesFragment;
import com.ixtabex.trips.utils.ManageBookingFlow;
import com.ixtabex.trips.utils.TripListManager;
import com.ixtabex.trips.view.MyTripsFragment;
import com.auth0.android.Auth0Exception;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import actionbar.HomeActionBarController;
import aerclub.AerClubAnalytics;
import contract.HomeContract;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import pager.HomeJourneyPagerView;
import flightstatus.FlightStatusState;
import constants.TermsConstants;

@AndroidEntryPoint
public class HomeScreenFragment extends Hilt_HomeScreenFragment
        implements HomeContract.HomeView,
        HomeScreenAerClubView.OnFlyClickListener,
        HomeScreenLocationView.OnPromoActionListener,
        UpcomingTripsAdapter.FlightCardListener,
        LorroviaSettingsListener {
    /**
     * Request code for DarkIncidentActivity. onOpenProfile reuses it too, so returning from either
     * activity reaches onDarkIncidentHidden through onActivityResult.
     */
    private static final int DARK_ACTIVITY_CODE = 1;
    /**
     * Recreated by every onCreateView call. All view setters below dereference it, so the
     * presenter must only call them once the view exists.
     */
    HomeScreenLayoutBinding binding;
    @Inject
    public AuthAnalytics authAnalytics;
    /**
     * Holds either a GuestHomePresenter or a LoggedInHomePresenter. Most handlers call it without
     * a null check, so they rely on onCreateView having assigned it first.
     */
    private HomeContract.HomePresenter presenter;
    /**
     * Stays null until initFlightsView runs, which is why addFlightStatus and setFareTypes check
     * it before forwarding.
     */
    private HomeJourneyPagerView homeJourneyPagerView;
    /**
     * Defaults to true and is changed only by setRequiredDashboard. isDashboardRequired also needs
     * a MainActivity host with no deep link in progress.
     */
    boolean isDashboardRequired = true;
    /**
     * Subscription to the cached trip stream. It is created in onCreateView and disposed in
     * onDestroyView, so at most one is live per view.
     */
    private Disposable dbTripsSubscription;
    /**
     * Records the last value passed to setDarkIncidentVisibility.
     */
    private boolean isDarkIncidentIsShown = false;
    /**
     * Obtained with the fragment as owner, so it outlives view recreation and keeps flight status
     * across onDestroyView/onCreateView cycles.
     */
    private FlightInformationStatusViewModel flightInformationStatusViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onCreateView, so each new view observes the same instance
        // instead of a fresh one.
        flightInformationStatusViewModel =
                new ViewModelProvider(this).get(FlightInformationStatusViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = HomeScreenLayoutBinding.inflate(inflater);

        // Needed so the host calls onPrepareOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);

        // The initial presenter depends only on the stored authorization. Swaps made in
        // onReloadData pass true as the second argument instead of false.
        if (AccountStorageUtils.isAuthorized()) {
            presenter = new LoggedInHomePresenter(this, false);
        } else {
            presenter = new GuestHomePresenter(this, false);
        }
        // The binding is inflated before this call, so view callbacks issued during attachment
        // find their views in place.
        presenter.onAttached(requireActivity());

        ((MainActivity) requireActivity()).setLorroviaListener(this);
        binding.homeScreenBookAFlightButton.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.palette_white_transparent_80));

        // On every emission of cached trips, the emitted list is ignored and TripListManager is
        // consulted instead. With upcoming trips present, a missing or guest presenter is replaced
        // by a logged-in one (even without authorization), or the existing logged-in one is
        // re-attached. In both cases its legs are pushed to the view model. Emissions with no
        // upcoming trips change nothing.
        dbTripsSubscription = CacheHelper.Companion.getInstance().getAllTrips()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trips -> {
                    if (!TripListManager.getInstance().getUpcomingTrips().isEmpty()) {
                        if (presenter == null || presenter instanceof GuestHomePresenter) {
                            presenter = new LoggedInHomePresenter(this, false);
                            presenter.onAttached(requireActivity());
                            flightInformationStatusViewModel.onLegsUpdated(presenter.getCacheLegs());
                        } else if (presenter instanceof LoggedInHomePresenter) {
                            presenter.onAttached(requireContext());
                            flightInformationStatusViewModel.onLegsUpdated(presenter.getCacheLegs());
                        }
                    }
                }, LogUtils2::logThrowable);

        // initialisePromotionalTile reads presenter.getBookingReference, so these initialisers
        // must stay after the presenter is assigned above.
        initialiseRecentSearches();
        initPopularDestinations();
        initialisePromotionalTile();
        initLoadingStateObserver();

        // Each button only forwards to a handler below. Those handlers delegate to the presenter
        // or start a fragment directly.
        binding.homeScreenBookAFlightButton.setOnClickListener((View v) -> onBookFlightClicked());
        binding.homeScreenFlightStatusButton.setOnClickListener((View v) -> onFlightStatusClicked());
        binding.homeScreenInFlightDiningButton.setOnClickListener((View v) -> onInFlightDiningClicked());
        binding.homeScreenTripButton.setOnClickListener((View v) -> onMyTripsClicked());
        binding.homeScreenCheckInButton.setOnClickListener((View v) -> onCheckInClicked());
        binding.homeScreenBoardingPassButton.setOnClickListener((View v) -> onBoardingPassClicked());
        binding.homeTravelDarkInfo.getRoot().setOnClickListener((View v) -> onDarkIncidentClicked());
        binding.homeTravelAdvisoryInfo.getRoot().setOnClickListener((View v) -> onAdvisoryInfoClicked());

        return binding.getRoot();
    }

    @NonNull
    private String getLorroviaTag(@NonNull final FragmentActivity activity) {
        IxtaBexApplication application = (IxtaBexApplication) activity.getApplication();
        IxtaBexApplication.InstallState installState = application.getInstallState();
        String appEvent;
        if (!application.isFlagged()) {
            application.markFlagged();
            if (installState == IxtaBexApplication.InstallState.UPGRADED) {
                appEvent = activity.getString(R.string.lorrovia_app_updated);
            } else if (installState == IxtaBexApplication.InstallState.INSTALLED) {
                appEvent = activity.getString(R.string.lorrovia_app_downloaded);
            } else {
                appEvent = activity.getString(R.string.lorrovia_home_page);
            }
        } else {
            appEvent = activity.getString(R.string.lorrovia_home_page);
        }
        return appEvent;
    }

    private void initLoadingStateObserver() {
        // Bound to the view lifecycle, so it is re-registered for each new view and stops on view
        // destruction. Only Loaded states carry a label; other states are ignored.
        flightInformationStatusViewModel.getStatus().observe(getViewLifecycleOwner(), flightStatusResult -> {
            if (flightStatusResult instanceof FlightStatusState.Loaded) {
                FlightStatusLabel status = ((FlightStatusState.Loaded) flightStatusResult).getLabel();
                // Goes through addFlightStatus, so a status arriving before initFlightsView has
                // built the pager is dropped.
                addFlightStatus(status.getFlightNumber(), status.getFlightStatus());
            }
        });
    }

    private void initPopularDestinations() {
        // The group is only made visible for a non-empty list; a null or empty list leaves its
        // visibility as it is. The origin label is taken from the first destination.
        ViewModelFactories.createPopularDestinationsPresenter().getDestinations(requireActivity())
                .observe(
                        getViewLifecycleOwner(),
                        destinations -> {
                            if (destinations != null && destinations.size() > 0) {
                                binding.homeScreenPopDestinationsGroup.setVisibility(View.VISIBLE);
                                binding.homeScreenOriginTextView.setText(destinations.get(0).getOrigin());
                                binding.homeScreenPopularDestinations.setLayoutManager(
                                        new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                                binding.homeScreenPopularDestinations.setAdapter(
                                        new PopularDestinationAdapter(
                                                destinations,
                                                popularDestination -> {
                                                    // The banner position is the destination's order
                                                    // string plus one, so order "0" is reported as
                                                    // position 1. The label joins the origin and
                                                    // destination codes with the hyphen separator
                                                    // resource.
                                                    analytics.trackClickEvent(
                                                            new PopularDestinationsBannerEvent(
                                                                    Integer.parseInt(popularDestination.getOrder()) + 1,
                                                                    getString(R.string.hyphen_separator,
                                                                            popularDestination.getOriginIATA(),
                                                                            popularDestination.getDestinationIATA())));
                                                    // Opens the booking flow with a search bundle
                                                    // prefilled from the tapped destination, through the
                                                    // same path as any other flight-result request.
                                                    onOpenFlightResultFragment(
                                                            RequestFactory.createBundleWithSearchParameters(
                                                                    popularDestination.getOrigin(),
                                                                    popularDestination.getOriginIATA(),
                                                                    popularDestination.getDestination(),
                                                                    popularDestination.getDestinationIATA()));
                                                }));
                            }
                        });
    }

    private void initialisePromotionalTile() {
        // The tile needs fine or coarse location permission and a non-null booking reference. This
        // runs only at view creation, so a permission granted later takes effect on the next view.
        if (checkLocationPermission() && presenter.getBookingReference() != null) {
            binding.homeScreenPromotionalTile.setVisibility(View.VISIBLE);
            PromotionalTileFragment fragment = (PromotionalTileFragment) getChildFragmentManager()
                    .findFragmentByTag("promotionalTileFragment");

            // Reuses a child fragment already registered under the tag, as after recreation, so
            // its state is kept instead of building a new instance.
            Fragment fragmentToReplaceWith = fragment == null
                    ? PromotionalTileFragment.Companion.newInstance(
                    presenter.getBookingReference())
                    : fragment;

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.home_screen_promotional_tile, fragmentToReplaceWith, "promotionalTileFragment")
                    .commit();
        } else {
            binding.homeScreenPromotionalTile.setVisibility(View.GONE);
        }
    }

    private boolean checkLocationPermission() {
        // Either permission is enough; coarse alone passes.
        return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void initialiseRecentSearches() {
        // Always shown. As with the promotional tile, an existing tagged child fragment is reused
        // rather than replaced by a new one.
        binding.homeScreenRecentSearchesContent.setVisibility(View.VISIBLE);
        RecentSearchesFragment searchFragment = (RecentSearchesFragment) getChildFragmentManager()
                .findFragmentByTag("recentSearchesFragment");

        Fragment fragmentToReplaceWith = searchFragment == null
                ? new RecentSearchesFragment()
                : searchFragment;

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.home_screen_recent_searches_content, fragmentToReplaceWith, "recentSearchesFragment")
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The action bar is reconfigured on every resume because other screens may change it. The
        // logo hidden by onStop and startIxtabexFlightFragment is shown again here.
        getActionBarController().enableDrawer();
        getActionBarController().setTitle(" ");
        getActionBarController().hideToolbarLine(); // hide toolbar grey line
        requireActivity().findViewById(R.id.activity_logo).setVisibility(View.VISIBLE);

        // Reload runs on every resume, and onReloadData itself does nothing unless this fragment
        // is on top.
        onReloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before onResume. Each check removes its token from the arguments, so repeated
        // onStart calls act on a token only once.
        checkVerificationOnStart();
        checkEmailVerificationOnStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireActivity().findViewById(R.id.activity_logo).setVisibility(View.GONE);
    }

    @Override
    protected ActionBarController getActionBarController() {
        // Built lazily when the field is empty. The casts in setLogInButtonVisibility and
        // setProfileButtonVisibility rely on the HomeActionBarController created here.
        if (actionBarController == null) {
            actionBarController = new HomeActionBarController((BaseIxtaBexActivity) requireActivity(), this);
        }

        return actionBarController;
    }

    @Override
    public View getAdvisoryView() {
        return binding.homeTravelAdvisoryInfo.getRoot();
    }

    @Override
    public View getDarkIncidentView() {
        return binding.homeTravelDarkInfo.getRoot();
    }

    @Override
    public void addFlightStatus(String flightNumber, FlightStatus flightStatus) {
        // The pager exists only after initFlightsView, so statuses for other top views are
        // discarded.
        if (homeJourneyPagerView != null) {
            homeJourneyPagerView.setFlightStatus(flightNumber, flightStatus);
        }
    }

    public void checkForIncidents() {
        // Advisory loading is owned by the presenter; onReloadData calls this only when the splash
        // is gone and the privacy policy has been shown.
        presenter.loadAdvisories();
    }

    @Override
    public void initAerClubEmptyView(String firstName) {
        // The top container holds one view at a time: each init method clears it before adding its
        // own.
        displayWelcomeMessage(firstName);

        binding.homeScreenTopView.removeAllViews();
        binding.homeScreenTopView.addView(new HomeScreenAerClubEmptyView(requireContext()));
    }

    @Override
    public void initAerClubPromoView(String baseDirection, String firstName) {
        displayWelcomeMessage(firstName);

        binding.homeScreenTopView.removeAllViews();
        // The fragment listens for the compact view's promo actions, such as the about and join
        // handlers below.
        HomeScreenLocationView promoView = new HomeScreenLocationCompactView(requireContext());
        promoView.setOnPromoActionListener(this);
        binding.homeScreenTopView.addView(promoView);
    }

    @Override
    public void initAerClubView(String baseDirection, String firstName) {
        displayWelcomeMessage(firstName);

        HomeScreenAerClubView club = new HomeScreenAerClubView(requireContext());

        // The direction code is turned into a readable airport label before being shown.
        club.setDirectionText(AirportLabels.getAirportLabel(CountryUtils.Companion, baseDirection));
        club.setOnFlyClickListener(this);

        binding.homeScreenTopView.removeAllViews();
        binding.homeScreenTopView.addView(club);

        // Requested only after the view has been added to the container.
        club.showFlyFromTooltip(requireActivity(), baseDirection);
    }

    @Override
    public void initFlightsView(List<CacheLeg> legs) {
        // The welcome message is hidden because the pager fills the top area.
        binding.homeScreenWelcomeMessage.setVisibility(View.GONE);

        binding.homeScreenTopView.removeAllViews();

        ViewGroup.LayoutParams params = binding.homeScreenTopView.getLayoutParams();
        // Stretches the container to fill its parent. Other init methods do not change this
        // height.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.homeScreenTopView.setLayoutParams(params);

        homeJourneyPagerView = new HomeJourneyPagerView(getContext());
        homeJourneyPagerView.attachActivity(getActivity());
        homeJourneyPagerView.setOnFlightCardClickListener(this);
        // Kept in the field so later flight-status and fare-type callbacks can update this pager.
        homeJourneyPagerView.setCacheLegs(legs);
        homeJourneyPagerView.setBackgroundVisible(false);
        binding.homeScreenTopView.addView(homeJourneyPagerView);
    }

    @Override
    public void initGuestPromoView(String baseDirection) {
        // The no-argument overload passes an empty name, so the welcome message is hidden for
        // guests.
        displayWelcomeMessage();

        binding.homeScreenTopView.removeAllViews();

        HomeScreenAerClubUpsellView guestAerClubView = new HomeScreenAerClubUpsellView(requireContext());
        guestAerClubView.setLinkClickListener((View v) -> {
            // The link tap is tracked before the login flow starts, using the same listener as the
            // toolbar sign-in.
            authAnalytics.trackHomeLoginLinkCta(analytics);
            login();
        });
        guestAerClubView.setOnPromoActionListener(this);
        binding.homeScreenTopView.addView(guestAerClubView);
    }

    @Override
    public boolean isActive() {
        // False once the parent manager has saved state; committing a transaction or showing a
        // dialog after that throws IllegalStateException.
        return getContext() != null && isAdded() && !getParentFragmentManager().isStateSaved();
    }

    @Override
    public boolean isDashboardRequired() {
        // A deep link in progress on MainActivity suppresses the dashboard even when the flag is
        // set. A non-MainActivity host always gets false.
        return isDashboardRequired
                && getActivity() instanceof MainActivity
                && !((MainActivity) getActivity()).isDeepLinkInProgress();
    }

    @Override
    public boolean isVisibleToUser() {
        return isFragmentOnTop();
    }

    @Override
    public void onAboutAerClubClick() {
        AerClubAnalytics.INSTANCE.trackAboutAerClub(analytics);
        // The about page opens as an ACTION_VIEW intent in whatever app handles the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(TermsConstants.ABOUT_AER_CLUB_URL));
        requireActivity().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only DARK_ACTIVITY_CODE results are handled, whatever the result code. The codes 2 to 4
        // used by onJoinAerClubClick fall through and are ignored.
        if (requestCode == DARK_ACTIVITY_CODE) {
            onDarkIncidentHidden();
        }
    }

    public void onAdvisoryInfoClicked() {
        presenter.showAdvisoryDialog();
    }

    public void onBoardingPassClicked() {
        presenter.onBoardingPassOpened();
    }

    public void onBookFlightClicked() {
        presenter.openFlightResults();
    }

    public void onCheckInClicked() {
        presenter.onCheckInClicked();
    }

    public void onDarkIncidentClicked() {
        presenter.openDarkIncident();
    }

    public void onDarkIncidentHidden() {
        // Only a MainActivity host is told the gate is ready; other hosts are left alone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).markGateReady();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops cache emissions from touching a binding that belongs to a destroyed view.
        dbTripsSubscription.dispose();
    }

    @Subscribe
    public void onDrawerVisibilityEvent(DrawerVisibilityEvent event) {
        presenter.onDrawerStateChanged(event.drawerOpen);
    }

    @Override
    public void onEmailVerification(final boolean isSuccess) {
        // Skipped when the fragment is detached or its state is saved, so the verification result
        // is not shown in that case.
        if (isActive()) {
            VerifyEmailDialogFragment.Companion.newInstance(isSuccess)
                    .show(getParentFragmentManager(), "VerifyEmailDialogFragment");
        }
    }

    @Override
    public void onFlightCardClick(final CacheLeg leg) {
        // The tapped leg is not used; any card opens trips through the presenter. Unlike
        // onMyTripsClicked, there is no connectivity check.
        presenter.onMyTripsClicked();
    }

    public void onFlightStatusClicked() {
        // Flight status needs a connection; offline, only the shared no-internet message is shown.
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            startFragment(new CheckFlightStatusRootFragment());
        } else {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        }
    }

    @Override
    public void onFlyFromHereClick(String direction) {
        // The tracked label is the fly-from-here pattern filled with the direction code.
        AerClubAnalytics.INSTANCE.trackFlyFromHere(
                analytics,
                requireActivity().getString(
                        R.string.home_fly_from_here_pattern,
                        direction));
        startFragment(new BookAFlightFragment());
    }

    public void onInFlightDiningClicked() {
        AerClubAnalytics.INSTANCE.trackInFlightDining(analytics);
        startFragment(new InFlightDiningFragment());
    }

    @Override
    public void onJoinAerClubClick() {
        AerClubAnalytics.INSTANCE.trackJoinAerClub(analytics);
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        int code = 2;
        ProfileUtils.AerClubTier tier = ProfileUtils.getAerClubTierFromProfiles(presenter.getProfiles());
        switch (tier) {
            case AER_CLUB:
                code = 2;
                break;
            case BASIC:
                code = 3;
                break;
            default:
                code = 4;
                break;
        }

        startActivityForResult(i, code);
    }

    @Override
    public void onLiveUpdatesClick(CacheLeg leg) {
        // Uses the first segment only, so a leg without segments throws IndexOutOfBoundsException.
        // The flight number joins airline code and number, so "XY" and "123" give "XY123".
        CacheSegment segment = leg.cacheSegments.get(0);
        String flightNumber = segment.airlineCode + segment.airlineFlightNumber;
        // Keeps the part before "T", so "YYYY-MM-DDThh:mm" becomes "YYYY-MM-DD". A string without
        // "T" is kept whole.
        String departureDate = segment.departureTime.split("T")[0];
        String pnrREF = segment.pnrREF;
        String lastName = segment.surname;
        String journeyId = String.valueOf(segment.segmentId);

        // The event carries every cached leg from the presenter, not only the tapped one.
        analytics.trackClickEvent(
                new NearFormClickEvent(
                        "view_live_update_btn",
                        getString(getScreenName()),
                        presenter.getCacheLegs()));

        startFragment(
                NearFormLiveUpdatesFragment.Companion.create(
                        flightNumber,
                        departureDate,
                        pnrREF,
                        lastName,
                        journeyId));
    }

    public void onMyTripsClicked() {
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            presenter.onMyTripsClicked();
        } else {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        }
    }

    @Override
    public void onOpenBoardingPass(Bundle bundle) {
        // A remote config flag chooses between the older PassFragment and BoardingPassFragment;
        // both receive the same bundle.
        if (FirebaseRemoteConfigWrapper.INSTANCE.isBoardingPassesRefactoringDisabled()) {
            startFragment(new PassFragment(), bundle);
        } else {
            startFragment(new BoardingPassFragment(), bundle);
        }
    }

    @Override
    public void onOpenCheckIn(Bundle bundle) {
        startFragment(new CheckInSelectFlightFragment(), bundle);
    }

    @Override
    public void onOpenCheckInList() {
        startFragment(new CheckInListTripsFragment());
    }

    @Override
    public void onOpenCheckInSearch() {
        // Uses replaceFragment rather than startFragment, unlike the other check-in entries.
        replaceFragment(new CheckInSearchFragment());
    }

    @Override
    public void onOpenDarkIncidentActivity() {
        Intent intent = new Intent(getContext(), DarkIncidentActivity.class);
        // Started for a result so that its return reaches onActivityResult and marks the gate
        // ready.
        startActivityForResult(intent, DARK_ACTIVITY_CODE);
    }

    @Override
    public void onOpenFlightResultFragment(Bundle bundle) {
        // Repeats the isActive conditions and also rejects a destroyed parent manager, so no
        // transaction is attempted once the host is gone.
        if (isActive() && getContext() != null && isAdded() && !getParentFragmentManager().isDestroyed() && !getParentFragmentManager().isStateSaved()) {
            EventBus.getDefault().post(new ViewInvisibilityEvent());

            // clear the whole back stack before opening BookAFlightFragment
            getParentFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            Fragment fragment = new BookAFlightFragment();
            fragment.setArguments(bundle);

            // With a fade, BookAFlightFragment replaces the main content frame under its simple
            // class name. Back therefore returns to the emptied stack rather than to this screen's
            // earlier history.
            FragmentHelper.applyFadeTransition(getParentFragmentManager().beginTransaction())
                    .replace(R.id.content_frame,
                            fragment,
                            BookAFlightFragment.class.getSimpleName())
                    .addToBackStack(BookAFlightFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onOpenMyTrips() {
        startFragment(new MyTripsFragment());
    }

    @Override
    public void onOpenPnr(String surname, String pnr) {
        // Booking management is handed off with the surname and booking reference, using the
        // parent manager for navigation.
        ManageBookingFlow.launch(surname, pnr, getParentFragmentManager(), requireContext());
    }

    @Override
    public void onOpenProfile() {
        // Uses DARK_ACTIVITY_CODE, so coming back from the profile also marks the gate ready.
        startActivityForResult(new Intent(getActivity(), ProfileActivity.class), DARK_ACTIVITY_CODE);
    }

    @Override
    public void onOpenSignIn() {
        login();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar controller gets first claim on the item; only unhandled items reach the
        // switch.
        if (getActionBarController().onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.home_menu_login:
                // The login tap is tracked before the presenter opens sign-in.
                authAnalytics.trackHomeLoginCta(analytics);
                presenter.openSignIn();
                return true;
            case R.id.home_menu_profile:
                presenter.openProfile();
                return true;
            // Returning false lets other handlers receive the item.
            default:
                return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Visibility is recalculated each time the menu is prepared, after the setters below have
        // changed the controller's state.
        getActionBarController().updateActionsVisibilityAccordingCurrentState(menu);
    }

    @Override
    public void onReloadData() {
        // Acts only while this fragment is on top. An unauthorized user with a non-guest presenter
        // and no upcoming trips gets a new guest presenter. An authorized user without a logged-in
        // presenter gets one, and its legs are pushed to the view model. Otherwise legs are
        // refreshed for a logged-in presenter and incidents are checked. For example, logging out
        // while upcoming trips are cached matches neither swap, so the logged-in presenter stays.
        if (isFragmentOnTop()) {
            ((BaseIxtaBexActivity) requireActivity()).checkCurrentFlow(this);

            if (!AccountStorageUtils.isAuthorized()
                    && !(presenter instanceof GuestHomePresenter)
                    && TripListManager.getInstance().getUpcomingTrips().isEmpty()) {
                presenter = new GuestHomePresenter(this, true);
                presenter.onAttached(requireActivity());
            } else if (AccountStorageUtils.isAuthorized() && !(presenter instanceof LoggedInHomePresenter)) {
                presenter = new LoggedInHomePresenter(this, true);
                presenter.onAttached(requireActivity());
                flightInformationStatusViewModel.onLegsUpdated(presenter.getCacheLegs());
            } else {
                if (presenter instanceof LoggedInHomePresenter) {
                    flightInformationStatusViewModel.onLegsUpdated(presenter.getCacheLegs());
                }

                // Incidents are checked only without a presenter swap, once the splash is gone and
                // the privacy policy has been shown.
                if (getActivity() instanceof MainActivity
                        && !((MainActivity) getActivity()).isSplashShowing()
                        && new AppPreferences(getActivity()).isPrivacyPolicyShown()) {
                    checkForIncidents();
                }
            }

            // Runs whichever branch was taken, so MainActivity is told the gate is ready after
            // every reload made while on top.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).markGateReady();
            }
        }
    }

    @Override
    public void onShowAdvisoryDialogFragment() {
        // The web view dialog reads its URL from "webLink" and its title resource from "title".
        Bundle bundle = new Bundle();
        bundle.putString("webLink", Constants.ADVISORY_INFO_URL);
        bundle.putInt("title", R.string.setting_contact_aer_lingus);
        WebViewDialogFragment dialog = new WebViewDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(
                getParentFragmentManager(),
                "AdvisoryDialogFragment");
    }

    @Override
    public void sendAerClubAnalytics(boolean increment) {
        // The increment flag is passed through unchanged; the login listener always sends true.
        authAnalytics.sendAerClubUserProperties(analytics, increment);
    }

    @Override
    public void sendLorroviaTag() {
        FragmentActivity activity = getActivity();
        // Returns early when the fragment is detached, so nothing is sent and the application flag
        // is not consumed.
        if (activity == null) {
            return;
        }

        String appEvent = getLorroviaTag(activity);
        LorroviaManager.sendLorroviaEvent(activity, appEvent);
    }

    @Override
    public void setAdvisoryText(String label, String title) {
    }

    @Override
    public void setAdvisoryVisibility(boolean visible) {
    }

    @Override
    public void setAviosPoints(int points) {
    }

    @Override
    public void setBoardingPassesButtonNumber(int number) {
        // Zero or a negative count hides the badge instead of showing a number.
        if (number > 0) {
            binding.homeScreenBoardingPassNumber.setText(String.valueOf(number));
            binding.homeScreenBoardingPassNumber.setVisibility(View.VISIBLE);
        } else {
            binding.homeScreenBoardingPassNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBoardingPassesButtonVisibility(boolean visible) {
        // The button and its divider are toggled together, which keeps dividers from showing next
        // to hidden buttons.
        binding.homeScreenBoardingPassButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.homeScreenBookBoardingPassDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBookAFlightButtonVisibility(boolean enabled) {
        // Toggles the enabled state only; the button stays visible.
        binding.homeScreenBookAFlightButton.setEnabled(enabled);
    }

    @Override
    public void setCheckInButtonVisibility(boolean visible, List<AirJourney> trips) {
        // Only the visibility flag matters; the trips list does not affect the result.
        binding.homeScreenCheckInButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.homeScreenCheckInButtonDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDarkIncidentVisibility(boolean visible) {
        isDarkIncidentIsShown = visible;
        // The pager background is hidden for both values.
        if (homeJourneyPagerView != null) {
            homeJourneyPagerView.setBackgroundVisible(false);
        }
        // Hiding the incident marks the gate ready, just as returning from DarkIncidentActivity
        // does.
        if (!visible) {
            onDarkIncidentHidden();
        }
    }

    @Override
    public void setFareTypes(List<CacheLeg> legs) {
        if (homeJourneyPagerView != null) {
            // Fare types are dropped while no pager exists.
            homeJourneyPagerView.setFareTypes(legs);
        }
    }

    @Override
    public void setFlightInfoButtonVisibility(boolean visible) {
        binding.homeScreenFlightStatusButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.homeScreenFlightStatusButtonDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLogInButtonVisibility(boolean visible) {
        ((HomeActionBarController) getActionBarController()).setLoginVisible(visible);
    }

    @Override
    public void setMyTripsButtonText(@StringRes int text) {
        binding.homeScreenTripButton.setText(text);
    }

    @Override
    public void setMyTripsButtonVisibility(boolean visible) {
        binding.homeScreenTripButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.homeScreenTripButtonDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProfileButtonVisibility(boolean visible) {
        ((HomeActionBarController) getActionBarController()).setProfileVisible(visible);
        // The action menu items are refreshed immediately after the flag change.
        getActionBarController().updateActionMenuItems();
    }

    public void setRequiredDashboard(boolean dashboardRequired) {
        // Read only by isDashboardRequired.
        isDashboardRequired = dashboardRequired;
    }

    @Override
    public void setTierCredits(int points) {
    }

    @Override
    public void setTierInfoVisibility(boolean visible) {
    }

    @Override
    public void setLorroviaEnabled(boolean enabled) {
        // Reaches whichever presenter is current, including after a swap.
        this.presenter.setLorroviaEnabled(enabled);
    }

    @Override
    public void setUserName(String firstName) {
        displayWelcomeMessage(firstName);
    }

    @Override
    public void startIxtabexFlightFragment(Fragment fragment, boolean animated, int[] anim) {
        // The logo is hidden before the base class starts the fragment; onResume shows it again.
        requireActivity().findViewById(R.id.activity_logo).setVisibility(View.GONE);
        super.startIxtabexFlightFragment(fragment, animated, anim);
    }

    public void updateToolbar() {
        presenter.updateLoginButtons();
    }

    private void checkEmailVerificationOnStart() {
        // Handles an email token passed in "BundleEmailToken". A blank or missing token is
        // ignored, and the key is removed before any network or login work, so a failed attempt is
        // not retried on the next onStart.
        if (getArguments() != null) {
            final String token = getArguments().getString("BundleEmailToken");
            if (!StringUtils.isBlank(token)) {
                getArguments().remove("BundleEmailToken");

                if (AccountStorageUtils.isAuthorized()) {
                    presenter.verifyEmail(token);
                } else {
                    // When not authorized, a login runs first. On success the usual login handling
                    // runs and then the token is verified; on failure the token is lost.
                    AuthHelper.loginWithOptions(requireActivity(),
                            true,
                            true,
                            new AuthHelper.ProfileListener() {
                                @Override
                                public void onFailure(@NonNull Auth0Exception auth0Exception) {
                                    loginListenerFor(HomeScreenFragment.this).onFailure(auth0Exception);
                                }

                                @Override
                                public void onSuccess(@Nullable ProfilesJson profile) {
                                    loginListenerFor(HomeScreenFragment.this).onSuccess(profile);

                                    // Reads the presenter at callback time, so a presenter swapped
                                    // in by the login success handling receives the verification.
                                    getPresenter(HomeScreenFragment.this).verifyEmail(token);
                                }
                            });
                }
            }
        }
    }

    private void checkVerificationOnStart() {
        if (getArguments() != null) {
            // Handles an account token passed in "BundleToken", removing it before verification so
            // it is used once.
            final String token = getArguments().getString("BundleToken");
            if (!StringUtils.isBlank(token)) {
                getArguments().remove("BundleToken");
                new LoyaltyService().verifyAccount(
                        token,
                        new IxtaBexResponseListener<Unit>() {
                            @Override
                            public void onSuccess(@Nullable Unit unit) {
                                getPresenter(HomeScreenFragment.this).showMessage(R.string.msg_account_activate);
                            }

                            @Override
                            public void onFailure(@Nullable Unit unit, @NonNull ServiceError error) {
                                // Status 309 shows the registration-expired message; every other
                                // failure shows nothing.
                                if (error.getStatusCode() == 309) {
                                    getPresenter(HomeScreenFragment.this).showMessage(R.string.msg_registration_expired);
                                }
                            }
                        });
            }
        }
    }

    private void displayWelcomeMessage() {
        displayWelcomeMessage("");
    }

    private void displayWelcomeMessage(String firstName) {
        // Shown only for a non-blank name and an authorized user; otherwise it is hidden, so stale
        // greetings do not survive a logout.
        if (!StringUtils.isBlank(firstName) && AccountStorageUtils.isAuthorized()) {
            binding.homeScreenWelcomeMessage.setVisibility(View.VISIBLE);
            binding.homeScreenWelcomeMessage.setText(
                    getString(R.string.profile_logged_in_welcome_title, firstName));
        } else {
            binding.homeScreenWelcomeMessage.setVisibility(View.GONE);
        }
    }

    private AuthHelper.ProfileListener getLoginListener() {
        // Shared by toolbar sign-in, the guest link and email verification. Success sends
        // analytics with increment true, refreshes the toolbar, reloads data (which can swap the
        // presenter) and refreshes MainActivity's account menu. Failure refreshes the toolbar and
        // reports the error.
        return new AuthHelper.ProfileListener() {
            @Override
            public void onFailure(@NonNull Auth0Exception auth0Exception) {
                updateToolbar();
                checkLoginError(auth0Exception);
            }

            @Override
            public void onSuccess(@Nullable ProfilesJson profiles) {
                sendAerClubAnalytics(true);
                updateToolbar();
                onReloadData();
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).refreshAccountMenu();
                }

            }
        };
    }

    private void login() {
        AuthHelper.login(
                requireActivity(),
                true,
                getLoginListener());
    }

    /**
     * Gives the anonymous listeners the presenter current at callback time rather than the one
     * present when they were created.
     */
    static HomeContract.HomePresenter getPresenter(HomeScreenFragment f) {
        return f.presenter;
    }

    static AuthHelper.ProfileListener loginListenerFor(final HomeScreenFragment f) {
        // Builds a new login listener on each call, bound to the given fragment.
        return f.getLoginListener();
    }

    @Override
    public int getScreenName() {
        // Also used as the screen label in the live-updates click event.
        return R.string.Homescreen;
    }
}
