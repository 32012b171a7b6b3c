/*
 * Drives a travel-insurance screen: readArgs takes a booking's TravelInsurance and passengers,
 * derives an origin country code from the text after the first dot of complianceTextKey, and
 * publishes logo, benefits, basket, terms and done-button state through StateFlows that the UI
 * collects. User actions flip isSelected against wasSelected, which is the selection captured at
 * load. onDone then sends the change through the add or remove use case, posts a
 * TravelInsuranceEvent on RxBus on success, and sets triggerOnBack on success, on error, or when
 * offline. Several flows act as one-shot signals that the UI resets through the matching
 * ...Completed methods. readArgs must run before any action, because the actions read the
 * travelInsurance, originCode and price it sets.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels

import android.text.Html
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.usecase.RemoveAncillaryUseCase
import com.ixtabex.module.travelExtrasInsurance.domain.data.BasketData
import com.ixtabex.module.travelExtrasInsurance.domain.data.BasketPassengerData
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitData
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitInfoIconData
import com.ixtabex.module.travelExtrasInsurance.domain.data.DoneData
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData
import com.ixtabex.module.travelExtrasInsurance.domain.usecase.AddTravelExtrasInsuranceUseCase
import com.ixtabex.module.travelExtrasInsurance.presentation.utils.ResourcesUtils
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import dagger.hilt.android.lifecycle.HiltViewModel
import events.TravelInsuranceEvent
import eventbus.RxBus
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.analytics.SearchAnalytics

@HiltViewModel
class TravelExtrasInsuranceViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val internetActionManager: InternetActionManager,
    private val addTravelExtrasInsuranceUseCase: AddTravelExtrasInsuranceUseCase,
    private val removeAncillaryUseCase: RemoveAncillaryUseCase,
) : ViewModel() {

    /**
     * Starts at -1, the same value readLogoData returns when no country code can be read from
     * complianceTextKey; otherwise it holds a drawable resource id.
     */
    private val _logoState: MutableStateFlow<Int?> = MutableStateFlow(-1)
    val logoState: StateFlow<Int?> = _logoState.asStateFlow()

    private val _isItalyOrigin: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val isItalyOrigin: StateFlow<Boolean?> = _isItalyOrigin.asStateFlow()

    private val _isUSOutbound: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val isUSOutbound: StateFlow<Boolean?> = _isUSOutbound.asStateFlow()

    private val _benefitsState: MutableStateFlow<List<BenefitData>> = MutableStateFlow(emptyList())
    val benefitsState: StateFlow<List<BenefitData>> = _benefitsState.asStateFlow()

    private val _benefitsInfoIconState: MutableStateFlow<List<BenefitInfoIconData>> = MutableStateFlow(emptyList())
    val benefitsInfoIconState: StateFlow<List<BenefitInfoIconData>> = _benefitsInfoIconState.asStateFlow()

    private val _basketState: MutableStateFlow<BasketData?> = MutableStateFlow(null)
    val basketState: StateFlow<BasketData?> = _basketState.asStateFlow()

    private val _termsState: MutableStateFlow<List<TermsData>> = MutableStateFlow(emptyList())
    val termsState: StateFlow<List<TermsData>> = _termsState.asStateFlow()

    private val _doneState: MutableStateFlow<DoneData?> = MutableStateFlow(null)
    val doneState: StateFlow<DoneData?> = _doneState.asStateFlow()

    private val _showConfirmationRequired: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val showConfirmationRequired: StateFlow<Boolean?> = _showConfirmationRequired.asStateFlow()

    /**
     * Carries the origin code, so the dialog can word itself per country; null means no dialog is
     * pending.
     */
    private val _showAddProductDialog: MutableStateFlow<String?> = MutableStateFlow(null)
    val showAddProductDialog: StateFlow<String?> = _showAddProductDialog.asStateFlow()

    private val _showRemoveProductDialog: MutableStateFlow<String?> = MutableStateFlow(null)
    val showRemoveProductDialog: StateFlow<String?> = _showRemoveProductDialog.asStateFlow()

    /**
     * openPolicyUrlCompleted resets this to its initial value, so the same URL can be emitted
     * again on the next tap.
     */
    private val _openPolicyUrl: MutableStateFlow<String?> = MutableStateFlow("")
    val openPolicyUrl: StateFlow<String?> = _openPolicyUrl.asStateFlow()

    private val _showSnackBarError: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val showSnackBarError: StateFlow<Boolean?> = _showSnackBarError.asStateFlow()

    private val _triggerOnBack: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val triggerOnBack: StateFlow<Boolean?> = _triggerOnBack.asStateFlow()

    var travelInsurance: TravelInsurance? = null
        private set
    var originCode: String = ""
        private set
    var price: Float = .0f
        private set

    /**
     * Selection as loaded from the booking. Compared with isSelected, it tells whether the user
     * has changed anything, so that a submit has work to do.
     */
    private var wasSelected = false
    private var isSelected = false
    private var areTermsChecked = false
    /**
     * Set after a removal is confirmed, so that a later back press leaves the screen instead of
     * offering the add dialog again.
     */
    private var backPressedTriggeredFromDialog = false

    var isItalyContributionConfirmed = false
        private set

    /**
     * Read-write view of areTermsChecked, letting the UI's checkbox feed the same flag that
     * onContinue and onBackPressed test.
     */
    var areTheTermsChecked: Boolean
        get() = areTermsChecked
        set(value) {
            areTermsChecked = value
        }

    fun getIsSelected(): Boolean = isSelected

    // Actions from trigger
    fun onContinue() {
        analytics.logEvent("travelInsurance_confirmBtn", SearchAnalytics.toBundle())
        // Continue proceeds when insurance was already selected at load, or when the terms are
        // checked and the selection differs from load. Example: wasSelected=false, terms checked,
        // isSelected=true gives onDone; the same case with isSelected=false shows the
        // confirmation-required prompt.
        if (!wasSelected && (!areTermsChecked || !isMenuAvailable)) {
            showConfirmationRequired()
        } else {
            onDone()
        }
    }

    fun onBackPressed() {
        analytics.logEvent("travelInsurance_backBtn", SearchAnalytics.toBundle())
        // The add dialog appears only when the terms are accepted but the product is not selected
        // and no removal was just confirmed; every other case simply closes the screen.
        if (areTermsChecked && !getIsSelected() && !backPressedTriggeredFromDialog) {
            showAddProductDialog()
        } else {
            _triggerOnBack.value = true
        }
    }

    fun addOrRemoveInsurance(isRemoveInsurance: Boolean) {
        if (isRemoveInsurance) {
            // The remove path does not toggle here; the toggle and submit happen in
            // onRemoveTravelProtectionConfirmed once the dialog is confirmed.
            _showRemoveProductDialog.value = originCode
        } else {
            // Toggles before the null check, so the flag still flips when no insurance was loaded.
            // The terms are rebuilt with wasSelected=false, so the button label follows the new
            // selection alone.
            isSelected = !isSelected
            val insurance = travelInsurance ?: return
            val currencySymbol = PriceUtils.resolveCurrencySymbol(insurance.currencyCode)
            _termsState.value = readTermsData(insurance, originCode, false, isSelected)
            // Passes wasSelected as false so the done button reflects only the current choice, not
            // the loaded one.
            _doneState.value = DoneData(isSelected, false, price, currencySymbol)
            sendTravelInsuranceProtectionAddAnalyticsEvent()
        }
    }

    fun onLinkTermsOpen() {
        if (travelInsurance?.policyUrl != null) {
            travelInsurance?.policyUrl?.let { _openPolicyUrl.value = it }
        } else {
            _showSnackBarError.value = true
        }
    }

    fun showConfirmationRequiredCompleted() {
        _showConfirmationRequired.value = false
    }

    fun showRemoveProductDialogCompleted() {
        _showRemoveProductDialog.value = null
    }

    fun onItalyContributionConfirmed(isChecked: Boolean) {
        isItalyContributionConfirmed = isChecked
    }

    fun onAddTravelProtectionConfirmed() {
        // Flips the selection and submits immediately; onDone picks the add or remove request from
        // the new value.
        isSelected = !isSelected
        onDone()
    }

    fun onRemoveTravelProtectionConfirmed() {
        isSelected = !isSelected
        onDone()
        // Set after onDone starts the asynchronous request, so it governs only later back presses.
        backPressedTriggeredFromDialog = true
        analytics.logEvent("travelInsurance_removeProductConfirmed", SearchAnalytics.toBundle())
    }

    fun openPolicyUrlCompleted() {
        _openPolicyUrl.value = ""
    }

    //Logic
    fun readArgs(bookFlight: BookFlight?) {
        val insurance = bookFlight?.travelInsurance
        if (bookFlight != null && insurance != null) {
            val currencySymbol = PriceUtils.resolveCurrencySymbol(insurance.currencyCode)
            travelInsurance = insurance
            // wasSelected and isSelected start equal, so isMenuAvailable is false until the user
            // toggles.
            isSelected = insurance.insuranceSelected
            wasSelected = isSelected
            originCode = readOriginCode(insurance)
            price = java.lang.Float.valueOf(insurance.totalProductPrice)
            // With no confirmations there is no checkbox to tick, so the terms count as accepted.
            if (insurance.confirmations.size == 0) {
                areTermsChecked = true
            }
            // readLogoData may also set isUSOutbound as a side effect.
            _logoState.value = readLogoData(insurance)
            insurance.complianceTextKey?.let { checkIfIsItalyOrigin(it) }
            // readBenefitsData and addBenefitsInfoIconData filter on originCode, so originCode
            // must already be set above.
            _benefitsState.value = readBenefitsData(insurance)
            _benefitsInfoIconState.value = addBenefitsInfoIconData(insurance)
            _basketState.value = readBasketData(insurance, bookFlight.passengers)
            // Built last among the lists because it needs originCode and wasSelected from the
            // lines above.
            _termsState.value = readTermsData(insurance, originCode, wasSelected, isSelected)
            _doneState.value = DoneData(isSelected, wasSelected, price, currencySymbol)
        }
    }

    fun onDone() {
        if (internetActionManager.isInternetAvailable()) {
            // The shared model is updated before the request; the error branches of addInsurance
            // and removeInsurance flip it back.
            travelInsurance?.insuranceSelected = isSelected
            if (isSelected)
                addInsurance()
            else
                removeInsurance()
        } else {
            _triggerOnBack.value = true
        }
    }

    fun addInsurance() {
        val insurance = travelInsurance ?: return
        // Benefits are left out of the request and put back once it completes
        val benefits = insurance.benefits
        insurance.benefits = listOf()
        addTravelExtrasInsuranceUseCase(
            insurance
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Listeners get the current selection and the total price read in readArgs.
                    RxBus.getDefault().onNext(TravelInsuranceEvent(isSelected, price))
                    insurance.benefits = benefits
                    _triggerOnBack.value = true
                }

                is Resource.Error -> {
                    // Rolls back the optimistic flag set in onDone; the screen still closes.
                    travelInsurance?.insuranceSelected = !isSelected
                    insurance.benefits = benefits
                    _triggerOnBack.value = true
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun removeInsurance() {
        // The remove request names only the ancillary type, not the specific product.
        val request = RemoveAncillariesRequest(AncillaryType.INSURANCE, true)
        removeAncillaryUseCase(
            request
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Zero price with false tells listeners that insurance is no longer in the
                    // booking.
                    RxBus.getDefault().onNext(TravelInsuranceEvent(false, .0f))
                    _triggerOnBack.value = true
                }

                is Resource.Error -> {
                    travelInsurance?.insuranceSelected = !isSelected
                    _triggerOnBack.value = true
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun showAddProductDialog() {
        _showAddProductDialog.value = originCode
    }

    private fun showConfirmationRequired() {
        _showConfirmationRequired.value = true
    }

    // Data functions
    private fun readTermsData(
        travelInsurance: TravelInsurance, originCode: String, wasSelected: Boolean, isSelected: Boolean
    ): MutableList<TermsData> {
        val termsData: MutableList<TermsData> = ArrayList()
        val size = travelInsurance.confirmations.size
        val url = travelInsurance.policyUrl
        // Each confirmation's text items are joined with HTML breaks. The first item of the first
        // confirmation becomes beforeText when that confirmation has more than one item. Example:
        // confirmations [[A,B],[C]] give beforeText A with text "B<br><br>" for i=0, then "C<br>"
        // for i=1, since only the very last item gets a single break.
        for (i in 0 until size) {
            // Taken from the model rather than from the isSelected parameter, so every checkbox
            // shows the model's flag.
            val insuranceSelected = travelInsurance.insuranceSelected
            val stringBuilder = StringBuilder()
            var beforeText = ""
            val items = travelInsurance.confirmations[i].text.size
            for (j in 0 until items) {
                val size2 = travelInsurance.confirmations[i].text.size
                if (i == 0 && j == 0 && size2 > 1) {
                    beforeText = travelInsurance.confirmations[i].text[j]
                } else {
                    stringBuilder.append(travelInsurance.confirmations[i].text[j])
                    if (i == size - 1 && j == size2 - 1) {
                        stringBuilder.append("<br>")
                    } else {
                        stringBuilder.append("<br><br>")
                    }
                }
            }
            // Strips every "pdfWindow:" marker and every "- " sequence from the joined text.
            val text = stringBuilder.toString().replace("pdfWindow:".toRegex(), "")
                .replace("- ".toRegex(), "")

            // For link-style markup such as [label](target), label lands in the first list, and
            // target lands in links only if URLUtil accepts it as a URL. The non-greedy patterns
            // split "[a] and [b]" into a and b.
            val contentBetweenBrackets = extractList(text, "\\[(.*?)\\]")
            val contentBetweenRoundBrackets = extractList(text, "\\((.*?)\\)")
            val links = contentBetweenRoundBrackets.filter(URLUtil::isValidUrl)

            // Tags are index-based (terms_cb0, terms_cb1, ...), and only the first entry is
            // flagged by i == 0.
            val myTag = "terms_cb$i"
            termsData.add(
                TermsData.TermsTexts(
                    beforeText,
                    text,
                    url ?: "",
                    contentBetweenBrackets,
                    links,
                    insuranceSelected,
                    myTag,
                    i == 0
                )
            )
        }
        // The button is always the last item; its final flag is true when there were no
        // confirmations.
        termsData.add(
            TermsData.TermsButton(
                getTermsButtonTextId(isSelected, originCode),
                wasSelected,
                isSelected,
                size == 0
            )
        )
        return termsData
    }

    private fun readBasketData(
        travelInsurance: TravelInsurance, passengers: List<Passenger>
    ): BasketData {
        val currencySymbol = PriceUtils.resolveCurrencySymbol(travelInsurance.currencyCode)
        val basketPassengerList: MutableList<BasketPassengerData> = ArrayList()
        for (passenger in passengers) {
            var type = passenger.type
            // Young adults are priced and labelled as adults.
            if (TypePassenger.YOUNG_ADULT == type) {
                type = TypePassenger.ADULT
            }
            val price = getPriceByType(type, travelInsurance)
            val title = String.format(
                Locale.ENGLISH,
                "%s %s - %s",
                passenger.firstName,
                passenger.familyName,
                StringUtils.toTitleCase(type.name)
            )
            // hasPrice is false for an empty price or one that parses to zero or less; types with
            // no price mapping get an empty string.
            val hasPrice: Boolean = price.isNotEmpty() && PriceUtils.parseFloatOrZero(price) > 0
            basketPassengerList.add(BasketPassengerData(title, price, hasPrice))
        }
        // price here is the class property set in readArgs (the per-passenger local is out of
        // scope), so the basket total is the product's total price.
        return BasketData(price, currencySymbol, basketPassengerList)
    }

    /**
     * Callers pass the current selection as wasSelected; true gives a remove label. IE uses the
     * insurance wording, and every other origin uses protection.
     */
    private fun getTermsButtonTextId(wasSelected: Boolean, originCode: String): Int {
        return if (wasSelected) {
            if (originCode == IRISH_ORIGIN_CODE) R.string.travel_extras_label_remove_travel_insurance else R.string.travel_extras_label_remove_travel_protection
        } else {
            if (originCode == IRISH_ORIGIN_CODE) R.string.travel_extras_label_add_travel_insurance else R.string.travel_extras_label_add_travel_protection
        }
    }

    private fun readBenefitsData(travelInsurance: TravelInsurance): MutableList<BenefitData> {
        val benefitsData: MutableList<BenefitData> = ArrayList()
        for (benefit in travelInsurance.benefits) {
            // For IE, benefits mentioning "Epidemic" are left out here and shown instead through
            // addBenefitsInfoIconData.
            if (originCode == IRISH_ORIGIN_CODE && benefit.contains("Epidemic")) {
                continue
            }
            // Flag 0 selects the legacy HTML parsing mode.
            benefitsData.add(BenefitData(Html.fromHtml(benefit, 0)))
        }
        return benefitsData
    }

    private fun addBenefitsInfoIconData(travelInsurance: TravelInsurance): MutableList<BenefitInfoIconData> {
        val benefitInfoIconDataList: MutableList<BenefitInfoIconData> = ArrayList()
        for (benefit in travelInsurance.benefits) {
            // The mirror of readBenefitsData's filter: only IE benefits containing "Epidemic" are
            // kept.
            if (originCode == IRISH_ORIGIN_CODE && benefit.contains("Epidemic")) {
                benefitInfoIconDataList.add(BenefitInfoIconData(Html.fromHtml(benefit, 0)))
            }
        }
        return benefitInfoIconDataList
    }

    private fun readLogoData(travelInsurance: TravelInsurance): Int {
        var logoRes = -1
        if (!TextUtils.isEmpty(travelInsurance.complianceTextKey)) {
            val complianceTextKey = travelInsurance.complianceTextKey
            // Uses the first dot, so "x.it" gives "IT" and "a.b.c" gives "B.C";
            // checkIfIsItalyOrigin uses the last segment instead.
            val indexOfDot = complianceTextKey.indexOf(".")
            if (indexOfDot != -1) {
                var countryCode = complianceTextKey.substring(indexOfDot + 1)
                countryCode = countryCode.uppercase(Locale.getDefault())
                // Country codes missing from the logo map fall back to a fixed default drawable.
                logoRes = if (ResourcesUtils.getCountryLogos().containsKey(countryCode)) {
                    ResourcesUtils.getCountryLogos()[countryCode]!!
                } else {
                    R.drawable.travel_insurance_allianz_global_assistance
                }
                // Only ever set to true; nothing here sets it back to false.
                if (US_ORIGIN_CODE == countryCode) {
                    _isUSOutbound.value = true
                }
            }
        }
        return logoRes
    }

    /**
     * Same parsing as readLogoData; the result is empty when the key is empty or has no dot.
     */
    private fun readOriginCode(travelInsurance: TravelInsurance): String {
        var originCode = ""
        if (!TextUtils.isEmpty(travelInsurance.complianceTextKey)) {
            val complianceTextKey = travelInsurance.complianceTextKey
            val indexOfDot = complianceTextKey.indexOf(".")
            if (indexOfDot != -1) {
                originCode = complianceTextKey.substring(indexOfDot + 1)
                originCode = originCode.uppercase(Locale.getDefault())
            }
        }
        return originCode
    }

    private fun checkIfIsItalyOrigin(complianceTextKey: String) {
        // Takes the segment after the last dot, or the whole key if there is none, and compares it
        // case-insensitively with ITALY_COUNTRY_CODE.
        val myArray = complianceTextKey.split(".")
        val lastElement = myArray.last()
        _isItalyOrigin.value = lastElement.lowercase(Locale.ROOT) == ITALY_COUNTRY_CODE
    }

    private fun extractList(input: String, regex: String): List<String> {
        val list = mutableListOf<String>()
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(input)
        // Collects capture group 1 of each match in order; an input with no matches yields an
        // empty list.
        while (matcher.find()) {
            matcher.group(1)?.let { list.add(it) }
        }
        return list
    }

    /**
     * A null or unmapped type yields an empty price, which readBasketData treats as no price.
     */
    private fun getPriceByType(type: TypePassenger?, travelInsurance: TravelInsurance): String {
        return when (type) {
            TypePassenger.ADULT -> travelInsurance.adultPrice
            TypePassenger.INFANT -> travelInsurance.infantPrice
            TypePassenger.CHILD -> travelInsurance.childPrice
            else -> ""
        }
    }

    /**
     * True only when the user's choice differs from the loaded one; onContinue uses it to decide
     * whether there is anything to submit.
     */
    val isMenuAvailable: Boolean
        get() = isSelected != wasSelected

    /**
     * Called after each toggle through addOrRemoveInsurance's non-remove path, with event_action
     * added to the shared search bundle.
     */
    private fun sendTravelInsuranceProtectionAddAnalyticsEvent() {
        val bundle = SearchAnalytics.toBundle()
        bundle.putString("event_action", "travelProtection_add")
        analytics.logEvent("travelInsurance_add_remove", bundle)
    }

    companion object {
        /**
         * Compared against the upper-cased origin code, while ITALY_COUNTRY_CODE is matched
         * against a lower-cased segment.
         */
        const val IRISH_ORIGIN_CODE = "IE"
        const val US_ORIGIN_CODE = "US"
        const val ITALY_COUNTRY_CODE = "it"
    }
}
