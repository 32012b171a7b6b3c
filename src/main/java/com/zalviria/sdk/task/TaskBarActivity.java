/*
 * Shows a floating task bar over the host app, with a message that can end in a tappable link and
 * one or two styled buttons, all configured from a presenter. It dismisses the bar with an
 * animation that shrinks it toward the floating button's position. onCreate must get its
 * collaborators from SdkRegistry.activityRegistry before anything else, and without that registry
 * the activity finishes at once. Button taps and back presses go to the presenter's dismisser, and
 * the presenter calls back through eventHandler. Lifecycle callbacks keep connectivity observation
 * and screen-recording masking in step with visibility.
 */
package com.zalviria.sdk.task;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.AlertDialogHelper;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.AppSettings;
import com.zalviria.sdk.ContextProvider;
import com.zalviria.sdk.OverlayManager;
import com.zalviria.sdk.PayloadParser;
import com.zalviria.sdk.Preferences;
import com.zalviria.sdk.ScreenMetrics;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.coordinator.SdkRegistry;
import com.zalviria.sdk.log.Logger;

import java.util.Observable;
import java.util.Observer;

public class TaskBarActivity extends Activity implements Observer {

    /**
     * These collaborators are not assigned in this class, and neither are settings, screenMetrics
     * or controller. onCreate expects currentInstance.inject(this) to fill them, so anything
     * running before inject, or after an early finish, sees null.
     */
    ConnectivityMonitor networkMonitor;
    AppSettings displayUtils;
    AppInfo layoutHelper;
    AlertDialogHelper alertDialogHelper;
    ContextProvider overlayProvider;
    Logger logger;

    Preferences settings;
    ScreenMetrics screenMetrics;

    TaskBarView taskBarView;
    TaskBarPresenter controller;
    ViewGroup rootLayout;

    private Button primaryButton;
    private Button secondaryButton;
    private TextView messageView;

    TaskBarDismisser dismisser;
    /**
     * Handed to the presenter in onCreate and detached again in onDestroy.
     */
    private TaskBarEventHandler eventHandler = new TaskBarEventHandler(this);

    private View.OnClickListener rootClickListener =
            new RootClickListener(this);

    /**
     * Set when onStop unregisters the two views from masking, so that onStart registers them
     * again. It starts false because onCreate registers the views itself, and the first onStart
     * must not add them a second time.
     */
    private boolean sdkViewsRemoved;

    /**
     * Builds a button background that shows color normally and a darker shade while pressed. The
     * pressed state is added first because a StateListDrawable uses the first state set that
     * matches, and a pressed button is also enabled. In the reverse order the darker shade would
     * never appear.
     */
    private Drawable createPressedDrawable(int color) {
        ColorDrawable defaultColorDrawable = new ColorDrawable(color);

        float[] hsb = new float[3];
        Color.colorToHSV(color, hsb);

        // Scales only the HSV value (brightness) by 0.8 and keeps hue and saturation. For example,
        // a value of 1.0 becomes 0.8, and black (value 0) stays black.
        hsb[2] = hsb[2] * 0.8f;
        int pressedColor = Color.HSVToColor(hsb);

        ColorDrawable pressedColorDrawable = new ColorDrawable(pressedColor);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_pressed},
                pressedColorDrawable);
        states.addState(new int[] { android.R.attr.state_enabled},
                defaultColorDrawable);

        return states;
    }

    /**
     * Returns text with one bold span over its full length. A null input gives an empty
     * SpannableString, so callers always pass a non-null value to setText.
     */
    private static SpannableString boldText(String text) {
        if (text == null) {
            return new SpannableString("");
        }

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(),
                0);

        return spannable;
    }

    /** Plays the dismiss animation, then notifies the dismisser. */
    static void dismissWithPrimaryResult(TaskBarActivity activity) {
        // animate() only schedules the animations and returns, so the dismisser's callback runs
        // right after they start, not when they finish.
        activity.animateDismiss();
        activity.dismisser.onPrimaryResult();
    }

    /** Offset from the centre of the task bar content to the centre of the floating button. */
    final int[] computeAnchorOffset() {
        // Adds half of 60dp to each coordinate of the floating button position. Only Y is then
        // shifted into the task bar's frame by subtracting the bar's on-screen top; X stays in
        // screen coordinates. Example at 2x density: a button at (900, 1500) with the bar top at
        // 100 gives the point (960, 1460). Content bounds [40, 600, 1000, 400] give the centre
        // (540, 800), so the result is (420, 660).
        int buttonCenterX = screenMetrics.getFloatingButtonPosition().x
                + (displayUtils.dpToPx(60.0F) / 2);
        int buttonCenterY = screenMetrics.getFloatingButtonPosition().y
                + (displayUtils.dpToPx(60.0F) / 2);

        int[] taskbarLocation = new int[2];
        taskBarView.getLocationOnScreen(taskbarLocation);

        Point buttonCenterPosition =
                new Point(buttonCenterX, buttonCenterY - taskbarLocation[1]);

        // Elements 2 and 3 are halved and added to elements 0 and 1, so the array is read as left,
        // top, width, height.
        int[] taskbarPosition = taskBarView.getContentBounds();
        int taskbarCenterX =
                taskbarPosition[0] + (taskbarPosition[2] / 2);
        int taskbarCenterY =
                taskbarPosition[1] + (taskbarPosition[3] / 2);

        int dx = buttonCenterPosition.x - taskbarCenterX;
        int dy = buttonCenterPosition.y - taskbarCenterY;

        return new int[] { dx, dy };
    }

    final void animateDismiss() {
        // One listener instance is set on both animators, so it may be notified by each of them.
        AnimationEndListener listener =
                new AnimationEndListener(this);

        // The offset moves the content centre onto the floating button centre while the bar scales
        // to zero, so the bar shrinks into the button.
        int[] floatingButtonPosition = computeAnchorOffset();
        int taskbarTranslationX = floatingButtonPosition[0];
        int taskbarTranslationY = floatingButtonPosition[1];

        if (taskBarView != null) {
            this.taskBarView.animate()
                    .translationX(taskbarTranslationX)
                    .translationY(taskbarTranslationY)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setListener(listener);
        }

        // The root fades to transparent at the same time, taking the background colour with it.
        if (rootLayout != null) {
            this.rootLayout.animate()
                    .alpha(0f)
                    .setListener(listener);
        }
    }

    /** Plays the dismiss animation, then notifies the dismisser. */
    static void dismissWithSecondaryResult(TaskBarActivity activity) {
        activity.animateDismiss();
        activity.dismisser.onSecondaryResult();
    }

    @Override
    public void onBackPressed() {
        // Unlike the two button paths, this one notifies the dismisser before the animation
        // starts.
        this.dismisser.onBack();

        animateDismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a registry nothing can be injected, so the activity finishes before touching any
        // injected field.
        final ActivityRegistry currentInstance =
                SdkRegistry.activityRegistry;
        if (currentInstance == null) {
            finish();

            return;
        }

        currentInstance.inject(this);
        controller.listener = eventHandler;
        dismisser = controller.dismisser;
        // Read once here to set the secondary button's margin and text. The later checks ask the
        // presenter again.
        final boolean taskWithoutLinks =
                controller.isTaskWithoutLinks();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams rootParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        rootParams.gravity = Gravity.CENTER;

        layout.setLayoutParams(rootParams);
        layout.setGravity(Gravity.CENTER);
        rootLayout = layout;

        taskBarView = new TaskBarView(this, controller, settings, displayUtils,
                layoutHelper);
        taskBarView.setListener(new TaskBarViewListener(this));

        // The primary button is created and styled even when the task has no links and it is never
        // added, because the styling calls later in onCreate use it unconditionally.
        final Button pButton = new Button(this);
        LayoutParams pButtonParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, displayUtils.dpToPx(45));
        pButtonParams.setMargins(0, displayUtils.dpToPx(10), 0, displayUtils.dpToPx(10));
        pButtonParams.weight = 0f;
        pButton.setLayoutParams(pButtonParams);
        pButton.setText(controller.getPrimaryButtonText());
        pButton.setId(2);

        final Button sButton = new Button(this);
        LayoutParams sButtonParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, displayUtils.dpToPx(45));
        // With no links the secondary button is the last child, so it gets a 16dp bottom margin.
        // Otherwise the primary button follows with its own 10dp margins, and the bottom margin
        // here is 0.
        sButtonParams.setMargins(0, displayUtils.dpToPx(16), 0, taskWithoutLinks ?
                displayUtils.dpToPx(16) : displayUtils.dpToPx(0));
        sButtonParams.weight = 0f;
        sButton.setLayoutParams(sButtonParams);
        // This plain text is replaced by a bold copy later in onCreate.
        sButton.setText(taskWithoutLinks ? controller.getSecondaryButtonTextWithoutLinks()
                : controller.getSecondaryButtonText());
        sButton.setId(3);

        this.messageView = new TaskBarMessageView(this, this);
        LayoutParams messageViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
        messageViewParams.setMargins(0, displayUtils.dpToPx(10), 0, 0);
        // Weight 1, against the buttons' weight 0 and fixed 45dp height, gives any spare space
        // along the container's axis to the message.
        messageViewParams.weight = 1f;
        this.messageView.setLayoutParams(messageViewParams);

        this.messageView
                .setPadding(0, 0, displayUtils.dpToPx(5), 0);

        this.primaryButton = pButton;
        this.secondaryButton = sButton;

        rootLayout.addView(taskBarView);
        // Children are added as message, then secondary button, then primary button, which fixes
        // their order on screen. The primary button is left out when the task has no links.
        taskBarView.getContentContainer().addView(this.messageView);
        taskBarView.getContentContainer().addView(this.secondaryButton);
        if (! controller.isTaskWithoutLinks()) {
            taskBarView.getContentContainer().addView(this.primaryButton);
        }

        setContentView(rootLayout);

        rootLayout.setBackgroundColor(controller.getBackgroundColor());
        // Clicks that reach the full-screen root go to rootClickListener.
        rootLayout.setOnClickListener(this.rootClickListener);

        // The pre-draw listener is attached only on a fresh launch, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            ViewTreeObserver treeObserver = taskBarView.getViewTreeObserver();
            treeObserver.addOnPreDrawListener(new PreDrawListener(this));
        }

        // Both buttons get pressed-state backgrounds derived from the presenter's colours.
        PayloadParser.setBackground(this.primaryButton,
                createPressedDrawable(controller.getPrimaryButtonColor()));
        // return value is not used here
        controller.isTaskWithoutLinks();
        PayloadParser.setBackground(this.secondaryButton,
                createPressedDrawable(controller.getSecondaryButtonColor()));

        this.primaryButton.setTextColor(controller.getPrimaryButtonTextColor());
        this.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                controller.getPrimaryButtonTextSize());
        // Replaces the plain text set during construction with a bold copy.
        this.primaryButton.setText(boldText(controller.getPrimaryButtonText()));
        this.primaryButton.setOnClickListener(new PrimaryClickListener(this));

        this.secondaryButton.setTextColor(controller.getSecondaryButtonTextColor());
        this.secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                controller.getSecondaryButtonTextSize());
        this.secondaryButton.setText(boldText(controller.isTaskWithoutLinks() ?
                controller.getSecondaryButtonTextWithoutLinks()
                : controller.getSecondaryButtonText()));
        this.secondaryButton.setOnClickListener(new SecondaryClickListener(
                this));

        // Builds message, space, link text, space, and spans only the link text. The span starts
        // suffix.length() + 1 from the end and stops one character short, before the trailing
        // space. For the message "Hi" and suffix "More", the text "Hi More " has length 8 and the
        // span covers 3 to 7, exactly "More".
        if (settings.isMessageLinkEnabled()) {
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder();

            Spanned content = controller.isHtmlMessage() ?
                    Html.fromHtml(controller.getMessage()) :
                    new SpannableString(controller.getMessage());

            String suffix = settings.getMessageLinkText();
            SuffixClickableSpan suffixSpan = new SuffixClickableSpan(this);

            spannableStringBuilder.append(content);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(suffix);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(suffixSpan,
                    spannableStringBuilder.length() - suffix.length() - 1,
                    spannableStringBuilder.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.messageView.setText(spannableStringBuilder);
            // LinkMovementMethod is what passes taps on the text to clickable spans. Without it
            // the suffix span would not respond.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Without the link option the message is shown as HTML or plain text, with no span
            // added.
            this.messageView.setText(controller.isHtmlMessage() ?
                    Html.fromHtml(controller.getMessage()) :
                    controller.getMessage());
        }

        this.messageView.setTextColor(controller.getMessageTextColor());
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                controller.getMessageTextSize());

        // Views are registered for masking only while recording is on and masking is not disabled.
        // onStop unregisters them under the same condition.
        if (settings.isRecordingSdkScreens() &&
                ! settings.isSdkScreenMaskingDisabled()) {
            ((OverlayManager) overlayProvider.get()).addSdkView(taskBarView);
            ((OverlayManager) overlayProvider.get()).addSdkView(rootLayout);
        }
    }

    @Override
    public void onDestroy() {
        // Each reference is null-checked because onCreate can finish before injection or view
        // creation.
        if (controller != null) {
            // Detaches this activity from the presenter, so callbacks stop reaching the destroyed
            // instance.
            controller.listener = null;
        }

        if (taskBarView != null) {
            taskBarView.release();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Observation starts in onResume but ends only in onStop, so a paused but still visible
        // bar keeps reacting to connectivity changes.
        networkMonitor.addObserver(this);

        if (taskBarView != null) {
            taskBarView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        logger.info("TaskBarActivity", "L02E008", "Presenting floating taskbar...");

        // Registers the views for masking again when onStop removed them.
        if (sdkViewsRemoved) {
            sdkViewsRemoved = false;
            ((OverlayManager) overlayProvider.get()).addSdkView(taskBarView);
            ((OverlayManager) overlayProvider.get()).addSdkView(rootLayout);
        }

        // When recording is off, the SDK screen is marked visible here and hidden again in onStop.
        if (! settings.isRecordingSdkScreens()) {
            OverlayManager overlayManager =
                    (OverlayManager) overlayProvider.get();
            overlayManager.setSdkScreenVisible(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        logger.info("TaskBarActivity", "L02E009", "Dismissing floating taskbar...");

        if (this.taskBarView != null) {
            this.taskBarView.stop();
        }

        if (settings.isRecordingSdkScreens() &&
                ! settings.isSdkScreenMaskingDisabled()) {
            ((OverlayManager) overlayProvider.get()).removeSdkView(taskBarView);
            ((OverlayManager) overlayProvider.get()).removeSdkView(rootLayout);
            sdkViewsRemoved = true;
        }

        networkMonitor.deleteObserver(this);

        if (! settings.isRecordingSdkScreens()) {
            OverlayManager overlayManager =
                    (OverlayManager) overlayProvider.get();
            overlayManager.setSdkScreenVisible(false);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // data is cast without a type check, so the monitor may send only ConnectivityStatus or
        // null. Null is ignored, shouldFinish closes the bar, a lost connection is reported back
        // to the monitor, and a connected status needs no action.
        ConnectivityMonitor.ConnectivityStatus status =
                (ConnectivityMonitor.ConnectivityStatus) data;

        if (status == null) {
            return;
        }

        if (status.shouldFinish()) {
            finish();
        } else if (! status.isConnected()) {
            networkMonitor.onConnectionLost(this);
        }
    }

}
