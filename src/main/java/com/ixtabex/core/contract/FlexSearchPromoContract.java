/*
 * Extends the flex search contract with promo code handling. The presenter reacts to promo codes
 * being applied, changed, removed or dismissed. The view adds trip details, fare messages, saver
 * and upgrade choices, route flags, and navigation to booking or passenger details. Extending
 * FlexSearchContract brings in its nested interfaces, which the two new ones extend by simple
 * name.
 */
package com.ixtabex.core.contract;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.ixtabex.architecture.screen.promocode.viewmodel.PromoCodeStatus;
import com.ixtabex.core.model.FrequentFlyerProgram;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class FlexSearchPromoContract extends FlexSearchContract {
	public static final int VERSION = 0;

	public interface FlexSearchPromoPresenter extends FlexSearchPresenter {
		void onPromoDismissed();

		/**
		 * The code may be null in every promo callback, while the fare type passed when applying
		 * is always non-null.
		 */
		void onPromoCodeApplied(@Nullable String code, @NonNull String fareType);

		void onPromoCodeChanged(@Nullable String code);

		void onPromoCodeRemoved(@Nullable String code);
	}

	public interface FlexSearchPromoView extends FlexSearchView {

		void startBookFlightFragment(@NonNull Fragment fragment);

		boolean isSaverMessageShowed();

		boolean isRoundTrip();

		@NonNull String getTripType();

		long getDepartDateTime();

		long getReturnDateTime();

		@NonNull String getDepartDateString();

		@NonNull String getReturnDateString();

		int getAnalyticsBound();

		void showSaverMessage(@NonNull String message);

		void sendBoxeverSearchAndClearCardEvents();

		void onShowFareUnavailableMessage();

		void onUpdatePromoCodeStatus(@NonNull PromoCodeStatus error);

		void setUKRoute(boolean ukRoute);

		void setTransatlantic(boolean transatlantic);

		void onKeepSaver();

		void openFlightSummaryFragment();

		void onUpgrade();

		int getFareCategoryInt();


		void onShowFareMoreExpensiveMessage();

		void goToPassengerDetails(@Nullable FrequentFlyerProgram[] programs);

		@Nullable
		String getPromoCode();

		void updateBookAFlight();

		boolean isFromDeepLink();

	}
}
