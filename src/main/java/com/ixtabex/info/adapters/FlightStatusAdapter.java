/*
 * Binds a list of FlightInfoModel items to rows of the flight status layout. The constructor calls
 * FlightStatus.init with this context's resources, so status titles and colours are filled before
 * any row is drawn. getView reuses or inflates a row, caches its text views in a
 * FlightStatusViewHolder tag, and then writes the flight number, the scheduled and actual times,
 * the departure status and, for diverted flights, an extra note. Actual times are coloured by
 * resolveTimeStatus, which compares each one with its scheduled time.
 */
package com.ixtabex.info.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.info.model.FlightInfoModel;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;

import java.util.Date;
import java.util.List;

public class FlightStatusAdapter extends ArrayAdapter<FlightInfoModel> {

    private final LayoutInflater inflater;
    private final Resources resources;

    public FlightStatusAdapter(final Context context, final List<FlightInfoModel> flights) {
        super(context, R.layout.info_check_status_flight_item, flights);
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        // init writes into shared enum state, so each new adapter overwrites the titles and
        // colours with its own context's resources.
        FlightStatus.init(resources);
    }

    private Spanned formatTimeHtml(final Date scheduledTime, final Date time) {
        // The visible text comes from FlightSegmentHelper, while the colour comes from the time
        // status, so a missing time still gets a colour.
        final String formattedTime = FlightSegmentHelper.formatTimeOrDash(time);

        final TimeStatus timeStatus = resolveTimeStatus(scheduledTime, time);
        final String color = resources.getString(timeStatus.colorRes);
        // The colour resource string gets a "#" prefix to form the HTML colour attribute around
        // the bold time text.
        return Html.fromHtml("<font color=\"" + String.format("%s%s", "#", color) + "\"" + "<b>"
                + formattedTime + "</b></font>");
    }

    // Late maps to ORANGE, on time to GREY and early to GREEN
    private static TimeStatus resolveTimeStatus(final Date scheduledTime, final Date time) {
        // If either time is missing there is nothing to compare, so the colour falls back to GREY.
        if (scheduledTime == null || time == null) {
            return TimeStatus.GREY;
        }
        // signum turns compareTo into -1, 0 or 1, and adding 1 indexes values() at 0..2; e.g.
        // scheduled 10:00 and actual 10:15 gives -1, index 0, ORANGE, so BLACK at index 3 is never
        // picked here.
        float f = Math.signum(scheduledTime.compareTo(time));
        return TimeStatus.values()[(int) f + 1];
    }

    private void showDivertedNote(final FlightStatusViewHolder holder, final String flightNumber) {
        holder.additionalView.setText(
                resources.getString(R.string.info_check_status_diverted_additional_short, flightNumber)
        );
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;

        // A recycled view without a holder tag is inflated afresh, so the tag read below always
        // finds a holder.
        if (convertView == null || convertView.getTag() == null) {
            view = inflater.inflate(R.layout.info_check_status_flight_item, null);
            final FlightStatusViewHolder holder = new FlightStatusViewHolder();
            holder.flightNumberView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_flight_number);
            holder.departureView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_departure);
            holder.departureScheduledView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_departure_scheduled);
            holder.arrivalView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_arrival);
            holder.arrivalScheduledView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_arrival_scheduled);
            holder.statusView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_status);
            holder.additionalView =
                    (TextView) view.findViewById(R.id.info_check_status_flight_item_additional);
            view.setTag(holder);
        }

        FlightInfoModel model = getItem(position);
        FlightStatusViewHolder holder = (FlightStatusViewHolder) view.getTag();

        // The combined airline code and number is also passed into the diverted note.
        String flightNumber = model.getMarketingAirline() + model.getFlightNumber();
        holder.flightNumberView.setText(flightNumber);

        final FlightStatus departureStatus = model.getDepartureStatus();

        final boolean diverted = FlightStatus.DIVERTED.equals(departureStatus);

        // Visibility is set on every bind so a recycled row doesn't keep the note from an earlier
        // diverted flight.
        holder.additionalView.setVisibility(diverted ? View.VISIBLE : View.GONE);
        if (diverted) {
            showDivertedNote(holder, flightNumber);
        }

        holder.departureScheduledView.setText(FlightSegmentHelper.formatTimeOrDash(model.getDepartureScheduledTime()));
        // Colour is judged from the actual time against the scheduled time; estimated times are
        // not used.
        holder.departureView.setText(formatTimeHtml(model.getDepartureScheduledTime(), model.getDepartureActualTime()));

        holder.arrivalScheduledView.setText(FlightSegmentHelper.formatTimeOrDash(model.getArrivalScheduledTime()));
        holder.arrivalView.setText(formatTimeHtml(model.getArrivalScheduledTime(), model.getArrivalActualTime()));

        if (departureStatus != null) {
            holder.statusView.setText(departureStatus.getTitle());
            holder.statusView.setTextColor(departureStatus.getColor());
        }

        return view;
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so ids shift whenever the list changes.
        return position;
    }

    /**
     * Holds the row's views, found once at inflation, so rebinding skips findViewById.
     */
    static class FlightStatusViewHolder {
        TextView flightNumberView;
        TextView departureScheduledView;
        TextView departureView;
        TextView arrivalScheduledView;
        TextView arrivalView;
        TextView statusView;
        TextView additionalView;
    }

    /**
     * resolveTimeStatus indexes values() by offset, so ORANGE, GREY and GREEN must stay the first
     * three constants in this order.
     */
    public enum TimeStatus {
        ORANGE(R.color.palette_highlight_orange),
        GREY(R.color.palette_dark_grey),
        GREEN(R.color.palette_dark_city_green),
        BLACK(R.color.palette_dark_storm);

        /**
         * A colour resource id; formatTimeHtml reads it as a string to build the HTML colour.
         */
        final int colorRes;

        TimeStatus(final int colorRes) {
            this.colorRes = colorRes;
        }
    }
}
