/*
 * Drives the check-in purchase screen: it loads the selectable payment options, takes a card
 * payment and then checks the passenger in. startPurchaseProcess asks the screen to validate its
 * fields, and continuePurchaseProcess pays only once the terms are agreed. From there,
 * executePayment runs the card payment, processCardPayment either completes or hands off to a card
 * challenge, and executeCheckInAfterPayment checks in with the paid card. Results reach the screen
 * through paymentStatus, a state flow that each stage overwrites, while one-shot prompts go
 * through viewActions. The booking is read once from saved state, and the current payment options
 * are shared by the payment and card-building steps.
 */
package com.ixtabex.module.checkInPurchase.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import payment.CardSelectionCallback
import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.CardTypeMapper
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler
import com.ixtabex.core.utils.analytics.event
import com.ixtabex.core.utils.normalizeBookFlight
import com.ixtabex.core.utils.toCheckInRequestWithCard
import com.ixtabex.core.utils.toPurchaseRequest
import com.ixtabex.module.checkInPurchase.domain.GetPaymentTypesUseCase
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.collectInViewModelScope
import com.ixtabex.module.common.domain.usecase.CheckInUseCase
import com.ixtabex.module.purchase.domain.CardChallengeState
import com.ixtabex.module.purchase.domain.CardChallengeUseCase
import com.ixtabex.module.purchase.domain.CardPaymentStatus
import com.ixtabex.module.purchase.domain.CardPaymentUseCase
import com.ixtabex.module.purchase.domain.ProcessCardPaymentStatus
import com.ixtabex.module.purchase.domain.ProcessCardPaymentUseCase
import com.ixtabex.module.purchase.presentation.BookingConfig
import com.ixtabex.module.purchase.presentation.CardInformationState
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.CardType
import com.ixtabex.network.model.Issuer
import com.ixtabex.network.model.PaymentCard
import com.ixtabex.network.model.SeriesCode
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.utils.modeutils.Mode
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.TripContact
import com.ixtabex.threeds.utils.ChallengeAnalyticsListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import qm.QmAnalytics

private const val CARD_LATEST_DIGIT = 6

@HiltViewModel
class CheckInPurchaseViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    val cardInformationState: CardInformationState,
    val mobileNumberState: MobileNumberState,
    private val getPaymentTypesUseCase: GetPaymentTypesUseCase,
    private val cardPaymentUseCase: CardPaymentUseCase,
    private val processCardPaymentUseCase: ProcessCardPaymentUseCase,
    private val checkInUseCase: CheckInUseCase,
    private val cardChallengeUseCase: CardChallengeUseCase,
    private val analytics: AnalyticsTracker,
    internal val crashlytics: FirebaseCrashlytics,
) : ViewModel(), CardSelectionCallback {

    /**
     * Amount charged, set by the screen before paying; executePayment rounds it to two decimals
     * for the booking config, while the confirmation bundle carries it unrounded. Stays 0f if
     * never set.
     */
    var totalPrice: Float = 0f

    /**
     * One listener shared by every card challenge that processCardPayment starts, tagged with this
     * screen's analytics name.
     */
    private val threeDSAnalytics: ChallengeAnalyticsListener = ChallengeAnalyticsListener(analytics, "CHIN_Purchase")

    /**
     * Starts false, so continuePurchaseProcess refuses to pay until termsAgreed(true) has been
     * called.
     */
    private val _tncAgreed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as an empty UnSelectable list until getPaymentTypes resolves. executePayment and
     * initPaymentCard read its paymentOptions at the moment they run, so both see whichever list
     * is current then.
     */
    internal val _paymentTypesState: MutableStateFlow<PaymentOptionsState> =
        MutableStateFlow(PaymentOptionsState.UnSelectable(listOf()))
    val paymentTypesState: StateFlow<PaymentOptionsState> = _paymentTypesState.asStateFlow()

    /**
     * Decoded once from the JSON string saved under "bookFlight"; the cache must return a
     * BookFlight for it, otherwise the !! throws while the view model is being built.
     */
    internal val bookFlight: BookFlight = run {
        val bookFlightJson = savedStateHandle.get<String>("bookFlight") ?: ""
        BundleValueCache.getValue(bookFlightJson, BookFlight::class.java)!!
    }

    private val _tripSummary = MutableStateFlow(
        savedStateHandle.get<TripSummary>("tripSummary") ?: TripSummary()
    )
    /**
     * Emits one ScreenData per trip summary value, starting with the one from saved state or an
     * empty TripSummary.
     */
    internal val screenData: Flow<ScreenData> = _tripSummary.map { it.mapToScreenData(useCase = this) }

    /**
     * Has no replay or buffer, so an emit suspends until current collectors take the action and is
     * dropped when none are collecting.
     */
    private val _viewActions = MutableSharedFlow<ViewActions>()
    val viewActions = _viewActions.asSharedFlow()

    /**
     * Single outcome channel for the whole flow; each later stage overwrites the earlier status.
     */
    internal val _paymentStatus = MutableStateFlow<PaymentStatus>(PaymentStatus.None)
    val paymentStatus = _paymentStatus.asStateFlow()

    /**
     * Must stay below the fields above, since Kotlin initializes in declaration order and both
     * calls start collectors in viewModelScope that read those fields.
     */
    init {
        getPaymentTypes()
        observeCardChallenge()
    }

    /**
     * Final step after a card payment completes, either directly or after a challenge. The request
     * uses the given booking, while error and confirmation statuses carry the view model's own
     * bookFlight. A service error with status code 213 opens the seat map, any other error shows
     * the error dialog, and success tracks completion and opens confirmation.
     */
    internal suspend fun executeCheckInAfterPayment(
        bookFlight: BookFlight,
        purchaseRequest: PurchaseRequest,
        cardPaymentToken: String?,
        paymentId: String,
    ) {
        val card = initPaymentCard(purchaseRequest, cardPaymentToken)

        val request = bookFlight.toCheckInRequestWithCard(CheckInStep.CHECK_IN, null, card)

        checkInUseCase(request).collect { resource ->
            when (resource) {
                is Resource.Loading -> {}
                is Resource.Error -> {
                    crashlytics.recordException(resource.exception)
                    _paymentStatus.value = if (resource.exception is ServiceErrorException &&
                        resource.exception.serviceError.statusCode == 213
                    ) {
                        PaymentStatus.OpenSeatsMap
                    } else {
                        PaymentStatus.ErrorDialog(
                            this@CheckInPurchaseViewModel.bookFlight
                        )
                    }
                }

                is Resource.Success -> {
                    sendQmCompleteId(paymentId)
                    // The confirmation bundle carries the check-in request and response, the
                    // unrounded total and a mode of 0.
                    val args = Bundle().apply {
                        putParcelable("request", request)
                        putParcelable("response", resource.data)
                        putFloat("total", totalPrice)
                        putInt("mode", 0)
                    }
                    _paymentStatus.value = PaymentStatus.OpenConfirmation(args, this@CheckInPurchaseViewModel.bookFlight)
                }
            }
        }
    }

    /**
     * Uses the normalized booking when normalizeBookFlight returns one and the original otherwise.
     * The purchase request is built from the card form against the current payment options. Only a
     * CardPaymentStatus.Result success continues to processCardPayment; other success statuses are
     * ignored, and errors show the error dialog with the original booking.
     */
    private fun executePayment() {
        val normalizedFlight = bookFlight.normalizeBookFlight()
        val checkInBookFlight = normalizedFlight ?: bookFlight
        viewModelScope.launch {
            val paymentOptions = _paymentTypesState.value.paymentOptions
            val purchaseRequest = cardInformationState.getPaymentForm(
                checkInBookFlight,
                _paymentTypesState.value.paymentOptions,
            ).toPurchaseRequest()
            // Keeps the booking's contact when it has a phone number; otherwise copies it and
            // fills country, prefix and number from the mobile number fields.
            val tripContact =
                if (checkInBookFlight.hasPhoneNumber()) checkInBookFlight.tripContact else TripContact(
                    checkInBookFlight.tripContact
                ).apply {
                    country = mobileNumberState.countryAccessCode.value?.phoneCode.toString()
                    prefix = mobileNumberState.areaCityCode.value.toString()
                    mobileNumber = mobileNumberState.phoneNumber.value.toString()
                }
            // The total is rounded to two places with HALF_EVEN, so 10.125f becomes 10.12 and
            // 10.375f becomes 10.38, since both are exact in binary and a half goes to the even
            // digit.
            cardPaymentUseCase(
                null,
                Mode.CheckIn,
                paymentOptions,
                purchaseRequest,
                BookingConfig(
                    tripContact,
                    BigDecimal(totalPrice.toDouble()).setScale(2, RoundingMode.HALF_EVEN)
                        .toFloat(),
                    checkInBookFlight.currencyCode,
                    null
                )
            ).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {}
                    is Resource.Error -> {
                        crashlytics.recordException(resource.exception)
                        _paymentStatus.value = PaymentStatus.ErrorDialog(bookFlight)
                    }

                    is Resource.Success -> {
                        val status = resource.data
                        if (status is CardPaymentStatus.Result) {
                            processCardPayment(status, checkInBookFlight)
                        }
                    }
                }
            }
        }
    }

    /**
     * Default options are fetched before the list request starts, so the fallback is ready.
     * Loading leaves the state unchanged, an error shows the defaults as UnSelectable, and success
     * makes the fetched list Selectable, with null data treated as empty.
     */
    private fun getPaymentTypes() {
        viewModelScope.launch {
            val defaultPaymentOptions = getPaymentTypesUseCase.getDefaultPaymentOptions()
            getPaymentTypesUseCase()
                .collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {}
                        is Resource.Error ->
                            _paymentTypesState.value = PaymentOptionsState.UnSelectable(defaultPaymentOptions)

                        is Resource.Success ->
                            _paymentTypesState.value = PaymentOptionsState.Selectable(resource.data.orEmpty())
                    }
                }
        }
    }

    /**
     * Builds the card for the check-in request with holder name, number, address and emails left
     * null, keeping only the resolved card type, the payment token and the issuer. The purchase
     * request's card number must have at least six characters, or substring throws.
     */
    private fun initPaymentCard(
        purchaseRequest: PurchaseRequest,
        cardPaymentToken: String?,
    ): PaymentCard {
        return PaymentCard().apply {
            cardHolderNameDetails = null
            cardNumber = null
            address = null
            emails = null
            // Maps the form's card code to a code taken from the current payment options.
            cardType = CardType(
                code = CardTypeMapper.resolveCardCode(
                    purchaseRequest.ccCode,
                    _paymentTypesState.value.paymentOptions,
                )
            )
            seriesCode = SeriesCode().apply {
                setToken(cardPaymentToken)
            }
            // the issuer is identified by the first six digits of the card number
            setIssuer(Issuer(purchaseRequest.cardNumber.substring(0, 6)))
        }
    }

    /**
     * Reacts to states of cardChallengeUseCase, which processCardPayment hands any challenge to.
     * Initial exposes a CardChallenge status built from the state's fields, with the use case
     * itself receiving the challenge result. Success runs check-in with the view model's
     * bookFlight, failure records the error and shows the dialog, ChallengeLoading keeps the
     * current status and None resets it.
     */
    private fun observeCardChallenge() {
        collectInViewModelScope(cardChallengeUseCase.challengeState) { challengeState ->
            when (challengeState) {
                is CardChallengeState.ChallengeFailed -> {
                    crashlytics.recordException(challengeState.exception)
                    _paymentStatus.value = PaymentStatus.ErrorDialog(bookFlight)
                }

                is CardChallengeState.ChallengeSuccessful -> {
                    executeCheckInAfterPayment(
                        bookFlight,
                        challengeState.purchaseRequest,
                        challengeState.cardPaymentToken,
                        challengeState.paymentId
                    )
                }

                is CardChallengeState.Initial -> {
                    _paymentStatus.value = PaymentStatus.CardChallenge(
                        challengeState.bookFlight,
                        challengeProcessCardPaymentStatus = ProcessCardPaymentStatus.Challenge(
                            challengeState.transaction,
                            challengeState.threeDSAuthResponse,
                            challengeState.purchaseRequest,
                            challengeState.paymentToken,
                            challengeState.tokenizationToken,
                            challengeState.paymentId,
                            challengeState.aviosPaymentId
                        ),
                        challengeStatusReceiver = cardChallengeUseCase
                    )
                }

                CardChallengeState.ChallengeLoading -> {
                }

                CardChallengeState.None -> _paymentStatus.value = PaymentStatus.None
            }
        }
    }

    /**
     * Tracks the start, then processes the tokenized card result. A challenge goes to
     * cardChallengeUseCase with the view model's bookFlight, and its outcome arrives through
     * observeCardChallenge. A completed payment checks in right away with the booking that was
     * paid for, and any other status leaves paymentStatus as it was.
     */
    internal suspend fun processCardPayment(
        cardPaymentStatus: CardPaymentStatus.Result,
        checkInBookFlight: BookFlight,
        ): Unit {
            sendQmStartId(cardPaymentStatus.paymentId)
            val processedData = processCardPaymentUseCase(
                paymentDataProvider = cardPaymentStatus.paymentDataProvider,
                paymentId = cardPaymentStatus.paymentId,
                messageVersion = cardPaymentStatus.messageVersion,
                tokenizeResponse = cardPaymentStatus.tokenizeResponse,
                paymentToken = cardPaymentStatus.paymentToken,
                aviosPaymentId = cardPaymentStatus.aviosPaymentId
            )
            when (processedData) {
                is ProcessCardPaymentStatus.Challenge -> {
                    cardChallengeUseCase.invoke(
                        bookFlight = bookFlight,
                        challengeProcessCardPaymentStatus = processedData,
                        threeDSAnalytics = threeDSAnalytics
                    )
                }

                is ProcessCardPaymentStatus.Completed -> {
                    executeCheckInAfterPayment(
                        checkInBookFlight,
                        processedData.purchaseRequest,
                        processedData.cardPaymentToken,
                        processedData.paymentId
                    )
                }

                else -> {}
            }
        }

    /**
     * The start and complete markers are sent only for a non-empty payment id, each under its own
     * event number.
     */
    private fun sendQmStartId(paymentId: String) {
        if (paymentId.length > 0) {
            QmAnalytics.trackQmEvent(283, paymentId)
        }
    }
    private fun sendQmCompleteId(paymentId: String) {
        if (paymentId.length > 0) {
            QmAnalytics.trackQmEvent(284, paymentId)
        }
    }

    /**
     * Card selection only records an analytics event and always returns null.
     */
    override fun checkSelectedCard(cardCode: String?): String? {
        sendFieldAnalytics("pform_cardTypeSelector")
        return null
    }

    /**
     * Selection error messages are ignored by this screen.
     */
    override fun onShowSelectionErrorMessage(message: String) { }

    /**
     * Second half of the purchase action: it pays only if the terms were agreed, otherwise it asks
     * the screen to prompt for them. executePayment launches its own coroutine, so this returns
     * without waiting for the payment.
     */
    fun continuePurchaseProcess() {
        viewModelScope.launch {
            if (_tncAgreed.value) {
                executePayment()
            } else {
                _viewActions.emit(ViewActions.TncNeedsToBeAgreed)
            }
        }
    }

    /**
     * Lets the screen clear a consumed status; because StateFlow drops equal values, showing the
     * same status twice needs this reset in between.
     */
    fun resetPaymentStatus() {
        _paymentStatus.value = PaymentStatus.None
    }

    fun sendFieldAnalytics(eventName: String) {
        analytics.trackEvent(event(eventName),
            PaymentInfoEventHandler("CHIN_Purchase")
        )
    }

    /**
     * Records the button press and asks the screen to validate its fields; no payment starts here,
     * only later through continuePurchaseProcess.
     */
    fun startPurchaseProcess() {
        analytics.trackEvent(
            event("pform_completePurchaseButton"),
            PaymentInfoEventHandler("CHIN_Purchase")
        )
        viewModelScope.launch {
            _viewActions.emit(ViewActions.FieldsNeedValidation)
        }
    }

    fun termsAgreed(agreed: Boolean) {
        _tncAgreed.value = agreed
    }
}

/**
 * Pairs a trip summary with the booking the view model holds.
 */
internal fun TripSummary.mapToScreenData(useCase: CheckInPurchaseViewModel) = ScreenData(useCase.bookFlight, this)
