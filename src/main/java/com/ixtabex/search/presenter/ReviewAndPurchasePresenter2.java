/*
 * Drives the review-and-purchase payment screen, adding Avios ticket handling and analytics to
 * BasePaymentPresenter. On attach, the presenter either reuses a reservation preparation the view
 * already made or requests one. The EXTRAS page view is sent once, by whichever of onAttach, the
 * preparation reply or onPurchaseDataReady first finds a booking. Customer details load the Avios
 * tickets, and every change to the ticket list, whether from loading, selecting or deselecting,
 * reloads the trip summary, which redraws the basket and the Avios panel. With a ticket selected,
 * proceedWithThreeDs exchanges it for a payment token.
 */
package com.ixtabex.search.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.contract.PaymentContract;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.model.repository.AviosRepository;
import com.ixtabex.core.model.repository.PaymentsHubRepository;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.presenter.BasePaymentPresenter;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass;
import com.ixtabex.core.utils.analytics.CommonVoucherAviosTabEventHandler;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler;
import com.ixtabex.core.utils.analytics.VoucherOperationalMessageEventHandler;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ApiResponse;
import com.ixtabex.network.model.AviosPaymentDataRequest;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.PaymentRequest;
import com.ixtabex.network.model.purchase.PaymentOptionsResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.PrepareReservationsResponse;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class ReviewAndPurchasePresenter2 extends BasePaymentPresenter {
    private String customerFirstName;
    private String customerId;
    private int aviosBalance;
    /**
     * Set only when the view reports the preparation as already done; it then stops onAttach from
     * calling addPurchasePageData.
     */
    private boolean prepareReservationCalled;

    /**
     * Guards sendPageViewOnce so the EXTRAS event is tracked at most once per presenter.
     */
    private boolean pageViewTracked;

    private final AviosRepository aviosRepository = new AviosRepository();
    /**
     * Never null, because setAviosTickets swaps null for an empty list, so the loops below need no
     * null check.
     */
    @NonNull
    private List<PricePoint> aviosTickets = Collections.emptyList();

    public ReviewAndPurchasePresenter2(final PaymentContract.PaymentView view) {
        super(view);
    }

    @Nullable
    private PricePoint findPricePointById(@NonNull String ticketId) {
        for (PricePoint pricePoint : aviosTickets) {
            if (ticketId.equals(pricePoint.getId())) {
                return pricePoint;
            }
        }
        return null;
    }

    /**
     * Shared by the select and deselect calls, which show the progress dialog first, and both
     * outcomes hide it. On success the new list is stored with shouldOverrideDcc true, so the
     * reloaded summary may refresh the DCC state.
     */
    private AviosRepository.TicketsCallback createTicketsCallback() {
        return new AviosRepository.TicketsCallback() {
            @Override
            public void onSuccess(List<PricePoint> data) {
                setAviosTickets(data, true, false);
                InternetActionManager.getExisting().hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                // A missing connection still refreshes the Avios panel but passes false; any other
                // error passes true.
                handleAviosSelectionError(!(throwable instanceof AviosRepository.NoInternetException));
                InternetActionManager.getExisting().hideProgressDialog();
            }
        };
    }

    private void sendPageViewOnce() {
        // Needs both a context and a booking. A call that finds either missing leaves the flag
        // unset, so a later caller can still send the event.
        if (!pageViewTracked && context != null && bookFlight != null) {
            AnalyticsTracker.from(context).trackEvent(AnalyticsEvents.EXTRAS, new BaseAnalyticsEventSubclass());
            pageViewTracked = true;
            checkObeLogin();
        }
    }

    private void loadTripSummary(final boolean shouldOverrideDcc, final boolean showPb) {
        // Radio buttons are disabled before the context check, so a detached presenter leaves them
        // disabled. updateAviosView re-enables them only when tickets exist.
        view.disableRadioButtons();
        if (context == null) return;
        TripsService tripsService = new TripsService();
        tripsService.getTripSummary(null, new Random().nextDouble(), new IxtaBexResponseListener<ApiResponse<TripSummaryResponse>>() {
            @Override
            public void onSuccess(@Nullable ApiResponse<TripSummaryResponse> data) {
                if (context == null || data == null) return;
                TripSummary tripSummary = ConverterUtilsKt.toTripSummary(data.getData());
                // Because && binds tighter than ?:, refreshDccState runs only when an override is
                // asked for and Revolut isn't selected. For example, a requested override, no
                // Revolut and refreshDccState true give false, and every other case gives true.
                boolean shouldNotOverrideDcc = shouldOverrideDcc && !view.isRevolutSelected() ? !refreshDccState() : true;
                view.updateBasket(tripSummary, shouldNotOverrideDcc);
                updateAviosView();
            }

            @Override
            public void onFailure(@Nullable ApiResponse<TripSummaryResponse> data, @NotNull ServiceError error) {
                // On failure the basket is redrawn from the presenter's current tripSummary with
                // true, so the DCC state isn't overridden.
                view.updateBasket(tripSummary, true);
            }
        }, showPb);
    }

    private void reportAviosError() {
        view.showAviosError();
    }

    private void setAviosTickets(@Nullable List<PricePoint> list, final boolean shouldOverrideDcc, final boolean showPb) {
        // Every path that changes the tickets goes through here, so the basket and the Avios panel
        // are redrawn after each change.
        aviosTickets = (list == null) ? Collections.<PricePoint>emptyList() : list;
        loadTripSummary(shouldOverrideDcc, showPb);
    }

    private void handleAviosSelectionError(final boolean showErrorToast) {
        updateAviosView();
        view.showAviosSelectionError(showErrorToast);
    }

    private void handlePrepareReservations(final PrepareReservationsResponse data) {
        // Only the first message is checked, and a carry-on error is shown only when its code
        // equals this value exactly; the page view is attempted in every case.
        if (data != null && data.getMessages() != null && !data.getMessages().isEmpty() && !StringUtils.isBlank(data.getMessages().get(0).getCode()) && data.getMessages().get(0).getCode().equals("module.confirmation.pb.error")) {
            view.showCarryOnErrorMessage(data.getMessages().get(0).getMsg());
        }
        sendPageViewOnce();
    }

    private void updateAviosView() {
        // The name prefers the profile's given name, then the first passenger's first name, and is
        // otherwise null.
        String userFirstName = customerFirstName != null ? customerFirstName :
                (bookFlight != null &&
                        bookFlight.getPassengers() != null &&
                        !bookFlight.getPassengers().isEmpty() &&
                        bookFlight.getPassengers().get(0) != null) ?
                        bookFlight.getPassengers().get(0).getFirstName() : null;
        // Three states are possible: not eligible; eligible with no tickets, which shows the
        // balance; or a ticket list, drawn only when a name was found and followed by the current
        // selection or by none.
        if (!isAviosApplicable) {
            view.showAviosIsNotEligible();
        } else if (aviosTickets.size() == 0) {
            view.showAviosPointsAvailable(userFirstName, aviosBalance);
        } else {
            if (userFirstName != null) {
                view.showAviosTickets(aviosBalance, aviosTickets, userFirstName);
            }
            PricePoint selectedPricePoint = getSelectedTicket();
            view.enableRadioButtons();
            if (selectedPricePoint != null) {
                view.setAviosTicketSelected(selectedPricePoint, PriceUtils.resolveCurrencySymbol(selectedPricePoint.getCurrency()));
            } else {
                view.setAviosTicketSelected(null, null);
            }
        }

    }

    @Override
    protected void applyCustomerDetails(Customer customer, boolean isAviosPaymentAvailable) {
        // These fill the name read by updateAviosView and the id sent by proceedWithThreeDs.
        customerFirstName = ProfileUtils.getGivenName(customer);
        customerId = ProfileUtils.getSurname(customer);
        aviosBalance = ProfileUtils.getAerClubBalance(AccountStorageUtils.getCustomer());

        // Replies that arrive after detaching are dropped. Without Avios payment the list is
        // emptied, which still reloads the trip summary.
        if (isAviosPaymentAvailable) {
            aviosRepository.fetchAvailableTickets(new AviosRepository.TicketsCallback() {
                @Override
                public void onSuccess(List<PricePoint> data) {
                    if (context != null) {
                        setAviosTickets(data, false, false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (context != null) {
                        reportAviosError();
                    }
                }
            });
        } else {
            setAviosTickets(null, false, false);
        }
    }

    @Override
    public void onPurchaseDataReady(@NonNull BookFlight bookFlight, @NonNull TripSummary tripSummary, Map<Integer, JourneyInfo> journeyAssistance) {
        super.onPurchaseDataReady(bookFlight, tripSummary, journeyAssistance);
        sendPageViewOnce();
    }

    @Override
    public void onCardNumberChanged(@NonNull String ticketId) {
        PricePoint selectedTicket = findPricePointById(ticketId);
        // An id that isn't in the current list is ignored, and no progress dialog is shown.
        if (selectedTicket == null) {
            return;
        }
        InternetActionManager.getExisting().showProgressDialog();
        aviosRepository.selectTicket(selectedTicket, createTicketsCallback(), view.getContinueButtonView());
    }

    @Override
    protected void onPaymentCardsLoaded(PaymentOptionsResponse paymentOptionsResponse) {
        super.onPaymentCardsLoaded(paymentOptionsResponse);
        onPaymentFailed();
    }

    @Override
    protected void proceedWithThreeDs() {
        String accessToken = AccountStorageUtils.getAuthToken();
        PricePoint selectedTicket = getSelectedPaymentTicket();
        // Without a selected ticket or a stored auth token, the token error is shown and no
        // request is sent.
        if (selectedTicket == null || accessToken == null) {
            view.showAviosTokenError(true);
            return;
        }
        // Falls back to an empty membership id when there is no current loyalty record.
        String membershipID = ProfileUtils.getCurrentLoyalty() != null ? ProfileUtils.getCurrentLoyalty().getMembershipID() : "";
        final AviosPaymentDataRequest aviosPaymentDataRequest = new AviosPaymentDataRequest(customerId,
                membershipID,
                selectedTicket.getPoints(),
                accessToken
        );
        // The Avios details travel as a JSON string inside the payment request, alongside the
        // ticket's monetary price and currency.
        PaymentRequest paymentRequest = new PaymentRequest(selectedTicket.getMonetaryPrice(),
                selectedTicket.getCurrency(),
                "PWAP",
                JsonUtils.toJson(aviosPaymentDataRequest));

        aviosRepository.retrieveCreatePaymentToken(paymentRequest, new PaymentsHubRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {

                if (context == null) return;
                // The reply is parsed only if it contains "token". Any other reply, or one with no
                // token field, refreshes the Avios view and shows the token error.
                if (view != null && data.contains("token")) {
                    JsonObject jsonObject = JsonUtils.fromJson(data, JsonObject.class);
                    // If fromJson returns null, neither branch below runs and the view is left
                    // unchanged.
                    if (jsonObject != null && jsonObject.has("token") && !jsonObject.get("token").isJsonNull()) {
                        String token = jsonObject.get("token").getAsString();
                        onAviosCodeChanged(token);
                    } else if (jsonObject != null) {
                        updateAviosView();
                        view.showAviosTokenError(true);
                    }
                } else if (view != null) {
                    updateAviosView();
                    view.showAviosTokenError(true);
                }
            }

            @Override
            public void onError(ServiceError se, Throwable throwable) {
                if (context == null) return;
                if (view != null) {
                    updateAviosView();
                    // A missing connection passes false, and any other error passes true, as with
                    // ticket errors.
                    view.showAviosTokenError(!(throwable instanceof AviosRepository.NoInternetException));
                }
            }
        });
    }

    @Override
    public void validateCardDetails(@NotNull String operationalMessageContent, @Nullable String errorCode, @NonNull ComponentMessageEvent.ComponentType componentType) {
        analyticsHelper.trackEvent(AnalyticsEvents.OPS_MESSAGE_SCREEN, new VoucherOperationalMessageEventHandler(getCardName(),
                operationalMessageContent, errorCode, componentType));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the view has already prepared the reservation, the page view can go out now and the
        // request below is skipped.
        if (view.isPrepareReservationCalled()) {
            prepareReservationCalled = true;
            sendPageViewOnce();
        }
        if (!prepareReservationCalled) {
            FlightService flightService = new FlightService();
            // A failed preparation is ignored, so the page view then waits for
            // onPurchaseDataReady.
            flightService.addPurchasePageData(new IxtaBexResponseListener<PrepareReservationsResponse>() {
                @Override
                public void onSuccess(PrepareReservationsResponse data) {
                    handlePrepareReservations(data);
                }

                @Override
                public void onFailure(PrepareReservationsResponse data, @NonNull ServiceError error) {
                }
            });
        }
    }

    @Override
    public void onEventLogged(@NotNull String cardTitle) {
        // Only this exact title counts as the voucher tab; any other title is tracked as the Avios
        // tab.
        if (cardTitle.equals("payWithVoucherTab")) {
            analyticsHelper.trackEvent(AnalyticsEvents.PAY_WITH_VOUCHER_TAB, new CommonVoucherAviosTabEventHandler(getCardName()));
        } else {
            analyticsHelper.trackEvent(AnalyticsEvents.PAY_WITH_AVIOS_TAB, new CommonVoucherAviosTabEventHandler(getCardName()));
        }
    }

    @Override
    public void onPostalCodeChanged(@NonNull String cardTitle) {
        analyticsHelper.trackEvent(AnalyticsEvents.eventType(cardTitle), new PaymentInfoEventHandler(getCardName()));
    }

    @Nullable
    public PricePoint getSelectedTicket() {
        for (PricePoint pricePoint : aviosTickets) {
            if (pricePoint.getSelected()) {
                return pricePoint;
            }
        }
        return null;
    }

    public PricePoint getSelectedPaymentTicket() {
        for (PricePoint pricePoint : aviosTickets) {
            if (pricePoint.getSelected()) {
                return pricePoint;
            }
        }
        return null;
    }

    @Override
    @NotNull
    public String getCardName() {
        // Screen name sent with each of this presenter's analytics events.
        return "BKNG_ReviewAndPurchase";
    }

    @Override
    public void onAviosPricePointSelected(@NotNull PricePoint selectedPricePoint) {
        InternetActionManager.getExisting().showProgressDialog();
        aviosRepository.deselectTicket(selectedPricePoint, createTicketsCallback(), view.getContinueButtonView());
        analyticsHelper.trackEvent(AnalyticsEvents.PWA_REMOVE_BTN, new CommonVoucherAviosTabEventHandler(getCardName()));
    }

    @Override
    public void onPassengerChanged(int passengerNumber) {
        // The event name ends in the passenger number; for example, 2 gives
        // "pwaOptionSelectedRadioBtn2".
        analyticsHelper.trackEvent(new AnalyticsEvents.EventType2<>("pwaOptionSelectedRadioBtn" + passengerNumber, "Screen"), new CommonVoucherAviosTabEventHandler(getCardName()));
    }

    @Override
    public void onPayWithCardSelected() {
        final PricePoint selectedTicket = getSelectedTicket();
        // With no ticket selected there is nothing to deselect, so neither a dialog nor a request
        // follows.
        if (selectedTicket == null) {
            return;
        }
        InternetActionManager.getExisting().showProgressDialog();
        aviosRepository.deselectTicket(selectedTicket, createTicketsCallback(), view.getContinueButtonView());
    }

    @Override
    public void onPaymentStarted() {
        analyticsHelper.trackEvent(AnalyticsEvents.PAYMENT_STARTED, new CommonVoucherAviosTabEventHandler(getCardName()));
    }

    @Override
    public boolean needsThreeDsPreparation() {
        for (PricePoint pricePoint : aviosTickets) {
            if (pricePoint.getSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPaymentFinished() {
        analyticsHelper.trackEvent(AnalyticsEvents.PAYMENT_FINISHED, new CommonVoucherAviosTabEventHandler(getCardName()));
    }
}
