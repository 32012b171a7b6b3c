/*
 * Shows the closing confirmation screen for several booking flows and acts as the view that a
 * confirmation presenter drives. A static factory stores a flow mode and that flow's data in the
 * arguments, and onAttach reads the mode to build the matching presenter. Most of the remaining
 * methods are setters and navigation callbacks that the presenter invokes. onCreateView inflates
 * two layouts, and most setters ask RedesignFlags which of the two to write to; the same flag
 * decides which root is returned. Loading state flows from onShowProgress and onHideProgress
 * through ConfirmationViewModel to an observer that shows or dismisses a progress dialog, and
 * several clickable spans turn phrases in the messages into links.
 */
package com.ixtabex.core.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.MainActivity;
import com.ixtabex.boardpass.view.PassFragment;
import com.ixtabex.checkin.presenter.CheckInConfirmationPresenter;
import com.ixtabex.checkin.view.CheckInSelectFlightFragment;
import com.ixtabex.checkin.view.MessageDialogFragment;
import com.ixtabex.core.contract.ConfirmationBaseContract;
import com.ixtabex.core.contract.FlightCheckInContract;
import com.ixtabex.core.listener.DebouncedClickableSpan;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.utils.ContextUtilsKt;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import static analytics.AnalyticsTracker.trackTypedEvent;
import static analytics.AnalyticsTracker.trackView;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.custom.layout.ConfirmationFlightView;
import com.ixtabex.databinding.BaseConfirmationBinding;
import com.ixtabex.databinding.RedesignBaseConfirmationBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.module.boardpass.presentation.BoardingPassFragment;
import com.ixtabex.module.common.AnalyticsUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.model.boxever.MessageType;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.network.utils.Boxever;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.presenter.ConfirmationPresenter;
import com.ixtabex.search.presenter.BaseConfirmationPresenter;
import com.ixtabex.search.presenter.PurchaseConfirmationPresenter;
import com.ixtabex.search.view.InternetLostConfirmationDialogFragment;
import com.ixtabex.trips.presenter.ChangeFlightConfirmationPresenter;
import com.ixtabex.trips.utils.ManageBookingFlow;
import com.ixtabex.trips.view.MyTripsFragment;
import com.quantummetric.instrument.EventType;

import java.util.ArrayList;
import java.util.List;

import constants.TermsConstants;

public class ConfirmationFragment extends BaseBookFragment implements FlightCheckInContract.FlightCheckInView {

    /**
     * Argument key that onOpenCheckInScreen sets to true so the check-in screen can tell it was
     * opened from here.
     */
    public static final String TRANSITON_FROM_CONFIRMATION_SCREEN = "confirmationTransition";
    /**
     * Created in onAttach from the flow mode; onCreateView and every later callback use it, so it
     * must not be read before attach.
     */
    ConfirmationBaseContract.ConfirmationPresenter presenter;
    public static final String EXTRA_AIR_CHECK_IN_REQUEST = "request";
    public static final String EXTRA_AIR_CHECK_IN_RESPONSE = "response";
    public static final String CHECK_IN_TOTAL_PRICE = "total";
    public static final String AVIOS_POINTS = "keyForAviosPoints";
    public static final String VOUCHER_APPLIED = "keyForVoucherApplied";
    public static final String TRIP_SUMMARY = "tripSummary";
    public static final String DCC_IS_ECB = "dccIsEcb";
    public static final String DCC_MARGIN_RATE = "dccMarginRate";
    /**
     * Holds the flow mode: 0 from initCheckInFragment, 1 from initMakeFlowFragment, 2 from
     * initChangeFlightFlowFragment, 3 from initAddAncillaryFlowFragment and 4 from
     * initAddBagsFlowFragment. Several methods read it with -1 as the fallback.
     */
    public static final String FLOW_MODE = "mode";
    /**
     * Both bindings are inflated in onCreateView, but only the one chosen by RedesignFlags is
     * returned as the fragment's view.
     */
    BaseConfirmationBinding binding;
    RedesignBaseConfirmationBinding redesignBinding;
    /**
     * Created in onCreateView before the loading observer is registered, because that observer
     * shows and dismisses it.
     */
    private ProgressDialog progressDialog;
    private ConfirmationViewModel confirmationViewModel;
    /**
     * Stays null until setChangeFlightTravelDocumentsMessageLink assigns it; the travel documents
     * span reads it when tapped.
     */
    private ClickEvent travelDocsClickEvent;

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    private final ClickableSpan logInClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if(requireActivity() instanceof MainActivity){
                ((MainActivity)requireActivity()).showLoginScreen();
            }
        }
    };

    private final ClickableSpan myTripsClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            startBookFlightFragment(new MyTripsFragment(), false);
        }
    };

    /**
     * Opens the change-flight form URL through an ACTION_VIEW intent, which lets the system choose
     * the app that handles it.
     */
    private final ClickableSpan thisFormClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = TermsConstants.CHANGE_FLIGHT_FORM_URL;
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    };

    /**
     * Records the stored click event and a screen view, sends a VIEW message carrying the currency
     * and the screen name, and then opens the travel requirements URL.
     */
    private final ClickableSpan TravelDocumentsClickableSpan = new ClickableSpan() {

        @Override
        public void onClick(@NonNull View widget) {
            AnalyticsTracker.from(requireContext()).trackClickEvent(travelDocsClickEvent);

            String screenName = getString(R.string.InformationCovid19CountryByCountryTravelInformation);
            AnalyticsTracker.from(requireContext()).trackScreen(screenName);
            Boxever.sendEvent(new BoxeverMessage(MessageType.VIEW, BoxeverFactory.getCurrency(null), screenName));

            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = TermsConstants.TRAVEL_REQUIREMENTS_URL;

            i.setData(Uri.parse(url));
            startActivity(i);
        }
    };
    /**
     * Created lazily by showConnectionLostDialog and reused on later calls, so its listener is
     * attached only once.
     */
    private InternetLostConfirmationDialogFragment dialogFragment;

    /**
     * Rebuilds the TextView's text from its plain string, which drops any spans it already had.
     * The link text resource and a debounced wrapper of the given span go to StringUtils, and a
     * bold span is added on request. LinkMovementMethod is set so the ClickableSpan actually
     * receives taps.
     */
    private void configureConfirmationMessagesLink(TextView textView, int linkText, boolean isBold, ClickableSpan clickableSpan) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        StringUtils.applyClickSpanFromResource(linkText, spannableString,
                new DebouncedClickableSpan(clickableSpan), getResources(),
                R.color.palette_white);

        if (isBold) {
            StringUtils.applyClickSpanFromResource(linkText, spannableString, new StyleSpan(Typeface.BOLD),
                    getResources(), R.color.palette_white);
        }

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Falls back to 1 when no "changeMode" argument exists; initChangeFlightFlowFragment always
     * stores one, so the fallback only applies to fragments built another way.
     */
    private int getChangeMode() {
        int changeMode = 1;
        Bundle args = getArguments();
        if (args != null && args.containsKey("changeMode")) {
            changeMode = args.getInt("changeMode");
        }
        return changeMode;
    }

    /**
     * Shows both separators when enabled. Otherwise they are hidden only if the message title is
     * already GONE. The only caller, setChangeFlightMessageVisibility, has just hidden that title
     * when it passes false, so false hides them there.
     */
    private void importantInfoSeparatorsVisibility(boolean enabled) {
        if (RedesignFlags.isRedesignEnabled()) {
            if (enabled) {
                redesignBinding.baseConfirmationImportantInfoSeparatorTop.setVisibility(View.VISIBLE);
                redesignBinding.baseConfirmationImportantInfoSeparatorBottom.setVisibility(View.VISIBLE);
            } else if(redesignBinding.baseConfirmationMessageTitle.getVisibility() == View.GONE){
                redesignBinding.baseConfirmationImportantInfoSeparatorTop.setVisibility(View.GONE);
                redesignBinding.baseConfirmationImportantInfoSeparatorBottom.setVisibility(View.GONE);
            }
        } else {
            if (enabled) {
                binding.importantInfoSeparatorTop.setVisibility(View.VISIBLE);
                binding.importantInfoSeparatorBottom.setVisibility(View.VISIBLE);
            } else if (binding.messageTitle.getVisibility() == View.GONE) {
                binding.importantInfoSeparatorTop.setVisibility(View.GONE);
                binding.importantInfoSeparatorBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each factory puts the trip summary and a flow mode into a new arguments bundle; onAttach
     * later relies on that mode being present.
     */
    public static ConfirmationFragment initMakeFlowFragment(final TripSummary tripSummary) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP_SUMMARY, tripSummary);
        bundle.putInt(FLOW_MODE, 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Make flow with a voucher. onAttach hands the voucher to the presenter, and the AVIOS_POINTS
     * lookup finds nothing.
     */
    public static ConfirmationFragment initMakeFlowFragment(final TripSummary tripSummary,
                                                            final VoucherApplied voucherApplied) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP_SUMMARY, tripSummary);
        bundle.putInt(FLOW_MODE, 1);
        bundle.putParcelable(VOUCHER_APPLIED, voucherApplied);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Make flow with price points. onAttach passes them to presenter.showAviosPoints, and
     * VOUCHER_APPLIED is absent.
     */
    public static ConfirmationFragment initMakeFlowFragment(final TripSummary tripSummary,
                                                            final ArrayList<PricePoint> aviosPoints) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP_SUMMARY, tripSummary);
        bundle.putInt(FLOW_MODE, 1);
        bundle.putParcelableArrayList(AVIOS_POINTS, aviosPoints);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Change flight flow; changeMode is stored under the key that getChangeMode reads.
     */
    public static ConfirmationFragment initChangeFlightFlowFragment(
            final TripSummary tripSummary, final int changeMode) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP_SUMMARY, tripSummary);
        bundle.putInt(FLOW_MODE, 2);
        bundle.putInt("changeMode", changeMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConfirmationFragment initAddAncillaryFlowFragment(final TripSummary tripSummary) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP_SUMMARY, tripSummary);
        bundle.putInt(FLOW_MODE, 3);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConfirmationFragment initAddBagsFlowFragment(final TripSummary tripSummary) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP_SUMMARY, tripSummary);
        bundle.putInt(FLOW_MODE, 4);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Check-in flow (mode 0). Unlike the other factories it stores the check-in request, the
     * response and the total instead of a trip summary.
     */
    public static ConfirmationFragment initCheckInFragment(final AirCheckInRequest request,
                                                           final AirCheckInResponse response,
                                                           final float total) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_AIR_CHECK_IN_REQUEST, request);
        bundle.putParcelable(EXTRA_AIR_CHECK_IN_RESPONSE, response);
        bundle.putFloat(CHECK_IN_TOTAL_PRICE, total);
        bundle.putInt(FLOW_MODE, 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returning true routes the back press to onBackPressed below, which forwards it to the
     * presenter.
     */
    @Override
    public boolean isBackIntercepted() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // requireArguments throws when no arguments were set. A missing mode (-1) or any unknown
        // value falls into the default branch together with case 1. Voucher and price points are
        // read there and passed on even when the factory that was used did not store them, in
        // which case they are null.
        switch (requireArguments().getInt(FLOW_MODE, -1)) {
            case 0:
                presenter = new CheckInConfirmationPresenter(this);
                break;
            case 1:
            default:
                presenter = new BaseConfirmationPresenter<>(this);
                VoucherApplied voucherApplied = requireArguments().getParcelable(VOUCHER_APPLIED);
                ArrayList aviosPricePoint = requireArguments().getParcelableArrayList(AVIOS_POINTS);
                presenter.onVoucherApplied(voucherApplied);
                presenter.showAviosPoints(aviosPricePoint);
                break;
            case 2:
                presenter = new ChangeFlightConfirmationPresenter(this, getChangeMode());
                break;
            case 3:
                presenter = new PurchaseConfirmationPresenter(this);
                break;
            case 4:
                presenter = new ConfirmationPresenter(this);
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the ViewModel survives configuration changes. It must exist
        // before onCreateView registers its observer and before the progress callbacks run.
        confirmationViewModel = new ViewModelProvider(this).get(ConfirmationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = BaseConfirmationBinding.inflate(inflater);
        redesignBinding = RedesignBaseConfirmationBinding.inflate(inflater);
        progressDialog = ContextUtilsKt.createProgressDialog(requireContext());
        // Must run after progressDialog is created. The observer is tied to the view lifecycle, so
        // it stops receiving updates once the view is destroyed.
        initLoadingStateObserver();
        presenter.onAttach(requireActivity());

        // The signed-in text has to be set before addLinks, because addLinks reads the TextView's
        // current text to place its spans.
        if (AccountStorageUtils.isAuthorized()) {
            if (RedesignFlags.isRedesignEnabled()) {
                redesignBinding.baseConfirmationTextview.setText(R.string.purchase_confirmation_information_end_login);
            } else {
                binding.textView.setText(R.string.purchase_confirmation_information_end_login);
            }
        }

        addLinks();

        if (presenter.isVoucherApplied()) {
            // Sends the title string of the presenter's title resource. In onAttach only the mode
            // 1 branch passes a voucher to the presenter.
            LorroviaManager.sendLorroviaEvent(requireActivity(), getString(presenter.getTitleRes()));
        }

        // Change flight, add ancillary and add bags (modes 2, 3 and 4) hide the linked information
        // text that addLinks just prepared.
        if (getArguments() != null &&
                (getArguments().getInt(FLOW_MODE, -1) == 2 ||
                        getArguments().getInt(FLOW_MODE, -1) == 3 ||
                        getArguments().getInt(FLOW_MODE, -1) == 4)) {
            if (RedesignFlags.isRedesignEnabled()) {
                redesignBinding.baseConfirmationTextview.setVisibility(View.GONE);
            } else {
                binding.textView.setVisibility(View.GONE);
            }
        }

        if (RedesignFlags.isRedesignEnabled()) {
            // The car hire section starts hidden, and setCarHirePayOnCollection is what shows it.
            redesignBinding.carHireSection.setVisibility(View.GONE);

            redesignBinding.baseConfirmationBoardingPassButton.setOnClickListener(this::onBoardingPassClick);
            redesignBinding.baseConfirmationBackButton.setOnClickListener(v -> onConfirmationButtonClick());
            redesignBinding.baseConfirmationTransparentBackButton.setOnClickListener(v -> onTransparentHomeButtonClick());
            redesignBinding.baseConfirmationCheckInButton.setOnClickListener(v -> onCheckInButtonClick());
            return redesignBinding.getRoot();
        } else {
            binding.carHireSection.setVisibility(View.GONE);

            binding.boardingPassButton.setOnClickListener(this::onBoardingPassClick);
            binding.backButton.setOnClickListener(v -> onConfirmationButtonClick());
            binding.transparentBackButton.setOnClickListener(v -> onTransparentHomeButtonClick());
            binding.checkInButton.setOnClickListener(v -> onCheckInButtonClick());
        }

        return binding.getRoot();
    }

    public void onBoardingPassClick(View view) {
        presenter.onPrepareView();
    }

    public void onConfirmationButtonClick() {
        // The main button and the transparent home button both route to presenter.removeVoucher.
        presenter.removeVoucher();
    }

    public void onCheckInButtonClick() {
        // Each cast matches the presenter that onAttach built for the mode:
        // PurchaseConfirmationPresenter for 3, ConfirmationPresenter for 4, and
        // ChangeFlightConfirmationPresenter for mode 2.
        if (requireArguments().getInt(FLOW_MODE, -1) == 3) {
            ((PurchaseConfirmationPresenter) presenter).onContinue();
        } else if (requireArguments().getInt(FLOW_MODE, -1) == 4) {
            ((ConfirmationPresenter) presenter).onContinue();
        } else {
            ((ChangeFlightConfirmationPresenter) presenter).onCheckInContinue();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the make flow (mode 1) records this view event.
        if (getArguments() != null && getArguments().getInt(FLOW_MODE, -1) == 1) {
            trackView(90, "Make - Payment Confirmation View - Android");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onStop();
        presenter.onRetry();
    }

    public void onTransparentHomeButtonClick() {
        presenter.removeVoucher();
    }

    @Override
    public void setDescription(String text) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationTextview.setText(text);
        } else {
            binding.textView.setText(text);
        }
    }

    @Override
    public void setDccMessage(@NonNull String dccMessage) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationConversionDescription.setText(dccMessage);
        } else {
            binding.conversionDescription.setText(dccMessage);
        }
    }

    @Override
    public void setDccMessageVisibility(boolean visible) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationConversionDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            binding.conversionDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setTitle(@NonNull final CharSequence titleSpannable) {

        // toString drops any spans on the incoming text, so only HTML markup within the string
        // affects the styling, parsed in legacy mode.
        Spanned sp = Html.fromHtml(titleSpannable.toString(), Html.FROM_HTML_MODE_LEGACY);
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.purchaseTitle.setText(sp);
        } else {
            binding.purchaseTitle.setText(sp);
        }
    }

    @Override
    public void setTripSummaryLabel(@NonNull final CharSequence label) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationTripSummaryLabel.setText(label);
        } else {
            binding.tripSummaryLabel.setText(label);
        }
    }

    /**
     * label is a string resource id, not text. END gravity is applied only when right is true and
     * is never reset here.
     */
    @Override
    public void setTotalPrice(
            final int label,
            @NonNull final String totalWithCurrency,
            @NonNull final String totalWithoutCurrency,
            boolean right
    ) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationTotalLabel.setText(label);
            redesignBinding.baseConfirmationTotalPrice.setText(totalWithCurrency);
            if (right) {
                redesignBinding.baseConfirmationTotalPrice.setGravity(Gravity.END);
            }
        } else {
            binding.totalLabel.setText(label);
            binding.totalPrice.setText(totalWithCurrency);
            if (right) {
                binding.totalPrice.setGravity(Gravity.END);
            }
        }

        if (getArguments() != null) {
            // Conversion tracking uses the amount without currency, with an id chosen by mode. For
            // example, mode 3 falls through to 119 together with modes 2 and 4, and a missing mode
            // (-1) records nothing.
            switch (getArguments().getInt(FLOW_MODE, -1)) {
                case 0:
                    trackTypedEvent(114, totalWithoutCurrency, EventType.Conversion);
                    break;
                case 1:
                    trackTypedEvent(91, totalWithoutCurrency, EventType.Conversion);
                    break;
                case 2:
                case 3:
                case 4:
                    trackTypedEvent(119, totalWithoutCurrency, EventType.Conversion);
                    break;
                default:
            }
        }

    }

    @Override
    public void setTotalPriceVisibility(boolean visibility) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationTotalLabel.setVisibility(visibility ? View.VISIBLE : View.GONE);
            redesignBinding.baseConfirmationTotalPrice.setVisibility(visibility ? View.VISIBLE : View.GONE);
        } else {
            binding.totalLabel.setVisibility(visibility ? View.VISIBLE : View.GONE);
            binding.totalPrice.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setHomeButtonText(@NonNull CharSequence title) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationBackButton.setText(title);
        } else {
            binding.backButton.setText(title);
        }
    }

    /**
     * Showing the boarding pass button also swaps the main back button for the transparent one.
     * Hiding it touches only the boarding pass button, so the back buttons keep whatever state
     * they had.
     */
    @Override
    public void setBoardingPassButtonVisibility(boolean visibility) {
        if (RedesignFlags.isRedesignEnabled()) {
            if (visibility) {
                redesignBinding.baseConfirmationBoardingPassButton.setVisibility(View.VISIBLE);
                redesignBinding.baseConfirmationBackButton.setVisibility(View.GONE);
                redesignBinding.baseConfirmationTransparentBackButton.setVisibility(View.VISIBLE);
            } else {
                redesignBinding.baseConfirmationBoardingPassButton.setVisibility(View.GONE);
            }
        } else {
            if (visibility) {
                binding.boardingPassButton.setVisibility(View.VISIBLE);
                binding.backButton.setVisibility(View.GONE);
                binding.transparentBackButton.setVisibility(View.VISIBLE);
            } else {
                binding.boardingPassButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCheckInButton() {
        if (RedesignFlags.isRedesignEnabled()) {
            // The delayed transition animates the check-in button appearing. The separator is then
            // found through requireView, so the view must already exist.
            TransitionManager.beginDelayedTransition(redesignBinding.baseConfirmationHorizontalButtonsLayout);
            redesignBinding.baseConfirmationCheckInButton.setVisibility(View.VISIBLE);
        } else {
            TransitionManager.beginDelayedTransition(binding.horizontalButtonsLayout);
            binding.checkInButton.setVisibility(View.VISIBLE);
        }
        requireView().findViewById(R.id.base_confirmation_separator).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBaseConfirmationImportantInfoSeparatorTop() {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationImportantInfoSeparatorTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDescriptionTitle(@NonNull String title) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.confirmationInfo.setText(title);
        } else {
            binding.confirmationInfo.setText(title);
        }
    }

    /**
     * LinkMovementMethod is needed so any ClickableSpan inside the given text responds to taps.
     */
    @Override
    public void setDescriptionTitle(@NonNull Spannable titleSpannable) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.confirmationInfo.setText(titleSpannable);
            redesignBinding.confirmationInfo.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.confirmationInfo.setText(titleSpannable);
            binding.confirmationInfo.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void setDescriptionTitleVisible(boolean visible) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.confirmationInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            binding.confirmationInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setChangeFlightMessage(final int messageId) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationMessage.setText(messageId);
        } else {
            binding.message.setText(messageId);
        }
    }

    /**
     * isBold is not read; the call below always passes true, so the form link is bolded in both
     * layouts.
     */
    @Override
    public void setChangeFlightMessageLink(final int linkText, final boolean isBold) {
        if (RedesignFlags.isRedesignEnabled()) {
            configureConfirmationMessagesLink(redesignBinding.baseConfirmationMessage, linkText, true, thisFormClickableSpan);
        } else {
            configureConfirmationMessagesLink(binding.message, linkText, true, thisFormClickableSpan);
        }
    }

    @Override
    public void setChangeFlightTravelDocumentsMessageLink(final int linkText) {
        // Must be set before the span is installed, because TravelDocumentsClickableSpan reports
        // this field when tapped.
        travelDocsClickEvent = ClickEvent.CONFIRMATION_MGM_LATEST_TRAVEL_REQUIREMENTS_LINK;

        if (RedesignFlags.isRedesignEnabled()) {
            configureConfirmationMessagesLink(redesignBinding.baseConfirmationMessage, linkText, false, TravelDocumentsClickableSpan);
        } else {
            configureConfirmationMessagesLink(binding.message, linkText, false, TravelDocumentsClickableSpan);
        }
    }

    @Override
    public void setChangeFlightMessageVisibility(boolean visibility) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationMessage.setVisibility(visibility ? View.VISIBLE : View.GONE);
            redesignBinding.baseConfirmationMessageTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
        } else {
            binding.message.setVisibility(visibility ? View.VISIBLE : View.GONE);
            binding.messageTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        importantInfoSeparatorsVisibility(visibility);
    }

    /**
     * Bolds the two title phrases inside the bags message. The custom font span is added only when
     * the font loads (getFont may return null) and on API 28 or later, where a TypefaceSpan can be
     * built from a Typeface.
     */
    @Override
    public void setAddBagsMessage() {
        CharSequence message = getString(R.string.purchase_confirmation_bags_message_message);

        final SpannableString messageSpannable =
                new SpannableString(message);

        StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_bags_message_message_title_one, messageSpannable, new StyleSpan(Typeface.BOLD),
                getResources(), R.color.palette_white);
        StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_bags_message_message_title_two, messageSpannable, new StyleSpan(Typeface.BOLD),
                getResources(), R.color.palette_white);

        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.font_diodrum_bold);
        if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_bags_message_message_title_one, messageSpannable, TypefaceSpans.create(typeface),
                    getResources(), R.color.palette_white);
            StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_bags_message_message_title_two, messageSpannable, TypefaceSpans.create(typeface),
                    getResources(), R.color.palette_white);
        }

        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationMessageTitle.setVisibility(View.VISIBLE);
            redesignBinding.baseConfirmationMessage.setVisibility(View.VISIBLE);

            redesignBinding.baseConfirmationMessageTitle.setText(R.string.purchase_confirmation_bags_message_title);
            redesignBinding.baseConfirmationMessage.setText(messageSpannable);

            // Only the bottom separator is shown here; the top one keeps its current state.
            redesignBinding.baseConfirmationImportantInfoSeparatorBottom.setVisibility(View.VISIBLE);
        } else {
            binding.messageTitle.setVisibility(View.VISIBLE);
            binding.message.setVisibility(View.VISIBLE);

            binding.messageTitle.setText(R.string.purchase_confirmation_bags_message_title);
            binding.message.setText(messageSpannable);

            binding.importantInfoSeparatorBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes only to the redesigned layout, showing the bags title in place of the purchase title.
     */
    @Override
    public void setBagsTitle(@NonNull CharSequence successMessage) {
        SpannableString spannableString = new SpannableString(successMessage);
        StringUtils.applyClickSpanFromResource(R.string.choose_bags_purchase_confirmation_success_title_bold_segment, spannableString, new StyleSpan(Typeface.BOLD),
                getResources(), R.color.palette_white);
        redesignBinding.bagsPurchaseTitle.setText(spannableString);
        redesignBinding.bagsPurchaseTitle.setVisibility(View.VISIBLE);
        redesignBinding.purchaseTitle.setVisibility(View.GONE);
    }


    @Override
    public void setBookingReference(final String pnr) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.purchaseConfirmationBookNumberTextView.setText(pnr);
        } else {
            binding.purchaseBookNumberTextView.setText(pnr);
        }
    }

    /**
     * imageId becomes the view id of the name row. Whether the row is added to the redesigned or
     * the classic content is decided by the config toggle, not by RedesignFlags.
     */
    @Override
    public void addPassenger(@NonNull String label, @IdRes int imageId) {
        TextView item;
        if (RedesignFlags.isRedesignEnabled()) {
            item = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.confirmation_name_item, redesignBinding.baseConfirmationContent, false);
        } else {
            item = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.confirmation_name_item, binding.content, false);
        }
        item.setId(imageId);
        item.setText(label);
        if (ConfigsProvider.getConfigs().getFeatureToggles().isRedesignConfirmationEnabled()) {
            redesignBinding.baseConfirmationContent.addView(item);
        } else {
            binding.content.addView(item);
        }

    }

    @Override
    public void addSeats(
            @NonNull String passengerName,
            int imageResId,
            @NonNull List<? extends Pair2<String, String>> flightNumbers,
            @NonNull List<? extends Pair2<String, String>> departureTimes,
            @NonNull List<String> departureDateTimes,
            @NonNull List<? extends Pair2<String, String>> seats
    ) {
        // imageResId indexes this array, so it must lie within its bounds or the lookup throws.
        int[] picsArray = SeasonalDestinations.getImageResourceIds(requireContext(),
                R.array.confirmation_passenger_ids);

        String name = StringUtils.toTitleCase(passengerName);
        // Each passenger block is a divider, then the name row, then one seat row per flight.
        addDivider();
        addPassenger(name, picsArray[imageResId]);

        // Every list is indexed by i up to flightNumbers.size(), so departureTimes,
        // departureDateTimes and seats must each have at least as many entries.
        for (int i = 0; i < flightNumbers.size(); i++) {
            View seatsView = LayoutInflater.from(getActivity()).inflate(R.layout.essential_confirmation_layout,
                    binding.content, false);

            // Each pair is used second value first. For a flight pair (a, b) and a time pair (c,
            // d), the format arguments are b, a, d, c.
            String flightDescription = getString(R.string.purchase_confirmation_add_ancillaries_flight, flightNumbers.get(i).second, flightNumbers.get(i).first, departureTimes.get(i).second, departureTimes.get(i).first);
            String seatDescription = getString(R.string.purchase_confirmation_add_ancillaries_seat, seats.get(i).first, flightNumbers.get(i).first, departureTimes.get(i).first);
            String seatPrice = seats.get(i).second;

            ((TextView) seatsView.findViewById(R.id.essential_extra_item_flight_description)).setText(flightDescription);
            ((TextView) seatsView.findViewById(R.id.essential_extra_item_flight_time)).setText(departureDateTimes.get(i));
            ((TextView) seatsView.findViewById(R.id.essential_extra_item_seat_description)).setText(seatDescription);
            ((TextView) seatsView.findViewById(R.id.essential_extra_item_seat_price)).setText(seatPrice);

            if (ConfigsProvider.getConfigs().getFeatureToggles().isRedesignConfirmationEnabled()) {
                redesignBinding.baseConfirmationContent.addView(seatsView);
            } else {
                binding.content.addView(seatsView);
            }
        }
    }

    @Override
    public void setConfirmationInfo(@NonNull CharSequence text) {
        // The add bags flow (mode 4) bolds the my-trips phrase but adds no click span and no
        // movement method, so the phrase is not a link.
        if (getArguments() != null && getArguments().getInt(FLOW_MODE, -1) == 4) {

            SpannableString spannableString = new SpannableString(text);
            StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_my_trips_link, spannableString, new StyleSpan(Typeface.BOLD),
                    getResources(), R.color.palette_white);
            if (ConfigsProvider.getConfigs().getFeatureToggles().isRedesignConfirmationEnabled()) {
                redesignBinding.confirmationInfo.setText(spannableString);
            } else {
                binding.confirmationInfo.setText(spannableString);
            }

        } else {
            if (RedesignFlags.isRedesignEnabled()) {
                redesignBinding.confirmationInfo.setText(text);
            } else {
                binding.confirmationInfo.setText(text);
            }
        }
    }

    /**
     * Filling in the amounts is also what reveals the car hire section hidden in onCreateView.
     */
    @Override
    public void setCarHirePayOnCollection(
            @NonNull String numberOfDays,
            @NonNull String paymentAmount
    ) {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.carHireNumberDays.setText(numberOfDays);
            redesignBinding.carHireAmount.setText(paymentAmount);
            redesignBinding.carHireSection.setVisibility(View.VISIBLE);
        } else {
            binding.carHireNumberDays.setText(numberOfDays);
            binding.carHireAmount.setText(paymentAmount);
            binding.carHireSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both icon methods and hideConfirmationInfo act only on the redesigned layout. On the classic
     * layout they do nothing.
     */
    @Override
    public void showErrorIcon() {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.alertIcon.setVisibility(View.VISIBLE);
            redesignBinding.baseConfirmationTextview.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorIcon() {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.alertIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideConfirmationInfo() {
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.confirmationInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAlertMessage(@NonNull final String message) {
        // TextUtils.isEmpty is true for null or empty text, so neither shows a dialog.
        if (!TextUtils.isEmpty(message)) {
            if (RedesignFlags.isRedesignEnabled()) {
                // Posting to the view's queue shows the dialog after the current call returns
                // rather than while the presenter is still running.
                redesignBinding.baseConfirmationTotalPrice.post(() ->
                        MessageDialogFragment.newInstanceWithMessage(message)
                                .show(getParentFragmentManager(), "confirmationMessagesDialog"));
            } else {
                binding.totalPrice.post(() ->
                        MessageDialogFragment.newInstanceWithMessage(message)
                                .show(getParentFragmentManager(), "confirmationMessagesDialog"));
            }
        }
    }

    /**
     * When not added, this falls back to the application context of requireContext, which throws
     * if the fragment has no context at all.
     */
    @Override
    @Nullable
    public Context getActivityContext() {
        Context context;
        if (isAdded()) {
            context = getActivity();
        } else {
            context = requireContext().getApplicationContext();
        }
        return context;
    }

    @Override
    public int getScreenName() {
        return presenter.getScreenName();
    }

    @Override
    public void trySendAnalyticsErrorEvent(int messageId,
                                           @NonNull String airportPair, boolean isOneWay,
                                           @NonNull String pnr) {
        // Bundles the screen, message, "Alert" component, airport pair, trip type and booking
        // reference into one "messages_tracker" event.
        Bundle bundle = new Bundle();
        // The screen name is the string resource returned by presenter.getScreenName, the same
        // value getScreenName reports.
        AnalyticsUtils.INSTANCE.addScreenNameCapsFirst(bundle, requireContext().getString(presenter.getScreenName()));
        AnalyticsUtils.INSTANCE.addMessage(bundle, requireContext().getString(messageId));
        AnalyticsUtils.INSTANCE.addComponent(bundle, "Alert");
        AnalyticsUtils.INSTANCE.addAirportPair(bundle, airportPair);
        AnalyticsUtils.INSTANCE.addTripType(bundle, isOneWay);
        AnalyticsUtils.INSTANCE.addPnr(bundle, pnr);

        analytics.logEvent("messages_tracker", bundle);
    }

    /**
     * False once the parent FragmentManager has saved state. showError uses this check because
     * showing a dialog after state is saved throws an IllegalStateException.
     */
    @Override
    public boolean isActive() {
        return getContext() != null && isAdded() && !getParentFragmentManager().isStateSaved();
    }

    @Override
    public void addFlightItem(
            @NonNull String departureDate,
            @NonNull String arrivalDate,
            @NonNull String flightNumbers,
            @NonNull String departureTime,
            @Nullable String changeDate,
            @Nullable String originalDate
    ) {
        ConfirmationFlightView flightView = new ConfirmationFlightView(getActivity());
        flightView.setFlightDetails(departureDate, arrivalDate, flightNumbers, departureTime,
                changeDate, originalDate);
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationContent.addView(flightView);
        } else {
            binding.content.addView(flightView);
        }
    }

    /**
     * Inflated without attaching so it picks up layout params from the content container, then
     * added explicitly.
     */
    @Override
    public void addDivider() {
        View dividerView;
        if (RedesignFlags.isRedesignEnabled()) {
            dividerView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.confirmation_divider, redesignBinding.baseConfirmationContent, false);
            redesignBinding.baseConfirmationContent.addView(dividerView);
        } else {
            dividerView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.confirmation_divider, binding.content, false);
            binding.content.addView(dividerView);
        }
    }

    @Override
    protected void handleActionBarVisibility() {
        getActionBarController().hideActionBar();
    }

    /**
     * Both progress callbacks only update the ViewModel; the observer from
     * initLoadingStateObserver shows or dismisses the dialog.
     */
    @Override
    public void onShowProgress() {
        super.onShowProgress();
        confirmationViewModel.setIsLoading(true);
    }

    @Override
    public void onHideProgress() {
        super.onHideProgress();
        confirmationViewModel.setIsLoading(false);
    }

    private void initLoadingStateObserver() {
        confirmationViewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            if (loadingState.getProgress()) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        presenter.onDataLoaded();
    }

    @Override
    public void onOpenBoardingPassScreen(String uniqueCode) {
        // Passes this fragment's bookFlight, plus the selected code when one is given. A remote
        // config flag chooses between the two boarding pass screens.
        Bundle bundle = new Bundle();
        BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight);
        if (uniqueCode != null) {
            bundle.putString("boardingSelectedCode", uniqueCode);
        }

        if (FirebaseRemoteConfigWrapper.INSTANCE.isBoardingPassesRefactoringDisabled()) {
            PassFragment passFragment = new PassFragment();
            passFragment.setArguments(bundle);
            startBookFlightFragment(passFragment, false);
        } else {
            BoardingPassFragment boardingPassFragment = new BoardingPassFragment();
            boardingPassFragment.setArguments(bundle);
            startBookFlightFragment(boardingPassFragment, false);
        }
    }

    /**
     * The parameter shadows the bookFlight field, so the check-in screen gets the booking the
     * presenter supplied.
     */
    @Override
    public void onOpenCheckInScreen(BookFlight bookFlight) {
        Bundle bundle = new Bundle();
        BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight);
        bundle.putBoolean(TRANSITON_FROM_CONFIRMATION_SCREEN, true);

        CheckInSelectFlightFragment checkInFragment = new CheckInSelectFlightFragment();
        checkInFragment.setArguments(bundle);
        startFragment(checkInFragment);
    }

    @Override
    public void onOpenContactUs() {
        Bundle args = new Bundle();
        args.putString("webLink", TermsConstants.CONTACT_US_URL);
        args.putInt("title", R.string.setting_contact_aer_lingus);
        args.putInt("screenName", R.string.ContactUs);
        TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
        termsAndConditionsFragment.setArguments(args);
        startFragment(termsAndConditionsFragment);
    }

    @Override
    public void showConnectionLostDialog() {
        // The dialog is built once, and choosing its button opens the contact page through
        // onOpenContactUs.
        if (dialogFragment == null) {
            dialogFragment = new InternetLostConfirmationDialogFragment();
            dialogFragment.setOnClickListener((dialog, which) -> onOpenContactUs());
        }
        dialogFragment.show(getParentFragmentManager(), "InternetLostConfirmationDialogFragment");
    }

    @Override
    public void showMyTripScreen(@NonNull String lastName, @NonNull String booking, Boolean loginEnable, callback.FlightsBundleCallback sequenceDoneListener) {
        // Does nothing without a context, because the booking flow needs one to launch.
        if (getContext() != null) {
            ManageBookingFlow.launchWithCallback(lastName, booking, getParentFragmentManager(), getContext(), loginEnable, sequenceDoneListener);
        }
    }

    @Override
    public void showError(@NonNull ServiceError err) {
        if (!isActive()) return;

        // Uses an empty title and the error's message, shown on the child FragmentManager.
        ErrorDialogFragment.newTextDialog("", err.getErrorMsg())
                .show(getChildFragmentManager(), "ERROR_RETRIEVE_BOARDING_PASS");
    }

    @Override
    public String getEmail() {
        // Returns null when the host is not a BaseIxtaBexActivity.
        return (getActivity() instanceof BaseIxtaBexActivity) ? ((BaseIxtaBexActivity) getActivity()).getEmail() : null;
    }

    @Override
    public void showHomeScreen() {
        // Skipped after state is saved or when the host is not a MainActivity.
        if (getActivity() instanceof MainActivity && !isStateSaved()) {
            MainActivity mainActivity = ((MainActivity) getActivity());
            mainActivity.menuItemsAdapter.resetSelection();
            mainActivity.scrollToHome();
        }
    }

    protected void addLinks() {

        // Takes the text as a plain string, so any spans from earlier are dropped before they are
        // re-applied below.
        CharSequence message;
        if (RedesignFlags.isRedesignEnabled()) {
            message = redesignBinding.baseConfirmationTextview.getText().toString();
        } else {
            message = binding.textView.getText().toString();
        }
        // Turn the log-in and my-trips phrases into clickable links
        final SpannableString inputToConvert = new SpannableString(message);

        StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_information_log_in,
                inputToConvert, new DebouncedClickableSpan(logInClickableSpan), getResources(), R.color.palette_white);
        StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_information_log_in,
                inputToConvert, new StyleSpan(Typeface.BOLD), getResources(), R.color.palette_white);

        // The my-trips link is added only for a signed-in user, matching the signed-in text that
        // onCreateView sets before this call.
        if (AccountStorageUtils.isAuthorized()) {
            StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_my_trips_link,
                    inputToConvert, new DebouncedClickableSpan(myTripsClickableSpan), getResources(), R.color.palette_white);
            StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_my_trips_link,
                    inputToConvert, new StyleSpan(Typeface.BOLD), getResources(), R.color.palette_white);
        }
        if (RedesignFlags.isRedesignEnabled()) {
            redesignBinding.baseConfirmationTextview.setText(inputToConvert);
            redesignBinding.baseConfirmationTextview.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.textView.setText(inputToConvert);
            binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
