/*
 * Drives a booking confirmation screen. onAttach stores the context and reads the booked flight,
 * trip summary and currency-conversion settings from the view's arguments. It then fills in the
 * passenger and flight rows and requests the confirmation from the server. The response, mapped to
 * ConfirmationData, or null on failure, goes to displayConfirmation. That method caches the trip
 * in the background, sends analytics, and shows the price, the title and any service alerts.
 * onStop clears the context, and isViewGone then makes later callbacks skip their UI work. Voucher
 * and price-point data count in analytics only if they are set before the confirmation arrives.
 */
package com.ixtabex.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.PricePointAnalyticWrapper;
import callback.FlightsBundleCallback;
import app.cache.convert.ConfirmationToTripMapper;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.core.contract.ConfirmationBaseContract;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PassengerMapper;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.AviosPointsEventHandler;
import com.ixtabex.core.utils.analytics.BookingConfirmationEvent;
import com.ixtabex.core.utils.analytics.VoucherAppliedAnalyticsEvent;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.ConfirmationData;
import com.ixtabex.network.model.DynamicCurrencyConversionData;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.model.confirmation.ConfirmationResponse;
import com.ixtabex.network.model.confirmation.ConfirmationResponseMapper;
import com.ixtabex.network.model.summary.CarHireData;
import com.ixtabex.network.model.summary.InsuranceDetail;
import com.ixtabex.network.model.summary.Messages;
import com.ixtabex.network.model.trips.Data;
import com.ixtabex.network.model.trips.MealDetail;
import com.ixtabex.network.model.trips.PassengerDetail;
import com.ixtabex.network.model.trips.SeatsBound;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.utils.BoxeverChain;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.trips.utils.CheckInHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is the concrete view contract. Subclasses customise the flow by overriding
 * onConfirmationDisplayed, loadPaymentStatus, showSuccessTitle, showConfirmationInfo and
 * trackAnalytics.
 */
public class BaseConfirmationPresenter<T extends ConfirmationBaseContract.ConfirmationView> implements ConfirmationBaseContract.ConfirmationPresenter {

    protected final T view;

    /**
     * onAttach resets this to null and then reads it from the arguments. The currency-conversion
     * branch of displayConfirmation dereferences it without a null check.
     */
    protected TripSummary tripSummary;
    /**
     * Set in onAttach and cleared in onStop. A null here makes isViewGone return true, so UI
     * updates are skipped.
     */
    protected Context context;
    /**
     * populatePassengersAndFlights overwrites this for each journey, so it ends up holding the
     * first source code of the last journey. trackErrorEvent builds its route from it.
     */
    @Nullable
    protected String sourceAirportCode;
    @Nullable
    protected String destinationAirportCode;
    /**
     * Assigned only after displayConfirmation passes its guards. runTripSequence reads it to open
     * the trip screen.
     */
    @Nullable
    private ConfirmationData confirmationData;
    protected AnalyticsTracker analyticsTracker;
    protected BookFlight bookFlight;
    /**
     * Starts true and becomes false once a confirmation reports insurance status "error". Nothing
     * in this class sets it back to true.
     */
    private boolean insuranceValid = true;
    private VoucherApplied voucher;
    @Nullable
    private List<PricePoint> pricePoints;

    public BaseConfirmationPresenter(T view) {
        this.view = view;
    }

    /**
     * Shared by the OAL timing-mismatch text, so tapping the call-centre phrase opens contact-us.
     */
    private final ClickableSpan contactUsSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            view.onOpenContactUs();
        }
    };
    /**
     * Holds the trip-cache save and cache-segment check subscriptions, so onRetry can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These defaults (3.75 and ECB off) apply only when the view has no arguments. With arguments
     * present, Bundle.getFloat and getBoolean return 0 and false for missing keys.
     */
    private float dccMarginRate = 3.75F;
    private boolean dccIsEcb = false;
    /**
     * bound-level seat errors count only when their error code equals this value.
     */
    private static final String SEAT_SEGMENT_ERROR_CODE = "module.confirmation.seat.segment.error";

    /**
     * Java unboxing throws NullPointerException if b is null.
     */
    public static boolean asBoolean(Boolean b) {
        return b;
    }

    /*package*/ static void onConfirmationLoaded(final BaseConfirmationPresenter self, final ConfirmationData confirmationData) {
        // Static bridge that the Retrofit callback uses to hand the mapped data, possibly null,
        // back to the instance.
        self.displayConfirmation(confirmationData);
    }

    /*package*/ static void onConfirmationLoadFailed(final BaseConfirmationPresenter self) {
        // The dialog appears only while the view is still active.
        self.showConnectionLostDialogIfActive();
    }

    private void addDisposable(final Disposable d) {
        disposables.add(d);
    }

    /**
     * Alerts go out in a fixed order: lost seats, car hire, car park, Heathrow Express, priority
     * boarding, insurance, meals, bags, then sports. Each one is shown only when its message text
     * is non-empty.
     */
    private void showServiceMessages(ConfirmationData confirmationData) {
        if (isViewGone()) {
            return;
        }

        showLostSeats(confirmationData);
        // Car hire errors are for when the user has selected car hire but it couldn't be booked.
        if (confirmationData.getCarHireDetails() != null && confirmationData.getCarHireDetails().getMessages() != null &&
                !TextUtils.isEmpty(confirmationData.getCarHireDetails().getMessages().getMsg())) {
            // Car hire shows a fixed resource string rather than the server's message text.
            showAlert(context.getResources()
                    .getString(R.string.car_hire_message_couldnt_book));
        }

        if (confirmationData.getCarParkDetails() != null && confirmationData.getCarParkDetails().getMessages() != null &&
                !TextUtils.isEmpty(confirmationData.getCarParkDetails().getMessages().getMsg())) {
            showAlert(confirmationData.getCarParkDetails().getMessages());
        }

        if (confirmationData.getHeathrowExpressDetails() != null && confirmationData.getHeathrowExpressDetails().getMessages() != null &&
                !TextUtils.isEmpty(confirmationData.getHeathrowExpressDetails().getMessages().getMsg())) {
            showAlert(confirmationData.getHeathrowExpressDetails().getMessages());
        }

        if (confirmationData.getPriorityBoardingDetails() != null && confirmationData.getPriorityBoardingDetails().getMessages() != null && !TextUtils.isEmpty(confirmationData.getPriorityBoardingDetails().getMessages().getMsg())) {
            if (context != null) {
                // Priority boarding also uses a fixed sold-out string, not the server text.
                showAlert(context.getResources().getString(R.string.confirmation_sh_cabin_bag_sold_out));
            }
        }

        // Only the first insurance entry's message is shown. showAlert ignores a null or empty
        // message.
        if (confirmationData.getInsuranceDetails() != null && !confirmationData.getInsuranceDetails().isEmpty()) {
            InsuranceDetail insuranceDetail = confirmationData.getInsuranceDetails().get(0);
            showAlert(insuranceDetail.getMessages());
        }

        // The find methods return null when nothing matches, and showAlert(Messages) then does
        // nothing.
        Messages msg = findMealMessages(confirmationData);
        showAlert(msg);

        msg = findBagMessages(confirmationData);
        showAlert(msg);

        msg = findSportMessages(confirmationData);
        showAlert(msg);
    }

    /**
     * Runs after the title is chosen, so it replaces the description title on both the success and
     * card-failure paths. It also clears the description.
     */
    private void showOalTimingMismatch(final ConfirmationData confirmationData) {
        if (isViewGone()) {
            return;
        }

        if (confirmationData.getOalMessageDetails() != null && confirmationData.getOalMessageDetails().isOalTimingMismatch()) {
            String text = context.getString(R.string.search_confirmation_oal);
            SpannableString spanned = new SpannableString(text);
            // The call_center_btn phrase in the text becomes clickable, and the next line also
            // makes it bold.
            StringUtils.applyClickSpanFromResource(R.string.call_center_btn, spanned, contactUsSpan, context.getResources(), R.color.palette_white);
            StringUtils.applyClickSpanFromResource(R.string.call_center_btn, spanned, new StyleSpan(android.graphics.Typeface.BOLD), context.getResources(), R.color.palette_white);
            view.setDescription("");
            view.setDescriptionTitle(spanned);
        }
    }

    /**
     * Shows one alert for each distinct seat error message, in the sorted order of the TreeSet.
     */
    private void showLostSeats(ConfirmationData confirmationData) {
        if (isViewGone()) {
            return;
        }

        Set<String> seats = collectSeatErrors(confirmationData.getPassengerDetails());
        if (seats.size() != 0) {
            for (Iterator<String> it = seats.iterator(); it.hasNext(); ) {
                view.showAlertMessage(context.getString(R.string.search_confirmation_seats_lost, it.next()));
            }
        }
    }

    /**
     * Returns the first non-null bag Messages object found in passenger order, even if its text is
     * empty. The caller filters out empty text.
     */
    @Nullable
    public static Messages findBagMessages(@Nullable ConfirmationData confirmationData) {
        if (confirmationData != null && confirmationData.getPassengerDetails() != null && !confirmationData.getPassengerDetails().isEmpty()) {
            for (Iterator iterator = confirmationData.getPassengerDetails().iterator(); iterator.hasNext(); ) {
                PassengerDetail passengerDetail = (PassengerDetail) iterator.next();
                if (passengerDetail.getBagDetails() != null && passengerDetail.getBagDetails().getMessages() != null) {
                    return passengerDetail.getBagDetails().getMessages();
                }
            }
        }

        return null;
    }

    /**
     * Same first-match rule as findBagMessages, but applied to meal details.
     */
    @Nullable
    public static Messages findMealMessages(@Nullable ConfirmationData confirmationData) {
        if (confirmationData != null && confirmationData.getMealDetails() != null && !confirmationData.getMealDetails().isEmpty()) {
            for (Iterator iterator = confirmationData.getMealDetails().iterator(); iterator.hasNext(); ) {
                MealDetail msg = (MealDetail) iterator.next();
                if (msg.getMessages() != null) {
                    return msg.getMessages();
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty list for null or empty input, so callers can pass it straight to addAll.
     */
    private static List<String> seatErrorMessages(List<SeatsBound> seatsBounds) {
        final ArrayList<String> result = new ArrayList<String>();
        if (seatsBounds != null && !seatsBounds.isEmpty()) {
            for (final SeatsBound bound : seatsBounds) {
                if (SEAT_SEGMENT_ERROR_CODE.equals(bound.getErrCode())) {
                    result.add(bound.getErrMsg());
                }
            }
        }
        return result;
    }

    /**
     * Same first-match rule as findBagMessages, but applied to sport details.
     */
    @Nullable
    public static Messages findSportMessages(@Nullable ConfirmationData confirmationData) {
        if (confirmationData != null && confirmationData.getPassengerDetails() != null && !confirmationData.getPassengerDetails().isEmpty()) {
            for (Iterator iterator = confirmationData.getPassengerDetails().iterator(); iterator.hasNext(); ) {
                PassengerDetail passengerDetail = (PassengerDetail) iterator.next();
                if (passengerDetail.getSportDetails() != null && passengerDetail.getSportDetails().getMessages() != null) {
                    return passengerDetail.getSportDetails().getMessages();
                }
            }
        }
        return null;
    }

    /**
     * Does nothing if the view is gone or the data is null. Otherwise it caches the trip, sets the
     * booking reference, sends analytics, sets the price row, title and alerts, then calls the
     * subclass hook and shows car hire.
     */
    private void displayConfirmation(@Nullable final ConfirmationData confirmationData) {
        if (isViewGone() || confirmationData == null) {
            return;
        }

        // loadPaymentStatus runs on the io scheduler. The filter drops false, so nothing is cached
        // when payment is not confirmed. A true result is mapped to a CacheTrip and saved on the
        // main thread, and any error is only logged.
        addDisposable(loadPaymentStatus(confirmationData.getPnr())
                .subscribeOn(Schedulers.io())
                .filter(Boolean::booleanValue)
                .map(checkIn -> fetchCacheTrip(confirmationData, checkIn))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseConfirmationPresenter::saveTrip, LogUtils2::logThrowable));

        // Stored before the view updates so that runTripSequence and subclasses can read it later.
        this.confirmationData = confirmationData;
        view.setBookingReference(confirmationData.getPnr());
        trackAnalytics(confirmationData);
        // Uses only the first conversion entry. If its foreign currency code matches the trip
        // summary's code, ignoring case ("EUR" vs "eur"), the conversion message is shown and the
        // total uses the foreign amount. Otherwise the total uses the original amount.
        if (confirmationData.getDynamicCurrencyConversion() != null && confirmationData.getDynamicCurrencyConversion().getData() != null
                && !confirmationData.getDynamicCurrencyConversion().getData().isEmpty()) {
            DynamicCurrencyConversionData dynamicCurrencyConversionData = confirmationData.getDynamicCurrencyConversion()
                    .getData()
                    .get(0);
            if (dynamicCurrencyConversionData.getForeignAmount().getDccCurrency().getCode().equalsIgnoreCase(tripSummary.getDccCurrencyCode())) {
                view.setDccMessageVisibility(true);
                // The message pattern receives the currency code, the ECB or Reuters label chosen
                // by dccIsEcb, and the margin as text, for example "3.75".
                view.setDccMessage(context.getString(R.string.purchase_confirmation_dcc_description_pattern, dynamicCurrencyConversionData.getForeignAmount().getDccCurrency()
                        .getCode(), dccIsEcb ? context.getString(R.string.review_purchase_cart_home_currency_ecb) : context
                        .getString(R.string.review_purchase_cart_home_currency_reuters), Float.toString(dccMarginRate)));
                setPriceRow(R.string.purchase_confirmation_label_total_price, dynamicCurrencyConversionData.getForeignAmount()
                        .getDccCurrency()
                        .getCode(), dynamicCurrencyConversionData.getForeignAmount()
                        .getValue(), false);
            } else {
                setPriceRow(R.string.purchase_confirmation_label_total_price, dynamicCurrencyConversionData.getOriginalAmount()
                        .getDccCurrency()
                        .getCode(), dynamicCurrencyConversionData.getOriginalAmount()
                        .getValue(), false);
            }
        } else if (!TextUtils.isEmpty(confirmationData.getTotalPrice())) {
            // Fallback with no conversion data: an unparsable total becomes 0 via parseFloatOrZero
            // and is shown in the booked flight's currency.
            setPriceRow(R.string.purchase_confirmation_label_total_price, bookFlight.getCurrencyCode(), PriceUtils.parseFloatOrZero(confirmationData.getTotalPrice()), false);
        }

        // On card authorisation failure, the screen shows the failure title, error icon and error
        // event, plus a referral text with a contact-us link.
        if (confirmationData.getCardAuthorizationDetails() != null && confirmationData.getCardAuthorizationDetails().getCardAuthorizationFail()) {
            view.setDescription(null);
            view.setTitle(context.getText(R.string.purchase_confirmation_fail_title));
            view.showErrorIcon();
            trackErrorEvent(confirmationData);

            // A remote-config flag chooses between the two referral texts.
            final SpannableString descriptionTitle = new SpannableString(FirebaseRemoteConfigWrapper.INSTANCE.isAstralTimeLimitCardFailureEnabled() ?
                    context.getString(R.string.purchase_confirmation_information_referral_astral) :
                    context.getString(R.string.purchase_confirmation_information_referral)
            );
            StringUtils.applyClickSpanFromResource(R.string.purchase_confirmation_information_referral_link, descriptionTitle,
                    new ClickableSpan() {
                        @Override
                        public void onClick(View v) {
                            view.onOpenContactUs();
                        }
                    },
                    view.getResources(), R.color.palette_white);

            view.setDescriptionTitle(descriptionTitle);
        } else {
            // Success path: both calls are overridable so subclasses can change the wording.
            showSuccessTitle();
            showConfirmationInfo();
        }

        showOalTimingMismatch(confirmationData);
        showServiceMessages(confirmationData);

        onConfirmationDisplayed(confirmationData);

        // When car hire is flagged, the first car-hire entry must exist. Days are pluralised, and
        // the price is the currency symbol followed directly by the two-decimal amount.
        if (confirmationData.getCarHire()) {
            final CarHireData carHireData = confirmationData.getCarHireDetails()
                    .getCarHireData()
                    .get(0);
            final int days = carHireData.getNoOfDays();
            view.setCarHirePayOnCollection(
                    context.getResources()
                            .getQuantityString(R.plurals.car_hire_amount, days, String.valueOf(days)),
                    PriceUtils.resolveCurrencySymbol(carHireData.getCurrency()) + PriceUtils.formatFloatTwoDecimals(carHireData.getHirePrice()));
        }
    }

    /**
     * Empty hook called after the title and alerts are shown. Subclasses add screen-specific
     * content here.
     */
    protected void onConfirmationDisplayed(ConfirmationData confirmationData) {

    }

    private void showConnectionLostDialogIfActive() {
        if (!view.isActive()) return;
        this.view.showConnectionLostDialog();
    }

    /**
     * Stores the flight from the check-in info even when check-in is not open. The callback runs
     * only when the status is OPEN.
     */
    private void runIfCheckInOpen(@NonNull Runnable runIfCheckInOpen, CheckInHelper.CheckInInfo checkInInfo) {
        final CheckInStatus status = checkInInfo.status;
        bookFlight = checkInInfo.flight;
        if (status == CheckInStatus.OPEN && view != null)
            runIfCheckInOpen.run();
    }

    protected void showSuccessTitle() {
        view.setTitle(context.getText(R.string.purchase_confirmation_success_title));
        view.hideErrorIcon();
    }

    protected void showConfirmationInfo() {
        view.setConfirmationInfo(context.getText(R.string.purchase_confirmation_information));
    }

    /**
     * Looks up check-in status by PNR and surname, and runs viewCallback only if check-in is open.
     */
    protected final void loadTripThen(ConfirmationData confirmationData, @NonNull final Runnable viewCallback) {
        CheckInHelper.CheckInInfoCallback checkInInfo = info -> runIfCheckInOpen(viewCallback, info);
        CheckInHelper.loadCheckInStatus(confirmationData.getPnr(), confirmationData.getSurName(), true, context, checkInInfo);
    }

    /**
     * aBoolean is the cached-segment result from runTripSequence, passed to the trip screen
     * together with the surname and PNR.
     */
    private void openMyTrip(FlightsBundleCallback sequenceDoneListener, Boolean aBoolean) throws Exception {
        view.showMyTripScreen(confirmationData.getSurName(), confirmationData.getPnr(), aBoolean, sequenceDoneListener);
    }

    private void showHomeOnError(Throwable throwable) throws Exception {
        LogUtils2.logThrowable(throwable);
        view.showHomeScreen();
    }

    private static boolean unboxBoolean(Boolean b) throws Exception {
        return b;
    }

    /**
     * Ignores the bundle and goes home only if the view is still active.
     */
    private void onSequenceDone(Bundle bundle) {
        if (view.isActive()) {
            view.showHomeScreen();
        }
    }

    /**
     * With a surname available, it checks whether the PNR already has cached segments, then opens
     * the trip screen with that result. An error is logged and leads to the home screen. Without
     * confirmation data or a surname, it goes home directly.
     */
    protected void runTripSequence(final FlightsBundleCallback sequenceDoneListener) {
        if (this.confirmationData != null && this.confirmationData.getSurName() != null) {
            addDisposable(CacheHelper.Companion.getInstance()
                    .hasCacheSegments(this.confirmationData.getPnr())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> openMyTrip(sequenceDoneListener, aBoolean), throwable -> showHomeOnError(throwable)));
        } else {
            view.showHomeScreen();
        }
    }

    @Override
    public boolean isVoucherApplied() {
        return true;
    }

    @Override
    public void removeVoucher() {
        // Removing a voucher here runs the trip sequence, which finishes on the home screen.
        runTripSequence(bundle -> onSequenceDone(bundle));
    }

    @Override
    public void onRetry() {
        // After dispose, a CompositeDisposable also disposes anything added later, so later cache
        // saves and checks are cancelled straight away.
        disposables.dispose();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        // context must be set before populatePassengersAndFlights and loadConfirmationFromServer,
        // because both read it.
        this.context = context;
        this.analyticsTracker = AnalyticsTracker.from(context);
        this.tripSummary = null;

        Bundle args = view.getArguments();
        if (args != null) {
            // bookFlight must be in the arguments: populatePassengersAndFlights dereferences it
            // right after this block.
            this.bookFlight = BundleValueCache.getFromBundle(args, "bookFlight", BookFlight.class);
            this.tripSummary = args.getParcelable("tripSummary");
            this.dccMarginRate = args.getFloat("dccMarginRate");
            this.dccIsEcb = args.getBoolean("dccIsEcb");
        }

        populatePassengersAndFlights(context);
        loadConfirmationFromServer();
    }

    /**
     * Passenger images are matched by index, so the id array needs at least as many entries as
     * there are non-infant passengers.
     */
    protected void populatePassengersAndFlights(final Context context) {
        view.setHomeButtonText(context.getText(R.string.view_my_trip_button));

        int[] passengerResourceIds = SeasonalDestinations.getImageResourceIds(context, R.array.confirmation_passenger_ids);
        for (int i = 0; i < bookFlight.getPassengersWithoutInfants()
                                      .size(); i++) {
            Passenger passenger = bookFlight.getPassengersWithoutInfants()
                                            .get(i);
            view.addPassenger(PassengerMapper.map(passenger), passengerResourceIds[i]);
        }

        view.addDivider();

        // Each journey shows its first segment's source and its last segment's destination. For
        // example, with journeys AAA→BBB and BBB→AAA the code fields end up holding BBB and AAA.
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            final String sourceName = airJourney.getAirsegments()
                                                .get(0)
                                                .getSourceAirportName();
            this.sourceAirportCode = airJourney.getAirsegments()
                                               .get(0)
                                               .getSourceAirportCode();
            final String destName = airJourney.getAirsegments()
                                              .get(airJourney.getAirsegments()
                                                             .size() - 1)
                                              .getDestinationAirportName();

            this.destinationAirportCode = airJourney.getAirsegments()
                                                    .get(airJourney.getAirsegments()
                                                                   .size() - 1)
                                                    .getDestinationAirportCode();
            final String departDate = DateUtils.formatConfirmationDateString(airJourney.getAirsegments()
                                                                             .get(0)
                                                                             .getDepartDateTime());
            view.addFlightItem(sourceName, this.sourceAirportCode, destName, this.destinationAirportCode, departDate, null);
        }
    }

    /**
     * True once onStop has cleared the context or the view reports itself inactive. UI-touching
     * methods return early when it is true.
     */
    public boolean isViewGone() {
        return !view.isActive() || context == null;
    }

    @Override
    public void onPrepareView() {
    }

    @Override
    public void onVoucherApplied(@NonNull VoucherApplied voucherApplied) {
        this.voucher = voucherApplied;
    }

    protected void trackErrorEvent(@Nullable ConfirmationData confirmationData) {
        if (isViewGone() || confirmationData == null) return;
        // Java string concatenation turns a missing code into "null-XXX". A single journey is
        // reported as one-way.
        final String route = sourceAirportCode + "-" + destinationAirportCode;

        view.trySendAnalyticsErrorEvent(R.string.purchase_confirmation_fail_title, route, bookFlight.getAirJourneys()
                                                                                                    .size() <= 1, confirmationData.getPnr());
    }

    @Override
    public void onStop() {
        // Clearing the context makes pending network and Rx callbacks skip their UI updates.
        this.context = null;
    }

    @Override
    public int getTitleRes() {
        return R.string.lorrovia_booking_confirmation_page;
    }

    protected void setPriceRow(int labelId, final String currency, final float value, final boolean justifyText) {
        if (isViewGone()) return;
        // The value is formatted twice: once as symbol plus amount through the string pattern, and
        // once as the plain two-decimal figure.
        view.setTotalPrice(labelId, context.getString(R.string.purchase_confirmation_total_value, PriceUtils.resolveCurrencySymbol(currency), PriceUtils.formatFloatTwoDecimals(value)), PriceUtils.formatFloatTwoDecimals(value), justifyText);
    }

    @Override
    public void onDataLoaded() {
        if (view.isActive())
            view.showHomeScreen();
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_Confirmation;
    }

    /**
     * The base version always emits true, so the trip is always cached. Subclasses can override it
     * to gate caching on the real payment state.
     */
    protected Single<Boolean> loadPaymentStatus(String pnr) {
        return Single.just(Boolean.TRUE);
    }

    private static void saveTrip(@NonNull final CacheTrip cacheTrip) throws Exception {
        CacheHelper.Companion.getInstance()
                .saveTrip(cacheTrip, true);
    }

    @NonNull
    private static CacheTrip fetchCacheTrip(final ConfirmationData confirmationData, Boolean p) throws Exception {
        // The Boolean from the payment filter is unused. Only the confirmation data is mapped.
        return new ConfirmationToTripMapper().convert(confirmationData);
    }

    /**
     * Does nothing without a PNR. Otherwise it sends the chained events, works out insurance
     * validity from the first insurance entry, and tracks the purchase. Voucher and points events
     * follow only when their data was set earlier.
     */
    protected void trackAnalytics(ConfirmationData confirmationData) {
        String orderId = confirmationData.getPnr();
        if (!TextUtils.isEmpty(orderId)) {
            sendBoxeverEvents(confirmationData);
            // The wrapper is built even when pricePoints is null, so the purchase event always
            // gets one.
            final PricePointAnalyticWrapper aviosEvent = new PricePointAnalyticWrapper("", pricePoints);
            if (confirmationData.getInsuranceDetails() != null && !confirmationData.getInsuranceDetails().isEmpty() && Objects.equals(confirmationData.getInsuranceDetails()
                    .get(0)
                    .getStatusCode(), "error")) {
                insuranceValid = false;
            }

            analyticsTracker.trackEvent(
                    AnalyticsEvents.ECOMMERCE_PURCHASE_OPERATOR,
                    new BookingConfirmationEvent(
                            bookFlight,
                            orderId,
                            confirmationData.getTotalPrice(),
                            insuranceValid,
                            tripSummary,
                            voucher,
                            aviosEvent));
            if (voucher != null) {
                analyticsTracker.trackEvent(AnalyticsEvents.VOUCHER_APPLIED, new VoucherAppliedAnalyticsEvent(false, voucher));
            }
            if (pricePoints != null) {
                analyticsTracker.trackEvent(AnalyticsEvents.PWA_APPLIED, new AviosPointsEventHandler(aviosEvent));
            }
        }
    }

    @Override
    public void showAviosPoints(@NonNull List<PricePoint> pricePoints) {
        this.pricePoints = pricePoints;
    }

    private void sendBoxeverEvents(ConfirmationData confirmationData) {
        if (isViewGone()) return;

        if (bookFlight == null || context == null || context.getResources() == null) {
            return;
        }

        // The confirm event is built from the ancillary events gathered so far, so it must be
        // added after them and before the payment and check-out events.
        ArrayList events = new ArrayList<>(BoxeverFactory.getAddAncillaryEvent(bookFlight, tripSummary, context.getString(getScreenName())));
        events.add(BoxeverFactory.getConfirmEvent(bookFlight, events, context.getString(getScreenName())));
        events.add(BoxeverFactory.getPaymentEvent(bookFlight.getCurrencyCode(), context.getString(getScreenName())));
        events.add(BoxeverFactory.getCheckOutEvent(bookFlight.getCurrencyCode(), context.getString(getScreenName()), confirmationData.getPnr()));
        BoxeverChain.sendEvents(events);
    }


    /**
     * Shows progress and enqueues the request asynchronously. Both outcomes hide progress only
     * while the view is active.
     */
    private void loadConfirmationFromServer() {
        if (isViewGone()) return;
        view.onShowProgress();

        new FlightService().getConfirmationCall()
                           .enqueue(new Callback<ConfirmationResponse>() {
                               @Override
                               public void onFailure(@NonNull Call<ConfirmationResponse> call, @NonNull Throwable t) {
                                   if (view.isActive()) {
                                       view.onHideProgress();
                                   }
                                   BaseConfirmationPresenter.onConfirmationLoadFailed(BaseConfirmationPresenter.this);
                               }

                               @Override
                               public void onResponse(@NonNull Call<ConfirmationResponse> call,
                                                      @NonNull Response<ConfirmationResponse> response) {
                                   if (view.isActive()) {
                                       view.onHideProgress();
                                   }
                                   ConfirmationData confirmationData = null;
                                   ConfirmationResponse confirmationResponse = response.body();
                                   // An unsuccessful response or an empty body leaves
                                   // confirmationData null, and displayConfirmation then returns
                                   // without changing the screen.
                                   if (response.isSuccessful() && confirmationResponse != null) {
                                       confirmationData = ConfirmationResponseMapper.INSTANCE.map(confirmationResponse);
                                   }
                                   BaseConfirmationPresenter.onConfirmationLoaded(BaseConfirmationPresenter.this, confirmationData);
                               }
                           });

        // The connectivity check runs after the request is already enqueued, so the dialog can
        // appear while the request is still pending.
        if (!InternetActionManager.getExisting()
                                  .isInternetAvailable()) {
            view.showConnectionLostDialog();
        }

    }

    /**
     * Skips null messages and empty text.
     */
    private void showAlert(Messages messages) {
        if (messages != null && !TextUtils.isEmpty(messages.getMsg())) {
            view.showAlertMessage(messages.getMsg());
        }
    }

    private void showAlert(String message) {
        if (!TextUtils.isEmpty(message)) {
            view.showAlertMessage(message);
        }
    }

    /**
     * The TreeSet removes duplicate messages and sorts them. A passenger whose seat status is
     * "error" adds its own message and stops the scan, so later passengers are not checked.
     */
    private static Set<String> collectSeatErrors(final List<PassengerDetail> passengerDetails) {
        final TreeSet<String> result = new TreeSet<String>();
        if (passengerDetails != null) {
            for (final PassengerDetail passengerDetail : passengerDetails) {
                if (passengerDetail == null || passengerDetail.getSeatDetails() == null) {
                    continue;
                }

                if ("error".equals(passengerDetail.getSeatDetails()
                                                  .getStatusCode())) {
                    final Messages messages = passengerDetail.getSeatDetails()
                                                             .getMessages();
                    result.add(messages.getMsg());
                    // break leaves the whole passenger loop, not just this passenger.
                    break;
                }

                if (passengerDetail.getSeatDetails()
                                   .getData() == null) {
                    continue;
                }

                for (final Data data : passengerDetail.getSeatDetails()
                                                      .getData()) {
                    if (data != null) {
                        // Collects errors from both inbound and outbound bounds of each seat data
                        // entry.
                        result.addAll(seatErrorMessages(data.getSeatsInBound()));
                        result.addAll(seatErrorMessages(data.getSeatsOutBound()));
                    }
                }
            }
        }
        return result;
    }

}
