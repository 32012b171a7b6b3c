/*
 * Turns an airport search result cursor into a sectioned list for a ListView. changeCursor copies
 * the rows into a new MatrixCursor with title rows added: a nearest group, then a recent group,
 * then one title per first letter of the airport name. It hands that cursor to CursorAdapter and
 * rebuilds the section maps behind SectionIndexer. A title row differs from an airport row only by
 * its empty AirportCode, and getItemViewType, newView and bindView all use that to choose the
 * row's layout and text. The section maps must be rebuilt after every cursor swap so that
 * fast-scroll positions match the rows shown.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixtabex.mobile.R;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AirportSearchAdapter extends CursorAdapter implements SectionIndexer {

    private static final int TYPE_AIRPORT = 0;
    /**
     * ListView uses the view type values as indexes into its recycle pool, so they must stay below
     * VIEW_TYPE_COUNT (here 0 and 1 for a count of 2).
     */
    public static final int TYPE_SECTION = 1;

    private static final int VIEW_TYPE_COUNT = 2;

    private static final int LIMIT = 5;
    /**
     * Every addRow array in buildGroupedCursor follows this column order. Title rows put their
     * text in AirportMeaning and leave AirportCode empty.
     */
    private static final String[] COLUMNS = {
            "_id",
            "CountryMeaning",
            "AirportMeaning",
            "CountryCode",
            "AirportCode"
    };
    /**
     * The index in this list is the section number that SectionIndexer reports.
     */
    private List<String> sectionTitles = new ArrayList<String>();
    /**
     * Maps each row position to the number of the last title row at or before it. Rows before the
     * first title map to -1.
     */
    private Map<Integer, Integer> sectionForPosition = new HashMap<Integer, Integer>();
    /**
     * Maps each section number to the row position of its title row.
     */
    private Map<Integer, Integer> positionForSection = new HashMap<Integer, Integer>();
    private final Resources resources;
    private final LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context  app context
     * @param c        cursor
     * @param inflater layout inflater
     */
    public AirportSearchAdapter(final Context context, final Cursor c, final LayoutInflater inflater) {
        super(context, c, false);
        this.resources = context.getResources();
        this.inflater = inflater;
        // Here only rows of c that already have an empty AirportCode count as titles, because the
        // grouping step runs only in changeCursor.
        this.rebuildSectionIndex(c);
    }

    /**
     * Adds section items: nearest airports, recent airports and the rest grouped by first character in airport
     * meaning.
     *
     * @param cursor    result cursor, closed once its rows are copied.
     * @param resources resources for the section titles.
     * @return cursor with section items.
     */
    private Cursor buildGroupedCursor(final Cursor cursor, final Resources resources) {
        MatrixCursor grouppedCursor = new MatrixCursor(COLUMNS);
        // insert section sorted items
        char group = '0';

        // Rewinds to before the first row so that the moveToNext loop visits every row, even if
        // the caller has already moved the cursor.
        if (!cursor.isBeforeFirst()) {
            cursor.moveToPosition(-1);
        }

        // Counts every added row, titles included, so _id values run 0, 1, 2 and so on in row
        // order.
        int itemId = 0;
        // indicates that we added section Nearest title item
        boolean isNearestTitleAdded = false;
        boolean isRecentTitleAdded = false;

        while (cursor.moveToNext()) {
            String airportName = cursor.getString(cursor.getColumnIndex("AirportMeaning"));
            String airportCode = cursor.getString(cursor.getColumnIndex("AirportCode"));
            String countryName = cursor.getString(cursor.getColumnIndex("CountryMeaning"));
            // The isNearest and timestamp columns are optional. getColumnIndex returns -1 when a
            // column is absent, so the checks below treat a missing column as not nearest and not
            // recent.
            int isNearestIndex = cursor.getColumnIndex("isNearest");
            int recentIndex = cursor.getColumnIndex("timestamp");
            // put nearest group title
            if (isNearestIndex >= 0 && "1".equals(cursor.getString(isNearestIndex))) {
                // The nearest title is added once, before the first nearest row. Nearest is
                // checked first, so a row that is nearest and also has a timestamp goes only into
                // the nearest group.
                if (!isNearestTitleAdded) {
                    grouppedCursor.addRow(new Object[]{
                            itemId++,
                            "",
                            resources.getString(R.string.title_nearest_group),
                            "",
                            ""
                    });
                    isNearestTitleAdded = true;
                }
                // Airport rows leave CountryCode empty but keep AirportCode, and that code is what
                // later marks them as airports.
                grouppedCursor.addRow(new Object[]{
                        itemId++,
                        countryName,
                        airportName,
                        "",
                        airportCode
                });
            } else
                // put recent group title
                if (recentIndex >= 0 && cursor.getLong(recentIndex) > 0) {
                    if (!isRecentTitleAdded) {
                        grouppedCursor.addRow(new Object[]{
                                itemId++,
                                "",
                                resources.getString(R.string.title_recent_group),
                                "",
                                ""
                        });
                        isRecentTitleAdded = true;
                    }
                    grouppedCursor.addRow(new Object[]{
                            itemId++,
                            countryName,
                            airportName,
                            "",
                            airportCode
                    });
                } else {
                    // create section item
                    char firstLetter = airportName.charAt(0);
                    // A letter title is added whenever the first character differs from the last
                    // one seen. For example, Berlin, Bremen, Cairo give the rows B, Berlin,
                    // Bremen, C, Cairo. Input that is not sorted by name can therefore produce the
                    // same letter more than once.
                    if (firstLetter != group) {
                        grouppedCursor.addRow(new Object[]{
                                itemId++,
                                "",
                                String.valueOf(firstLetter),
                                "",
                                ""
                        });
                        // store section letter
                        group = firstLetter;
                    }
                    grouppedCursor.addRow(new Object[]{
                            itemId++,
                            countryName,
                            airportName,
                            "",
                            airportCode
                    });
                }
        }
        // The input cursor is closed here, so the caller must not read it after changeCursor. Only
        // the MatrixCursor stays open.
        cursor.close();
        return grouppedCursor;
    }

    /**
     * Walks the cursor from its first row, and each row with an empty code opens a new section.
     * For example, rows A, Aalborg, Abu Dhabi, B, Basel give titles [A, B], positionForSection
     * {0:0, 1:3} and sectionForPosition {0:0, 1:0, 2:0, 3:1, 4:1}.
     */
    private void rebuildSectionIndex(Cursor cursor) {
        if (cursor == null) {
            return;
        }

        int position = 0;
        sectionTitles.clear();
        sectionForPosition.clear();
        positionForSection.clear();

        // The scan moves the same cursor that the adapter reads from, so its position before the
        // scan is kept for the move at the end.
        int currentPosition = cursor.getPosition();
        if (cursor.moveToFirst()) {
            do {
                String code = cursor.getString(cursor.getColumnIndex("AirportCode"));
                //is a section item
                if (TextUtils.isEmpty(code)) {
                    // Uppercasing with Locale.US keeps the titles the same under every device
                    // locale, for example Turkish dotted i.
                    String sectionName = cursor.getString(cursor.getColumnIndex("AirportMeaning")).toUpperCase(Locale.US);
                    sectionTitles.add(sectionName);
                    // section position
                    positionForSection.put(sectionTitles.size() - 1, position);
                }
                sectionForPosition.put(position, sectionTitles.size() - 1);
                position++;

            } while (cursor.moveToNext());
        }
        cursor.move(currentPosition);
    }

    public static class AirportItem {

        private final int type;
        private final String name;
        private final String code;

        AirportItem(final int type, final String name, final String code) {
            this.type = type;
            this.name = name;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * getItem moves the adapter's cursor to that row and returns it, or returns null when there is
     * no cursor. For a title row the code is empty.
     */
    public AirportItem getAirportItem(int position) {
        Cursor cursor = (Cursor) getItem(position);
        if (cursor != null) {
            AirportItem airportItem = new AirportItem(getItemViewType(position)
                    , cursor.getString(cursor.getColumnIndex("AirportMeaning"))
                    , cursor.getString(cursor.getColumnIndex("AirportCode")));
            return airportItem;
        }
        return null;
    }

    /**
     * Only one of the two views is set, depending on which layout newView inflated.
     */
    static class AirportViewHolder {
        TextView sectionView;
        TextView airportView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        AirportViewHolder viewHolder = (AirportViewHolder) view.getTag();
        // Section rows show the uppercased title. Airport rows show name, country and code, for
        // example "Lisbon, Portugal (LIS)".
        if (getItemViewType(cursor.getPosition()) == TYPE_SECTION) {
            viewHolder.sectionView.setText(cursor.getString(cursor.getColumnIndex("AirportMeaning")).toUpperCase(Locale.US));
        } else {
            String name = cursor.getString(cursor.getColumnIndex("AirportMeaning"));
            // Each part is appended only when its column exists. The grouped cursor has both
            // columns.
            if (cursor.getColumnIndex("CountryMeaning") >= 0) {
                name = name
                        + ", "
                        + cursor.getString(cursor.getColumnIndex("CountryMeaning"));
            }
            if (cursor.getColumnIndex("AirportCode") > 0) {
                name = new StringBuilder().append(name).append(" (").append(cursor.getString(cursor.getColumnIndex("AirportCode"))).append(")").toString();
            }
            viewHolder.airportView.setText(name);
        }
    }

    /**
     * Groups the result into sections.
     */
    @Override
    public void changeCursor(Cursor cursor) {
        // A null cursor passes straight through and empties the adapter. Otherwise only the
        // grouped copy reaches CursorAdapter, and the section maps are then rebuilt from that same
        // copy so that positions match.
        Cursor trimedCursor = cursor != null ? buildGroupedCursor(cursor, resources) : null;
        super.changeCursor(trimedCursor);
        // update section index map
        rebuildSectionIndex(trimedCursor);
    }

    @Override
    public int getItemViewType(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // A null cursor is reported as a section row.
        return cursor != null && !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("AirportCode"))) ? TYPE_AIRPORT : TYPE_SECTION;
    }

    @Override
    public int getPositionForSection(int section) {
        // An unknown section number maps to position 0, the top of the list.
        return positionForSection.containsKey(section) ? positionForSection.get(section) : 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position with no entry maps to section 0.
        return sectionForPosition.containsKey(position) ? sectionForPosition.get(position) : 0;
    }

    @Override
    public Object[] getSections() {
        // Returns a new array on each call, in section-number order.
        return sectionTitles.toArray();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        AirportViewHolder viewHolder = new AirportViewHolder();
        // The layout is chosen by row type, and both layouts use the id search_airport_item for
        // their text view. Because getViewTypeCount returns 2, ListView only passes bindView a
        // recycled view of the matching type.
        if (getItemViewType(cursor.getPosition()) == TYPE_AIRPORT) {
            View view = inflater.inflate(R.layout.search_airport_row_item, parent, false);
            viewHolder.airportView = (TextView) view.findViewById(R.id.search_airport_item);
            view.setTag(viewHolder);
            return view;
        } else {
            View view = inflater.inflate(R.layout.search_airport_row_section, parent, false);
            viewHolder.sectionView = (TextView) view.findViewById(R.id.search_airport_item);
            view.setTag(viewHolder);
            return view;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
}
