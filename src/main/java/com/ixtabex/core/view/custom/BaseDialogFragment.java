/*
 * Base dialog fragment that, on each onStart, restyles the dialog's title, message, buttons and
 * title divider with the app fonts and colours, and then may send an analytics event carrying the
 * dialog's text. View ids are resolved by dialog type: the framework AlertDialog, the AppCompat
 * AlertDialog, or plain android.R ids for any other dialog. Analytics run unless the arguments
 * hold SEND_ANALYTICS set to false, and a dialog with an empty message is reported to Firebase
 * Crashlytics instead of being tracked.
 */
package com.ixtabex.core.view.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.AnalyticsTracker2;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.mobile.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BaseDialogFragment extends DialogFragment {

    public static final String SEND_ANALYTICS = "send_analytics";

    /**
     * Set after the first TextView gets its extra line spacing, so spacing is added once per
     * fragment instance and not again on later onStart calls.
     */
    private boolean layoutStarted = false;

    /**
     * Method use for brand Title, Message and Actions(buttons) in AlertDialog
     *
     * @param dialog AlertDialog from DialogFragment
     */
    protected void brandAlertDialog(Dialog dialog) {
        // Any failure while styling, including a null dialog, is caught and logged, so the dialog
        // still shows without the branding.
        try {
            int colorGrayBlue = getResources().getColor(R.color.palette_dark_storm);
            int colorDarkGrey = getResources().getColor(R.color.palette_dark_grey);
            int colorTeal = getResources().getColor(R.color.palette_teal);


            int titleId, btn1Id, btn2Id, btn3Id;
            int messageViewId = getMessageViewId();

            if (dialog instanceof AlertDialog) {
                titleId = getResources().getIdentifier("android:id/alertTitle", null, null);
                btn1Id = getResources().getIdentifier("android:id/button1", null, null);
                btn2Id = getResources().getIdentifier("android:id/button2", null, null);
                btn3Id = getResources().getIdentifier("android:id/button3", null, null);
            } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                // The AppCompat title lives under the app's own package, while the buttons keep
                // the framework ids.
                titleId = getResources().getIdentifier("alertTitle", "id", getContext().getPackageName());
                btn1Id = getResources().getIdentifier("android:id/button1", null, null);
                btn2Id = getResources().getIdentifier("android:id/button2", null, null);
                btn3Id = getResources().getIdentifier("android:id/button3", null, null);
            } else {
                titleId = android.R.id.title;
                btn1Id = android.R.id.button1;
                btn2Id = android.R.id.button2;
                btn3Id = android.R.id.button3;
            }

            View titleView = dialog.findViewById(titleId);
            if (titleView != null && titleView instanceof TextView) {
                TextView title = (TextView) titleView;
                title.setTextColor(colorGrayBlue);
                Typeface face = ResourcesCompat.getFont(titleView.getContext(), R.font.font_diodrum_normal);
                title.setTypeface(face);
            }

            View messageView = dialog.findViewById(messageViewId);
            // The message is styled before the buttons, so when it is a TextView it is the view
            // that receives the one-time line spacing.
            applyFont(messageView, colorDarkGrey);

            applyFont(dialog.findViewById(btn1Id), colorTeal);

            applyFont(dialog.findViewById(btn2Id), colorTeal);

            applyFont(dialog.findViewById(btn3Id), colorTeal);

            // Looks up the framework title divider by name, as it has no public id constant.
            View titleDivider = dialog.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(colorGrayBlue);
            }

        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * The colour parameter is applied to any TextView; buttons that are AppCompatButton get the
     * bold font, and every other TextView gets the normal font.
     */
    private void applyFont(View messageView, @ColorInt int colorDarkGrey) {
        if (messageView == null) {
            return;
        }
        if (messageView instanceof TextView) {
            TextView messageTextView = (TextView) messageView;
            Typeface face;
            if (messageView instanceof AppCompatButton) {
                face = ResourcesCompat.getFont(messageTextView.getContext(), R.font.font_diodrum_bold);
            } else {
                face = ResourcesCompat.getFont(messageTextView.getContext(), R.font.font_diodrum_normal);
            }

            messageTextView.setTypeface(face);
            messageTextView.setTextColor(colorDarkGrey);


            if (!layoutStarted) {
                // Adds one line height on top of 0.2 times the line height; for a 40 px line this
                // gives 40 * 0.2 + 40 = 48 px per line.
                messageTextView.setLineSpacing(messageTextView.getLineHeight(), 0.2f);
                layoutStarted = true;
            }
        }
    }

    /**
     * Both AlertDialog types resolve the framework message id by name; other dialogs use the
     * android.R constant.
     */
    private int getMessageViewId() {
        int messageViewId;
        if (getDialog() instanceof AlertDialog || getDialog() instanceof androidx.appcompat.app.AlertDialog) {
            messageViewId = getResources().getIdentifier("android:id/message", null, null);
        } else {
            messageViewId = android.R.id.message;
        }
        return messageViewId;
    }

    private int getTitleViewId() {
        int titleViewId;
        if (getDialog() instanceof AlertDialog) {
            titleViewId = getResources().getIdentifier("android:id/alertTitle", null, null);
        } else if (getDialog() instanceof androidx.appcompat.app.AlertDialog) {
            titleViewId = getResources().getIdentifier("alertTitle", "id", getContext().getPackageName());
        } else {
            titleViewId = android.R.id.title;
        }
        return titleViewId;
    }



    protected String getMessageForAnalytics() {
        // Returns null when the message view is missing or is not a TextView.
        View messageView = getDialog().findViewById(getMessageViewId());
        return messageView instanceof TextView ? ((TextView) messageView).getText().toString() : null;
    }

    protected String getTitleForAnalytics() {
        // Returns null when no view has the title id; a found view is read as a TextView.
        return getDialog().findViewById(getTitleViewId()) != null ?
               ((TextView)getDialog().findViewById(getTitleViewId())).getText().toString() : null;
    }

    /**
     * Only the session-expired message is prefixed, for example a title T and that message M give
     * "T M"; every other message is returned as it is.
     */
    protected String getMessageWithTitle(String message) {
        //Get Mess+Title in Analytics only for Session Expired.
        if (getString(R.string.session_extension_message_expired_new).equals(message)) {
            String title = getTitleForAnalytics();
            if(title != null) {
                message = title + " " + message;
            }
        }
        return message;
    }

    protected void sendAnalyticsEvent() {
        Context context = getContext();
        // Without a context, for example once the fragment is detached, no event is sent.
        if (context != null) {
            String dialogMessage = getMessageForAnalytics();
            String screenNameFromCache = getScreenNameFromCache();
            if (TextUtils.isEmpty(dialogMessage)) {
                String message = "Trying to send event for Dialog with empty message. Screen - " + screenNameFromCache
                        + " - Dialog - " + this.getClass().getSimpleName();
                // An empty message is recorded as a non-fatal exception naming the screen and
                // dialog class, and no analytics event is sent.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException(message));
                return;
            }
            // A remote config flag chooses between the newer tracker with the title-prefixed
            // message and the older OPS_MESSAGE event.
            if(ConfigsProvider.getConfigs().getAppConfig().getEnableNewSessionExpiredCTADialog()) {
                // Add title to the message
                dialogMessage = getMessageWithTitle(dialogMessage);
                AnalyticsTracker2 analyticsTracker = new AnalyticsTracker2(AnalyticsTracker.from(context));
                // The screen name is set on the tracker class before trackMessage so the event is
                // tied to that screen.
                AnalyticsTracker2.setCurrentScreenName(screenNameFromCache);
                analyticsTracker.trackMessage(dialogMessage, ComponentMessageEvent.ComponentType.ALERT);
            }else {
                AnalyticsTracker.from(context).trackEvent(AnalyticsEvents.OPS_MESSAGE,
                        new ComponentMessageEvent(screenNameFromCache, dialogMessage, ComponentMessageEvent.ComponentType.ALERT, true)
                );
            }
        }
    }

    /**
     * A positive value from the cache is passed to getString as a string resource id; zero or
     * below gives an empty screen name.
     */
    private String getScreenNameFromCache() {
        int currentScreenId = CacheHelper.Companion.getInstance().getPendingCount();
        return currentScreenId > 0 ? getString(currentScreenId) : "";
    }

    @Override
    public void onStart() {
        super.onStart();

        // Styling and analytics run on every onStart, so a dialog that is started again is
        // restyled and sends another event.
        brandAlertDialog(getDialog());

        if(shouldSendAnalytics()){
            sendAnalyticsEvent();
        }
    }

    private boolean shouldSendAnalytics(){
        // Missing arguments or a missing SEND_ANALYTICS key both mean analytics are sent.
        return getArguments() == null || getArguments().getBoolean(SEND_ANALYTICS, true);
    }

}
