/*
 * Inflates one flight segment row into a parent container and fills it from a SegmentInfo. The
 * constructor inflates the row, binds the annotated TextViews through ButterKnife and appends the
 * row to the parent, so each instance adds exactly one row. bindSegment then writes codes, times,
 * day differences, the airline with a highlighted flight number, the duration and an optional
 * stop-over.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.mobile.R;

public class JourneySegmentViewHolder {

    /**
     * Kept so bindSegment can reach a Context to resolve the flight-number colour.
     */
    private View rootView;

    @Bind(R.id.going_flight_item_origin_code_text_view)
    TextView fromCodeView;
    @Bind(R.id.going_flight_item_destination_code_text_view)
    TextView toCodeView;
    @Bind(R.id.going_flight_item_leaving_time_text_view)
    TextView departTimeView;
    @Bind(R.id.going_flight_item_ariving_time_text_view)
    TextView arrivalTimeView;
    @Bind(R.id.going_flight_item_flight_carrier_text_view)
    TextView airlineView;
    @Bind(R.id.going_flight_item_flying_time_text_view)
    TextView durationView;

    @Bind(R.id.search_flight_stop_over_time)
    TextView stopOverView;


    @Bind(R.id.going_flight_item_leaving_date_diff_text_view)
    TextView leavingDateDiff;
    @Bind(R.id.going_flight_item_arriving_date_diff_text_view)
    TextView arrivingDateDiff;

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, binds the fields
     * before the row is added, then adds the row itself.
     */
    JourneySegmentViewHolder(Context context, ViewGroup rootViewGroup) {

        rootView = LayoutInflater.from(context)
                .inflate(R.layout.going_flight_segment_layout, rootViewGroup, false);
        ButterKnife.bind(this, rootView);
        rootViewGroup.addView(rootView);

    }

    void bindSegment(SegmentInfo segment) {
        fromCodeView.setText(segment.getFromCode());
        toCodeView.setText(segment.getToCode());
        leavingDateDiff.setText(segment.getDepartDateDiff());
        arrivingDateDiff.setText(segment.getArrivalDateDiff());


        // The two day-difference views share one visibility: both hide only when both strings are
        // empty, so if only the departure has a value the arrival view is still shown, empty.
        if (TextUtils.isEmpty(segment.getDepartDateDiff()) && TextUtils.isEmpty(segment.getArrivalDateDiff())) {
            leavingDateDiff.setVisibility(View.GONE);
            arrivingDateDiff.setVisibility(View.GONE);
        } else {
            leavingDateDiff.setVisibility(View.VISIBLE);
            arrivingDateDiff.setVisibility(View.VISIBLE);
        }
        departTimeView.setText(segment.getDepartTime());
        arrivalTimeView.setText(segment.getArrivalTime());
        // Builds HTML in which the airline name stays plain and the code plus number are bold in
        // the palette_dark_storm colour, inserted as the decimal int getColor returns; code and
        // number are joined with no space, so code XY and number 100 read XY100.
        airlineView.setText(
                Html.fromHtml(segment.getFlightAirline() + " <b><font color = "
                        + rootView.getContext().getResources().getColor(R.color.palette_dark_storm) +
                        ">" + segment.getFlightCode()
                        + segment.getFlightNumber() + "</font></b> ")
        );
        durationView.setText(segment.getDurationTime());

        // The whole parent container of stopOverView is hidden, not just the text; on the hidden
        // path the old text is left as it was.
        if (!TextUtils.isEmpty(segment.getStopoverTime())) {
            stopOverView.setText(segment.getStopoverTime());
            ((View) stopOverView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) stopOverView.getParent()).setVisibility(View.GONE);
        }
    }
}
