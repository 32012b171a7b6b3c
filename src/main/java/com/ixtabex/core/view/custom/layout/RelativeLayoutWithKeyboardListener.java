package com.ixtabex.core.view.custom.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that will check for the keyboard visibility
 * and inform the listener about the results.
 * Keyboard visibility is determined by comparing the measured height
 * with the bottom of the current window's visible display frame.
 */
public class RelativeLayoutWithKeyboardListener extends RelativeLayout {

    /**
     * The value is in pixels. A shortfall of 127 px or less is treated as system bars, not a
     * keyboard.
     */
    private static final int KEYBOARD_HEIGHT_THRESHOLD = 127;

    private KeyboardListener keyboardListener;

    private Rect visibleFrame = new Rect();

    public RelativeLayoutWithKeyboardListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an Activity context gives access to the window. In any other context no listener
        // call is made.
        if (getContext() instanceof Activity) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            Activity activity = (Activity) getContext();
            // The frame is cleared before each query because the same Rect is reused across
            // measures.
            visibleFrame.top = 0;
            visibleFrame.left = 0;
            visibleFrame.right = 0;
            visibleFrame.bottom = 0;
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

            // The value is in pixels. For example, a height of 1920 with a visible bottom of 1200
            // gives 720, which is above 127, so the keyboard counts as visible.
            int keyboardHeight = height - visibleFrame.bottom;
            boolean keyboardVisible = keyboardHeight > KEYBOARD_HEIGHT_THRESHOLD;

            if (keyboardListener != null) {
                // This fires on every measure, not only on a change, so listeners may receive the
                // same value repeatedly.
                keyboardListener.onKeyboardVisibilityChanged(keyboardVisible);
            }
        }
        // The parent is measured after the check, so the listener sees the state before this
        // layout lays out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set keyboardListener to get notified about keyboard visibility.
     *
     * @param keyboardListener listener to notify, or null
     */
    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Interface definition for a callback to be invoked with the
     * keyboard visibility.
     */
    public interface KeyboardListener {
        /**
         * Called on each measure with the current keyboard visibility.
         * @param isVisible
         *            - Is Keyboard visible
         */
        void onKeyboardVisibilityChanged(boolean isVisible);
    }
}
