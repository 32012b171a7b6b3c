/*
 * Declares the view and presenter pair for the basket price breakdown. The presenter takes basket
 * amounts and items and exposes a total and a label. The view shows totals for flights, passengers
 * and travel extras, along with discounts, savings, currency conversion and car hire rows. The
 * class only groups the two interfaces and neither extends nor implements BaseContract, so its
 * view has no message or progress methods.
 */
package com.ixtabex.core.contract;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.search.model.book.BookFlight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class BasketPriceContract {
	public static final int VERSION = 0;

	public interface BasketPriceView {

		/**
		 * Shows or hides the travel extras total and title.
		 */
		void setTravelExtrasVisible(boolean visible);

		void removeSavingsView();
		void addCarHireItem();

		void showSavings(float totalFlights, float totalPaxItems, float totalExtraItems, float total);

		void showVoucherDiscount(float price);

		void updateTotalPrice(float totalPrice);

		void showAviosDiscount(float totalPrice, int passengerCount);

		void addTotalPrice(float totalPrice);

		void setFlightsVisible(boolean isEnable);

		void setDccTotalVisible(boolean isHide);

		void setPassengersVisible(boolean isEnable);

		void removeDiscountRows();

		void showDccTotal(@Nullable String flightsString, @Nullable String priceTitle);

		/**
		 * All five titles must be non-null here, unlike showDccTotal and updateCurrency, whose
		 * titles may be null.
		 */
		void showCarHireDetails(@NonNull String flightsTitle, @NonNull String priceTitle,
		                    @NonNull String totalExtrasTitle,
		                    @NonNull String totalTitle,
		                    @NonNull String savingsTitle,boolean isNewDesign);

		void updateCurrency(@Nullable String priceTitle);

		void setCarHireVisibility(boolean isVisible, boolean isBreakDetailsVisible);
		boolean isFlightsSectionVisible();

		@NonNull
		BaseIxtaBexFragment getFragment();

		boolean isDiscountDisplayable();

		boolean getHasItemsInFlightsSection();

		boolean hasNoTotalRow();

		@NonNull
		AbstractTotalLayout getFlightsTotalLayout();

		@NonNull
		AbstractTotalLayout getPassengerTotalLayout();

		@NonNull
		AbstractTotalLayout getTravelExtraTotalLayout();

		/**
		 * Both update methods accept a null booking, so an implementation must still return a
		 * float total without one rather than dereference it.
		 */
		float updateTravelExtrasTotal(@Nullable BookFlight bookFlight);

		float updatePassengerTotal(@Nullable BookFlight flight);

		void addGreenInfo();
	}
	public interface BasketPricePresenter {
		void setBasketListener(@NonNull BasketLayout.BasketStrategyType presenter);

		void setBasketAmount(float totalPrice);

		/**
		 * The label may be null, so a caller displaying it needs a fallback; getTotalAmount
		 * returns the same float type that setBasketAmount takes.
		 */
		@Nullable
		String getBasketLabel();

		void onBasketCleared();

		void updateBasketItem(@NonNull Object object);

		float getTotalAmount();
	}
}
