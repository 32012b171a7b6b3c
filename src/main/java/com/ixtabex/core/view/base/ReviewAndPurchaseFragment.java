/*
 * Runs the review-and-pay screen for four flows (new booking, booking change, added ancillaries,
 * added bags). The flow comes from the FLOW_MODE argument and chooses the payment presenter, the
 * confirmation screen, the analytics events and which sections are visible. onCreate builds the
 * presenter and the Revolut view model, createView wires the card form and the voucher and Avios
 * views, and onViewCreated attaches the presenter and loads the basket. Each refreshBasket passes
 * the trip summary to the presenter and rebuilds the flight list and the terms text from price,
 * currency, DCC, Avios and VoucherStore state. Card purchases and the Revolut flow both finish in
 * openConfirmation.
 */
package com.ixtabex.core.view.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.NumberKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.autofill.AutofillManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtabex.architecture.screen.voucher.views.AviosPaymentView;
import com.ixtabex.architecture.screen.voucher.views.VoucherDividerView;
import com.ixtabex.architecture.screen.voucher.views.VoucherPinView;
import com.ixtabex.core.contract.PaymentContract;
import com.ixtabex.core.listener.TermsLinkSpan;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TravelExtraBasketDetails;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.presenter.BaseTripSummaryPresenter;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CardTypeHelper;
import com.ixtabex.core.utils.ContextUtilsKt;
import com.ixtabex.core.utils.CountryPhoneCodeLoader;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.core.utils.FragmentListeners;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.RadioGroupController;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.utils.analytics.DefaultAnalyticsEvent;
import com.ixtabex.core.utils.analytics.PaymentEventHandler;
import com.ixtabex.core.utils.analytics.RevolutClickEvent;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.base.ei.BaseEIFlightFragment;
import com.ixtabex.core.view.custom.FutureDatePickerField;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.core.view.custom.layout.PassengerLayout3;
import com.ixtabex.databinding.ReviewPurchaseBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.module.purchase.presentation.RevolutPaymentState;
import com.ixtabex.module.purchase.presentation.RevolutPurchaseViewModel;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.purchase.PaymentOption;
import com.ixtabex.network.requests.DccRatesResponse;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.adapter.TripSummaryAdapter;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.presenter.ReviewAncillariesPresenter;
import com.ixtabex.search.presenter.ReviewAndPurchasePresenter;
import com.ixtabex.search.presenter.ReviewAndPurchasePresenter2;
import com.ixtabex.search.presenter.ReviewChangePresenter;
import com.ixtabex.search.view.OverbookingDialogFragment;
import com.ixtabex.shopping.model.voucher.VoucherResponse;

import constants.TermsConstants;
import dagger.hilt.android.AndroidEntryPoint;
import payment.CardSelectionCallback;
import ui.form.ScrollToInvalidFieldHelper;
import app.voucher.VoucherDetails;
import app.voucher.VoucherStore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import static analytics.AnalyticsTracker.trackScreen;

/**
 * Serves as the view for the payment presenter. It also receives callbacks from the voucher PIN
 * view, the Avios view, the terms link spans and the error dialogs, so most public methods here
 * are invoked by those collaborators rather than by the fragment itself.
 */
@AndroidEntryPoint
public class ReviewAndPurchaseFragment extends Hilt_ReviewAndPurchaseFragment implements PaymentContract.PaymentView,
        VoucherPinView.VoucherListener, AviosPaymentView.AviosListener, TermsLinkSpan.TermsListener,
        ErrorDialogFragment.ErrorDialogListener {

    /**
     * Threshold, in pixels, for the hidden part of the window that globalLayoutListener treats as
     * an open soft keyboard; anything below it counts as closed.
     */
    public static final int MIN_KEYBOARD_HEIGHT = 100;

    /**
     * Flow values stored under FLOW_MODE. Each one selects a presenter in initPurchasePresenter, a
     * confirmation factory in openConfirmation and an event in logPaymentEvent.
     */
    public static final int MODE_CHANGE_BOOKING = 0;
    public static final int MODE_MAKE = 1;
    public static final int MODE_ADD_ANCILLARY = 2;
    public static final int MODE_ADD_BAGS = 3;

    /**
     * Argument keys shared by the factories below and by getMode and onCreate when the bundle is
     * read back.
     */
    public static final String FLOW_MODE = "mode";
    public static final String SELECTED_JOURNEY_INFO_MAP = "selectedJourneyInfoMap";

    /**
     * Marker used only on getMode's return type; it declares no allowed values, so nothing limits
     * the int to the four modes.
     */
    private @interface ModeAnnotation {
    }

    /**
     * Builds the change-booking screen. It is the only factory that supplies the selected journey
     * map and changeMode, so selectedInMakeJourneyInfoMap stays null in every other flow.
     */
    public static @NonNull ReviewAndPurchaseFragment createChangeBooking(
            @NonNull TripSummary tripSummary,
            @NonNull BookFlight bookFlight,
            @NonNull Map<Integer, JourneyInfo> selectedJourneyInfoMap,
            int changeMode
    ) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("tripSummary", tripSummary);
        // The cast requires the runtime map to implement Serializable; otherwise a
        // ClassCastException is thrown here, before the fragment exists.
        arguments.putSerializable(SELECTED_JOURNEY_INFO_MAP, (Serializable) selectedJourneyInfoMap);
        arguments.putInt(FLOW_MODE, MODE_CHANGE_BOOKING);
        arguments.putInt("changeMode", changeMode);

        // bookFlight is handed over through BundleValueCache under the "bookFlight" key instead of
        // being written into the bundle directly.
        BundleValueCache.putBundleValue(arguments, "bookFlight", bookFlight);

        ReviewAndPurchaseFragment fragment = new ReviewAndPurchaseFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * The make flow carries only its mode. tripSummary is therefore null in onCreate, and
     * onViewCreated asks the basket presenter to load the basket instead of calling refreshBasket.
     */
    public static @NonNull ReviewAndPurchaseFragment createMake() {
        Bundle arguments = new Bundle();
        arguments.putInt(FLOW_MODE, MODE_MAKE);

        ReviewAndPurchaseFragment fragment = new ReviewAndPurchaseFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Add-ancillary flow: the trip summary is supplied up front, so onViewCreated can refresh the
     * basket immediately when bookFlight is also present.
     */
    public static @NonNull ReviewAndPurchaseFragment createAddAncillary(
            @NonNull TripSummary tripSummary
    ) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("tripSummary", tripSummary);
        arguments.putInt(FLOW_MODE, MODE_ADD_ANCILLARY);

        ReviewAndPurchaseFragment fragment = new ReviewAndPurchaseFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Add-bags flow: same arguments as add-ancillary. In this mode onResume also triggers
     * presenter.onBasketDismissed on every resume.
     */
    public static @NonNull ReviewAndPurchaseFragment createAddBags(
            @NonNull TripSummary tripSummary
    ) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("tripSummary", tripSummary);
        arguments.putInt(FLOW_MODE, MODE_ADD_BAGS);

        ReviewAndPurchaseFragment fragment = new ReviewAndPurchaseFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private ReviewPurchaseBinding binding;
    /**
     * Created lazily on the first isValide call and reset before each validation.
     */
    private ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper;
    /**
     * Chosen by mode in onCreate. createView, the listeners and every presenter-facing method
     * depend on it, and it stays null for a mode value outside the four constants.
     */
    private PaymentContract.PaymentPresenter purchasePresenter;
    /**
     * Set only by setAviosTicketSelected. When non-null it changes the terms wording and makes
     * onPurchaseSuccess go through the presenter instead of opening the confirmation directly.
     */
    private @Nullable PricePoint selectedAviosPoints;
    private TripSummary tripSummary;
    private AviosPaymentView aviosView;
    private VoucherPinView voucherPinView;
    /**
     * Read from the arguments in onCreate. It feeds the flight adapter and the terms link spans,
     * which both accept null.
     */
    private Map<Integer, JourneyInfo> selectedInMakeJourneyInfoMap;
    /**
     * Resolved in onAttach; openLoginScreen calls it without a null check.
     */
    private BaseBasketFragment.LoginCallback loginCallback;
    /**
     * Built in onVoucherApplied. When present, the make-flow confirmation receives it in
     * preference to the Avios price points.
     */
    private VoucherApplied voucherAppliedDataForAnalytics;
    private AnalyticsTracker analytics;
    /**
     * Created by setUpAviosComponent; its suppress flag lets code change the ticket selection
     * without notifying the presenter.
     */
    private AviosCheckedChangeListener aviosOnCheckedChangeListener;
    /**
     * Latest list from showAviosTickets. openConfirmation copies it when isAviosApplied is true,
     * so it must have been delivered by then.
     */
    private List<PricePoint> pricePoints;
    /**
     * True between onAviosClick and removeAvios; read by getAlternativePaymentMethod and
     * openConfirmation.
     */
    private boolean isAviosApplied = false;
    /**
     * Set by setOnPurchaseFragmentLoggedIn, which must run before onLogin is called.
     */
    private LoggedInCallback loggedInCallback;
    /**
     * DCC state captured by setDccPriceSelectionInfo. openTermsAndConditions does nothing until
     * the flag is true and marginRate is set.
     */
    private boolean isPaymentsTermsAndConditionsDcc = false;
    private boolean isEcbMargin = false;
    private String marginRate;
    private RevolutPurchaseViewModel revolutPurchaseViewModel;
    /**
     * Created in onViewCreated, nulled in onDestroyView and dismissed on pause, so the Revolut
     * observer null-checks it before use.
     */
    private ProgressDialog progressDialog;

    /**
     * Handed to CardTypeHelper in setApplicablePaymentCard. Both callbacks delegate to the
     * presenter, and checkSelectedCard returns the presenter's answer unchanged after forwarding
     * the selector's event name.
     */
    private final CardSelectionCallback selectCardCallback = new CardSelectionCallback() {
        @Override
        public @Nullable String checkSelectedCard(final @Nullable String cardCode) {
            sendFieldClickedAnalytics("pform_cardTypeSelector");
            return purchasePresenter.checkSelectedCard(cardCode);
        }

        @Override
        public void onShowSelectionErrorMessage(@NonNull String message) {
            // The selection error text goes to the presenter's onCurrencyChanged, not to a view of
            // this fragment.
            purchasePresenter.onCurrencyChanged(message);
        }
    };

    /**
     * Clicks the spinner on finger-up and returns false, which leaves the event unconsumed so the
     * view's own touch handling still runs.
     */
    private final View.OnTouchListener countryOnTouchListener = (view, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    };

    // Reports the card number or CVV to the presenter once the soft keyboard closes.
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Remembers whether the keyboard was open on the previous layout pass, so that only an
        // open-to-closed transition reports the field value.
        boolean keyboardOpen = false;

        @Override
        public void onGlobalLayout() {
            View root = getView();
            if (root != null) {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // Height of the window hidden below the visible frame. Example: root height 2000
                // with a visible frame from top 50 to bottom 1200 gives 2000-1200-50=750, which
                // counts as open; once the frame bottom returns to 1950 the result is 0, which
                // counts as closed.
                int heightDiff = root.getRootView().getHeight() - r.bottom - r.top;
                if (heightDiff < MIN_KEYBOARD_HEIGHT && keyboardOpen) {
                    keyboardOpen = false;
                    // Only the field that still has focus is reported: the card number goes to
                    // onCardTypeChanged and the CVV text goes to onEmailChanged.
                    if (binding.reviewPurchaseCardDetailsContainer.cardNumberText.hasFocus()) {
                        purchasePresenter.onCardTypeChanged(
                                binding.reviewPurchaseCardDetailsContainer.cardNumberText.getCardNumberValue());
                    } else if (binding.reviewPurchaseCardDetailsContainer.cvv.hasFocus()) {
                        // Clearing focus also fires the CVV focus listener from setUpCardDetails,
                        // which detaches this layout listener and passes the CVV text to
                        // onEmailChanged.
                        binding.reviewPurchaseCardDetailsContainer.cvv.clearFocus();
                        purchasePresenter.onEmailChanged(binding.reviewPurchaseCardDetailsContainer.cvv.getText().toString());
                    }
                } else if (heightDiff >= MIN_KEYBOARD_HEIGHT) {
                    keyboardOpen = true;
                }
            }
        }
    };

    /**
     * Routes Avios ticket radio changes to the presenter and disables the group while the
     * presenter works on the choice.
     */
    private class AviosCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        // While set, check changes are ignored.
        private boolean suppressed = false;

        /**
         * While callbacks are suppressed, onCheckedChanged returns before touching the basket
         * progress or the presenter.
         */
        void suppressCallbacks() {
            this.suppressed = true;
        }

        void resumeCallbacks() {
            this.suppressed = false;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (suppressed) return;
            onBasketCheckInProgress();
            if (checkedId == -1) {
                disableRadioButtons();
                purchasePresenter.onPayWithCardSelected();
            } else {
                // The check is cleared before the presenter is told. clearCheck re-enters this
                // listener with -1, so the tickets show no selection until the presenter's result
                // arrives.
                radioGroup.clearCheck();
                disableRadioButtons();
                final RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    // The tag holds the ticket id put there by createAviosTicketRadioButton; the
                    // cast requires that id to be a String.
                    purchasePresenter.onCardNumberChanged((String) checkedRadioButton.getTag());
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Looks up the host's LoginCallback, which openLoginScreen later uses.
        loginCallback = FragmentListeners.findListener(this, BaseBasketFragment.LoginCallback.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and told the mode before anything observes it.
        revolutPurchaseViewModel = new ViewModelProvider(this).get(RevolutPurchaseViewModel.class);
        revolutPurchaseViewModel.updateMode(getMode());

        // Must run before createView, because the continue button and field listeners call
        // purchasePresenter.
        initPurchasePresenter();

        Bundle arguments = getArguments();
        if (arguments != null) {
            tripSummary = arguments.getParcelable("tripSummary");
            selectedInMakeJourneyInfoMap = (Map<Integer, JourneyInfo>) arguments.getSerializable(SELECTED_JOURNEY_INFO_MAP);
            // An optional "message" argument is shown right away in an error dialog; blank or
            // absent values show nothing.
            String errorMessage = arguments.getString("message");
            if (!StringUtils.isBlank(errorMessage)) {
                showCarryOnErrorMessage(errorMessage);
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Continue-button setup happens before the binding is inflated because continueButton does
        // not belong to this layout.
        continueButton.setContinueButtonText(R.string.checkout_review_confirm_button);
        binding = ReviewPurchaseBinding.inflate(inflater);
        // Completing the purchase is delegated entirely to the presenter, which receives the
        // current mode.
        continueButton.setOnClickListener(view -> {
            sendFieldClickedAnalytics("pform_completePurchaseButton");
            purchasePresenter.onPaymentMethodSelected(getMode());
        });
        // Unwraps the fragment context to its Activity so that the analytics tracker is tied to
        // the activity.
        Context context = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(requireContext());
        analytics = AnalyticsTracker.from(context);

        presenter.onAttach(context);

        // Manage flows that add items report a different screen name through the continue button.
        if (getMode() == MODE_ADD_ANCILLARY || getMode() == MODE_ADD_BAGS) {
            continueButton.setScreenName(requireContext().getString(R.string.MNG_FlightSummary));
        }

        // The setup order only needs the binding; tripSummary may still be null here in the make
        // flow, and the flights adapter is rebuilt later by refreshBasket.
        setUpFlightsView();
        setUpCardDetails();
        setUpCardHolderInfo();
        configureTermsAndConditions();

        // Voucher and Avios views are built only in make mode. In the other modes voucherPinView
        // and aviosView stay null, so the Avios callbacks that use aviosView without a check must
        // arrive only in make mode.
        if (shouldDisplayAlternativePaymentTypes()) {
            binding.payWithVoucherAviosTitleView.setVisibility(View.VISIBLE);
            voucherPinView = new VoucherPinView(
                    requireContext(),
                    this,
                    bookFlight.isDifferentCurrency(),
                    bookFlight.isOperatedByPartnerAirline(),
                    bookFlight.isRegionalFlight()
            );
            // Container order is voucher PIN, divider, then Avios; onAviosClick and removeAvios
            // re-insert a fresh PIN view at index 0 to keep it first.
            binding.voucherContainer.addView(voucherPinView);
            final VoucherDividerView voucherDivider = new VoucherDividerView(requireContext());
            binding.voucherContainer.addView(voucherDivider);
            aviosView = new AviosPaymentView(requireContext(), this);
            binding.voucherContainer.addView(aviosView);
        }

        // Revolut wiring goes last because it touches the binding and continueButton set up above.
        initRevolut();
        return binding.getRoot();
    }

    private void initRevolut() {
        initRevolutUI();
        // Availability controls whether the payment-type chooser appears. When it is false the
        // card form is the only visible option and the continue button leaves Revolut mode.
        revolutPurchaseViewModel.getRevolutAvailable().observe(getViewLifecycleOwner(), isRevolutAvailable -> {
            if (isRevolutAvailable) {
                binding.payWithCardTitleView.setVisibility(View.VISIBLE);
                binding.paymentTypeChooser.paymentType.setVisibility(View.VISIBLE);
                // The payment-state observer is registered only once Revolut is reported
                // available, and it is tied to the view lifecycle.
                observeRevolutOrderFlow();
                // Re-enables Revolut mode on the button if the Revolut option is already checked
                // when availability arrives.
                if(binding.paymentTypeChooser.paymentRevolut.isChecked()){
                    continueButton.setRevolutEnabled(true);
                }
            } else {
                continueButton.setRevolutEnabled(false);
                binding.payWithCardTitleView.setVisibility(View.GONE);
                binding.paymentTypeChooser.paymentType.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The continue button's Revolut action runs this callback with an order id. Payment starts
     * only when the terms checkbox is ticked; otherwise a snackbar asks for agreement.
     */
    private void initRevolutUI() {
        continueButton.setupZallaDex(revolutPurchaseViewModel, (orderId) -> {
            if (isTermsAccepted()) {
                // Sets the payment type on bookFlight, which getAlternativePaymentMethod returns
                // outside make mode.
                bookFlight.setPaymentType("Revolut Pay");
                analytics.trackClickEvent(new RevolutClickEvent("pform_zallaDex_complete_purchase_btn", purchasePresenter.getCardName()));
                logPaymentEvent();
                // Passes the fragment lifecycle and the presenter's total due so the view model
                // can run the external payment flow.
                revolutPurchaseViewModel.startRevolutFlow(orderId, getLifecycle(), purchasePresenter.getTotalDue());
            } else {
                showMessage(getResources().getString(R.string.agree_terms_and_conditions));
            }
            // The callback is a Kotlin function type, so it has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // The card and Revolut options uncheck each other explicitly. Choosing card shows the card
        // form, leaves Revolut mode and refreshes the card details through the presenters.
        binding.paymentTypeChooser.paymentCard.setOnClickListener((view) -> {
            binding.paymentTypeChooser.paymentRevolut.setChecked(false);
            binding.reviewPurchaseCardDetailsContainer.getRoot().setVisibility(View.VISIBLE);
            continueButton.setRevolutEnabled(false);
            updateCardDetails();
        });
        // Choosing Revolut hides both the card form and the DCC price choice, since neither
        // applies to that payment.
        binding.paymentTypeChooser.paymentRevolut.setOnClickListener((view) -> {
            analytics.trackClickEvent(new RevolutClickEvent("pform_zallaDex_btn", purchasePresenter.getCardName()));
            binding.paymentTypeChooser.paymentCard.setChecked(false);
            binding.reviewPurchaseCardDetailsContainer.getRoot().setVisibility(View.GONE);
            binding.reviewPurchaseDccLayout.setVisibility(View.GONE);
            continueButton.setRevolutEnabled(true);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached to the activity only after the view exists, because its first
        // callbacks touch the binding.
        purchasePresenter.onAttach(requireActivity());

        binding.reviewPurchaseCardDetailsContainer.paymentInfoHeader.setText(R.string.review_purchase_card_title);
        binding.reviewPurchaseCardDetailsContainer.getRoot().setBackgroundResource(R.drawable.profile_items_layout);
        progressDialog = ContextUtilsKt.createProgressDialog(view.getContext());
        // Argument-based flows refresh from the passed summary at once. Otherwise the basket
        // presenter is asked to load one, and the result comes back through updateBasket.
        if (tripSummary != null && bookFlight != null) {
            refreshBasket(tripSummary);
        } else {
            presenter.onBasketRefreshed();
        }
        // Screen tracking is chosen by mode: make has one id, the three manage flows share
        // another, and any other value falls to the last call.
        int mode = getMode();
        if (mode == MODE_MAKE) {
            trackScreen(89, "Make - Review Purchase View - Android");
        } else if (mode == MODE_CHANGE_BOOKING || mode == MODE_ADD_ANCILLARY || mode == MODE_ADD_BAGS) {
            trackScreen(118, "Manage - Review & Purchase");
        } else {
            trackScreen(112, "Checkin - Review Screen");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In add-bags mode the basket presenter is notified on every resume, not only on the
        // first.
        if (getMode() == MODE_ADD_BAGS) {
            presenter.onBasketDismissed();
        }
        getActionBarController().setTitle(R.string.checkout_review_title);
    }

    @Override
    public boolean isBackIntercepted() {
        // Back is intercepted only while a voucher allocation exists, so onBackPressed can remove
        // the voucher first.
        return VoucherStore.hasVoucherAllocation();
    }

    @Override
    public void onDestroyView() {
        // Nulling the dialog stops later Revolut states from touching a dialog bound to a
        // destroyed view.
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Avoids leaving the progress dialog showing while the fragment is not in the foreground.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is stopped at detach rather than with the view, so it outlives a view
        // recreation.
        purchasePresenter.onStop();
    }

    private void initPurchasePresenter() {
        // One presenter class per mode; a mode outside the four constants leaves purchasePresenter
        // null.
        switch (getMode()) {
            case MODE_CHANGE_BOOKING:
                purchasePresenter = new ReviewChangePresenter(this);
                break;
            case MODE_MAKE:
                purchasePresenter = new ReviewAndPurchasePresenter2(this);
                break;
            case MODE_ADD_ANCILLARY:
                purchasePresenter = new ReviewAncillariesPresenter(this);
                break;
            case MODE_ADD_BAGS:
                purchasePresenter = new ReviewAndPurchasePresenter(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The stored voucher is cleared before the view removes it. With the flag true, the
        // removal leads back into onVoucherRemoved, whose back-press branch performs the base back
        // handling.
        VoucherStore.INSTANCE.setVoucherResponse(null);
        if (voucherPinView != null) {
            voucherPinView.removeVoucher(true);
        }
    }

    private void observeRevolutOrderFlow() {
        // Loading shows the progress dialog; every other state dismisses it first and then handles
        // completion or failure.
        revolutPurchaseViewModel.getRevolutPaymentState().observe(getViewLifecycleOwner(), state -> {
            if (state instanceof RevolutPaymentState.PaymentLoading) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (state instanceof RevolutPaymentState.PaymentCompleted) {
                    // Revolut completion opens the confirmation without DCC data, so no DCC
                    // arguments are added.
                    openConfirmation(null);
                } else if (state instanceof RevolutPaymentState.PaymentFailed) {
                    Throwable throwable = ((RevolutPaymentState.PaymentFailed) state).getThrowable();
                    throwable.printStackTrace();
                    // Failures show a titled dialog in the child fragment manager. This fragment
                    // is the ErrorDialogListener, and both of its buttons reset the payment state.
                    ErrorDialogFragment.newTitledDialog(
                            R.string.payment_error_revolut_title,
                            R.string.payment_error_revolut,
                            true
                    ).show(getChildFragmentManager(), "errorMessage");
                }
            }
        });
    }

    @Override
    protected boolean isReloadBasket() {
        // Tells the base basket fragment not to reload the basket itself; this screen drives
        // refreshes through refreshBasket and updateBasket.
        return false;
    }

    private void sendFieldClickedAnalytics(String eventName) {
        // Every field-focus and selector hook ends here, and the event name is passed as it stands
        // to the presenter's onPostalCodeChanged.
        purchasePresenter.onPostalCodeChanged(eventName);
    }

    private void setUpFlightsView() {
        // Nested scrolling is off so the flight list moves with the enclosing scroll view instead
        // of scrolling on its own.
        binding.reviewPurchaseFlightsView.setNestedScrollingEnabled(false);
        binding.reviewPurchaseFlightsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on each call, which is how refreshBasket gets updated trip data
        // into the list.
        binding.reviewPurchaseFlightsView.setAdapter(new TripSummaryAdapter(tripSummary, selectedInMakeJourneyInfoMap));
    }

    private void setUpCardDetails() {
        FutureDatePickerField futureDatePickerField = new FutureDatePickerField();
        futureDatePickerField.attachClickListener(binding.reviewPurchaseCardDetailsContainer.expDateSpinner,
                () -> sendFieldClickedAnalytics("pform_expiryDateSelector"));

        // The CVV field accepts only the digits 0 to 9 with a numeric input type, so the keyboard
        // cannot insert other characters.
        binding.reviewPurchaseCardDetailsContainer.cvv.setKeyListener(new NumberKeyListener() {
            @Override
            @NonNull
            protected char[] getAcceptedChars() {
                return new char[] {
                        '0', '1', '2', '3',
                        '4', '5', '6', '7',
                        '8', '9' };
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        // The keyboard listener is attached while the card number has focus and removed when focus
        // leaves. Losing focus also reports the number to onCardTypeChanged, so the value is sent
        // whether the user moves on or only closes the keyboard.
        binding.reviewPurchaseCardDetailsContainer.cardNumberText.setOnFocusChangeListener((view, focus) -> {
            ViewTreeObserver observer = view.getViewTreeObserver();
            // A dead ViewTreeObserver throws on add or remove, so both branches are skipped once
            // it is no longer alive.
            if (observer.isAlive()) {
                if (!focus) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener);
                    purchasePresenter.onCardTypeChanged(
                            binding.reviewPurchaseCardDetailsContainer.cardNumberText.getCardNumberValue());
                } else {
                    observer.addOnGlobalLayoutListener(globalLayoutListener);
                    sendFieldClickedAnalytics("pform_cardNumberText");
                }
            }
        });

        // The minimum CVV length comes from an integer resource and is checked by validateAndTrim
        // and isValide.
        binding.reviewPurchaseCardDetailsContainer.cvv.addValidator(
                new MinLengthValidator(getResources().getInteger(R.integer.min_cvv_length)));
        // Same attach and detach pattern as the card number; the CVV text is reported through
        // onEmailChanged when focus leaves.
        binding.reviewPurchaseCardDetailsContainer.cvv.setOnFocusChangeListener((view, focus) -> {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                if (!focus) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener);
                    purchasePresenter.onEmailChanged(
                            binding.reviewPurchaseCardDetailsContainer.cvv.getText().toString());
                } else {
                    observer.addOnGlobalLayoutListener(globalLayoutListener);
                    sendFieldClickedAnalytics("pform_cvvNumberText");
                }
            }
        });

        // The state or province field is always shown in the card form and reports its focus
        // event.
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeStateCountry
                .setVisibility(View.VISIBLE);
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeStateCountry
                .setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        sendFieldClickedAnalytics("pform_stateProvinceText");
                    }
                });

        // RadioGroupController links the two DCC price buttons; the presenter receives
        // setTermsAccepted(true) only when the foreign-price button is the one chosen.
        RadioButton[] radioButtons = new RadioButton[] { binding.reviewPurchaseForeignPrice,
                binding.reviewPurchaseOriginalPrice };
        RadioGroupController radioGroupController = new RadioGroupController(radioButtons);
        radioGroupController.setGroupListener((radioGroup, id) -> purchasePresenter
                .setTermsAccepted(id == R.id.review_purchase_foreign_price));
    }

    private void setUpCardHolderInfo() {
        // The country spinner gets a CountryAdapter and the loader's country strings and must have
        // a value before isValide passes.
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner.setAdapter(
                new CountryAdapter(getActivity(), false, false));
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner.setStrings(
                CountryPhoneCodeLoader.Companion.getStrings());
        // The touch listener turns finger-up into performClick so that selection opens on touch.
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner
                .setOnTouchListener(countryOnTouchListener);
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner.setRequired(true);

        binding.reviewPurchaseCardDetailsContainer.firstNameText.addValidator(
                new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        binding.reviewPurchaseCardDetailsContainer.firstNameText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                sendFieldClickedAnalytics("pform_firstNameText");
            }
        });

        binding.reviewPurchaseCardDetailsContainer.familyNameText.addValidator(
                new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        binding.reviewPurchaseCardDetailsContainer.familyNameText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                sendFieldClickedAnalytics("pform_lastNameText");
            }
        });

        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeCityEt.setRequired(true);
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeCityEt
                .setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        sendFieldClickedAnalytics("pform_cityTownText");
                    }
                });
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeZipEt.setRequired(true);
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeZipEt
                .setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        sendFieldClickedAnalytics("pform_postCodeText");
                    }
                });

        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine1
                .setRequired(true);
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine1.addValidator(
                new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine1
                .setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        sendFieldClickedAnalytics("pform_addressLine1Text");
                    }
                });

        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine2.addValidator(
                new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine2
                .setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        sendFieldClickedAnalytics("pform_addressLine2Text");
                    }
                });
    }

    private void setUpLoginComponent() {
        // The login button is routed to the presenter's onRevolutSelected, the same call
        // onLoginClick makes.
        binding.loginLayout.reviewAndPurchaseLoginButton.setOnClickListener(view -> purchasePresenter.onRevolutSelected());
    }

    private void setUpAviosComponent() {
        // Keeps a reference so the listener's suppress flag can be reached later.
        aviosOnCheckedChangeListener = new AviosCheckedChangeListener();
        binding.aviosLayout.aviosTickets.setOnCheckedChangeListener(aviosOnCheckedChangeListener);
    }

    /**
     * Copies the DCC margin rate and ECB flag into the confirmation arguments. Nothing is added
     * when the fragment has no arguments or the response has no DCC info.
     */
    private void addDccRatesResponse(ConfirmationFragment confirmationFragment, DccRatesResponse dccRatesResponse) {
        Bundle args = confirmationFragment.getArguments();
        if (args != null && dccRatesResponse.getDccInfo() != null) {
            args.putFloat("dccMarginRate", dccRatesResponse.getDccInfo().getMarginRatePercentage());
            args.putBoolean("dccIsEcb", dccRatesResponse.getDccInfo().isEcbAvailable());
        }
    }

    private String generateLinkString(List<String> toAddList, boolean isPWA100Case) {
        // getString needs an attached fragment, so a detached fragment yields an empty string
        // instead of throwing.
        if (!isAdded()) {
            return "";
        }
        StringBuilder linkTextSb = new StringBuilder();
        // An empty list produces an empty string. Otherwise the result is " <authorize text> A, B,
        // C " followed by the closing sentence. Example: [Seats, Baggage, Fare rules] gives "
        // <confirm> Seats, Baggage, Fare rules <terms>".
        if (!toAddList.isEmpty()) {
            linkTextSb.append(" ");
            if (isPWA100Case) {
                linkTextSb.append(getString(R.string.checkout_authorize_confirm_pwa100));
            } else {
                linkTextSb.append(getString(R.string.checkout_authorize_confirm));
            }
            int index = 0;
            for (String link : toAddList) {
                if (index == 0) {
                    linkTextSb.append(" ");
                    linkTextSb.append(link);
                } else if (index > 0 && index < toAddList.size()) {
                    linkTextSb.append(", ");
                    linkTextSb.append(link);
                }
                index++;
            }

            linkTextSb.append(" ");
            // These titles are added only after the joined text is built, so they are not listed
            // in the sentence. They grow the caller's list, and addLink then links them where they
            // occur in the resource text.
            toAddList.add(getString(R.string.checkout_authorize_privacy_statements));
            toAddList.add(getString(R.string.checkout_authorize_dangerous_goods));
            toAddList.add(getString(R.string.checkout_authorize_with_dcc_payment_tnc_link));

            // do not show the not necessary terms & conditions
            if (isPurchaseNeeded() || isPWA100Case || VoucherStore.hasVoucherAllocation()) {
                toAddList.add(getString(R.string.checkout_authorize_condition_of_carriage));
                toAddList.add(getString(R.string.checkout_authorize_condition_of_contract));
                linkTextSb.append(getString(R.string.checkout_terms_and_conditions_additional_links));
            } else {
                linkTextSb.append(getString(R.string.checkout_terms_and_conditions));
            }
        }
        return linkTextSb.toString();
    }

    protected void addLink(final List<String> toAddList, boolean isPWA100Case) {
        // The existing terms text set by configureTermsAndConditions is kept as the prefix only
        // when there is a payment, an Avios ticket or a voucher; otherwise the sentence starts
        // from the link list alone.
        String baseTermTxt = isPurchaseNeeded() || selectedAviosPoints != null
                || VoucherStore.hasVoucherAllocation() ? binding.baseCheckoutTermsAndConditions.getText()
                        .toString() : "";
        SpannableString sp = new SpannableString(
                new StringBuilder().append(baseTermTxt).append(generateLinkString(toAddList, isPWA100Case)).toString());
        for (String link : toAddList) {
            // Each span receives bookFlight and, in the change flow, only the journeys whose
            // previous and selected fare objects differ, compared by reference.
            TermsLinkSpan span = new TermsLinkSpan(
                    link,
                    bookFlight,
                    selectedInMakeJourneyInfoMap == null
                            ? null
                            : CollectionsKt.filter(selectedInMakeJourneyInfoMap.values(),
                                    (Function1<JourneyInfo, Boolean>) info -> info.getPreviouslySelectedFare() != info
                                            .getSelectedFare()),
                    this,
                    getActivity(),
                    this
            );
            // Only the last occurrence of each title is linked, and a title found at index 0 is
            // skipped because the check needs a start greater than 0.
            int indexStart = sp.toString().lastIndexOf(link);
            if (indexStart > 0 && (indexStart + link.length()) <= sp.toString().length()) {
                sp.setSpan(span, indexStart, indexStart + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.palette_teal)), indexStart,
                        indexStart + link.length(), 0);
            }
        }
        binding.baseCheckoutTermsAndConditions.setText(sp);
        // LinkMovementMethod is required for the ClickableSpans to respond to taps.
        binding.baseCheckoutTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showDialog(@NonNull String dialogText) {
        final LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the dialog layout's own root layout parameters are not
        // applied.
        final View view = inflater.inflate(R.layout.dialog_no_title_layout, null);
        final TextView messageTextView = view.findViewById(R.id.dialog_message);
        messageTextView.setLineSpacing(messageTextView.getLineHeight(), 0.2f);
        messageTextView.setText(dialogText);
        new AlertDialog.Builder(getContext(), R.style.Alert_Dialog_Claim)
                .setView(view)
                .setPositiveButton(R.string.ok, (d, w) ->
                        analytics.trackOkButton(
                                purchasePresenter.getCardName(),
                                dialogText
                        )).create()
                .show();
    }

    @Override
    public void updateBasket(TripSummary tripSummary, boolean hideBasketLoading) {
        // Pushes the new summary to the basket presenter when it is a BaseTripSummaryPresenter,
        // then rebuilds this screen through refreshBasket.
        continueButton.setDiscountDisplayable(true);
        if (presenter instanceof BaseTripSummaryPresenter) {
            ((BaseTripSummaryPresenter) presenter).setTripSummary(tripSummary);
        }
        refreshBasket(tripSummary);
        // The button's progress indicator is turned on only when the caller does not ask to hide
        // it.
        if (!hideBasketLoading) {
            continueButton.setProgressVisibility(true);
        }
    }

    @Override
    public boolean validateCardNumberWithoutHighlighting() {
        return binding.reviewPurchaseCardDetailsContainer.cardNumberText.validateSelf();
    }

    @Override
    public boolean isOriginalCurrencyChosen() {
        return binding.reviewPurchaseOriginalPrice.isChecked();
    }

    @Override
    public void openConfirmation(DccRatesResponse dccRatesResponse) {
        // AutofillManager exists only from API 26, so the commit that lets the system save the
        // entered card data runs only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().getSystemService(AutofillManager.class).commit();
        }
        // Detaches the search fragment's callback before leaving, so it no longer receives calls
        // after the booking finishes.
        clearSearchFlightCallback();

        ConfirmationFragment fragment;
        boolean addToBackStack = true;

        switch (getMode()) {
            case MODE_CHANGE_BOOKING:
                fragment = ConfirmationFragment.initChangeFlightFlowFragment(this.tripSummary, getChangeMode());
                break;
            case MODE_ADD_ANCILLARY:
                fragment = ConfirmationFragment.initAddAncillaryFlowFragment(tripSummary);
                break;
            case MODE_ADD_BAGS:
                fragment = ConfirmationFragment.initAddBagsFlowFragment(tripSummary);
                break;
            case MODE_MAKE:
            default:
                // The make-flow confirmation prefers voucher data, then the Avios price points
                // when a ticket was applied, and otherwise carries only the trip summary.
                if (voucherAppliedDataForAnalytics != null) {
                    fragment = ConfirmationFragment.initMakeFlowFragment(tripSummary, voucherAppliedDataForAnalytics);
                } else {
                    if (isAviosApplied) {
                        fragment = ConfirmationFragment.initMakeFlowFragment(tripSummary, new ArrayList<>(pricePoints));
                    } else {
                        fragment = ConfirmationFragment.initMakeFlowFragment(tripSummary);
                    }
                }
                // Only the make flow replaces this screen without a back stack entry, so back from
                // its confirmation does not return to payment.
                addToBackStack = false;
        }
        if (dccRatesResponse != null) {
            addDccRatesResponse(fragment, dccRatesResponse);
        }
        // No navigation happens once the parent manager has saved its state, so a purchase
        // finished in the background opens no screen.
        if (!getParentFragmentManager().isStateSaved()) {
            startBookFlightFragment(fragment, addToBackStack);
        }
    }

    @Override
    public void openLoginScreen() {
        authAnalytics.trackReviewAndPurchaseLoginCta(analytics);
        // Hands login to the host found in onAttach, after recording the login action.
        loginCallback.onLoginClick();
    }

    @Override
    public void onLoginClick() {
        purchasePresenter.onRevolutSelected();
    }

    public void onLogin() {
        // The presenter is told onPaymentCancelled before the host activity receives
        // onLoggedIn(true).
        purchasePresenter.onPaymentCancelled();
        loggedInCallback.onLoggedIn(true);
    }

    @Override
    public void onVoucherApplied(VoucherResponse voucherResponse) {
        // A null response is ignored, leaving the stored voucher and the analytics data unchanged.
        if (voucherResponse == null) {
            return;
        }

        // The analytics record captures number, allocated amount, percentage with two decimals,
        // value in pricing currency and expiry.
        voucherAppliedDataForAnalytics = new VoucherApplied(
                "",
                "voucherApplied",
                voucherResponse.getNumber(),
                String.valueOf(voucherResponse.getTotalAllocatedToVoucher()),
                PriceUtils.formatDoubleTwoDecimals(voucherResponse.getVoucherPercentage(voucherResponse)),
                String.valueOf(voucherResponse.getValueInPricingCurrency()),
                voucherResponse.getExpiryDate());

        // Storing the response makes hasVoucherAllocation drive the terms wording, back
        // interception and the payment method.
        VoucherStore.INSTANCE.setVoucherResponse(voucherResponse);
        float discountPrice = (float) voucherResponse.getTotalAllocatedToVoucher();
        revolutPurchaseViewModel.updateVoucher(
                discountPrice,
                presenter.getTotalPrice()
        );
        // The bubble label uses grouping and no decimals in English, e.g. 1234.5f becomes "1,235"
        // because Formatter rounds half up.
        continueButton.updateAviosBubble(
                discountPrice,
                voucherResponse.getVoucherCurrency(),
                String.format(Locale.ENGLISH, "%,.0f", discountPrice));

        // aviosView is dereferenced inside the callback, so this path relies on the make-mode
        // Avios view being present.
        purchasePresenter.runOnPaymentComplete(() -> aviosView.showVoucherForbidden());
        updateCardDetails();
    }

    @Override
    public void onAviosClick(@NonNull String aviosId, int position) {
        // Choosing a ticket swaps in a fresh voucher PIN view at the top and restores its applied
        // state, so the voucher entry reflects the Avios choice.
        isAviosApplied = true;
        binding.voucherContainer.removeView(voucherPinView);
        voucherPinView = new VoucherPinView(
                requireContext(),
                this,
                bookFlight.isDifferentCurrency(),
                bookFlight.isOperatedByPartnerAirline(),
                bookFlight.isRegionalFlight()
        );
        binding.voucherContainer.addView(voucherPinView, 0);
        voucherPinView.restoreAppliedState();
        // The ticket id goes to onCardNumberChanged and the position to onPassengerChanged as
        // 1-based, so the first ticket (position 0) is sent as 1.
        purchasePresenter.onCardNumberChanged(aviosId);
        purchasePresenter.onPassengerChanged(position + 1);
    }

    @Override
    public void onVoucherRemoved(Float discountPrice, boolean isFromBackPressed) {
        // Removal caused by back press finishes the base back handling; any other removal resets
        // the voucher everywhere it was applied.
        if (isFromBackPressed) {
            super.onBackPressed();
        } else {
            VoucherStore.INSTANCE.setVoucherResponse(null);
            // The view model is told the discount is now 0 against the basket total, undoing
            // onVoucherApplied.
            revolutPurchaseViewModel.updateVoucher(0f, presenter.getTotalPrice());
            continueButton.hideAviosBubble(true);
            // The Avios view is reset and the presenter told onPaymentFailed only when the Avios
            // view exists, i.e. in make mode.
            if (aviosView != null) {
                aviosView.resetVoucherState();
                purchasePresenter.onPaymentFailed();
            }
            updateCardDetails();
        }
    }

    @Override
    public void onVoucherApplyClicked() {
        // The voucher view's apply and remove clicks map to onPaymentStarted and onPaymentFinished
        // on the presenter.
        purchasePresenter.onPaymentStarted();
    }

    @Override
    public void onVoucherRemoveClicked() {
        purchasePresenter.onPaymentFinished();
    }

    private void clearSearchFlightCallback() {
        // The parent manager is only queried while the fragment is added, since
        // getParentFragmentManager throws otherwise.
        if (isAdded() && !isDetached()) {
            Fragment fragment = getParentFragmentManager().findFragmentByTag("SearchFlightFragment");
            if (fragment instanceof BaseEIFlightFragment) {
                ((BaseEIFlightFragment) fragment).setCallback(null);
            }
        }
    }

    private void forbidUseVoucherIfAviosIsSelected(final List<PricePoint> pricePoints) {
        // When any incoming price point is already selected, the voucher view restores its applied
        // state once, at the first match.
        for (PricePoint point : pricePoints) {
            if (point.getSelected()) {
                voucherPinView.restoreAppliedState();
                break;
            }
        }
    }

    @Override
    public @NonNull Activity getActivityTemp() {
        return requireActivity();
    }

    @Override
    public @NonNull String getCardType() {
        // The card form getters read each custom field through toString, except the card number,
        // which uses getCardNumberValue; only the card type is trimmed.
        return binding.reviewPurchaseCardDetailsContainer.cardTypeSpinner.toString().trim();
    }

    @Override
    public @NonNull String getCardNumber() {
        return binding.reviewPurchaseCardDetailsContainer.cardNumberText.getCardNumberValue();
    }

    @Override
    public @NonNull String getExpireDate() {
        return binding.reviewPurchaseCardDetailsContainer.expDateSpinner.toString();
    }

    @Override
    public @NonNull String getCVV() {
        return binding.reviewPurchaseCardDetailsContainer.cvv.toString();
    }

    @Override
    public @NonNull String getFirstName() {
        return binding.reviewPurchaseCardDetailsContainer.firstNameText.toString();
    }

    @Override
    public @NonNull String getLastName() {
        return binding.reviewPurchaseCardDetailsContainer.familyNameText.toString();
    }

    @Override
    public @NonNull String getAddressLine1() {
        return binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine1.toString();
    }

    @Override
    public @NonNull String getAddressLine2() {
        return binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine2.toString();
    }

    @Override
    public @NonNull String getCity() {
        return binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeCityEt.toString();
    }

    @Override
    public @NonNull String getPostal() {
        return binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeZipEt.toString();
    }

    @Override
    public @NonNull String getState() {
        return binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeStateCountry.toString();
    }

    @Override
    public @NonNull String getAlternativePaymentMethod() {
        // In make mode the answer is "VOUCHER" until a ticket has been applied or checked, then
        // "AVIOS". Other modes return bookFlight's payment type, which the Revolut path sets to
        // "Revolut Pay".
        if (shouldDisplayAlternativePaymentTypes()) {
            if (!isAviosApplied && binding.aviosLayout.aviosTickets.getCheckedRadioButtonId() == -1) {
                return "VOUCHER";
            }
            return "AVIOS";
        }
        return bookFlight.getPaymentType();
    }

    @Override
    public void resetDccPriceSelectionInfo() {
        // Undoing DCC hides the price choice, stops basket progress, clears the info dialog
        // values, rebuilds the terms in the normal currency and unticks the agreement so it has to
        // be accepted again.
        binding.reviewPurchaseDccLayout.setVisibility(View.GONE);
        stopBasketProgress();
        presenter.showInfoDialog(null, null);
        configureTermsAndConditions();
        clearTermsConditionCheck();
    }

    @Override
    public void setPayWithCardAndUserInfo(int visibility) {
        binding.reviewPurchaseCardDetailsContainer.getRoot().setVisibility(visibility);
    }

    @Override
    public @Nullable Country getCountry() {
        // Returns the spinner's selected object cast to Country, or null when the spinner has no
        // selection.
        return (Country) binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner
                .getSelectedObject();
    }

    public void setOnPurchaseFragmentLoggedIn(Activity activity) {
        // The activity must implement LoggedInCallback, or this cast throws ClassCastException.
        loggedInCallback = (LoggedInCallback) activity;
    }

    @Override
    public boolean isObeLoginFailed() {
        return bookFlight.isObeLoginFailed();
    }

    @Override
    public void enableCardTypeSelector() {
        binding.reviewPurchaseCardDetailsContainer.cardTypeSpinner.setEnabled(true);
    }

    @Override
    public void showTravelAncillariesMessage(boolean isShown) {
        binding.importantItineraryUpdates.getRoot().setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendErrorToAnalytics(@Nullable String errorMsg, @Nullable String voucherNumberErrorMsg,
            @NonNull ComponentMessageEvent.ComponentType componentType) {
        // Only a non-null main message is forwarded; the voucher message and component type go
        // along with it to the presenter's validateCardDetails.
        if (errorMsg != null) {
            purchasePresenter.validateCardDetails(errorMsg, voucherNumberErrorMsg, componentType);
        }
    }

    @Override
    public void sendAerClubAnalytics() {
        authAnalytics.sendAerClubUserProperties(analytics, false);
    }

    @Override
    public void logPaymentEvent() {
        // Each mode logs a different payment event. The change flow sends a default event without
        // bookFlight, and other modes log nothing.
        switch (getMode()) {
            case MODE_ADD_ANCILLARY:
                analytics.trackEvent(AnalyticsEvents.PAYMENT_MNG_SEAT_TYPE, new PaymentEventHandler(bookFlight));
                break;
            case MODE_CHANGE_BOOKING:
                analytics.trackEvent(AnalyticsEvents.PAYMENT_MNG, new DefaultAnalyticsEvent());
                break;
            case MODE_ADD_BAGS:
                analytics.trackEvent(AnalyticsEvents.PAYMENT_MNG_OPERATOR, new PaymentEventHandler(bookFlight));
                break;
            case MODE_MAKE:
                analytics.trackEvent(AnalyticsEvents.PAYMENT, new PaymentEventHandler(bookFlight));
                break;
        }
    }

    @Override
    public @NonNull BasketLayout.BasketStrategyType getStrategy() {
        // This screen always presents the basket with the SHOPPING strategy.
        return BasketLayout.BasketStrategyType.SHOPPING;
    }

    @Override
    public void onExpandView(@NonNull String eventName) {
        // Expanding a section is passed to the presenter as a named event.
        purchasePresenter.onEventLogged(eventName);
    }

    @Override
    public void onErrorDialogOkayButtonClick() {
        // Both error dialog buttons return the Revolut view model to its idle state so a new
        // attempt can start.
        revolutPurchaseViewModel.resetPaymentState();
    }

    @Override
    public void onErrorDialogCancelButtonClick() {
        revolutPurchaseViewModel.resetPaymentState();
    }

    private @ModeAnnotation int getMode() {
        final BaseBundle arguments = getArguments();
        // Without arguments or the key the fragment behaves as the make flow, which matches
        // createMake.
        if (arguments != null && arguments.containsKey(FLOW_MODE)) {
            return arguments.getInt(FLOW_MODE);
        }
        return MODE_MAKE;
    }

    private int getChangeMode() {
        final BaseBundle arguments = getArguments();
        // Change mode defaults to 1 when the change factory was not used.
        if (arguments != null && arguments.containsKey("changeMode")) {
            return arguments.getInt("changeMode");
        }
        return 1;
    }

    @Override
    public boolean isPrepareReservationCalled() {
        // None of the factories above write "prepareReservationSuccess", so this is false unless a
        // caller adds that key.
        return getArguments() != null && getArguments().getBoolean("prepareReservationSuccess", false);
    }

    @Override
    public void onPurchaseFailure(ServiceError errorMsg) {
        // A null error is ignored. Every branch except 1005 clears the card fields before showing
        // its message.
        if (errorMsg != null) {
            switch (errorMsg.getStatusCode()) {
                case 233:
                    clearForm();
                    SnackbarHelper.showSnackbarMessage(getView(), errorMsg.getErrorMsg());
                    break;
                // Status 1005 keeps the form and opens OverbookingDialogFragment with bookFlight
                // passed through BundleValueCache.
                case 1005: {
                    OverbookingDialogFragment fragment = new OverbookingDialogFragment();
                    Bundle bundle = new Bundle();
                    BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight);
                    fragment.setArguments(bundle);
                    fragment.show(getParentFragmentManager(), "OverbookingDialogFragment");
                    break;
                }
                case 2000:
                    clearForm();
                    SnackbarHelper.showSnackbarMessageRes(getView(), R.string.error_invalid_card);
                    break;
                default:
                    clearForm();
                    // Any other status shows the server message using a duration value of 0.
                    SnackbarHelper.showSnackbarMessageWithDuration(getView(), errorMsg.getErrorMsg(), 0);
                    break;
            }
        }
    }

    @Override
    public void onPurchaseSuccess(DccRatesResponse dccRatesResponse) {
        // With an Avios ticket selected, the presenter opens the confirmation and the DCC response
        // is not used; otherwise this fragment opens it with the DCC data.
        if (selectedAviosPoints != null) {
            purchasePresenter.openConfirmationScreen();
        } else {
            openConfirmation(dccRatesResponse);
        }
    }

    @Override
    public @NonNull BookFlight getBookFlight() {
        return bookFlight;
    }

    @Override
    public boolean isPurchaseNeeded() {
        // Payment is needed only for a positive total that isZeroFloat does not treat as zero.
        // Example: 0.0 and -5 give false, 12.5 gives true.
        final float totalPrice = continueButton.getTotalPrice();
        return !PriceUtils.isZeroFloat(totalPrice) && totalPrice > 0;
    }

    @Override
    public void showMessage(@NonNull String message) {
        SnackbarHelper.showSnackbarMessage(getView(), message);
    }

    @Override
    public boolean isActive() {
        // Active means attached with a context and a parent manager whose state is not yet saved,
        // so UI transactions can still run.
        return getContext() != null && isAdded() && !getParentFragmentManager().isStateSaved();
    }

    @Override
    public void enableRadioButtons() {
        // Enables every child of the ticket group, not only radio buttons.
        for (int i = 0; i < binding.aviosLayout.aviosTickets.getChildCount(); i++) {
            binding.aviosLayout.aviosTickets.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void disableRadioButtons() {
        for (int i = 0; i < binding.aviosLayout.aviosTickets.getChildCount(); i++) {
            binding.aviosLayout.aviosTickets.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void showNotAviosMember(@NonNull String name) {
        aviosView.showNotMember(name);
    }

    @Override
    public void hideAviosPoints() {
        binding.aviosLayout.aviosContentHolder.setVisibility(View.GONE);
    }

    @Override
    public boolean isTermsAccepted() {
        return binding.baseCheckoutAgreeCheckbox.isChecked();
    }

    private void clearTermsConditionCheck() {
        binding.baseCheckoutAgreeCheckbox.setChecked(false);
    }

    @Override
    public boolean isValide() {
        // The helper is reset on every call so the scroll target is the first field invalid now,
        // not from an earlier attempt.
        if (scrollToFirstInvalidFieldHelper == null) {
            scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
        }
        scrollToFirstInvalidFieldHelper.reset();
        // Fields are validated in visual order, which makes the scroll target the topmost invalid
        // field; the result is true only when all of them pass.
        boolean valid = scrollToFirstInvalidFieldHelper.validateFields(true,
                binding.reviewPurchaseCardDetailsContainer.cardTypeSpinner,
                binding.reviewPurchaseCardDetailsContainer.cardNumberText,
                binding.reviewPurchaseCardDetailsContainer.expDateSpinner,
                binding.reviewPurchaseCardDetailsContainer.cvv,
                binding.reviewPurchaseCardDetailsContainer.firstNameText,
                binding.reviewPurchaseCardDetailsContainer.familyNameText,
                binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine1,
                binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeAddressLine2,
                binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeCityEt,
                binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeZipEt,
                binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeStateCountry,
                binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner
        );
        scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(binding.reviewPurchaseScrollView);
        return valid;
    }

    @Override
    public boolean isCVVValid() {
        // A hidden CVV counts as invalid, even before its validator runs.
        return binding.reviewPurchaseCardDetailsContainer.cvv.getVisibility() == View.VISIBLE
                && binding.reviewPurchaseCardDetailsContainer.cvv.validateAndTrim();
    }

    private void stopBasketProgress() {
        onBasketStopProgress();
    }

    @Override
    public void clearForm() {
        // Only card number, expiry and CVV are cleared; cardholder name and address stay. Each
        // cleared field is revalidated so its error state matches its new empty value.
        binding.reviewPurchaseCardDetailsContainer.cvv.setText(null);
        binding.reviewPurchaseCardDetailsContainer.cardNumberText.setText(null);
        binding.reviewPurchaseCardDetailsContainer.expDateSpinner.setText(null);
        binding.reviewPurchaseCardDetailsContainer.expDateSpinner.setSelectedObject(null);
        binding.reviewPurchaseCardDetailsContainer.cvv.validateAndTrim();
        binding.reviewPurchaseCardDetailsContainer.cardNumberText.validateAndTrim();
        binding.reviewPurchaseCardDetailsContainer.expDateSpinner.validateAndTrim();
        // Focus moves to the card number only when that field is visible.
        if (binding.reviewPurchaseCardDetailsContainer.cardNumberText.getVisibility() == View.VISIBLE) {
            binding.reviewPurchaseCardDetailsContainer.cardNumberText.requestFocus();
        }
    }

    @Override
    public void setDccPriceSelectionInfo(final boolean isPriceChanged,
            final boolean isDCCOriginalSelectedByUser,
            final @NonNull String foreignPrice,
            final @NonNull String foreignCurrency,
            final @NonNull String originalPrice,
            final @NonNull String originalCurrency,
            final @NonNull String rate,
            final @NonNull String date,
            final @Nullable String carParkingForeignPrice,
            final boolean isEcbMargin,
            final @NonNull String marginRate) {
        // Stores the DCC state so openTermsAndConditions and the conversion link can build the
        // margin text later.
        this.isPaymentsTermsAndConditionsDcc = true;
        this.isEcbMargin = isEcbMargin;
        this.marginRate = marginRate;
        binding.reviewPurchaseDccLayout.setVisibility(View.VISIBLE);
        stopBasketProgress();

        // The foreign car parking amount is written into the trip summary, where
        // getCarParkingPriceIfExists(true) later reads it.
        if (isCarParkingAdded()) {
            tripSummary.getTravelExtraBasketDetails().getCarParking().setForeignAmount(carParkingForeignPrice);
        }

        // Prices are parsed as floats and shown with two decimals, e.g. "123.4" becomes "123.40";
        // a non-numeric string throws NumberFormatException.
        binding.reviewPurchaseForeignPrice.setText(Html.fromHtml(getResources().getString(
                R.string.review_purchase_card_currency_pattern_title, foreignCurrency,
                PriceUtils.getCurrencySymbol(foreignCurrency),
                PriceUtils.formatFloatTwoDecimals(Float.parseFloat(foreignPrice)))));

        binding.reviewPurchaseOriginalPrice.setText(Html.fromHtml(getResources().getString(
                R.string.review_purchase_card_currency_pattern_title, originalCurrency,
                PriceUtils.getCurrencySymbol(originalCurrency),
                PriceUtils.formatFloatTwoDecimals(Float.parseFloat(originalPrice)))));
        SpannableString currencyConversion = getCurrencyConversionText(isEcbMargin, marginRate, date, rate);

        binding.reviewPurchaseForeignPriceDescription.setMovementMethod(LinkMovementMethod.getInstance());
        binding.reviewPurchaseForeignPriceDescription.setText(currencyConversion);

        // The saved user choice decides which price starts checked, with the foreign price as the
        // default.
        if (isDCCOriginalSelectedByUser) {
            binding.reviewPurchaseOriginalPrice.setChecked(true);
        } else {
            binding.reviewPurchaseForeignPrice.setChecked(true);
        }
    }

    private @NonNull SpannableString getCurrencyConversionText(boolean isEcbMargin, @NonNull String marginRate, String date, String rate) {
        // The rate is shown with four decimals in the UK locale, e.g. "1.23456" becomes "1.2346",
        // and the header is bolded from index 0, so the description resource must begin with the
        // header.
        String currencyConversionHeaderTitle =
                getString(R.string.review_purchase_card_home_currency_header, date, String.format(Locale.UK, "%.4f", Float.parseFloat(rate)));
        String currencyConversionMoreDetails = getString(R.string.review_purchase_card_home_currency_terms);
        String currencyConversionText =
                getString(R.string.review_purchase_card_home_currency_description, currencyConversionHeaderTitle,
                        marginRate,
                        isEcbMargin
                                ? getString(R.string.review_purchase_card_home_currency_margin_provider)
                                :
                                "",
                        currencyConversionMoreDetails);
        SpannableString spannableString = new SpannableString(currencyConversionText);
        // The typeface is loaded from assets on every draw, and requireContext makes drawing
        // depend on the fragment being attached.
        spannableString.setSpan(new TypefaceSpan("") {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/diodrum_semibold.otf"));
            }
        }, 0, currencyConversionHeaderTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startFragment(TermsAndConditionsFragment.create(
                        getString(R.string.app_name),
                        createTermsAndConditionsSpannableString(marginRate, isEcbMargin),
                        true));
            }
        }, spannableString.length() - currencyConversionMoreDetails.length() - 1, spannableString.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void setContinueButtonText(@NonNull String text) {
        continueButton.setContinueButtonText(text);
    }

    private void createChangeFeeItem(final ChangeFeeItem item, final ViewGroup viewGroup) {
        // ITEM entries use the price layout with a title; any other type uses the total layout,
        // which gets only the price.
        final boolean hasPrice = item.getType() == ChangeFeeItem.ChangeFeeType.ITEM;
        final LayoutInflater inflater = getLayoutInflater();
        View changeFeeItem = inflater
                .inflate(hasPrice ? R.layout.change_fees_price_item : R.layout.change_fees_price_total, viewGroup, false);
        if (hasPrice) {
            ((TextView) changeFeeItem.findViewById(R.id.change_fees_price_item_title)).setText(item.getTitle());
        }
        ((TextView) changeFeeItem.findViewById(R.id.change_fees_price_item_price)).setText(item.getPriceDescription());
        viewGroup.addView(changeFeeItem);
    }

    @Override
    public void showChangeFees(@NonNull List<ChangeFeeItem> changeFeeItems) {
        binding.reviewPurchaseChangeFees.getRoot().setVisibility(View.VISIBLE);
        ViewGroup changeFeeContainer = binding.reviewPurchaseChangeFees.getRoot().findViewById(R.id.change_fees_container);
        // The container is emptied first so repeated calls replace the fee list rather than append
        // to it.
        changeFeeContainer.removeAllViews();
        for (ChangeFeeItem item : changeFeeItems) {
            createChangeFeeItem(item, changeFeeContainer);
        }
    }

    @Override
    public void setTermsAndConditions(@Nullable String updatedCurrencyCode, @Nullable String updatedTotalDueOrFareWithoutDcc, boolean shouldUpdateCarParking) {
        presenter.showInfoDialog(updatedCurrencyCode, updatedTotalDueOrFareWithoutDcc);
        String currencyCode;
        String currencyPrice;
        String carParkingPrice;
        // Updated values are used only when both code and price are given; car parking then uses
        // the foreign amount if requested. Otherwise the terms fall back to bookFlight's currency,
        // the button total and the original parking amount.
        if (updatedCurrencyCode != null && updatedTotalDueOrFareWithoutDcc != null) {
            currencyCode = updatedCurrencyCode;
            currencyPrice = updatedTotalDueOrFareWithoutDcc;
            carParkingPrice = getCarParkingPriceIfExists(shouldUpdateCarParking);
        } else {
            currencyCode = bookFlight.getCurrencyCode();
            currencyPrice = PriceUtils.formatFloatTwoDecimals(continueButton.getTotalPrice());
            carParkingPrice = getCarParkingPriceIfExists(false);
        }
        String currencySymbol = PriceUtils.resolveCurrencySymbol(currencyCode);
        // The symbol is blanked when the resolver returns the code itself, so the text never shows
        // the code twice; this path always passes isDcc true.
        configureTermsAndConditions(
                currencyPrice,
                currencySymbol.equals(currencyCode) ? "" : currencySymbol,
                currencyCode,
                carParkingPrice,
                true);
        // Any change to the stated amount unticks the agreement so the user must accept the new
        // figure.
        clearTermsConditionCheck();
    }

    @Override
    public void openTermsAndConditions() {
        if (isPaymentsTermsAndConditionsDcc && marginRate != null) {
            startFragment(TermsAndConditionsFragment.create(
                    getString(R.string.app_name),
                    createTermsAndConditionsSpannableString(marginRate, isEcbMargin),
                    true));
        }
    }

    @Override
    public void refreshBasket(Object basketContentObject) {
        // The base class refreshes first; nothing more happens without a view, and a null summary
        // is stored before returning.
        super.refreshBasket(basketContentObject);
        if (getView() != null) {
            TripSummary summary = (TripSummary) basketContentObject;
            tripSummary = summary;
            if (summary == null) {
                return;
            }
            // The presenter receives the data, then the basket with the Revolut choice, then
            // onPaymentSubmit, before the flight list and terms are rebuilt from the new summary.
            purchasePresenter.onPurchaseDataReady(bookFlight, summary, selectedInMakeJourneyInfoMap);
            purchasePresenter.onBasketUpdated(tripSummary, binding.paymentTypeChooser.paymentRevolut.isChecked());
            purchasePresenter.onPaymentSubmit();
            setUpFlightsView();
            configureTermsAndConditions();
        }
    }

    private SpannableStringBuilder createTermsAndConditionsSpannableString(final @NonNull String marginRate, boolean isEcbMargin) {
        // Four paragraphs: headers at even indices and descriptions at odd ones; the first
        // description carries the margin rate and names the ECB or Reuters source.
        String[] textArray = new String[4];
        textArray[0] = getString(R.string.review_purchase_cart_home_currency_tnc_h1);
        textArray[1] = getString(R.string.review_purchase_cart_home_currency_tnc_d1, marginRate,
                isEcbMargin
                        ? getString(R.string.review_purchase_cart_home_currency_ecb)
                        : getString(R.string.review_purchase_cart_home_currency_reuters));
        textArray[2] = getString(R.string.review_purchase_cart_home_currency_tnc_h2);
        textArray[3] = getString(R.string.review_purchase_cart_home_currency_tnc_d2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < textArray.length; i++) {
            spannableStringBuilder.append(textArray[i]).append("\n\n");
            // Each span covers one paragraph but not its trailing "\n\n". Example: a first
            // paragraph of 10 characters makes the builder 12 long and the span 0 to 10.
            spannableStringBuilder.setSpan(i % 2 == 0 ? getHeaderStyle() : getDescriptionStyle(),
                    spannableStringBuilder.length() - textArray[i].length() - 2, spannableStringBuilder.length() - 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    private TypefaceSpan getHeaderStyle() {
        // Header style sets semibold font, header size and black color each time the text is
        // drawn.
        return new TypefaceSpan("") {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/diodrum_semibold.otf"));
                ds.setTextSize(requireContext().getResources().getDimension(R.dimen.tnc_header));
                ds.setColor(requireContext().getResources().getColor(R.color.palette_greyscale_black));
            }
        };
    }

    private TypefaceSpan getDescriptionStyle() {
        // Description style differs only in regular font and description size.
        return new TypefaceSpan("") {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/diodrum_regular.otf"));
                ds.setTextSize(requireContext().getResources().getDimension(R.dimen.tnc_description));
                ds.setColor(requireContext().getResources().getColor(R.color.palette_greyscale_black));
            }
        };
    }

    @Override
    public @NonNull View getContinueButtonView() {
        return continueButton;
    }

    @Override
    public int getScreenName() {
        // The make flow has its own screen name; all manage flows share one.
        return getMode() == MODE_MAKE
                ? R.string.BKNG_ReviewAndPurchase
                : R.string.MNG_ReviewAndPurchase;
    }

    @Override
    public void setApplicablePaymentCard(@NonNull List<PaymentOption> paymentOptions) {
        // Skipped when detached, since CardTypeHelper needs the activity.
        if (getActivity() == null) {
            return;
        }
        // The view model gets every option, while the card helper gets only those with payment
        // type CRD or DEB or with card code GE.
        revolutPurchaseViewModel.updatePaymentOptions(paymentOptions);
        ReviewPurchaseBinding cardHelperBinding = binding;

        CardTypeHelper.INSTANCE.setupCardSelection(
                binding.reviewPurchaseCardDetailsContainer.cardTypeSpinner,
                getActivity(),
                cardHelperBinding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.countrySpinner,
                cardHelperBinding.reviewPurchaseCardDetailsContainer.cardNumberText,
                cardHelperBinding.reviewPurchaseCardDetailsContainer.expDateSpinner,
                cardHelperBinding.reviewPurchaseCardDetailsContainer.cvv,
                cardHelperBinding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails.cardholderAboutMeStateCountry,
                CollectionsKt.filter(paymentOptions,
                        (Function1<PaymentOption, Boolean>) x -> "CRD".equals(x.getPaymentTypeCode())
                                || "DEB".equals(x.getPaymentTypeCode())
                                || "GE".equals(x.getPaymentCardCode())),
                selectCardCallback,
                () -> sendFieldClickedAnalytics("pform_countrySelector"));
        // The card type selector is enabled only once the card options have been set up.
        enableCardTypeSelector();
    }

    @Override
    public void showAviosError() {
        // Basket progress stops before the error is shown so the screen does not stay busy.
        onBasketStopProgress();
        aviosView.showError();
    }

    @Override
    public void showAviosTickets(int points, @NonNull List<PricePoint> pricePoints, @NonNull String name) {
        // Tickets are shown only in make mode with a context; the list is stored for the
        // confirmation and a selected ticket locks the voucher entry.
        if (getContext() != null && getMode() == MODE_MAKE) {
            this.pricePoints = pricePoints;
            aviosView.showPointsAvailable(points, pricePoints, name);
            forbidUseVoucherIfAviosIsSelected(pricePoints);
        }
    }

    @Override
    public void showAviosPointsAvailable(@Nullable String name, int points) {
        if (name != null) {
            // Shows the balance without a ticket list; a null name shows nothing.
            aviosView.showPointsAvailable(points, null, name);
        }
    }

    @Override
    public void showAviosAgeInfo() {
        aviosView.showAgeInfo();
    }

    @Override
    public void showLoginAvios() {
        // Unlike the neighbouring Avios methods, this one checks for a null view, so it can be
        // called in any mode.
        if (aviosView != null) {
            aviosView.showLoggedOut();
        }
    }

    @Override
    public void showAviosIsNotEligible() {
        aviosView.showNotEligible();
    }

    private void updateCardDetails() {
        // Marks the save-card choice as checked and asks the basket presenter to reload, so totals
        // follow the current payment choice.
        purchasePresenter.setSaveCardChecked(true);
        presenter.onBasketDismissed();
    }

    @Override
    public void revolutDeeplinkReceived() {
        // A returning deeplink tells the view model the order is complete, which then drives the
        // payment-state observer.
        revolutPurchaseViewModel.onOrderCompleted();
    }

    @Override
    public void setUSMessageLinkVisibility(final boolean isVisible) {
        // Shown only when requested and added. The message must contain the link text, because
        // indexOf returns -1 otherwise and setSpan would then throw.
        if (isVisible && isAdded()) {
            binding.reviewAndPurchaseUsConversionMessage.setVisibility(View.VISIBLE);
            ClickableSpan termsSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // The link opens the terms screen with the web link and the app name as title.
                    final Bundle bundle = new Bundle();
                    bundle.putString("webLink", TermsConstants.TERMS_URL);
                    bundle.putInt("title", R.string.app_name);
                    startFragment(new TermsAndConditionsFragment(), bundle);
                }
            };
            final String citiesText = getString(R.string.review_and_purchase_us_conversion_message);
            final String linkText = getString(R.string.review_and_purchase_us_conversion_message_link);
            final int startIndex = citiesText.indexOf(linkText);

            final SpannableString spannableText = new SpannableString(citiesText);
            spannableText.setSpan(termsSpan, startIndex, startIndex + linkText.length(), 0);
            spannableText
                    .setSpan(new ForegroundColorSpan(getResources().getColor(R.color.palette_teal)), startIndex,
                            startIndex + linkText.length(), 0);

            binding.reviewAndPurchaseUsConversionMessage.setText(spannableText);
            binding.reviewAndPurchaseUsConversionMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.reviewAndPurchaseUsConversionMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoginButtonVisibility(boolean isAuthorized) {
        // In make mode the Avios view switches to logged-in when authorized, and the login layout
        // is hidden either way.
        if (getMode() == MODE_MAKE) {
            if (isAuthorized) {
                aviosView.showLoggedIn();
            }
            binding.loginLayout.getRoot().setVisibility(View.GONE);
        } else if (getMode() == MODE_MAKE) {
            binding.loginLayout.getRoot().setVisibility(!isAuthorized ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showAviosSelectionError(boolean shouldShowDialog) {
        // Both Avios error handlers stop progress first and show a dialog only when asked to.
        onBasketStopProgress();
        if (shouldShowDialog) {
            ErrorDialogFragment
                    .newAviosSelectErrorDialog()
                    .show(getParentFragmentManager(), ErrorDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void showAviosTokenError(boolean shouldShowDialog) {
        onBasketStopProgress();
        if (shouldShowDialog) {
            ErrorDialogFragment
                    .newAviosSelectErrorDialogAlt()
                    .show(getParentFragmentManager(), ErrorDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public boolean isRevolutSelected() {
        // Read by the presenter to decide between card and Revolut payment.
        return binding.paymentTypeChooser.paymentRevolut.isChecked();
    }

    @Override
    public void setAviosTicketSelected(@Nullable PricePoint ticket, @Nullable String currencyCode) {
        // Detects a changed choice by reference before the field is overwritten; a null ticket
        // counts as value 0 below.
        final boolean eventSelection = selectedAviosPoints != ticket;
        final String token = AccountStorageUtils.getAuthToken();
        selectedAviosPoints = ticket;
        float aviosTicketValue = selectedAviosPoints != null ? selectedAviosPoints.getMonetaryPrice() : 0;
        // The view model gets the ticket, the stored auth token, the basket total and the
        // presenter's customer for its own pricing.
        revolutPurchaseViewModel.updateAviosPoints(ticket, token, presenter.getTotalPrice(), purchasePresenter.getCustomer());
        // The terms are rebuilt after selectedAviosPoints is assigned, because the wording reads
        // that field.
        configureTermsAndConditions();
        // The agreement is unticked only when the ticket actually changed, so repeating the same
        // choice keeps acceptance.
        if (eventSelection) {
            binding.baseCheckoutAgreeCheckbox.setChecked(false);
        }
        continueButton.updateAviosBubble(aviosTicketValue, currencyCode, PriceUtils.formatPricePoint(ticket));
    }

    @Override
    public void removeAvios(@NonNull PricePoint avios) {
        // Mirrors onAviosClick: a fresh voucher PIN view goes back to the top without restoring
        // any applied state, and the presenter is told which price point was removed.
        isAviosApplied = false;
        binding.voucherContainer.removeView(voucherPinView);
        voucherPinView = new VoucherPinView(
                requireContext(),
                this,
                bookFlight.isDifferentCurrency(),
                bookFlight.isOperatedByPartnerAirline(),
                bookFlight.isRegionalFlight()
        );
        binding.voucherContainer.addView(voucherPinView, 0);
        purchasePresenter.onAviosPricePointSelected(avios);
    }

    @Override
    public void setUpPassengerLayout(List<Passenger> passengers,
            boolean changeBooking,
            boolean addAncillary,
            boolean addBags) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.reviewPurchasePassengersView.getLayoutParams();
        // Total horizontal margin plus padding of the container, e.g. margins 16+16 and padding
        // 8+8 give 48, passed to every passenger layout.
        int fullPadding = params.leftMargin + params.rightMargin
                + binding.reviewPurchasePassengersView.getPaddingLeft()
                + binding.reviewPurchasePassengersView.getPaddingRight();
        int size = passengers.size();
        // Existing children are reused only when their count matches the passenger list; otherwise
        // all are removed and rebuilt.
        if (binding.reviewPurchasePassengersView.getChildCount() != size) {
            binding.reviewPurchasePassengersView.removeAllViews();
        }
        // Airport codes are built once per call from tripSummary, which must be non-null here.
        List<Triple<String, String, String>> actualAirportCodes = createActualAirportCodes(tripSummary);
        for (int i = 0; i < size; i++) {
            Passenger p = passengers.get(i);
            PassengerLayout3 layout;
            View childAt = binding.reviewPurchasePassengersView.getChildAt(i);
            // A child that is not a PassengerLayout3 is not replaced; a new layout is appended at
            // the end instead.
            if (!(childAt instanceof PassengerLayout3)) {
                layout = new PassengerLayout3(getActivity());
                binding.reviewPurchasePassengersView.addView(layout);
            } else {
                layout = (PassengerLayout3) childAt;
            }

            layout.setFullParentPaddingValue(fullPadding);
            layout.bindPassenger(bookFlight,
                    bookFlight.getAirJourneys(),
                    p,
                    changeBooking,
                    addAncillary,
                    addBags,
                    actualAirportCodes);
        }
    }

    // Origin, first destination and the final destination (second segment's arrival when there is one).
    private static List<Triple<String, String, String>> createActualAirportCodes(TripSummary tripSummary) {
        List<Triple<String, String, String>> airportCodes = new ArrayList<>();
        for (JourneyInfo airJourney : tripSummary.getJourneyInfos()) {
            // Example: segments DUB-LHR and LHR-JFK give (DUB, LHR, JFK); a single DUB-LHR segment
            // gives (DUB, LHR, LHR). Segments after the second are ignored, and a journey without
            // segments throws.
            airportCodes.add(new Triple<>(
                    airJourney.getSegments().get(0).getFromCode(),
                    airJourney.getSegments().get(0).getToCode(),
                    airJourney.getSegments().size() < 2
                            ? airJourney.getSegments().get(0).getToCode()
                            : airJourney.getSegments().get(1).getToCode()));
        }
        return airportCodes;
    }

    private boolean isCarParkingAdded() {
        // True only when the summary, its extras and a car parking entry all exist.
        return tripSummary != null && tripSummary.getTravelExtraBasketDetails() != null
                && tripSummary.getTravelExtraBasketDetails().getCarParking() != null;
    }

    private String getCarParkingPriceIfExists(boolean isForeign) {
        String carParking = null;
        if (isCarParkingAdded()) {
            // The foreign amount is the one written by setDccPriceSelectionInfo; the result is
            // null when no parking was added.
            carParking = isForeign ?
                    tripSummary.getTravelExtraBasketDetails().getCarParking().getForeignAmount()
                    : tripSummary.getTravelExtraBasketDetails().getCarParking().getOriginalAmount();
        }
        return carParking;
    }

    private void configureTermsAndConditions() {
        // A non-blank DCC currency on the summary takes priority over bookFlight's currency, and
        // the DCC flag follows the same test.
        boolean isDcc = tripSummary != null && !StringUtils.isBlank(tripSummary.getDccCurrencyCode());
        String currencyCode = isDcc ?
                tripSummary.getDccCurrencyCode() :
                bookFlight.getCurrencyCode();
        String currencySymbol = PriceUtils.resolveCurrencySymbol(currencyCode);
        // The symbol is blanked when it equals the code, e.g. a resolver returning "EUR" for "EUR"
        // leaves "", while "€" is kept.
        String currencySymbolForTerms = currencySymbol.equals(currencyCode) ? "" : currencySymbol;
        configureTermsAndConditions(
                PriceUtils.formatFloatTwoDecimals(continueButton.getTotalPrice()),
                currencySymbolForTerms,
                currencyCode,
                getCarParkingPriceIfExists(false),
                isDcc);
    }

    private void configureTermsAndConditions(
            @NonNull String totalPrice,
            @Nullable String currencySymbol,
            @NonNull String currencyCode,
            @Nullable String carParkingPrice,
            boolean isDcc
    ) {
        StringBuilder baseTerms = null;
        StringBuilder carParkingTerms = null;

        // Only the make flow splits out car parking. Example: total "120.00" and parking "20.00"
        // give base terms for "100.00" plus a separate parking sentence. Both strings must parse
        // as BigDecimal.
        if (getMode() == MODE_MAKE && carParkingPrice != null) {
            BigDecimal carParkingBigDecimal = new BigDecimal(carParkingPrice);
            baseTerms = getBasicTermsAndConditions(
                    PriceUtils.formatBigDecimal(new BigDecimal(totalPrice).subtract(carParkingBigDecimal)),
                    currencySymbol,
                    currencyCode,
                    isDcc,
                    selectedAviosPoints,
                    true);
            carParkingTerms = getCarParkingTermsAndConditions(currencyCode, currencySymbol, PriceUtils.formatBigDecimal(carParkingBigDecimal));

        } else {
            baseTerms = getBasicTermsAndConditions(totalPrice, currencySymbol, currencyCode, isDcc, selectedAviosPoints, false);
        }

        // baseTerms is null when the fragment is detached, and then the text and links are left
        // untouched.
        if (baseTerms != null) {
            if (carParkingTerms != null) {
                baseTerms.append(" ");
                baseTerms.append(carParkingTerms);
            }

            boolean isPWA100Case = isFullyCoveredByAvios(selectedAviosPoints, tripSummary);
            // The plain terms are written first because addLink reads this text back as the prefix
            // for the link sentence.
            binding.baseCheckoutTermsAndConditions.setText(baseTerms);

            addTermAndConditions(isPWA100Case);
        }
    }

    private @Nullable RadioButton createAviosTicketRadioButton(final LayoutInflater inflater, final PricePoint ticket) {
        RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.review_purchase_avios_checkbox,
                binding.aviosLayout.aviosTickets, false);
        // The tag carries the ticket id that the Avios listener sends to the presenter.
        radioButton.setTag(ticket.getId());

        String currencySymbol = PriceUtils.resolveCurrencySymbol(ticket.getCurrency());
        Integer pointsValue = ticket.getPoints();

        // Tickets whose currency has no resolvable symbol get no button.
        if (StringUtils.isBlank(currencySymbol)) {
            return null;
        }

        radioButton.setText(
                Html.fromHtml(getString(R.string.review_purchase_avios_ticket, currencySymbol,
                        PriceUtils.formatPricePoint(ticket), pointsValue)));
        radioButton.setChecked(ticket.getSelected());
        return radioButton;
    }

    private boolean shouldDisplayAlternativePaymentTypes() {
        // Voucher and Avios payment exist only in the make flow.
        return getMode() == MODE_MAKE;
    }

    private StringBuilder getBasicTermsAndConditions(String totalPrice, @Nullable String currencySymbol, String currencyCode,
            boolean isDcc, @Nullable PricePoint aviosTicket, boolean includeDot) {
        StringBuilder baseTermsAndConditions = null;
        // The total must be a numeric string, as Float.parseFloat throws otherwise.
        boolean isZeroPrice = PriceUtils.isZeroFloat(Float.parseFloat(totalPrice));
        boolean usingAvios = aviosTicket != null;

        // Precedence: voucher only when the total is zero, then voucher plus card, then Avios full
        // or partial cover, then plain card or DCC wording.
        if (isZeroPrice && VoucherStore.hasVoucherAllocation()) {
            baseTermsAndConditions = getVoucherOnlyTermsAndConditions();
        } else if (VoucherStore.hasVoucherAllocation()) {
            baseTermsAndConditions = getVoucherAndCardTermsAndConditions(totalPrice, currencySymbol, currencyCode);
        } else if (usingAvios) {
            if (isFullyCoveredByAvios(aviosTicket, tripSummary)) {
                String toTermsString = PriceUtils.formatThousands(aviosTicket.getPoints());
                baseTermsAndConditions = formatTermsAndConditionsString(R.string.checkout_authorize_with_avios_no_payment, toTermsString);
                // Only the full-Avios sentence gets the closing dot when a car parking sentence
                // follows.
                if (includeDot) {
                    if (baseTermsAndConditions != null) {
                        baseTermsAndConditions.append(".");
                    }
                }
            } else {
                // Partial Avios shows the symbol or, when there is none, the currency code before
                // the amount.
                String token = StringUtils.isBlank(currencySymbol) ? currencyCode : currencySymbol;
                String toTermsString = PriceUtils.formatThousands(aviosTicket.getPoints());
                int termsString = R.string.checkout_authorize_with_avios;
                baseTermsAndConditions = formatTermsAndConditionsString(termsString, toTermsString, token, totalPrice);
            }
        } else {
            int termsString = R.string.checkout_authorize;
            if (isDcc) {
                termsString = R.string.checkout_authorize_with_dcc;
            }
            baseTermsAndConditions = formatTermsAndConditionsString(termsString, currencyCode, currencySymbol, totalPrice);
        }
        return baseTermsAndConditions;
    }

    private StringBuilder formatTermsAndConditionsString(@StringRes int id, String... formatArgs) {
        // Returns null when detached; callers check for that before appending.
        if (!isAdded()) {
            return null;
        }
        // StringBuilder copies only the characters of the parsed HTML, so markup affects entities
        // and text, not styling.
        return new StringBuilder(Html.fromHtml(String.format(getString(id), formatArgs)));
    }

    private StringBuilder getCarParkingTermsAndConditions(String currencyCode, String currencySymbol, String carParkingPrice) {
        return formatTermsAndConditionsString(R.string.checkout_authorize_car_parking,
                StringUtils.isBlank(currencySymbol) ? currencyCode + " " : currencySymbol, carParkingPrice);
    }

    private boolean isFullyCoveredByAvios(@Nullable PricePoint aviosTicket, @Nullable TripSummary tripSummary) {
        // Full cover needs the ticket's monetary price to equal the total fare and the total due
        // to be zero.
        return isPWA100(aviosTicket, tripSummary) && isZeroTotalDue();
    }

    private boolean isZeroTotalDue() {
        // Reads the field tripSummary rather than a parameter and parses totalDue, e.g. "0.00"
        // counts as zero.
        return tripSummary != null
                && tripSummary.getTotals() != null
                && Float.parseFloat(tripSummary.getTotals().getTotalDue()) == 0;
    }

    private boolean isPWA100(@Nullable PricePoint aviosTicket, @Nullable TripSummary tripSummary) {
        return aviosTicket != null
                && tripSummary != null
                && tripSummary.getTotals() != null
                && aviosTicket.getMonetaryPrice() == Float.parseFloat(tripSummary.getTotals().getTotalFare());
    }

    private void addTermAndConditions(boolean isPWA100) {
        // getString needs an attached fragment, so nothing is built after detach.
        if (!isAdded()) {
            return;
        }

        final List<String> requiredLinks = new ArrayList<>();
        // Extras come first in the order car parking, lounge, insurance, express train, meals,
        // priority boarding; lists must be non-empty and single items non-null to be added.
        if (tripSummary != null) {
            final TravelExtraBasketDetails travelExtraBasketDetails = tripSummary.getTravelExtraBasketDetails();

            if (travelExtraBasketDetails != null) {
                if (travelExtraBasketDetails.getCarParking() != null) {
                    requiredLinks.add(getString(R.string.basket_travel_extras_car_parking));
                }
                if (travelExtraBasketDetails.getLounge() != null
                        && !travelExtraBasketDetails.getLounge().isEmpty()) {
                    requiredLinks.add(getString(R.string.travel_extras_lounge_title));
                }
                if (travelExtraBasketDetails.getInsurance() != null
                        && !travelExtraBasketDetails.getInsurance().isEmpty()) {
                    requiredLinks.add(getString(R.string.travel_extras_travel_insurance));
                }
                if (travelExtraBasketDetails.getHeathrowExpress() != null) {
                    requiredLinks.add(getString(R.string.travel_extras_heathrow_express));
                }
                if (travelExtraBasketDetails.getMeals() != null
                        && !travelExtraBasketDetails.getMeals().isEmpty()) {
                    requiredLinks.add(getString(R.string.checkout_authorize_meals));
                }
                if (travelExtraBasketDetails.getPriorityBoarding() != null
                        && !travelExtraBasketDetails.getPriorityBoarding().isEmpty()) {
                    requiredLinks.add(getString(R.string.checkout_authorize_priority_boarding));
                }
            }
        }

        // Seats, baggage and fare rules are always listed; fare basis is omitted in the
        // add-ancillary and add-bags flows.
        requiredLinks.add(getString(R.string.checkout_authorize_seats));
        requiredLinks.add(getString(R.string.setting_travel_info_baggage));
        if (getMode() != MODE_ADD_ANCILLARY && getMode() != MODE_ADD_BAGS) {
            requiredLinks.add(getString(R.string.checkout_authorize_fare_basis));
        }
        requiredLinks.add(getString(R.string.checkout_authorize_fare_rules));

        addLink(requiredLinks, isPWA100);
    }

    private StringBuilder getVoucherAndCardTermsAndConditions(String totalPrice, String currencySymbol, String currencyCode) {
        VoucherDetails voucherDetails = VoucherStore.buildVoucherDetails();
        String voucherCurrencyCode = voucherDetails.getCurrencyCode();
        String voucherCurrencySymbol = voucherDetails.getCurrencySymbol();
        // The deducted amount is reformatted to two decimals, e.g. "15" becomes "15.00", before
        // going into the voucher plus card sentence.
        String toVoucherPayment = PriceUtils.formatFloatTwoDecimals(
                Float.parseFloat(voucherDetails.getVoucherAmountDeducted()));
        // Argument order matters: voucher code, symbol and amount, then card code, symbol and
        // total.
        return formatTermsAndConditionsString(R.string.checkout_authorize_with_voucher_and_card, voucherCurrencyCode,
                voucherCurrencySymbol, toVoucherPayment, currencyCode, currencySymbol, totalPrice);
    }

    private StringBuilder getVoucherOnlyTermsAndConditions() {
        VoucherDetails voucherDetails = VoucherStore.buildVoucherDetails();
        // Voucher-only wording uses just the voucher's currency and deducted amount.
        return formatTermsAndConditionsString(R.string.checkout_authorize_with_voucher, voucherDetails.getCurrencyCode(),
                voucherDetails.getCurrencySymbol(),
                PriceUtils.formatFloatTwoDecimals(
                        Float.parseFloat(voucherDetails.getVoucherAmountDeducted())));
    }

    @Override
    public void showCarryOnErrorMessage(String errorMessage) {
        // Uses the parent manager and the tag "errorMessage"; it can be called from onCreate with
        // arguments before the view exists.
        ErrorDialogFragment
                .newTextDialog(null, errorMessage)
                .show(getParentFragmentManager(), "errorMessage");
    }

    /**
     * Implemented by the host activity and registered through setOnPurchaseFragmentLoggedIn;
     * onLogin reports success with true.
     */
    public interface LoggedInCallback {

        void onLoggedIn(boolean isLogin);
    }
}
