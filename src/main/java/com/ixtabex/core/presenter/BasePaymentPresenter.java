/*
 * Drives a booking payment screen: it loads the payment options for the trip, keeps DCC offers (a
 * cardholder-currency amount and rate) in step with the card details being typed, and submits the
 * purchase. For authorized users, card loading waits on both a profile fetch and a session
 * request. Changes to card number, card code or CVV reach refreshDccState, which picks a tokenized
 * payment-hub rate request or a legacy one by the selected option's authorization. Submitting
 * builds a PurchaseRequest and, by the same authorization, runs the tokenized ThreeDs flow or
 * reserves directly. onAttach and onPurchaseDataReady supply the context and trip data the other
 * calls read, and onStop clears the context.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.core.contract.PaymentContract.PaymentPresenter;
import com.ixtabex.core.contract.PaymentContract.PaymentView;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.TripSummaryAttributes;
import com.ixtabex.core.model.repository.PaymentsHubRepository;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.CardTypeHelper;
import com.ixtabex.core.utils.CardTypeMapper;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.PaymentRequestType;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.ApplicablePaymentCardsUseCase;
import com.ixtabex.network.base.usecases.DCCUseCase;
import com.ixtabex.network.base.usecases.PurchaseReservationUseCase;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.CardHolderNameDetails;
import com.ixtabex.network.model.CardNumber;
import com.ixtabex.network.model.CardType;
import com.ixtabex.network.model.CountryName;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.DCCInfo;
import com.ixtabex.network.model.DCCRatesRequest;
import com.ixtabex.network.model.PaymentCard;
import com.ixtabex.network.model.PaymentForm;
import com.ixtabex.network.model.PaymentTypeEnum;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.SeriesCode;
import com.ixtabex.network.model.StateProv;
import com.ixtabex.network.model.purchase.PaymentOption;
import com.ixtabex.network.model.purchase.PaymentOptionsResponse;
import com.ixtabex.network.model.purchase.PurchaseRequest;
import com.ixtabex.network.model.tokenex.TokenizeResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.requests.DccRatesResponse;
import com.ixtabex.network.requests.make.DCCResponse;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.search.presenter.ReviewAndPurchasePresenter2;
import com.ixtabex.shopping.model.tripsummary.DccDetails;
import com.ixtabex.threeds.TokenizedPaymentHelper;
import com.ixtabex.threeds.utils.ChallengeAnalyticsListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

/**
 * Subclasses provide customer-detail handling, ThreeDs preparation and whether that preparation is
 * needed; card loading, DCC offers and submission are shared here.
 */
public abstract class BasePaymentPresenter implements PaymentPresenter {

    /**
     * Passed as the margin-rate argument to setDccPriceSelectionInfo on the legacy DCC path, whose
     * response carries no margin; the payment-hub path passes the margin from its own response
     * instead.
     */
    public static final String DEFAULT_MARGIN_RATE = "3.75";

    protected BookFlight bookFlight;
    protected TripSummary tripSummary;
    protected PaymentView view;
    protected boolean isAviosApplicable = false;
    protected AnalyticsTracker analyticsHelper;
    protected ChallengeAnalyticsListener threeDsHelper;
    protected Context context;

    /**
     * Card number last reported through onCardTypeChanged; a new value clears dccChosen and
     * refreshes DCC. buildDccRequest and getMerchantName take its last four characters.
     */
    private String cardNumber;
    /**
     * Selected card code from checkSelectedCard; together with paymentOptions it decides, through
     * findAuthorization, which DCC path and which submit path run.
     */
    private String cardCode;
    /**
     * Customer from the first loaded profile, null until handleProfilesLoaded finds one;
     * checkObeLogin starts a profile fetch only while it is null.
     */
    private Customer customer;
    /**
     * Set when the session request succeeds; fetchCardsIfReady needs both this flag and a
     * customer, so cards load after whichever of the two callbacks finishes last.
     */
    private boolean obeSessionActive = false;
    /**
     * True after either DCC path received a usable offer, false after a failure or an offer
     * without DCC; only when true does onAviosCodeChanged put the original-currency choice into
     * the request.
     */
    private boolean dccAvailable;
    /**
     * Stored by setSaveCardChecked and consumed by onPaymentSubmit, which clears it and refreshes
     * DCC once.
     */
    private boolean requiredDccUpdate;
    /**
     * When true the terms text shows the trip's own currency and amount instead of the
     * cardholder-currency amount; new card numbers and new CVV values reset it to false.
     */
    private boolean dccChosen = false;
    /**
     * Offer from the legacy DCC service, read by setTermsAccepted for non-hub cards.
     */
    private DCCResponse dccResponse;
    /**
     * Options from the last successful card load, null before that; every authorization lookup and
     * CVV-requirement check reads it.
     */
    private List<PaymentOption> paymentOptions;
    /**
     * Value received through onEmailChanged; hasPaymentToken treats a non-empty value as the CVV
     * the hub DCC path needs.
     */
    private String cvv;
    /**
     * Payment-hub DCC offer, cleared at the start of each hub rate request; it is passed to the
     * success and confirmation screens, and its transaction id becomes the ThreeDs optional
     * reference when original currency is not chosen.
     */
    private DccRatesResponse dccRatesResponse;
    private final PaymentsHubRepository paymentsHubRepository = new PaymentsHubRepository();
    /**
     * Created in onPurchaseDataReady; tryPaymentHubDcc and submitThreeDsPayment call it, so trip
     * data has to arrive before either runs.
     */
    TokenizedPaymentHelper tokenizedPaymentHelper;
    /**
     * Non-null while a legacy DCC request is in flight; tryLegacyDcc starts no new request until
     * DccRatesListener clears it, which it does on every exit path.
     */
    private ServiceLoadListener<DCCResponse> dccCallback = null;
    /**
     * Mode from the last onPaymentMethodSelected; getMode maps 0 to Change and any other value to
     * Make, and onContinueClicked replays it.
     */
    private int mode = 0;

    /**
     * Only the view is set here; context, analytics and the ThreeDs listener come from onAttach,
     * and trip data from onPurchaseDataReady.
     */
    public BasePaymentPresenter(PaymentView view) {
        this.view = view;
    }

    /**
     * Apply custom customer details specific to child preferences.
     *
     * @param customer
     * @param isAviosApplicable
     */
    protected abstract void applyCustomerDetails(Customer customer, boolean isAviosApplicable);

    /**
     * Called by onPaymentMethodSelected in place of the direct submit when needsThreeDsPreparation
     * returns true.
     */
    protected abstract void proceedWithThreeDs();

    @Override
    public void setTermsAccepted(boolean dccChosen) {
        // The argument and the stored flag are opposites: true stores dccChosen as false and shows
        // the offered cardholder currency and amount, false stores true only if an offer exists
        // and clears the terms text. PAYMENTHUB cards read the hub offer, all others the legacy
        // offer.
        if (CardTypeHelper.INSTANCE.findAuthorization(paymentOptions, cardCode) == PaymentOption.PaymentOptionAuthorization.PAYMENTHUB) {
            this.dccChosen = !dccChosen && dccRatesResponse != null;
            if (dccChosen && dccRatesResponse != null && dccRatesResponse.getDccInfo() != null)
                view.setTermsAndConditions(dccRatesResponse.getDccInfo().getCardholderCurrency(), Float.toString(dccRatesResponse.getDccInfo().getCardholderAmount()), true);
            else
                view.setTermsAndConditions(null, null, false);
            return;
        } else {
            this.dccChosen = !dccChosen && dccResponse != null;
            if (dccChosen && dccResponse != null) {
                view.setTermsAndConditions(dccResponse.foreignCurrencyCode, dccResponse.foreignAmount, true);
                return;
            } else {
                view.setTermsAndConditions(null, null, false);
                return;
            }
        }
    }

    /**
     * Replays the subclass customer hook with the stored customer and flag; onPaymentFailed passes
     * it as the runnable for registered members.
     */
    private void reloadCustomerDetails() {
        applyCustomerDetails(customer, isAviosApplicable);
    }

    @Override
    public void onCardTypeChanged(@NonNull String cardNumber) {
        // Comparing with the stored number keeps repeated calls with the same number from issuing
        // fresh DCC requests.
        if (!cardNumber.equals(this.cardNumber)) {
            this.cardNumber = cardNumber;
            this.dccChosen = false;
            refreshDccState();
        }
    }

    /**
     * When the user is authorized, no customer is loaded and the session login has not failed, a
     * profile fetch and a session request start in parallel, and each completion calls
     * fetchCardsIfReady. Unauthorized users, or those whose login failed, get cards loaded
     * directly. With a customer already loaded for an authorized user, neither branch fetches
     * cards. An inactive view stops the whole check.
     */
    protected void checkObeLogin() {
        if (!view.isActive()) return;
        if (customer == null && AccountStorageUtils.isAuthorized() && !view.isObeLoginFailed()) {
            fetchProfiles(this::fetchCardsIfReady);

            if (AccountStorageUtils.isAuthorized()) {
                // create OBE session
                IxtaBexResponseListener<ResponseBody> ixtaBexResponseListener =
                        new IxtaBexResponseListener<ResponseBody>() {
                    @Override
                    public void onSuccess(@Nullable ResponseBody responseBody) {
                        obeSessionActive = true;
                        fetchCardsIfReady();
                    }

                    @Override
                    public void onFailure(@Nullable ResponseBody response, @org.jetbrains.annotations.NotNull ServiceError error) {
                        // Do nothing
                    }
                };
                new LoyaltyService().createOBESession(ixtaBexResponseListener);
            }
        }

        //load usual way only if obe login is not possible
        if (!AccountStorageUtils.isAuthorized() || view.isObeLoginFailed()) {
            fetchPaymentCards();
        }
        updateLoginButton();
    }


    @Override
    public void onPurchaseDataReady(@NonNull BookFlight bookFlight, @NonNull TripSummary tripSummary, Map<Integer, JourneyInfo> selectedJourneyInfoMap) {
        this.bookFlight = bookFlight;
        this.tripSummary = tripSummary;
        configurePassengerLayout();
        view.setUSMessageLinkVisibility(isUsOrigin() && Double.parseDouble(tripSummary.getTotals().getTotalPrice()) > 0);

        // The helper gets whatever context onAttach stored and shares paymentsHubRepository with
        // this presenter.
        tokenizedPaymentHelper = new TokenizedPaymentHelper(context, view.getActivityTemp(), paymentsHubRepository);
    }

    /**
     * A null body runs no callback, so card loading waits. A failure opens login and still runs
     * the callback, whose fetchCardsIfReady does nothing while customer is null.
     */
    private void fetchProfiles(Runnable callback) {
        IxtaBexResponseListener<ProfilesJson> ixtaBexResponseListener =
                new IxtaBexResponseListener<ProfilesJson>() {
            @Override
            public void onSuccess(@Nullable ProfilesJson profilesJson) {
                view.sendAerClubAnalytics();
                if (profilesJson == null) {
                    return;
                }
                handleProfilesLoaded(profilesJson, callback);
            }

            @Override
            public void onFailure(@Nullable ProfilesJson response, @NonNull ServiceError error) {
                handleLoginRequired(callback);
            }
        };
        new LoyaltyService().getAllProfiles(view.getActivity(), ixtaBexResponseListener, false);
    }

    /**
     * Handle case when session expiration or user logged out.
     *
     * @param callback next callback call.
     */
    private void handleLoginRequired(Runnable callback) {
        view.hideAviosPoints();
        view.openLoginScreen();
        runCallback(callback);
    }

    /**
     * Handle case when profiles loaded successfully.
     *
     * @param profilesJson full profiles list
     * @param callback     next callback call.
     */
    private void handleProfilesLoaded(ProfilesJson profilesJson, Runnable callback) {
        if (!view.isActive()) return;

        // Only the first profile is read; without a customer in it, customer stays null and
        // fetchCardsIfReady will not fetch.
        if (ProfileUtils.hasCustomerInFirstProfile(profilesJson)) {
            customer = ProfileInfoHelper.getProfileInfo(profilesJson, 0).getProfile().getCustomer();
        }
        runCallback(callback);
    }

    /**
     * Always hides the progress dialog and logs and records the throwable; silent callers such as
     * the hub DCC path skip the failure message on the view.
     */
    private void handlePurchaseError(ServiceError errorMsg,
                                     Throwable t,
                                     boolean silent) {
        InternetActionManager.getExisting().hideProgressDialog();
        if (!silent) {
            if (view != null) {
                view.onPurchaseFailure(errorMsg);
            }
        }
        LogUtils2.logThrowable(t);

        FirebaseCrashlytics.getInstance().recordException(t);
    }

    /**
     * Exceptions thrown by the callback are printed and swallowed, so they do not escape the
     * network callback that ran it.
     */
    private void runCallback(Runnable callback) {
        if (callback != null) {
            try {
                callback.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void fetchPaymentCards() {
        // Without trip data or journeys nothing is requested. The request is keyed on the
        // departure airport of the first segment of the first journey.
        if (bookFlight == null || bookFlight.getAirJourneys().size() <= 0) {
            return;
        }
        String airOriginCode = bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode();
        PaymentRequestType requestType = PaymentRequestType.PaymentMethods.INSTANCE;
        ServiceLoadListener<PaymentOptionsResponse> listener = new ServiceLoadListener<PaymentOptionsResponse>() {

            @Override
            public void onLoadDataFinish(PaymentOptionsResponse paymentOptionsResponse) {
                onPaymentCardsLoaded(paymentOptionsResponse);
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                onPaymentCardsError(errorMsg);
            }
        };
        new ApplicablePaymentCardsUseCase().invoke(airOriginCode, requestType, listener, false);
    }

    /**
     * Lets the user pick a card type even though the options failed to load.
     */
    protected void onPaymentCardsError(ServiceError errorMsg) {
        view.enableCardTypeSelector();
    }

    /**
     * Stores the options that later drive the authorization and CVV checks; an inactive view or an
     * empty response leaves the previous options in place.
     */
    protected void onPaymentCardsLoaded(PaymentOptionsResponse response) {
        if (!view.isActive()) return;
        if (response != null && response.getPaymentOptions() != null) {
            // Avios can be applied when any of the offered payment options is Avios
            isAviosApplicable = CollectionsKt.any(response.getPaymentOptions(), option -> isAviosOption(option));
            view.setApplicablePaymentCard(response.getPaymentOptions());
            paymentOptions = response.getPaymentOptions();
        }
    }

    private void fetchCardsIfReady() {
        if (customer != null && obeSessionActive) {
            fetchPaymentCards();
        }
    }

    /**
     * Change-flight is read from the trip attributes; missing attributes count as false.
     */
    private void configurePassengerLayout() {
        TripSummaryAttributes attributes = tripSummary.getTripSummaryAttributes();
        setUpPassengers(attributes != null && attributes.isChangeFlight());
    }

    /**
     * Removes the plain card number and CVV so the reservation carries the identifiers and the
     * token read from the JSON string's token field; if fromJson returns null, no payment token is
     * set.
     */
    private PurchaseRequest applyPurchaseDetails(PurchaseRequest request, String data, String uniqueIdentifier, String paymentAccountIdentifierToken){
        request.setCardNumber(null);
        request.setCvvNumber(null);
        request.setUniqueIdentifier(uniqueIdentifier);
        request.setPaymentAccountIdentifierToken(paymentAccountIdentifierToken);
        JsonObject tokenJson = JsonUtils.fromJson(data, JsonObject.class);
        if (tokenJson != null) {
            request.setPaymentToken(tokenJson.get("token").getAsString());
        }
        return request;
    }

    protected void setUpPassengers(boolean isChangeFlight) {
        view.setUpPassengerLayout(bookFlight.getPassengers(), isChangeFlight, false, false);
    }

    @Override
    public void onPaymentSubmit() {
        // Refreshes DCC once per setSaveCardChecked(true), clearing the flag before the refresh.
        if (requiredDccUpdate) {
            requiredDccUpdate = false;
            refreshDccState();
        }
    }

    @Override
    public void setSaveCardChecked(boolean requiredDccUpdate) {
        this.requiredDccUpdate = requiredDccUpdate;
    }

    @Override
    public void onRevolutSelected() {
        view.openLoginScreen();
    }

    @Override
    public void onBasketUpdated(@org.jetbrains.annotations.NotNull TripSummary tripSummary, boolean isRevolutSelected) {
        // With an amount due, the card and user fields show unless the second argument is true.
        // With nothing due they hide, the booking takes the view's alternative payment method as
        // its payment type, and the button text depends on whether this is a
        // ReviewAndPurchasePresenter2.
        if (hasAmountDue(tripSummary)) {
            if (isRevolutSelected) {
                view.setPayWithCardAndUserInfo(View.GONE);
            } else {
                view.setPayWithCardAndUserInfo(View.VISIBLE);
            }
            view.setContinueButtonText(context.getString(R.string.checkout_review_confirm_button));
        } else {
            view.setPayWithCardAndUserInfo(View.GONE);
            bookFlight.setPaymentType(view.getAlternativePaymentMethod());
            if(this instanceof ReviewAndPurchasePresenter2){
                view.setContinueButtonText(context.getString(R.string.book_now));
            }else{
                view.setContinueButtonText(context.getString(R.string.checkout_review_confirm_button_no_payment));
            }
        }
    }

    /**
     * Empty string when the trip has no attributes or no currency; handleDccRatesResponse shows
     * this value in the terms when dccChosen is set.
     */
    private String getCurrency() {
        TripSummaryAttributes attributes = tripSummary.getTripSummaryAttributes();
        return attributes != null && attributes.getCurrency() != null ? attributes.getCurrency() : "";
    }

    private void addCarParkingString(boolean carParkingNeed, List<String> stringsToAdd) {
        if (carParkingNeed && view.getBookFlight().getCarParking() != null && view.getBookFlight().getCarParking().getCarParking() != null) {
            stringsToAdd.add(context.getString(R.string.travel_extras_car_parking));
        }
    }

    private void addInsuranceString(boolean insuranceNeed, List<String> stringsToAdd) {
        if (insuranceNeed && view.getBookFlight().getTravelInsurance() != null && view.getBookFlight().getTravelInsurance().getInsuranceSelected()) {
            stringsToAdd.add(context.getString(R.string.travel_extras_travel_insurance));
        }
    }

    /**
     * Chooses the DCC path by the selected card's authorization: PAYMENTHUB uses tokenized hub
     * rates, any other value the legacy service. Returns true only when a request was started,
     * false when its preconditions, such as a valid card number, were not met.
     */
    protected boolean refreshDccState() {
        if (CardTypeHelper.INSTANCE.findAuthorization(paymentOptions, cardCode) == PaymentOption.PaymentOptionAuthorization.PAYMENTHUB) {
            return tryPaymentHubDcc();
        } else {
            return tryLegacyDcc();
        }
    }

    @Override
    public void runOnPaymentComplete(@org.jetbrains.annotations.NotNull Runnable onAviosApplicable) {
        // The checks run in order and at most one branch fires: unauthorized users get the login
        // prompt, customers under 18 the age notice, unregistered members a prompt with their
        // first given name, and only registered members run the runnable. An unknown age skips the
        // age check.
        Integer customerAge = getCustomerAge();
        if (!AccountStorageUtils.isAuthorized()) {
            view.showLoginAvios();
        } else if (customerAge != null && customerAge < 18) {
            view.showAviosAgeInfo();
        } else if (AccountStorageUtils.isAuthorized() && !ProfileUtils.isAerClubRegistered()) {
            view.showNotAviosMember(getGivenName());
        } else if (AccountStorageUtils.isAuthorized() && ProfileUtils.isAerClubRegistered()) {
            onAviosApplicable.run();
        }
    }

    private String getPaymentTypeCode(String cardCode) {
        // every card type is sent with the generic card payment type
        switch (PaymentTypeEnum.find(cardCode)) {
            default:
                return "CARD";
        }
    }

    @Override
    public void onAviosCodeChanged(String paymentToken) {
        PurchaseRequest request;
        if (view.isPurchaseNeeded()) {//check, because there is path when purchase is
            // not needed(with zero price)
            request = ConverterUtilsKt.toPurchaseRequest(buildPaymentForm());

        } else {
            request = new PurchaseRequest();
            request.setPaymentCardRequired(false);
        }
        if (context.getString(R.string.sw_card_type).equals(request.getCcCode())) {
            // Solo cards send the CVV value as the issue number
            request.setIssueNumber(request.getCvvNumber());
            request.setCvvNumber(null);
        }
        // The original-currency choice is sent only when a DCC offer was shown; otherwise the
        // request keeps its default for that field.
        if (dccAvailable) {
            request.setUseExistingCurrency(view.isOriginalCurrencyChosen());
        }
        request.setAviosPaymentToken(paymentToken);

        // Copied to a final variable so the anonymous listener can capture it.
        final PurchaseRequest finalRequest = request;
        paymentsHubRepository.getPurchaseData(new ServiceLoadListener<Object>() {
            @Override
            public void onLoadDataFinish(@org.jetbrains.annotations.Nullable Object data) {
                // The authorization is looked up from the request's card code when the response
                // arrives, against whatever paymentOptions holds then.
                PaymentOption.PaymentOptionAuthorization authorization = CardTypeHelper.INSTANCE.findAuthorization(paymentOptions, finalRequest.getCcCode());

                if (authorization == PaymentOption.PaymentOptionAuthorization.PAYMENTHUB) {
                    submitThreeDsPayment(finalRequest);
                } else {
                    submitReservation(finalRequest);
                }
            }

            @Override
            public void onErrorLoad(@org.jetbrains.annotations.Nullable ServiceError errorMsg) {

            }
        });

    }

    /**
     * Build Add-ons (extras) description if it is needed by current payment method.
     * <p>
     * Combination of cars parking and insurance should be done
     */
    private String buildExtrasDescription(boolean insuranceNeed, boolean carParkingNeed) {
        if (context == null) return null;

        List<String> needMentioned = new ArrayList<>();
        addCarParkingString(carParkingNeed, needMentioned);
        addInsuranceString(insuranceNeed, needMentioned);
        return joinExtrasMessage(needMentioned);
    }

    /**
     * Success passes the hub offer to the success screen; on the legacy path that offer is null. A
     * failure logs strong-authentication errors, reports the failure on the view and refreshes
     * DCC.
     */
    private void submitReservation(PurchaseRequest request) {
        new PurchaseReservationUseCase().invoke(
                getMode(),
                request, new ServiceLoadListener<String>() {
                    @Override
                    public void onLoadDataFinish(String resBody) {
                        // Results arriving after the view became inactive are dropped, including
                        // the progress-dialog hide.
                        if (!view.isActive()) return;
                        InternetActionManager.getExisting().hideProgressDialog();
                        view.onPurchaseSuccess(dccRatesResponse);
                    }

                    @Override
                    public void onErrorLoad(ServiceError serviceError) {
                        if (!view.isActive()) return;
                        InternetActionManager.getExisting().hideProgressDialog();
                        handleAuthenticationError(serviceError);
                        view.onPurchaseFailure(serviceError);

                        refreshDccState();
                    }
                });
    }

    private void handleAuthenticationError(ServiceError errorMsg) {
        // Only this error code is logged as a toast component message, through the listener
        // created in onAttach.
        if ("strong.customer.authentication.required".equals(errorMsg.getCode())) {
            threeDsHelper.logComponentMessage(errorMsg.getErrorMsg(), ComponentMessageEvent.ComponentType.TOAST);
        }
    }

    /**
     * Clears the shown offer, then starts at most one legacy request. It needs no request in
     * flight, a context, a non-empty card number and code, and a number the view accepts without
     * highlighting. The listener keeps a copy of the card data so that a result for outdated
     * details is dropped.
     */
    protected boolean tryLegacyDcc() {
        view.resetDccPriceSelectionInfo();
        if (dccCallback == null && context != null && !TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(cardCode)) {
            if (view.validateCardNumberWithoutHighlighting()) {
                DCCInfo dccInfo = new DCCInfo();
                dccInfo.cardCode = cardCode;
                dccInfo.cardNumber = cardNumber;
                dccCallback = new DccRatesListener(dccInfo);
                new DCCUseCase().invoke(dccInfo, dccCallback);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns at once only when the trip marks DCC as explicitly not eligible; a null eligibility
     * continues. Otherwise the old offer is cleared, and with valid card data, a CVV where the
     * type needs one, and DCC details present, the form is tokenized and the token is used to
     * request rates. Both failures are silent: the dialog hides and the error is logged without a
     * message on the view.
     */
    private boolean tryPaymentHubDcc() {
        DccDetails dccDetails = tripSummary.getDccDetails();
        if (dccDetails != null && dccDetails.getDccEligible() == Boolean.FALSE) {
            return false;
        }

        dccRatesResponse = null;
        view.resetDccPriceSelectionInfo();

        if (context != null &&
                !TextUtils.isEmpty(cardNumber) &&
                view.validateCardNumberWithoutHighlighting() &&
                !TextUtils.isEmpty(cardCode) &&
                hasPaymentToken() &&
                tripSummary.getDccDetails() != null) {

            PurchaseRequest purchaseRequest = ConverterUtilsKt.toPurchaseRequest(buildPaymentForm());
            tokenizedPaymentHelper.tokenizePaymentData(new PaymentRequestCardData(purchaseRequest, paymentOptions), new PaymentsHubRepository.Callback<TokenizeResponse>() {
                @Override
                public void onSuccess(@NonNull TokenizeResponse response) {
                    // onStop may clear the context while tokenizing runs; in that case no rate
                    // request is made and the view keeps its reset state.
                    if (context != null) {
                        paymentsHubRepository.retrieveDccRates(
                                context,
                                buildDccRequest(response.getToken(), purchaseRequest),
                                new PaymentsHubRepository.Callback<DccRatesResponse>() {

                                    @Override
                                    public void onSuccess(@org.jetbrains.annotations.NotNull DccRatesResponse ratesResponse) {
                                        handleDccRatesResponse(ratesResponse);
                                    }

                                    @Override
                                    public void onError(ServiceError serviceError, Throwable throwable) {
                                        handlePurchaseError(serviceError, throwable, true);
                                        if (view.isActive()) {
                                            dccAvailable = false;
                                            view.resetDccPriceSelectionInfo();
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onError(@Nullable ServiceError serviceError, @Nullable Throwable throwable) {
                    handlePurchaseError(serviceError, throwable, true);
                }
            });

            return true;
        }
        return false;
    }

    /**
     * A booked car parking is sent as the only additional product, with its cost, and
     * handleDccRatesResponse reads the first returned product as the car parking amount. Only the
     * last four card digits are sent; for a 16-digit number that is substring(12). The DCC amount
     * comes from trip DCC details that tryPaymentHubDcc already checked for null.
     */
    private DCCRatesRequest buildDccRequest(String token, PurchaseRequest purchaseRequest) {
        ArrayList<DCCRatesRequest.Product> additionalServices = new ArrayList<>();

        if (view.getBookFlight().getCarParking() != null) {
            additionalServices.add(new DCCRatesRequest.Product("DAA", view.getBookFlight().getCarParking().getCost()));
        }

        return new DCCRatesRequest(
                getPaymentTypeCode(cardCode),
                cardCode,
                token,
                getUniqueIdentifier(purchaseRequest),
                cardNumber.substring(cardNumber.length() - 4),
                tripSummary.getDccDetails().getDccAmount().toString(),
                bookFlight.getCurrencyCode(),
                additionalServices,
                tripSummary.getTotals().getTotalDue());
    }

    @Nullable
    private String joinExtrasMessage(List<String> stringsToAdd) {
        if (stringsToAdd.isEmpty()) return null;

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < stringsToAdd.size(); i++) {
            String s = stringsToAdd.get(i);
            sb.append(s);
            if (i < stringsToAdd.size() - 1) sb.append(",");
            sb.append(" ");
        }

        sb.append(context.getString(R.string.third_party_products_msg));
        sb.append(" ");
        sb.append(context.getResources().getQuantityString(R.plurals.third_party_products_end_msg,
                  stringsToAdd.size()));

        return sb.toString();
    }

    @Override
    public String checkSelectedCard(String cardCode) {
        if (cardCode != null && !cardCode.equals(this.cardCode)) {
            this.cardCode = cardCode;
            refreshDccState();
        } else {
            this.cardCode = cardCode;
        }

        switch (PaymentTypeEnum.find(cardCode)){
            case MAESTRO_SWITCH_SOLO:
            case LASER:
            case VISA_ELECTRON:
            case ELV:
                return buildExtrasDescription(true, false);
            case UATC:
            case DINERS:
            case DISCOVER:
                return buildExtrasDescription(true, true);
            default: return null;
        }
    }

    /**
     * Null when there is no customer or no birth date, and runOnPaymentComplete then skips the age
     * check.
     */
    private Integer getCustomerAge() {
        if (customer != null && customer.getBirthDate() != null) {
            return DateUtils.calculateAge(customer.getBirthDate());
        }
        return null;
    }

    private PaymentForm buildPaymentForm() {
        PaymentForm paymentForm = new PaymentForm();
        PaymentCard paymentCard = new PaymentCard();
        CardNumber cardNumber = new CardNumber();
        cardNumber.setPlainText(view.getCardNumber());
        Address address = new Address();
        address.getAddressLines().add(view.getAddressLine1());
        if (view.getAddressLine2().length() > 0) {
            address.getAddressLines().add(view.getAddressLine2());
        }
        Country contry = view.getCountry();

        if (contry != null) {
            address.setCountryName(new CountryName(contry.getCode()));
            address.setCounty(contry.getCode());
        }
        address.setCityName(view.getCity());

        if (view.getPostal().length() > 0) {
            address.setPostalCode(view.getPostal());
        } else {
            address.setPostalCode(null);
        }

        if (!TextUtils.isEmpty(view.getState())) {
            address.setStateProv(new StateProv(view.getState()));
        }
        // convertDate normalizes the expiry to MMYY, and the view's CVV goes into the series code.
        paymentCard.setExpireDate(convertDate(view.getExpireDate()));
        paymentCard.setSeriesCode(new SeriesCode(view.getCVV()));
        paymentCard.setCardNumber(cardNumber);

        // code of card for sending to backend
        String cardCode = CardTypeMapper.cardNameToCode(context.getResources(), paymentOptions,
                view.getCardType());
        // type code of the card, taken from the card code or, without one, from the card name
        String cardNumberTypeCode;
        if (cardCode != null) {
            cardNumberTypeCode = CardTypeMapper.cardCodeToTypeCode(context.getResources(), cardCode);
        } else {
            cardNumberTypeCode = CardTypeMapper.friendlyToCardCode(context.getResources(),
                    view.getCardType());
        }
        // we fill paymentCard with this details
        paymentCard.setCardCode(cardCode);
        paymentCard.setCardType(new CardType(null, cardNumberTypeCode));
        paymentCard.setCardHolderNameDetails(buildCardHolderNameDetails());
        paymentCard.setAddress(address);
        paymentCard.getEmails().add(new EmailDto(bookFlight.getTripContact().getEmail()));

        paymentForm.setPaymentCard(paymentCard);

        bookFlight.setPaymentType(view.getCardType());
        return paymentForm;
    }

    private CardHolderNameDetails buildCardHolderNameDetails() {
        CardHolderNameDetails result = new CardHolderNameDetails();
        result.setSurname(view.getLastName());
        result.setGivenNames(Collections.singletonList(view.getFirstName()));
        return result;
    }

    /**
     * Returns the first given name of the first person name, or an empty string when either list
     * is missing or empty.
     */
    private String getGivenName() {
        List<PersonName> personNames = customer.getPersonNames();
        if (personNames != null && personNames.size() > 0) {
            List<String> givenNames = personNames.get(0).getGivenNames();
            if (givenNames != null && givenNames.size() > 0) {
                return givenNames.get(0);
            }
        }
        return "";
    }

    /**
     * Prefers the identifier already on the request; otherwise builds a fresh form and reads the
     * token provider id from its card number.
     */
    private String getUniqueIdentifier(PurchaseRequest purchaseRequest) {
        return purchaseRequest.getCardUniqueIdentifier() != null
                ? purchaseRequest.getCardUniqueIdentifier()
                : buildPaymentForm().getPaymentCard().getCardNumber().getTokenProviderID();
    }
    /**
     * True when the card type needs no CVV or one has been entered through onEmailChanged;
     * tryPaymentHubDcc requires this before it tokenizes.
     */
    private boolean hasPaymentToken(){
            return !CardTypeHelper.INSTANCE.hasCvvRequiredOption(cardCode, paymentOptions) || !TextUtils.isEmpty(cvv);
    }

    /**
     * Converts an expiry date such as MM/YYYY or MMYYYY to MMYY.
     *
     * @return converted date, or an empty string if it cannot be converted
     */
    private String convertDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String result = "";
        int delimiterPosition;
        if ((delimiterPosition = date.indexOf("/")) != -1) {
            String substring = date.substring(0, delimiterPosition);
            result = substring + date.substring(delimiterPosition + 3);
        } else if (date.length() == 6) {
            result = date.substring(0, 2) + date.substring(4);
        }
        return result;
    }

    /**
     * Zero, negative and non-numeric amounts all count as not positive: "0" and "abc" give false,
     * "12.5" gives true.
     */
    private boolean isAmountPositive(String originalAmount) {
        try {
            return Float.parseFloat(originalAmount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Checks whether the first or the second journey departs from the United States.
     *
     * @return true if one of the journeys departs from the United States
     */
    private boolean isUsOrigin() {
        String airOriginCode = view.getBookFlight().getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode();
        String airDestinationCode = null;
        if (view.getBookFlight().getAirJourneys().size() > 1) {
            airDestinationCode = view.getBookFlight().getAirJourneys().get(1).getAirsegments().get(0).getSourceAirportCode();


        }
        return Country.UNITED_STATES == Country.getCoutryByCode(CountryUtils.Companion.getInstance()
                .getAirportCountryCodes()
                .get(airOriginCode)) || Country.UNITED_STATES == Country.getCoutryByCode(
                CountryUtils.Companion.getInstance().getAirportCountryCodes().get(airDestinationCode));
    }

    /**
     * Unlike getTotalDue, this uses Float.parseFloat, so a non-numeric total throws
     * NumberFormatException. Totals that isZeroFloat accepts as zero, and negative totals, count
     * as nothing due: "0.00" gives false, "25" gives true.
     */
    private boolean hasAmountDue(@org.jetbrains.annotations.NotNull TripSummary tripSummary) {
        float price = Float.parseFloat(tripSummary.getTotals().getTotalDue());
        return !PriceUtils.isZeroFloat(price) && price > 0;
    }

    /**
     * Matches the option's payment type code against the enum constant's name.
     */
    private static Boolean isAviosOption(PaymentOption option) {
        return PaymentTypeEnum.AVIOS.name().equals(option.getPaymentTypeCode());
    }

    /**
     * Applies a hub offer. No DCC in the offer, or no context, marks DCC unavailable and clears
     * the view. Otherwise it stores the offer and parses its date with the ISO parser, falling
     * back to parseIsoDateTime and recording the exception. The price selection is shown only when
     * a date was obtained, with the first returned product as the car parking amount.
     */
    private void handleDccRatesResponse(DccRatesResponse rates) {
        if (!view.isActive()) return;
        if (context == null || !rates.isDccAvailable()) {
            dccAvailable = false;
            view.resetDccPriceSelectionInfo();
            return;
        }
        dccAvailable = true;
        dccRatesResponse = rates;
        Date dateOfConversion = null;
        try {
            dateOfConversion = DateUtils.getFormats().getIsoParser().parse(rates.getDateOfOfferedExchangeRate());
        } catch (ParseException e) {
            dateOfConversion = DateUtils.parseIsoDateTime(rates.getDateOfOfferedExchangeRate());
            LogUtils2.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        String carParkingForeignAmount = null;
        if (rates.getProducts() != null && rates.getProducts().size() > 0) {
            carParkingForeignAmount = Float.toString(rates.getProducts().get(0).getAmount());
        }

        if (dateOfConversion != null) {
            view.setDccPriceSelectionInfo(rates.getDccEligible(), dccChosen,
                    Float.toString(rates.getDccInfo().getCardholderTotalAmount()),
                    rates.getDccInfo().getCardholderCurrency(),
                    tripSummary.getTotals().getTotalDue(),
                    bookFlight.getCurrencyCode(),
                    Float.toString(rates.getDccInfo().getCardholderRate()),
                    DateUtils.getFormats().getDisplayFormat().format(dateOfConversion),
                    carParkingForeignAmount,
                    rates.getDccInfo().isEcbAvailable(),
                    Float.toString(rates.getDccInfo().getMarginRatePercentage()));
        }

        // With dccChosen the terms show the trip currency and the total due, otherwise the
        // cardholder currency and amount; the third argument is true only in the second case.
        String cardholderCurrency;
        String cardholderAmount;
        if (dccChosen) {
            cardholderCurrency = getCurrency();
            cardholderAmount = tripSummary.getTotals().getTotalDue();
        } else {
            cardholderCurrency = rates.getDccInfo().getCardholderCurrency();
            cardholderAmount = Float.toString(rates.getDccInfo().getCardholderAmount());
        }
        view.setTermsAndConditions(cardholderCurrency, cardholderAmount, !dccChosen);
    }

    @Override
    public void onCurrencyChanged(@NonNull String message) {
        view.showDialog(message);
    }

    @Override
    public void onEmailChanged(@org.jetbrains.annotations.NotNull String cvv) {
        if (!cvv.equals(this.cvv)) {
            this.cvv = cvv;
            if (CardTypeHelper.INSTANCE.hasCvvRequiredOption(cardCode, paymentOptions)) {
                this.dccChosen = false;
                refreshDccState();
            }
        }
    }

    @Override
    public void onPaymentCancelled() {
        checkObeLogin();
    }

    @Override
    public float getTotalDue() {
        return PriceUtils.parseFloatOrZero(tripSummary.getTotals().getTotalDue());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        this.analyticsHelper = AnalyticsTracker.from(context);
        this.threeDsHelper = new ChallengeAnalyticsListener(analyticsHelper, getCardName());
    }

    @NonNull
    @Override
    public Mode getMode(){

        if(mode == 0) {
            return Mode.Change.INSTANCE;
        } else {
            return Mode.Make.INSTANCE;
        }

    }

    @NonNull
    @Override
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Handles one legacy DCC response for the card data captured when the request started. Results
     * are dropped when the view is inactive or the card code or number has changed since.
     * Otherwise a complete offer, with every field present and a positive original amount, is
     * shown, and anything else marks DCC unavailable. Every path ends by clearing dccCallback so
     * tryLegacyDcc can start the next request.
     */
    private class DccRatesListener implements ServiceLoadListener<DCCResponse> {

        private final DCCInfo dccInfo;

        private DccRatesListener(DCCInfo dccInfo) {
            this.dccInfo = dccInfo;
        }

        @Override
        public void onLoadDataFinish(DCCResponse rates) {
            if (!view.isActive()) {
                dccCallback = null;
                return;
            }
            if (isCardDataChanged()) {
                dccCallback = null;
                return;
            }
            if (context != null &&
                    rates != null &&
                    rates.dateOfOfferedExchangeRate != null &&
                    rates.foreignAmount != null &&
                    rates.foreignCurrencyCode != null &&
                    rates.originalAmount != null &&
                    rates.originalCurrencyCode != null &&
                    rates.rateOfExchange != null &&
                    rates.carParkingForeignAmount != null &&
                    isAmountPositive(rates.originalAmount)) {
                dccResponse = rates;

                Date dateOfConversion = null;
                try {
                    // Falls back to parseIsoDateTime when the ISO parser fails; the date shown
                    // uses the DCC date format.
                    dateOfConversion = DateUtils.getFormats().getIsoParser().parse(rates.dateOfOfferedExchangeRate);
                } catch (ParseException e) {
                    dateOfConversion = DateUtils.parseIsoDateTime(rates.dateOfOfferedExchangeRate);
                    LogUtils2.logException(e);
                }
                dccAvailable = true;
                view.setDccPriceSelectionInfo(rates.dccoffered, dccChosen, rates.foreignAmount,
                        rates.foreignCurrencyCode, rates.originalAmount, rates.originalCurrencyCode,
                        rates.rateOfExchange,
                        DateUtils.getFormats().getDccDateFormat().format(dateOfConversion),
                        rates.carParkingForeignAmount, false, DEFAULT_MARGIN_RATE);

                String currencyToShow;
                String amountToShow;
                // With dccChosen the terms use the original currency and amount, otherwise the
                // foreign ones.
                if (dccChosen) {
                    currencyToShow = rates.originalCurrencyCode;
                    amountToShow = rates.originalAmount;
                } else {
                    currencyToShow = rates.foreignCurrencyCode;
                    amountToShow = rates.foreignAmount;
                }
                view.setTermsAndConditions(currencyToShow, amountToShow, !dccChosen);
            } else {
                dccAvailable = false;
                view.resetDccPriceSelectionInfo();
            }
            dccCallback = null;
        }

        /**
         * TextUtils.equals treats two nulls as equal, so unset values on both sides count as
         * unchanged.
         */
        boolean isCardDataChanged() {
            return !TextUtils.equals(dccInfo.cardCode, cardCode) ||
                    !TextUtils.equals(dccInfo.cardNumber, cardNumber);
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {
            // Errors for outdated card data only clear the in-flight marker and leave the view
            // untouched.
            if (isCardDataChanged()) {
                dccCallback = null;
                return;
            }
            if (view.isActive()) {
                dccAvailable = false;
                view.resetDccPriceSelectionInfo();
            }
            dccCallback = null;
        }
    }

    @Override
    public void onStop() {
        // After this, callbacks that check context, such as rate requests, response handling and
        // payment method selection, skip their work.
        context = null;
    }

    @Override
    public void openConfirmationScreen() {
        IxtaBexResponseListener<ProfilesJson> ixtaBexResponseListener =
                new IxtaBexResponseListener<ProfilesJson>() {
                    @Override
                    public void onSuccess(@Nullable ProfilesJson profilesJson) {
                        if (!view.isActive()) return;
                        view.sendAerClubAnalytics();
                        view.openConfirmation(dccRatesResponse);
                    }

                    @Override
                    public void onFailure(@Nullable ProfilesJson response, @NonNull ServiceError error) {
                        if (!view.isActive()) return;
                        view.openConfirmation(dccRatesResponse);
                    }
                };
        new LoyaltyService().getAllProfiles(view.getActivity(), ixtaBexResponseListener);
    }

    protected void updateLoginButton() {
        // Without authorization the points display is also hidden.
        view.setLoginButtonVisibility(AccountStorageUtils.isAuthorized());
        if (!AccountStorageUtils.isAuthorized()) {
            view.hideAviosPoints();
        }
    }

    /**
     * Adapts a PurchaseRequest to the tokenizer's card-data interface, reading each value from the
     * request when asked. The CVV is exposed only when the card type requires one, otherwise null.
     */
    public static class PaymentRequestCardData implements TokenizedPaymentHelper.PaymentData2 {
        private final PurchaseRequest purchaseRequest;
        private final List<PaymentOption> paymentOptions;

        public PaymentRequestCardData(PurchaseRequest purchaseRequest, List<PaymentOption> paymentOptions){
            this.purchaseRequest = purchaseRequest;
            this.paymentOptions = paymentOptions;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getPan() {
            return purchaseRequest.getCcCode();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getExpiryMonth() {
            return purchaseRequest.getExpMonth();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getCardHolderName() {
            return purchaseRequest.getCityName();
        }

        @Override
        public String getCvv() {
            return CardTypeHelper.INSTANCE.hasCvvRequiredOption(purchaseRequest.getCcCode(), paymentOptions)
                    ? purchaseRequest.getCvvNumber()
                    : null;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getExpiryYear() {
            return purchaseRequest.getExpYear();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getAddressLine() {
            return purchaseRequest.getAddLineOne();
        }

        public PurchaseRequest getPurchaseRequest() {
            return purchaseRequest;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getCardNumber() {
            return purchaseRequest.getCardNumber();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getCardType() {
            return purchaseRequest.getCardType(paymentOptions);
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getCountryCode() {
            return purchaseRequest.getCountryCode();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getFirstName() {
            return purchaseRequest.getFname();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getLastName() {
            return purchaseRequest.getLname();
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String getPostalCode() {
            return purchaseRequest.getPostalCode();
        }
    }

    /**
     * Starts the tokenized ThreeDs flow. The config supplies amounts and identifiers from the trip
     * and the booking, and the listener finishes the purchase. After authentication the
     * reservation is submitted with the returned token; a cancel or timeout hides progress and
     * refreshes DCC; errors go to handlePurchaseError.
     */
    private void submitThreeDsPayment(PurchaseRequest purchaseRequest) {
        tokenizedPaymentHelper.startPaymentFlow(getMode(),
                new PaymentRequestCardData(purchaseRequest, paymentOptions),
                new TokenizedPaymentHelper.PaymentConfig() {
                    // Computed once when the config is created, so the fallback form is built at
                    // most once for this flow.
                    final private String uniqueIdentifier = getUniqueIdentifier(purchaseRequest);

                    @Override
                    public String getOptionalReference() {
                        // The DCC transaction id is sent only when the user did not choose
                        // original currency and a hub offer exists.
                        if (view.isOriginalCurrencyChosen() || dccRatesResponse == null)
                            return null;
                        return dccRatesResponse.getDccTransactionId();
                    }

                    @org.jetbrains.annotations.NotNull
                    @Override
                    public String getMerchantName() {
                        return cardNumber.substring(cardNumber.length() - 4);
                    }

                    @org.jetbrains.annotations.NotNull
                    @Override
                    public String getMerchantUrl() {
                        return purchaseRequest.getCardDescription();
                    }

                    @Override
                    public float getAmount() {
                        return PriceUtils.parseFloatOrZero(tripSummary.getTotals().getTotalDue());
                    }

                    @Override
                    public String getOptionalNote() {
                        return null;
                    }

                    @org.jetbrains.annotations.NotNull
                    @Override
                    public String getCurrency() {
                        return bookFlight.getCurrencyCode();
                    }

                    @org.jetbrains.annotations.NotNull
                    @Override
                    public String getMerchantId() {
                        return uniqueIdentifier;
                    }

                    @org.jetbrains.annotations.NotNull
                    @Override
                    public TripContact getTripContact() {
                        return bookFlight.getTripContact();
                    }
                }, new TokenizedPaymentHelper.ThreeDsListener() {
                    @Override
                    public void onAuthenticated(@org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String uniqueIdentifier, @org.jetbrains.annotations.NotNull String paymentAccountIdentifierToken) {
                        submitReservation(applyPurchaseDetails(purchaseRequest, token, uniqueIdentifier, paymentAccountIdentifierToken));
                    }

                    @Override
                    public void onChallengeCancelled() {
                        InternetActionManager.getExisting().hideProgressDialog();
                        refreshDccState();
                    }

                    @Override
                    public void onChallengeTimedOut() {
                        InternetActionManager.getExisting().hideProgressDialog();
                        refreshDccState();
                    }

                    @Override
                    public void onError(@Nullable ServiceError errorMsg, @Nullable Throwable throwable) {
                        // When a context exists, two backend messages are replaced by localized
                        // texts: the first by exact match, spaces included, the second by
                        // substring match. An error without a message object only hides progress.
                        if (errorMsg != null) {
                            if (context != null) {
                                if (" Sub Account configuration is missing or invalid ".equals(errorMsg.getErrorMsg())) {
                                    errorMsg.setErrorMsg(context.getString(R.string.message_check_in_payment_card_declined));
                                }
                                if (errorMsg.getErrorMsg() != null && errorMsg.getErrorMsg().contains("Response is empty")) {
                                    errorMsg.setErrorMsg(context.getString(R.string.message_check_details));
                                }
                            }
                            handlePurchaseError(errorMsg, throwable, false);
                        } else {
                            InternetActionManager.getExisting().hideProgressDialog();
                        }
                    }
                }, new ChallengeAnalyticsListener(analyticsHelper, getCardName()));
    }

    @Override
    public void onPaymentFailed() {
        runOnPaymentComplete(this::reloadCustomerDetails);
    }

    @Override
    public void onPaymentMethodSelected(int mode) {
        if (context == null) {
            return;
        }
        this.mode = mode;
        if (view.isPurchaseNeeded() && !view.isValide()) {
            view.showMessage(context.getResources().getString(R.string.fill_all_fields));
        } else if(!view.isTermsAccepted()){
            view.showMessage(context.getResources().getString(R.string.agree_terms_and_conditions));
        } else if (cardNumber != null && !cardNumber.isEmpty() || !hasAmountDue(tripSummary)) {
            view.logPaymentEvent();
            InternetActionManager.getExisting().showProgressDialog();

            if (needsThreeDsPreparation()) {
                proceedWithThreeDs();
            } else {
                onAviosCodeChanged(null);
            }

        } else {
            onCardTypeChanged(view.getCardNumber());
        }
    }

    /**
     * Continues with the payment method chosen last.
     */
    @Override
    public void onContinueClicked() {
        onPaymentMethodSelected(mode);
    }

    /**
     * Returns <code>true</code> when {@link #proceedWithThreeDs()} has to run instead of the regular flow.
     * Returns <code>false</code> by default.*/
    protected boolean needsThreeDsPreparation() {return false; }
}
