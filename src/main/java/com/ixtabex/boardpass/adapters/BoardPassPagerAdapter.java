package com.ixtabex.boardpass.adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtabex.boardpass.utils.BoardingPassMapper;
import com.ixtabex.mobile.R;

/**
 * Provides the boarding pass pages with the data from the {@link Cursor} source.
 * <p>
 * The {@link Html.ImageGetter} and {@link Html.TagHandler} are optional.
 */
public class BoardPassPagerAdapter extends PagerAdapter {
    /**
     * Parallel to boardPassViewIds: the column at index i is bound to the view at index i.
     * "leavingDate" appears twice, once for the date and once for the leaving time.
     */
    private static final String[] boardPassKeys = {
            "barCode",
            "passengerName",
            "leavingDate",
            "pnr",
            "fromCode",
            "Airport1Meaning",
            "leavingDate",
            "arrivingDate",
            "toCode",
            "Airport2Meaning",
            "flightNumber",
            "terminalNumber",
            "destinationTerminalNumber",
            "boardingTime",
            "seatNumber",
            "dcssequenceNumber",
            "zone",
            "frequentFlierNumber",
            "fareType",
            "frequentFlierTier",
            "ticketNumber",
            "ukAocAirlineName"
    };
    /**
     * The order must match boardPassKeys exactly. Adding or removing an entry in one array needs
     * the same change in the other.
     */
    private static final int[] boardPassViewIds = {
            R.id.qrPassImgView,
            R.id.board_pass_name,
            R.id.board_pass_date,
            R.id.board_pass_booking_reference,
            R.id.board_pass_item_origin_code_text_view,
            R.id.board_pass_item_origin_city_text_view,
            R.id.board_pass_leaving_time_text_view,
            R.id.board_pass_item_arriving_time_text_view,
            R.id.board_pass_item_destination_code_text_view,
            R.id.board_pass_item_arriving_city_text_view,
            R.id.board_pass_flight,
            R.id.board_pass_origin_terminal,
            R.id.board_pass_destination_terminal,
            R.id.board_pass_time,
            R.id.board_pass_seat,
            R.id.board_pass_sequence,
            R.id.board_pass_zone,
            R.id.board_pass_frequent_flier_number,
            R.id.board_pass_fare_type,
            R.id.board_pass_frequent_flier_tier,
            R.id.board_pass_ticket_number,
            R.id.boarding_pass_dynamic_airline_name
    };

    /**
     * Contains the listener of the users interactions with the boarding pass.
     */
    private final BoardPassListener listener;
    /**
     * May be null; it is passed as it is to the HTML formatting.
     */
    private final Html.ImageGetter htmlImageGetter;
    private final Html.TagHandler htmlTagHandler;

    /**
     * Contains the {@link View}s having already been initialized for the boarding passes.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    /**
     * The {@link BoardPassCursorAdapter} creating the page views.
     */
    private final androidx.cursoradapter.widget.CursorAdapter cursorAdapter;

    /**
     * Constructs new instance of the adapter with the provided data.
     *
     * @param context  the {@link Context} object.
     * @param cursor   {@link Cursor} instance to represent.
     * @param listener the listener of users interactions with the boarding passes.
     * @param imgGetter @see {@link Html.ImageGetter}
     * @param tagHandler @see {@link Html.TagHandler}
     */
    public BoardPassPagerAdapter(
            final Context context,
            final Cursor cursor,
            final BoardPassListener listener,
            @Nullable final Html.ImageGetter imgGetter,
            @Nullable final Html.TagHandler tagHandler
    ) {
        // The cursor adapter binds each row's columns into the page layout. The pager only asks it
        // for views by position.
        cursorAdapter = new BoardPassCursorAdapter(
                context,
                R.layout.boardpass_layout, cursor, boardPassKeys, boardPassViewIds, 0
        );
        this.listener = listener;
        this.htmlImageGetter = imgGetter;
        this.htmlTagHandler = tagHandler;
    }

    /**
     * Forwards the click-event to the {@link BoardPassListener#onPageClick()} of the
     * {@link BoardPassListener} assigned.
     *
     * @param v the clicked {@link View}.
     */
    private void onPageClicked(final View v) {
        // The listener may be null, in which case clicks are ignored.
        if (listener != null) {
            listener.onPageClick();
        }
    }

    /**
     * Forwards the click-event to the {@link BoardPassListener#onShareClick()} of the
     * {@link BoardPassListener} assigned.
     *
     * @param v the clicked {@link View}.
     */
    private void onShareClicked(final View v) {
        if (listener != null) {
            listener.onShareClick();
        }
    }

    /**
     * Forwards the click-event to the {@link BoardPassListener#onSaveClick()} of the
     * {@link BoardPassListener} assigned.
     *
     * @param v the clicked {@link View}.
     */
    private void onSaveClicked(final View v) {
        if (listener != null) {
            listener.onSaveClick();
        }
    }

    /**
     * Passes the touch event on to the page view and leaves it unconsumed.
     */
    private static boolean forwardTouchEvent(final View view, final View v, final MotionEvent event) {
        // The page view receives the touch as well, and returning false lets the web view still
        // handle the event itself.
        view.onTouchEvent(event);
        return false;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
        // Keeps the cache limited to pages that are currently attached, so getViewAt returns null
        // for destroyed pages.
        viewCache.remove(position);
    }

    @Override
    public int getCount() {
        return cursorAdapter.getCount();
    }

    /**
     * Returns null for any position that is not currently instantiated.
     */
    public View getViewAt(int pos) {
        return viewCache.get(pos, null);
    }

    /**
     * Sets the visibility of the share buttons to {@link View#GONE}.
     * @param position of the boarding pass to show the info for.
     */
    public void hideShareButtons(final int position) {
        // The position must be instantiated, or getViewAt returns null and the lookup fails.
        final View boardingPassView = getViewAt(position);
        boardingPassView.findViewById(R.id.boarding_pass_share)
                .setVisibility(View.GONE);
        boardingPassView.findViewById(R.id.board_pass_info_save_button)
                .setVisibility(View.GONE);
        boardingPassView.findViewById(R.id.board_pass_info_icon)
                .setVisibility(View.GONE);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A null convertView gives every page its own fresh view instead of a recycled one.
        final View view =
                cursorAdapter.getView(position, null, null);
        // Cached before returning so the share buttons can be toggled by position later.
        viewCache.put(position, view);
        container.addView(view);
        view.setOnClickListener(this::onPageClicked);
        final View share = view.findViewById(R.id.boarding_pass_share);
        if (share != null) {
            share.setOnClickListener(this::onShareClicked);
        }
        final View saveButton = view.findViewById(R.id.board_pass_info_save_button);
        if (saveButton != null) {
            saveButton.setOnClickListener(this::onSaveClicked);
        }
        final WebView travelInfoWebView = view
                .findViewById(R.id.boardpass_info_web_view);
        // Loads a bundled asset, which is why JavaScript is enabled on the following lines.
        travelInfoWebView.loadUrl("file:///android_asset/travelInfo.html");
        final WebSettings webSettings = travelInfoWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(9);
        travelInfoWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Forwards touches so a tap on the web view area also reaches the page's click handling.
        travelInfoWebView.setOnTouchListener((v, event) -> {
            return forwardTouchEvent(view, v, event);
        });

        final TextView travelView = view
                .findViewById(R.id.boardpass_travel_info_text_view);
        final View separatorTop = view.findViewById(R.id.boardpass_separator_top);

        separatorTop.setVisibility(View.VISIBLE);
        travelView.setText(BoardingPassMapper.loadFormattedInfo(
                container.getResources(),
                R.string.boarding_pass_policy_travel_late,
                htmlImageGetter,
                htmlTagHandler
        ));
        return view;
    }

    /**
     * Sets the visibility of the share buttons to {@link View#VISIBLE}.
     * @param position of the boarding pass to show the info for.
     */
    public void showShareButtons(final int position) {
        // Same precondition as hideShareButtons: the page must be instantiated.
        final View boardingPassView = getViewAt(position);
        boardingPassView.findViewById(R.id.boarding_pass_share)
                .setVisibility(View.VISIBLE);
        boardingPassView.findViewById(R.id.board_pass_info_save_button)
                .setVisibility(View.VISIBLE);
        boardingPassView.findViewById(R.id.board_pass_info_icon)
                .setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Pages are keyed by their own view, which instantiateItem returns.
        return view == object;
    }

    /**
     * Represents the listener of the boarding pass clicks.
     */
    public interface BoardPassListener {

        /**
         * Called when the whole boarding pass is clicked.
         */
        void onPageClick();

        /**
         * Called when the share button on the individual boarding pass page is clicked.
         */
        void onShareClick();

        /**
         * Called when the save button on the individual boarding pass page is clicked.
         */
        void onSaveClick();
    }
}
