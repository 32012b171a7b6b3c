/*
 * Declares the flexible date search screen's presenter and view. The presenter pages prices
 * through earlier and later days, reacts to previous-day, next-day and date clicks, and takes trip
 * infos and flex responses. The view supplies the search inputs, such as airport codes, start
 * dates, passengers, bound index and selected flights, and receives fixed and flex results or
 * errors. Because this is a class that implements BaseContract, its nested interfaces can name
 * BasePresenter and BaseView without qualification.
 */
package com.ixtabex.core.contract;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.LegMessage;

import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public class FlexSearchContract implements BaseContract {
	public static final int VERSION = 0;

	public interface FlexSearchPresenter extends BasePresenter {
		void setFlexSearchEnabled(boolean isFlexSearchEnabled);
		boolean isLoadingLeft();
		void onSearchStarted();
		void onPreviousDayClicked();
		void loadLaterDays();
		void onFlexDateClicked(@NonNull final String date, @Nullable View view);
		void setTripInfos(@Nullable List<TripInfo> tripInfos);
		void setFlexResults(@Nullable FlexResponse response);

		/**
		 * The can-load and is-loading checks for each side let a caller test before asking for
		 * more days.
		 */
		boolean canLoadRight();
		void loadEarlierDays();
		boolean isLoadingRight();
		void onShowFlexSummary();
		void onNextDayClicked();
		@NonNull
		String getMinimumPriceText();

		@Nullable
		List<AirJourney> buildAirJourneys(@NonNull List<JourneyInfo> journeys);
		@Nullable
		String getCurrency();

		boolean canLoadLeft();
		void setFareType(int flexDateSearch, @Nullable FareTypeEnum fareType);
		void onFlexDatesChanged();
	}

	public interface FlexSearchView extends BaseView {
		void setAirportsHeader();

		void refreshView();

		@Nullable
		String getDepartDate();

		@Nullable
		String getReturnDate();

		@Nullable
		List<TripInfo> getTripInfoList();

		void onOpenNextBoundFlightFragment();

		@NonNull
		String getFromCode();

		@NonNull
		String getToCode();

		@NonNull
		List<String> getStartDates();

		@NonNull
		PassengerNumbers getPassengerNumbers();

		int getBoundIndex();

		@NonNull
		List<JourneyInfo> getSelectedFlights();


		int checkSelection(@NonNull List<JourneyInfo> selectedFlights);

		boolean checkArrivalInboundTime();

		int getInternetConnectionError();

		void onShowSelectionError();

		void sendClickEventAnalytics();

		int getSelectionErrorMsg();

		void onShowNoInternetConnectionError();

		void onFixResultSuccess(@NonNull List<TripInfo> tripInfos);

		void onFlexResultSuccess(@NonNull FlexResponse response);

		@NonNull
		FlexResponse updateFlexResultWithCurrentSelection(@NonNull FlexResponse response);

		void updateAllFixedInfo(@NonNull List<TripInfo> tripInfos);

		void onShowResponseError(@NonNull String errorMsg);


		/**
		 * This overload adds optional inbound and outbound leg messages to the single-list
		 * onFixResultSuccess; the trip list is non-null in both.
		 */
		void onFixResultSuccess(@NonNull List<TripInfo> tripInfo, @Nullable LegMessage messageInbound,
		                        @Nullable LegMessage messageOutbound);

		/**
		 * Fixed and flex searches each report failure separately with a non-null ServiceError,
		 * mirroring their two success callbacks.
		 */
		void onFixResultFailure(@NonNull ServiceError error);
		void onFlexResultFailure(@NonNull ServiceError error);

		@Nullable
		String getLastValidDate();
		/**
		 * The current search date goes in as a non-null string and comes back as a nullable Date,
		 * so a caller reading it must handle null.
		 */
		void setCurrentSearchDate(@NonNull String currentDate);
		@Nullable
		Date getCurrentSearchDate();
		void initParams(@NonNull final Bundle arguments);

		boolean canShiftFixedDate();

		@Nullable
		String getPricePrefix();
		@Nullable
		String getFareType();
		@Nullable
		String getFareCategory();


	}
}
