/*
 * Service locator that builds the picker and promo widget presenters from shared, lazily created
 * collaborators. The country source wraps a DialingCountryRepository built from
 * applicationContext. applicationContext must therefore be assigned before dataSource is first
 * read, whether directly or through either factory method. Otherwise the lateinit access throws
 * UninitializedPropertyAccessException.
 */
package com.brivabex.zalladex.di

import android.content.Context
import com.brivabex.zalladex.data.repository.CashbackRepository
import com.brivabex.zalladex.data.repository.DialingCountryRepository
import com.brivabex.zalladex.data.repository.PickerRepository
import com.brivabex.zalladex.factory.RetrofitFactory
import com.brivabex.zalladex.ui.picker.PickerContract
import com.brivabex.zalladex.ui.picker.PickerPresenter
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract
import com.brivabex.zalladex.ui.promo_widget.internal.PromoBannerClausesFactory
import com.brivabex.zalladex.ui.promo_widget.internal.PromoWidgetPresenterImpl
import com.brivabex.zalladex.ui.promo_widget.internal.PromoWidgetStateFactory
import revolut.pay.checkout.CountrySource
import revolut.pay.checkout.DefaultCountrySource
import money.MoneyPrinter
import app.zalladex.navigation.Navigator
import ui.promo.PromoBannerParams
import app.cyvifen.UriParser
import validation.EmailValidator
import phone.PhoneValidator

internal object DependencyContainer {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so two threads reading this for the first time at
     * once can build two instances. Once it is set, every picker and promo widget presenter shares
     * this one source.
     */
    val dataSource: CountrySource by lazy(LazyThreadSafetyMode.NONE) {
        DefaultCountrySource(repository)
    }
    private val repository: PickerRepository by lazy(LazyThreadSafetyMode.NONE) {
        DialingCountryRepository(applicationContext)
    }

    lateinit var applicationContext: Context

    var flags = 0

    /**
     * Returns a new presenter on every call, all of them backed by the same shared dataSource.
     */
    fun getPickerFactory(): PickerContract.Presenter {
        return PickerPresenter(dataSource)
    }

    fun createPromoWidget(
        context: Context,
        promoBannerParams: PromoBannerParams
    ): PromoWidgetContract.PromoWidgetPresenter {
        // Builds fresh helpers and a new Retrofit-backed service on every call. That service's
        // host comes from the environment set at call time.
        return PromoWidgetPresenterImpl(
            navigator = Navigator(context = context),
            uriParser = UriParser(),
            moneyPrinter = MoneyPrinter(),
            promoBannerParams = promoBannerParams,
            phoneNumberValidator = PhoneValidator(),
            emailValidator = EmailValidator(),
            repository = CashbackRepository(zallaDexService = RetrofitFactory.createMerchantService()),
            countryInteractor = dataSource,
            bannerStateFactory = PromoWidgetStateFactory(PromoBannerClausesFactory())
        )
    }
}
