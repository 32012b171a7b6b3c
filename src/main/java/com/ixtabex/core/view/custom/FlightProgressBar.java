/*
 * Draws a horizontal progress track made of a plane icon, a duration label and two line segments.
 * It inflates a layout into this RelativeLayout and then moves the children by changing their
 * layout params. Each constructor reads the divider height in pixels before inflating.
 * updateProgress turns times into a fraction, and setProgress clamps that fraction and converts it
 * into margins and widths.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public class FlightProgressBar extends RelativeLayout {

    private ImageView planeImage;
    private TextView durationText;
    private View loadedLine, otherLine;

    /**
     * Line thickness in pixels; multiples of it also set the gap between the two line segments
     * around the plane.
     */
    private final int dividerHeight;

    public FlightProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.default_divkeline_height);
        initViews();
    }

    public FlightProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dividerHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.default_divkeline_height);
        initViews();
    }

    public FlightProgressBar(Context context) {
        super(context);
        dividerHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.default_divkeline_height);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.info_flight_progress_bar, this);
        planeImage = (ImageView) findViewById(R.id.info_flight_status_progress_bar_plane_image);
        durationText = (TextView) findViewById(R.id.info_flight_status_progress_bar_duration_text_view);
        loadedLine = findViewById(R.id.info_flight_status_progress_bar_loaded_line);
        otherLine = findViewById(R.id.info_flight_status_progress_bar_other_line);
    }

    /**
     * Calculate progress from passed time.
     *
     * @param departureTime time of flight departure
     * @param arrivalTime   time arrive to destination point
     * @param currentTime   current time
     */
    @SuppressWarnings("unused")
    public void updateProgress(final long departureTime, final long arrivalTime, final long currentTime) {
        // A non-positive departure time shows the bar full (100 is clamped to 1), and a
        // non-positive arrival time shows it empty. Otherwise, for example, departure 1000,
        // arrival 3000 and now 2000 give 0.5.
        if (departureTime <= 0) {
            setProgress(100f);
        } else if (arrivalTime <= 0) {
            setProgress(0f);
        } else {
            float progress = (((float) (currentTime - departureTime)) / ((float) (arrivalTime - departureTime)));
            setProgress(progress);
        }
    }

    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0f;
        } else if (progress > 1) {
            progress = 1f;
        }
        // Uses measured widths, so before layout every width is zero and the margin is zero.
        // Example: width 500, text 100 and plane 50 leave 300 px of travel, so progress 0.5 gives
        // a margin of 150.
        int leftMargin = (int) (progress * (getWidth() - durationText.getWidth() - 2 * planeImage.getWidth()));

        // plane is over the text
        if (planeImage.getWidth() + leftMargin > durationText.getLeft()) {
            // With those numbers and text starting at 180, the plane's right edge at 200 passes
            // the label, so the plane jumps past it to margin 300.
            leftMargin += planeImage.getWidth() + durationText.getWidth();
        }

        LayoutParams planeImageParams = (RelativeLayout.LayoutParams) planeImage.getLayoutParams();
        planeImageParams.setMargins(leftMargin, 0, 0, 0);
        planeImageParams.addRule(RelativeLayout.CENTER_VERTICAL);

        LayoutParams leadedLineParams = new LayoutParams(leftMargin + dividerHeight * 3, dividerHeight);
        leadedLineParams.addRule(RelativeLayout.CENTER_VERTICAL);
        loadedLine.setLayoutParams(leadedLineParams);

        // The remaining line starts four divider heights past the margin, one divider height after
        // the loaded line, which ends at margin plus three.
        RelativeLayout.LayoutParams otherLineParams = new LayoutParams(getWidth() - leftMargin - (dividerHeight * 3), dividerHeight);
        otherLineParams.setMargins(leftMargin + (dividerHeight * 4), 0, 0, 0);
        otherLineParams.addRule(RelativeLayout.CENTER_VERTICAL);
        otherLine.setLayoutParams(otherLineParams);
    }
}
