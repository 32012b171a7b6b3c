/*
 * Drives the home screen. On attach it resolves the hosting activity, looks up a nearby airport
 * code when none is set, and can load two advisory feeds into the view. The dark-incident feed
 * reports back through handleDarkIncident, which either shows the incident banner or marks
 * incidents as handled. That flag and the Lorrovia flag must both be set before the Lorrovia tag
 * is sent. Navigation methods forward to the view, and sign-in and profile first check
 * connectivity. onStop clears context, which makes isViewAttached false so that late incident
 * callbacks leave the view alone.
 */
package com.ixtabex.home.presenter;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.LocationHelper;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.data.repository.VerifyEmailRepositoryImpl;
import com.ixtabex.home.utils.DefaultAdvisoryParser;
import com.ixtabex.home.utils.TestAdvisoryParser;
import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.verifyEmail.domain.VerifyEmailUseCase;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.database.SearchRepository;
import com.ixtabex.search.model.Constants;

import advisory.AdvisoryLoader;
import contract.HomeContract;
import kotlin.Unit;

public abstract class BaseHomePresenter implements HomeContract.HomePresenter {

    protected Context context;
    protected String airportCode;
    protected HomeContract.HomeView view;
    /**
     * Fixed at construction. When it is false, onAttached skips loadAdvisories, and without the
     * incident callback incidentHandled stays false.
     */
    private boolean canCheckForIncidents;

    private boolean lorroviaEnabled;
    private boolean incidentHandled;

    public BaseHomePresenter(HomeContract.HomeView view, boolean canCheckForIncidents) {
        this.view = view;
        this.canCheckForIncidents = canCheckForIncidents;
    }

    @Override
    public void loadAdvisories() {
        // Resolves the passed context before the cast to BaseIxtaBexActivity below, which the
        // loaders require.
        context = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
        // The general advisory feed uses the default parser, is shown in the advisory view and has
        // no callback.
        new AdvisoryLoader(
                        (BaseIxtaBexActivity) context,
                        view.getAdvisoryView(),
                        Constants.ADVISORY_INFO_URL,
                        new DefaultAdvisoryParser())
                .load();

        // The incident feed uses a different parser and reports its result to handleDarkIncident.
        new AdvisoryLoader(
                        (BaseIxtaBexActivity) context,
                        view.getDarkIncidentView(),
                        Constants.DARK_INCIDENT_INFO_URL,
                        new TestAdvisoryParser(),
                        this::handleDarkIncident)
                .load();
    }

    /**
     * Called by the incident loader. A null message means there is no incident, which hides the
     * banner and unblocks the Lorrovia tag.
     */
    private void handleDarkIncident(String message) {
        // The callback can arrive after onStop has cleared context.
        if (!isViewAttached()){
            return;
        }

        String keyName = "DarkIncidentCustomPrefix:";
        if ((message != null) && (((BaseIxtaBexActivity) context).getApplication() instanceof IxtaBexApplication)) {
            IxtaBexApplication app = (IxtaBexApplication)((BaseIxtaBexActivity) context).getApplication();
            LruCache<String, Object> cache = IxtaBexApplication.getCache();
            keyName += message;
            // The key includes the message text, so each distinct incident message opens the
            // incident screen at most once while it stays in the cache. A repeated message only
            // shows the banner, and without a cache the screen is not opened.
            if (cache != null && cache.get( keyName ) != Boolean.TRUE) {
                cache.put(keyName, Boolean.TRUE);
                view.onOpenDarkIncidentActivity();
            }
            view.setDarkIncidentVisibility(true);
        } else {
            view.setDarkIncidentVisibility(false);
            // Lorrovia is sent only after incident handling says there is no incident, so the
            // survey does not overlap an incident screen.
            incidentHandled = true;
            sendLorroviaIfReady();
        }
    }

    @Override
    public void openFlightResults() {
        view.onOpenFlightResultFragment(null);
    }

    @Override
    public void openSignIn() {
        // Without connectivity a message is shown and the sign-in screen is not opened.
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        } else {
            view.onOpenSignIn();
        }
    }



    @Override
    public void setLorroviaEnabled(boolean enabled) {
        this.lorroviaEnabled = enabled;
        sendLorroviaIfReady();
    }

    /**
     * Both flags must be set. The order of setLorroviaEnabled and incident handling does not
     * matter, since whichever comes second triggers the send.
     */
    private void sendLorroviaIfReady() {
        if (incidentHandled && lorroviaEnabled) {
            view.sendLorroviaTag();
        }
    }

    @Override
    public void openProfile() {
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        } else {
            view.onOpenProfile();
        }
    }

    @Override
    public void verifyEmail(String verifyToken) {
        // The stored username is sent as the email to verify.
        String email = AccountStorageUtils.getUsername();

        VerifyEmailUseCase useCase = new VerifyEmailUseCase(new VerifyEmailRepositoryImpl());

        useCase.invoke(verifyToken, email, new IxtaBexResponseListener<Unit>() {

            @Override
            public void onSuccess(@Nullable Unit response) {
                view.onEmailVerification(true);
            }

            @Override
           public void onFailure(@Nullable Unit response, @NonNull ServiceError error){
                // Status 309 is reported as a failed verification; any other error shows the
                // general error text.
                if (error.getStatusCode() == 309) {
                    view.onEmailVerification(false);
                } else {
                    view.showMessage(R.string.general_error_text, -1);
                }
            }
        });
    }

    @Override
    public void showAdvisoryDialog() {
        view.onShowAdvisoryDialogFragment();
    }

    @Override
    public void showMessage(@StringRes int message) {
        view.showMessage(message, -1);
    }


    @Override
    public void openDarkIncident() {
        view.onOpenDarkIncidentActivity();
    }

    @Override
    public void onAttached(Context context) {
        // findActivity unwraps the passed context to its activity, which the casts in
        // loadAdvisories and handleDarkIncident depend on.
        this.context = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);

        resolveAirportCode();

        if (canCheckForIncidents) {
            loadAdvisories();
        }
    }

    protected void resolveAirportCode() {
        // Runs only when no code is set, so a code found earlier is kept.
        if (StringUtils.isBlank(airportCode)) {
            Location location = LocationHelper.getLastKnownLocationOrDefault(context, null);
            if (location != null) {
                // loadInBackground is called directly, so the nearest-airport query runs on the
                // calling thread.
                Cursor nearestAirports = SearchRepository
                        .getInstance(IxtaBexApplication.getAppContext())
                        .createNearestAirportLoader(location.getLatitude(), location.getLongitude())
                        .loadInBackground();

                // The first row is taken as the nearest airport. An empty result, or no known
                // location, leaves airportCode blank.
                if (nearestAirports.moveToFirst()) {
                    airportCode = nearestAirports.getString(nearestAirports.getColumnIndex("code"));
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Clearing context makes isViewAttached false until the next onAttached.
        context = null;
    }

    protected boolean isViewAttached() {
        return context != null && view != null && view.isActive();
    }
}
