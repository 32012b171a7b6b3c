/*
 * Lists flight states, each with a code string used by parse and, after init, a display title,
 * text colour and background drawable. init must run with Resources before the getters return
 * anything useful: until then title is null, background is 0 and color is black.
 * FlightStatusAdapter calls init in its constructor. Several statuses copy their colour and
 * background from one set earlier in init, so the order of blocks inside init matters.
 */
package com.ixtabex.info.model;

import android.content.res.Resources;
import android.graphics.Color;

import com.ixtabex.mobile.R;

public enum FlightStatus {

    ON_TIME("on time"),
    BOARDING("BOARDING"),
    EN_ROUTE("EN ROUTE"),
    TAXIING("TAXIING"),
    RE_ROUTED("RE ROUTED"),
    LANDED("LANDED"),
    ARRIVED("ARRIVED"),
    EARLY("EARLY"),
    CANCELLED("CANCELLED"),
    DELAYED("DELAYED"),
    DIVERTED("DIVERTED"),
    RE_ROUTED_CODE("RE-ROUTED");

    /**
     * Stays 0 until init assigns a drawable; RE_ROUTED_CODE never gets one.
     */
    private int background;
    private String title;
    /**
     * Default for any status init leaves without a colour, which is only RE_ROUTED_CODE.
     */
    private int color = Color.BLACK;
    private final String code;

    FlightStatus(final String code) {
        this.code = code;
    }

    /**
     * Writes shared enum state, so the last call's resources win across the whole process.
     */
    public static void init(final Resources resources) {
        FlightStatus status = ON_TIME;
        status.color = resources.getColor(R.color.palette_shamrock_green);
        status.background = R.drawable.bg_on_time;
        status.title = resources.getString(R.string.flight_status_on_time);

        status = EARLY;
        // EARLY copies ON_TIME's values, so ON_TIME's block must run first or EARLY gets black and
        // 0.
        status.color = ON_TIME.color;
        status.background = ON_TIME.background;
        status.title = resources.getString(R.string.flight_status_early);

        status = ARRIVED;
        status.color = resources.getColor(R.color.palette_shamrock_green);
        status.background = R.drawable.bg_on_time;
        status.title = resources.getString(R.string.flight_status_arrived);

        status = BOARDING;
        // BOARDING, TAXIING, EN_ROUTE and LANDED all copy ARRIVED, so ARRIVED's block must come
        // before them.
        status.color = ARRIVED.color;
        status.background = ARRIVED.background;
        status.title = resources.getString(R.string.flight_status_boarding);

        status = TAXIING;
        status.color = ARRIVED.color;
        status.background = ARRIVED.background;
        status.title = resources.getString(R.string.flight_status_taxiing);

        status = EN_ROUTE;
        status.color = ARRIVED.color;
        status.background = ARRIVED.background;
        status.title = resources.getString(R.string.flight_status_en_route);

        status = RE_ROUTED;
        status.color = resources.getColor(R.color.palette_highlight_orange);
        status.background = R.drawable.bg_delayed;
        status.title = resources.getString(R.string.flight_status_re_routed);

        status = LANDED;
        status.color = ARRIVED.color;
        status.background = ARRIVED.background;
        status.title = resources.getString(R.string.flight_status_landed);

        status = CANCELLED;
        status.color = resources.getColor(R.color.palette_error_red);
        status.background = R.drawable.bg_canceled;
        status.title = resources.getString(R.string.flight_status_cancelled);

        status = DELAYED;
        status.color = resources.getColor(R.color.palette_highlight_orange);
        status.background = R.drawable.bg_delayed;
        status.title = resources.getString(R.string.flight_status_delayed);

        status = DIVERTED;
        // DIVERTED copies DELAYED's orange colour and background, so DELAYED must be set first.
        status.color = DELAYED.color;
        status.background = DELAYED.background;
        status.title = resources.getString(R.string.flight_status_diverted);

        // Only a title is set here, so this status keeps the default black colour and a background
        // of 0.
        status = RE_ROUTED_CODE;
        status.title = resources.getString(R.string.flight_status_re_routed_code);
    }

    public static FlightStatus parse(final String status) {
        // The "RE-ROUTED" code is mapped to RE_ROUTED before the loop, which would otherwise
        // return RE_ROUTED_CODE itself, so parse never yields RE_ROUTED_CODE.
        if (RE_ROUTED_CODE.code.equalsIgnoreCase(status)) {
            return RE_ROUTED;
        }
        for (FlightStatus value : FlightStatus.values()) {
            // Matching ignores case, so "On Time" yields ON_TIME.
            if (value.code.equalsIgnoreCase(status)) {
                return value;
            }
        }
        // Unknown text, and null, since equalsIgnoreCase(null) is false, both fall back to
        // ARRIVED.
        return FlightStatus.ARRIVED;
    }

    public int getBackgroundResId() {
        return background;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }
}
