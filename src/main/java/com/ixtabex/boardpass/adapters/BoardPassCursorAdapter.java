/*
 * Binds boarding-pass cursor rows to a layout. SimpleCursorAdapter routes each mapped column
 * through setViewText or setViewImage, and those methods format dates, fare types, terminals,
 * tiers, references and the QR code. getView then reads the bound texts back to decide visibility
 * of the frequent flier rows, boarding zone, logo or airline name, and TSA items, and to set the
 * activated state. Order matters: getView calls super.getView first, so its checks see the values
 * setViewText has just written. A holder kept in the view tag avoids repeated view lookups.
 */
package com.ixtabex.boardpass.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.boardpass.QrCodeBitmapTask;
import com.ixtabex.core.utils.AirlineLogoUtils;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.FareTypeEnum;

import java.text.DateFormat;
import java.text.ParseException;

public final class BoardPassCursorAdapter extends SimpleCursorAdapter {

    /**
     * The marker looked up in the airline name to pick the airline logo.
     */
    private static final String EMERALD_MARKER = "emerald";
    /**
     * Tag attached to the date text views that should be converted to lower case.
     */
    private static final String DATE_TAG = "date";

    /**
     * The cursor given at construction, which is also handed to the super class; setViewText reads
     * the route codes from its current row while a row is being bound.
     */
    private final Cursor cursor;
    /**
     * Used for string resources and passed to the QR task as its second parameter.
     */
    private final Context context;

    /**
     * @see {@link SimpleCursorAdapter#SimpleCursorAdapter(Context, int, Cursor, String[], int[], int)}
     */
    public BoardPassCursorAdapter(final Context context, final int layout,
                                  final Cursor cursor, final String[] from,
                                  final int[] to, final int flags) {
        super(context, layout, cursor, from, to, flags);
        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Parses the raw value with the service date format and reformats it with the given formatter.
     * On a ParseException it logs and returns the raw value, so an unparsable value such as "abc"
     * is shown unchanged.
     */
    @NonNull
    private static String formatServiceDate(final DateFormat formatter, final String serviceDate) {
        try {
            return formatter.format(DateUtils.getFormats().getServiceDateFormat().parseObject(serviceDate));
        } catch (final ParseException e) {
            LogUtils2.logException(e);
            return serviceDate;
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The super call inflates or reuses the view and binds it through setViewText and
        // setViewImage, so the holder's text views already hold this row's values.
        final View v = super.getView(position, convertView, parent);
        final BoardPassViewHolder holder;
        if (v.getTag() instanceof BoardPassViewHolder) {
            holder = (BoardPassViewHolder) v.getTag();
        } else {
            holder = new BoardPassViewHolder();
            holder.zoneText = v.findViewById(R.id.board_pass_zone);
            holder.tierText = v.findViewById(R.id.board_pass_frequent_flier_tier);
            holder.frequentFlierNumberText =
                    v.findViewById(R.id.board_pass_frequent_flier_number);
            holder.frequentFlierNumberTitle =
                    v.findViewById(R.id.board_pass_frequent_flier_number_title);
            holder.frequentFlierTierTitle =
                    v.findViewById(R.id.board_pass_frequent_flier_tier_title);
            holder.boardingTitle =
                    v.findViewById(R.id.board_pass_boarding_title);
            holder.airlineLogo =
                    v.findViewById(R.id.boarding_pass_ixtabex_logo);
            // Captured once, before any bind changes the image, so that each later bind can
            // restore the layout's own logo.
            holder.defaultAirlineLogo = holder.airlineLogo.getDrawable();
            holder.airlineNameText =
                    v.findViewById(R.id.boarding_pass_dynamic_airline_name);
            holder.tsaRemarkText =
                    v.findViewById(R.id.boarding_pass_tsa_security_remark);
            holder.tsaPrecheckImage = v.findViewById(R.id.tsaPrecheckImgView);
            v.setTag(holder);
        }
        // Get the cursor row at the specified position
        final Cursor currentCursor = (Cursor) getItem(position);

        // Pick up the frequent flier number text and use this decide if we should display or not
        final boolean showFrequentFlierNumberRow = !TextUtils.isEmpty(holder.frequentFlierNumberText.getText());
        // The number row is hidden whenever the bound frequent flier number is empty; that text
        // comes from setViewText's default branch.
        holder.frequentFlierNumberTitle.setVisibility(showFrequentFlierNumberRow ? View.VISIBLE : View.GONE);
        holder.frequentFlierNumberText.setVisibility(showFrequentFlierNumberRow ? View.VISIBLE : View.GONE);

        // pick up the route airport codes
        final String fromCode = currentCursor.getString(currentCursor.getColumnIndex("fromCode"));
        final String toCode = currentCursor.getString(currentCursor.getColumnIndex("toCode"));
        final String flightNumber = currentCursor.getString(currentCursor.getColumnIndex("flightNumber"));

        // determine if the boarding pass is for a business or regional flight
        final boolean isBusiness = CountryUtils.Companion.getInstance().isBusinessRoute(fromCode, toCode);
        // Non-digits are stripped before parsing, so "AB 123" becomes 123. A number with no
        // digits, or one too long for an int, makes parseInt throw, and the flight then counts as
        // not regional.
        boolean isRegional;
        try {
            final int flightNumberAsInt = Integer.parseInt(flightNumber.replaceAll("\\D+", ""));
            isRegional = AirJourney.isRegionalFlightNumber(flightNumberAsInt);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            isRegional = false;
        }

        // if the pass is a business or regional then we hide the boarding info text fields
        if (isBusiness || isRegional) {
            // Business or regional passes never show the boarding title or the zone.
            holder.boardingTitle.setVisibility(View.GONE);
            holder.zoneText.setVisibility(View.GONE);
        } else {
            holder.boardingTitle.setVisibility(View.VISIBLE);
            holder.zoneText.setVisibility(View.VISIBLE);
            // only show the zone when it holds the priority boarding or carry-on bag text
            CharSequence zoneText = holder.zoneText.getText();
            // The zone stays visible only when its bound text is exactly "PRIORITY BOARDING" or
            // "CARRY-ON BAG", compared case-sensitively. In that case the raw text is replaced
            // with the resource string; any other value hides both views.
            if (!"PRIORITY BOARDING".contentEquals(zoneText.toString()) && !"CARRY-ON BAG".contentEquals(zoneText.toString())) {
                holder.boardingTitle.setVisibility(View.GONE);
                holder.zoneText.setVisibility(View.GONE);
            } else {
                holder.zoneText.setText(R.string.boarding_pass_priority_carry_on_bag);
            }
        }

        final String program = currentCursor.getString(currentCursor.getColumnIndex("frequentFlierProgram"));

        CharSequence tierText = holder.tierText.getText();
        // The tier text was set by setViewText from resource titles. When it equals one of these
        // three names, the zone text becomes the priority string even if the zone was hidden
        // above; visibility is not changed here.
        if (tierText.equals("Platinum") || tierText.equals("Silver") || tierText.equals("Concierge")) {
            holder.zoneText.setText(R.string.boarding_pass_priority_carry_on_bag);
        }

        final ConstraintLayout.LayoutParams titleParams =
                (ConstraintLayout.LayoutParams) holder
                        .frequentFlierNumberTitle.getLayoutParams();
        final ConstraintLayout.LayoutParams textParams =
                (ConstraintLayout.LayoutParams) holder
                        .frequentFlierNumberText.getLayoutParams();
        // The tier row shows only for program "EI" with a non-empty tier. Otherwise the number row
        // is re-anchored: -1 is ConstraintLayout's unset value and 0 the parent id. When the
        // number row is shown, it is detached from the top and pinned to the parent's bottom; when
        // hidden, it is pinned to the top.
        if (!"EI".equals(program) || TextUtils.isEmpty(tierText)) {
            holder.frequentFlierTierTitle.setVisibility(View.GONE);
            holder.tierText.setVisibility(View.GONE);
            if (showFrequentFlierNumberRow) {
                titleParams.topToTop = -1;
                titleParams.bottomToBottom = 0;
                textParams.topToTop = -1;
                textParams.bottomToBottom = 0;
            } else {
                titleParams.bottomToBottom = -1;
                titleParams.topToTop = 0;
                textParams.bottomToBottom = -1;
                textParams.topToTop = 0;
            }
        } else {
            holder.frequentFlierTierTitle.setVisibility(View.VISIBLE);
            holder.tierText.setVisibility(View.VISIBLE);
            titleParams.bottomToBottom = -1;
            titleParams.topToTop = 0;
            textParams.bottomToBottom = -1;
            textParams.topToTop = 0;
        }
        // The layout params were mutated in place, so a layout request is needed for the new
        // constraints to take effect.
        holder.frequentFlierNumberTitle.requestLayout();
        holder.frequentFlierNumberText.requestLayout();

        // an empty airline name shows the logo instead
        if (TextUtils.isEmpty(holder.airlineNameText.getText())) {
            String airlineName = currentCursor.getString(currentCursor.getColumnIndex("BoardingPass.airlineName"));
            String airlineCode = currentCursor.getString(currentCursor.getColumnIndex("BoardingPass.airlineCode"));
            // The default logo is restored first so that a recycled view does not keep the
            // previous row's logo.
            holder.airlineLogo.setImageDrawable(holder.defaultAirlineLogo);
            if (airlineName != null && !airlineName.isEmpty()) {
                // Only a name containing "emerald", case-insensitively, swaps in a logo from
                // AirlineLogoUtils; every other name keeps the default.
                if (airlineName.toLowerCase().contains(EMERALD_MARKER)) {
                    int logoResource = AirlineLogoUtils.getLogoResource(airlineCode, airlineName, v.getContext());
                    holder.airlineLogo.setImageDrawable(ContextCompat.getDrawable(v.getContext(), logoResource));
                }
            }
            holder.airlineLogo.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's layout space, so switching
            // between logo and name does not shift its neighbours.
            holder.airlineNameText.setVisibility(View.INVISIBLE);
        } else {
            holder.airlineLogo.setVisibility(View.INVISIBLE);
            holder.airlineNameText.setVisibility(View.VISIBLE);
        }

        // set the TSA remark text view if we may have one to show.
        String tsaRemark = currentCursor.getString(currentCursor.getColumnIndex("remark"));
        // An empty or null remark leaves the text view as it was, which may be a value from a
        // recycled view.
        if (tsaRemark != null && !tsaRemark.isEmpty()) {
            holder.tsaRemarkText.setText(tsaRemark);
        }

        // Any positive tsaPreCheck value, for example 1, shows the pre-check image; 0 or a
        // negative value hides it.
        int precheckValue = currentCursor.getInt(currentCursor.getColumnIndex("tsaPreCheck"));

        // We use this field to determine if we set TSA pre-check image or not
        if (precheckValue > 0) {
            holder.tsaPrecheckImage.setVisibility(View.VISIBLE);
        } else {
            holder.tsaPrecheckImage.setVisibility(View.GONE);
        }

        final int flown = currentCursor.getInt(currentCursor.getColumnIndex("flown"));

        // Rows whose flown value is 0 or negative are activated; a flown row such as 1 is
        // deactivated, so state-based drawables can style the two differently.
        v.setActivated(!(flown > 0));

        return v;
    }

    @Override
    public void setViewImage(final ImageView v, final String value) {
        // Only the QR image view is handled; any other mapped image view is left as it is. The
        // thread-pool executor lets several passes generate their codes in parallel instead of on
        // AsyncTask's serial default. The params follow the order doInBackground expects: the
        // barcode string, then the context.
        if (v.getId() == R.id.qrPassImgView) {
            new QrCodeBitmapTask(v).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    value, context);
        }
    }

    @Override
    public void setViewText(final TextView view, final String text) {
        // The tag check runs before the id checks, so any view tagged "date" is formatted with the
        // time format and lowercased, for example "10:30 PM" becomes "10:30 pm".
        if (DATE_TAG.equals(view.getTag())) {
            view.setText(formatServiceDate(DateUtils.getFormats().getTimeFormat(), text).toLowerCase());
        } else if (view.getId() == R.id.board_pass_date) {
            view.setText(formatServiceDate(DateUtils.getFormats().getDateFormat(), text));
        } else if (view.getId() == R.id.board_pass_fare_type) {
            final String newText;
            // Empty or non-numeric fare text is shown unchanged. Digits are used as an ordinal
            // into FareTypeEnum.values(), so "2" picks the third constant; its display name then
            // depends on whether the route is not a business route.
            if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
                newText = text;
            } else {
                FareTypeEnum fte = FareTypeEnum.values()[Integer.valueOf(text)];
                // get the country route decide if is business
                final String fromCode = cursor.getString(cursor.getColumnIndex("fromCode"));
                final String toCode = cursor.getString(cursor.getColumnIndex("toCode"));
                final boolean isBusiness = CountryUtils.Companion.getInstance()
                        .isBusinessRoute(fromCode, toCode);
                newText = FareTypeUtils.getFareTypeName(IxtaBexApplication.getAppContext().getResources(), fte, !isBusiness);
            }
            view.setText(newText);
        } else if (view.getId() == R.id.board_pass_origin_terminal || view.getId() == R.id.board_pass_destination_terminal) {
            String terminalToDisplay;
            // drops the first three characters and shows the rest as the terminal value
            if (text != null && text.length() > 3) {
                terminalToDisplay = text.substring(3).trim();
                terminalToDisplay = context.getString(R.string.boarding_pass_terminal_value, terminalToDisplay);
            } else {
                terminalToDisplay = (text == null) ? "" : text;
            }
            view.setText(terminalToDisplay);
        } else if (view.getId() == R.id.board_pass_frequent_flier_tier) {
            int stringId;
            // Only these three codes map to titles. Any other code clears the text and returns, so
            // getView later finds an empty tier and hides the tier row.
            if ("SILV".equals(text)) {
                stringId = R.string.aerclub_tier_title_silver;
            } else if ("PLAT".equals(text)) {
                stringId = R.string.aerclub_tier_title_platinum;
            } else if ("CONC".equals(text)) {
                stringId = R.string.aerclub_tier_title_concierge;
            } else {
                view.setText("");
                return;
            }
            view.setText(context.getString(stringId));
        } else if (view.getId() == R.id.board_pass_booking_reference) {
            String PNR = context.getString(R.string.boarding_pass_pnr_new);
            SpannableStringBuilder ssb = new SpannableStringBuilder(PNR);
            // The bold span covers only the label, so the appended space and reference stay in the
            // regular style.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, PNR.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(' ').append(text);
            view.setText(ssb);
        } else if (view.getId() == R.id.board_pass_ticket_number) {
            // With an empty ticket number the view is not updated and keeps whatever text it
            // already had.
            if (!TextUtils.isEmpty(text)) {
                String PNR = context.getString(R.string.boarding_pass_ticket_number);
                SpannableStringBuilder ssb = new SpannableStringBuilder(PNR);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, PNR.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(' ').append(text);
                view.setText(ssb);
            }
        } else {
            // Every other mapped view shows the column value as is.
            view.setText(text);
        }
    }

    /**
     * Holds the views getView changes. It is looked up once per inflated view and stored in the
     * view's tag for reuse.
     */
    private static class BoardPassViewHolder {
        TextView frequentFlierNumberText;
        TextView zoneText;
        TextView tierText;
        TextView frequentFlierNumberTitle;
        TextView frequentFlierTierTitle;
        TextView boardingTitle;
        ImageView airlineLogo; // either this or airlineNameText is shown
        Drawable defaultAirlineLogo; // the layout's logo, restored before each bind
        TextView airlineNameText; // either this or airlineLogo is shown
        TextView tsaRemarkText;
        ImageView tsaPrecheckImage;
    }
}
