package com.ixtabex.core.view.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.LruCache;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.ixtabex.DialogVisibilitySubscriber;
import com.ixtabex.IxtaBexApplication;
import com.ixtabex.SessionTimeoutManager;
import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.model.Refreshable;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.adapter.DrawerMenuItem;
import com.ixtabex.core.view.adapter.MenuItemsAdapter;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.utils.AccountStorageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.navigation.BackPressedHandler;
import app.navigation.ServiceErrorHandler;

/**
 * Base of the app's activities. It lays out activity_main: the toolbar as the support action
 * bar, the navigation drawer with the entries of createMenuItems, and content_frame for the
 * screens. While resumed it turns service errors, back-press requests and progress events into
 * dialogs, messages and navigation, and it reacts to the booking session timer.
 */
public abstract class BaseIxtaBexActivity extends HiltBaseIxtaBexActivity implements Refreshable {

    @Inject
    public AuthAnalytics authAnalytics;

    protected DrawerLayout drawerLayout;
    protected ListView drawerList;
    protected ActionBarDrawerToggle drawerToggle;
    /**
     * The screen area, content_frame; hidden while a deep link is resolved.
     */
    protected View mainView;
    protected Menu menu;
    protected MenuItemsAdapter menuItemsAdapter;
    /**
     * Drawer entries that stand for a flow of screens; only these are marked as the current flow.
     */
    protected Set<DrawerMenuItem> stateSet = new HashSet<>();

    private Toolbar toolbar;
    private List<DrawerMenuItem> menuItems = new ArrayList<>();
    private ServiceErrorHandler serviceErrorHandler;
    private BackPressedHandler backPressedHandler;
    private DialogVisibilitySubscriber dialogVisibilitySubscriber;
    private boolean dialogVisibilityRegistered = false;
    private boolean sessionListenerRegistered = false;
    /**
     * A session event that arrived while another activity was in front; handled on resume.
     */
    private SessionEvent pendingSessionEvent;
    private AlertDialog sessionDialog;
    private CountDownTimer sessionExpiryTimer;
    private boolean backPressed = false;
    private Fragment currentFragment;
    private PermissionCallback pendingPermissionCallback;

    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> onPermissionResult(granted)
    );

    public BaseIxtaBexActivity() {
        super();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        mainView = findViewById(R.id.content_frame);

        menuItems = createMenuItems();
        menuItemsAdapter = new MenuItemsAdapter(menuItems);
        drawerList.setAdapter(menuItemsAdapter);
        drawerList.setOnItemClickListener((parent, view, position, id) -> drawerItemSelected(position));

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                drawerStateChanged();
            }
        };
        // With the drawer indicator off the navigation icon is the back arrow.
        drawerToggle.setToolbarNavigationClickListener(view -> onToolbarBackPressed());
        drawerLayout.addDrawerListener(drawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        drawerToggle.syncState();

        serviceErrorHandler = new ServiceErrorHandler(this);
        backPressedHandler = new BackPressedHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        serviceErrorHandler.register();
        backPressedHandler.register();
        registerDialogVisibilityHandler();
        SnackbarHelper.setDefaultView(findViewById(android.R.id.content));
        if (pendingSessionEvent != null) {
            final SessionEvent event = pendingSessionEvent;
            pendingSessionEvent = null;
            handleSessionEvent(event);
        }
    }

    @Override
    protected void onPause() {
        serviceErrorHandler.unregister();
        backPressedHandler.unregister();
        unregisterDialogVisibilityHandler();
        SnackbarHelper.clearDefaultView(findViewById(android.R.id.content));
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (sessionListenerRegistered) {
            EventBus.getDefault().unregister(this);
            sessionListenerRegistered = false;
        }
        dismissSessionDialog();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The drawer entries of this activity; activities without a drawer menu have none.
     */
    protected List<DrawerMenuItem> createMenuItems() {
        return new ArrayList<>();
    }

    public List<DrawerMenuItem> getMenuItems() {
        return menuItems;
    }

    public Menu getMenu() {
        return menu;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Shows the toolbar with the back arrow for an activity whose screens are not drawer
     * entries.
     */
    protected void initToolbar() {
        drawerToggle.setDrawerIndicatorEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        drawerToggle.syncState();
    }

    /**
     * Toolbar with the back arrow and the progress dialog of the requests.
     */
    protected void setUpLayout() {
        initToolbar();
        registerDialogVisibilityHandler();
    }

    /**
     * Shows a progress dialog while requests run (DialogVisibilityEvent); registered at most once
     * and again on every resume.
     */
    protected void registerDialogVisibilityHandler() {
        if (dialogVisibilitySubscriber == null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
            dialogVisibilitySubscriber = new DialogVisibilitySubscriber(progressDialog);
        }
        if (!dialogVisibilityRegistered) {
            EventBus.getDefault().register(dialogVisibilitySubscriber);
            dialogVisibilityRegistered = true;
        }
    }

    private void unregisterDialogVisibilityHandler() {
        if (dialogVisibilityRegistered) {
            EventBus.getDefault().unregister(dialogVisibilitySubscriber);
            dialogVisibilityRegistered = false;
        }
    }

    public void disableDrawer() {
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.syncState();
    }

    public void enableDrawer() {
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.syncState();
    }

    /**
     * A drawer row was tapped; the position counts the header rows of the list.
     */
    public void drawerItemSelected(int position) {
        final int index = position - drawerList.getHeaderViewsCount();
        if (index >= 0 && index < menuItemsAdapter.getCount()) {
            final Fragment fragment = menuItemsAdapter.getItem(index).createFragment();
            if (fragment != null) {
                openFragment(fragment);
            }
            checkCurrentFlow(index);
        }
        drawerLayout.closeDrawers();
    }

    /**
     * The drawer starts to open or close: the keyboard goes away.
     */
    public void drawerStateChanged() {
        hideKeyboard();
    }

    /**
     * Marks the drawer entry at the position as the flow on screen, when it stands for one.
     */
    public void checkCurrentFlow(int position) {
        if (position >= 0 && position < menuItemsAdapter.getCount()
                && stateSet.contains(menuItemsAdapter.getItem(position))) {
            menuItemsAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Marks the drawer entry whose screen is this fragment; screens inside a flow leave the mark
     * as it is.
     */
    public void checkCurrentFlow(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        for (int i = 0; i < menuItems.size(); i++) {
            if (fragment.getClass().equals(menuItems.get(i).getFragmentClass())) {
                checkCurrentFlow(i);
                return;
            }
        }
    }

    /**
     * The screen of a flow that the activity keeps as the one in front.
     */
    public void setCurrentFragment(@Nullable Fragment fragment) {
        currentFragment = fragment;
        checkCurrentFlow(fragment);
    }

    @Nullable
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Shows the screen as the root of content_frame: the back stack is cleared and the screen is
     * its only entry, named after its class.
     */
    public void openFragment(@NonNull Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final String name = fragment.getClass().getSimpleName();
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment, name)
                .addToBackStack(name)
                .commitAllowingStateLoss();
        checkCurrentFlow(fragment);
    }

    /**
     * Shows the screen on top of the current one; back returns to it.
     */
    public void addFragment(@NonNull Fragment fragment) {
        if (!isFinishing()) {
            BaseIxtaBexFragment.startIxtaBexFlightFragment(getSupportFragmentManager(), fragment, true, null);
        }
    }

    /**
     * Shows the screen in place of the current one.
     */
    public void replaceFragment(@NonNull Fragment fragment) {
        if (!isFinishing()) {
            BaseIxtaBexFragment.startIxtaBexFlightFragment(getSupportFragmentManager(), fragment, false, null);
        }
    }

    /**
     * Back to a drawer screen: the toolbar shows the drawer icon again.
     */
    public void popToRootScreen() {
        enableDrawer();
    }

    /**
     * The back arrow of the toolbar acts as the back key.
     */
    protected void onToolbarBackPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The screen that comes back reads this through isBackPressed in its onResume.
        backPressed = true;
        super.onBackPressed();
    }

    /**
     * A BackPressedRequest: the screen now on top is resumed as after a back press.
     */
    public void resumeFragmentByBack() {
        backPressed = true;
        // A screen that was only covered (added on top) stays resumed, so it is resumed by hand.
        final Fragment top = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (top != null && top.isResumed()) {
            top.onResume();
        }
    }

    public void setBackPressed(boolean backPressed) {
        this.backPressed = backPressed;
    }

    public boolean isBackPressed() {
        return backPressed;
    }

    /**
     * Handles a deep link in the launch intent; returns true when it opened a screen.
     */
    protected boolean onDeepLink() {
        return false;
    }

    /**
     * Handles the launch intent; returns true when it opened a screen.
     */
    protected boolean handleIntent() {
        return false;
    }

    /**
     * Sign-in finished: the activity closes with the result set so far.
     */
    public void onSignInSuccess() {
        finish();
    }

    protected void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Reloads after a sign-in; the activity has nothing of its own to reload.
     */
    @Override
    public void refresh() {
        invalidateOptionsMenu();
    }

    public void hideKeyboard() {
        final View focus = getCurrentFocus();
        final View view = focus != null ? focus : findViewById(android.R.id.content);
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The e-mail address of the signed-in customer, or "" when there is none.
     */
    @NonNull
    public String getEmail() {
        final Customer customer = AccountStorageUtils.getCustomer();
        if (customer != null && customer.getEmails() != null) {
            for (EmailDto email : customer.getEmails()) {
                if (email != null && email.getValue() != null && !email.getValue().isEmpty()) {
                    return email.getValue();
                }
            }
        }
        return "";
    }

    /**
     * The app-wide cache of loaded data and images.
     */
    public LruCache<String, Object> getCache() {
        return IxtaBexApplication.getCache();
    }

    /**
     * Drops everything cached, so the next screens load fresh data (after a profile change or a
     * logout).
     */
    public void cleanCache() {
        getCache().evictAll();
    }

    /**
     * Grants go straight to the callback; otherwise the permission is asked for and the answer
     * goes to the callback.
     */
    public void checkPermission(@NonNull String permission, @NonNull PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onAccessGranted();
        } else {
            pendingPermissionCallback = callback;
            permissionLauncher.launch(permission);
        }
    }

    private void onPermissionResult(boolean granted) {
        final PermissionCallback callback = pendingPermissionCallback;
        pendingPermissionCallback = null;
        if (callback != null) {
            if (granted) {
                callback.onAccessGranted();
            } else {
                callback.onAccessDenied();
            }
        }
    }

    /**
     * From now on the booking session timer reaches this activity: a warning before the session
     * ends and the end itself.
     */
    public void registerSessionListener() {
        if (!sessionListenerRegistered) {
            EventBus.getDefault().register(this);
            sessionListenerRegistered = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SessionEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handleSessionEvent(event);
        } else {
            pendingSessionEvent = event;
        }
    }

    private void handleSessionEvent(final SessionEvent event) {
        dismissSessionDialog();
        if (event.getType() == SessionEvent.TYPE_EXPIRING
                && event.getExpiryTimeInMillis() > System.currentTimeMillis()) {
            showSessionExtensionDialog(event.getExpiryTimeInMillis());
        } else {
            showSessionExpiredDialog();
        }
    }

    /**
     * Offers to extend the session; unanswered, it ends with the session.
     */
    private void showSessionExtensionDialog(final long expiryTimeInMillis) {
        sessionDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.session_extension_message)
                .setCancelable(false)
                .setPositiveButton(R.string.session_extension_button_extend, (dialog, which) -> {
                    cancelSessionExpiryTimer();
                    SessionTimeoutManager.getInstance().extendSession(this);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
        sessionExpiryTimer = new CountDownTimer(expiryTimeInMillis - System.currentTimeMillis(),
                expiryTimeInMillis - System.currentTimeMillis()) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                sessionExpiryTimer = null;
                if (!isFinishing() && !isDestroyed()) {
                    dismissSessionDialog();
                    showSessionExpiredDialog();
                }
            }
        };
        sessionExpiryTimer.start();
    }

    private void showSessionExpiredDialog() {
        SessionTimeoutManager.getInstance().stopSessionTimer();
        sessionDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.session_extension_message_expired_new)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> onSessionExpired())
                .show();
    }

    private void cancelSessionExpiryTimer() {
        if (sessionExpiryTimer != null) {
            sessionExpiryTimer.cancel();
            sessionExpiryTimer = null;
        }
    }

    private void dismissSessionDialog() {
        cancelSessionExpiryTimer();
        if (sessionDialog != null && sessionDialog.isShowing()) {
            sessionDialog.dismiss();
        }
        sessionDialog = null;
    }

    /**
     * The booking session is over and the user confirmed it; this activity's screens belong to the
     * session, so it closes.
     */
    protected void onSessionExpired() {
        finish();
    }

    /**
     * Result of checkPermission.
     */
    public interface PermissionCallback {
        void onAccessGranted();

        void onAccessDenied();
    }

    /**
     * Posted by SessionTimeoutManager: TYPE_EXPIRING before the session ends, with the time it
     * ends; TYPE_EXPIRED once it has ended.
     */
    public static class SessionEvent {
        public static final int TYPE_EXPIRED = 1;
        public static final int TYPE_EXPIRING = 2;

        private final int type;
        private final long expiryTimeInMillis;

        public SessionEvent(int type, long expiryTimeInMillis) {
            this.type = type;
            this.expiryTimeInMillis = expiryTimeInMillis;
        }

        public int getType() {
            return type;
        }

        public long getExpiryTimeInMillis() {
            return expiryTimeInMillis;
        }
    }
}
