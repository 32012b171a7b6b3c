/*
 * Declares the payment screen's view and presenter. The view exposes the card, billing address,
 * country and terms the user entered, and it shows payment options, Avios points and tickets, DCC
 * price choices, change fees and purchase outcomes. The presenter takes field changes, payment
 * method and Avios selections, basket updates and purchase data, then drives submission,
 * completion, cancellation and the move to confirmation. Both extend the base contract, so
 * messages and progress come from BaseView, and attach and stop come from BasePresenter.
 */
package com.ixtabex.core.contract;

import android.app.Activity;
import android.view.View;

import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.view.base.ChangeFeeItem;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.purchase.PaymentOption;
import com.ixtabex.network.requests.DccRatesResponse;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PaymentContract extends BaseContract {

	interface PaymentView extends BaseView {

		void setPayWithCardAndUserInfo(int paymentMethod);


		void setApplicablePaymentCard(@NonNull List<PaymentOption> options);

		void onPurchaseSuccess(@Nullable DccRatesResponse dccRatesResponse);

		void onPurchaseFailure(@Nullable ServiceError error);

		void openConfirmation(@Nullable DccRatesResponse dccRatesResponse);

		void showLoginAvios();

		/**
		 * tripSummary may be null here, while the presenter's onBasketUpdated takes the same
		 * summary and avios pair with a non-null summary.
		 */
		void updateBasket(@Nullable TripSummary tripSummary, boolean avios);

		void logPaymentEvent();

		boolean isValide();

		void disableRadioButtons();

		void enableRadioButtons();

		boolean isTermsAccepted();

		/**
		 * This one-argument showMessage sits beside the two BaseView overloads that also take a
		 * duration.
		 */
		void showMessage(@NonNull String message);

		void showAviosIsNotEligible();

		void hideAviosPoints();

		void openLoginScreen();

		void sendAerClubAnalytics();

		boolean isOriginalCurrencyChosen();

		void resetDccPriceSelectionInfo();

		/**
		 * Every string argument is non-null except offerId, so callers pass the whole price
		 * breakdown at once along with three boolean flags.
		 */
		void setDccPriceSelectionInfo(boolean visibility, boolean isConvertedPriceVisible,
		                              @NonNull String price,
		                              @NonNull String currentPriceDescription, @NonNull String originalPrice,
		                              @NonNull String originalPriceDescription,
		                              @NonNull String conversionRate, @NonNull String markup, @Nullable String offerId,
		                              boolean isOriginalCurrencySelected, @NonNull String originessalCurrency);

		void showAviosPointsAvailable(@Nullable String availablePoints, int pointsNeeded);

		void showAviosError();

		void showNotAviosMember(@NonNull String type);

		void setAviosTicketSelected(@Nullable PricePoint pricePoint, @Nullable String content);

		void showTravelAncillariesMessage(boolean show);

		void setUpPassengerLayout(@NonNull List<Passenger>passengers, boolean hasItemsInFlightSection,
		                          boolean hasItemsInExtrasSection, boolean canPassengersBeRemoved);

		void clearForm();

		void setContinueButtonText(@NonNull String text);

		void setLoginButtonVisibility(boolean isVisible);

		void enableCardTypeSelector();

		@NonNull
		Activity getActivity();

		void showAviosAgeInfo();

		void showAviosSelectionError(boolean show);

		/**
		 * The card and billing getters all promise non-null strings, while getCountry may return
		 * null, so code reading the form must handle a missing country.
		 */
		@NonNull
		String getCardNumber();

		@NonNull
		String getCardType();

		@NonNull
		String getExpireDate();

		@NonNull
		String getCVV();

		boolean isCVVValid();

		@NonNull
		String getFirstName();

		@NonNull
		String getLastName();

		@NonNull
		String getAddressLine1();

		@NonNull
		String getAddressLine2();

		@NonNull
		String getCity();

		@NonNull
		String getState();

		@NonNull
		String getPostal();

		@Nullable
		Country getCountry();

		@NonNull
		String getAlternativePaymentMethod();

		@NonNull
		Activity getActivityTemp();

		boolean validateCardNumberWithoutHighlighting();

		@NonNull
		View getContinueButtonView();

		boolean isActive();

		void setTermsAndConditions(@Nullable String url, @Nullable String title, boolean termsAccepted);

		void setUSMessageLinkVisibility(boolean isVisible);

		void showDialog(@NonNull String message);

		/**
		 * availablePoints is an int here but a nullable string in showAviosPointsAvailable.
		 */
		void showAviosTickets(int availablePoints, @NonNull List<PricePoint> tickets, @NonNull String selected);

		void showAviosTokenError(boolean show);

		void showChangeFees(@NonNull List<ChangeFeeItem> changeFees);

		void showCarryOnErrorMessage(@Nullable String message);

		boolean isRevolutSelected();

		void revolutDeeplinkReceived();

		boolean isObeLoginFailed();

		boolean isPurchaseNeeded();

		boolean isPrepareReservationCalled();

		@NonNull
		BookFlight getBookFlight();
	}

	/**
	 * The field change callbacks take non-null text, except onCardTypeChanged, which may receive
	 * null.
	 */
	interface PaymentPresenter extends BasePresenter {
		void onAviosCodeChanged(@NonNull String code);

		void onEmailChanged(@NonNull String text);

		void onPassengerChanged(int passengerId);

		void onEventLogged(@NonNull String eventName);

		void onPostalCodeChanged(@NonNull String text);

		/**
		 * The card number is required, but expireYear may be null.
		 */
		void validateCardDetails(@NonNull String cardNumber, @Nullable String expireYear, @NonNull ComponentMessageEvent.ComponentType type);

		void onCardNumberChanged(@NonNull String cardNumber);

		void onCardTypeChanged(@Nullable String cardType);

		void onAviosPricePointSelected(@NonNull PricePoint pricePoint);

		void onPaymentMethodSelected(int payWithCardId);

		void onPaymentCancelled();

		void onPaymentFinished();

		void runOnPaymentComplete(@NonNull Runnable runnable);

		void onCurrencyChanged(@NonNull String currency);

		void onPayWithCardSelected();

		void setTermsAccepted(boolean isChecked);

		void onBasketUpdated(@NonNull TripSummary tripSummary, boolean avios);

		/**
		 * The booking and trip summary are required, while the journey map, keyed by Integer, may
		 * be null.
		 */
		void onPurchaseDataReady(@NonNull BookFlight bookFlight, @NonNull TripSummary tripSummary, @Nullable Map<Integer, JourneyInfo> journeysInfos);

		void onPaymentSubmit();

		void openConfirmationScreen();

		void onContinueClicked();

		void onPaymentStarted();

		void onPaymentFailed();

		@NonNull String getCardName();

		@NonNull Customer getCustomer();

		/**
		 * Both the card number passed in and the returned value may be null.
		 */
		@Nullable String checkSelectedCard(@Nullable String cardNumber);

		float getTotalDue();

		void setSaveCardChecked(boolean isSaveCardChecked);

		void onRevolutSelected();

		@NonNull Mode getMode();
	}
}
