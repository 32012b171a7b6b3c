/*
 * Hosts the TV consent screens in a full-screen bottom sheet dialog that cannot be cancelled,
 * swapping a banner, preference center or vendor list into one child container. onCreate loads SDK
 * settings, picks a theme and shows either the banner or the preference center, depending on
 * contentType. onCreateDialog waits until the dialog is shown before it sets up the sheet. Child
 * fragments report button presses through onNavigationAction, which either saves consent and
 * dismisses through dismissWithConsent or opens a vendor list and records the screen in state.
 * handleClose and the back key read state to pick the close event to dispatch and to decide
 * whether to pop a screen or dismiss.
 */
package consent.tv;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.R;

import java.util.Map;

import consent.config.ConfigHolder;
import consent.config.ConsentStore;
import consent.config.SdkInitializer;
import consent.config.SdkSettings;
import consent.config.ThemeCache;
import consent.device.DeviceType;
import consent.event.ConsentEvent;
import consent.event.ConsentListener;
import consent.prefs.ErrorReporter;
import consent.text.StringUtils;
import consent.ui.UiHelper;
import consent.utils.DialogUtils;

/**
 * Entry point for the TV container: displays the Banner, PreferenceCenter and VendorList
 * and keeps track of which button gets the focus.
 */
public class TvConsentDialogFragment extends BottomSheetDialogFragment implements PreferenceCenterFragment.Listener,
        BannerFragment.Listener, VendorListFragment.Listener, SdkListFragment.Listener {

    /**
     * Current screen as set in this class: 0 is the banner, 1 the preference center, and 3, 4 and
     * 5 are vendor lists opened from navigation. handleClose reads it to choose the close event
     * and the state to return to.
     */
    public int state;
    /**
     * Assigned when the dialog is shown; onConfigurationChanged passes it to setupFullHeight.
     */
    public BottomSheetDialog bottomSheetDialog;

    // container of the bottom sheet
    public FrameLayout bottomSheetLayout;
    /**
     * Configured in setupBottomSheet so the sheet can only stay fully expanded.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Created in onCreate only when no instance was already set and an activity exists. It is
     * handed to child fragments and used by dismissWithConsent on a background thread.
     */
    public OTPublishersHeadlessSDK sdk;
    public OTConfiguration otConfig;
    public Context context;
    /**
     * 0 opens the banner first; any other value opens the preference center.
     */
    public int contentType;

    /**
     * Only onCreate's banner branch assigns this. When the preference center is the first screen
     * it stays null, and setFocusedButton then does nothing.
     */
    public Fragment currentFragment;
    public ConsentListener listener;

    // this is SDK UI Event Dispatcher, helps in sending UI Events to ConsentListener
    public UiHelper eventDispatcher;

    /**
     * Only the tag goes into the arguments Bundle. The listener, content type and configuration
     * are written straight to fields before the fragment is attached.
     */
    @NonNull
    public static TvConsentDialogFragment newInstance(@NonNull String tag, @NonNull ConsentListener listener,
            int contentType, @Nullable OTConfiguration otConfig) {
        // create instance
        TvConsentDialogFragment fragment = new TvConsentDialogFragment();
        // put parameters
        Bundle args = new Bundle();
        args.putString("FRAGMENT_TAG", tag);
        fragment.setArguments(args);
        // register listener
        fragment.listener = listener;
        fragment.contentType = contentType;
        fragment.otConfig = otConfig;
        return fragment;
    }

    /**
     * Applies the full height first, then locks the sheet: no cancel, no close on touch outside,
     * collapse skipped, not hideable, peek height equal to the screen height. With cancel off, the
     * back key goes through onBackKey instead of closing the dialog.
     */
    private void setupBottomSheet(DialogInterface dialogInterface) {

        // Bottom Sheet and full height together
        bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        setupFullHeight(bottomSheetDialog);

        // Background Bottom Sheet
        bottomSheetLayout =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        // obtain the behaviour of the bottom sheet
        if (null != bottomSheetLayout) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        }

        // do not close sheet on click outside
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight(getScreenHeight());

        // required for back key usage
        bottomSheetDialog.setOnKeyListener(this::onBackKey);
    }

    /**
     * Each code has its own if and they are all distinct, so at most one branch runs per call.
     * Example: 22 leads to dismissWithConsent("Preference Center - Reject All", 9), which saves
     * consent under that label and dispatches action 9.
     */
    @Override
    public void onNavigationAction(int nextNavIndex) {
        if (nextNavIndex == 14) {
            dismissWithConsent("Preference Center - Confirm", 10);
        }
        if (nextNavIndex == 11) {
            dismissWithConsent("Banner - Allow All", 3);
        }
        if (nextNavIndex == 12) {
            dismissWithConsent("Banner - Reject All", 4);
        }
        if (nextNavIndex == 21) {
            dismissWithConsent("Preference Center - Allow All", 8);
        }
        if (nextNavIndex == 22) {
            dismissWithConsent("Preference Center - Reject All", 9);
        }

        if (nextNavIndex == 13) {
            // Codes 13 and 16 both send action 2 but keep separate labels, and the label becomes
            // the label of the dismiss event.
            dismissWithConsent("Banner - Close", 2);
        }

        if (nextNavIndex == 16) {
            dismissWithConsent("Banner - Continue Without Accepting", 2);
        }
        if (nextNavIndex == 15) {
            // Example: 15 sets state 3, stores focus value 2 in the current fragment's arguments
            // and opens the IAB vendor list with no filter or confirm. Closing it later dispatches
            // event 13 and resets state to 0.
            state = 3;
            setFocusedButton(2);
            showVendorList(null, false, false);
        }
        if (nextNavIndex == 17) {
            // 17 opens the IAB list with state 5 and 18 opens the google-mode list with state 4.
            // Closing either one dispatches 13 and sets state back to 1.
            state = 5;
            showVendorList(null, false, false);
        }
        if (nextNavIndex == 18) {
            state = 4;
            showVendorList(null, false, true);
        }
        if (nextNavIndex == 32) {
            dismissWithConsent("VendorList - Reject All", 20);
        }
        if (nextNavIndex == 31) {
            dismissWithConsent("VendorList - Allow All", 19);
        }
        if (nextNavIndex == 33) {
            dismissWithConsent("VendorList - Confirm", 14);
        }

        if (nextNavIndex == 23) {
            // Code 23 takes the same close path as the back key.
            handleClose();
        }

        if (nextNavIndex == 42) {
            dismissWithConsent("SDKList - Reject All", 22);
        }
        if (nextNavIndex == 41) {
            dismissWithConsent("SDKList - Allow All", 21);
        }
        if (nextNavIndex == 43) {
            dismissWithConsent("SDKList - Confirm", 23);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the screen-height layout, since the display height can change with the
        // configuration.
        setupFullHeight(bottomSheetDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity may be null; the SDK creation and settings loading below are then skipped.
        this.context = getActivity();

        if(context != null && sdk == null) {
            sdk = new OTPublishersHeadlessSDK(context);
        }

        this.eventDispatcher = new UiHelper();
        // An initialization failure is logged but does not stop the fragment; eventDispatcher is
        // set before it, so the close, vendor list and consent paths can still dispatch.
        try {
            if (context != null) {
                SdkInitializer.getInstance().initialize(context);
                SdkSettings settings = SdkSettings.getInstance();
                settings.load(context);
                ThemeCache.getInstance().load(context);

                // Both stores take the configuration only after settings.load has run.
                ConsentStore.getInstance().config = settings.getConfig(context);
                ConsentStore.getInstance().load(context);
                ConfigHolder.getInstance().config = settings.getConfig(context);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, new StringBuilder("error while initializing data on TV, err = "), 6, "OneTrust");
        }
        // This local variable shadows the field; it holds the same activity.
        final Context context = getActivity();
        // set the default theme set for fullscreen for TV
        if(DialogUtils.isContainer(context, "OT_TV_CONTAINER")) {
            final String otThemeSdk = "OT_SDK_UI_THEME";
            final String otThemeApp = "OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN";
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0);
            String sdkTheme = sharedPreferences.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            // A null or empty stored value is treated as NO_SDK_THEME_OVERRIDE. A value equal to
            // the SDK theme name selects OTSDKTheme.
            if ((StringUtils.isNullOrEmpty(sdkTheme) ? "NO_SDK_THEME_OVERRIDE" : sdkTheme).equals(otThemeSdk)) {
                OTLogger.log(3, "OneTrust", "set theme to OT defined theme ");
                setStyle(STYLE_NORMAL, R.style.OTSDKTheme);
            } else {
                // Reads the same preference key again and compares it with the app-compat
                // landscape full-screen name. Either match selects OTSDKTheme; any other value
                // keeps the default style.
                String appTheme = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                        .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
                if ((!StringUtils.isNullOrEmpty(appTheme) ? appTheme : "NO_SDK_THEME_OVERRIDE").equals(otThemeApp)) {
                    OTLogger.log(3, "OneTrust", "set theme to OT defined theme ");
                    setStyle(STYLE_NORMAL, R.style.OTSDKTheme);
                }
            }
        }

        if (contentType == 0) {
            state = 0;
            OTConfiguration configuration = otConfig;
            BannerFragment frag = new BannerFragment();
            Bundle args = new Bundle();
            args.putString("FRAGMENT_TAG", "OT_BANNER");
            frag.setArguments(args);
            frag.navigationListener = this;
            frag.otConfiguration = configuration;
            // currentFragment must be assigned, with its arguments set, before setFocusedButton so
            // that focus index 0 lands in the banner's Bundle under OT_TV_FOCUSED_BTN.
            currentFragment = frag;
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            // setting FOCUS for first element
            setFocusedButton(0);
            // Uses the child fragment manager, so the banner lives inside this dialog's
            // tv_main_lyt container under the tag "OT_BANNER".
            transaction.C(R.id.tv_main_lyt, currentFragment)
                    .o("OT_BANNER")
                    .q();
        } else {
            // showPreferenceCenter sets state to 1 itself; currentFragment stays null on this
            // path.
            showPreferenceCenter();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sheet setup waits for the show event, so that looking up the container view by id
        // happens after the dialog is shown.
        dialog.setOnShowListener(this::setupBottomSheet);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Uses the activity stored in onCreate.
        Context context = this.context;
        int resId = R.layout.ot_pc_main_tvfragment;
        // Wrapping the context and cloning the inflater makes the inflated views resolve their
        // attributes from the AppCompat Light NoActionBar theme.
        if (DeviceType.requiresAppCompatTheme(context)) {
            // inflate from a context wrapped with an AppCompat theme
            context = new ContextThemeWrapper(
                    this.context, R.style.Theme_AppCompat_Light_NoActionBar);
            inflater = inflater.cloneInContext(context);
        }
        return inflater.inflate(resId, container, false);
    }

    /**
     * Saving and event dispatch run on a new thread, while dismiss() runs at once on the caller's
     * thread, so the listener gets its events on that background thread, possibly after the dialog
     * is gone. Example: ("Banner - Allow All", 3) saves consent with that label, dispatches event
     * 3, then dispatches event 17 labelled "Banner - Allow All".
     */
    public final void dismissWithConsent(@NonNull final String logEvent, int action) {
        Runnable runnable = () -> {
            OTLogger.log(4, "OneTrust",
                    "Saving Consent on BG thread");
            // flush consent
            sdk.saveConsent(logEvent);
            eventDispatcher.dispatch(new ConsentEvent(action), listener);

            // stating client about dismiss
            final ConsentEvent event = new ConsentEvent(17);
            event.label = logEvent;
            eventDispatcher.dispatch(event, listener);
        };
        Thread thread = new Thread(runnable);
        thread.start();
        // SDK dismissed
        dismiss();
    }

    /**
     * Only the ACTION_UP of the back key calls handleClose, so one press closes once rather than
     * once for down and once for up. Returning false leaves the event unconsumed; the dialog's own
     * cancel is already disabled.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handleClose();
            }
        }
        return false;
    }

    /**
     * Without an activity the new DisplayMetrics keeps its default heightPixels of 0, and 0 is
     * returned.
     */
    public final int getScreenHeight() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
        } else {
            OTLogger.log(6, "OneTrust", "TV: getActivity() returned null");
        }
        return displayMetrics.heightPixels;
    }

    /**
     * Set bottom sheet behavior state and height according to the size of the current contentView
     */
    public final void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // A replacement dialog is only created when an activity exists. It stays local and is not
        // stored in the bottomSheetDialog field.
        if (getActivity() != null) {
            if(bottomSheetDialog == null) {
                OTLogger.log(3, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog");
                bottomSheetDialog = new BottomSheetDialog(getActivity());
            }
        }

        bottomSheetLayout =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
            ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();
            int windowHeight = getScreenHeight();
            if (layoutParams != null) {
                // The height is set to the screen height, and together with STATE_EXPANDED the
                // sheet fills the display.
                layoutParams.height = windowHeight;
            }
            bottomSheetLayout.setLayoutParams(layoutParams);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Sets state to 1, then hands the listener, this fragment as navigation listener, the sdk and
     * the configuration to a new preference center. It is placed in tv_main_lyt under the tag
     * "OT_PC".
     */
    public final void showPreferenceCenter() {

        state = 1;

        ConsentListener consentListener = listener;
        OTPublishersHeadlessSDK otSdk = this.sdk;
        OTConfiguration otConfig = this.otConfig;

        PreferenceCenterFragment frag = new PreferenceCenterFragment();
        Bundle args = new Bundle();
        args.putString("TV_PC_CONTENT", "OT_PC");
        frag.setArguments(args);
        frag.eventListener = consentListener;
        frag.navigationListener = this;
        frag.sdk = otSdk;
        frag.otConfiguration = otConfig;
        getChildFragmentManager().beginTransaction()
                .C(R.id.tv_main_lyt, frag)
                .o("OT_PC")
                .q();
    }

    /**
     * Dispatches event 12 before building the fragment. The mode is "iab" unless google is true,
     * and filter and confirm pass through unchanged. sdk must be non-null, since vendorUtils is
     * read from it.
     */
    public final void showVendorList(@Nullable Map<String, String> filter, boolean confirm,
            boolean google) {
        eventDispatcher.dispatch(new ConsentEvent(12), listener);
        ConsentListener consentListener = listener;
        OTPublishersHeadlessSDK otSdk = this.sdk;
        OTConfiguration otConfig = this.otConfig;

        VendorListFragment frag = new VendorListFragment();
        Bundle args = new Bundle();
        args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST");
        frag.setArguments(args);
        frag.eventListener = consentListener;
        frag.navigationListener = this;
        frag.sdk = otSdk;
        frag.vendorUtils = otSdk.getOtVendorUtils();
        frag.confirm = confirm;
        frag.filterMap = filter;
        frag.vendorListMode = "iab";
        frag.otConfiguration = otConfig;
        if (google) {
            frag.vendorListMode = "google";
        }
        getChildFragmentManager().beginTransaction()
                .C(R.id.tv_main_lyt, frag)
                .o("OT_VENDOR_LIST")
                .q();
    }

    public final void handleClose() {
        final String bannerClose = "Banner - Close";
        final String prefClose = "Preference Center - Close";
        String event = bannerClose; // banner is default
        // Only state 0 keeps the banner label; state 0 dispatches event 2 and neither pops nor
        // dismisses.
        if (state == 0) {
            eventDispatcher.dispatch(new ConsentEvent(2), listener);
        } else {
            event = prefClose;
        }
        // The checks run in order, but each state gets exactly one dispatch. State 1 becomes 0,
        // which no later check matches, and states 4 and 5 become 1 after the state-1 check has
        // already run. Example: state 5 dispatches 13 and ends at state 1.
        if (state == 1) {
            eventDispatcher.dispatch(new ConsentEvent(6), listener);
            state = 0;
        }
        if (state == 3) {
            eventDispatcher.dispatch(new ConsentEvent(13), listener);
            state = 0;
        }
        if (state == 4
                || 5 == state) {
            eventDispatcher.dispatch(new ConsentEvent(13), listener);
            state = 1;
        }
        if (state == 6) {
            eventDispatcher.dispatch(new ConsentEvent(26), listener);
            state = 1;
        }

        // Every non-banner close pops the top child screen.
        if (!event.equals(bannerClose)) {
            getChildFragmentManager().popBackStack();
        }
        // after removing the last fragment(excluding banner), stack size would be 1
        if (getChildFragmentManager().getBackStackEntryCount() <= 1 && !event.equals(bannerClose)) {
            // SDK dismissed
            final ConsentEvent dismissEvent = new ConsentEvent(17);
            // For every state except 0 the dismiss label is "Preference Center - Close".
            dismissEvent.label = event;
            eventDispatcher.dispatch(dismissEvent, listener);
            dismiss();
        }
    }

    /**
     * Writes the index into the existing arguments Bundle of currentFragment. Nothing happens when
     * there is no current fragment or it has no arguments.
     */
    public final void setFocusedButton(final int activeFocusedButton) {
        if (currentFragment != null && null != currentFragment.getArguments()) {
            currentFragment.getArguments()
                    .putInt("OT_TV_FOCUSED_BTN", activeFocusedButton);
        }
    }
}
