/*
 * Hosts the navigation drawer and content frame, and drives start-up. onCreate calls
 * initializeApp, which opens the home screen and may show a splash dialog. It starts airport and
 * partner market loading after a short delay and wires up remote config and force-update
 * observation. The remaining start-up work, onDeferredStart, is requested through runDeferredOpen
 * from three places: initializeApp when no splash is shown, onSplashDismissed once airports are
 * loaded, or onAirportsLoaded once the splash is gone. Deep links are parsed in onDeepLink and
 * held by pending flags, then opened when DeepLinkGate sees loaded airport or country data plus a
 * markGateReady call. Login, logout and activity results update the drawer header and logout item
 * through updateAccountMenu and refreshMenuForLoggedOut.
 */
package com.ixtabex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;

import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData;
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment;
import com.ixtabex.auth0.AuthHelper;
import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.boardpass.view.PassFragment;
import com.ixtabex.checkin.view.CheckInSearchFragment;
import com.ixtabex.core.model.DialogVisibilityEvent;
import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.model.Refreshable;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.FragmentHelper;
import com.ixtabex.core.utils.LifecycleAwareRunnable;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PartnerDataUtils;
import com.ixtabex.core.utils.ReadOnlyArraySet;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.LocationClickEvent;
import com.ixtabex.core.utils.analytics.OneTrustAnalytics;
import com.ixtabex.core.utils.analytics.OneTrustCategory;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.adapter.DrawerMenuItem;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.BaseBasketFragment;
import com.ixtabex.core.view.base.BaseSearchFragment;
import com.ixtabex.core.view.base.ReviewAndPurchaseFragment;
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsFragment;
import com.ixtabex.core.view.custom.layout.ProfileDrawerItemView;
import com.ixtabex.feedback.FeedbackActivity;
import com.ixtabex.home.presenter.LorroviaSettingsListener;
import com.ixtabex.home.utils.onetrust.OTEventListenerImpl;
import com.ixtabex.home.utils.onetrust.OneTrustManager;
import com.ixtabex.home.view.HomeScreenFragment;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.info.view.CheckFlightStatusRootFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity;
import com.ixtabex.module.boardpass.presentation.BoardingPassFragment;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment;
import com.ixtabex.module.common.Event;
import com.ixtabex.module.common.MainViewModel;
import com.ixtabex.module.flightLiveUpdates.presentation.fragments.NearFormLiveUpdatesFragment;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.module.notification.SalesforceHandler;
import com.ixtabex.module.purchase.presentation.PurchaseFragment;
import com.ixtabex.network.NetworkClientManager;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.LogoutObeUseCase;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.ViewInvisibilityEvent;
import com.ixtabex.network.model.make.Metadata;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.PartnerMarketsService;
import com.ixtabex.network.refactor.usecase.AirportUseCase;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.profile.view.verification.AerClubMigratedAviosConfirmationFragment;
import com.ixtabex.profile.view.verification.AerClubMigratedBasicConfirmationFragment;
import com.ixtabex.profile.view.verification.AerClubRegisteredConfirmationFragment;
import com.ixtabex.profile.view.verification.AerClubUpgradedConfirmationFragment;
import com.ixtabex.search.facade.DeepLinkSearchHandler;
import com.ixtabex.search.model.AirportsResponse;
import com.ixtabex.search.view.SearchFlightFragment;
import com.ixtabex.setting.view.SettingFragment;
import com.ixtabex.trips.view.MyTripsFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.quantummetric.instrument.QuantumMetric;

import app.forceupdate.ForceUpdateDialog;
import app.navigation.ServiceErrorHandler;
import app.permission.PermissionRationaleDialogFragment;
import constants.TermsConstants;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Implements the splash, login and refresh callbacks so the splash dialog, purchase screens and
 * basket can report back to this activity.
 */
@AndroidEntryPoint
public class MainActivity extends BaseHiltActivity implements Refreshable, SplashDialogFragment.SplashCallback, ReviewAndPurchaseFragment.LoggedInCallback, BaseBasketFragment.LoginCallback {
    /**
     * Remote config key whose string value is handed to FeatureTogglesHolder, both at start-up and
     * when a real-time config update names this key.
     */
    public static final String FEATURE_TOGGLES_KEY = "FeatureToggles";
    public static final int SCREEN_COUNT_LIMIT = 3;
    private static final String PACKAGE_PREFIX = "package:";
    /**
     * Index of the home item in the list built by createMenuItems; the navigate-home paths pass it
     * to selectDrawerPosition and checkCurrentFlow.
     */
    private static final int DEFAULT_POSITION = 0;
    /**
     * Request code for ProfileActivity; onActivityResult forwards OK results with this code to a
     * visible HomeScreenFragment.
     */
    private static final int REQUEST_CODE_PROFILE = 1;
    /**
     * Tag looked up in onLoggedIn to tell the passenger details screen whether the login came from
     * purchase.
     */
    private static final String SEARCH_PASSENGER_DETAILS_TAG = "SearchPassengerDetailsFragment";
    private static final String REACT_NATIVE_TAG = "reactnative";
    /**
     * Tag of the splash dialog, shared by showSplashScreen and refreshHomeScreen, which finds and
     * dismisses the dialog by this tag.
     */
    private static final String SPLASH_TAG = "splash";
    /**
     * Extra keys read from a launcher intent in handleLiveUpdateIntent; a live-update intent needs
     * the type plus either the PNR, name and route index trio or the departure date and flight
     * number pair.
     */
    private static final String EXTRA_DEPARTURE_DATE = "departureDate";
    private static final String EXTRA_FLIGHT_NUMBER = "flightNumber";
    private static final String EXTRA_PNR = "pnr";
    private static final String EXTRA_ROUTE_INDEX = "routeIndex";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_TYPE = "type";
    /**
     * Only intents whose type extra equals this value open the live-updates screen.
     */
    private static final String FLIGHT_STATUS_LIVE_UPDATE_TYPE = "flight-status-live-update";
    /**
     * Back stack names and tags used by onSessionExpired to pop an earlier copy of the search
     * screen before adding a new one.
     */
    private static final String SEARCH_FLIGHT_TAG = "SearchFlightFragment";
    private static final String FLIGHT_SEARCH_RESULT_TAG = "FlightSearchResultFragment";
    /**
     * Drawer positions that can't be opened without a network connection.
     */
    private static final Set<Integer> LOGIN_REQUIRED_POSITIONS = new ReadOnlyArraySet<>(new Integer[]{0, 6, 8});
    @Inject
    protected AuthAnalytics authAnalytics;
    @Inject
    protected OneTrustAnalytics oneTrustAnalytics;
    @Inject
    protected AnalyticsTracker analyticsTracker;
    /**
     * Header of the menu.
     */
    private ProfileDrawerItemView drawerHeader;
    /**
     * Set when the feedback screen is launched from the drawer, so onResume reselects home on
     * return and then clears it.
     */
    private boolean returnToHomeOnResume = false;
    /**
     * Kept as fields because login, logout and the consent callbacks change their visibility or
     * position after createMenuItems builds the list.
     */
    private DrawerMenuItem logoutItem;
    private DrawerMenuItem homeItem;
    private DrawerMenuItem suggestItem;
    /**
     * Stays false until an existing location grant or a permission result enables it;
     * applyLorroviaEnabled pushes it to the listener.
     */
    private boolean lorroviaEnabled = false;
    // notified whenever the Lorrovia state changes
    private LorroviaSettingsListener lorroviaListener;
    /**
     * Last search handed in through setSearchData; onSessionExpired rebuilds the search screen
     * from it, and its new-dialog branch does nothing while this is null.
     */
    private SearchFlightScreenData searchData;
    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the activity starts; the callback runs for both grant and denial.
     */
    private final ActivityResultLauncher<String[]> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            permissions -> onPermissionsResult(permissions)
    );
    /**
     * Only a grant has an effect, enabling push; a denial leaves push disabled.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> onNotificationPermissionResult(isGranted))
            ;
    /**
     * Set when a login starts and consumed by refresh, which then reselects home if the
     * HomeScreenFragment entry is on top of the back stack.
     */
    private boolean loginPending = false;
    /**
     * Becomes true once the airport list request finishes, whether it succeeded or failed;
     * performLogin and onSplashDismissed both wait on it.
     */
    private boolean appInitialized = false;
    private final View.OnClickListener headerClickListener = view -> onDrawerHeaderClick(view);
    private AlertDialog permissionDialog = null;
    /**
     * True from showSplashScreen until onSplashDismissed; onAirportsLoaded checks it so the
     * deferred start is not requested while the splash is up.
     */
    private boolean splashShowing = false;
    /**
     * Set by onDeepLink for hosts other than revolut, verify and email; openPendingDeepLink clears
     * it, so a link opens at most once even if the gate fires again.
     */
    private boolean deepLinkPending = false;
    /**
     * Set for verify and email links; it suppresses the splash in initializeApp and is cleared in
     * onDeferredStart.
     */
    private boolean verifyDeepLinkPending = false;
    /**
     * Runs onDeferredStart when runDeferredOpen requests it, bound to this activity's lifecycle.
     */
    private final LifecycleAwareRunnable lifecycleRunner = new LifecycleAwareRunnable(
            getLifecycle(),
            true,
            () -> onDeferredStart()
    );
    /**
     * True while a general deep link is parsed and the content view is hidden; handleDeepLink
     * resets it, and other code reads it through isDeepLinkInProgress.
     */
    private boolean deepLinkInProgress = false;
    /**
     * Built during field initialization, so the country data check reflects its state when the
     * activity instance is created, not when a link arrives.
     */
    private final MainActivity.DeepLinkGate deepLinkGate = new MainActivity.DeepLinkGate(
            CountryUtils.Companion.getInstance().isDataLoaded(),
            () -> openPendingDeepLink()
    );

    /**
     * Builds the home screen's arguments from a VIEW intent. A verify host yields BundleToken and
     * an email host yields BundleEmailToken, each taken from the token query parameter; any other
     * intent gives an empty bundle.
     */
    private Bundle buildDeepLinkBundle() {
        Bundle bundle = new Bundle();
        final String action = getIntent().getAction();
        final Uri data = getIntent().getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            if (data.getHost().equalsIgnoreCase("verify")) {
                bundle.putString("BundleToken", getQueryParameterValue(data, "token"));
            }
            if (data.getHost().equalsIgnoreCase("email")) {
                bundle.putString("BundleEmailToken", getQueryParameterValue(data, "token"));
            }
        }
        return bundle;
    }

    /**
     * Finds a query parameter by exact name by splitting the raw query text. For query
     * token=abc&lang=en and name token, the split gives token=abc and lang=en. The first pair has
     * '=' at index 5 and its prefix matches, so abc is returned. Pairs with no '=' or with '='
     * first are skipped. An empty query or name, or a name absent from the query text, returns an
     * empty string.
     */
    private static String getQueryParameterValue(@NonNull final Uri data, @Nullable final String token) {
        final String query = data.getQuery();
        // Cheap substring filter before splitting. A hit here can still fail the exact name test
        // below: for query tokens=x, the prefix tokens is not token, so an empty string is
        // returned.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(token) || !query.contains(token)) {
            return "";
        }
        final String[] paramArray = query.split("&");
        String value;
        int separatorIndex;
        for (String param : paramArray) {
            if ((separatorIndex = param.indexOf("=")) > 0 && param.substring(0, separatorIndex).equals(token)) {
                value = param.substring(separatorIndex + 1);
                return value;
            }
        }
        return "";
    }

    /**
     * Enables push only when the notification permission is held. Without it on API 33 and above,
     * the request is launched directly when no rationale is due and the check result is not -1.
     * Otherwise a rationale dialog is shown first, and its dismissal launches the same request.
     * Below API 33 hasNotificationPermission is true, so only the first branch applies there.
     */
    private void setupPushNotifications() {
        if (hasNotificationPermission()) {
            SalesforceHandler.enablePushNotifications();
            SalesforceHandler.passTokenFromFirebase();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != -1) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                new PermissionRationaleDialogFragment(() -> onNotificationRationaleDismissed())
                        .show(getSupportFragmentManager(), "Dialog");
            }
        }
    }

    private boolean hasLiveUpdateDateExtras(@NonNull final Intent intent) {
        return intent.hasExtra(EXTRA_DEPARTURE_DATE) && intent.hasExtra(EXTRA_FLIGHT_NUMBER);
    }

    private boolean hasPnrExtras(@NonNull final Intent intent) {
        return intent.hasExtra(EXTRA_PNR) && intent.hasExtra(EXTRA_NAME) && intent.hasExtra(EXTRA_ROUTE_INDEX);
    }

    /**
     * Runs from loadStartupData, after the delayed start, so the status labels are filled from
     * resources once per start-up.
     */
    private void initFlightStatus() {
        // initialize static flight statuses labels
        FlightStatus.init(getResources());
    }

    /**
     * Called when the splash or consent flow ends. If airports are loaded, the deferred start is
     * requested now. Otherwise a DialogVisibilityEvent(true) is posted, and onAirportsLoaded
     * requests the deferred start later, since splashShowing is now false.
     */
    private void onSplashDismissed() {
        splashShowing = false;
        if (appInitialized) {
            runDeferredOpen();
        }else {
            EventBus.getDefault().post(new DialogVisibilityEvent(true));
        }
    }

    /**
     * Applies the fetch interval and the XML defaults, then reads toggles from the values active
     * now. fetchRemoteConfig and its update listener apply fetched values later.
     */
    private void initRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        applyFeatureToggles(remoteConfig);
    }

    /**
     * Builds the drawer list and adds the profile header to the ListView, which shifts ListView
     * positions by one relative to this list. Order: home, book, manage trips, check-in, boarding
     * pass, flight status, settings, suggest, privacy policy, contact us, and logout last. With
     * OneTrust on, privacy settings is inserted just before logout. stateSet receives the content
     * items but not suggest or logout.
     */
    @Override
    protected List<DrawerMenuItem> createMenuItems() {
        final LinkedList<DrawerMenuItem> result = new LinkedList<>();
        drawerHeader = new ProfileDrawerItemView(this);
        drawerHeader.setName(null);
        drawerList.addHeaderView(drawerHeader);
        drawerHeader.setOnClickListener(headerClickListener);
        stateSet = new HashSet<>();

        homeItem = new DrawerMenuItem(getString(R.string.home_page), HomeScreenFragment.class);
        final DrawerMenuItem bookAFlightItem = new DrawerMenuItem(getString(R.string.book_a_flight), BookAFlightFragment.class);
        final DrawerMenuItem manageTrips = new DrawerMenuItem(getString(R.string.manage_trips), MyTripsFragment.class);
        final DrawerMenuItem checkInSearch = new DrawerMenuItem(getString(R.string.check_in_search_title), CheckInSearchFragment.class);
        final DrawerMenuItem boardingPass;
        // The boarding pass item opens one of two fragment classes, chosen by a remote config flag
        // when the menu is built.
        if (FirebaseRemoteConfigWrapper.INSTANCE.isBoardingPassesRefactoringDisabled()) {
            boardingPass = new DrawerMenuItem(getString(R.string.booking_pass), PassFragment.class);
        } else {
            boardingPass = new DrawerMenuItem(getString(R.string.booking_pass), BoardingPassFragment.class);
        }
        final DrawerMenuItem checkFlightStatus = new DrawerMenuItem(getString(R.string.flight_info), CheckFlightStatusRootFragment.class, true);

        final DrawerMenuItem legalPrivacyPolicy = new DrawerMenuItem(getString(R.string.setting_legal_privacy_policy), null);
        final DrawerMenuItem setting = new DrawerMenuItem(getString(R.string.setting), SettingFragment.class);
        final DrawerMenuItem contactUs = new DrawerMenuItem(getString(R.string.contact_us), null);
        final DrawerMenuItem privacySettings = new DrawerMenuItem(getString(R.string.privacy_settings), null);
        suggestItem = new DrawerMenuItem(getString(R.string.suggest_improvements), null);
        logoutItem = new DrawerMenuItem(getString(R.string.log_out));

        stateSet.add(homeItem);
        stateSet.add(bookAFlightItem);
        stateSet.add(manageTrips);
        stateSet.add(checkInSearch);
        stateSet.add(boardingPass);
        stateSet.add(checkFlightStatus);
        stateSet.add(legalPrivacyPolicy);
        stateSet.add(setting);
        stateSet.add(contactUs);

        result.add(homeItem);
        result.add(bookAFlightItem);
        result.add(manageTrips);
        result.add(checkInSearch);
        result.add(boardingPass);
        result.add(checkFlightStatus);
        result.add(setting);
        result.add(suggestItem);
        result.add(legalPrivacyPolicy);
        result.add(contactUs);
        result.add(logoutItem);

        // Inserting at logout's index keeps logout as the final item, which selectDrawerPosition
        // treats as the logout action.
        if (OneTrustManager.oneTrustEnabled) {
            stateSet.add(privacySettings);
            result.add(result.indexOf(logoutItem), privacySettings);
        }

        logoutItem.setLogoutItem(true);

        return result;
    }

    /**
     * Also true when the content frame is empty, so back and toolbar-back treat an empty frame
     * like home.
     */
    private boolean isHomeScreenShown() {
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (f == null) || f.getClass().equals(HomeScreenFragment.class);
    }

    private boolean hasNotificationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Handles each force-update value from observeConsent. It builds the force update dialog only
     * when forceUpdate is true and no dialog is showing, so repeated emissions do not stack
     * dialogs.
     */
    private void showConsentDialog(final boolean showDialogOnForceUpdate, final Boolean forceUpdate) {
        if (forceUpdate) {
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = ForceUpdateDialog.INSTANCE.create(
                        this,
                        analyticsTracker,
                        showDialogOnForceUpdate
                );
            }
        }
    }


    /**
     * Kotlin callback for the rationale dialog; it launches the permission request and returns
     * null where Unit is expected.
     */
    private Unit onNotificationRationaleDismissed() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        return null;
    }

    private void onRemoteConfigFetched(
            final FirebaseRemoteConfig remoteConfig,
            final Task<Boolean> task
    ) {
        // Activation and the toggle refresh happen only for a successful fetch; a failed fetch
        // keeps the values already applied.
        if (task.isSuccessful()) {
            remoteConfig.activate();
            applyFeatureToggles(remoteConfig);
        }
    }

    /**
     * Stores the toggle JSON in FeatureTogglesHolder. QuantumMetric is stopped only when the
     * parsed map holds FALSE for QM; a missing key defaults to TRUE and leaves it running. This
     * method never restarts it.
     */
    private void applyFeatureToggles(final FirebaseRemoteConfig remoteConfig) {
        final String json = remoteConfig.getString(FEATURE_TOGGLES_KEY);
        final FeatureTogglesHolder holder = FeatureTogglesHolder.INSTANCE;
        holder.setToggles(json);
        final boolean qmDisabled = Boolean.FALSE.equals(holder.getToggles().getOrDefault("QM", Boolean.TRUE));
        if (qmDisabled) {
            QuantumMetric.stop();
        }
    }

    /**
     * Runs for both grant and denial, so Lorrovia is enabled and the splash dismissed either way.
     */
    private void onPermissionsResult(final Map<String, Boolean> result) {
        enableLorrovia();
        refreshHomeScreen();
        trackLocationPermissionResult(result);
    }

    /**
     * Used once Lorrovia is enabled. It asks a visible home fragment to check incidents and
     * dismisses the splash, allowing state loss so the dismissal also works after state is saved.
     */
    private void refreshHomeScreen() {
        final HomeScreenFragment currentFragment = findHomeScreenFragment();
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.checkForIncidents();
        }

        final DialogFragment splashFragment
                = (DialogFragment) getSupportFragmentManager().findFragmentByTag(SPLASH_TAG);
        if (splashFragment != null && splashFragment.isAdded()) {
            splashFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Counts the request as granted if either fine or coarse location was granted; missing entries
     * default to false. For example, fine denied and coarse granted logs the allow click name.
     */
    private void trackLocationPermissionResult(final Map<String, Boolean> result) {
        final String screen = getString(R.string.Homescreen);
        final Boolean fineGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
        final Boolean coarseGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        final boolean isGranted = (fineGranted != null && fineGranted) || (coarseGranted != null && coarseGranted);
        final String clickName = isGranted
                ? "ei_to_use_location_allow_while_using_app_btn"
                : "ei_to_use_location_don't_allow_btn";
        analyticsTracker.trackClickEvent(new LocationClickEvent(clickName, screen));
    }

    private static void onNotificationPermissionResult(final Boolean isGranted) {
        if (isGranted) {
            SalesforceHandler.enablePushNotifications();
            SalesforceHandler.passTokenFromFirebase();
        }
    }

    /**
     * Returns without further work when the permission was missing. The launcher result then calls
     * onPermissionsResult, which enables Lorrovia and refreshes home whatever the user chose.
     */
    private void startAppIfPermitted() {
        // proceed only once a location permission is granted
        boolean isLocationPermission = requestLocationPermissionIfNeeded();
        if (isLocationPermission) {
            enableLorrovia();
            refreshHomeScreen();
        }
    }

    /**
     * Offline and logged in, shows the no-internet message and leaves the drawer open. Otherwise
     * closes the drawer and either starts login or opens the profile for a result handled in
     * onActivityResult. Exceptions are logged, not rethrown.
     */
    private void onDrawerHeaderClick(final View view) {
        try {
            if (!InternetActionManager.getExisting().isInternetAvailable() && AccountStorageUtils
                    .isAuthorized()) {
                InternetActionManager.getExisting().showNoInternetMessage(null);
            } else {
                drawerLayout.closeDrawer(drawerList);
                if (!AccountStorageUtils.isAuthorized()) {
                    authAnalytics.trackMenuLoginCta(analyticsTracker);
                    showLoginScreen();
                } else {
                    startActivityForResult(
                            new Intent(this, ProfileActivity.class),
                            REQUEST_CODE_PROFILE
                    );
                }
            }
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Clears analytics properties, the auth session, the stored account, the cache and the OBE
     * session, in that order. In the shown code it runs only from the success callback in logout.
     */
    private void performLogout() {
        authAnalytics.clearAerClubProperties(analyticsTracker,true);
        AuthHelper.logout();
        AccountStorageUtils.clear();
        cleanCache();
        new LogoutObeUseCase().invoke();
    }

    /**
     * Counterpart of updateAccountMenu for the logged-out state. Selection is reset before
     * navigating because selectDrawerPosition only closes the drawer when the target position is
     * already selected.
     */
    private void refreshMenuForLoggedOut(final boolean navigateToHome) {
        logoutItem.setVisible(false);
        drawerHeader.setName(null);
        drawerHeader.setIsAerClub(false);
        menuItemsAdapter.notifyDataSetChanged();
        if (navigateToHome) {
            menuItemsAdapter.resetSelection();
            selectDrawerPosition(DEFAULT_POSITION);
        }
    }

    /**
     * Keeps the suggest item in the menu only while the OneTrust Performance category is allowed.
     * Re-adding uses index 7, its slot from createMenuItems after home, book, manage trips,
     * check-in, boarding pass, flight status and settings.
     */
    private void updatePerformanceMenuItem() {
        List<DrawerMenuItem> items = getMenuItems();
        if (items.contains(suggestItem) && !OneTrustManager.getOneTrustState(OneTrustCategory.Performance.INSTANCE)) {
            items.remove(suggestItem);
            menuItemsAdapter.notifyDataSetChanged();
        } else if (!items.contains(suggestItem) && OneTrustManager.getOneTrustState(OneTrustCategory.Performance.INSTANCE)) {
            items.add(7, suggestItem);
            menuItemsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the OneTrust preference center from the menu. Accept all, confirm choices and reject
     * all each re-initialise the consent-gated libraries and recheck the suggest item. Accept and
     * confirm are also tracked as clicks, and purpose toggles are only tracked.
     */
    private void showPrivacyPreferences(final String screenName) {
        OneTrustAnalytics.Companion.setScreenName(screenName);
        OneTrustManager.showOTPreferences(this, new OTEventListenerImpl() {
            @Override
            public void onPreferenceCenterAcceptAll() {
                OneTrustManager.initLibs();
                updatePerformanceMenuItem();
                oneTrustAnalytics.trackClick("cmp_allow_all_btn");
            }

            @Override
            public void onPreferenceCenterConfirmChoices() {
                OneTrustManager.initLibs();
                updatePerformanceMenuItem();
                oneTrustAnalytics.trackClick("cmp_confirm_my_choices_btn");
            }

            @Override
            public void onPreferenceCenterPurposeConsentChanged(@Nullable String id, int statusId) {
                oneTrustAnalytics.trackToggle(id, statusId);
            }

            @Override
            public void onPreferenceCenterRejectAll() {
                OneTrustManager.initLibs();
                updatePerformanceMenuItem();
            }
        });
    }

    /**
     * Starts OneTrust after the splash. A start failure, a banner that is not needed, or any
     * accept, reject or confirm from the banner ends in onSplashDismissed, so the deferred start
     * is requested however consent resolves. Purpose toggles are only tracked.
     */
    private void startOneTrustSdk() {
        OneTrustAnalytics.Companion.setScreenName(getString(R.string.Homescreen));
        OneTrustManager.startOnTrustSdk(new OTCallback() {
            @Override
            public void onFailure(@NonNull OTResponse otResponse) {
                onSplashDismissed();
                updatePerformanceMenuItem();
            }

            @Override
            public void onSuccess(@NonNull OTResponse otResponse) {
                if (OneTrustManager.shouldShowBanner()) {
                    OneTrustManager.showOTBanner(MainActivity.this, new OTEventListenerImpl() {
                        @Override
                        public void onBannerClickedAcceptAll() {
                            OneTrustManager.initLibs();
                            onSplashDismissed();
                            updatePerformanceMenuItem();
                            oneTrustAnalytics.trackClick("cmp_accept_all_cookies_btn");
                        }

                        @Override
                        public void onBannerClickedRejectAll() {
                            OneTrustManager.initLibs();
                            onSplashDismissed();
                            updatePerformanceMenuItem();
                        }

                        @Override
                        public void onPreferenceCenterAcceptAll() {
                            OneTrustManager.initLibs();
                            onSplashDismissed();
                            updatePerformanceMenuItem();
                            oneTrustAnalytics.trackClick("cmp_allow_all_btn");
                        }

                        @Override
                        public void onPreferenceCenterConfirmChoices() {
                            OneTrustManager.initLibs();
                            onSplashDismissed();
                            updatePerformanceMenuItem();
                            oneTrustAnalytics.trackClick("cmp_confirm_my_choices_btn");
                        }

                        @Override
                        public void onPreferenceCenterPurposeConsentChanged(@Nullable String id, int statusId) {
                            oneTrustAnalytics.trackToggle(id, statusId);
                        }

                        @Override
                        public void onPreferenceCenterRejectAll() {
                            OneTrustManager.initLibs();
                            onSplashDismissed();
                            updatePerformanceMenuItem();
                        }
                    });
                } else {
                    onSplashDismissed();
                }
            }
        });
    }

    /**
     * Records the flag so a listener set later still receives it through setLorroviaListener.
     */
    private void enableLorrovia() {
        lorroviaEnabled = true;
        applyLorroviaEnabled();
    }

    /**
     * Deferred start work. Shows an error snackbar when the launch intent carries error_msg true.
     * Asks for location only when no OneTrust banner is pending, since the banner path comes back
     * here through onSplashDismissed. Clears the verify flag, and sets up push when the Salesforce
     * flag is TRUE; a null flag counts as off.
     */
    private void onDeferredStart() {
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getBoolean("error_msg", false)) {
            SnackbarHelper.showError(ActivityViewUtils.getRootView(this), R.string.main_activity_error);
        }
        if (!OneTrustManager.oneTrustEnabled || !OneTrustManager.shouldShowBanner()) {
            startAppIfPermitted();
        }
        if (verifyDeepLinkPending) {
            verifyDeepLinkPending = false;
        }
        if (Boolean.TRUE.equals(ConfigsProvider.getConfigs().getFeatureFlags().getEnableSalesForceNotifications())) {
            setupPushNotifications();
        }
    }

    /**
     * Sets the flag before showing, so if onAirportsLoaded fires first it leaves the deferred
     * start to the splash callback.
     */
    private void showSplashScreen() {
        splashShowing = true;
        SplashDialogFragment.newInstance().show(getSupportFragmentManager(), SPLASH_TAG);
    }

    private void applyLorroviaEnabled() {
        if (lorroviaListener != null) {
            lorroviaListener.setLorroviaEnabled(lorroviaEnabled);
        }
    }

    /**
     * Three outcomes. An "x-dorvotia" host starts DorvoTiaActivity. Otherwise, null args open an
     * external browser. Args with deepLinkStatus open either a partner redirect, when route
     * metadata exists, or BookAFlight. Args without deepLinkStatus do nothing further.
     */
    private void handleDeepLink(final Uri data, final Fragment currentFragment, final Bundle args) {
        // Runs before any branch, so isDeepLinkInProgress turns false and the content hidden by
        // onDeepLink is shown again.
        deepLinkInProgress = false;
        setContentVisibility(View.VISIBLE);
        // A null data value skips the host check and goes to the non-DorvoTia branch. With null
        // args, that means openExternalBrowser receives null.
        if (data == null || !data.getHost().equalsIgnoreCase("x-dorvotia")) {
            if (args == null) {
                // A HomeScreenFragment passed in gets its dashboard flag turned back on before the
                // browser opens.
                if (currentFragment != null && currentFragment.getClass().equals(HomeScreenFragment.class)) {
                    ((HomeScreenFragment) currentFragment).setRequiredDashboard(true);
                }
                openExternalBrowser(data);
            } else if (args.getBoolean("deepLinkStatus")) {
                final String from = args.getString("departureCode");
                final String to = args.getString("destinationCode");
                // Routes with partner metadata go to the partner redirect; other routes go to
                // BookAFlight with the same args.
                final Metadata metadata = PartnerDataUtils.findMetadataForRoute(from, to);
                if (metadata == null) {
                    openBookAFlight(args);
                    args.toString();
                } else {
                    // Dates are converted from ISO to slash form. returnSelect is converted only
                    // when present, so a one-way search passes a null return date.
                    final String dateFrom = DateUtils.convertIsoDateToSlashNullable(args.getString("dateFrom"));
                    String dateTo = null;
                    if (args.getString("returnSelect") != null) {
                        dateTo = DateUtils.convertIsoDateToSlashNullable(args.getString("returnSelect"));
                    }
                    final PartnerRedirectFragment.BookingParams params = new PartnerRedirectFragment.BookingParams(
                            from,
                            to,
                            dateFrom,
                            dateTo,
                            args.getString("selectedFareType"),
                            args.getString("fareCategory"),
                            args.getInt("countAdults"),
                            args.getInt("countYoungAdults"),
                            args.getInt("countChildren"),
                            args.getInt("countInfants"),
                            null
                    );
                    setContentVisibility(View.VISIBLE);
                    openPartnerRedirect(metadata, params);
                }
            }
        } else {
            setContentVisibility(View.VISIBLE);
            // kioskid wins when both ids are present; with neither, DorvoTiaActivity starts with
            // no extra.
            final String kioskId = data.getQueryParameter("kioskid");
            final String beltId = data.getQueryParameter("beltid");
            final Intent dorvoTiaIntent = new Intent(MainActivity.this, DorvoTiaActivity.class);
            if (kioskId != null) {
                dorvoTiaIntent.putExtra("kioskid", kioskId);
            } else if (beltId != null) {
                dorvoTiaIntent.putExtra("beltid", beltId);
            }
            startActivity(dorvoTiaIntent);
        }
    }

    /**
     * Runs from DeepLinkGate, and the pending flag makes it one-shot per link. The fragment from
     * the home item's createFragment gets its dashboard flag turned off. It is then handed to
     * handleDeepLink with the bundle that DeepLinkSearchHandler builds from the intent URI.
     */
    private void openPendingDeepLink() {
        if (deepLinkPending) {
            deepLinkPending = false;
            final Uri data = getIntent().getData();
            final Fragment fragment = menuItemsAdapter.getItem(getMenuItems().indexOf(homeItem)).createFragment();
            if (fragment != null && fragment.getClass().equals(HomeScreenFragment.class)) {
                ((HomeScreenFragment) fragment).setRequiredDashboard(false);
            }
            new DeepLinkSearchHandler(data, this, bundle -> handleDeepLink(data, fragment, bundle)).start();
        }
    }

    /**
     * onDeepLink runs first in the condition, so its pending flags are set before the splash
     * decision. An activity that is neither a deep link target nor the task root finishes.
     * Otherwise the splash shows, unless the intent has the 0x4000 flag set or a link is pending;
     * in that case the deferred start is requested at once.
     */
    private void initializeApp() {
        final MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.initRevolut();
        viewModel.getEvents().observe(this, event -> onMainEvent(viewModel, event));
        initRemoteConfig();
        if (onDeepLink() || isTaskRoot()) {
            // show the splash screen unless a deep link is being opened
            if ((getIntent().getFlags() & 0x4000) == 0
                    && !deepLinkPending && !verifyDeepLinkPending) {
                showSplashScreen();
            } else {
                runDeferredOpen();
            }
            // Home opens under the splash, and a live-update launch intent may then replace it.
            openHomeScreen();
            handleLiveUpdateIntent();
            // The network client, airport, partner market and flight status loading starts 500 ms
            // later on the main looper.
            new Handler(getMainLooper()).postDelayed(this::loadStartupData, 500);
            fetchRemoteConfig();
            // Passes false, so force-update dialogs triggered at start-up are built with that
            // setting.
            observeConsent(false);
            updatePerformanceMenuItem();
            Settings.canDrawOverlays(this);
        } else {
            finish();
        }
    }

    /**
     * Delayed start-up loads, scheduled once from initializeApp; the network client is initialised
     * before the requests that follow it.
     */
    private void loadStartupData() {
        // The MobileFirst client, through which the adapter calls (BaseServiceRequest) go.
        NetworkClientManager.getInstance().initializeClient(getApplicationContext());
        loadAirports();
        loadPartnerMarkets();
        initFlightStatus();
    }

    /**
     * Skipped once appInitialized is true. Success and failure both call onAirportsLoaded, so
     * start-up and the deep link gate continue even when the airport request fails.
     */
    private void loadAirports() {
        CountryUtils.Companion.getInstance();
        if (!appInitialized) {
            new AirportUseCase(this, LoaderManager.getInstance(this))
                    .loadAirportList(new IxtaBexResponseListener<AirportsResponse[]>() {
                        @Override
                        public void onFailure(
                                @Nullable final AirportsResponse[] data,
                                @org.jetbrains.annotations.NotNull final ServiceError serviceError
                        ) {
                            onAirportsLoaded();
                        }

                        @Override
                        public void onSuccess(@Nullable final AirportsResponse[] data) {
                            onAirportsLoaded();
                        }
                    });
        }
    }

    /**
     * Fetches and activates in the background, applying toggles on success. It also registers for
     * real-time updates, so later toggle changes reach FeatureTogglesHolder without a restart.
     */
    private void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onRemoteConfigFetched(remoteConfig, task));
        registerFeatureToggleListener(remoteConfig);
    }

    private void loadPartnerMarkets() {
        new PartnerMarketsService().getPartnerMarkets();
    }

    /**
     * Marks start-up data ready and satisfies the gate's airport condition. The deferred start is
     * requested here only if the splash is gone and the home fragment exists; otherwise
     * onSplashDismissed requests it.
     */
    private void onAirportsLoaded() {
        CountryUtils.Companion.getInstance();
        appInitialized = true;
        deepLinkGate.markAirportsLoaded();
        if (!isSplashShowing() && findHomeScreenFragment() != null) {
            EventBus.getDefault().post(new DialogVisibilityEvent(false));
            runDeferredOpen();
        }
    }

    /**
     * Looks up the tag that showContentFragment and onBackPressed give the home screen; returns
     * null for a missing fragment or one of another type.
     */
    private HomeScreenFragment findHomeScreenFragment() {
        final Fragment f = getSupportFragmentManager().findFragmentByTag("HomeScreenFragment");
        if (!(f instanceof HomeScreenFragment)) {
            return null;
        }
        return (HomeScreenFragment) f;
    }

    /**
     * Replaces the content frame, using the class simple name as both tag and back stack name;
     * findHomeScreenFragment and refresh rely on that naming. Fades only when something was shown
     * before. commitAllowingStateLoss lets this run after state is saved; the drawer then marks
     * the position and closes.
     */
    private void showContentFragment(
            final Fragment fragment,
            final int drawerPosition,
            final boolean hasPreviousFragment
    ) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hasPreviousFragment) {
            FragmentHelper.applyFadeTransition(transaction);
        }

        transaction.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();

        drawerList.setItemChecked(drawerPosition, true);
        drawerList.setSelection(drawerPosition);
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Returns quietly when state is saved, because commit throws then. Otherwise it clears the
     * whole back stack and shows BookAFlight with the deep link args as the only entry.
     */
    private void openBookAFlight(final Bundle args) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        EventBus.getDefault().post(new ViewInvisibilityEvent());
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        FragmentHelper.applyFadeTransition(ft);
        final Fragment targetFragment = new BookAFlightFragment();
        targetFragment.setArguments(args);
        ft.replace(R.id.content_frame, targetFragment, "BookAFlightFragment")
            .addToBackStack("BookAFlightFragment");
        ft.commit();
    }

    /**
     * Listens for real-time config updates. Each update is activated. When the toggles key is
     * among the updated keys, a second activate completes by storing the new JSON. Unlike
     * applyFeatureToggles, this path does not touch QuantumMetric.
     */
    private void registerFeatureToggleListener(final FirebaseRemoteConfig remoteConfig) {
        remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(@NonNull ConfigUpdate configUpdate) {
                remoteConfig.activate();
                final Set<String> keys = configUpdate.getUpdatedKeys();
                final String key = FEATURE_TOGGLES_KEY;
                if (keys.contains(key)) {
                    remoteConfig.activate().addOnCompleteListener(task -> applyToggles(remoteConfig, task));
                }
            }

            @Override
            public void onError(@NonNull FirebaseRemoteConfigException error) {
                Objects.toString(error.getCode());
            }

            private static void applyToggles(
                    final FirebaseRemoteConfig remoteConfig,
                    final Task<Boolean> task
            ) {
                FeatureTogglesHolder.INSTANCE.setToggles(
                        remoteConfig.getString(FEATURE_TOGGLES_KEY)
                );
            }
        });
    }

    /**
     * Same saved-state guard and back stack clearing as openBookAFlight, showing the partner
     * redirect for the route instead.
     */
    private void openPartnerRedirect(final Metadata metadata, final PartnerRedirectFragment.BookingParams bookingParams) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        FragmentHelper.applyFadeTransition(ft);
        final PartnerRedirectFragment targetFragment = PartnerRedirectFragment.Companion.newInstance(metadata, bookingParams);
        ft.replace(R.id.content_frame, targetFragment,
                        targetFragment.getClass().getSimpleName()
                )
                .addToBackStack("PartnerRedirectFragment");
        ft.commit();
    }

    /**
     * Shows a fragment and marks the home item's drawer position; a null fragment does nothing.
     */
    private void showFragmentInDrawer(final Fragment f) {
        final int drawerItemIndex = getMenuItems().indexOf(homeItem);
        if (f != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, f, f.getClass().getSimpleName())
                    .addToBackStack(f.getClass().getSimpleName())
                    .commitAllowingStateLoss();

            drawerList.setItemChecked(drawerItemIndex, true);
            drawerList.setSelection(drawerItemIndex);

            drawerLayout.closeDrawer(drawerList);
        }
    }

    /**
     * Opens the live-updates screen straight from a launcher intent when both feature flags are
     * on. The intent must be MAIN with the LAUNCHER category, carry a type, and have either the
     * PNR trio or the date and flight number pair. The type must then match
     * FLIGHT_STATUS_LIVE_UPDATE_TYPE. Values from the set that is absent are passed as null.
     */
    private void handleLiveUpdateIntent() {
        final FirebaseRemoteConfigWrapper remoteConfig = FirebaseRemoteConfigWrapper.INSTANCE;
        final boolean isLiveUpdatesEnabled = remoteConfig.isMinorFlightDelaysEnabled()
                && ConfigsProvider.getConfigs().getFeatureFlags().getNearFormViewLiveUpdatesEnabled();
        if (!isLiveUpdatesEnabled) return;
        final Intent intent = getIntent();
        if (Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.getCategories() != null
                && !intent.getCategories().isEmpty()
                && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)
                && intent.hasExtra(EXTRA_TYPE)
                && (hasPnrExtras(intent) || hasLiveUpdateDateExtras(intent))
        ) {
            final Bundle extras = intent.getExtras();
            final String type = extras.getString(EXTRA_TYPE);
            if (!FLIGHT_STATUS_LIVE_UPDATE_TYPE.equals(type)) return;
            final String departureDate = extras.getString(EXTRA_DEPARTURE_DATE);
            final String flightNumber = extras.getString(EXTRA_FLIGHT_NUMBER);
            final String name = extras.getString(EXTRA_NAME);
            final String pnr = extras.getString(EXTRA_PNR);
            final String routeIndex = extras.getString(EXTRA_ROUTE_INDEX);
            showContentFragment(
                    NearFormLiveUpdatesFragment.Companion.create(
                            flightNumber,
                            departureDate,
                            pnr,
                            name,
                            routeIndex
                    ),
                    0,
                    false
            );
        }
    }

    /**
     * Opens a browser app through a main selector intent that carries the URI in a new task. When
     * no browser exists, the exception is caught and nothing opens.
     */
    private void openExternalBrowser(final Uri data) {
        try {
            final Intent selectorIntent = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_BROWSER
            );
            selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            selectorIntent.setData(data);
            startActivity(selectorIntent);
        } catch (final ActivityNotFoundException exception) {
            exception.getLocalizedMessage();
        }
    }

    /**
     * Observes the force-update LiveData for this activity's lifecycle; each call adds another
     * observer.
     */
    public void observeConsent(final boolean showDialogOnForceUpdate) {
        final FirebaseRemoteConfigWrapper wrapper = FirebaseRemoteConfigWrapper.INSTANCE;
        wrapper
                .observeForceUpdateRequired()
                .observe(
                        this,
                        isVisibleForceUpdate -> showConsentDialog(
                                showDialogOnForceUpdate,
                                isVisibleForceUpdate
                        )
                );
    }

    /**
     * Returns true when either location permission is already held. Otherwise it launches the
     * request for both and returns false, leaving the follow-up to onPermissionsResult.
     */
    private boolean requestLocationPermissionIfNeeded() {
        final int fineLocationGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
        final int coarseLocationGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
        final boolean isGranted = fineLocationGranted == PackageManager.PERMISSION_GRANTED
                || coarseLocationGranted == PackageManager.PERMISSION_GRANTED;
        final String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (!isGranted) {
            locationPermissionLauncher.launch(permissions);
        }
        return isGranted;
    }

    public boolean isDeepLinkInProgress() {
        return deepLinkInProgress;
    }

    public boolean isSplashShowing() {
        return splashShowing;
    }

    /**
     * Passes the purchase-origin flag to the passenger details fragment found by tag; does nothing
     * when that fragment is absent.
     */
    @Override
    public void onLoggedIn(boolean isLoggedInFromPurchase) {
        BaseEIPassengerDetailsFragment f = (BaseEIPassengerDetailsFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_PASSENGER_DETAILS_TAG);
        if (f != null) {
            f.isLoggedInFromPurchase(isLoggedInFromPurchase);
        }
    }

    public void showLoginScreen() {
        performLogin(false);
    }

    /**
     * Ignored until airports have loaded. The sync argument is false when the current screen is
     * passenger details or review and purchase. On success, the screen captured at call time is
     * refreshed according to its type, any other screen sends the drawer home, and the account
     * menu is updated. On failure, the screen shows the login error and the menu is unchanged.
     */
    public void performLogin(final boolean navigateToHomeScreen) {
        if (appInitialized) {
            loginPending = true;
            final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            final boolean sync = !(currentFragment instanceof BaseEIPassengerDetailsFragment)
                    && !(currentFragment instanceof ReviewAndPurchaseFragment);
            AuthHelper.login(this, sync, new AuthHelper.ProfileListener() {
                @Override
                public void onSuccess(@Nullable ProfilesJson profile) {
                    authAnalytics.sendAerClubUserProperties(analyticsTracker, true);
                    if (currentFragment != null) {
                        if (currentFragment.isAdded()) {
                            if (currentFragment instanceof HomeScreenFragment) {
                                ((HomeScreenFragment) currentFragment).onReloadData();
                            } else if (currentFragment instanceof MyTripsFragment) {
                                ((MyTripsFragment) currentFragment).tryUpdateView();
                            } else if (currentFragment instanceof BaseSearchFragment) {
                                ((BaseSearchFragment) currentFragment).refresh();
                            } else if (currentFragment instanceof BaseEIPassengerDetailsFragment) {
                                ((BaseEIPassengerDetailsFragment) currentFragment).loadData();
                            } else if (currentFragment instanceof ReviewAndPurchaseFragment) {
                                ((ReviewAndPurchaseFragment) currentFragment).onLogin();
                            } else if (currentFragment instanceof PurchaseFragment) {
                                ((PurchaseFragment) currentFragment).onLoginFinished();
                            } else {
                                selectDrawerPosition(DEFAULT_POSITION);
                            }
                        }
                    }
                    updateAccountMenu(navigateToHomeScreen);
                }

                @Override
                public void onFailure(@NonNull com.auth0.android.Auth0Exception exception) {
                    if (currentFragment != null && currentFragment.isAdded()) {
                        if (currentFragment instanceof HomeScreenFragment) {
                            ((HomeScreenFragment) currentFragment).updateToolbar();
                        }
                        if (currentFragment instanceof BaseIxtaBexFragment) {
                            ((BaseIxtaBexFragment) currentFragment).checkLoginError(exception);
                        }
                    }
                }
            });
        }
    }

    public void logoutAndNavigate() {
        logout(true);
    }

    /**
     * Locks the drawer and swaps the drawer icon for the up arrow; enableDrawer reverses each
     * step.
     */
    @Override
    public void disableDrawer() {
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
    }

    /**
     * Positions come from the ListView, where the header takes position 0, so position - 1 is the
     * menu index. LOGIN_REQUIRED_POSITIONS is checked against the raw position before that shift.
     */
    @Override
    public void drawerItemSelected(final int position) {
        final boolean isDisabled = !InternetActionManager.getExisting().isInternetAvailable();
        if (isDisabled && LOGIN_REQUIRED_POSITIONS.contains(position)) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        } else {
            selectDrawerPosition(position - 1);
        }
    }

    /**
     * Clears focus from the flight number field when the drawer changes state over the flight
     * status screen.
     */
    @Override
    public void drawerStateChanged() {
        super.drawerStateChanged();
        final Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (currentFragment != null
                && currentFragment.getClass().equals(CheckFlightStatusRootFragment.class)
        ) {
            final View view = currentFragment.getView();
            if (view != null) {
                final View number = view.findViewById(R.id.info_check_status_number_flight_number);
                if (number != null) {
                    number.clearFocus();
                }
            }
        }
    }

    /**
     * Local logout happens only after AuthHelper.startPasswordlessEmail reports success; a failure
     * changes nothing. Offline, only the no-internet message is shown.
     */
    public void logout(final boolean navigateToHomeScreen) {
        // without an internet connection only a warning is shown
        final boolean isDisabled = !InternetActionManager.getExisting().isInternetAvailable();
        if (!isDisabled) {
            AuthHelper.startPasswordlessEmail(this, new AuthHelper.ProfileListener() {
                @Override
                public void onSuccess(@Nullable ProfilesJson profilesJson) {
                    performLogout();
                    refreshMenuForLoggedOut(navigateToHomeScreen);
                }

                @Override
                public void onFailure(@NonNull com.auth0.android.Auth0Exception error) {

                }
            });
        } else {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        }
    }

    @Override
    public void enableDrawer() {
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerLockMode(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawerToggle.syncState();
    }

    /**
     * Updates the header and logout item without navigating home.
     */
    public void refreshAccountMenu() {
        updateAccountMenu(false);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    /**
     * Shows logout and fills the header only while an account is stored; for a logged-out user
     * nothing changes here.
     */
    public void updateAccountMenu(final boolean navigateToHomeScreen) {
        if (AccountStorageUtils.isAuthorized()) {
            logoutItem.setVisible(true);
            drawerHeader.setName(AccountStorageUtils.getProfileName());
            drawerHeader.setIsAerClub(ProfileUtils.isAerClubRegistered());
            menuItemsAdapter.notifyDataSetChanged();
            if (navigateToHomeScreen) {
                menuItemsAdapter.resetSelection();
                selectDrawerPosition(DEFAULT_POSITION);
            }
        }
    }

    /**
     * Supplies the gate's ready condition; the pending deep link opens once airports are loaded or
     * country data was already loaded.
     */
    public void markGateReady() {
        deepLinkGate.markReady();
    }

    /**
     * Handles login-click and purchase-login events and resets them afterwards, so a value the
     * LiveData delivers again is not handled twice. A login click wins when both are TRUE.
     */
    private void onMainEvent(final MainViewModel viewModel, final Event event) {
        if (event.getLoginClicked() == Boolean.TRUE) {
            showLoginScreen();
            viewModel.resetEvents();
        } else if (event.getPurchaseLoggedIn() == Boolean.TRUE) {
            onLoggedIn(true);
            viewModel.resetEvents();
        }
    }

    /**
     * Selects the home item by its current index; no-op when it is absent.
     */
    public void scrollToHome() {
        final List<DrawerMenuItem> menuItems = getMenuItems();
        final int homeScreenIndex = menuItems.indexOf(homeItem);
        if(homeScreenIndex >= 0) {
            selectDrawerPosition(homeScreenIndex);
        }
    }

    /**
     * With OneTrust, the SDK and its banner decide when onSplashDismissed runs; without it, the
     * splash end dismisses at once.
     */
    @Override
    public void onSplashFinished() {
        if (OneTrustManager.oneTrustEnabled) {
            startOneTrustSdk();
        } else {
            onSplashDismissed();
        }
    }

    /**
     * Each check is independent, so one result can trigger several actions. Result codes 4 to 7
     * open AerClub confirmation screens. Codes 5, 6 and 7 first call logout(false), which keeps
     * the current screen rather than navigating home.
     */
    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            @Nullable final Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PROFILE) {
            final Fragment currentFragment = getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame);
            if (currentFragment != null && currentFragment.getClass().equals(HomeScreenFragment.class)) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("login", false)) {
            showLoginScreen();
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("logout", false)) {
            logoutAndNavigate();
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("logoutWithDeleting", false)){
            LorroviaManager.sendLorroviaEvent(this, getString(R.string.lorrovia_delete_account));
            logoutAndNavigate();
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("extraEmailVerified", false)) {
            scrollToHome();
        }
        if (resultCode == 4) {
            openFragment(new AerClubRegisteredConfirmationFragment());
        }
        if (resultCode == 5) {
            logout(false);
            openFragment(new AerClubUpgradedConfirmationFragment());
        }
        if (resultCode == 6) {
            logout(false);
            openFragment(new AerClubMigratedBasicConfirmationFragment());
        }
        if (resultCode == 7) {
            logout(false);
            openFragment(new AerClubMigratedAviosConfirmationFragment());
        }
        Settings.canDrawOverlays(this);
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        if (fragment instanceof ReviewAndPurchaseFragment) {
            ((ReviewAndPurchaseFragment) fragment).setOnPurchaseFragmentLoggedIn(this);
        }
    }

    /**
     * An open drawer is closed first. On home, or with an empty frame, the activity finishes. With
     * at most one back stack entry, that entry is popped and a fresh home fragment is pushed.
     * Deeper stacks let a fragment that intercepts back handle it before the default pop.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        } else {
            if (isHomeScreenShown()) {
                finish();
            } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                checkCurrentFlow(DEFAULT_POSITION);
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new HomeScreenFragment(), "HomeScreenFragment")
                        .addToBackStack("HomeScreenFragment")
                        .commitAllowingStateLoss();
            } else {
                final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment instanceof BaseIxtaBexFragment && ((BaseIxtaBexFragment) fragment).isBackIntercepted()) {
                    ((BaseIxtaBexFragment) fragment).onBackPressed();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Passes null instead of the saved state, then rebuilds the screen from the intent in
     * initializeApp.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(null);
        initializeApp();
    }

    /**
     * Keeps the menu for getMenu and onKeyUp; the field stays null until this runs.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu m) {
        this.menu = m;
        getMenuInflater().inflate(
                R.menu.empty_menu,
                menu
        );
        return true;
    }

    /**
     * Runs during initializeApp. A revolut link is passed to a ReviewAndPurchaseFragment on top.
     * Verify and email links open home with their token and return false. Any other host hides the
     * content, refreshes connection state, sets the pending flags and returns true, so
     * initializeApp continues even when this activity is not the task root.
     */
    @Override
    protected boolean onDeepLink() {
        final Uri data = getIntent().getData();
        final String action = getIntent().getAction();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            if (data.getHost().equals("revolut")) {
                // The last fragment in the manager's list is taken as the current one.
                final Fragment currentFragment = kotlin.collections.CollectionsKt.lastOrNull(getSupportFragmentManager().getFragments());
                if (currentFragment instanceof ReviewAndPurchaseFragment) {
                    ((ReviewAndPurchaseFragment) currentFragment).revolutDeeplinkReceived();
                }
            } else if (data.getHost().equalsIgnoreCase("verify")) {
                final Fragment fragment = new HomeScreenFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("BundleToken", getQueryParameterValue(data, "token"));
                fragment.setArguments(bundle);
                openFragment(fragment);
                verifyDeepLinkPending = true;
            } else if (data.getHost().equalsIgnoreCase("email")) {
                final Fragment fragment = new HomeScreenFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("BundleEmailToken", getQueryParameterValue(data, "token"));
                fragment.setArguments(bundle);
                openFragment(fragment);
                verifyDeepLinkPending = true;
            } else {
                final int drawerItemIndex = getMenuItems().indexOf(homeItem);
                final Fragment fragment = menuItemsAdapter.getItem(drawerItemIndex).createFragment();
                // Content stays hidden until handleDeepLink makes it visible again.
                setContentVisibility(View.GONE);
                InternetActionManager.getExisting().refreshConnectionStateForcibly();

                deepLinkPending = true;
                deepLinkInProgress = true;

                // A home item only scrolls the drawer to home; any other item's fragment is shown
                // directly.
                if (fragment != null && fragment.getClass().equals(HomeScreenFragment.class)) {
                    ((HomeScreenFragment) fragment).setRequiredDashboard(false);
                    scrollToHome();
                } else {
                    showFragmentInDrawer(fragment);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * The menu key fires the root item; when that call handles it, super is not called.
     */
    @Override
    public boolean onKeyUp(final int keyCode, @NonNull final KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_MENU && menu.performIdentifierAction(R.id.root_item, 2)
                || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLoginClick() {
        showLoginScreen();
    }

    /**
     * setIntent makes getIntent return the new intent, which handleLiveUpdateIntent then reads;
     * onDeepLink is not run again for it.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLiveUpdateIntent();
    }

    /**
     * The drawer toggle is asked first, and focus is cleared when it consumes the tap; then the
     * current fragment is asked, then the default.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            if (getCurrentFocus() != null)
                getCurrentFocus().clearFocus();
            return true;
        }
        // Let fragment to handle options menu
        final Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        if (currentFragment != null
                && currentFragment.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (returnToHomeOnResume) {
            selectDrawerPosition(DEFAULT_POSITION);
            returnToHomeOnResume = false;
        }
    }

    /**
     * With the new session-expired flag, reopens the last search from the values saved by
     * setSearchData, with boundIndex 0. It uses the fare-redesign results screen or the classic
     * search screen depending on a flag; nothing happens without saved data. Otherwise it clears
     * the back stack and adds a time-out error fragment when one is provided.
     */
    @Override
    protected void onSessionExpired() {
        if (ConfigsProvider.getConfigs().getFeatureFlags().getEnableNewSessionExpiredCTADialog()) {
            // reopen the last flight search with its saved parameters
            if (searchData != null) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("flexResponse", searchData.getFlexResponse()
                );
                bundle.putString("departureName", searchData.getDepartureAirportName()
                );
                bundle.putString("departureCode", searchData.getDepartureCode()
                );
                bundle.putString("destinationName", searchData.getDestinationAirportName()
                );
                bundle.putString("destinationCode", searchData.getDestinationCode()
                );
                bundle.putString("dateFrom",
                        searchData.getDateFrom()
                );
                bundle.putString("returnSelect", searchData.getDateReturn());
                bundle.putString("fareCategory",
                        searchData.getFareCategory()
                );
                bundle.putParcelable("passengerNumber",
                        searchData.getPassengerNumber()
                );
                bundle.putString("selectedFareType",
                        searchData.getFareType());
                bundle.putString("promo_code",
                        searchData.getPromoCode()
                );
                bundle.putBoolean("bagMessageShowed",
                        searchData.isBagMessageShowed()
                );
                bundle.putInt("boundIndex", 0);
                if (ConfigsProvider.getConfigs().getFeatureFlags().isFareRedesignEnabled()) {
                    final Fragment fragment = new FlightSearchResultFragment();
                    fragment.setArguments(bundle);
                    // Pops the earlier entry with this name and everything above it before adding
                    // the new screen.
                    getSupportFragmentManager()
                            .popBackStack(FLIGHT_SEARCH_RESULT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.content_frame, fragment, FLIGHT_SEARCH_RESULT_TAG)
                            .addToBackStack(FLIGHT_SEARCH_RESULT_TAG)
                            .commit();
                } else {
                    final Fragment fragment = new SearchFlightFragment();
                    fragment.setArguments(bundle);
                    getSupportFragmentManager()
                            .popBackStack(SEARCH_FLIGHT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.content_frame, fragment, SEARCH_FLIGHT_TAG)
                            .addToBackStack(SEARCH_FLIGHT_TAG)
                            .commit();
                }
            }
        } else {
            final BaseIxtaBexFragment fragment = ServiceErrorHandler
                    .fragmentForError(
                            this,
                            ServiceErrorHandler.ErrorType.TIME_OUT_ERROR
                    );
            if (fragment != null) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_frame, fragment,
                                fragment.getClass().getSimpleName()
                        )
                        .addToBackStack(fragment.getClass().getSimpleName())
                        .commit();
            }
        }
    }

    /**
     * Toolbar back does nothing on home; elsewhere it follows onBackPressed.
     */
    @Override
    protected void onToolbarBackPressed() {
        if (!isHomeScreenShown()) {
            onBackPressed();
        }
    }

    /**
     * Closes the drawer before the base class opens the fragment.
     */
    @Override
    public void openFragment(final Fragment fragment) {
        closeDrawer();
        super.openFragment(fragment);
    }

    /**
     * Used to hide content while a deep link is parsed and to show it again in handleDeepLink.
     */
    public void setContentVisibility(final int visible) {
        mainView.setVisibility(visible);
    }

    /**
     * Acts only after a login has started. If the top back stack entry is then named
     * HomeScreenFragment, it reselects home.
     */
    @Override
    public void refresh() {
        if (loginPending) {
            loginPending = false;
            final FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().equals("HomeScreenFragment")) {
                selectDrawerPosition(0);
            }
        }
    }

    /**
     * Saved for onSessionExpired, which rebuilds the search screen from this data.
     */
    public void setSearchData(SearchFlightScreenData searchData) {
        this.searchData = searchData;
    }

    @Override
    public void setTitle(final CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    /**
     * Clears the back stack synchronously, then shows a home fragment that carries any verify or
     * email token from buildDeepLinkBundle, with a fade.
     */
    public void openHomeScreen() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final Fragment fragment = new HomeScreenFragment();
        fragment.setArguments(buildDeepLinkBundle());
        showContentFragment(fragment, DEFAULT_POSITION, true);
        checkCurrentFlow(DEFAULT_POSITION);
    }

    /**
     * Pushes the current Lorrovia state at once, so a listener set after enabling still receives
     * it.
     */
    public void setLorroviaListener(LorroviaSettingsListener lorroviaListener) {
        this.lorroviaListener = lorroviaListener;
        applyLorroviaEnabled();
    }

    /**
     * Central drawer navigation. Out-of-range positions are logged. Reselecting the current item
     * only closes the drawer. The last position opens the logout dialog. Suggest, privacy policy,
     * contact us and privacy settings are matched by their string title rather than position;
     * other items open their own fragment. The back stack is cleared first unless home is on top
     * or state is saved.
     */
    protected void selectDrawerPosition(final int pos) {
        // check item index in list
        if (pos >= 0 && pos < menuItemsAdapter.getCount()) {
            if (menuItemsAdapter.getSelectedPosition() == pos) {
                closeDrawer();
                return;
            }
            final FragmentManager fm = getSupportFragmentManager();
            if (fm.isDestroyed()) {
                return;
            }
            // Logout is the last item, because createMenuItems inserts any extra item before it.
            if (pos == menuItemsAdapter.getCount() - 1) {
                // Logout item
                authAnalytics.trackMenuLogoutCta(analyticsTracker);
                new LogoutDialogFragment().show(fm, LogoutDialogFragment.class.getSimpleName());
                return;
            }

            String name = menuItemsAdapter.getItem(pos).getName();

            // Also decides whether the new fragment fades in.
            boolean homeScreenShown = FragmentHelper.isHomeScreenOnTop(fm);
            if (!homeScreenShown && !fm.isStateSaved()) {
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (getString(R.string.suggest_improvements).equals(
                    name
            ) || getString(R.string.setting_legal_privacy_policy).equals(name)
                    || getString(R.string.contact_us).equals(name)
                    || getString(R.string.privacy_settings).equals(name)
            ) {
                if (getString(R.string.suggest_improvements).equals(name)) {
                    closeDrawer();
                    returnToHomeOnResume = true;
                    final Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
                    feedbackIntent.putExtra("LorroviaId", "YOUR_LORROVIA_FORM_ID");
                    startActivity(feedbackIntent);
                } else if (getString(R.string.setting_legal_privacy_policy).equals(
                        name
                )) {
                    showContentFragment(TermsAndConditionsFragment.create(
                            TermsConstants.PRIVACY_POLICY,
                            R.string.setting_legal_privacy_policy,
                            R.string.PrivacyPolicy
                    ), pos, false);
                } else if (getString(R.string.contact_us).equals(name)) {
                    showContentFragment(TermsAndConditionsFragment.create(
                            TermsConstants.CONTACT_US,
                            R.string.setting_contact_aer_lingus,
                            R.string.ContactUs
                    ), pos, false);
                } else if (getString(R.string.privacy_settings).equals(name)) {
                    // Privacy settings shows the OneTrust center over home, selecting home first.
                    // checkCurrentFlow is called here with 0 and skipped below.
                    scrollToHome();
                    drawerList.setItemChecked(0, true);
                    drawerList.setSelection(0);
                    checkCurrentFlow(0);
                    showPrivacyPreferences(getString(R.string.Menu));
                }
            } else if (pos < menuItemsAdapter.getCount()) {
                final DrawerMenuItem drawerMenuItem = menuItemsAdapter.getItem(pos);
                final Fragment f = drawerMenuItem.createFragment();
                if (f != null) {
                    showContentFragment(f, pos, homeScreenShown);
                }
            }
            if (!getString(R.string.privacy_settings).equals(name)) {
                checkCurrentFlow(pos);
            }
        } else {
            LogUtils2.logError("Unknown sidebar click: position = " + pos);
        }
    }

    /**
     * Asks the lifecycle-bound runner to run onDeferredStart; called from initializeApp,
     * onSplashDismissed and onAirportsLoaded.
     */
    public void runDeferredOpen() {
        lifecycleRunner.requestRun();
    }

    /**
     * Opens the pending deep link once both conditions hold: airport loading has finished or
     * country data was loaded at construction, and markReady has been called. The flags are never
     * reset, so each later mark call runs the runnable again, and openPendingDeepLink's own flag
     * stops a second open.
     */
    private static class DeepLinkGate {
        private final boolean countryUtilsInitialized;
        @NonNull
        private final Runnable openDeepLinkExecutor;
        private boolean airportsLoaded = false;
        private boolean ready = false;

        DeepLinkGate(
                boolean countryUtilsInitialized,
                @NonNull
                final Runnable openDeepLinkRunnable
        ) {
            this.countryUtilsInitialized = countryUtilsInitialized;
            this.openDeepLinkExecutor = openDeepLinkRunnable;
        }

        void markAirportsLoaded() {
            airportsLoaded = true;
            tryRun();
        }

        void markReady() {
            ready = true;
            tryRun();
        }

        private void tryRun() {
            if ((airportsLoaded || countryUtilsInitialized) && ready) {
                openDeepLinkExecutor.run();
            }
        }
    }
}
