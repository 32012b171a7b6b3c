/*
 * Builds an airplane seat map as a grid of views from seat map details. A first pass works out how
 * many cell columns are needed, which seat indices get a row-number cell before them, and which
 * columns are empty in a reference row. A second pass runs later from the message queue: it builds
 * a list of views for each display row and adds each list to the grid between a left and a right
 * board edge. The seat views are kept so later calls can switch guardian mode, apply seat states
 * supplied from outside, or read legend and currency data gathered while the rows were built.
 * Visibility and seat-state changes made before the second pass are stored and replayed when it
 * ends.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.view.SeatView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Availability;
import com.ixtabex.network.model.Feature;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.airplane.CabinClass;
import com.ixtabex.network.model.airplane.RowInfo;
import com.ixtabex.network.model.airplane.SeatInfo;
import com.ixtabex.network.model.airplane.SeatMapDetail;
import com.ixtabex.search.callback.TypedClickListener;
import com.ixtabex.search.model.PlaceTypeItem;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.model.flex.SeatState;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The text, seat, spacer and edge cells each span two grid columns and leave the row undefined.
 * GridLayout therefore places them left to right and wraps after seatColumns + 2 cells, because
 * computeLayout sets the column count to seatColumns * 2 + 4.
 */
public class SeatMapLayout extends GridLayout {

    /**
     * One cache is shared by every instance and keyed by drawable resource id. Soft references let
     * the garbage collector reclaim a drawable, and createBoardView reloads any entry that was
     * cleared.
     */
    private static final SparseArray<SoftReference<Drawable>> drawableCache = new SparseArray<>();
    /**
     * Seat numbers preselected by the caller. The constructor copies and sorts them because
     * createSeatView looks them up with Collections.binarySearch, which needs sorted input.
     */
    private final List<String> selectedSeatNumbers = new ArrayList<>();
    private List<SeatMapDetail> seatMapDetails;
    private TypedClickListener seatClickListener;
    private Seat currentSeat = new Seat();
    /**
     * Views of preselected seats, set to BUSY_BY_ME as they are created and handed to the finish
     * listener.
     */
    private List<SeatView> busySeatViews = new ArrayList<>();
    /**
     * Every seat view created, in build order; applySeatStates and setGuardianMap walk this list.
     */
    private List<SeatView> seatViews = new ArrayList<>();
    /**
     * Seats built while displayGuardians was false; setGuardianMap keeps them barred from
     * guardians when the mode is switched on.
     */
    private Set<SeatView> guardianBarredSeatViews = new HashSet<>();
    /**
     * Number of cells between the two board edges: the widest cabin's real seat count plus the
     * number of aisle indices. Each cell is getWidth() / (seatColumns + 2) wide.
     */
    private int seatColumns;
    /**
     * Sorted copy of aisleIndices; buildRow treats a length of exactly two as a cabin with two
     * aisles.
     */
    private Integer aisleColumns[];
    /**
     * Sorted NO_SEAT_HERE indices of the reference row chosen by computeLayout; buildRow drops
     * these indices in every row.
     */
    private List<Integer> blockedColumns = new ArrayList<>();
    /**
     * Seat indices that get a row-number cell before them: each is the index of the second of two
     * consecutive real seats that both carry the AISLE feature.
     */
    private Set<Integer> aisleIndices = new HashSet<>();
    /**
     * Seat infos of every built row, NO_SEAT_HERE entries included. Each is prepended, so the list
     * runs in reverse build order.
     */
    private List<SeatInfo> seatInfos = new LinkedList<>();
    private Airsegment airsegment;
    /**
     * Set by buildRow when it swaps cells around a pair of empty seats between two aisles.
     * layoutSeats saves and resets it before each row to detect a change from one row to the next.
     */
    private boolean needsExtraSpacing = false;
    private OnFinishListener finishListener;
    private boolean guardianMap;
    private boolean business = false;
    private boolean shortHaul = false;
    /**
     * Last map passed to applySeatStates; layoutSeats replays it because seat views do not exist
     * before it runs.
     */
    private Map<String, SeatState> pendingSeatStates = null;
    /**
     * Stays false until layoutSeats has added all cells; while false, setVisibility only stores
     * its argument in pendingVisibility, whose default 0 is View.VISIBLE.
     */
    private boolean laidOut;
    private int pendingVisibility;

    public SeatMapLayout(Context context, List<SeatMapDetail> list, TypedClickListener seatSelectCallback,
            OnFinishListener finishListener, boolean isGuardianMap, boolean isShortHaul) {
        // Delegates with no preselected seats and no air segment, so the finish listener receives
        // a null segment.
        this(context, list, seatSelectCallback, new ArrayList<>(), null, finishListener, isGuardianMap, isShortHaul);
    }

    public SeatMapLayout(Context context, List<SeatMapDetail> list, TypedClickListener seatSelectCallback,
            List<String> selectedSeatNumbers, Airsegment airsegment, OnFinishListener finishListener,
            boolean isGuardianMap, boolean isShortHaul) {
        super(context, null);
        // Fills the parent in both directions; the LinearLayout params are wrapped in this grid's
        // own LayoutParams type.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(new LayoutParams(lp));

        this.seatMapDetails = list;
        this.seatClickListener = seatSelectCallback;
        this.finishListener = finishListener;
        this.airsegment = airsegment;
        this.guardianMap = isGuardianMap;
        this.shortHaul = isShortHaul;

        // computeLayout must run first, because it sets seatColumns, the aisle and blocked columns
        // and the grid size that every later cell factory reads.
        computeLayout();
        cacheBoardDrawables();
        this.selectedSeatNumbers.addAll(selectedSeatNumbers);
        Collections.sort(this.selectedSeatNumbers);
        // Building cells goes onto the message queue because the cell factories size views from
        // getWidth(), which is still 0 inside the constructor.
        this.post(this::layoutSeats);
    }

    /**
     * Creates an empty map with no seat data. layoutSeats is never posted, so laidOut stays false
     * and setVisibility only records its argument.
     */
    public SeatMapLayout(Context context) {
        super(context, null);
    }

    /**
     * Adds one display row as consecutive children. The grid wraps rows by itself, so a row
     * holding more or fewer than seatColumns cells shifts every following cell out of line.
     */
    private void addRow(List<View> rowViews) {
        addView(createLeftBoardEdge());
        for (View view : rowViews) {
            addView(view);
        }
        addView(createRightBoardEdge());
    }

    /**
     * Makes a square cell of getWidth() / (seatColumns + 2); with seatColumns 7 on a 900 px wide
     * map that is 100 px. Both callers replace these LinearLayout params with grid params.
     */
    private ImageView createBoardView(int drawable) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(
                new LinearLayout.LayoutParams(getWidth() / (seatColumns + 2), getWidth() / (seatColumns + 2)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Reloads the drawable when it was never cached or its soft reference has been cleared.
        if (drawableCache.get(drawable) == null || drawableCache.get(drawable).get() == null) {
            drawableCache.put(drawable,
                    new SoftReference<>(getContext().getResources().getDrawable(drawable)));
        }
        Drawable drawable1 = drawableCache.get(drawable).get();
        imageView.setImageDrawable(drawable1);
        return imageView;
    }

    /**
     * Turns one seat row into a list of cells. It may first append a label row to rowsViews, then
     * appends the row itself, and returns the positions that layoutSeats mirrors in the row above.
     * Indices in blockedColumns are dropped and a row-number cell goes before each aisle index.
     * This row's own NO_SEAT_HERE seats are skipped at first and then put back as empty cells or
     * aisle spacers at their column. When displayGuardians is false, every seat in the row is
     * barred from guardians.
     */
    @NonNull
    private List<Integer> buildRow(List<List<View>> rowsViews, RowInfo rowInfo, boolean isFirstRow,
            boolean displayGuardians, boolean isShortHaul) {
        List<View> rowRepresentor = new ArrayList<>();
        List<Integer> swaps = new ArrayList<>();
        // Starts with the reference row's blocked columns, so the later loop can tell them apart
        // from this row's own empty seats.
        ArrayList<Integer> blockedColumnsIterator = new ArrayList<>(blockedColumns);
        ArrayList<Integer> iterator_indexes = new ArrayList<>();
        int emptySpacesCount = 0;
        boolean isExitRow = false;
        int needsSpaceInAisle = 0;
        for (int i = 0; i < rowInfo.getSeatInfos().size(); i++) {
            if (blockedColumns.contains(i) == false) {
                SeatInfo info = rowInfo.getSeatInfos().get(i);
                // A single exit or stretch seat anywhere in the row makes it an exit row, which
                // gets a label row above it.
                isExitRow = isExitRow || info.getPlaceType() == PlaceType.EXIT || info.getPlaceType() == PlaceType.STRETCH;
                // Prepended, so buildPlaceTypeItems and getCurrencyCode see the most recently
                // built seats first.
                seatInfos.add(0, info);

                if (aisleIndices.contains(i)) {
                    rowRepresentor.add(createTextCell(String.valueOf(rowInfo.getRowNumber())));
                }
                if (info.getAvailability() == Availability.NO_SEAT_HERE) {
                    blockedColumnsIterator.add(i);
                    // Only in a two-aisle cabin: empty seats from the lower aisle index up to, but
                    // not including, the upper one count as lying between the aisles.
                    if (aisleColumns.length == 2) {
                        if (i >= Math.min(aisleColumns[0], aisleColumns[1]) && i < Math.max(aisleColumns[0], aisleColumns[1])) {
                            needsSpaceInAisle++;
                            iterator_indexes.add(i);
                        }
                    }
                    emptySpacesCount++;
                } else {
                    // The label is the currency code, a space and the amount with two decimals,
                    // taken from the first amenity's fee. It is empty when there is no amenity or
                    // no fee.
                    String fee = info.getAmenities() != null && !info.getAmenities().isEmpty() ? (info.getAmenities().get(0).getFee() != null ? info.getAmenities().get(0).getFee().getCurrencyCode() + ' ' + PriceUtils
                            .formatFloatTwoDecimals(info.getAmenities().get(0).getFee().getAmount()) : "") : "";
                    SeatView seatView = createSeatView(info, isShortHaul, fee);
                    // Barred seats are remembered so a later setGuardianMap cannot enable them
                    // again.
                    if (!displayGuardians) {
                        seatView.getSeat().setAllowForGuardians(false);
                        guardianBarredSeatViews.add(seatView);
                    }
                    rowRepresentor.add(seatView);
                }
            }
        }
        if (emptySpacesCount > 0) {
            // spacers added so far shift the position of the following empty cells
            int aisleSpacersAdded = 0;
            // Entries were added in ascending column order, so each insertion lands right of
            // earlier ones and the position maths can use absolute columns.
            for (int i = 0; i < blockedColumnsIterator.size(); i++) {
                if (blockedColumns.contains(blockedColumnsIterator.get(i))) {
                    continue;
                }
                // A single empty seat strictly inside the aisle span, and left of the index just
                // before the upper aisle, gets two half-width spacers instead of an empty cell.
                // Their positions come from the two aisle indices.
                if (needsSpaceInAisle == 1 && blockedColumnsIterator.get(i) > Math.min(aisleColumns[0], aisleColumns[1]) && blockedColumnsIterator.get(i) < Math.max(aisleColumns[0], aisleColumns[1]) - 1) {
                    rowRepresentor.add((aisleColumns[0] + 1) - countBlockedColumnsBefore(blockedColumnsIterator.get(i)), createAisleSpacer());
                    rowRepresentor.add((aisleColumns[1] + 1) - countBlockedColumnsBefore(blockedColumnsIterator.get(i)), createAisleSpacer());
                    aisleSpacersAdded++;
                    continue;
                }
                // Position = column + aisleSpacersAdded + one for each aisle index at or before
                // the column − blocked columns before it. Example: aisle index {3}, nothing
                // blocked, empty seat at 4. The row so far is A B C # D F, and position 4 + 1 = 5
                // gives A B C # D '' F.
                int index_of_element = aisleSpacersAdded;
                if (aisleColumns.length > 0 && blockedColumnsIterator.get(i) >= aisleColumns[0]) {
                    index_of_element++;
                }
                if (aisleColumns.length > 1 && blockedColumnsIterator.get(i) >= aisleColumns[1]) {
                    index_of_element++;
                }
                for (Integer blockedColumn : blockedColumns) {
                    if (blockedColumnsIterator.get(i) > blockedColumn) {
                        index_of_element--;
                    }
                }
                rowRepresentor.add(blockedColumnsIterator.get(i) + index_of_element, createTextCell(""));
            }
        }

        // When two empty seats lie inside a two-aisle span, each one next to an aisle index swaps
        // a pair of adjacent cells, raises needsExtraSpacing and records a position in swaps.
        // temp_index moves column indices left by the blocked columns, which have no cell in the
        // list.
        if (needsSpaceInAisle == 2) {
            for (int unuseable_index: iterator_indexes) {
                int temp_index = 0;
                for (Integer blockedColumn : blockedColumns) {
                    if (blockedColumn < unuseable_index) {
                        temp_index++;
                    }
                }
                if (aisleIndices.contains(unuseable_index - 1 /*previous index*/)) { // if left items are aisles
                    needsExtraSpacing = true;
                    swaps.add(unuseable_index - temp_index);

                    // Swap unuseable index with it's right aisle contains left.
                    int next_aisle_index = unuseable_index + 2;
                    swapViews(rowRepresentor, next_aisle_index - temp_index, next_aisle_index + 1 - temp_index);
                } else if (aisleIndices.contains(unuseable_index + 2)) { // if next 2 items are aisles
                    needsExtraSpacing = true;
                    swaps.add(unuseable_index + 1 - temp_index);
                    int left_aisle = unuseable_index - 1;
                    int right_aisle = unuseable_index;
                    swapViews(rowRepresentor, right_aisle - temp_index, left_aisle - temp_index);
                }
            }
        }

        // Add row labels
        if (isExitRow || isFirstRow) {
            // Added before the seat row, so the letters appear directly above it.
            rowsViews.add(createRowLabels(rowInfo));
        }
        rowsViews.add(rowRepresentor);
        return swaps;
    }

    /**
     * Builds every display row in order: a spacer row, then, for each cabin class, each seat row
     * with any label rows. It then adds them to the grid, notifies the finish listener and applies
     * the stored visibility and seat states. Runs once, posted from the constructor.
     */
    private void layoutSeats() {
        // Row numbers of exit and stretch rows and their neighbours, found from each row's first
        // seat. Example: for an exit row 12, row 13 is barred through this set, and row 11 is
        // barred by the look-ahead below.
        Set<Integer> specialRows = new TreeSet<>();
        List<List<View>> rows = new ArrayList<>();
        rows.add(createSpacerRow());
        boolean firstRow = true;
        for (SeatMapDetail seatMapDetail : seatMapDetails) {
            boolean isShortHaul = isShortHaul();
            for (CabinClass cabinClass : seatMapDetail.getCabinClasses()) {
                for (int i = 0; i < cabinClass.getRowInfos().size(); i++) {
                    RowInfo rowInfo = cabinClass.getRowInfos().get(i);
                    boolean displayGuardians = true;
                    if (rowInfo.getSeatInfos().get(0).getPlaceType() == PlaceType.EXIT || rowInfo.getSeatInfos().get(0)
                            .getPlaceType() == PlaceType.STRETCH) {
                        specialRows.add(rowInfo.getRowNumber());
                        specialRows.add(rowInfo.getRowNumber() + 1);
                        specialRows.add(rowInfo.getRowNumber() - 1);
                        displayGuardians = false;
                    }
                    if (i < cabinClass.getRowInfos().size() - 1) {
                        if (cabinClass.getRowInfos().get(i + 1).getSeatInfos().get(0)
                                .getPlaceType() == PlaceType.EXIT) {
                            displayGuardians = false;
                        }
                    }
                    if (specialRows.contains(rowInfo.getRowNumber())) {
                        displayGuardians = false;
                    }
                    // needsExtraSpacing still holds the previous row's value. Comparing it after
                    // buildRow finds the row where the cell swapping around the aisles starts or
                    // stops.
                    boolean rowHadSpecialSeats = needsExtraSpacing;
                    needsExtraSpacing = false;
                    List<Integer> swaps = buildRow(rows, rowInfo, rowInfo.getRowNumber() == cabinClass.getStartingRow(),
                            displayGuardians, isShortHaul);
                    if ((needsExtraSpacing != rowHadSpecialSeats) && (i != 0) && displayGuardians) {
                        // Inserts a label row just above the row that was just appended, and sets
                        // firstRow so the swaps below apply to that label row.
                        rows.add(rows.size() - 1, createRowLabels(rowInfo));
                        firstRow = true;
                    }

                    // Applies both swaps to the row just before this seat row, a label or spacer
                    // row. It then hides the cell at the first swap position and the cell just
                    // after the second, so that row lines up with the rearranged seats.
                    if (swaps.size() == 2 && firstRow) {
                        swapViews(rows.get(rows.size() - 2), swaps.get(0), swaps.get(0) + 1);
                        swapViews(rows.get(rows.size() - 2), swaps.get(1), swaps.get(1) + 1);
                        rows.get(rows.size() - 2).get(swaps.get(0)).setVisibility(View.INVISIBLE);
                        rows.get(rows.size() - 2).get(swaps.get(1) + 1).setVisibility(View.INVISIBLE);
                    }

                    firstRow = false;
                }

            }
        }
        for (List<View> row : rows) {
            addRow(row);
        }

        if (finishListener != null) {
            // Receives the preselected seat views only after all cells are attached.
            finishListener.onFinish(busySeatViews, airsegment);
        }

        laidOut = true;
        // Applies the last visibility requested while laidOut was false, or View.VISIBLE if none
        // was requested.
        setVisibility(pendingVisibility);
        if (pendingSeatStates != null) {
            applySeatStates(pendingSeatStates);
        }
    }

    /**
     * Counts blocked columns strictly left of the index. With blocked {1, 4}, an index of 5 gives
     * 2, the number of list positions that column loses.
     */
    private int countBlockedColumnsBefore(int minColumnIndex) {
        int sum = 0;
        for (int blockedColumn : blockedColumns) {
            if (blockedColumn < minColumnIndex)
                sum++;
        }
        return sum;
    }

    /**
     * Preloads the six board drawables into the shared cache. It is skipped when the cache holds
     * any entry, and createBoardView reloads entries that were cleared.
     */
    private void cacheBoardDrawables() {
        if (drawableCache.size() > 0) {
            return; //already cached
        }
        drawableCache.put(R.drawable.bg_essential_board1, new SoftReference<>(
                getContext().getResources().getDrawable(R.drawable.bg_essential_board1)));
        drawableCache.put(R.drawable.bg_essential_board2, new SoftReference<>(
                getContext().getResources().getDrawable(R.drawable.bg_essential_board2)));
        drawableCache.put(R.drawable.bg_essential_board3, new SoftReference<>(
                getContext().getResources().getDrawable(R.drawable.bg_essential_board3)));
        drawableCache.put(R.drawable.bg_essential_board4, new SoftReference<>(
                getContext().getResources().getDrawable(R.drawable.bg_essential_board4)));
        drawableCache.put(R.drawable.bg_essential_board_left, new SoftReference<>(
                getContext().getResources().getDrawable(R.drawable.bg_essential_board_left)));
        drawableCache.put(R.drawable.bg_essential_board_right, new SoftReference<>(
                getContext().getResources().getDrawable(R.drawable.bg_essential_board_right)));
    }

    /**
     * Scans every row before any view exists. For each cabin class it finds the row with the
     * fewest NO_SEAT_HERE seats and its empty indices, the widest real-seat count and the aisle
     * indices, then sizes the grid. The first row of each cabin resets blockedColumns, so the
     * final list comes from the last cabin class that has rows. Example: rows A B C D E F with C
     * and D marked AISLE give aisle index {3}, seatColumns 1 + 6 = 7 and 18 grid columns.
     */
    private void computeLayout() {
        seatColumns = 0;
        ArrayList<Integer> usless_indeces = new ArrayList<>();
        int totalRows = 0;
        for (SeatMapDetail seatMapDetail : seatMapDetails) {
            for (CabinClass cabinClass : seatMapDetail.getCabinClasses()) {
                int minBlockedSeatsCount = Integer.MAX_VALUE;
                int maxSeatCount = 0;
                for (RowInfo rowInfo : cabinClass.getRowInfos()) {
                    usless_indeces.clear();
                    int uselessColumnsInRow = 0;
                    for (int i = 0; i < rowInfo.getSeatInfos().size(); i++) {
                        int next = findNextSeatIndex(rowInfo, i);
                        if (rowInfo.getSeatInfos().get(i).getAvailability() == Availability.NO_SEAT_HERE) {
                            usless_indeces.add(i);
                            uselessColumnsInRow++;
                        }

                        // Checks only seats not yet recorded as an aisle index; the bound on next
                        // skips a seat for which findNextSeatIndex returned an index past the end.
                        if (aisleIndices.contains(i) == false && rowInfo.getSeatInfos().get(i).getFeatures().contains(Feature.AISLE) && rowInfo.getSeatInfos().size() > next) {
                            if (rowInfo.getSeatInfos().get(next).getFeatures().contains(Feature.AISLE)) {
                                aisleIndices.add(next);
                            }
                        }
                    }
                    if (uselessColumnsInRow < minBlockedSeatsCount) {
                        blockedColumns.clear();
                        blockedColumns.addAll(usless_indeces);
                        minBlockedSeatsCount = uselessColumnsInRow;
                    }
                    // Real seats in the row; aisle indices are added on top, since each one takes
                    // a row-number cell.
                    maxSeatCount = Math.max(maxSeatCount, rowInfo.getSeatInfos().size() - uselessColumnsInRow);
                }
                seatColumns = Math.max(seatColumns, aisleIndices.size() + maxSeatCount);
                totalRows += cabinClass.getRowInfos().size();

            }
        }
        Collections.sort(blockedColumns);
        List<Integer> integers = new ArrayList<>(aisleIndices);
        Collections.sort(integers);
        aisleColumns = integers.toArray(new Integer[integers.size()]);
        // Two grid columns per cell, plus two cells for the board edges.
        setColumnCount(seatColumns * 2 + 4);
        setRowCount(totalRows);
    }

    /**
     * Top row of empty spaces, one per cell column and twice the seat button height tall.
     */
    private List<View> createSpacerRow() {
        List<View> row = new ArrayList<>();
        for (int i = 0; i < seatColumns; i++) {
            row.add(createSpacer());
        }
        return row;
    }

    /**
     * Returns the first index after index whose seat is not NO_SEAT_HERE, or index + 1 when none
     * follows. Example: for [A, none, B], index 0 gives 2 and index 2 gives 3, which is past the
     * end.
     */
    private static int findNextSeatIndex(RowInfo rowInfoRep, int index) {
        int lastVisibleSeatIterater = index + 1;
        while (lastVisibleSeatIterater < rowInfoRep.getSeatInfos().size() && rowInfoRep.getSeatInfos()
                .get(lastVisibleSeatIterater).getAvailability() == Availability.NO_SEAT_HERE) {
            lastVisibleSeatIterater++;
        }

        if (lastVisibleSeatIterater >= rowInfoRep.getSeatInfos().size()) {
            lastVisibleSeatIterater = index + 1;
        }
        return lastVisibleSeatIterater;
    }

    /**
     * Header row of seat letters lined up with a seat row: a blank at each aisle index and a
     * letter from this row's summaries for each column that is not blocked.
     */
    private List<View> createRowLabels(RowInfo rowInfo) {
        List<View> row = new ArrayList<>();
        for (int i = 0; i < rowInfo.getSeatInfos().size(); i++) {
            if (aisleIndices.contains(i)) {
                row.add(createTextCell(""));
            }
            if (blockedColumns.contains(i) == false) {
                row.add(createTextCell(rowInfo.getSeatInfos().get(i).getSummary().getSeatSection()));
            }
        }
        return row;
    }

    /**
     * Left edge cell: a two-column span with an undefined row, so it takes the next free position
     * in the grid.
     */
    private View createLeftBoardEdge() {
        ImageView imageView = createBoardView(R.drawable.bg_essential_board_left);
        LayoutParams lp = new LayoutParams(
                GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL),
                GridLayout.spec(Integer.MIN_VALUE, 2, GridLayout.FILL, 0F));
        lp.width = getWidth() / (seatColumns + 2);
        lp.height = getWidth() / (seatColumns + 2);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    /**
     * Width of one cell and height of two seat buttons; used only in the top spacer row.
     */
    private View createSpacer() {
        Space view = new Space(getContext());
        LayoutParams lp = new LayoutParams(
                GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL),
                GridLayout.spec(Integer.MIN_VALUE, 2, GridLayout.FILL, 0F));
        lp.width = getWidth() / (seatColumns + 2);
        lp.height = getResources().getDimensionPixelSize(R.dimen.seat_button_height) * 2;
        view.setLayoutParams(lp);
        return view;
    }

    private boolean isShortHaul() {
        return shortHaul;
    }

    /**
     * Builds a SeatView for a real seat and registers it in seatViews, and also in busySeatViews
     * when its seat number was preselected. The row number in the summary must parse as an
     * integer, or Integer.valueOf throws NumberFormatException.
     */
    private SeatView createSeatView(SeatInfo seatInfo, boolean isShortHaul, String price) {
        // For long-haul maps the premium indicator on the SeatInfo is overwritten with the
        // business flag, so setBusiness takes effect only if it is called before the posted
        // layoutSeats runs.
        if (!isShortHaul) {
            seatInfo.setPremiumInd(business);
        }

        com.ixtabex.network.model.airplane.Seat seat = new com.ixtabex.network.model.airplane.Seat(seatInfo.getPlaceType(), price, seatInfo.getAmenities());

        seat.setSeatNumber(Integer.valueOf(seatInfo.getSummary().getRowNumber()));
        seat.setSeatLetter(seatInfo.getSummary().getSeatSection());
        seat.setExit(seatInfo.getPlaceType() == PlaceType.EXIT || seatInfo.getPlaceType() == PlaceType.STRETCH);
        // Only a guardian map allows guardians, and then only on seats listing INFANT_ON_LAP;
        // buildRow may still bar the seat afterwards.
        seat.setAllowForGuardians(guardianMap && seatInfo.getFeatures() != null && seatInfo.getFeatures().contains(Feature.INFANT_ON_LAP));
        seat.setLonghaul(isLongHaul());
        SeatView seatView = new SeatView(getContext(), seat, seatInfo.getPlaceType(),
                resolveSeatState(seatInfo),
                seatInfo,
                seatInfo.getAmenities());
        currentSeat.setSeatNumber(seatInfo.getSummary().getSeatNumber());

        // A preselected seat overrides the initial state returned by resolveSeatState.
        if (Collections.binarySearch(selectedSeatNumbers, seatInfo.getSummary().getSeatNumber()) >= 0) {
            seatView.setSeatState(SeatState.BUSY_BY_ME);
            busySeatViews.add(seatView);
        }
        seatViews.add(seatView);

        LayoutParams lp = new LayoutParams(
                GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL),
                GridLayout.spec(Integer.MIN_VALUE, 2, GridLayout.FILL, 0F));
        lp.width = getWidth() / (seatColumns + 2);
        lp.height = getWidth() / (seatColumns + 2);
        seatView.setLayoutParams(lp);
        seatView.setOnClickListener(seatClickListener);
        return seatView;
    }

    /**
     * Right edge cell, sized and placed like the left edge.
     */
    private View createRightBoardEdge() {
        ImageView imageView = createBoardView(R.drawable.bg_essential_board_right);
        LayoutParams lp = new LayoutParams(
                GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL),
                GridLayout.spec(Integer.MIN_VALUE, 2, GridLayout.FILL, 0F));
        lp.width = getWidth() / (seatColumns + 2);
        lp.height = getWidth() / (seatColumns + 2);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    /**
     * Half a cell wide; these spacers are used in pairs for a single empty seat between two
     * aisles.
     */
    private View createAisleSpacer() {
        Space spaceView = new Space(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWidth() / (seatColumns + 2) / 2,
                LayoutParams.WRAP_CONTENT);
        spaceView.setLayoutParams(params);
        return spaceView;
    }

    /**
     * Centred 11sp label in a square cell, used for row numbers, seat letters and blank
     * placeholders.
     */
    private View createTextCell(String seatSection) {
        TextView view = new TextView(getContext());
        view.setText(seatSection);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams lp = new LayoutParams(
                GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL),
                GridLayout.spec(Integer.MIN_VALUE, 2, GridLayout.FILL, 0F));
        lp.width = getWidth() / (seatColumns + 2);
        lp.height = getWidth() / (seatColumns + 2);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * List.set returns the element it replaced, so this single line swaps the cells at i and j.
     */
    private void swapViews(List<View> rowRepresentor, int i, int j) {
        rowRepresentor.set(j, rowRepresentor.set(i, rowRepresentor.get(j)));
    }

    /**
     * Builds legend entries per place type from seatInfos, so it returns data only after
     * layoutSeats has run. An available seat with a fee gives its price, discount flag and full
     * price; for the same type, the first-built seat wins because it is iterated last. Available
     * seats without a fee go to a fallback map, merged only when no AER_SPACE seat exists. Any
     * AER_SPACE seat gives a zero-price entry that replaces a priced one.
     */
    public Map<PlaceType, PlaceTypeItem> buildPlaceTypeItems(boolean isInfantPresented) {
        HashMap<PlaceType, PlaceTypeItem> placeTypeItemHashMap = new HashMap<>();
        HashMap<PlaceType, PlaceTypeItem> defaultPlaceTypeTextCurrency = new HashMap<>();
        boolean isShowAerSpace = false;
        for (SeatInfo seatInfo : seatInfos) {
            if (seatInfo.getPlaceType() == null) {
                continue;
            }
            boolean priorityBoarding = false;
            for (Feature feature : seatInfo.getFeatures()) {
                if (Feature.PRIORITY_BOARDING.equals(feature)) {
                    priorityBoarding = true;
                }
            }

            if ((seatInfo.getAmenities() != null && !seatInfo.getAmenities().isEmpty() && seatInfo.getAvailability() == Availability.SEAT_AVAILABLE)) {
                if (seatInfo.getAmenities().get(0).getFee() != null) {
                    placeTypeItemHashMap
                            .put(seatInfo.getPlaceType(),
                                    new PlaceTypeItem(seatInfo.getAmenities().get(0).getFee().getAmount(), priorityBoarding,
                                            seatInfo.getAmenities().get(0).getFee().isHasDiscounts(),
                                            seatInfo.getAmenities().get(0).getFee().getFullPrice()));
                } else {
                    defaultPlaceTypeTextCurrency
                            .put(seatInfo.getPlaceType(), new PlaceTypeItem(0F, priorityBoarding, false, 0F));
                }
            }
            if (seatInfo.getPlaceType() == PlaceType.AER_SPACE) {
                if (seatInfo.getAmenities() != null && !seatInfo.getAmenities().isEmpty() && seatInfo.getAmenities().get(0).getFee() != null) {
                    placeTypeItemHashMap
                            .put(PlaceType.AER_SPACE, new PlaceTypeItem(0F, priorityBoarding,
                                    seatInfo.getAmenities().get(0).getFee().isHasDiscounts(),
                                    seatInfo.getAmenities().get(0).getFee().getFullPrice()));
                } else {
                    placeTypeItemHashMap
                            .put(PlaceType.AER_SPACE, new PlaceTypeItem(0F, priorityBoarding, false, 0F));
                }
                isShowAerSpace = true;

            }
        }
        if (isShowAerSpace == false) {
            placeTypeItemHashMap.putAll(defaultPlaceTypeTextCurrency);
        }
        if (isInfantPresented) {
            placeTypeItemHashMap
                    .put(PlaceType.INFANT, new PlaceTypeItem(0F, false, false, 0F));
        }
        return placeTypeItemHashMap;
    }

    /**
     * Returns FREE when the summary marks the seat available and either the map is not in guardian
     * mode or the seat lists INFANT_ON_LAP; otherwise BUSY.
     */
    public SeatState resolveSeatState(SeatInfo seatInfo) {
        if (seatInfo.getSummary().isAvailableInd() && ((guardianMap && seatInfo.getFeatures() != null && seatInfo.getFeatures()
                .contains(Feature.INFANT_ON_LAP)) || !guardianMap)) {
            return SeatState.FREE;
        }
        return SeatState.BUSY;
    }

    public boolean isGuardianMap() {
        return guardianMap;
    }

    public boolean isBusiness() {
        return business;
    }

    public boolean isLongHaul() {
        return !shortHaul;
    }

    /**
     * Returns the currency of the first fee found, scanning the most recently built seats first.
     * Returns null before layoutSeats has run or when no seat has a fee.
     */
    public String getCurrencyCode() {
        for (SeatInfo seatInfo : seatInfos) {
            if (seatInfo.getAmenities() != null && seatInfo.getAmenities().size() > 0 && seatInfo.getAmenities().get(0).getFee() != null) {
                return seatInfo.getAmenities().get(0).getFee().getCurrencyCode();
            }
        }
        return null;
    }

    /**
     * Keys are the row number followed by the seat letter, for example 12 and C give "12C". The
     * map is kept so layoutSeats can apply it once seat views exist; before that the loop finds no
     * views.
     */
    public void applySeatStates(Map<String, SeatState> seatStateMap) {
        pendingSeatStates = seatStateMap;
        for (SeatView seatView : seatViews) {
            seatView.setSeatState(seatStateMap.get(seatView.getSeat().getSeatNumber() + seatView.getSeat().getSeatLetter()));
        }
    }

    /**
     * Read only by createSeatView, so it affects only seats built after this call.
     */
    public void setBusiness(boolean isBusiness) {
        this.business = isBusiness;
    }

    /**
     * When the mode flips, recomputes guardian allowance and state for every seat. Seats in
     * BUSY_BY_ME or JUST_BUSY keep their state, and updateState runs only for seats whose state or
     * allowance changed.
     */
    public void setGuardianMap(boolean isGuardianMap) {
        if (this.guardianMap != isGuardianMap) {
            this.guardianMap = isGuardianMap;
            for (SeatView seatView : seatViews) {
                boolean oldAllowance = false;
                boolean allowForGuardians = isGuardianMap && !guardianBarredSeatViews.contains(seatView)
                        && seatView.getSeatInfo().getFeatures() != null && seatView
                        .getSeatInfo().getFeatures().contains(Feature.INFANT_ON_LAP);
                SeatState oldSeatState = seatView.getSeatState();
                oldAllowance = seatView.getSeat().isAllowForGuardians();

                seatView.getSeat().setAllowForGuardians(allowForGuardians);
                // refresh the state only for seats that are not selected
                if (seatView.getSeatState() != SeatState.BUSY_BY_ME && seatView.getSeatState() != SeatState.JUST_BUSY) {
                    seatView.setSeatStateFromSeatMap(resolveSeatState(seatView.getSeatInfo()));
                }
                if (oldSeatState != seatView.getSeatState() || allowForGuardians != oldAllowance) {
                    seatView.updateState();
                }
            }
        }
    }

    /**
     * Deferred until layoutSeats finishes; layoutSeats then applies the last value requested.
     */
    @Override
    public void setVisibility(int visibility) {
        if (laidOut) {
            super.setVisibility(visibility);
        } else {
            pendingVisibility = visibility;
        }
    }

    /**
     * Called once from layoutSeats with the preselected seat views and the air segment given to
     * the constructor.
     */
    public interface OnFinishListener {
        void onFinish(List<SeatView> busySeats, Airsegment airsegment);
    }

}
