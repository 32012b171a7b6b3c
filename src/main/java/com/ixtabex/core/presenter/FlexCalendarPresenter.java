/*
 * Runs a flexible-date fare calendar over a FlexResponse whose result lists hold the days of bound
 * 0 and, when present, bound 1. Subclasses implement loadDates and onLoadRequested. setFlexResults
 * replaces the stored data, while handleResult merges newly returned days into it and hands the
 * outcome to the view. loadLaterDays and loadEarlierDays extend the window from the last or first
 * loaded day of the current bound, and each direction keeps a loading flag and a can-load flag.
 * The can-load flags start true and are only ever cleared here: when a load adds no days or fails,
 * or, for the left side, when DateUtils.isDifferentDay no longer separates the first day from now.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtabex.core.contract.FlexSearchContract;
import com.ixtabex.core.model.FlexDayItem;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.FareTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public abstract class FlexCalendarPresenter implements FlexSearchContract.FlexSearchPresenter {
    private static final String KNOCK_CODE = "NOC";
    protected Context context;

    /**
     * Shows the given view only when the date text equals KNOCK_CODE, ignoring case, and hides it
     * otherwise; a null view is ignored.
     */
    @Override
    public void onFlexDateClicked(@NonNull String date, View view) {
        if (view != null) {
            view.setVisibility(KNOCK_CODE.equalsIgnoreCase(date) ? View.VISIBLE : View.GONE);
        }
    }

    public enum Direction {
        RIGHT, LEFT
    }

    /**
     * Fare type per flight number; setFareType overwrites any earlier entry for the same number.
     */
    protected SparseArray<FareTypeEnum> fareTypes = new SparseArray<>();
    protected final FlexSearchContract.FlexSearchView view;
    protected float minimumPrice = 0.0f;
    protected String currency;
    protected FlexResponse flexResponse;
    private boolean loadingRight = false;
    private boolean loadingLeft = false;
    /**
     * Once cleared, these flags stay false for the presenter's life, since nothing in this class
     * sets them to true again.
     */
    private boolean canLoadRight = true;
    private boolean canLoadLeft = true;
    protected app.flight.mapping.BookingTripMapper journeyMapper = new app.flight.mapping.BookingTripMapper();
    protected app.flight.mapping.FlexDataMapper fareMapper = new app.flight.mapping.FlexDataMapper();
    private final app.flight.mapping.AirJourneyFromJourneyInfoConverter airJourneyMapper = new app.flight.mapping.AirJourneyFromJourneyInfoConverter();

    public FlexCalendarPresenter(final FlexSearchContract.FlexSearchView view) {
        this.view = view;
    }

    /**
     * Index 0 holds the depart date and index 1 the return date when present, so a bound index
     * addresses the matching entry.
     */
    private List<String> getDepartAndReturnDates() {
        List<String> list = new ArrayList<>();
        list.add(view.getDepartDate());
        if (view.getReturnDate() != null) {
            list.add(view.getReturnDate());
        }
        return list;
    }

    /**
     * Returns the first day of the list at index, falling back to list 0 when index is out of
     * range. The response needs at least one list, and the chosen list must not be empty.
     */
    private static Date getDateAt(final FlexResponse response, final int index) {
        return response.getResults().size() > index ? response.getResults().get(index).get(0).getDate() : response.getResults().get(0).get(0).getDate();
    }

    private static String formatStartDate(final FlexResponse response, final int index) {
        return DateUtils.getFormats().getDisplayFormat().format(getDateAt(response, index));
    }

    /**
     * Returns the last day of the list at index when there are two or more lists, else the last
     * day of list 0. Returns null when that day has no date.
     */
    private static String formatEndDate(final FlexResponse response, final int index) {
        Date endDate;
        if (response.getResults().size() > 1) {
            endDate = response.getResults().get(index).get(response.getResults().get(index).size() - 1).getDate();
        } else {
            endDate = response.getResults().get(0).get(response.getResults().get(0).size() - 1).getDate();
        }
        if (endDate != null) {
            return DateUtils.getFormats().getDisplayFormat().format(endDate);
        }
        return null;
    }

    /**
     * Counts the day entries in lists 0 and 1 together; for example, 7 and 5 give 12. handleResult
     * compares this count before and after a merge to see whether anything was added.
     */
    private int countFlights() {
        return flexResponse.getResults().get(0).size() + (flexResponse.getResults().size() > 1 ? flexResponse.getResults().get(1).size() : 0);
    }

    /**
     * Scans flights and their fares in order and returns the symbol for the first non-empty
     * currency, or null when no fare has one.
     */
    protected static String getFirstCurrency(final List<JourneyInfo> flightInfoList) {
        for (final JourneyInfo flight : flightInfoList) {
            if (flight.getFareInfoList() != null) {
                for (final FlightFareInfo fare : flight.getFareInfoList()) {
                    if (!TextUtils.isEmpty((CharSequence) fare.getCurrency())) {
                        return PriceUtils.resolveCurrencySymbol(fare.getCurrency());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the lowest price over all fares, skipping any whose PriceUtils.parseFloatOrZero
     * value is zero or less. For example, fares 0, 45.5 and 30 give 30. Returns 0 for a null or
     * empty list, or when no price is positive.
     */
    protected static float getMinFare(final List<JourneyInfo> flightList) {
        if (flightList == null || flightList.isEmpty()) {
            return 0.0f;
        }
        float minValue = Float.MAX_VALUE;
        for (final JourneyInfo flight : flightList) {
            final List<Float> fareList = new ArrayList<>();
            if (flight.getFareInfoList() == null) continue;
            for (final FlightFareInfo fare : flight.getFareInfoList()) {
                final float value = PriceUtils.parseFloatOrZero(fare.getPrice());
                if (value > 0.0f) {
                    fareList.add(value);
                }
            }
            Collections.sort(fareList);
            if (!fareList.isEmpty()) {
                minValue = Math.min(minValue, fareList.get(0));
            }
        }
        return (minValue == Float.MAX_VALUE) ? 0.0f : minValue;
    }

    /**
     * Returns true as soon as any flight of a non-null trip reports isLonghaul(), and false for
     * null input.
     */
    protected static boolean hasLonghaulTrip(final List<TripInfo> selection) {
        if (selection != null) {
            for (final TripInfo trip : selection) {
                if (trip != null && trip.getFlightList() != null) {
                    for (final JourneyInfo flight : trip.getFlightList()) {
                        if (flight.isLonghaul()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A day counts as unavailable when it has neither a service flag nor a price.
     */
    private static Boolean isUnavailable(final FlexDayItem flexDayItem) {
        return flexDayItem.isService() == null && flexDayItem.getPrice() == null;
    }

    /**
     * Orders days by date with null dates last; an exception during the comparison is logged and
     * the pair is treated as equal.
     */
    private static int compareFlexDays(final FlexDayItem lhs, final FlexDayItem rhs) {
        int result = 0;
        try {
            result = (lhs.getDate() == null) ? ((rhs.getDate() == null) ? 0 : 1) : ((rhs.getDate() == null) ? -1 : lhs.getDate().compareTo(rhs.getDate()));
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        return result;
    }

    /**
     * Merges each stored list with the incoming list at the same index, skipping indexes the
     * response lacks.
     */
    private void mergeResults(final FlexResponse flexResponse) {
        for (int i = 0; i < this.flexResponse.getResults().size(); ++i) {
            if (flexResponse.getResults().size() > i) {
                // When the response has more lists than are stored, the source is the list at the
                // view's bound index instead. For example, one stored list, two new lists and
                // bound 1 merge new list 1 into stored list 0.
                final int pos = (this.flexResponse.getResults().size() < flexResponse.getResults().size()) ? this.view.getBoundIndex() : i;
                this.flexResponse.getResults().set(i, this.mergeDayItems(this.flexResponse.getResults().get(i), flexResponse.getResults().get(pos)));
            }
        }
    }

    // Adds the days from data whose date is not yet in saved, sorted by date.
    private List<FlexDayItem> mergeDayItems(final List<FlexDayItem> saved, final List<FlexDayItem> data) {
        // Builds a new list, so the stored list changes only when mergeResults sets the result
        // back.
        final List<FlexDayItem> result = new ArrayList<>(saved);
        for (final FlexDayItem item : data) {
            boolean f = true;
            for (final FlexDayItem found : saved) {
                try {
                    // Stored days without a date never match. An exception while comparing is
                    // logged and then counted as a match, so that item is dropped. Duplicates
                    // within data itself are not checked.
                    if (found.getDate() == null || !found.getDate().equals(item.getDate())) {
                        continue;
                    }
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
                f = false;
                break;
            }
            if (f) {
                result.add(item);
            }
        }
        Collections.sort(result, (lhs, rhs) -> compareFlexDays(lhs, rhs));
        return result;
    }

    /**
     * True only when CountryUtils.isBusinessRoute accepts the view's route and a return date is
     * set.
     */
    private boolean isRoundTripSearch() {
        return CountryUtils.Companion.getInstance().isBusinessRoute(this.view.getFromCode(), this.view.getToCode())
            && this.view.getReturnDate() != null;
    }


    /**
     * Reloads from the view's dates with no direction, passing isChecked as the multiFlights
     * argument.
     */
    @Override
    public void setFlexSearchEnabled(final boolean isChecked) {
        loadDates(view.getDepartDate(), view.getReturnDate(), null, isChecked);
    }

    @Override
    public List<AirJourney> buildAirJourneys(@NonNull final List<JourneyInfo> flights) {
        return airJourneyMapper.convert(flights);
    }

    @Override
    public boolean canLoadRight() {
        return canLoadRight;
    }

    @Override
    @NonNull
    public String getMinimumPriceText() {
        return PriceUtils.formatFloatTwoDecimals(minimumPrice);
    }

    /**
     * Does nothing before onAttach or after onStop, because context is then null. A full flex load
     * is started first when isRoundTripSearch holds.
     */
    @Override
    public void onFlexDatesChanged() {
        if (context == null) {
            return;
        }
        if (isRoundTripSearch()) setFlexSearchEnabled(true);
        onLoadRequested();
    }

    protected abstract void loadDates(String departDate, String searchReturnDate, final Direction direction, boolean multiFlights);

    protected boolean hasUnavailableDay() {
        // Returns true when the current bound's list holds at least one unavailable day. The bound
        // index falls back to 0 when out of range.
        if (flexResponse == null || flexResponse.getResults().size() == 0) {
            return false;
        }
        int direct = view.getBoundIndex();
        if (flexResponse.getResults().size() <= direct) {
            direct = 0;
        }
        if (direct > flexResponse.getResults().size() - 1) {
            return false;
        }
        return CollectionsKt.any(flexResponse.getResults().get(direct), (Function1<FlexDayItem, Boolean>) item -> isUnavailable(item));
    }

    @Override
    public boolean canLoadLeft() {
        return canLoadLeft;
    }

    /**
     * Stops further loading in the given direction, reports a non-null error to the view and
     * clears that direction's loading flag. With a null direction, only the error is reported.
     */
    protected void applyErrorDirection(final ServiceError error, final Direction direction) {
        if (direction == Direction.LEFT) {
            canLoadLeft = false;
        }
        if (direction == Direction.RIGHT) {
            canLoadRight = false;
        }
        if (error != null) {
            view.onFlexResultFailure(error);
        }
        if (direction == Direction.LEFT) {
            loadingLeft = false;
        }
        if (direction == Direction.RIGHT) {
            loadingRight = false;
        }
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    /**
     * Moves the view's date object back 24 hours in place and writes the formatted date back. The
     * reload runs even when the view has no date.
     */
    @Override
    public void onPreviousDayClicked() {
        final Date searchDate = view.getCurrentSearchDate();
        if (searchDate != null) {
            searchDate.setTime(searchDate.getTime() - 86400000L);
            view.setCurrentSearchDate(DateUtils.getFormats().getDisplayFormat().format(searchDate));
        }
        onFlexDatesChanged();
    }

    /**
     * Replaces the current bound's date with the last day already loaded, so the request continues
     * from the end of the window; the bound index must be 0, or 1 when a return date exists. On
     * bound 0, when the view allows shifting and the two dates differ, the return date is set to
     * the new depart date. For example, a depart window ending on the 20th and a return on the
     * 25th both become the 20th.
     */
    @Override
    public void loadLaterDays() {
        loadingRight = true;
        final List<String> searchDates = getDepartAndReturnDates();
        if (flexResponse != null && !flexResponse.getResults().isEmpty()) {
            searchDates.set(view.getBoundIndex(), formatEndDate(flexResponse, view.getBoundIndex()));
        }
        final String retDate = (searchDates.size() > 1) ? searchDates.get(1) : null;
        if (retDate != null) {
            Date departDate = DateUtils.parseShortServiceDate(searchDates.get(0));
            Date returnDate = DateUtils.parseShortServiceDate(retDate);
            if (view.getBoundIndex() == 0 && departDate != null && returnDate != null
                && DateUtils.isDifferentDay(departDate, returnDate) && view.canShiftFixedDate()) {
                searchDates.set(1, searchDates.get(0));
            }
        }
        loadDates(searchDates.get(0), (searchDates.size() > 1) ? searchDates.get(1) : null, Direction.RIGHT, false);
    }

    @Override
    public void setFareType(final int flightNumber, final FareTypeEnum fare) {
        fareTypes.put(flightNumber, fare);
    }

    protected abstract void onLoadRequested();


    @Override
    public void setFlexResults(FlexResponse result) {
        flexResponse = result;
        // Replaces the stored data without merging; left loading stays allowed only while
        // DateUtils.isDifferentDay separates the bound's first day from now.
        canLoadLeft = DateUtils.isDifferentDay(getDateAt(result, view.getBoundIndex()), new Date()) & canLoadLeft;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public void onStop() {
        context = null;
    }

    @Override
    public abstract void onSearchStarted();

    /**
     * A null result stops the direction without an error. A first result is stored with saved at
     * 0; otherwise the counts before and after merging are compared. An empty outcome with a
     * direction is treated as an error. Anything else goes to the view, passed through
     * updateFlexResultWithCurrentSelection when the bound has an unavailable day.
     */
    protected void handleResult(final FlexResponse result, final Direction direction) {
        int saved = 0;
        if (flexResponse == null || result == null) {
            if (result == null) {
                applyErrorDirection(null, direction);
                return;
            } else {
                flexResponse = result;
            }
        } else {
            saved = countFlights();
            mergeResults(result);
        }
        final int current = countFlights();
        if (saved >= current && current <= 0 && direction != null) {
            applyErrorDirection(null, direction);
        } else {
            view.onFlexResultSuccess(hasUnavailableDay() ? view.updateFlexResultWithCurrentSelection(flexResponse) : flexResponse);
        }
        // A load that added no days ends further loading that way; for example, 12 days before and
        // 12 after a right load clears canLoadRight.
        if (direction == Direction.RIGHT) {
            loadingRight = false;
            canLoadRight &= current != saved;
        } else if (direction == Direction.LEFT) {
            loadingLeft = false;
            Date checkDate = getDateAt(flexResponse, view.getBoundIndex());
            Date nowDate = new Date();
            canLoadLeft &= current != saved && DateUtils.isDifferentDay(checkDate, nowDate);
        }
    }

    /**
     * Works like loadLaterDays but starts from the first loaded day and leaves the return date in
     * place.
     */
    @Override
    public void loadEarlierDays() {
        loadingLeft = true;
        List<String> searchDates = getDepartAndReturnDates();
        if (flexResponse != null && !flexResponse.getResults().isEmpty()) {
            searchDates.set(view.getBoundIndex(), formatStartDate(flexResponse, view.getBoundIndex()));
        }
        loadDates(searchDates.get(0), (searchDates.size() > 1) ? searchDates.get(1) : null, Direction.LEFT, false);
    }

    @Override
    public boolean isLoadingRight() {
        // Returns the right-load-in-progress flag.
        return loadingRight;
    }

    @Override
    public boolean isLoadingLeft() {
        return loadingLeft;
    }

    /**
     * Mirrors onPreviousDayClicked, moving the date 24 hours forward.
     */
    @Override
    public void onNextDayClicked() {
        final Date searchDate = view.getCurrentSearchDate();
        if (searchDate != null) {
            searchDate.setTime(searchDate.getTime() + 86400000L);
            view.setCurrentSearchDate(DateUtils.getFormats().getDisplayFormat().format(searchDate));
        }
        onFlexDatesChanged();
    }
}
