/*
 * Drives a cashback promo widget. It keeps one parcelable DomainState and renders either a
 * cashback banner or a success banner. On attach it seeds email and phone state from the banner
 * params. It requests the enrollment state while that is unknown, and it fetches cashback only
 * when none is stored; otherwise it re-renders from the stored sending flow. Submitting a phone
 * number moves sendingFlowState to Sent or Error, and later renders read that value. Detach
 * cancels pending repository requests, and the same state object round-trips through getSavedState
 * and setSavedState.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

import android.os.Parcelable
import app.cyvifen.UriParser
import app.ui.layout.PhoneInputState
import com.brivabex.zalladex.api.CashbackState
import com.brivabex.zalladex.api.StepCreateAccount
import com.brivabex.zalladex.api.StepTransaction
import com.brivabex.zalladex.data.repository.CashbackRepository
import com.brivabex.zalladex.ui.learn_more_activity.LearnMoreActivity
import com.brivabex.zalladex.ui.navigator.internal.ActivityNavigateCommand
import com.brivabex.zalladex.ui.navigator.internal.BrowserCommand
import com.brivabex.zalladex.ui.navigator.internal.ExplicitActivityDestination
import com.brivabex.zalladex.ui.picker.PickerActivity
import com.brivabex.zalladex.ui.picker.model.CountryInfo
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract.DomainState
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract.EmailState
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract.PhoneState
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract.PromoWidgetPresenter
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract.PromoWidgetView
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract.SendingFlowState
import com.brivabex.zalladex.ui_kit.arch.mvp.BasePresenter
import com.brivabex.zalladex.ui_kit.params.PhoneInputData
import com.brivabex.zalladex.ui_kit.utils.ClickData
import money.MoneyPrinter
import revolut.pay.checkout.CountrySource
import revolut.pay.checkout.CustomerDetails
import revolut.pay.checkout.TransactionDetails
import app.zalladex.navigation.Navigator
import validation.EmailValidator
import phone.PhoneValidator
import ui.promo.PromoBannerParams

internal class PromoWidgetPresenterImpl(
  private val navigator: Navigator,
  private val uriParser: UriParser,
  private val moneyPrinter: MoneyPrinter,
  private val promoBannerParams: PromoBannerParams,
  private val phoneNumberValidator: PhoneValidator,
  private val emailValidator: EmailValidator,
  private val repository: CashbackRepository,
  private val countryInteractor: CountrySource,
  private val bannerStateFactory: PromoWidgetStateFactory
) : BasePresenter<PromoWidgetView>(),
  PromoWidgetPresenter {

  /**
   * The repository callbacks and view events all reassign fields on this one object. getSavedState
   * returns it as is, and setSavedState replaces it as a whole.
   */
  private var state: DomainState = DomainState(
      cashbackState = null,
      experienceEnrollment = null,
      phoneState = PhoneState.Empty,
      emailState = EmailState.Empty,
      sendingFlowState = SendingFlowState.Confirmation
  )

  // Opens the country picker
  override fun onStart() {
    navigator.navigate(ActivityNavigateCommand(ExplicitActivityDestination(PickerActivity::class.java)))
  }

  /**
   * Gives validation feedback only and stores nothing. An empty raw number counts as EMPTY before
   * the normalized number is checked, so "" gives EMPTY whatever the normalized form is.
   */
  override fun setPhoneInputData(phoneInputData: PhoneInputData) {
    val phoneInputState = when {
      phoneInputData.number.isEmpty() -> {
        PhoneInputState.EMPTY
      }
      phoneNumberValidator.isValid(phoneInputData.normalizedNumber) -> {
        PhoneInputState.VALID
      }
      else -> {
        PhoneInputState.INVALID
      }
    }
    view?.setPhoneInputState(phoneInputState)
  }

  /**
   * A null or non-DomainState parcelable is ignored, and the current state is kept.
   */
  override fun setSavedState(parcelable: Parcelable?) {
    if (parcelable is DomainState) {
      state = parcelable
    }
  }

  /**
   * The email goes in only when it is EmailState.Valid, otherwise null. On success the Sent state
   * keeps the phone data so refreshSendingState can redraw the success banner after a later
   * attach. On error the cashback banner is shown again and loading is hidden.
   */
  override fun setPhoneInputDataForSend(phoneInputData: PhoneInputData) {
    view?.showLoading()
    val customerDetails = CustomerDetails(
        phone = phoneInputData.normalizedNumber,
        email = getEmailAddress(state.emailState),
        fullName = promoBannerParams.customer?.merchant,
        locale = view?.getLocale(),
        transactionDetails = TransactionDetails(
            id = promoBannerParams.transactionId,
            currency = promoBannerParams.currency,
            amount = promoBannerParams.paymentAmount
        )
    )

    repository.submitCustomerDetails(
        customerDetails = customerDetails,
        onSuccess = {
          state.sendingFlowState = SendingFlowState.Sent(phoneInputData)
          renderBanner(phoneInputData)
        },
        onError = {
          state.sendingFlowState = SendingFlowState.Error
          renderCashbackBanner()
          view?.hideLoading()
        }
    )
  }

  /**
   * Ids that match none of the constants do nothing. Learn more navigates only once cashback is
   * loaded, that is when getLearnMoreTarget is non-null.
   */
  override fun onClick(data: ClickData) {
    when (data.id) {
      LINK_LEARN_MORE -> {
        getLearnMoreTarget()?.let {
          navigator.navigate(ActivityNavigateCommand(
              ExplicitActivityDestination(LearnMoreActivity::class.java), "cashbackData", it))
        }
      }
      LINK_DOWNLOAD_APP -> {
        navigator.navigate(BrowserCommand(uriParser.parseUri(DOWNLOAD_APP_URL)))
      }
      LINK_PRIVACY_POLICY -> {
        navigator.navigate(BrowserCommand(uriParser.parseUri(PRIVACY_URL)))
      }
      LINK_TERMS_AND_CONDITIONS -> {
        navigator.navigate(BrowserCommand(uriParser.parseUri(TERMS_URL)))
      }
    }
  }

  /**
   * The email and phone restores run first so that every render below already sees them. If
   * cashback is already held, for example after setSavedState, no fetch is made and the view is
   * redrawn from the sending flow state.
   */
  override fun onViewAttached() {
    restoreEmail()
    restorePhoneNumber()
    if (state.experienceEnrollment == null) observeCashbackRequest()
    if (state.cashbackState == null) {
      fetchCashback()
    } else {
      refreshSendingState()
    }
  }

  /**
   * onViewAttached only restarts the requests whose results are still missing from state.
   */
  override fun onViewDetached() {
    repository.cancelPendingRequests()
  }

  /**
   * A Preset phone from the customer params is never replaced by a picked country.
   */
  override fun onCountrySelected(countryPickerInfo: CountryInfo) {
    if (state.phoneState !is PhoneState.Preset) {
      state.phoneState = PhoneState.CountrySelected(countryPickerInfo)
    }
  }

  override fun getCashbackState(): CashbackState? = state.cashbackState

  /**
   * Uses the minimum amount of the first StepTransaction step (null if there is none) and checks
   * whether any step is a StepCreateAccount. Returns null until cashback is loaded.
   */
  override fun getLearnMoreTarget(): LearnMoreActivity.CashbackData? {
    val cashbackState = state.cashbackState ?: return null
    val transaction = cashbackState.steps
        .filterIsInstance<StepTransaction>()
        .firstOrNull()
    val minAmount = transaction?.minAmount
    val cashbackValue = moneyPrinter.format(cashbackState.cashback)
    val minTransactionValue = minAmount?.let { moneyPrinter.format(minAmount) }
    val hasSignUpStep = cashbackState.steps.any { it is StepCreateAccount }
    return LearnMoreActivity.CashbackData(cashbackValue, minTransactionValue, hasSignUpStep)
  }

  override fun getSavedState(): Parcelable = state

  /**
   * On success it stores the cashback and lets refreshSendingState choose what to draw. On failure
   * the view gets a null promo state.
   */
  private fun fetchCashback() {
    repository.fetchCashbackState(
        currency = promoBannerParams.currency,
        onSuccess = { cashbackState ->
          state.cashbackState = cashbackState
          refreshSendingState()
        },
        onError = {
          view?.setPromoState(null)
        }
    )
  }

  /**
   * Errors are ignored and leave experienceEnrollment null, so the next attach requests it again.
   */
  private fun observeCashbackRequest() {
    repository.fetchTransactionState(
        transactionId = promoBannerParams.transactionId,
        onSuccess = { transactionState ->
          this@PromoWidgetPresenterImpl.state.experienceEnrollment = transactionState
          renderCashbackBanner()
        },
        onError = { }
    )
  }

  /**
   * Does nothing until cashback is known, and does nothing once the flow is Sent, so the success
   * banner is not overwritten.
   */
  private fun renderCashbackBanner() {
    val cashbackState = state.cashbackState ?: return
    if (state.sendingFlowState is SendingFlowState.Sent) {
      return
    }
    view?.setPromoState(bannerStateFactory.createWidgetState(
        emailState = state.emailState,
        phoneState = state.phoneState,
        color = view?.getLinkColor(),
        enrollmentStatus = state.experienceEnrollment,
        rewardString = moneyPrinter.format(cashbackState.cashback)
    ))
  }

  /**
   * A missing reference is validated as an empty string. Only a number that passes the validator
   * becomes Preset; otherwise phoneState is left unchanged.
   */
  private fun restorePhoneNumber() {
    val phone = promoBannerParams.customer?.reference ?: ""
    if (phoneNumberValidator.isValid(phone)) {
      state.phoneState = PhoneState.Preset(phone)
    }
  }

  /**
   * In the Empty case the country comes from the customer type, falling back to the view's locale
   * country code. It is stored as CountrySelected, so later calls take that branch. With no view
   * attached nothing happens.
   */
  private fun restorePhoneState() {
    when (val phoneState = state.phoneState) {
      is PhoneState.Preset -> {
        view?.setPhoneNumberEntered(phoneState.phone)
      }
      is PhoneState.CountrySelected -> {
        view?.setCountry(phoneState.countryInfo)
      }
      PhoneState.Empty -> {
        view?.let { attachedView ->
          val defaultCountry = promoBannerParams.customer?.type
              ?: attachedView.getLocaleCountryCode()
          countryInteractor.findCountry(defaultCountry).let {
            state.phoneState = PhoneState.CountrySelected(it)
            view?.setCountry(it)
          }
        }
      }
    }
  }

  /**
   * Re-derived from the customer description on each attach, overwriting the earlier email state.
   * A missing or invalid value becomes Empty.
   */
  private fun restoreEmail() {
    val email = promoBannerParams.customer?.description
    state.emailState = if (emailValidator.isValid(email)) {
      EmailState.Valid(email!!)
    } else {
      EmailState.Empty
    }
  }

  /**
   * Sent redraws the success banner. Error and Confirmation both push the phone state to the view
   * and then draw the cashback banner. Error also hides the loading that a failed submit showed.
   */
  private fun refreshSendingState() {
    when (val sendingFlowState = state.sendingFlowState) {
      is SendingFlowState.Sent -> {
        renderBanner(sendingFlowState.phoneInputData)
      }
      is SendingFlowState.Error -> {
        restorePhoneState()
        view?.hideLoading()
        renderCashbackBanner()
      }
      is SendingFlowState.Confirmation -> {
        restorePhoneState()
        renderCashbackBanner()
      }
    }
  }

  /**
   * Shown after a successful submit and again when an attach finds the flow already Sent.
   */
  private fun renderBanner(phoneInputData: PhoneInputData) {
    view?.setPromoState(bannerStateFactory.createSuccessState(
        phoneInputData = phoneInputData,
        emailState = state.emailState,
        color = view?.getLinkColor()
    ))
  }

  /**
   * Gives the email for CustomerDetails, or null when none was validated.
   */
  private fun getEmailAddress(emailState: EmailState): String? {
    return when (emailState) {
      is EmailState.Valid -> emailState.email
      EmailState.Empty -> null
    }
  }

  /**
   * The LINK_ ids are compared with ClickData.id in onClick, and the URLs are parsed on each
   * click.
   */
  companion object {
    const val LINK_PRIVACY_POLICY = "privacy_policy"
    const val LINK_TERMS_AND_CONDITIONS = "terms_and_conditions"
    const val DOWNLOAD_APP_URL = "https://payments.example/get"
    const val LINK_DOWNLOAD_APP = "download_revolut"
    const val LINK_LEARN_MORE = "learn_more"
    private const val TERMS_URL = "https://www.payments.example/legal/checkout/"
    private const val PRIVACY_URL = "https://www.payments.example/legal/checkout-privacy/"
  }
}
