/*
 * Lays out the bar's message and action either side by side or stacked, and fades them in and out.
 * The constructor reads two optional width limits from styled attributes, and onFinishInflate
 * binds the two child views by id. onMeasure then uses both: it caps the total width, checks
 * whether the message wrapped, and picks orientation and message padding, measuring again only
 * when something changed. The base bar calls the animate methods through ContentViewCallback, and
 * IxtabexSnackbar reaches the children through the package-private getters.
 */
package com.ixtabex.core.view.custom.view.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ixtabex.AppStyleables;
import com.ixtabex.mobile.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * The {@link IxtabexSnackbar}'s content view, responsible to display the message and the action.
 */
public class IxtabexSnackbarContentLayout extends LinearLayout implements BaseTransientBottomBar.ContentViewCallback {

    private TextView messageView;
    private Button actionView;
    private int maxWidth;
    private int maxActionWidth;

    public IxtabexSnackbarContentLayout(Context context) {
        this(context, null);
    }

    public IxtabexSnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a =
                context.obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.IxtabexSnackbarContentLayout);
        // A missing attribute gives -1, and onMeasure only applies limits above zero, so the
        // default means no limit.
        maxWidth = a.getDimensionPixelSize(R.styleable.IxtabexSnackbarContentLayout_ixtabexSnackbarContentLayout_maxWidth, -1);
        maxActionWidth = a.getDimensionPixelSize(R.styleable.IxtabexSnackbarContentLayout_ixtabexSnackbarContentLayout_maxActionInlineWidth, -1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain both ids, since onMeasure and the animations use these
        // fields without null checks.
        messageView = findViewById(R.id.snackbar_text);
        actionView = findViewById(R.id.snackbar_action);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A first pass measures freely, and only a result wider than maxWidth is redone at exactly
        // maxWidth; for example, 720 measured against 600 gives 600. The capped spec is kept for
        // the remeasure below.
        if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        final int multiLineVPadding =
                getResources().getDimensionPixelSize(R.dimen.ixtabex_snackbar_padding_vertical_2lines);
        final int singleLineVPadding =
                getResources().getDimensionPixelSize(R.dimen.ixtabex_snackbar_padding_vertical);
        // Reads the message layout from the pass above; more than one line means the text wrapped.
        final boolean isMultiLine = messageView.getLayout().getLineCount() > 1;

        boolean remeasure = false;
        // Stacks only when the message wraps and the action is wider than its limit. Top padding
        // is the two-line value and bottom padding is the difference; for example, 24 and 14 give
        // 24 top and 10 bottom.
        if (isMultiLine && maxActionWidth > 0 && actionView.getMeasuredWidth() > maxActionWidth) {
            remeasure =
                    updateOrientationAndPadding(
                            VERTICAL, multiLineVPadding, multiLineVPadding - singleLineVPadding);
        } else {
            final int messagePadding = isMultiLine ? multiLineVPadding : singleLineVPadding;
            remeasure =
                    updateOrientationAndPadding(HORIZONTAL, messagePadding, messagePadding);
        }

        // The extra pass runs only when orientation or padding actually changed.
        if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private boolean updateOrientationAndPadding(
            final int orientation,
            final int messagePadTop,
            final int messagePadBottom) {
        final boolean changed;
        if (orientation != getOrientation()) {
            setOrientation(orientation);
            changed = true;
        } else {
            changed = false;
        }
        // Padding is reset only when either edge differs, and a padding change alone still asks
        // for a remeasure.
        if (messageView.getPaddingTop() != messagePadTop
                || messageView.getPaddingBottom() != messagePadBottom) {
            applyPadding(messageView, messagePadTop, messagePadBottom);
            return true;
        }
        return changed;
    }

    private static void applyPadding(View view, int top, int bottom) {
        // Keeps start and end padding when they were set relatively, else left and right; only top
        // and bottom change.
        if (ViewCompat.isPaddingRelative(view)) {
            ViewCompat
                    .setPaddingRelative(view, ViewCompat.getPaddingStart(view), top, ViewCompat.getPaddingEnd(view), bottom);
        } else {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        }
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Alpha is forced to the start value before animating, and a hidden action view is left
        // untouched.
        messageView.setAlpha(0f);
        messageView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();

        if (actionView.getVisibility() == VISIBLE) {
            actionView.setAlpha(0f);
            actionView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        messageView.setAlpha(1f);
        messageView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();

        if (actionView.getVisibility() == VISIBLE) {
            actionView.setAlpha(1f);
            actionView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
    }

    Button getActionView() {
        return actionView;
    }

    TextView getMessageView() {
        return messageView;
    }
}
