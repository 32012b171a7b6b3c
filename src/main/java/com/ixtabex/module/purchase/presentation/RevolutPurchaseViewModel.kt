/*
 * Drives an in-app payment flow for a flight booking: it decides whether the payment option may be
 * offered, and it turns payment-token and reservation results into one state stream for the
 * screen. Screen inputs feed two flags, plus the Avios info and flow mode that startRevolutFlow
 * passes to the payment use case. On success, startRevolutFlow hands the token to the SDK
 * controller and goes back to PaymentNA. The SDK then calls onOrderCompleted, which runs the
 * reservation use case, or onOrderFailed. A new flow starts only while the state is PaymentNA.
 */
package com.ixtabex.module.purchase.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.usecase.RevolutReservationUseCase
import com.ixtabex.module.purchase.domain.RevolutPaymentUseCase
import com.ixtabex.module.purchase.model.AviosPaymentInfo
import com.ixtabex.network.model.Customer
import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.profile.utils.ProfileUtils
import com.ixtabex.search.model.book.BookFlight
import com.brivabex.zalladex.api.OrderCallback
import com.brivabex.zalladex.ui.controller.OrderFlowController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Acts as the order callback of the Revolut Pay SDK through OrderCallback, turning payment and reservation
 * results into one RevolutPaymentState stream for the screen.
 */
@HiltViewModel
class RevolutPurchaseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val revolutPaymentUseCase: RevolutPaymentUseCase,
    private val revolutReservationUseCase: RevolutReservationUseCase,
) : ViewModel(), OrderCallback {
    /**
     * Read once at construction from the cache under the "bookFlight" key; if the cache returns
     * null, the !! throws, so the ViewModel cannot be built without a cached BookFlight.
     */
    private val bookFlight: BookFlight =
        BundleValueCache.getValue(savedStateHandle.get<String>("bookFlight") ?: "", BookFlight::class.java)!!
    private var aviosPaymentInfo: AviosPaymentInfo? = null
    private var flowMode: BookingFlow = BookingFlow.MAKE
    private val _revolutPaymentAvailable = MutableLiveData(false)
    private val _discountFullCover = MutableLiveData(false)
    /**
     * True only when the options offer this payment type, no voucher or points cover the whole
     * fare, the remote config flag allows it, no car parking is booked and insurance is not
     * selected; repeated values are dropped.
     */
    val revolutAvailable: LiveData<Boolean> = _revolutPaymentAvailable
        .zipTwo(_discountFullCover) { available, fullCover ->
            available && !fullCover &&
                FirebaseRemoteConfigWrapper.isRevolutAvailable() &&
                bookFlight.carParking?.carParking == null &&
                bookFlight.travelInsurance?.insuranceSelected != true
        }.distinctUntilChanged()
    /**
     * Starts at PaymentNA, the idle state that startRevolutFlow requires before it will begin a
     * flow.
     */
    private val _revolutPaymentState = MutableLiveData<RevolutPaymentState>(RevolutPaymentState.PaymentNA)
    val revolutPaymentState: LiveData<RevolutPaymentState> = _revolutPaymentState.distinctUntilChanged()

    /**
     * Called by the SDK once the order is confirmed; sets loading at once, then each reservation
     * result emitted replaces the state.
     */
    override fun onOrderCompleted() {
        _revolutPaymentState.value = RevolutPaymentState.PaymentLoading
        viewModelScope.launch {
            revolutReservationUseCase().collect { result ->
                _revolutPaymentState.value = when (result) {
                    is Resource.Error -> RevolutPaymentState.PaymentFailed(result.exception)
                    Resource.Loading -> RevolutPaymentState.PaymentLoading
                    is Resource.Success -> RevolutPaymentState.PaymentCompleted()
                }
            }
        }
    }

    override fun onOrderFailed(throwable: Throwable) {
        _revolutPaymentState.value = RevolutPaymentState.PaymentFailed(throwable)
    }

    fun resetPaymentState() {
        _revolutPaymentState.value = RevolutPaymentState.PaymentNA
    }
    fun startRevolutFlow(confirmationFlow: OrderFlowController.FlowListener, lifecycle: Lifecycle, totalPrice: Float) {
        // Blocks a second start while loading or after a result; for example, after PaymentFailed
        // nothing happens until resetPaymentState is called.
        if (_revolutPaymentState.value == RevolutPaymentState.PaymentNA) viewModelScope.launch {
            revolutPaymentUseCase(
                aviosPaymentInfo,
                totalPrice,
                bookFlight.currencyCode,
                flowMode.flow
            ).collect { result ->
                _revolutPaymentState.value = when (result) {
                    is Resource.Error -> RevolutPaymentState.PaymentFailed(result.exception)
                    Resource.Loading -> RevolutPaymentState.PaymentLoading
                    is Resource.Success -> result.data?.let {
                        // The controller receives the token and the lifecycle before onConfirm is
                        // called, and the state returns to PaymentNA while the SDK handles the
                        // order.
                        confirmationFlow.onOrderToken(it.paymentToken)
                        confirmationFlow.onAttachLifecycle(lifecycle)
                        confirmationFlow.onConfirm()
                        RevolutPaymentState.PaymentNA
                    }
                }
            }
        }
    }

    /**
     * A null point clears the Avios info, so the payment use case is then called without it.
     */
    fun updateAviosPoints(point: PricePoint?, aviosToken: String, totalFare: Float, customer: Customer) {
        if (point != null) {
            aviosPaymentInfo = AviosPaymentInfo(
                aviosToken = aviosToken,
                pricePoint = point,
                memberSurname = ProfileUtils.getSurname(customer) ?: "",
                membershipId = if (ProfileUtils.getCurrentLoyalty() != null) ProfileUtils.getCurrentLoyalty().membershipID else ""
            )
        } else {
            aviosPaymentInfo = null
        }
        // Compares the point's money value with the fare: 120.0 against a fare of 120.0 sets the
        // flag true and hides the option, while a null point gives false.
        _discountFullCover.value = point?.monetaryPrice?.toFloat() == totalFare
    }

    fun updateMode(value: Int) {
        // Only 2 selects MANAGE; any other value selects MAKE.
        flowMode = if (value == 2) BookingFlow.MANAGE else BookingFlow.MAKE
    }

    fun updatePaymentOptions(paymentOptions: List<PaymentOption>) {
        // True if any option has the type code "PCRV"; an empty list gives false.
        _revolutPaymentAvailable.value = paymentOptions.any { it.paymentTypeCode == "PCRV" }
    }

    fun updateVoucher(value: Float, totalFare: Float) {
        // Shares the full-cover flag with updateAviosPoints, so whichever was called last decides
        // it; for example, a voucher of 50 on a fare of 80 sets it false.
        _discountFullCover.value = value == totalFare
    }
}
