/*
 * Base fragment for the app's screens that adds navigation, analytics, action bar and focus
 * handling on top of the Hilt-generated fragment class. All forward navigation ends in the static
 * startIxtaBexFlightFragment. It tags each transaction and its back-stack entry with the
 * fragment's simple class name, and then posts a ViewInvisibilityEvent. The tag lets
 * isFragmentOnTop and the go-back methods find screens by class name. Fragments are registered on
 * the EventBus from onResume until onPause, so a fragment that receives the event hides itself and
 * blocks focus. Its next onResume restores visibility and focus if it is on top of the back stack.
 * The go-back methods call onResume directly on the exposed fragment so that this restore runs.
 */
package com.ixtabex.core.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.MainActivity;
import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.contract.NavigationContract;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.utils.FragmentHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.BackPressedRequest;
import com.ixtabex.network.model.ViewInvisibilityEvent;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.model.boxever.MessageType;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.network.utils.Boxever;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.search.callback.FragmentResultCallback;
import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.lorrovia.sdk.ubform.Lorrovia;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

@AndroidEntryPoint
public abstract class BaseIxtaBexFragment extends Hilt_BaseIxtaBexFragment implements FragmentResultCallback,
        NavigationContract.NavigationView {

    /**
     * These names must match the back-stack entry names, which are class simple names, that
     * searchFragmentToPopBack looks for.
     */
    private static final String SEARCH_BOOK_A_FLIGHT_FRAGMENT = "SearchBookAFlightFragment";
    private static final String BOOK_A_FLIGHT_FRAGMENT = "BookAFlightFragment";
    private static final String MY_TRIP_CHANGE_FLIGHT_FRAGMENT = "MyTripChangeFlightFragment";
    private static final String MY_TRIP_SELECT_FLIGHT_FRAGMENT = "MyTripSelectFlightFragment";
    protected ActionBarController actionBarController;
    protected AnalyticsTracker analytics;
    /**
     * Set by sendScreenName so that onStart reports the screen only once for each fragment
     * instance.
     */
    private boolean wasScreenNameSent;
    @Inject
    public AuthAnalytics authAnalytics;
    /**
     * Only ever cleared, by clearBackStackFragmentsAnimation; once false, onCreateAnimation gives
     * this instance zero-length animations from then on.
     */
    private boolean toBeAnimated = true;

    public BaseIxtaBexFragment() {
    }

    public BaseIxtaBexFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @StringRes
    public abstract int getScreenName();

    protected void sendScreenName() {
        // Both 0 and -1 mean no screen name, and a detached fragment sends nothing; in those cases
        // the flag stays false, so a later onStart tries again.
        if (getScreenName() != 0 && getScreenName() != -1 && getActivity() != null) {
            wasScreenNameSent = true;
            analytics.trackScreen(getString(getScreenName()));
            CacheHelper.Companion.getInstance().setPendingCount(getScreenName());
            sendBoxeverViewEvent();
        }
    }

    protected void sendBoxeverViewEvent() {
        Boxever.sendEvent(new BoxeverMessage(MessageType.VIEW, BoxeverFactory.getCurrency(null), getString(getScreenName())));
    }

    public boolean isBackIntercepted() {
        return false;
    }

    /**
     * Fragments are visited in the order the manager lists them; from the first one whose class
     * matches fClass, every later base fragment loses its animation as well. With a null fClass
     * nothing matches.
     */
    private static void clearBackStackFragmentsAnimation(FragmentManager fM,
                                                         Class<? extends BaseIxtaBexFragment> fClass) {
        boolean found = false;

        for (Fragment fragment : fM.getFragments()) {
            if (fragment instanceof BaseIxtaBexFragment) {
                if (fClass != null && !found && fragment.getClass().getCanonicalName().equals(fClass.getCanonicalName())) {
                    found = true;
                }
                if (found) {
                    ((BaseIxtaBexFragment) fragment).toBeAnimated = false;
                }
            }
        }
    }

    /**
     * An "unauthorized" error whose description is "registration" or "username" opens the profile
     * screen with its own request code. An unauthorized error with any other description returns
     * without doing anything. Every other error is tracked and, inside MainActivity, triggers
     * logout.
     */
    public void checkLoginError(@NonNull Auth0Exception error) {
        if (error instanceof AuthenticationException) {
            AuthenticationException authenticationException = (AuthenticationException) error;
            if (authenticationException.getCode().equals("unauthorized")) {
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                String authType = authenticationException.getDescription();
                if (authType.equals("registration")) {
                    authAnalytics.trackRegistrationRequired(analytics);
                    startActivityForResult(intent, 2);
                } else if (authType.equals("username")) {
                    authAnalytics.trackUsernameRequired(analytics);
                    startActivityForResult(intent, 5);
                }
                return;
            }
        }
        authAnalytics.trackLoginError(analytics);
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).logout(false);
        }
    }

    /**
     * Two bundles are equal when they have the same size and each key's values are equal. A key
     * holding null needs null under the same key in the other bundle. For example {a=null} against
     * {b=null} has equal sizes but fails the containsKey check. A null bundle on either side
     * counts as unequal.
     */
    public static boolean equalBundles(Bundle one, Bundle two) {
        if ((one != null) && (two != null)) {

            // quick check for same number of subkeys
            if (one.size() != two.size())
                return false;

            // check for difference in values
            for (String key : one.keySet()) {
                Object valueOne = one.get(key);
                Object valueTwo = two.get(key);

                // check for bundle
                if ((valueOne instanceof Bundle) && (valueTwo instanceof Bundle)) {
                    // Nested bundles are compared recursively first, and a mismatch there returns
                    // at once.
                    if (!equalBundles((Bundle) valueOne, (Bundle) valueTwo))
                        return false;
                }
                if (valueOne == null) {
                    if ((valueTwo != null) || !two.containsKey(key))
                        return false;
                } else if (!valueOne.equals(valueTwo))
                    return false;
            }
        } else
            return false;

        return true;
    }

    /**
     * Helper method to start fragment in transaction
     *
     * @param fManager        fragment manager
     * @param fragment        fragment object
     * @param addToBackStack  boolean val
     * @param fadeOutDuration custom animations int[4]
     */
    public static void startIxtaBexFlightFragment(FragmentManager fManager,
                                                    Fragment fragment,
                                                    boolean addToBackStack,
                                                    @Nullable @Size(4) int[] fadeOutDuration) {
        // Skips the transaction when a fragment with the same class-name tag is already present
        // and has equal arguments. If both argument bundles are null, equalBundles returns false
        // and the fragment is started again.
        Fragment fragment1 = fManager.findFragmentByTag(fragment.getClass().getSimpleName());
        if (fragment1 != null && equalBundles(fragment1.getArguments(), fragment.getArguments())) {
            return;
        }
        boolean homeScreenOnTop = FragmentHelper.isHomeScreenOnTop(fManager);

        // A replace request for a fragment that is already added and not being removed pops the
        // whole back stack instead: a null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every
        // entry.
        if (!addToBackStack && fragment.isAdded() && !fragment.isRemoving()) {
            clearBackStackFragmentsAnimation(fManager, null);
            fManager.popBackStack(null, 1);
            return;
        }
        FragmentTransaction transaction1 = fManager.beginTransaction();

        // The home screen's fade transition takes priority over the caller's four animation ids,
        // which are used only when the home screen is not on top.
        if (homeScreenOnTop) {
            FragmentHelper.applyFadeTransition(transaction1);
        } else {
            if (fadeOutDuration != null) {
                // Set custom animation here
                transaction1.setCustomAnimations(fadeOutDuration[0], fadeOutDuration[1], fadeOutDuration[2],
                        fadeOutDuration[3]);
            }
        }
        // Adding keeps the current fragment underneath, while replacing removes it; either way a
        // back-stack entry named after the class is recorded.
        if (addToBackStack) {
            transaction1.add(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        } else {
            transaction1.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        }
        transaction1.addToBackStack(fragment.getClass().getSimpleName());
        // Allowing state loss lets this run after onSaveInstanceState without throwing, at the
        // cost that the transaction may not be restored.
        transaction1.commitAllowingStateLoss();
        ViewInvisibilityEvent event;
        if (!homeScreenOnTop) {
            // With no home screen on top, the event carries only whether custom animations were
            // given; otherwise it carries the home fade duration resource.
            event = new ViewInvisibilityEvent(fadeOutDuration != null);
        } else {
            event = new ViewInvisibilityEvent(R.integer.home_fragment_fade_duration);
        }
        EventBus.getDefault().post(event);
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Needs an accessible no-argument constructor; on a reflection failure the exception is logged
     * and null is returned.
     */
    public Fragment createFragmentByClass(Class<? extends BaseIxtaBexFragment> fClass, Bundle arguments) {
        try {
            Fragment fragment = fClass.newInstance();
            fragment.setArguments(arguments);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            LogUtils2.logException(e);
        } catch (IllegalAccessException e) {
            LogUtils2.logException(e);
        }
        return null;
    }

    /**
     * Removes the given fragments and this fragment in one transaction; null entries are skipped,
     * and nothing happens while the activity is finishing.
     */
    protected void dispatchOnDetach(Iterable<? extends Fragment> fragments) {
        FragmentActivity activity = getActivity();
        if (fragments != null && activity != null) {
            if (activity.isFinishing()) {
                return;
            }
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
        }
    }

    private void searchFragmentToPopBack(FragmentManager supportFragmentManager) {
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            // Only the bottom back-stack entry is checked for the two search screens. A match pops
            // back to that entry and leaves it on top, because flag 0 keeps the named entry.
            if (Objects.equals(supportFragmentManager.getBackStackEntryAt(0).getName(), SEARCH_BOOK_A_FLIGHT_FRAGMENT)) {
                supportFragmentManager.popBackStackImmediate(supportFragmentManager.getBackStackEntryAt(0).getName(), 0);
            } else if (Objects.equals(supportFragmentManager.getBackStackEntryAt(0).getName(), BOOK_A_FLIGHT_FRAGMENT)) {
                supportFragmentManager.popBackStackImmediate(supportFragmentManager.getBackStackEntryAt(0).getName(), 0);
            } else {
                // Otherwise the change-flight screen is tried first, and the select-flight screen
                // only if no change-flight entry was found.
                if(!popBackStackImmediate(supportFragmentManager, MY_TRIP_CHANGE_FLIGHT_FRAGMENT)) {
                    popBackStackImmediate(supportFragmentManager, MY_TRIP_SELECT_FLIGHT_FRAGMENT);
                }
            }
        }
    }

    private Boolean popBackStackImmediate(FragmentManager supportFragmentManager, String fragmentName) {
        boolean isFound = false;
        // The count is read again on each pass because a pop shortens the stack while the loop
        // runs; the result is whether any entry matched.
        for (int i = 0; i < supportFragmentManager.getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry backStackFragment = supportFragmentManager.getBackStackEntryAt(i);
            if (Objects.equals(backStackFragment.getName(), fragmentName)) {
                supportFragmentManager.popBackStackImmediate(backStackFragment.getName(), 0);
                isFound = true;
            }
        }
        return isFound;
    }

    /**
     * Pops the back stack to the search fragment
     * and resumes the fragment that is then on top
     */
    @Override
    public void goBackToSearchAgainFragment() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            searchFragmentToPopBack(supportFragmentManager);

            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                int backStackEntryToResume = supportFragmentManager.getBackStackEntryCount() - 1;
                String backStackEntryTag = supportFragmentManager.getBackStackEntryAt(backStackEntryToResume).getName();

                // Fragments under an added one stay resumed, so onResume is called by hand to
                // restore the visibility and focus that onEvent may have removed.
                Fragment fragment = supportFragmentManager.findFragmentByTag(backStackEntryTag);
                if (fragment != null) {
                    fragment.onResume();
                }
            }
        }
    }

    /**
     * Close all fragments except of one fragment at the beginning
     * Closing fragments till we find exactly the one what we want
     */
    @Override
    public void goBackToParentFragment(Class<? extends BaseIxtaBexFragment> baseFragment, boolean inclusive) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            // Disables animations on the target class and every fragment listed after it, so the
            // multi-level pop does not animate each screen.
            clearBackStackFragmentsAnimation(supportFragmentManager, baseFragment);
            if (!supportFragmentManager.isStateSaved()) {
                // Popping is skipped once state is saved, but the top fragment below is still
                // resumed.
                supportFragmentManager.popBackStackImmediate(baseFragment.getSimpleName(), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            }

            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                int backStackEntryToResume = supportFragmentManager.getBackStackEntryCount() - 1;
                String backStackEntryTag = supportFragmentManager.getBackStackEntryAt(backStackEntryToResume).getName();

                Fragment fragment = supportFragmentManager.findFragmentByTag(backStackEntryTag);

                if (fragment != null) {
                    fragment.onResume();
                }
            }
        }
    }

    /**
     * Each resume shows the toolbar line, the action bar and the status bar; subclasses can
     * override this to hide them.
     */
    protected void handleActionBarVisibility() {
        getActionBarController().showToolbarLine();
        getActionBarController().showActionBar();
        getActionBarController().showStatusBar();
    }

    protected String getEmail() {
        FragmentActivity activity = getActivity();
        // Like the helpers below, this assumes the host activity is a BaseIxtaBexActivity; any
        // other host throws ClassCastException.
        return activity == null ? "" : ((BaseIxtaBexActivity) activity).getEmail();
    }

    protected void cleanCache() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseIxtaBexActivity) activity).cleanCache();
        }
    }

    private void setBackPressed(boolean backPressed) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseIxtaBexActivity) activity).setBackPressed(backPressed);
        }
    }

    protected boolean isBackPressed() {
        FragmentActivity activity = getActivity();
        return activity != null && ((BaseIxtaBexActivity) activity).isBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the controller here needs the activity, because requireActivity throws when the
        // fragment is detached.
        actionBarController = getActionBarController();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onStart, so analytics is set when sendScreenName uses it.
        analytics = AnalyticsTracker.from(context);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        if (toBeAnimated) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            //duration = 0 for disabling animation
            Animation zeroDurationAnim = new Animation() {

            };

            zeroDurationAnim.setDuration(0);

            return zeroDurationAnim;
        }
    }

    @Override
    public void onResume() {
        FragmentActivity activity = getActivity();
        // Gives the SDK singleton the activity's fragment manager on every resume.
        Lorrovia.INSTANCE.updateFragmentManager(requireActivity().getSupportFragmentManager());
        handleActionBarVisibility();
        getActionBarController().showActions();

        // Clears the activity's back-pressed flag, which onDestroy checks before posting a
        // BackPressedRequest.
        setBackPressed(false);
        if (activity != null) {
            BaseIxtaBexActivity baseIxtaBexActivity = (BaseIxtaBexActivity) activity;
            if (baseIxtaBexActivity.getSupportActionBar() != null) {
                baseIxtaBexActivity.getSupportActionBar().setElevation(0);
                baseIxtaBexActivity.hideKeyboard();
            }
        }
        View view = getView();
        // Only the fragment whose class name matches the top back-stack entry becomes visible and
        // focusable again after onEvent hid it.
        if (view instanceof ViewGroup && isFragmentOnTop()) {
            view.setVisibility(View.VISIBLE);
            setDescendantFocusabilityRecursive((ViewGroup) view,
                    ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }

        // Registration can run twice when onResume is called by hand; EventBus then throws, and
        // the exception is logged as a warning.
        onRegistrationHandler();

        // The superclass call comes last, after the view state and event registration are set up.
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregistering before the superclass call means a paused fragment no longer receives
        // ViewInvisibilityEvent.
        unRegistrationHandler();
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseIxtaBexActivity) activity).hideKeyboard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is read through the host activity; when it is set, a BackPressedRequest is
        // posted once and the flag is cleared.
        if (isBackPressed()) {
            EventBus.getDefault().post(new BackPressedRequest(true));
            setBackPressed(false);
        }
    }


    protected boolean isFragmentOnTop() {
        FragmentManager fragmentManager = getFragmentManager();
        // It compares the class simple name with the top entry's name, so it relies on the
        // class-name tags that startIxtaBexFlightFragment uses. An empty back stack counts as
        // not on top.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        String tag = getClass().getSimpleName();
        FragmentManager.BackStackEntry lastBackStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        return tag.equals(lastBackStackEntry.getName());
    }

    /**
     * Sets the descendant focusability of the view group and, while it is visible,
     * of all its nested view groups
     *
     * @param viewGroup           view group to update
     * @param descendantFocusable one of followed mode:
     *                            {@link ViewGroup#FOCUS_BEFORE_DESCENDANTS}
     *                            {@link ViewGroup#FOCUS_BLOCK_DESCENDANTS}
     *                            {@link ViewGroup#FOCUS_AFTER_DESCENDANTS}
     */
    private static void setDescendantFocusabilityRecursive(ViewGroup viewGroup,
                                                           int descendantFocusable) {
        viewGroup.setDescendantFocusability(descendantFocusable);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // The visibility check is made on the parent group, so the children of a hidden group
            // keep their own setting.
            if (viewGroup.getChildAt(i) instanceof ViewGroup && viewGroup.getVisibility() == View.VISIBLE) {
                ViewGroup child = (ViewGroup) viewGroup.getChildAt(i);
                setDescendantFocusabilityRecursive(child, descendantFocusable);
            }
        }
    }


    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowProgress() {

    }

    protected ActionBarController getActionBarController() {
        // Built lazily, so menu and resume callbacks that run before onCreate still get a
        // controller.
        if (actionBarController == null) {
            actionBarController = new ActionBarController((BaseIxtaBexActivity) requireActivity(), this);
        }
        return actionBarController;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(getActionBarController().getCustomLayout(), menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is reported on the first start of this instance; later starts do nothing once
        // it has been sent.
        if (!wasScreenNameSent) {
            sendScreenName();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        getActionBarController().updateActionsVisibilityAccordingCurrentState(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return getActionBarController().onOptionsItemSelected(item);
    }

    public void startFragment(Fragment fragment) {
        startIxtabexFlightFragment(fragment, true);
    }

    public void replaceFragment(Fragment fragment) {
        startIxtabexFlightFragment(fragment, false);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The request code is also stored as an intent extra so the started screen can read it.
        intent.putExtra("requestCode", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(
            Intent intent, int requestCode, @Nullable Bundle options) {
        // A null options bundle is replaced so the request code can always be stored in it.
        if (options == null) {
            options = new Bundle();
        }
        options.putInt("requestCode", requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onFragmentResult(Bundle data, int requestCode) {
    }

    public void startFragment(BaseIxtaBexFragment fragment, Bundle argument) {
        startFragment(fragment, argument, null);
    }

    /**
     * Open new fragment with arguments inside of main fragment container
     *
     * @param fragment fragment
     * @param argument bundle
     */
    public void startFragment(BaseIxtaBexFragment fragment, Bundle argument, int[] animation) {
        // Keys from argument overwrite those already set on the fragment; with no existing
        // arguments, argument is set as given, even when it is null.
        Bundle fragmentArguments = fragment.getArguments();
        if (fragmentArguments != null) {
            if (argument != null) {
                fragmentArguments.putAll(argument);
            }

        } else {
            fragment.setArguments(argument);
        }

        // Goes through the add-to-back-stack path, with optional custom animation ids.
        startIxtabexFlightFragment(fragment, true, animation);
    }

    public void replaceFragment(Class<? extends BaseIxtaBexFragment> fragmentClass, Bundle args) {
        replaceFragment(createFragmentByClass(fragmentClass, args));
    }

    public void startIxtabexFlightFragment(Fragment fragment, boolean addToBackStack) {
        // Passes a null array, so neither caller animations nor the home fade apply unless the
        // home screen is on top.
        startIxtabexFlightFragment(fragment, addToBackStack, null);
    }

    public void startIxtabexFlightFragment(Fragment fragment,
                                             boolean addToBackStack,
                                             int... timeToFade) {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseIxtaBexActivity) activity).checkCurrentFlow(fragment);

            if (activity.getCurrentFocus() != null) {
                activity.getCurrentFocus().clearFocus();
            }
            // The transaction is skipped while the activity is finishing.
            if (activity.getSupportFragmentManager() != null && !activity.isFinishing()) {
                startIxtaBexFlightFragment(activity.getSupportFragmentManager(), fragment,
                        addToBackStack, timeToFade);
            }
        }
    }

    @Override
    public void showMessage(int message, int duration) {
        SnackbarHelper.show(getView(), message, duration);
    }

    @Override
    public void showMessage(String message, int duration) {
        SnackbarHelper.show(getView(), message, duration);
    }

    public void onRegistrationHandler() {
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            LogUtils2.logWarning(e.getMessage());
        }
    }

    public void unRegistrationHandler() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {
            LogUtils2.logException(e);
        }
    }

    @Subscribe
    public void onEvent(final ViewInvisibilityEvent viewInvisibilityEvent) {
        // Unregisters at once, so this fragment reacts to only one event until it is resumed
        // again.
        unRegistrationHandler();

        View view = getView();
        if (view instanceof ViewGroup) {
            if (viewInvisibilityEvent.withAnimation) {
                // set the view invisible
                final int delayRes = viewInvisibilityEvent.delayRes == 0 ?
                        R.integer.card_flip_time_half : viewInvisibilityEvent.delayRes;

                // Focus is blocked right away, but the view is set to GONE only after the delay,
                // and only when the event asks for animation.
                view.postDelayed(() -> view.setVisibility(View.GONE), IxtaBexApplication.getAppContext().getResources().getInteger(delayRes));
            }

            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }
}
