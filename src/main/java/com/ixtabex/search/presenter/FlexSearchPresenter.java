/*
 * Drives a flexible-date flight search from the dates picked on the inherited date screen plus the
 * route, fare category, passengers and optional promo code fixed at construction. submitSearch
 * records the destination as a recent search, then either opens a partner redirect when metadata
 * exists for the route, or sends a flex search request and hands the mapped result to the next
 * screen in a Bundle. A failed or empty response still opens that screen, with a null
 * flexResponse. Dates are formatted on demand from the base class's current selection, so every
 * call uses the latest picked dates.
 */
package com.ixtabex.search.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.presenter.BaseDatePresenter;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PartnerDataUtils;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.core.view.base.DateFragmentTitleProvider;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.make.Metadata;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.search.database.SearchRepository;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.shopping.model.flex.FlexData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

import app.screen.contract.PartnerContract;
import app.flight.mapping.FlexDataMapper;

/**
 * Presenter for the flexible date search screen.
 */
public class FlexSearchPresenter extends BaseDatePresenter<PartnerContract.View2> implements PartnerContract.Presenter {

    private final String origin;
    private final String destination;
    private final String fareCategory;
    private final PassengerNumbers passengerNumbers;
    /**
     * When null, the Bundle built in openFlexResults gets no promo_code key at all.
     */
    @Nullable
    private final String promoCode;

    public FlexSearchPresenter(@NonNull PartnerContract.View2 view,
                               Date fromDate, Date toDate, boolean isOneWay,
                               boolean changeToDatePickerBehaviour,
                               String origin, String destination,
                               String fareCategory, PassengerNumbers passengerNumbers,
                               @Nullable String promoCode) {
        super(view, fromDate, toDate, isOneWay, changeToDatePickerBehaviour);
        this.origin = origin;
        this.destination = destination;
        this.fareCategory = fareCategory;
        this.passengerNumbers = passengerNumbers;
        this.promoCode = promoCode;
    }

    @Override
    @NonNull
    protected BaseDateFragment.SelectionCount getDateConfig() {
        // Both dates null gives NONE, only fromDate set gives ONE_DAY_SELECTED, and every other
        // case, including toDate set without fromDate, gives FEW_DAYS_SELECTED.
        final BaseDateFragment.SelectionCount count;
        if (fromDate == null && toDate == null) {
            count = BaseDateFragment.SelectionCount.NONE;
        } else if (fromDate != null && toDate == null) {
            count = BaseDateFragment.SelectionCount.ONE_DAY_SELECTED;
        } else {
            count = BaseDateFragment.SelectionCount.FEW_DAYS_SELECTED;
        }
        return count;
    }

    @Override
    protected TitleFormatter createTitleFormatter(Context context) {
        // Title wording depends on the given context's resources and on isOneWay.
        return new DateFragmentTitleProvider(context.getResources(), isOneWay);
    }

    @Override
    public void onSelectionCleared() {
        // ignored
    }

    @Override
    public void submitSearch() {
        // Without a context or a from date the method returns before any side effect, so no recent
        // search is saved and no request is sent.
        if(context == null){
            return;
        }
        if (formatFromDate() == null) {
            return;
        }
        // Stores the destination as a recent search before the request goes out.
        saveRecentSearch();
        // Metadata found for this origin and destination pair sends the user to a partner instead;
        // the return below keeps the flex request from also going out.
        final Metadata metaData = PartnerDataUtils.findMetadataForRoute(origin, destination);
        if (metaData != null) {
            // Trip type here follows isOneWay, while openFlexResults derives it from whether a to
            // date is selected.
            view.openPartnerRedirectFragment(
                    metaData,
                    createBookingParams(
                            origin,
                            destination,
                            formatFromDate(),
                            formatToDate(),
                            isOneWay ? TripType2.ONEWAY.name() : TripType2.RETURN.name(),
                            fareCategory,
                            passengerNumbers.getNumAdults(),
                            passengerNumbers.getNumYoungAdults(),
                            passengerNumbers.getNumChildren(),
                            passengerNumbers.getNumInfants(),
                            promoCode
                    )
            );
            return;
        }
        FlightService flightService = new FlightService();
        FlexBody body = new FlexBody(
                formatFromDate(),
                formatToDate(),
                origin,
                destination,
                passengerNumbers.getNumAdults(),
                passengerNumbers.getNumYoungAdults(),
                passengerNumbers.getNumInfants(),
                passengerNumbers.getNumChildren(),
                fareCategory,
                null,
                promoCode
        );
        // Success with null data and any failure both call openFlexResults with null, so the next
        // screen must cope with a missing flexResponse.
        flightService.getFlightsFlexSearch(body, new IxtaBexResponseListener<FlexData>() {
            @Override
            public void onSuccess(@Nullable FlexData data) {
                if (formatFromDate() == null) {
                    return; // avoid app crash
                }
                if (data != null) {
                    // Converts the network FlexData into FlexResponse, the Parcelable form that
                    // putParcelable can store in the Bundle.
                    FlexDataMapper mapper = new FlexDataMapper();
                    FlexResponse mappedData = mapper.map(data);
                    openFlexResults(mappedData);
                } else {
                    openFlexResults(null);
                }
            }

            @Override
            public void onFailure(@Nullable FlexData data, @NotNull ServiceError error) {
                openFlexResults(null);
            }
        });
    }

    /**
     * The Bundle keys written here are what the screen opened by onOpenNextFragment reads, so
     * renaming one on this side alone breaks that lookup.
     */
    private void openFlexResults(FlexResponse data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("flexResponse", data);
        // Names come from a code-to-name map; a code missing from it stores null under
        // departureName or destinationName.
        bundle.putString("departureName", CountryUtils.Companion.getInstance().getAirportMeanings().get(origin));
        bundle.putString("departureCode", origin);
        bundle.putString("destinationName", CountryUtils.Companion.getInstance().getAirportMeanings().get(destination));
        bundle.putString("destinationCode", destination);
        bundle.putString("dateFrom", formatFromDate());
        bundle.putString("returnSelect", formatToDate());
        bundle.putString("fareCategory", fareCategory);
        bundle.putParcelable("passengerNumber", passengerNumbers);
        // Example: fromDate set and toDate null gives ONEWAY; both dates set gives RETURN.
        bundle.putString("selectedFareType", (formatToDate() == null) ? TripType2.ONEWAY.name() : TripType2.RETURN.name());
        if (promoCode != null) {
            bundle.putString("promo_code", promoCode);
        }
        view.onOpenNextFragment(bundle);
    }

    /**
     * Pass-through that gathers the booking fields into the type openPartnerRedirectFragment
     * takes; the argument order must match the BookingParams constructor.
     */
    private PartnerRedirectFragment.BookingParams createBookingParams(
            String origin,
            String destination,
            String dateFrom,
            String dateTo,
            String selectFareType,
            String selectedFareCategory,
            int numberOfAdults,
            int numberOfYoungAdults,
            int numberOfChildren,
            int numberOfInfants,
            String promoCode) {
        return new PartnerRedirectFragment.BookingParams(
                origin,
                destination,
                dateFrom,
                dateTo,
                selectFareType,
                selectedFareCategory,
                numberOfAdults,
                numberOfYoungAdults,
                numberOfChildren,
                numberOfInfants,
                promoCode
        );
    }

    private String formatFromDate() {
        // Null when no from date is selected; otherwise formatted with the shared DateUtils
        // format, so the dates sent in requests and bundles share one format.
        return getFromDate() != null ? DateUtils.getInstance().getDateFormat().format(getFromDate()) : null;
    }

    private String formatToDate() {
        // Null for a one-way selection, which is how openFlexResults tells one-way from return.
        return getToDate() != null ? DateUtils.getInstance().getDateFormat().format(getToDate()) : null;
    }

    private void saveRecentSearch() {
        // Only the destination code is stored, not the origin, dates or passengers.
        SearchRepository.getInstance(null).insertRecentSearch(destination);
    }
}
