/*
 * Backs the review-and-purchase screen for the MAKE, CHANGE, ADD_SEATS and ADD_BAGS flows. Saved
 * state supplies the mode, the trip summary, the journey map and a key to a cached BookFlight.
 * Screen content goes out through StateFlows for payment options, DCC rates, points, voucher, card
 * payment and REVOLUT payment, plus a SharedFlow of one-shot actions. A card payment goes from
 * startPurchaseProcess through continuePurchaseProcess and executePayment, then completes either
 * directly or after a 3DS challenge whose outcome arrives on cardChallengeUseCase.challengeState,
 * and both paths end in completePurchase. Card input triggers DCC rate requests, and voucher or
 * points changes refresh the trip summary, which can request DCC again.
 */
package com.ixtabex.module.purchase.presentation

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import payment.CardSelectionCallback
import com.ixtabex.architecture.screen.voucher.views.AviosPaymentView
import com.ixtabex.architecture.screen.voucher.views.VoucherPinView
import com.ixtabex.auth0.analytics.AuthAnalytics
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.CardTypeMapper
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass
import com.ixtabex.core.utils.analytics.CommonVoucherAviosTabEventHandler
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler
import com.ixtabex.core.utils.analytics.RevolutClickEvent
import com.ixtabex.core.utils.analytics.VoucherOperationalMessageEventHandler
import com.ixtabex.core.utils.toPurchaseRequest
import com.ixtabex.core.view.base.ei.BaseEISeatsFragment
import com.ixtabex.data.remote.dto.EmailDto
import com.ixtabex.data.repository.AviosTokenException
import com.ixtabex.data.repository.PaymentException
import com.ixtabex.data.repository.TokenizeException
import com.ixtabex.mobile.R
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.collectInViewModelScope
import com.ixtabex.module.common.domain.usecase.RevolutReservationUseCase
import com.ixtabex.module.purchase.domain.AviosUseCase
import com.ixtabex.module.purchase.domain.CardChallengeState
import com.ixtabex.module.purchase.domain.CardChallengeUseCase
import com.ixtabex.module.purchase.domain.CardPaymentStatus
import com.ixtabex.module.purchase.domain.CardPaymentUseCase
import com.ixtabex.module.purchase.domain.CreateObeSessionUseCase
import com.ixtabex.module.purchase.domain.DccInformation
import com.ixtabex.module.purchase.domain.DccRatesUseCase
import com.ixtabex.module.purchase.domain.GetProfileUseCase
import com.ixtabex.module.purchase.domain.PaymentOptionsUseCase
import com.ixtabex.module.purchase.domain.ProcessCardPaymentStatus
import com.ixtabex.module.purchase.domain.ProcessCardPaymentUseCase
import com.ixtabex.module.purchase.domain.ReservationUseCase
import com.ixtabex.module.purchase.domain.RevolutPaymentUseCase
import com.ixtabex.module.purchase.domain.TripSummaryUpdateUseCase
import com.ixtabex.module.purchase.model.AviosPaymentInfo
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.Address
import com.ixtabex.network.model.CardHolderNameDetails
import com.ixtabex.network.model.CardNumber
import com.ixtabex.network.model.CardType
import com.ixtabex.network.model.CountryName
import com.ixtabex.network.model.Customer
import com.ixtabex.network.model.PaymentCard
import com.ixtabex.network.model.PaymentForm
import com.ixtabex.network.model.PaymentTypeEnum
import com.ixtabex.network.model.SeriesCode
import com.ixtabex.network.model.StateProv
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.shopping.model.voucher.VoucherResponse
import com.ixtabex.threeds.utils.ChallengeAnalyticsListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivabex.zalladex.api.OrderCallback
import com.brivabex.zalladex.ui.controller.OrderFlowController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import qm.QmAnalytics
import app.session.AuthPreferences

private const val FULL_PERCENT = 100

const val DATE_INDEX_INDENT = 3
const val DATE_INDEX_NONEXISTENT = 6
const val DATE_LAST_DIGITS = 4

/**
 * Implements the listeners of the points view, the voucher view, card type selection and the order
 * flow, so those components report straight into this state.
 */
@HiltViewModel
class PurchaseViewModel @Inject constructor(

    private val savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val authAnalytics: AuthAnalytics,
    private val encryptedAccountStorage: AuthPreferences,
    internal val internetActionManager: InternetActionManager,
    private val getProfileUseCase: GetProfileUseCase,
    private val createObeSessionUseCase: CreateObeSessionUseCase,
    private val paymentOptionsUseCase: PaymentOptionsUseCase,
    private val cardPaymentUseCase: CardPaymentUseCase,
    private val processCardPaymentUseCase: ProcessCardPaymentUseCase,
    private val cardChallengeUseCase: CardChallengeUseCase,
    private val reservationUseCase: ReservationUseCase,
    private val dccRatesUseCase: DccRatesUseCase,
    private val aviosUseCase: AviosUseCase,
    private val tripSummaryUpdateUseCase: TripSummaryUpdateUseCase,
    private val revolutPaymentUseCase: RevolutPaymentUseCase,
    private val revolutReservationUseCase: RevolutReservationUseCase,
    val cardInformationState: CardInformationState,
    private val resources: Resources,
    val crashlytics: FirebaseCrashlytics,
    val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper,
) : ViewModel(),
    AviosPaymentView.AviosListener,
    VoucherPinView.VoucherListener,
    CardSelectionCallback, OrderCallback {

    /**
     * Gates both payment paths; only termsAgreed sets it.
     */
    private val _tncAgreed = MutableStateFlow(false)

    /**
     * Read from the saved "mode" entry with MAKE as default; screenName, screenNameResId and
     * staticScreenData take its value once, at construction.
     */
    val bookingFlowMode = savedStateHandle.getStateFlow("mode", BookingFlowMode.MAKE)
    val screenName: String =
        when (bookingFlowMode.value) {
            BookingFlowMode.MAKE -> "BKNG_ReviewAndPurchase"
            BookingFlowMode.CHANGE,
            BookingFlowMode.ADD_SEATS,
            BookingFlowMode.ADD_BAGS,
            -> "MNG_ReviewAndPurchase"
        }

    val screenNameResId: Int =
        when (bookingFlowMode.value) {
            BookingFlowMode.MAKE -> R.string.BKNG_ReviewAndPurchase
            BookingFlowMode.CHANGE,
            BookingFlowMode.ADD_SEATS,
            BookingFlowMode.ADD_BAGS,
            -> R.string.MNG_ReviewAndPurchase
        }

    /**
     * Falls back to an empty TripSummary when none was saved. DCC, voucher and points updates
     * replace it, and paymentData and the confirmation bundle read it.
     */
    private val _tripSummary = MutableStateFlow(savedStateHandle.get<TripSummary>("tripSummary") ?: TripSummary())
    val tripSummary = _tripSummary.asStateFlow()

    /**
     * Journey infos chosen earlier; they feed the static screen data and the CHANGE fee rows.
     */
    private val selectedInMakeJourneyInfoMap = savedStateHandle.get<Map<Int, JourneyInfo>>("selectedJourneyInfoMap") ?: emptyMap()

    /**
     * Message handed in through saved state, null when absent; the fragment only shows non-empty
     * values.
     */
    val carryOnErrorMessage = savedStateHandle.getStateFlow<String?>("message", null)

    /**
     * The saved entry is a key into BundleValueCache, and !! makes construction throw when no
     * BookFlight is cached for it. getPaymentForm later writes the card type name back into this
     * object.
     */
    private val bookFlight: BookFlight = BundleValueCache.getValue(savedStateHandle.get<String>("bookFlight") ?: "", BookFlight::class.java)!!

    /**
     * Starts as CARD; paymentTypeChanged changes it, and paymentData republishes on every change.
     */
    private val _paymentTypeSelected = MutableStateFlow(PaymentTyeSelected.CARD)

    /**
     * Starts at Login; updateAviosState replaces it once a customer and an OBE session both exist.
     */
    private val _aviosState = MutableStateFlow<AviosState>(AviosState.Login)
    val aviosState: StateFlow<AviosState> = _aviosState.asStateFlow()
    private val _voucherState = MutableStateFlow<VoucherData?>(null)

    val voucherState: StateFlow<VoucherData?> = _voucherState.asStateFlow()

    /**
     * Starts empty and unselectable until loadPaymentMethods gets a result, and stays that way
     * when the route has no origin airport.
     */
    private val _paymentOptionsState = MutableStateFlow<PaymentOptionsState>(PaymentOptionsState.UnSelectable(emptyList()))
    val paymentOptionsState: StateFlow<PaymentOptionsState> = _paymentOptionsState.asStateFlow()

    /**
     * This flow has no replay, so an action emitted while nothing collects is dropped. While a
     * collector is active, emit suspends until the collector takes the action.
     */
    private val _actions = MutableSharedFlow<Actions>()
    val actions: SharedFlow<Actions> = _actions.asSharedFlow()

    /**
     * Profile from loadLoyaltyData. It stays null until loaded, which keeps the points state
     * waiting and makes getCustomerFirstName use the passenger name.
     */
    private val customer = MutableStateFlow<Customer?>(null)
    /**
     * Becomes true once createObeSessionUseCase succeeds; nothing here sets it back to false.
     */
    private val obeSessionCreated = MutableStateFlow(false)

    /**
     * Holds the last non-empty formatted card number, starting from an empty string. Null and
     * empty values are filtered out, so clearing the field keeps the previous number. Collection
     * starts eagerly, together with the view model.
     */
    val cardNumber = cardInformationState.cardNumberFormatted
        .filterNotNull()
        .filterNot { it.isEmpty() }
        .map { number ->
            number.orEmpty()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val _dccRatesState: MutableStateFlow<DccRatesState> = MutableStateFlow(DccRatesState.None)
    /**
     * Incremented by each getDccRates call; results that carry an older id are dropped, so only
     * the latest request can change the DCC state.
     */
    private var dccRequestId = 0
    val dccRatesState: StateFlow<DccRatesState> = _dccRatesState.asStateFlow()

    private val _cardPaymentState = MutableStateFlow<CardPaymentState>(CardPaymentState.None)
    val cardPaymentState: StateFlow<CardPaymentState> = _cardPaymentState.asStateFlow()

    /**
     * Reports 3DS challenge events under this screen's name.
     */
    val threeDSAnalytics: ChallengeAnalyticsListener = ChallengeAnalyticsListener(analytics, screenName)

    /**
     * Republishes whenever the trip summary or the payment type changes; the book flight and the
     * mode are attached as they stand at that moment.
     */
    val paymentData = combine(tripSummary, _paymentTypeSelected) { trip, type ->
        PaymentData(
            tripSummary = trip,
            paymentType = type,
            bookFlight = bookFlight,
            bookingFlowMode = bookingFlowMode.value,
        )
    }

    /**
     * Emits a single value built at construction, so passengers and change fees reflect the data
     * present then. Only CHANGE gets fee items; every other flow gets an empty list.
     */
    val staticScreenData =
        flowOf(
            StaticScreenData(
                bookFlight = bookFlight,
                journeyInfos = _tripSummary.value.journeyInfos ?: emptyList(),
                passengers = createPassengersList(),
                selectedInMakeJourneyInfoMap = selectedInMakeJourneyInfoMap,
                changeFeeItems = if (bookingFlowMode.value == BookingFlowMode.CHANGE) {
                    _tripSummary.value.generateChangeFees(selectedInMakeJourneyInfoMap, resources)
                } else {
                    emptyList()
                },
                flowMode = bookingFlowMode.value,
            ),
        )

    /**
     * TncDataCombiner recomputes this whenever payment data, points or voucher state changes.
     */
    val tncData =
        combine(paymentData, aviosState, voucherState) { data, avios, voucher ->
            TncDataCombiner()(data, avios, voucher)
        }

    /**
     * Starts at PaymentNA; executeRevolutPayment, onOrderCompleted, onOrderFailed and
     * resetPaymentState move it.
     */
    private val _revolutPaymentState = MutableStateFlow<RevolutPaymentState>(RevolutPaymentState.PaymentNA)
    val revolutPaymentState: StateFlow<RevolutPaymentState> = _revolutPaymentState.asStateFlow()

    /**
     * Tracks a QmAnalytics view event chosen by flow group, then starts loading payment options
     * and the listeners below.
     */
    init {
        when (bookingFlowMode.value) {
            BookingFlowMode.MAKE -> QmAnalytics.trackQmEvent(89, "Make - Review Purchase View - Android")
            BookingFlowMode.CHANGE,
            BookingFlowMode.ADD_SEATS,
            BookingFlowMode.ADD_BAGS,
            -> QmAnalytics.trackQmEvent(118, "Manage - Review & Purchase")
        }

        analytics.trackEvent(AnalyticsEvents.EXTRAS, BaseAnalyticsEventSubclass())
        loadPaymentMethods()
        // Avios state is only loaded once the customer is known and the OBE session exists
        collectInViewModelScope(
            customer.filterNotNull().combine(obeSessionCreated.filter { it }) { customer, created -> customer to created },
        ) { (customer, _) -> updateAviosState(customer) }
        // From here on, card input and card type changes trigger DCC requests, and 3DS challenge
        // results are collected for the rest of the view model's life.
        observeCardInput()
        observeCardChallenge()
    }

    /**
     * Last step of every card path: it makes the reservation with the payment tokens, skipping
     * Loading results. Success hides progress, reports the payment ids and publishes Completed
     * with the confirmation bundle. An error is recorded and shown, and the card payment state is
     * left unchanged.
     */
    private suspend fun completePurchase(
        purchaseRequest: PurchaseRequest,
        cardPaymentToken: String?,
        paymentTokenizationToken: String?,
        paymentId: String,
        aviosPaymentId: String,
    ) {
        reservationUseCase(
            mode = bookingFlowMode.value.toMode(),
            purchaseRequest = purchaseRequest,
            cardPaymentToken = cardPaymentToken,
            tokenizationToken = paymentTokenizationToken,
        ).filterNot { it is Resource.Loading }
            .collect { status ->
                when (status) {
                    is Resource.Success -> {
                        internetActionManager.hideProgressDialog()
                        sendQmCompleteIds(paymentId, aviosPaymentId)
                        // The booking is made: the screen moves on to the confirmation.
                        _cardPaymentState.value = CardPaymentState.Completed(createConfirmationBundle(), false)
                    }
                    is Resource.Error -> {
                        crashlytics.recordException(status.exception)
                        internetActionManager.hideProgressDialog()
                        _actions.emit(Actions.ShowError(status.exception))
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Builds a Loaded state for the points view. Server points are used as given when present;
     * otherwise the clicked entry's selected flag is set on the current list and the other entries
     * are kept. Selecting B in [A, B] yields [A, B selected], and A keeps its own flag even if it
     * was already selected.
     */
    private fun createAviosStateLoaded(
        pricePoints: List<PricePoint>?,
        currentPoints: List<PricePoint>,
        clickedItem: PricePoint,
        isSelected: Boolean,
    ) = AviosState.Loaded(
        customerName = getCustomerFirstName(),
        aviosBalance = customer.value?.aviosBalance ?: 0,
        points =
        pricePoints ?: currentPoints.map {
            if (it.id == clickedItem.id) {
                PricePoint(it.id, it.points, it.monetaryPrice, it.currency, isSelected)
            } else {
                it
            }
        },
    )

    /**
     * Bundle for the confirmation screen. It holds the trip summary, the mode as an int per flow,
     * CHANGE's changeMode (1 when none was saved), DCC margin data when rates are Available, and
     * the book flight through BundleValueCache.
     */
    fun createConfirmationBundle() =
        bundleOf(
            "tripSummary" to tripSummary.value,
        ).apply {
            when (bookingFlowMode.value) {
                BookingFlowMode.MAKE -> {
                    // Voucher and points only go in for MAKE; points need at least one selected
                    // entry, and then the whole list is stored.
                    _voucherState.value?.let {
                        putParcelable("keyForVoucherApplied", it.toVoucherApplied())
                    }
                    (_aviosState.value as? AviosState.Loaded)?.points?.let { tickets ->
                        if (tickets.any { it.selected }) {
                            putParcelableArrayList("keyForAviosPoints", ArrayList(tickets))
                        }
                    }
                    putInt("mode", 1)
                }
                BookingFlowMode.CHANGE -> {
                    putInt("mode", 2)
                    putInt("changeMode", savedStateHandle.get<Int>("changeMode") ?: 1)
                }
                BookingFlowMode.ADD_SEATS -> {
                    putInt("mode", 3)
                }
                BookingFlowMode.ADD_BAGS -> {
                    putInt("mode", 4)
                }
            }

            (_dccRatesState.value as? DccRatesState.Available)
                ?.let {
                    // marginRate is a string, and a value that is not a number makes toFloat throw
                    // here.
                    putFloat("dccMarginRate", it.marginRate.toFloat())
                    putBoolean("dccIsEcb", it.isEcbMargin)
                }
            BundleValueCache.putBundleValue(this, "bookFlight", bookFlight)
        }

    /**
     * Every flow except ADD_SEATS keeps all passengers. ADD_SEATS keeps a passenger only if some
     * segment, across all journeys, has a non-empty seat for them that the seat map also knows and
     * whose link title does not contain "unavailable" in any letter case.
     */
    private fun createPassengersList() =
        when (bookingFlowMode.value) {
            BookingFlowMode.MAKE, BookingFlowMode.CHANGE, BookingFlowMode.ADD_BAGS -> bookFlight.passengers
            BookingFlowMode.ADD_SEATS ->
                bookFlight.passengers
                    .mapNotNull { passenger ->
                        val journey = bookFlight.airJourneys
                        // All segments of all journeys, flattened into one list.
                        val segments = journey.map {
                            it.airsegments
                        }.flatten()
                        // Keep passengers holding at least one available seat
                        if (segments.any {
                                val seat = passenger.getSeat(it)
                                val eiSeat = BaseEISeatsFragment.getSeat(bookFlight, seat?.seatNumber, it.numberInParty)
                                seat != null && seat.seatNumber.isNotEmpty() && eiSeat != null &&
                                    !eiSeat.seatLinkTitle.lowercase(Locale.getDefault()).contains("unavailable")
                            }
                        ) {
                            passenger
                        } else {
                            null
                        }
                    }
        }

    /**
     * Builds the purchase request and runs the card payment. When a purchase is needed, the card
     * form is sent, with setUseExistingCurrency true unless a DCC currency is chosen; otherwise an
     * empty request marks the card as not required. The total is totalDue parsed as a float, or
     * the book flight price when the summary has none. A DCC transaction id is sent only when DCC
     * is chosen and rates are Available.
     */
    private suspend fun executePayment() {
        val purchaseRequest = if (tripSummary.value.isPurchaseNeeded) {
            getPaymentForm().toPurchaseRequest().also {
                it.setUseExistingCurrency(_tripSummary.value.dccCurrencyCode == null)
            }
        } else {
            PurchaseRequest().also {
                it.setPaymentCardRequired(false)
            }
        }
        cardPaymentUseCase(
            aviosPaymentInfoString = getAviosPaymentInfo(),
            mode = bookingFlowMode.value.toMode(),
            paymentOptions = paymentOptionsState.value.paymentOptions,
            purchaseRequest = purchaseRequest,
            bookingConfig = BookingConfig(
                tripContact = bookFlight.tripContact,
                total = tripSummary.value.totals?.totalDue?.toFloat() ?: bookFlight.totalPrice,
                currencyCode = bookFlight.currencyCode,
                dccTransactionId =
                if (_tripSummary.value.dccCurrencyCode != null) {
                    (dccRatesState.value as? DccRatesState.Available)?.transactionId
                } else {
                    null
                },
            ),
        ).collect {
            when (it) {
                is Resource.Success -> {
                    // Result still needs the separate processing step and possibly a challenge;
                    // Completed goes straight to the reservation.
                    when (val cardPaymentStatus = it.data) {
                        is CardPaymentStatus.Result -> processCardPayment(cardPaymentStatus)
                        is CardPaymentStatus.Completed -> {
                            with(cardPaymentStatus) {
                                completePurchase(
                                    purchaseRequest = cardPaymentStatus.purchaseRequest,
                                    cardPaymentToken = cardPaymentToken,
                                    paymentTokenizationToken = tokenizationToken,
                                    paymentId = paymentId,
                                    aviosPaymentId = aviosPaymentId,
                                )
                            }
                        }
                        else -> {}
                    }
                }
                is Resource.Error -> {
                    crashlytics.recordException(it.exception)
                    internetActionManager.hideProgressDialog()
                    // Payment, service and tokenize errors also drop the DCC choice, so new rates
                    // are needed; points token errors and all other errors leave it in place.
                    _actions.emit(
                        when (val exception = it.exception) {
                            is AviosTokenException -> Actions.ShowAviosError
                            is PaymentException,
                            is ServiceErrorException,
                            -> {
                                resetDcc()
                                Actions.ShowPaymentError
                            }
                            is TokenizeException -> {
                                resetDcc()
                                Actions.ShowInvalidCardError
                            }
                            else -> {
                                Actions.ShowGenericError
                            }
                        },
                    )
                }
                is Resource.Loading -> {
                    // Progress stays up until an error, a challenge start or the reservation
                    // outcome hides it.
                    internetActionManager.showProgressDialog()
                }
            }
        }
    }

    /**
     * Returns null unless points are Loaded and one is selected. Only the first selected entry is
     * sent, and missing customer data becomes empty strings.
     */
    private fun getAviosPaymentInfo(): AviosPaymentInfo? {
        val selectedPoints = (_aviosState.value as? AviosState.Loaded)?.points?.firstOrNull { it.selected } ?: return null
        return AviosPaymentInfo(
            aviosToken = encryptedAccountStorage.getAuthToken(),
            memberSurname = customer.value?.surname ?: "",
            membershipId = customer.value?.custLoyalty?.membershipID ?: "",
            pricePoint = selectedPoints,
        )
    }

    /**
     * Uses the loaded profile's first name, else the first passenger's; first() throws when there
     * are no passengers.
     */
    private fun getCustomerFirstName(): String = customer.value?.firstName ?: bookFlight.passengers.first().firstName

    /**
     * Requests DCC rates for the given summary, or for the current one when none is passed. Rates
     * are only requested when a purchase is needed and the summary marks DCC as eligible;
     * otherwise the state becomes NotAvailable at once. The id is taken before that check, so even
     * an ineligible call cancels the effect of requests still pending.
     */
    private fun getDccRates(tripSummary: TripSummary? = null) {
        val summary = tripSummary ?: _tripSummary.value
        val requestId = ++dccRequestId

        if (summary.isPurchaseNeeded.not() || summary.dccDetails?.dccEligible != true) {
            _dccRatesState.value = DccRatesState.NotAvailable
            return
        }

        // The request is built from the card fields as they stand at this moment.
        collectInViewModelScope(
            dccRatesUseCase(
                purchaseRequest = getPaymentForm().toPurchaseRequest(),
                bookFlight = bookFlight,
                tripSummary = summary,
            ),
        ) {
            // For example, call 1 takes id 1 and call 2 takes id 2; when call 1's result then
            // arrives, 1 differs from 2 and the result is ignored.
            if (requestId != dccRequestId) return@collectInViewModelScope
            when (it) {
                is Resource.Loading -> {
                    // The DCC block is hidden while a request is pending.
                    _dccRatesState.value = DccRatesState.NotAvailable
                }
                is Resource.Success -> {
                    when (val info = it.data) {
                        is DccInformation.Available -> {
                            // The summary is updated before the rates are published, so collectors
                            // of the rates already see the cardholder currency chosen; new rates
                            // therefore start with DCC selected.
                            _tripSummary.value = summary.copy(
                                dccCurrencyCode = info.cardholderCurrency,
                                dccPrice = info.cardHolderTotalAmount,
                            )
                            // The original price is the summary's totalDue, or the book flight
                            // price as text when that is missing, in the booking currency.
                            _dccRatesState.value = DccRatesState.Available(
                                info.transactionId,
                                info.cardHolderTotalAmount,
                                info.cardholderCurrency,
                                summary.totals?.totalDue ?: bookFlight.totalPrice.toString(),
                                bookFlight.currencyCode,
                                info.cardholderRate,
                                info.rateDate,
                                info.carParkingForeignAmount,
                                info.ecbAvailable,
                                info.marginRatePercent,
                                info.dccAmount,
                            )
                        }
                        DccInformation.Unavailable, null -> {
                            _dccRatesState.value = DccRatesState.NotAvailable
                        }
                    }
                }
                is Resource.Error -> {
                    crashlytics.recordException(it.exception)
                    _dccRatesState.value = DccRatesState.Error
                }
            }
        }
    }

    /**
     * Builds the payment form from the card state fields. Each call, including the one made for
     * DCC requests, also writes the card type name into bookFlight.paymentType.
     */
    private fun getPaymentForm(): PaymentForm {
        val cardTypeName = cardInformationState.cardType.value?.paymentCardName

        val cardHolderCard = CardHolderNameDetails().apply {
            surname = cardInformationState.holderLastName.value
            givenNames = listOf(cardInformationState.holderFirstName.value)
        }

        // "MM/YYYY" or "MMYYYY" becomes "MMYY"
        val expireDate = cardInformationState.cardDate.value?.let { value ->
            val index = value.indexOf("/")

            // With a slash, the month is kept and the slash and the first two year digits are
            // skipped: for "MM/YYYY" the index is 2, so characters 0 to 2 and those from 5 on are
            // kept. A six-character value keeps its first two and last two characters, and
            // anything else gives an empty string.
            when {
                index != -1 -> value.substring(0, index) + value.substring(index + 3)
                value.length == 6 -> value.substring(0, 2) + value.substring(4)
                else -> ""
            }
        }.orEmpty()

        // The first address line is always added; the second only when it is not blank.
        val address = Address().also { address ->
            address.addressLines.add(cardInformationState.addressLine1.value)
            cardInformationState.addressLine2.value?.takeIf { it.isNotBlank() }?.let { address.addressLines.add(it) }

            // The country code fills both the country name and the county.
            cardInformationState.holderCountry.value?.let {
                address.countryName = CountryName(it.code)
                address.county = it.code
            }
            address.cityName = cardInformationState.holderCity.value
            address.postalCode = cardInformationState.holderZip.value
            cardInformationState.holderState.value?.let { address.stateProv = StateProv(it) }
        }

        val paymentCard =
            PaymentCard().apply {
                cardNumber = CardNumber().also { cardNumber ->
                    cardNumber.plainText = cardInformationState.cardNumber.value
                }
                this.expireDate = expireDate
                seriesCode = SeriesCode(cardInformationState.cardCvv.value)

                // The card code is looked up by name among the loaded payment options; when that
                // fails, the type code is derived from the name itself instead of from the code.
                val cardCode = CardTypeMapper.cardNameToCode(resources, _paymentOptionsState.value.paymentOptions, cardTypeName)

                val formattedType = if (cardCode != null) {
                    CardTypeMapper.cardCodeToTypeCode(resources, cardCode)
                } else {
                    CardTypeMapper.friendlyToCardCode(resources, cardTypeName)
                }

                this.cardCode = cardCode

                this.cardType = CardType(code = formattedType)
                cardHolderNameDetails = cardHolderCard
                this.address = address
                // The trip contact's email is attached to the card.
                emails.add(EmailDto(bookFlight.tripContact.email))
            }

        return PaymentForm().apply {
            this.paymentCard = paymentCard
        }.also {
            bookFlight.paymentType = cardTypeName
        }
    }

    /**
     * Follows the 3DS challenge flow. Initial publishes a CardChallenge state for the screen, with
     * the use case as status receiver, and Loading shows progress. Success goes on to the
     * reservation; failure shows the error, sets the card payment state back to None and drops the
     * DCC choice.
     */
    private fun observeCardChallenge() {
        collectInViewModelScope(cardChallengeUseCase.challengeState) {
            when (it) {
                is CardChallengeState.ChallengeSuccessful -> {
                    completePurchase(
                        purchaseRequest = it.purchaseRequest,
                        cardPaymentToken = it.cardPaymentToken,
                        paymentTokenizationToken = it.tokenizationToken,
                        paymentId = it.paymentId,
                        aviosPaymentId = it.aviosPaymentId,
                    )
                }
                is CardChallengeState.ChallengeLoading -> {
                    internetActionManager.showProgressDialog()
                }
                is CardChallengeState.ChallengeFailed -> {
                    crashlytics.recordException(it.exception)
                    internetActionManager.hideProgressDialog()
                    _actions.emit(Actions.ShowError(it.exception))
                    _cardPaymentState.value = CardPaymentState.None
                    resetDcc()
                }
                is CardChallengeState.Initial -> {
                    _cardPaymentState.value = CardPaymentState.CardChallenge(
                        challengeProcessCardPaymentStatus = ProcessCardPaymentStatus.Challenge(
                            transaction = it.transaction,
                            threeDSAuthResponse = it.threeDSAuthResponse,
                            purchaseRequest = it.purchaseRequest,
                            paymentToken = it.paymentToken,
                            tokenizationToken = it.tokenizationToken,
                            paymentId = it.paymentId,
                            aviosPaymentId = it.aviosPaymentId,
                        ),
                        challengeStatusReceiver = cardChallengeUseCase,
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * combine waits until both the input update and a non-null card type have emitted; from then
     * on, each emission of either flow requests DCC rates.
     */
    private fun observeCardInput() {
        viewModelScope.launch {
            combine(
                cardInformationState.cardInputUpdated,
                cardInformationState.cardType.filterNotNull(),
            ) { _, _ ->
                getDccRates()
            }
                .collect()
        }
    }

    /**
     * Reports the start ids, then processes the payment. A Challenge status goes to the challenge
     * use case and progress is hidden while the challenge runs, with its result arriving in
     * observeCardChallenge. Completed goes to the reservation, and any other status does nothing
     * here.
     */
    private suspend fun processCardPayment(cardPayment: CardPaymentStatus.Result) {
        sendQmStartIds(cardPayment.paymentId, cardPayment.aviosPaymentId)
        when (
            val status = processCardPaymentUseCase(
                paymentDataProvider = cardPayment.paymentDataProvider,
                paymentId = cardPayment.paymentId,
                messageVersion = cardPayment.messageVersion,
                tokenizeResponse = cardPayment.tokenizeResponse,
                paymentToken = cardPayment.paymentToken,
                aviosPaymentId = cardPayment.aviosPaymentId,
            )
        ) {
            is ProcessCardPaymentStatus.Challenge -> {
                cardChallengeUseCase(
                    bookFlight = bookFlight,
                    challengeProcessCardPaymentStatus = status,
                    threeDSAnalytics = threeDSAnalytics,
                )
                internetActionManager.hideProgressDialog()
            }
            is ProcessCardPaymentStatus.Completed -> {
                with(status) {
                    completePurchase(
                        purchaseRequest = purchaseRequest,
                        cardPaymentToken = cardPaymentToken,
                        paymentTokenizationToken = tokenizationToken,
                        paymentId = paymentId,
                        aviosPaymentId = aviosPaymentId,
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Sets the state to None and removes the DCC currency and price from the summary, so
     * executePayment then keeps the existing currency.
     */
    fun resetDcc() {
        _dccRatesState.value = DccRatesState.None
        _tripSummary.value = _tripSummary.value.copy(
            dccCurrencyCode = null,
            dccPrice = null,
        )
    }

    /**
     * Reports each non-empty payment id after a successful reservation; a payment that also uses
     * points can report two ids.
     */
    fun sendQmCompleteIds(
        paymentId: String,
        aviosPaymentId: String,
    ) {
        if (paymentId.isNotEmpty()) {
            QmAnalytics.trackQmEvent(284, paymentId)
        }
        if (aviosPaymentId.isNotEmpty()) {
            QmAnalytics.trackQmEvent(284, aviosPaymentId)
        }
    }

    /**
     * Same as sendQmCompleteIds, but sent when payment processing starts.
     */
    fun sendQmStartIds(
        paymentId: String,
        aviosPaymentId: String,
    ) {
        if (paymentId.isNotEmpty()) {
            QmAnalytics.trackQmEvent(283, paymentId)
        }
        if (aviosPaymentId.isNotEmpty()) {
            QmAnalytics.trackQmEvent(283, aviosPaymentId)
        }
    }

    /**
     * Changes one points entry through the use case. Loading shows the local change at once, and
     * success replaces it with the returned list and refreshes the trip summary. An error only
     * emits ShowAviosError and leaves the list as Loading set it.
     */
    private fun updateAviosPointSelection(
        clickedItem: PricePoint,
        isSelected: Boolean,
        currentPoints: List<PricePoint>,
    ) {
        collectInViewModelScope(aviosUseCase.selectPoint(clickedItem, isSelected, currentPoints)) {
            when (it) {
                is Resource.Loading -> {
                    _aviosState.value = createAviosStateLoaded(
                        pricePoints = null,
                        currentPoints = currentPoints,
                        clickedItem = clickedItem,
                        isSelected = isSelected,
                    )
                }
                is Resource.Error -> {
                    crashlytics.recordException(it.exception)
                    _actions.emit(Actions.ShowAviosError)
                }
                is Resource.Success ->
                    _aviosState.value = createAviosStateLoaded(
                        pricePoints = it.data,
                        currentPoints = currentPoints,
                        clickedItem = clickedItem,
                        isSelected = isSelected,
                    ).also {
                        updateTripSummary()
                    }
            }
        }
    }

    /**
     * Picks the points state from the customer. Customers who are under age get AgeInfo,
     * non-members get NotMember, and members get Loading while the points request runs; its result
     * then sets Error or Loaded with the customer's balance.
     */
    private fun updateAviosState(customer: Customer) {
        val updatedState =
            when {
                customer.isUnderAged -> AviosState.AgeInfo
                customer.isAerClubRegistered.not() -> AviosState.NotMember(customerName = getCustomerFirstName())
                else -> {
                    collectInViewModelScope(aviosUseCase.getPoints()) {
                        when (it) {
                            is Resource.Loading -> {}
                            is Resource.Error -> {
                                crashlytics.recordException(it.exception)
                                _aviosState.value = AviosState.Error
                            }
                            is Resource.Success ->
                                _aviosState.value = AviosState.Loaded(
                                    customerName = getCustomerFirstName(),
                                    aviosBalance = customer.aviosBalance,
                                    points = it.data ?: emptyList(),
                                )
                        }
                    }
                    AviosState.Loading
                }
            }

        _aviosState.value = updatedState
    }

    /**
     * Fetches a fresh trip summary after voucher or points changes. Loading emits
     * TripSummaryUpdating, and success copies the current DCC currency and price onto the new
     * summary before it is published.
     */
    private fun updateTripSummary() {
        collectInViewModelScope(tripSummaryUpdateUseCase()) {
            when (it) {
                is Resource.Loading -> _actions.emit(Actions.TripSummaryUpdating)
                is Resource.Error -> {
                    crashlytics.recordException(it.exception)
                    _tripSummary.value = _tripSummary.value.copy()
                }
                is Resource.Success -> {
                    // The fetched summary is changed in place before it is published.
                    it.data?.run {
                        dccCurrencyCode = _tripSummary.value.dccCurrencyCode
                        dccPrice = _tripSummary.value.dccPrice

                        // When DCC rates were already offered, they are refetched for the new
                        // totals instead of reusing the old cardholder amount; the summary is
                        // published without the DCC choice and getDccRates adds it back.
                        if (_dccRatesState.value is DccRatesState.Available) {
                            _tripSummary.value = copy(dccCurrencyCode = null, dccPrice = null)
                            getDccRates(this)
                        } else {
                            _tripSummary.value = this
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the card type field event, then checks the chosen card type against the booking's
     * third-party products.
     */
    override fun checkSelectedCard(cardCode: String?): String? {
        sendFieldAnalytics("pform_cardTypeSelector")
        return PaymentTypeEnum.find(cardCode).checkThirdPartyProducts(bookFlight, resources)
    }

    /**
     * Runs the card payment only after the terms were agreed; otherwise it asks the screen to
     * prompt for them.
     */
    fun continuePurchaseProcess() {
        viewModelScope.launch {
            when {
                _tncAgreed.value.not() -> {
                    _actions.emit(Actions.TncNeedsToBeAgreed)
                }
                else -> {
                    executePayment()
                }
            }
        }
    }

    /**
     * Ignored unless rates are Available. true puts the foreign currency and price on the summary;
     * false clears both, which also makes executePayment keep the existing currency.
     */
    fun dccChanged(useDcc: Boolean) {
        val dccRates = (_dccRatesState.value as? DccRatesState.Available) ?: return
        when {
            useDcc -> {
                _tripSummary.value = _tripSummary.value.copy(
                    dccCurrencyCode = dccRates.foreignCurrency,
                    dccPrice = dccRates.foreignPrice,
                )
            }
            else -> {
                _tripSummary.value = _tripSummary.value.copy(
                    dccCurrencyCode = null,
                    dccPrice = null,
                )
            }
        }
    }

    /**
     * Sends an analytics field event when the CVV or card number field gains focus, and passes
     * every focus change to the card state.
     */
    fun executeCardInputActionWhenFocusChanged(
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            when (view.id) {
                R.id.base_checkout_cvv -> sendFieldAnalytics("pform_cvvNumberText")
                R.id.base_checkout_card_number_text -> sendFieldAnalytics("pform_cardNumberText")
            }
        }

        cardInformationState.cardInputFocusChanged(view, hasFocus)
    }

    /**
     * Tracks the click first. If the terms are agreed, it creates the order for totalDue (0 when
     * missing) in the booking currency. On success the token and then the lifecycle are handed to
     * the flow listener before it confirms, and the outcome later arrives through onOrderCompleted
     * or onOrderFailed. Errors set PaymentFailed and loading sets PaymentNA.
     */
    fun executeRevolutPayment(confirmationFlow: OrderFlowController.FlowListener, lifecycle: Lifecycle) {
        analytics.trackClickEvent(
            RevolutClickEvent("pform_zallaDex_complete_purchase_btn", screenName),
        )
        viewModelScope.launch {
            when {
                _tncAgreed.value.not() -> {
                    _actions.emit(Actions.TncNeedsToBeAgreed)
                }
                else -> {
                    revolutPaymentUseCase(
                        aviosPaymentInfo = getAviosPaymentInfo(),
                        amount = tripSummary.value.totals?.totalDue?.toFloat() ?: 0f,
                        currency = bookFlight.currencyCode,
                        flowMode = bookingFlowMode.value.toMode().toString(),
                    ).collect { status ->
                        when (status) {
                            // The order's token goes to the pay SDK, which opens the checkout.
                            is Resource.Success -> status.data?.let {
                                confirmationFlow.onOrderToken(it.paymentToken)
                                confirmationFlow.onAttachLifecycle(lifecycle)
                                confirmationFlow.onConfirm()
                            }
                            is Resource.Error -> {
                                _revolutPaymentState.value = RevolutPaymentState.PaymentFailed(status.exception)
                            }
                            is Resource.Loading -> {
                                _revolutPaymentState.value = RevolutPaymentState.PaymentNA
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing for users who are not authorized. The profile is fetched only when no customer
     * is loaded yet and the OBE login has not failed, while a session is created on every call.
     * Both show progress while loading, and together they start the points state.
     */
    fun loadLoyaltyData(activity: Activity) {
        if (encryptedAccountStorage.isAuthorized()) {
            if (customer.value == null && !bookFlight.isObeLoginFailed) {
                collectInViewModelScope(getProfileUseCase(activity)) {
                    when (it) {
                        is Resource.Error -> {
                            crashlytics.recordException(it.exception)
                            internetActionManager.hideProgressDialog()
                        }
                        is Resource.Loading -> internetActionManager.showProgressDialog()
                        is Resource.Success -> {
                            internetActionManager.hideProgressDialog()
                            authAnalytics.sendAerClubUserProperties(analytics, false)
                            // Only the first profile's customer is kept; a response without one
                            // leaves customer null.
                            it.data?.profiles?.profileInfos?.firstOrNull()?.profile?.customer?.let { profileCustomer ->
                                customer.value = profileCustomer
                            }
                        }
                    }
                }
            }
            collectInViewModelScope(createObeSessionUseCase()) {
                when (it) {
                    is Resource.Error -> {
                        crashlytics.recordException(it.exception)
                        internetActionManager.hideProgressDialog()
                    }
                    is Resource.Loading -> internetActionManager.showProgressDialog()
                    is Resource.Success -> {
                        internetActionManager.hideProgressDialog()
                        obeSessionCreated.value = true
                    }
                }
            }
        }
    }

    /**
     * Loads options for the first segment's origin airport; without one, nothing is requested and
     * the state stays empty and unselectable. The defaults are fetched before the request so that
     * both result branches can use them.
     */
    @VisibleForTesting
    fun loadPaymentMethods() {
        bookFlight.airJourneys.firstOrNull()?.airsegments?.firstOrNull()?.sourceAirportCode?.let { originAirportCode ->
            viewModelScope.launch {
                val defaultPaymentOptions = paymentOptionsUseCase.getDefaultPaymentOptions().orEmpty()
                paymentOptionsUseCase(originAirportCode, bookingFlowMode.value).collect {
                    when (it) {
                        is Resource.Success -> {
                            // A successful but empty response falls back to the default options,
                            // and an error uses them too, but only the fetched options can be
                            // chosen from.
                            _paymentOptionsState.value = PaymentOptionsState.Selectable(it.data ?: defaultPaymentOptions)
                        }
                        is Resource.Error -> {
                            crashlytics.recordException(it.exception)
                            _paymentOptionsState.value = PaymentOptionsState.UnSelectable(defaultPaymentOptions)
                        }
                        is Resource.Loading -> Unit
                    }
                }
            }
        }
    }

    /**
     * Ignored unless points are Loaded; selects the entry with this id if there is one. The
     * analytics name uses a 1-based position, so position 0 sends "pwaOptionSelectedRadioBtn1",
     * even when the id is not found.
     */
    override fun onAviosClick(
        id: String,
        position: Int,
    ) {
        val loaded = _aviosState.value as? AviosState.Loaded ?: return
        loaded.points
            .firstOrNull { it.id == id }
            ?.let {
                updateAviosPointSelection(
                    clickedItem = it,
                    isSelected = true,
                    currentPoints = loaded.points,
                )
            }
        analytics.trackEvent(
            AnalyticsEvents.EventType2("pwaOptionSelectedRadioBtn" + (position + 1), "Screen"),
            CommonVoucherAviosTabEventHandler(screenName),
        )
    }

    /**
     * Tracks the expand event under the name the view passes in.
     */
    override fun onExpandView(eventName: String) {
        analytics.trackEvent(
            AnalyticsEvents.EventType2(eventName, "Screen"),
            CommonVoucherAviosTabEventHandler(screenName),
        )
    }

    /**
     * Tracks the login button and asks the screen to open the login screen.
     */
    override fun onLoginClick() {
        authAnalytics.trackReviewAndPurchaseLoginCta(analytics)
        viewModelScope.launch {
            _actions.emit(Actions.OpenLoginScreen)
        }
    }

    /**
     * The order flow calls this when the order completes. The reservation is then made, and on
     * success the state carries the confirmation bundle.
     */
    override fun onOrderCompleted() {
        viewModelScope.launch {
            revolutReservationUseCase().collect {
                when (it) {
                    is Resource.Success -> {
                        _revolutPaymentState.value = RevolutPaymentState.PaymentCompleted(createConfirmationBundle())
                    }
                    is Resource.Error -> {
                        _revolutPaymentState.value = RevolutPaymentState.PaymentFailed(it.exception)
                    }
                    is Resource.Loading -> {
                        _revolutPaymentState.value = RevolutPaymentState.PaymentNA
                    }
                }
            }
        }
    }

    /**
     * Marks the REVOLUT payment as failed with the order flow's error.
     */
    override fun onOrderFailed(throwable: Throwable) {
        _revolutPaymentState.value = RevolutPaymentState.PaymentFailed(throwable)
    }

    /**
     * Shows an error dialog whose retry action emits the same dialog again.
     */
    override fun onShowSelectionErrorMessage(message: String) {
        viewModelScope.launch {
            val retryAction = {
                onShowSelectionErrorMessage(message)
            }
            _actions.emit(Actions.ShowErrorDialog(message, retryAction))
        }
    }

    /**
     * A null response is ignored; otherwise the voucher is stored and the trip summary refreshed
     * to apply it.
     */
    override fun onVoucherApplied(response: VoucherResponse?) {
        if (response != null) {
            _voucherState.value = VoucherData(
                number = response.number,
                currencySymbol = PriceUtils.resolveCurrencySymbol(response.voucherCurrency),
                amountDeducted = response.totalAllocatedToVoucher,
                amountFull = response.valueInPricingCurrency,
                expirationDate = response.expiryDate,
            )
            updateTripSummary()
        }
    }

    override fun onVoucherApplyClicked() {
        analytics.trackEvent(AnalyticsEvents.VOUCHER_APPLY_BTN, CommonVoucherAviosTabEventHandler(screenName))
    }

    override fun onVoucherRemoveClicked() {
        analytics.trackEvent(AnalyticsEvents.VOUCHER_REMOVE_BTN, CommonVoucherAviosTabEventHandler(screenName))
    }

    /**
     * Clears the voucher and refreshes the trip summary.
     */
    override fun onVoucherRemoved(
        amount: Float?,
        isFromBackPressed: Boolean,
    ) {
        _voucherState.value = null
        updateTripSummary()
    }

    /**
     * Maps radio ids to the payment type, with any other id treated as CARD; only the REVOLUT
     * choice is tracked.
     */
    fun paymentTypeChanged(checkedId: Int) {
        _paymentTypeSelected.value = when (checkedId) {
            R.id.payment_card -> PaymentTyeSelected.CARD
            R.id.payment_revolut -> {
                analytics.trackClickEvent(
                    RevolutClickEvent("pform_zallaDex_btn", screenName),
                )
                PaymentTyeSelected.REVOLUT
            }
            else -> PaymentTyeSelected.CARD
        }
    }

    override fun removeAvios(deselectedTicket: PricePoint) {
        // When points are not Loaded, the elvis return in the argument leaves the method before
        // both the selection update and the analytics event.
        updateAviosPointSelection(
            clickedItem = deselectedTicket,
            isSelected = false,
            currentPoints = (_aviosState.value as? AviosState.Loaded)?.points ?: return,
        )
        analytics.trackEvent(AnalyticsEvents.PWA_REMOVE_BTN, CommonVoucherAviosTabEventHandler(screenName))
    }

    /**
     * Only the REVOLUT payment state goes back to PaymentNA.
     */
    fun resetPaymentState() {
        _revolutPaymentState.value = RevolutPaymentState.PaymentNA
    }

    override fun sendErrorToAnalytics(
        exceptionName: String?,
        subMessage: String?,
        component: ComponentMessageEvent.ComponentType,
    ) {
        // Without an exception name nothing is tracked.
        val safeExceptionName = exceptionName ?: return
        analytics.trackEvent(
            AnalyticsEvents.OPS_MESSAGE_SCREEN,
            VoucherOperationalMessageEventHandler(
                screenName,
                safeExceptionName,
                subMessage,
                component,
            ),
        )
    }

    fun sendFieldAnalytics(eventName: String) {
        analytics.trackEvent(AnalyticsEvents.eventType(eventName), PaymentInfoEventHandler(screenName))
    }

    /**
     * Tracks the button, then continues straight away when nothing is owed. Otherwise it asks the
     * screen to validate the fields, and the card payment begins only once continuePurchaseProcess
     * is called.
     */
    fun startPurchaseProcess() {
        analytics.trackEvent(AnalyticsEvents.eventType("pform_completePurchaseButton"), PaymentInfoEventHandler(screenName))
        when {
            tripSummary.value.isPurchaseNeeded.not() -> {
                continuePurchaseProcess()
            }
            else -> {
                viewModelScope.launch {
                    _actions.emit(Actions.FieldsNeedValidation)
                }
            }
        }
    }

    /**
     * Stores the checkbox state that both payment paths read.
     */
    fun termsAgreed(agreed: Boolean) {
        _tncAgreed.value = agreed
    }
}
