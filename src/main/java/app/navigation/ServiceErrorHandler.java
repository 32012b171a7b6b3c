/*
 * Turns ServiceError events posted on the default EventBus into feedback for one activity:
 * dialogs, snackbars, a logout, or a recovery screen in place of the main content. onEvent picks
 * the reaction by status code. Cases that return end there, while cases that break fall through to
 * a final snackbar showing the error message. fragmentForError picks the recovery screen. It
 * rebuilds the trip details page from its saved arguments when that page exists, and otherwise
 * opens the flight booking page. register and unregister tie the handler to the bus.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.MainActivity;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.core.utils.converters.DashboardConverter;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.trips.view.MyTripDetailsFlightFragment;
import com.ixtabex.trips.view.MyTripDetailsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceErrorHandler {

    /**
     * Chooses the recovery-screen variant in fragmentForError; only TIME_OUT_ERROR adds the
     * session-timed-out flag.
     */
    public enum ErrorType {
        WL_ERROR(0),
        TIME_OUT_ERROR(1);

        public final int code;

        ErrorType(int code) {
            this.code = code;
        }
    }

    private BaseIxtaBexActivity activity;

    public ServiceErrorHandler(BaseIxtaBexActivity activity) {
        this.activity = activity;
    }

    /**
     * Static so it can work with any AppCompatActivity. It finds the details page by its class
     * simple name, which is the same tag and back-stack name that replaceFragment gives a
     * fragment.
     */
    public static BaseIxtaBexFragment fragmentForError(AppCompatActivity activity, ErrorType errorType) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        BaseIxtaBexFragment mainFragment = (BaseIxtaBexFragment) fragmentManager.findFragmentByTag(MyTripDetailsFragment.class.getSimpleName());
        if (mainFragment != null && mainFragment.getArguments() != null) {
            // Pops the old details entry and everything above it straight away, so the fresh copy
            // the caller adds does not sit on top of a stale one.
            fragmentManager.popBackStackImmediate(mainFragment.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            MyTripDetailsFragment detailsFragment = new MyTripDetailsFragment();
            Bundle bundle = new Bundle();
            // Only a timeout puts the flag, with value 1, into the new page's arguments; a
            // WL_ERROR copy carries the same trip data without it.
            if (ErrorType.TIME_OUT_ERROR == errorType) {
                bundle.putInt(MyTripDetailsFlightFragment.SESSION_TIMED_OUT_ARG, 1);
            }
            // Booking reference, surname and dashboard response are copied from the old arguments;
            // a missing key is copied as null.
            bundle.putString("myTripsBookingReference", mainFragment.getArguments().getString("myTripsBookingReference"));
            bundle.putString("myTripsSurname", mainFragment.getArguments().getString("myTripsSurname"));
            DashboardResponse dashboardResponse = mainFragment.getArguments().getParcelable("dashboardResponse");
            // The converted dashboard is stored under bookFlight through BundleValueCache, next to
            // the raw parcelable put below.
            BundleValueCache.putBundleValue(bundle, "bookFlight", new DashboardConverter().convert(dashboardResponse));
            bundle.putParcelable("dashboardResponse", dashboardResponse);
            detailsFragment.setArguments(bundle);
            return detailsFragment;
        } else {
            // A missing details page, or one with no arguments, sends the user to a new flight
            // booking page instead.
            return new BookAFlightFragment();
        }
    }

    private String getStringResource(int resource) {
        return activity.getString(resource);
    }

    private View getRootView() {
        return ActivityViewUtils.getRootView(activity);
    }

    /**
     * Replaces the main content frame and records the change on the back stack, naming both by
     * class simple name so fragmentForError can find and pop the page later. A null fragment is
     * ignored.
     */
    private void replaceFragment(BaseIxtaBexFragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final ServiceError error) {
        switch (error.getStatusCode()) {
            // Status -1, and codes 213, 233 and 1002 below, are dropped without any feedback.
            case -1:
                return;
            // Codes 24 to 26 show a service error dialog and skip the final snackbar.
            case 24:
            case 25:
            case 26:
                DialogFragment errorDialog = ErrorDialogFragment.newServiceErrorDialog(error);
                errorDialog.show(activity.getSupportFragmentManager(), errorDialog.getClass().getName());
                return;
            // Timeout: the message is rewritten before the break, so the final snackbar shows the
            // timeout text after the recovery screen is swapped in.
            case 43:
                error.setErrorMsg(getStringResource(R.string.message_timeout));
                replaceFragment(fragmentForError(activity, ErrorType.TIME_OUT_ERROR));
                break;
            // Shows a fixed wrong email or password message with duration argument 0 instead of
            // the server text.
            case 401:
                SnackbarHelper.showMessageWithDuration(getRootView(), R.string.profile_sign_in_wrong_email_password_error, 0);
                return;
            // Rewrites the message and logs out and navigates only when the activity is a
            // MainActivity; the break then shows the rewritten message.
            case 307:
                error.setErrorMsg(getStringResource(R.string.message_corporate_profile));
                BaseIxtaBexActivity currentActivity = activity;
                if (currentActivity instanceof MainActivity) {
                    ((MainActivity) currentActivity).logoutAndNavigate();
                }
                break;
            case 213:
            case 233:
                return;
            // Codes 830 and 1400 show the fixed wl_error text in place of the server message.
            case 830:
            case 1400:
                SnackbarHelper.showMessage(getRootView(), R.string.wl_error);
                return;
            case 309:
                SnackbarHelper.showMessage(getRootView(), R.string.msg_registration_expired);
                return;
            // Shows the wl_error snackbar and swaps in the recovery screen without the timeout
            // flag. The break then adds a second snackbar with the server message.
            case 1500:
                SnackbarHelper.showMessage(getRootView(), R.string.wl_error);
                replaceFragment(fragmentForError(activity, ErrorType.WL_ERROR));
                break;
            // Shows the server's own message with duration argument 0.
            case 1000:
                SnackbarHelper.showTextWithDuration(getRootView(), error.getErrorMsg(), 0);
                return;
            // Codes 1001 and 1003 show dialog variants that differ in their buttons, built from
            // the same error.
            case 1001:
                DialogFragment serviceErrorWithOkDialog = ErrorDialogFragment.newServiceErrorWithOkDialog(error);
                serviceErrorWithOkDialog.show(activity.getSupportFragmentManager(),
                        serviceErrorWithOkDialog.getClass().getName());
                return;
            case 1002:
                return;
            case 1003:
                DialogFragment serviceErrorWithContactUsDialog = ErrorDialogFragment.newServiceErrorWithContactUsDialog(error);
                serviceErrorWithContactUsDialog.show(activity.getSupportFragmentManager(),
                        serviceErrorWithContactUsDialog.getClass().getName());
                return;
            default:
                // Any other status code shows the error message below
                break;
        }

        // Reached only by the cases that break: 43, 307, 1500 and every code not listed.
        SnackbarHelper.showText(getRootView(), error.getErrorMsg());
    }
}
