/*
 * Runs the check-in purchase screen. It asks for a contact email when the booking has none and
 * loads payment options from reference data. On continue it takes the card from the payment form
 * and, if the card's authorization option is PAYMENTHUB, runs a tokenized 3-D Secure flow and then
 * sends a token-based card in the check-in request; otherwise it sends the form card directly.
 * Success opens the confirmation screen, error 213 reopens seat selection, and other failures
 * clear the form and show a payment error dialog. The fields listOfPaymentOptions and paymentCard
 * are shared state that the payment callbacks read while the flow runs.
 */
package com.ixtabex.checkin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.core.model.repository.PaymentsHubRepository;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CardTypeMapper;
import com.ixtabex.core.utils.CardTypeHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.BaseCheckoutFragment;
import com.ixtabex.core.view.base.ConfirmationFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.validation.EmailValidator;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.CardNumber;
import com.ixtabex.network.model.CardType;
import com.ixtabex.network.model.Issuer;
import com.ixtabex.network.model.PaymentAmount;
import com.ixtabex.network.model.PaymentCard;
import com.ixtabex.network.model.PaymentDetail;
import com.ixtabex.network.model.PaymentForm;
import com.ixtabex.network.model.SeriesCode;
import com.ixtabex.network.model.purchase.PaymentOption;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.network.refactor.service.ReferenceDataService;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.threeds.TokenizedPaymentHelper;
import com.ixtabex.threeds.utils.ChallengeAnalyticsListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import static analytics.AnalyticsTracker.trackScreen;

/**
 * Check-in flavour of the checkout screen; the base class supplies the form, basket and phone
 * inputs this class reads.
 */
public class CheckInCheckoutFragment extends BaseCheckoutFragment {

    /** For tokenized flow. */
    private static final String CHANNEL_TYPE = "AMOBCK";
    /**
     * Fallback payment type that getCardTypeByCardCode returns when no loaded option matches the
     * card code.
     */
    private static final String CARD_TYPE = "CRD";
    /**
     * Shown and required only when the booking has no contact email; isAllFieldsFilled always runs
     * its validation.
     */
    private FloatLabelView emailEditText;

    /**
     * Handed to each TokenizedPaymentHelper that executePaymentSequence creates.
     */
    private final PaymentsHubRepository repository = new PaymentsHubRepository();

    /**
     * Holds the options in server order, set by loadPaymentForm; continueAction and the payment
     * callbacks read it to pick authorization, card type, CVV need and the token card code.
     */
    private List<PaymentOption> listOfPaymentOptions;
    /**
     * Set again on every continueAction; the anonymous payment callbacks read this field, not a
     * local copy.
     */
    private PaymentCard paymentCard;


    @NonNull
    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.CHECK_IN;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailEditText = view.findViewById(R.id.check_in_checkout_email_et);
        // Same test as continueAction: a missing contact or an empty email makes the email field
        // visible and mandatory.
        if (bookFlight.getTripContact() == null || TextUtils.isEmpty(bookFlight.getTripContact().getEmail())) {
            view.findViewById(R.id.check_in_checkout_email_group).setVisibility(View.VISIBLE);
            emailEditText.addValidator(new EmailValidator());
            emailEditText.setRequired(true);
        }

        trackScreen(113, "Checkin - Purchase Screen");
    }

    @Override
    public void continueAction() {
        // Replaces any contact that has an empty email with a new contact that holds only the
        // typed email.
        if (bookFlight.getTripContact() == null || TextUtils.isEmpty(bookFlight.getTripContact().getEmail())) {
            bookFlight.setTripContact(new TripContact());
            bookFlight.getTripContact().setEmail(emailEditText.toString());
        }

        // Both payment paths use the normalized booking, not bookFlight.
        final BookFlight normalizedBookFlight = ConverterUtilsKt.normalizeBookFlight(bookFlight);
        // Refreshes paymentCard from the form, with its email list rewritten to the current
        // contact email.
        paymentCard = setEmailToPaymentCard();

        final CardTypeHelper cardTypeHelper = CardTypeHelper.INSTANCE;
        // The authorization listed for this card code picks the path: PAYMENTHUB goes through
        // tokenized 3-D Secure, and any other value calls the check-in service directly.
        final PaymentOption.PaymentOptionAuthorization option = cardTypeHelper.findAuthorization(listOfPaymentOptions, paymentCard.getCardCode());
        if (option == PaymentOption.PaymentOptionAuthorization.PAYMENTHUB) {
            executePaymentSequence(getContext(), getActivity(), normalizedBookFlight);
        } else {
            executeCheckInRequest(normalizedBookFlight, paymentCard);
        }
    }

    private void executeCheckInRequest(BookFlight bookFlight, PaymentCard paymentCard) {
        // The same request object goes to the confirmation screen, so the screen shows exactly
        // what was sent.
        final AirCheckInRequest request = ConverterUtilsKt.toCheckInRequestWithCard(bookFlight, CheckInStep.CHECK_IN, null, paymentCard);
        IxtaBexResponseListener<AirCheckInResponse> listener = new IxtaBexResponseListener<AirCheckInResponse>() {
            @Override
            public void onSuccess(@Nullable AirCheckInResponse result) {
                openConfirmationFragment(request, result);
            }

            @Override
            public void onFailure(@Nullable AirCheckInResponse result, @NonNull ServiceError message) {
                // Both service failures and domain failures are routed to onCheckInError with the
                // service error.
                onCheckInError(message);
            }
        };
        final CheckInService service = new CheckInService();
        service.checkInResponseParsed(request, listener);
    }

    private void executePaymentSequence(Context context, final Activity activity, final BookFlight bookFlight) {
        final InternetActionManager actionManager = InternetActionManager.getExisting();
        // The dialog shown here is hidden by each ThreeDsListener callback and by
        // processPhubError.
        actionManager.showProgressDialog();
        final AnalyticsTracker tracker = AnalyticsTracker.from(getContext());
        TokenizedPaymentHelper tokenizedPaymentHelper = new TokenizedPaymentHelper(context, activity, repository);
        // Four inputs drive the flow: card data, payment configuration, the 3-D Secure result
        // listener and a challenge analytics listener.
        tokenizedPaymentHelper.startPaymentFlow(Mode.CheckIn.INSTANCE,
                new TokenizedPaymentHelper.PaymentData2() {

                    // Instance fields are set when the anonymous object is built, so they capture
                    // the address of the card current at that moment; that address must not be
                    // null.
                    private final Address address = paymentCard.getAddress();
                    private final String cityName = address.getCityName();
                    private final String countyName = address.getCounty();
                    private final String postalCode = address.getPostalCode();
                    private String addressLine;

                    {
                        // Only the first address line is passed on; it stays null when the card
                        // has no lines.
                        final List<String> addressLines = address.getAddressLines();
                        if (addressLines != null && !addressLines.isEmpty()) {
                            addressLine = addressLines.get(0);
                        }
                    }

                    @NonNull
                    @Override
                    public String getAddressLine() {
                        return addressLine;
                    }

                    @NonNull
                    @Override
                    public String getCardHolderName() {
                        return cityName;
                    }

                    @NonNull
                    @Override
                    public String getCardNumber() {
                        return paymentCard.getCardNumber().getPlainText();
                    }

                    @NonNull
                    @Override
                    public String getCardType() {
                        return getCardTypeByCardCode(paymentCard.getCardCode());
                    }

                    @NonNull
                    @Override
                    public String getCountryCode() {
                        return countyName;
                    }

                    @Override
                    public String getCvv() {
                        // A CVV is sent only when the card's payment option requires one;
                        // otherwise this returns null.
                        if (CardTypeHelper.INSTANCE.hasCvvRequiredOption(
                                paymentCard.getCardCode(), listOfPaymentOptions)) {
                            return paymentCard.getSeriesCode().getPlainText();
                        }
                        return null;
                    }

                    @NonNull
                    @Override
                    public String getExpiryMonth() {
                        // The expiry date is read as MMYY, so it needs at least four characters:
                        // "0927" gives month "09" here and year "27", which becomes "2027".
                        final String fullExpireDate = paymentCard.getExpireDate();
                        return fullExpireDate.substring(0, 2);
                    }

                    @NonNull
                    @Override
                    public String getExpiryYear() {
                        final String fullExpireDate = paymentCard.getExpireDate();
                        final String expireYear = fullExpireDate.substring(2, 4);
                        return getFullYearFormat(expireYear);
                    }

                    @NonNull
                    @Override
                    public String getFirstName() {
                        // Only the first given name is used; middle names are dropped.
                        return paymentCard.getCardHolderNameDetails().getGivenNames().get(0);
                    }

                    @NonNull
                    @Override
                    public String getLastName() {
                        return paymentCard.getCardHolderNameDetails().getSurname();
                    }

                    @NonNull
                    @Override
                    public String getPan() {
                        return paymentCard.getCardCode();
                    }

                    @NonNull
                    @Override
                    public String getPostalCode() {
                        return postalCode;
                    }
                },
                new TokenizedPaymentHelper.PaymentConfig() {
                    private final float amount;
                    private final String merchantId;
                    private final String merchantName;
                    private final String merchantUrl;

                    {
                        // Builds a check-in request only to read the amount: the first amount of
                        // the first payment detail, parsed into a float.
                        final AirCheckInRequest preparedForCheckIn = ConverterUtilsKt.toCheckInRequestWithCard(bookFlight, CheckInStep.CHECK_IN, null, paymentCard);
                        final String checkInPaymentAmount = preparedForCheckIn.getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts().get(0).getAmount();
                        amount = PriceUtils.parseFloatOrZero(checkInPaymentAmount);
                        final CardNumber cardNumber = paymentCard.getCardNumber();
                        final String plainText = cardNumber.getPlainText();
                        // A tokenized card has no plain number, so the token provider id and the
                        // last four characters of the mask are used; for a plain number such as
                        // "1234567890123456" the name becomes "3456" and the id "123456".
                        if (plainText == null) {
                            merchantId = cardNumber.getTokenProviderID();
                            merchantName = cardNumber.getMask().substring(cardNumber.getMask().length() - 4);
                        } else {
                            merchantName = plainText.substring(plainText.length() - 4);
                            merchantId = plainText.substring(0, 6);
                        }
                        // Card code, a space and the last four characters, e.g. code plus "3456".
                        merchantUrl = paymentCard.getCardCode() + " " + merchantName;
                    }

                    @Override
                    public float getAmount() {
                        return amount;
                    }

                    @NonNull
                    @Override
                    public String getCurrency() {
                        return bookFlight.getCurrencyCode();
                    }

                    @Override
                    public String getOptionalNote() {
                        // The channel code travels as the payment note.
                        return CHANNEL_TYPE;
                    }

                    @Override
                    public String getOptionalReference() {
                        return null;
                    }

                    @NonNull
                    @Override
                    public String getMerchantId() {
                        return merchantId;
                    }

                    @NonNull
                    @Override
                    public String getMerchantName() {
                        return merchantName;
                    }

                    @NonNull
                    @Override
                    public String getMerchantUrl() {
                        return merchantUrl;
                    }

                    @NonNull
                    @Override
                    public TripContact getTripContact() {
                        // When the booking already has a phone number its contact is sent
                        // unchanged; otherwise a copy gets country, prefix and mobile number from
                        // the screen's phone inputs, so the booking's own contact is not modified.
                        if (hasPhoneNumber(bookFlight)) {
                            return bookFlight.getTripContact();
                        } else {
                            final TripContact tripContact = new TripContact(bookFlight.getTripContact());
                            tripContact.setCountry(countryAccessCodeSpinner.getText().toString());
                            tripContact.setPrefix(areaCityCode.getText().toString());
                            tripContact.setMobileNumber(phoneNumber.getText().toString());
                            return tripContact;
                        }
                    }
                },
                new TokenizedPaymentHelper.ThreeDsListener() {

                    @Override
                    public void onAuthenticated(@NonNull String tokenObj, @NonNull String uniqueIdentifier, @NonNull String paymentAccountIdentifierToken) {
                        InternetActionManager.getExisting().hideProgressDialog();
                        // This local card shadows the field; the original is reached through
                        // CheckInCheckoutFragment.this. Holder, number, address and emails are
                        // cleared so the request carries only card type, token and issuer.
                        PaymentCard paymentCard = new PaymentCard();
                        paymentCard.setCardHolderNameDetails(null);
                        paymentCard.setCardNumber(null);
                        paymentCard.setAddress(null);
                        paymentCard.setEmails(null);
                        // The card type code comes from CardTypeMapper, resolved from the original
                        // card code and the loaded options.
                        paymentCard.setCardType(new CardType(null, CardTypeMapper.resolveCardCode(CheckInCheckoutFragment.this.paymentCard.getCardCode(), listOfPaymentOptions)));
                        String seriesCode = null;
                        try {
                            // Reads the "token" string from the token JSON; if parsing fails the
                            // exception is ignored and the series code token stays null.
                            final JsonObject jsonObject = JsonUtils.fromJson(tokenObj, JsonObject.class);
                            seriesCode = jsonObject.get("token").getAsString();
                        } catch (Exception e) {
                        }
                        SeriesCode seriesCode1 = new SeriesCode();
                        seriesCode1.setToken(seriesCode);
                        paymentCard.setSeriesCode(seriesCode1);
                        // The issuer is the first six characters of the original plain card
                        // number.
                        paymentCard.setIssuer(new Issuer(CheckInCheckoutFragment.this.paymentCard.getCardNumber().getPlainText().substring(0, 6)));
                        // Sends the normalized booking passed into executePaymentSequence,
                        // together with the token card.
                        executeCheckInRequest(bookFlight, paymentCard);
                    }

                    @Override
                    public void onChallengeCancelled() {
                        // Cancel and timeout only hide the progress dialog; the form keeps its
                        // values so the user can retry.
                        InternetActionManager.getExisting().hideProgressDialog();
                    }

                    @Override
                    public void onChallengeTimedOut() {
                        InternetActionManager.getExisting().hideProgressDialog();
                    }

                    @Override
                    public void onError(@Nullable ServiceError message, @Nullable Throwable error) {
                        // That exact server message, including its leading and trailing spaces, is
                        // replaced with the localized card-declined text before the usual error
                        // handling.
                        if (message != null && " Sub Account configuration is missing or invalid ".equals(message.getErrorMsg())) {
                            message.setErrorMsg(context.getString(R.string.message_check_in_payment_card_declined));
                        }
                        processPhubError(message, error);
                    }
                },
                new ChallengeAnalyticsListener(tracker, getString(getScreenName())));
    }

    /**
     * Returns the payment type of the first option whose card code equals cardCode; with no match
     * it returns "CRD".
     */
    private String getCardTypeByCardCode(final String cardCode) {
        for (PaymentOption option : listOfPaymentOptions) {
            if (cardCode.equals(option.getPaymentCardCode())) {
                return option.getPaymentTypeCode();
            }
        }
        return CARD_TYPE;
    }

    /**
     * Prefixes "20": "27" becomes "2027".
     */
    private String getFullYearFormat(final String shortYearFormat) {
        final String centuryNumber = "20";
        return centuryNumber + shortYearFormat;
    }

    private void onCheckInError(ServiceError message) {
        // Status 213 sends the user back to seat selection; any other error clears the form and
        // shows the dialog only while isActive holds, because showing a dialog after state is
        // saved throws.
        if (message != null && message.getStatusCode() == 213) {
            openSeatsWithSeatMapRecall(this);
        } else {
            if (isActive()) {
                clearForm();
                showPaymentDialog();
            }
        }
    }

    private void openConfirmationFragment(final AirCheckInRequest request, final AirCheckInResponse result) {
        // Passes the basket total from the continue button to the confirmation screen.
        startBookFlightFragment(ConfirmationFragment.initCheckInFragment(request, result, continueButton.getTotalPrice()), false);
    }

    /**
     * Static so that other check-in fragments can reuse it. It copies the caller's arguments and
     * adds the seat error text and a recall flag.
     */
    static void openSeatsWithSeatMapRecall(final BaseIxtaBexFragment fragment) {
        final Fragment nextFragment = new CheckInSeatsFragment();
        final Bundle args = new Bundle();

        if (fragment.getArguments() != null) {
            args.putAll(fragment.getArguments());
        }

        final String message = fragment.getResources().getString(R.string.seat_check_in_error_selection);
        args.putString("seatsErrorMessage", message);
        args.putBoolean("toBeRecalled", true);
        nextFragment.setArguments(args);

        final FragmentManager fm = fragment.getFragmentManager();
        // Flag 1 is POP_BACK_STACK_INCLUSIVE: any existing seats entry and everything above it are
        // popped, so only one seats screen stays on the stack.
        fm.popBackStackImmediate("CheckInSeatsFragment", 1);
        // commitAllowingStateLoss lets this run from a network callback even after state has been
        // saved.
        fm.beginTransaction().add(R.id.content_frame, nextFragment, "CheckInSeatsFragment").addToBackStack("CheckInSeatsFragment").commitAllowingStateLoss();
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_Purchase;
    }


    @Override
    protected void loadPaymentForm() {
        new ReferenceDataService(new ReferenceDataService.Callback() {
            @Override
            public void onSuccess(@Nullable PaymentOption[] paymentOptions) {
                // A null or empty array changes nothing: the options stay unset and the card type
                // selector is not re-enabled.
                if (paymentOptions != null && paymentOptions.length > 0) {
                    final List<PaymentOption> unordered = new ArrayList<>(Arrays.asList(paymentOptions));
                    // The sorted copy feeds setApplicablePaymentCard, while listOfPaymentOptions
                    // keeps the server order.
                    Collections.sort(unordered);

                    listOfPaymentOptions = new ArrayList<PaymentOption>(Arrays.asList(paymentOptions));
                    setApplicablePaymentCard(unordered);
                    setCardTypeEnabled(true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the selector is re-enabled even though no options were loaded.
                setCardTypeEnabled(true);
            }
        }).getReferenceData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(getString(R.string.check_in_checkout_title));
        // The basket is expandable only when it exists and its total is above zero.
        updateExpandable(basketLayout != null && basketLayout.getTotalPrice() > 0.0f);
        continueButton.setupBasket(this, getStrategy(), bookFlight.isLonghaul());
        continueButton.updateBasket(bookFlight);
    }

    @Override
    protected boolean isPaymentRequired() {
        return true;
    }

    @Override
    protected void addTermAndConditions() {
        ArrayList<String> termsList = new ArrayList<>();
        // The lounge terms are added at most once, when any lounge extra has new or pre-booked
        // passengers; break prevents duplicates.
        for (LoungeAccessExtra loungeAccessExtra : bookFlight.getLoungeAccessExtras()) {
            if (!loungeAccessExtra.getPassenger().isEmpty() || !loungeAccessExtra.getPreBookedPassengerList().isEmpty()) {
                termsList.add(getString(R.string.travel_extras_lounge_title));
                break;
            }
        }
        termsList.add(getString(R.string.setting_travel_info_baggage));
        termsList.add(getString(R.string.checkout_authorize_seats));
        termsList.add(getString(R.string.checkout_authorize_fare_rules));
        addLink(termsList);
    }

    @Override
    protected boolean isAllFieldsFilled() {
        // The non-short-circuit & evaluates both sides, so the email is validated and trimmed even
        // when the base fields fail.
        return super.isAllFieldsFilled() & emailEditText.validateAndTrim();
    }

    /**
     * Returns the form's card, or null when there is no form. A non-empty email list is replaced
     * in place with the single contact email, and only if that email is set; a null or empty list
     * is left untouched.
     */
    private PaymentCard setEmailToPaymentCard() {
        final PaymentForm paymentForm = getPaymentForm();
        final PaymentCard paymentCard;
        if (paymentForm != null) {
            paymentCard = paymentForm.getPaymentCard();
            if (paymentCard != null) {
                final List<EmailDto> emailDtoList = paymentCard.getEmails();
                if (emailDtoList != null && !emailDtoList.isEmpty() && bookFlight.getTripContact() != null && bookFlight.getTripContact().getEmail() != null) {
                    emailDtoList.clear();
                    emailDtoList.add(new EmailDto(bookFlight.getTripContact().getEmail()));
                }
            }
        } else {
            paymentCard = null;
        }
        return paymentCard;
    }

    public boolean isActive() {
        // Checks that the fragment is attached and that its manager has not saved state, which is
        // needed before showing dialogs or touching the form.
        return getContext() != null && isAdded() && !getParentFragmentManager().isStateSaved();
    }

    /**
     * Always hides the progress dialog and logs and records the throwable. A null message triggers
     * no user feedback; code 2000 shows an invalid-card snackbar; any other code shows the payment
     * error dialog, both after clearing the form.
     */
    private void processPhubError(final ServiceError message, final Throwable error) {
        final InternetActionManager actionManager = InternetActionManager.getExisting();
        actionManager.hideProgressDialog();
        if (message != null) {
            clearForm();
            if (message.getStatusCode() == 2000) {
                SnackbarHelper.show(getView(), R.string.error_invalid_card);
            } else {
                showPaymentDialog();
            }
        }
        LogUtils2.logThrowable(error);
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    private void showPaymentDialog() {
        final CheckInPaymentErrorDialogFragment fragment = new CheckInPaymentErrorDialogFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // The booking is stored after setArguments, which still works because the fragment holds
        // the same Bundle instance.
        BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight);
        fragment.show(getFragmentManager(), "paymentDialog");
    }
}
