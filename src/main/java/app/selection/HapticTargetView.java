/*
 * Adapts a View to HapticTarget by turning the two HandleMove codes into the platform's long-press
 * and text-handle-move feedback on that view.
 */
package app.selection;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;

public final class HapticTargetView implements HapticTarget {
    @NonNull
    private final View view;

    public HapticTargetView(@NonNull View view) {
        this.view = view;
    }

    /**
     * Each call compares the code with the companion getters; any other code matches neither
     * branch and produces no feedback at all.
     */
    @Override
    public void performHaptic(int haptic) {
        if (haptic == HandleMove.Companion.getLongPress()) {
            this.view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        } else if (haptic == HandleMove.Companion.getTextHandleMove()) {
            this.view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
        }
    }
}
