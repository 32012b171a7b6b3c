package com.ixtabex.search.helper;

import android.view.View;
import android.widget.TextView;

import com.ixtabex.mobile.R;

/**
 * Toggles information panel between collapsed and expanded state. Supports animation.
 *
 * Sets chevron icon (up on expanded/ down on collapsed)
 */
public class InfoToggleListener implements View.OnClickListener {
    /**
     * Duration in milliseconds for the message expand and collapse.
     */
    private static final int animationDuration = 100;
    private final TextView title;
    private final TextView message;

    /**
     * @param title button with icons
     *
     * @param message container for message
     */
    public InfoToggleListener(TextView title, TextView message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // GONE means the message is collapsed; collapseView sets GONE only when its animation
        // ends, so a tap during a collapse collapses again.
        if (message.getVisibility() == View.GONE) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_info_white, 0, R.drawable.ic_rebranding_arrow_up_light, 0);
            // Expands to a fixed dimension rather than the measured text height, so longer
            // messages can be clipped.
            ViewAnimator.expandView(message, message.getContext().getResources().getDimensionPixelSize(R.dimen.info_bar_message_height), animationDuration);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rebranding_info_white, 0, R.drawable.ic_rebranding_arrow_down_light, 0);
            ViewAnimator.collapseView(message, animationDuration);
        }
    }
}
