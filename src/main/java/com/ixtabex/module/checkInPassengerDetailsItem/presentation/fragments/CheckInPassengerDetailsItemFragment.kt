/*
 * Builds, validates and saves one passenger's check-in details form, with a view model holding the
 * data and the form state. onCreateView binds every included section to that view model, and
 * onViewCreated wires adapters, date pickers, validators and phone-length listeners, then collects
 * the view model's state flows to redraw parts of the form as data arrives. isValid clears earlier
 * errors, recomputes which fields are required, and runs every field group through
 * scrollToFirstInvalidFieldHelper without short-circuiting, so all invalid fields are marked and
 * scrollToItem can jump to the first one. saveFieldsData and getCdcPaxInfo turn the filled form
 * back into passenger and health-declaration data.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.checkin.adapter.AssistanceAdapter
import com.ixtabex.checkin.adapter.CountryAdapter as CheckInCountryAdapter
import com.ixtabex.checkin.callback.CheckInFormListener
import com.ixtabex.checkin.view.CheckInPassengerDetailsItemFragment.UctErrorListener
import com.ixtabex.checkin.view.PassportExpireDateWrongDialogFragment
import com.ixtabex.core.model.Country
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.FrequentFlyerProgramLegacy
import com.ixtabex.core.utils.ActivityViewUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.isViewVisible
import com.ixtabex.core.validation.DateAfterValidator
import com.ixtabex.core.validation.DefaultValidationChain
import com.ixtabex.core.validation.EmailValidator
import com.ixtabex.core.validation.MinLengthValidator
import com.ixtabex.core.validation.PhoneNumberValidator
import com.ixtabex.core.validation.RegexValidator
import com.ixtabex.core.validation.SameNumberValidator
import com.ixtabex.core.view.ExplanationFragment
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.adapter.CountryAdapter
import com.ixtabex.core.view.adapter.FrequentFlyerProgramAdapter
import com.ixtabex.core.view.adapter.FrequentFlyerProgramLegacyAdapter
import com.ixtabex.core.view.adapter.StateAdapter
import com.ixtabex.core.view.custom.MinDatePickerField
import com.ixtabex.core.view.custom.PassengerBirthDatePicker
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.databinding.CheckInPassengerDetailsItemFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.UctInfo
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.AnalyticsUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewholders.CovidViewHolder
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewholders.UctCheckBoxViewHolder
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel
import com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.CdcPaxInfo
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.Constants
import com.ixtabex.search.model.PhysChallNameEnum
import com.ixtabex.search.model.USAState
import com.ixtabex.search.model.details.Passenger
import dagger.hilt.android.AndroidEntryPoint
import ui.form.ScrollToInvalidFieldHelper
import java.text.ParseException
import java.util.Date
import constants.TermsConstants

/**
 * Reads its screen-name argument when the view is created and expects its host to call isValid,
 * then scrollToItem, before saveFieldsData. setReuseAddressCallback only reaches the COVID section
 * if it is called before onViewCreated.
 */
@AndroidEntryPoint
class CheckInPassengerDetailsItemFragment : Hilt_CheckInPassengerDetailsItemFragment() {

    private var _binding: CheckInPassengerDetailsItemFragmentBinding? = null
    /**
     * Throws if used before onCreateView has assigned _binding, so every helper below may only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Read once, when initCovidViewHolder passes it to CovidViewHolder; a callback set after
     * onViewCreated is stored here but does not reach the holder.
     */
    private var reuseAddressCallback: CheckInFormListener? = null
    /**
     * Taken from ARGS_SCREEN_NAME_KEY in onCreateView: empty when the key is missing, null when
     * there are no arguments at all; passed to every analytics helper and to the COVID section.
     */
    private var analyticsScreenName: String? = null

    private val viewModel by viewModels<CheckInPassengerDetailsItemViewModel>()

    /**
     * Fed the digits-only primary and secondary US numbers at the start of each isValid pass.
     */
    private val sameNumberValidator = SameNumberValidator()

    /**
     * Created in initCovidViewHolder during onViewCreated; the fillCovid…, clearCovidAddress and
     * similar delegates throw an uninitialized-property error if called before that.
     */
    lateinit var covidViewHolder: CovidViewHolder

    /**
     * Bound to the passport expiry field with the minimum date and message known when the view is
     * created.
     */
    private lateinit var passportDialog: MinDatePickerField
    /**
     * Bound to the birth-date field; passenger type and departure time are pushed in later by
     * birthdayDialogInfoState.
     */
    lateinit var birthdayDialog: PassengerBirthDatePicker

    /**
     * Returns 0 for this form's screen name.
     */
    override fun getScreenName(): Int = 0

    /**
     * Each included section, including the ones nested two levels deep such as
     * emergencyContactInfo.emergencyContactInfo, gets the same view model and the view lifecycle
     * owner one by one, so expressions in every layout observe the same state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckInPassengerDetailsItemFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            commonInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            commonInfo.lifecycleOwner = viewLifecycleOwner
            nationalityInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            nationalityInfo.lifecycleOwner = viewLifecycleOwner
            residenceInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            residenceInfo.lifecycleOwner = viewLifecycleOwner
            contactUsInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            contactUsInfo.lifecycleOwner = viewLifecycleOwner
            emergencyContactInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            emergencyContactInfo.lifecycleOwner = viewLifecycleOwner
            emergencyContactInfo.emergencyContactInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            emergencyContactInfo.emergencyContactInfo.lifecycleOwner = viewLifecycleOwner
            usPrimaryPhoneNumberInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            usPrimaryPhoneNumberInfo.lifecycleOwner = viewLifecycleOwner
            usPrimaryPhoneNumberInfo.primaryNumber.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            usPrimaryPhoneNumberInfo.primaryNumber.lifecycleOwner = viewLifecycleOwner
            usSecondaryPhoneNumberInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            usSecondaryPhoneNumberInfo.lifecycleOwner = viewLifecycleOwner
            usSecondaryPhoneNumberInfo.secondaryNumberInclude.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            usSecondaryPhoneNumberInfo.secondaryNumberInclude.lifecycleOwner = viewLifecycleOwner
            emailInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            emailInfo.lifecycleOwner = viewLifecycleOwner
            destinationAddressInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            destinationAddressInfo.lifecycleOwner = viewLifecycleOwner
            destinationAddressInfo.destinationAddressContent.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            destinationAddressInfo.destinationAddressContent.lifecycleOwner = viewLifecycleOwner
            optionalInfo.viewModel = this@CheckInPassengerDetailsItemFragment.viewModel
            optionalInfo.lifecycleOwner = viewLifecycleOwner
        }

        analyticsScreenName = arguments?.getString(ARGS_SCREEN_NAME_KEY, "")
        // A fresh helper for each view; isValid, validate, scrollToItem and the COVID section all
        // share this instance, so it must exist before onViewCreated runs.
        scrollToFirstInvalidFieldHelper = ScrollToInvalidFieldHelper()

        return binding.root
    }

    /**
     * The order of the steps matters: the COVID holder, the adapters and the validators are set up
     * here, and the launchWhenStarted collectors only run once the fragment reaches STARTED, after
     * this method has returned. So covidViewHolder and binding are ready before any emission uses
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first because the analytics helpers attach listeners to binding views that must
        // already be inflated.
        setAnalyticsEvents()

        // Departure time used by dateOfBirthValidate to check the age range at travel.
        nearestDepart = bookFlight.departureDateTime

        initCountryOfNationality()
        initBirthdayDialog()
        // Reads the view model's minimum expiry date and round-trip flag now, before
        // viewModel.init() below; the picker keeps these values.
        initPassportDialog()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null emissions are skipped; each country emitted rebuilds the address-state adapter
            // for that country and sets it as the COVID destination country.
            viewModel.state.fillCountryStates.collect { value -> if (value == null) return@collect
                initAddressState(value.country)
                covidViewHolder.setCovidDestinationCountry(value.country)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the contact-us and redress-help actions open screens; every other action is
            // ignored here.
            viewModel.state.actions.collect { action ->
                when (action) {
                    is Actions.OnContactUs -> onContactUsClicked()
                    is Actions.OnRedressNumberHelp -> onRedressNumberLinkClicked()
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the first UCT entry is drawn: a list of three gives take(1) of one. A null list
            // only clears both containers. A non-null list whose first advisory message is blank
            // also reports a configuration error to the parent.
            viewModel.state.utcInfoState.collect { value ->
                value?.let {
                    setupUct(it.uctInfoList?.take(1))
                    if (it.uctInfoList != null && StringUtils.isBlank(it.uctInfoList.firstOrNull()?.advisoryMessage)) showUctConfigurationError()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission updates the birthday picker's passenger type and nearest departure, so
            // age limits follow the latest trip data.
            viewModel.state.birthdayDialogInfoState.collect { value ->
                birthdayDialog.setPassengerType(value.typePassenger)
                birthdayDialog.setDepartureTime(value.nearestDepart)
            }
        }

        initSecureFlightPrivacy()
        initCountryOfResidence()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Shows or hides the acknowledgement block for each emission.
            viewModel.state.usAcknowledgementState.collect { value ->
                val container = binding.acknowledgementView

                container.isVisible = value.visible
                // Only the acknowledgement text is replaced, so later emissions do not reset
                // checked boxes.
                if (value.visible) {
                    container.setAcknowledgementText(value.dataAsString)
                }
            }
        }

        // Only the switch's font is set here; whether it matters to validation is decided in
        // cleanValidationStateForResidenceNumber.
        initCanadianResidentSwitch()

        initEmergencyContactDetailsCountryAccessCode()
        initEmergencyContactDetailsAreaCityCode()
        initEmergencyContactDetailsPhoneNumber()

        initUsPrimaryPhoneNumberAccessCode()
        initUsPrimaryPhoneNumberAreaCityCode()
        initUsPrimaryPhoneNumber()

        initUsSecondaryPhoneNumberAccessCode()
        initUsSecondaryPhoneNumberAreaCityCode()
        initUsSecondaryPhoneNumber()

        initAddressCountry()
        // Starts with a state adapter for no country; fillCountryStates replaces it when a country
        // arrives.
        initAddressState(null)

        // Default entry to drop from the legacy program list; a later programToBeHiddenState
        // emission rebuilds the adapter with a different entry removed.
        initProgram(FrequentFlyerProgramLegacy.CATHAY_PACIFIC)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null emissions are ignored; each other one calls initProgram again with a new
            // adapter, so only the most recent entry is removed from a fresh legacy list.
            viewModel.state.programToBeHiddenState.collect { legacy ->
                legacy?.let { initProgram(it) }
            }
        }

        initAssistanceNeeded()

        initCovidViewHolder()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission is passed straight to the COVID section to show or hide its question.
            viewModel.state.covidQuestionState.collect { value ->
                covidViewHolder.showCovidQuestion(value)
            }
        }

        refreshFFNFieldsForPax()

        // Validators are attached once per view; resetValidator later changes only required flags
        // and error display, not these length, email and regex rules.
        checkValidators()

        // Starts the view model only after every field, adapter, validator and collector is in
        // place.
        viewModel.init()

    }

    /**
     * Copies the last frequent-flyer number again on each resume, as well as once from
     * refreshFFNFieldsForPax during onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        viewModel.copyLastFrequentFlyerNumber()
    }

    /**
     * Nothing to do; the layout is inflated through the binding in onCreateView.
     */
    override fun onLayoutInflated(view: View?) {}

    override fun initBirthdayDialog() {
        birthdayDialog = PassengerBirthDatePicker()
        birthdayDialog.bindDatePicker(binding.nationalityInfo.birthDateTv)
    }

    /**
     * Uses the view model's program list when it has entries and then ignores legacy; otherwise it
     * falls back to the legacy list minus legacy. The current selection is read before setAdapter
     * and set back after it, so a program already chosen stays selected when the adapter is
     * swapped.
     */
    private fun initProgram(legacy: FrequentFlyerProgramLegacy) {
        val programs = viewModel.state.programs
        val adapter: ArrayAdapter<*>
        if (programs.isNullOrEmpty()) {
            adapter = FrequentFlyerProgramLegacyAdapter(activity)
            adapter.remove(legacy)
        } else {
            adapter = FrequentFlyerProgramAdapter(activity, programs)
        }

        val selectedObject = binding.optionalInfo.program.selectedObject
        binding.optionalInfo.program.setAdapter(adapter)
        binding.optionalInfo.program.setSelectedObject(selectedObject)
    }

    private fun initPassportDialog() {
        // Uses the same minimum date that checkValidators gives to the passport
        // DateAfterValidator, so the picker and the validator agree.
        passportDialog = MinDatePickerField(getPassportExpireMinDate(), getPassportMinErrorMessage(), null)
        passportDialog.bindDatePicker(binding.nationalityInfo.passportExpiryTv)
    }

    private fun initCountryOfNationality() {
        // Both nationality fields get their own adapter built with the same arguments.
        binding.nationalityInfo.countyOfNationality.setAdapter(CountryAdapter(requireActivity(), false, false))
        binding.nationalityInfo.countyOfNationalityWithoutApis.setAdapter(CountryAdapter(requireActivity(), false, false))
    }

    private fun initCountryOfResidence() {
        binding.residenceInfo.residenceCountryEt.apply {
            setStrings(null)
            setAdapter(CountryAdapter(requireActivity(), false, false))
        }
    }

    /**
     * Only the part of the TSA message matched by the link resource becomes clickable.
     * LinkMovementMethod is needed for a ClickableSpan in a TextView to receive taps.
     * callCenterClickListener is declared lower in the class but is set during construction, so it
     * is ready by the time this runs.
     */
    private fun initSecureFlightPrivacy() {
        val secureFlightPrivacy = SpannableString(getString(R.string.check_in_tsa_message))
        StringUtils.applyClickSpanFromResource(R.string.check_in_tsa_message_link, secureFlightPrivacy, callCenterClickListener, resources)
        binding.nationalityInfo.tovLabel.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = secureFlightPrivacy
        }
    }

    /**
     * The emergency, US primary and US secondary access-code spinners are set up with identical
     * adapters and the default entry enabled.
     */
    private fun initEmergencyContactDetailsCountryAccessCode() {
        binding.emergencyContactInfo.emergencyContactInfo.countryAccessCodeSpinner.setAdapterWithDefault(
            CountryAdapter(requireActivity(), true, false),
            true
        )
    }

    /**
     * The area code and the phone number both re-run the combined length check whenever their
     * value listener fires, so the error text follows each edit.
     */
    private fun initEmergencyContactDetailsAreaCityCode() {
        binding.emergencyContactInfo.emergencyContactInfo.areaCityCodeEt.setFloatLabelValueListener {
            validateEmergencyPhoneNumberTotalLength()
        }
    }

    private fun initEmergencyContactDetailsPhoneNumber() {
        binding.emergencyContactInfo.emergencyContactInfo.phoneNumberEt.setFloatLabelValueListener {
            validateEmergencyPhoneNumberTotalLength()
        }
    }

    /**
     * Same setup as the emergency contact spinner, for the US primary number.
     */
    private fun initUsPrimaryPhoneNumberAccessCode() {
        binding.usPrimaryPhoneNumberInfo.primaryNumber.countryAccessCodeSpinner.setAdapterWithDefault(
            CountryAdapter(requireActivity(), true, false),
            true
        )
    }

    /**
     * Same live length check as the emergency fields, for the US primary number.
     */
    private fun initUsPrimaryPhoneNumberAreaCityCode() {
        binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt.setFloatLabelValueListener {
            validateUsPrimaryPhoneNumberTotalLength()
        }
    }

    private fun initUsPrimaryPhoneNumber() {
        binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt.setFloatLabelValueListener {
            validateUsPrimaryPhoneNumberTotalLength()
        }
    }

    /**
     * Same setup as the emergency contact spinner, for the US secondary number.
     */
    private fun initUsSecondaryPhoneNumberAccessCode() {
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.countryAccessCodeSpinner.setAdapterWithDefault(
            CountryAdapter(requireActivity(), true, false),
            true
        )
    }

    /**
     * Same live length check as the emergency fields, for the US secondary number.
     */
    private fun initUsSecondaryPhoneNumberAreaCityCode() {
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt.setFloatLabelValueListener {
            validateUsSecondaryPhoneNumberTotalLength()
        }
    }

    private fun initUsSecondaryPhoneNumber() {
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt.setFloatLabelValueListener {
            validateUsSecondaryPhoneNumberTotalLength()
        }
    }

    /**
     * Uses the check-in CountryAdapter, imported under an alias, not the core CountryAdapter used
     * by the other country fields.
     */
    private fun initAddressCountry() {
        binding.destinationAddressInfo.destinationAddressContent.addressCountryField.setAdapterWithDefault(CheckInCountryAdapter(requireActivity()), true)
    }

    /**
     * A state already selected is passed to setAdapterWithSelection, so changing country keeps the
     * chosen state; with no selection a plain adapter is set. country is null on the first call
     * from onViewCreated.
     */
    private fun initAddressState(country: Country?) {
        binding.destinationAddressInfo.destinationAddressContent.addressStateSelectorField.apply {
            if (selectedObject != null) setAdapterWithSelection(StateAdapter(context, country), selectedObject)
            else setAdapter(StateAdapter(context, country))
        }
    }

    private fun initCanadianResidentSwitch() {
        binding.residenceInfo.passengerDetailsItemCanadianResidentSwitch.apply {
            typeface = ResourcesCompat.getFont(context, R.font.font_diodrum_light)
        }
    }

    /**
     * The first string of the assistance list is selected by default. If that String stays
     * selected, saveFieldsData stores null, because only a PhysChallNameEnum selection is saved.
     */
    private fun initAssistanceNeeded() {
        binding.optionalInfo.assistanceNeededSpinner.apply {
            setAdapter(AssistanceAdapter(requireActivity()))
            setSelectedObject(resources.getStringArray(R.array.passenger_details_assistance_needed_list)[0])
        }
    }

    /**
     * Both spans passed to CovidViewHolder open TermsAndConditionsFragment on the same
     * data-collection policy URL, with the app name as title and the same screen name; one builds
     * its arguments with bundleOf, the other with Bundle. view!! relies on being called from
     * onViewCreated, when the view exists.
     */
    private fun initCovidViewHolder() {

        val launchTermsAndConditions = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val args = bundleOf(
                    "webLink" to Constants.COVID_DATA_COLLECTION_POLICY_URL,
                    "title" to R.string.app_name,
                    "screenName" to R.string.CHIN_COVID_Data_Collection_Policy
                )
                startFragment(TermsAndConditionsFragment(), args)
            }
        }

        // The holder receives reuseAddressCallback as it is at this moment, the shared scroll
        // helper and the scroll view, so its fields take part in the same scroll-to-first-error
        // pass.
        covidViewHolder = CovidViewHolder(
            binding.additionalInfo.root,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startFragment(
                        TermsAndConditionsFragment(),
                        Bundle().apply {
                            putString("webLink", Constants.COVID_DATA_COLLECTION_POLICY_URL)
                            putInt("title", R.string.app_name)
                            putInt("screenName", R.string.CHIN_COVID_Data_Collection_Policy)
                        }
                    )
                }
            },
            launchTermsAndConditions,
            binding.passengerDetailsScrollView, reuseAddressCallback,
            false,
            scrollToFirstInvalidFieldHelper,
            AnalyticsTracker.getInstance(view!!.context),
            analyticsScreenName
        )
    }

    /**
     * Both containers are emptied first, so each new emission replaces the earlier UCT views
     * instead of adding to them.
     */
    private fun setupUct(uctInfoList: List<UctInfo>?) {
        binding.checkInAdvisoryMessageLayout.rootView.removeAllViews()
        binding.uctLayout.removeAllViews()

        if (uctInfoList == null) return

        val inflater = LayoutInflater.from(context)
        // Each entry's onUrlClick captures that entry's urlParams, so links in one entry get only
        // its own parameters.
        for (uctInfo in uctInfoList) {
            // Each link opens in the viewer with the UCT URL parameters added as query parameters.
            val onUrlClick = { _: View, span: URLSpan ->
                val builder = Uri.parse(span.url).buildUpon()
                uctInfo.urlParams?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
                startActivity(Intent(Intent.ACTION_VIEW, builder.build()))
                null
            }

            val advisoryMessage = uctInfo.advisoryMessage
            // An advisory is drawn only when the entry asks for it and the message is not blank;
            // the !! below is reached only after that check.
            if (uctInfo.isAdvisoryMessageVisible && !StringUtils.isBlank(advisoryMessage)) {
                val root = binding.checkInAdvisoryMessageLayout.rootView
                val advisoryLayout = inflater.inflate(R.layout.check_in_advisory_message, root, false)
                val advisoryMessageText = advisoryLayout.findViewById<TextView>(R.id.check_in_advisory_message_text)
                ActivityViewUtils.setHtmlWithLinks(advisoryMessageText, advisoryMessage!!, onUrlClick)
                root.addView(advisoryLayout)
            }
            // Each confirmation view keeps its UctCheckBoxViewHolder in its tag;
            // clearUctValidationState and validateUctCheckBoxes find the checkboxes by scanning
            // uctLayout for that tag. confirmationTextHtml must be non-null whenever
            // isConfirmationVisible is true, or the !! below throws.
            if (uctInfo.isConfirmationVisible) {
                val confirmationLayout = inflater.inflate(R.layout.uct_confirmation_layout, binding.uctLayout, false)
                val uctCheckBoxViewHolder = UctCheckBoxViewHolder(confirmationLayout)
                confirmationLayout.tag = uctCheckBoxViewHolder

                var title = uctInfo.confirmationTitle
                // A blank server title falls back to the uct_title string.
                if (StringUtils.isBlank(title)) title = getString(R.string.uct_title)
                uctCheckBoxViewHolder.title.text = title

                var error: CharSequence? = uctInfo.confirmationError
                // A blank server error falls back to the uct_checkbox_error_message text.
                if (StringUtils.isBlank(error)) error = resources.getText(R.string.uct_checkbox_error_message)
                uctCheckBoxViewHolder.errorText.text = error

                ActivityViewUtils.setHtmlWithLinks(uctCheckBoxViewHolder.text, uctInfo.confirmationTextHtml!!, onUrlClick)

                binding.uctLayout.addView(confirmationLayout)
            }
        }
    }

    /**
     * Does nothing unless the parent fragment implements UctErrorListener.
     */
    private fun showUctConfigurationError() {
        (parentFragment as? UctErrorListener)?.onUctError(R.string.uct_network_error)
    }

    /**
     * The Boolean result is dropped here; these calls only refresh the error text during typing.
     * isValidSplitFieldPhoneNumbers uses the same validator's result at submit time.
     */
    private fun validateUsPrimaryPhoneNumberTotalLength() {
        val countryAccessCode = binding.usPrimaryPhoneNumberInfo.primaryNumber.countryAccessCodeSpinner
        val areaCityCode = binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt
        val phoneNumber = binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt
        val phoneNumberError = binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberErrorTv

        PhoneNumberValidator.validatePhoneNumber(countryAccessCode, areaCityCode, phoneNumber, phoneNumberError)
    }

    private fun validateUsSecondaryPhoneNumberTotalLength() {
        val countryAccessCode = binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.countryAccessCodeSpinner
        val areaCityCode = binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt
        val phoneNumber = binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt
        val phoneNumberError = binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberErrorTv

        PhoneNumberValidator.validatePhoneNumber(countryAccessCode, areaCityCode, phoneNumber, phoneNumberError)
    }

    private fun validateEmergencyPhoneNumberTotalLength() {
        val countryAccessCode = binding.emergencyContactInfo.emergencyContactInfo.countryAccessCodeSpinner
        val areaCityCode = binding.emergencyContactInfo.emergencyContactInfo.areaCityCodeEt
        val phoneNumber = binding.emergencyContactInfo.emergencyContactInfo.phoneNumberEt
        val phoneNumberError = binding.emergencyContactInfo.emergencyContactInfo.phoneNumberErrorTv

        PhoneNumberValidator.validatePhoneNumber(countryAccessCode, areaCityCode, phoneNumber, phoneNumberError)
    }

    /**
     * Minimum lengths come from integer resources, and the area code shares the phone-number
     * minimum. The passport expiry rule uses getPassportExpireMinDate, the same bound as the
     * picker.
     */
    private fun checkValidators() {
        binding.commonInfo.firstNameField.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_length_text)))
        binding.commonInfo.familyNameField.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_length_text)))
        binding.nationalityInfo.passportNumberEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_passport_text)))
        binding.nationalityInfo.passportExpiryTv.setValidator(
            DateAfterValidator(
                getPassportExpireMinDate(),
                R.string.check_in_passport_expire_error_message
            )
        )
        binding.residenceInfo.residenceNumber.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_passport_text)))

        // The postal field is capped at the resource maximum length, and its validator chain
        // carries the postal-code message and then checks the zip regex resource.
        binding.destinationAddressInfo.destinationAddressContent.addressPostalField.apply {
            setMaxLength(resources.getInteger(R.integer.max_zip_apis_length))
            setValidator(DefaultValidationChain(R.string.min_message_postal_code).chain(RegexValidator(getString(R.string.zip_regex), R.string.regex_zip_message_apis)))
        }

        binding.emergencyContactInfo.passengerDetailsItemContactPersonFirstName.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_length_text)))
        binding.emergencyContactInfo.passengerDetailsItemContactPersonFamilyName.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_length_text)))
        binding.emergencyContactInfo.emergencyContactInfo.phoneNumberEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_phone_length)))
        binding.emergencyContactInfo.emergencyContactInfo.areaCityCodeEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_phone_length)))
        binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_phone_length)))
        binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_phone_length)))
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_phone_length)))
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt.addValidator(MinLengthValidator(resources.getInteger(R.integer.min_phone_length)))
        binding.emailInfo.emailField.addValidator(EmailValidator())
    }

    /**
     * Runs at the start of every isValid pass: it clears errors left from the previous pass and
     * recomputes required flags from current view-model state, so fields can switch between
     * optional and required between submits.
     */
    private fun resetValidator() {
        binding.commonInfo.titleSpinnerField.setRequired(false)

        cleanValidationStateForGoldFrequentNumber()
        cleanValidationStateForEmergencyContact()
        cleanValidationStateForUsPhoneNumber()
        cleanValidationStateForResidenceNumber()
        cleanValidationStateForResidencyType()

        covidViewHolder.cleanValidationState()

        clearUctValidationState()

        binding.emailInfo.emailField.clearErrors()

        binding.acknowledgementView.hideError()
    }

    /**
     * Example of the message arguments: a regex giving minimum 9 and maximum 9 yields [9], one
     * giving 7 and 10 yields [7, 10]. The number is required only when something is typed, so an
     * empty field passes but typed text must match. A null or non-FrequentFlyerProgram selection
     * leaves the validator from the earlier pass in place.
     */
    private fun cleanValidationStateForGoldFrequentNumber() {
        val isProgramUnavailable = viewModel.isProgramIDUnavailable()
        val isProgramInList = viewModel.isProgramInList()
        val isFrequentFlyerHasBeenSet = viewModel.isFrequentFlyerHasBeenSet()

        binding.optionalInfo.goldNumberEt.clearErrors()

        if (isProgramUnavailable || isProgramInList) {
            if (binding.optionalInfo.program.selectedObject == null || binding.optionalInfo.program.selectedObject is FrequentFlyerProgram) {
                val frequentFlyerProgram = binding.optionalInfo.program.selectedObject as FrequentFlyerProgram?

                if (frequentFlyerProgram != null) {
                    val regexValidator = RegexValidator(frequentFlyerProgram.regex, frequentFlyerProgram.errorResId)
                    val minLength = PriceUtils.parseFirstPlaceholder(frequentFlyerProgram.regex)
                    val maxLength = PriceUtils.parseMaxLength(frequentFlyerProgram.regex)
                    val args =
                        if (minLength == maxLength) arrayOf<Any>(maxLength)
                        else arrayOf<Any>(minLength, maxLength)
                    regexValidator.messageArgs = args

                    binding.optionalInfo.goldNumberEt.setValidator(regexValidator)

                    binding.optionalInfo.goldNumberEt.setRequired(fieldNotEmpty(binding.optionalInfo.goldNumberEt))

                    // Once a frequent-flyer number has been set, a DefaultValidationChain is added
                    // and the field is made optional again.
                    if (isFrequentFlyerHasBeenSet) {
                        binding.optionalInfo.goldNumberEt.addValidator(DefaultValidationChain())
                        binding.optionalInfo.goldNumberEt.setRequired(false) // clear required value
                    }
                }
            }
        } else {
            // Neither program condition holds, so the number is optional.
            binding.optionalInfo.goldNumberEt.setRequired(false)
        }
    }

    /**
     * Only clears displayed errors; whether these fields are checked at all is decided by
     * hasNewContactInfo in isValid.
     */
    private fun cleanValidationStateForEmergencyContact() {
        binding.emergencyContactInfo.passengerDetailsItemContactPersonFirstName.clearErrors()
        binding.emergencyContactInfo.passengerDetailsItemContactPersonFamilyName.clearErrors()
        binding.emergencyContactInfo.emergencyContactInfo.countryAccessCodeSpinner.clearErrors()
        binding.emergencyContactInfo.emergencyContactInfo.phoneNumberEt.clearErrors()
        binding.emergencyContactInfo.emergencyContactInfo.areaCityCodeEt.clearErrors()
    }

    private fun cleanValidationStateForUsPhoneNumber() {
        binding.usPrimaryPhoneNumberInfo.primaryNumber.countryAccessCodeSpinner.clearErrors()
        binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt.clearErrors()
        binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt.clearErrors()

        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.countryAccessCodeSpinner.clearErrors()
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt.clearErrors()
        binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt.clearErrors()
    }

    /**
     * Kotlin reads the condition as mandatory || (switch visible && checked), so a hidden switch
     * that is still checked does not make the number required.
     */
    private fun cleanValidationStateForResidenceNumber() {
        val isResidenceNumberMandatory = viewModel.isResidenceNumberMandatory()

        if (isResidenceNumberMandatory || isViewVisible(binding.residenceInfo.passengerDetailsItemCanadianResidentSwitch) && binding.residenceInfo.passengerDetailsItemCanadianResidentSwitch.isChecked) {
            binding.residenceInfo.residenceNumber.setRequired(true)
        } else {
            binding.residenceInfo.residenceNumber.setRequired(false)
        }
    }

    /**
     * Citizenship is optional, with its error cleared, only for USA-outbound-only trips by non-US
     * nationals; in every other case it is required.
     */
    private fun cleanValidationStateForResidencyType() {
        if (viewModel.isUsaOutboundFlightOnly() && viewModel.isNotUsNationality()) {
            binding.residenceInfo.passengerDetailsCitizenship.setError(null)
            binding.residenceInfo.passengerDetailsCitizenship.setRequired(false)
        } else {
            binding.residenceInfo.passengerDetailsCitizenship.setRequired(true)
        }
    }

    /**
     * Hides each UCT error text; validateUctCheckBoxes shows them again for boxes still unchecked.
     */
    private fun clearUctValidationState() {
        val childCount = binding.uctLayout.childCount
        for (i in 0 until childCount) {
            val childView = binding.uctLayout.getChildAt(i)
            val tag = childView.tag
            if (tag is UctCheckBoxViewHolder) tag.errorText.visibility = View.GONE
        }
    }

    /**
     * Returns true only when every group passes. Each group receives the running result so the
     * helper can tell whether an earlier field has already failed. Groups are combined with `and`,
     * so later groups run even after a failure.
     */
    override fun isValid(): Boolean {
        resetValidator()

        scrollToFirstInvalidFieldHelper.reset()

        // `and` does not short-circuit, so every field is still checked and marked
        var isFormValid = this.isValid(
            true,
            binding.commonInfo.titleSpinnerField,
            binding.commonInfo.firstNameField,
            binding.commonInfo.familyNameField,
            binding.nationalityInfo.genderSpinner
        )

        // Birth date is checked right after the name fields so its error can be recorded in field
        // order.
        isFormValid = isFormValid and dateOfBirthValidate(isFormValid)

        // Both numbers are reduced to digits only, by getUsPhoneNumber, before the phone groups
        // run below.
        sameNumberValidator.setPrimaryNumber(
            getUsPhoneNumber(
                binding.usPrimaryPhoneNumberInfo.primaryNumber.countryAccessCodeSpinner,
                binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt,
                binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt,
                binding.usPrimaryPhoneNumberInfo.primaryNumberField.numberView
            )
        )

        sameNumberValidator.setSecondaryNumber(
            getUsPhoneNumber(
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.countryAccessCodeSpinner,
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt,
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt,
                binding.usSecondaryPhoneNumberInfo.secondaryNumberPhoneField.numberView
            )
        )

        // The dialog is shown only for visible, non-empty, invalid dates while the fragment is
        // added and its manager has not saved state; DialogFragment.show commits a transaction,
        // which throws after state is saved. This result does not feed isFormValid;
        // passportExpiryTv is checked again in the group below, and that check counts.
        val passportExpiry = binding.nationalityInfo.passportExpiryTv
        val isPassportExpireDateValid = passportExpiry.validate()
        if (!passportExpiry.isEmptyText() && !isPassportExpireDateValid && passportExpiry.visibility == View.VISIBLE
            && isAdded && !parentFragmentManager.isStateSaved
        ) {
            PassportExpireDateWrongDialogFragment().show(parentFragmentManager, "PassportExpireDateWrongDialogFragment")
        }

        val citizenship = binding.residenceInfo.passengerDetailsCitizenship
        // A hidden citizenship field counts as valid, and validate() runs only when it is visible.
        isFormValid = isFormValid and (citizenship.visibility != View.VISIBLE || citizenship.validate())

        isFormValid = isFormValid and isValid(isFormValid, binding.residenceInfo.passengerDetailsLandedCardSelector)

        isFormValid = isFormValid and validate(isFormValid, binding.residenceInfo.residenceNumber)

        isFormValid = isFormValid and isValid(
            isFormValid,
            binding.nationalityInfo.passportNumberEt,
            binding.nationalityInfo.passportExpiryTv,
            binding.nationalityInfo.countyOfNationality,
            binding.residenceInfo.residenceCountryEt,
            binding.destinationAddressInfo.destinationAddressContent.addressCityField,
            binding.destinationAddressInfo.destinationAddressContent.addressCountryField,
            binding.destinationAddressInfo.destinationAddressContent.addressPostalField,
            binding.destinationAddressInfo.destinationAddressContent.addressLineField,
            binding.destinationAddressInfo.destinationAddressContent.addressStateSelectorField
        )

        // Emergency contact fields are checked only when the contact's first name is filled and
        // enabled.
        if (hasNewContactInfo()) {
            isFormValid = isFormValid and this.isValid(
                isFormValid, binding.emergencyContactInfo.passengerDetailsItemContactPersonFirstName,
                binding.emergencyContactInfo.passengerDetailsItemContactPersonFamilyName,
                binding.emergencyContactInfo.emergencyContactInfo.countryAccessCodeSpinner,
                binding.emergencyContactInfo.emergencyContactInfo.areaCityCodeEt, binding.emergencyContactInfo.emergencyContactInfo.phoneNumberEt
            )
        }

        // Citizenship appears again here and in the next statement, each time through the helper.
        isFormValid = isFormValid and isValid(
            isFormValid,
            binding.residenceInfo.passengerDetailsCitizenship,
            binding.optionalInfo.redressNumberEt,
            binding.optionalInfo.goldNumberEt
        )

        isFormValid = isFormValid and validate(isFormValid, binding.residenceInfo.passengerDetailsCitizenship)

        // The COVID section validates its own fields and returns the combined result.
        isFormValid = isFormValid and covidViewHolder.isCovidValid(isFormValid)

        isFormValid = isFormValid and validateUctCheckBoxes(isFormValid)

        isFormValid = isFormValid and validate(isFormValid, binding.emailInfo.emailField)

        isFormValid = isFormValid and this.isValid(
            isFormValid,
            binding.usPrimaryPhoneNumberInfo.primaryNumber.countryAccessCodeSpinner,
            binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt,
            binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt,
            binding.usPrimaryPhoneNumberInfo.primaryNumberField.numberView
        )

        // The secondary group is written first, so it always runs. isPhoneNumberLengthValid is
        // also always evaluated, because `and` does not short-circuit.
        isFormValid = this.isValid(
            isFormValid,
            binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.countryAccessCodeSpinner,
            binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt,
            binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt,
            binding.usSecondaryPhoneNumberInfo.secondaryNumberPhoneField.numberView
        ) and isFormValid and isPhoneNumberLengthValid()

        isFormValid = isFormValid and isValid(isFormValid, binding.nationalityInfo.countyOfNationality)

        isFormValid = isFormValid and isValid(isFormValid, binding.nationalityInfo.countyOfNationalityWithoutApis)

        // The acknowledgement check runs last, after all field errors are marked.
        return isFormValid and isAcknowledgementValid(isFormValid)
    }

    /**
     * With a box unchecked, the error is always shown, but the result changes only through the
     * helper when a first unchecked box is found; if none is returned, isFormValid is passed back
     * unchanged.
     */
    private fun isAcknowledgementValid(isFormValid: Boolean): Boolean {
        var valid = isFormValid
        if (!binding.acknowledgementView.isAllChecked) {
            val firstUncheckedView = binding.acknowledgementView.firstUncheckedBox

            if (firstUncheckedView != null) {
                valid = scrollToFirstInvalidFieldHelper.validateCheckBox(valid, firstUncheckedView)
            }
            binding.acknowledgementView.showError()
        }
        return valid
    }

    /**
     * The visible split-field layout of the primary number decides which check runs; in
     * single-field mode the emergency number is not length-checked here.
     */
    private fun isPhoneNumberLengthValid() =
        if (binding.usPrimaryPhoneNumberInfo.primaryNumber.root.visibility == View.VISIBLE) isValidSplitFieldPhoneNumbers()
        else isValidSingleFieldPhoneNumbers()

    /**
     * Uses &&, so a failing primary number stops the secondary check and leaves its error text as
     * it was.
     */
    private fun isValidSingleFieldPhoneNumbers(): Boolean =
        PhoneNumberValidator.validateUsPhoneNumber(binding.usPrimaryPhoneNumberInfo.primaryNumberField, binding.usPrimaryPhoneNumberInfo.primaryNumberField.errorView)
            && PhoneNumberValidator.validateUsPhoneNumber(binding.usSecondaryPhoneNumberInfo.secondaryNumberPhoneField, binding.usSecondaryPhoneNumberInfo.secondaryNumberPhoneField.errorView)

    /**
     * Uses &&, so the check stops at the first failing number, in the order emergency, primary,
     * secondary; later error texts are not refreshed on that pass.
     */
    private fun isValidSplitFieldPhoneNumbers() =
        PhoneNumberValidator.validatePhoneNumber(
            binding.emergencyContactInfo.emergencyContactInfo.countryAccessCodeSpinner,
            binding.emergencyContactInfo.emergencyContactInfo.areaCityCodeEt, binding.emergencyContactInfo.emergencyContactInfo.phoneNumberEt,
            binding.emergencyContactInfo.emergencyContactInfo.phoneNumberErrorTv
        ) &&
            PhoneNumberValidator.validatePhoneNumber(
                binding.usPrimaryPhoneNumberInfo.primaryNumber.countryAccessCodeSpinner,
                binding.usPrimaryPhoneNumberInfo.primaryNumber.areaCityCodeEt,
                binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberEt,
                binding.usPrimaryPhoneNumberInfo.primaryNumber.phoneNumberErrorTv
            )
            &&
            PhoneNumberValidator.validatePhoneNumber(
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.countryAccessCodeSpinner,
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.areaCityCodeEt,
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberEt,
                binding.usSecondaryPhoneNumberInfo.secondaryNumberInclude.phoneNumberErrorTv
            )

    /**
     * Every UCT checkbox goes to the helper, checked or not; only unchecked ones get a visible
     * error text.
     */
    private fun validateUctCheckBoxes(isFormValid: Boolean): Boolean {
        var valid = isFormValid

        val childCount = binding.uctLayout.childCount
        for (i in 0 until childCount) {
            val childView = binding.uctLayout.getChildAt(i)

            val tag = childView.tag
            if (tag is UctCheckBoxViewHolder) {
                val holder: UctCheckBoxViewHolder = tag
                val checkBox = holder.checkbox
                if (!checkBox.isChecked) {
                    holder.errorText.visibility = View.VISIBLE
                }

                valid = scrollToFirstInvalidFieldHelper.validateCheckBox(valid, checkBox)
            }
        }

        return valid
    }

    /**
     * A failed or hidden field skips the age check. The displayed date is reparsed and reformatted
     * to API format; a ParseException is logged and leaves msDate null, which skips the range
     * check, so an unparsable date is not rejected here.
     */
    private fun dateOfBirthValidate(isFormValid: Boolean): Boolean {

        var isValid = isFormValid and validate(isFormValid, binding.nationalityInfo.birthDateTv)

        if (isValid && binding.nationalityInfo.birthDateTv.visibility == View.VISIBLE) {
            var msDate: String? = null
            try {
                val date = DateUtils.getFormats().getDisplayDateFormat().parse(binding.nationalityInfo.birthDateTv.toString())
                if (date != null) msDate = DateUtils.getFormats().getApiDateFormat().format(date)
            } catch (e: ParseException) {
                LogUtils2.logException(e)
            }

            // An out-of-range date shows a snackbar instead of a field error and fails the form.
            if (msDate != null && !validateBirthDate(msDate, nearestDepart)) {
                SnackbarHelper.showMessage(view, R.string.search_passenger_dob_invalid)
                isValid = false
            }
        }

        return isValid
    }

    /**
     * A non-adult must fall inside its own type's range at nearestDepart. An adult is accepted in
     * either the ADULT or the YOUNG_ADULT range.
     */
    override fun validateBirthDate(dob: String?, nearestDepart: Long): Boolean {
        return if (passenger.type != TypePassenger.ADULT) DateUtils.isDateWithinPassengerRange(dob, passenger.type, nearestDepart) else {
            DateUtils.isDateWithinPassengerRange(dob, TypePassenger.ADULT, nearestDepart) ||
                DateUtils.isDateWithinPassengerRange(dob, TypePassenger.YOUNG_ADULT, nearestDepart)
        }
    }

    /**
     * Only the assistance choice is written here, as the enum's type or null; every other field is
     * saved by the view model.
     */
    override fun saveFieldsData() {
        val assistanceName = binding.optionalInfo.assistanceNeededSpinner.selectedObject
        val value = if (assistanceName is PhysChallNameEnum) assistanceName.type else null
        passenger.setAssistanceNeeded(value)

        viewModel.saveFieldsData()
    }

    /**
     * True only for a non-empty, enabled number.
     */
    override fun isFFNValidationNeeded(): Boolean =
        binding.optionalInfo.goldNumberEt.run {
            !isEmptyText() && isEnabled
        }

    /**
     * Unlike isFFNValidationNeeded, this ignores whether the field is enabled.
     */
    fun wasFFNProvided(): Boolean =
        binding.optionalInfo.goldNumberEt.run {
            StringUtils.isNotEmpty(text)
        }

    /**
     * Called with a server-side rejection: marks the field and sets isFFNumberInvalidatedByServer.
     */
    override fun indicateInvalidFrequentFlierNumber(@StringRes invalidFrequentFlyerNumberErrorCode: Int) {
        binding.optionalInfo.goldNumberEt.setError(invalidFrequentFlyerNumberErrorCode)
        isFFNumberInvalidatedByServer = true
    }

    /**
     * Skipped when the fragment is not attached to an activity.
     */
    fun refreshFFNFieldsForPax() {
        activity?.let {
            viewModel.copyLastFrequentFlyerNumber()
        }
    }

    // Wrapper to ScrollToInvalidFieldHelper's method
    override fun isValid(isValid: Boolean, vararg floatLabelView: FloatLabelView): Boolean =
        scrollToFirstInvalidFieldHelper.validateFields(isValid, *floatLabelView)

    /**
     * Single-field form of the wrapper above.
     */
    override fun validate(isAddToScroll: Boolean, floatLabelView: FloatLabelView): Boolean =
        scrollToFirstInvalidFieldHelper.validateField(isAddToScroll, floatLabelView)

    /**
     * Scrolls to the first invalid field recorded by the helper, so it is only meaningful after
     * isValid has run.
     */
    override fun scrollToItem() {
        scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(binding.passengerDetailsScrollView)
    }

    override fun getRedressScreenName(): Int = R.string.CHIN_Redress_Number

    /**
     * Parses the error string as HTML in legacy mode, so its markup becomes styled text.
     */
    override fun getProgramLoadingErrorMessage(): CharSequence = Html.fromHtml(
        getString(R.string.program_error_check_in),
        Html.FROM_HTML_MODE_LEGACY
    )

    override fun getPassportExpireMinDate(): Date = viewModel.passportExpireMinDate

    /**
     * Round trips get the returning-flight message; other trips get the departure message.
     */
    override fun getPassportMinErrorMessage(): String {
        return if (viewModel.getIsRoundTrip()) getString(R.string.passport_expire_error_msg_returning)
        else getString(R.string.passport_expire_error_msg_departure)
    }

    override fun getPassengerRPH(): String = viewModel.passengerRPH
    fun getPassengerApiInfo(): List<Apiinfo> = viewModel.passengerApiInfo
    fun getPassengerApis(flightRPH: String): List<Apiinfo> = viewModel.getPassengerApis(flightRPH)

    /**
     * Also decides whether isValid checks the emergency contact fields.
     */
    fun hasNewContactInfo(): Boolean =
        binding.emergencyContactInfo.passengerDetailsItemContactPersonFirstName.run {
            text.isNotEmpty() && isEnabled
        }

    /**
     * Copies a value only while the same-address checkbox is checked. For the state and country
     * fields both the text and the selected object are set; unknown ids are ignored.
     */
    fun setAddress(id: Int, value: String?, data: Any?) {
        if (binding.destinationAddressInfo.passengerDetailsSameAddressCheckBox.isChecked) {
            when (id) {
                R.id.check_in_destination_address_city -> binding.destinationAddressInfo.destinationAddressContent.addressCityField.setText(value)
                R.id.check_in_destination_address_line -> binding.destinationAddressInfo.destinationAddressContent.addressLineField.setText(value)
                R.id.check_in_destination_address_postal -> binding.destinationAddressInfo.destinationAddressContent.addressPostalField.setText(value)
                R.id.check_in_destination_address_state_selector -> binding.destinationAddressInfo.destinationAddressContent.addressStateSelectorField.apply {
                    setText(value)
                    setSelectedObject(data)
                }

                R.id.country_spinner -> binding.destinationAddressInfo.destinationAddressContent.addressCountryField.apply {
                    setText(value)
                    setSelectedObject(data)
                }
                else -> {}
            }
        }
    }

    override fun getPassenger(): Passenger = viewModel.passenger

    fun displayCovidSameAddressCheckbox() = covidViewHolder.displayCovidSameAddressCheckbox()

    fun fillCovidAddress(address: String?) = covidViewHolder.setCovidAddress(address)

    fun fillCovidCity(city: String?) = covidViewHolder.setCovidCity(city)

    fun fillCovidDestinationCountry(country: Country?) = covidViewHolder.setCovidDestinationCountry(country)

    fun fillCovidDestinationState(usaState: USAState?) = covidViewHolder.setCovidDestinationState(usaState)

    fun fillCovidDestinationState(state: String?) = covidViewHolder.setCovidDestinationState(state)

    fun fillCovidPostalCode(postalCode: String?) = covidViewHolder.setCovidPostalCode(postalCode)

    fun enableCovidAddressLayout(enable: Boolean) = covidViewHolder.enableCovidAddressLayout(enable)

    /**
     * Only disabling has an effect, which is to clear the address; passing true changes nothing.
     */
    fun setAddressEnabled(enable: Boolean) {
        if (!enable) clearAddress()
    }

    /**
     * Spinner fields are cleared in both text and selected object, so getters reading
     * selectedObject also see null.
     */
    fun clearAddress() {
        binding.destinationAddressInfo.destinationAddressContent.apply {
            addressCityField.setText(null)
            addressCountryField.setText(null)
            addressCountryField.setSelectedObject(null)
            addressLineField.setText(null)
            addressStateSelectorField.setText(null)
            addressStateSelectorField.setSelectedObject(null)
            addressPostalField.setText(null)
        }
    }

    fun clearCovidAddress() = covidViewHolder.clearCovidAddressData()

    fun setCovidDestinationStateSpinner(enable: Boolean) = covidViewHolder.setCovidDestinationStateSpinner(enable)

    /**
     * Opens the Secure Flight privacy notice page in TermsAndConditionsFragment; attached in
     * initSecureFlightPrivacy.
     */
    private val callCenterClickListener = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val termsFragment = TermsAndConditionsFragment()
            termsFragment.arguments = Bundle().apply {
                putString("webLink", TermsConstants.GUARDIAN_TSA_MESSAGE_URL)
                putInt("title", R.string.check_in_tsa_message_title)
                putInt("screenName", R.string.CHIN_Secure_Flight_Privacy_Notice)
            }
            startFragment(termsFragment)
        }
    }

    /**
     * Each helper attaches listeners for one form section, and all of them report under
     * analyticsScreenName.
     */
    private fun setAnalyticsEvents() {
        AnalyticsUtils.setPassportFieldsAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setAerClubAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setCardTypeAndPrCardNumberAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setEmergencyContactAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setUSAcknowledgementAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setUSDestinationAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setEmailAnalyticsEvents(analytics, binding, analyticsScreenName)
        AnalyticsUtils.setUSPhoneAnalyticsEvents(analytics, binding, analyticsScreenName)
    }

    /**
     * Example: a spinner whose text reads "title" while its hint is "Title" returns null, because
     * matching the hint means nothing was picked. Empty fields also return null.
     */
    private fun getValue(field: FloatLabelView): String? {
        if (field.isEmptyText()) return null

        var value: String? = field.toString()
        if (field.isSpinnerMode() && value.equals(field.hint?.toString(), ignoreCase = true)) {
            value = null
        }

        return value
    }

    /**
     * Null unless the selected object is a Country.
     */
    private fun getCdcCountryCode(field: FloatLabelView): String? {
        return (field.selectedObject as? Country)?.code
    }

    /**
     * Never null: free text is returned as typed, and a spinner gives the USAState code, or its
     * text when no USAState is selected.
     */
    private fun getStateValue(field: FloatLabelView): String {
        if (!field.isSpinnerMode()) return field.toString()

        val code = (field.selectedObject as? USAState)?.code
        return code ?: field.toString()
    }

    /**
     * Non-numeric or out-of-range text gives null: "0044" becomes 44, "12a" becomes null, and
     * "5551234567" exceeds Int.MAX_VALUE (2147483647) so it also becomes null.
     */
    private fun getIntValue(field: FloatLabelView) = getValue(field)?.toIntOrNull()

    /**
     * Returns data only when the COVID question is visible and answered as having been in an
     * affected area; otherwise null.
     */
    fun getCdcPaxInfo(): CdcPaxInfo? {
        if (covidViewHolder.isCovidQuestionVisible() && covidViewHolder.hasBeenInInfectedArea()) {
            return viewModel.getCdcPaxInfo(
                passenger,
                getValue(titleSpinnerHolder),
                getValue(firstNameEditTextHolder),
                getValue(familyNameEditTextHolder),
                getValue(covidViewHolder.addressLine),
                getValue(covidViewHolder.city),
                getValue(covidViewHolder.postalCode),
                getStateValue(covidViewHolder.destinationState),
                getCdcCountryCode(covidViewHolder.destinationCountry),
                getValue(covidViewHolder.email),
                getIntValue(covidViewHolder.primaryPhoneCountryCode),
                getIntValue(covidViewHolder.primaryPhonePrefix),
                getIntValue(covidViewHolder.primaryPhoneNumber),
                getIntValue(covidViewHolder.secondaryPhoneCountryCode),
                getIntValue(covidViewHolder.secondaryPhonePrefix),
                getIntValue(covidViewHolder.secondaryPhoneNumber),
                covidViewHolder.rejectCovidInfo.isChecked
            )
        }

        return null
    }

    /**
     * The single-field number wins when it is not empty; otherwise the three split fields are
     * joined. Example: "1", "555" and "123-4567" give "15551234567" after non-digits are stripped.
     */
    private fun getUsPhoneNumber(
        countryAccessCodeSpinner: FloatLabelView,
        areaCityCode: FloatLabelView,
        phoneNumber: FloatLabelView,
        singleFieldPhoneNumber: FloatLabelView
    ): String {
        val number = if (!singleFieldPhoneNumber.isEmptyText()) singleFieldPhoneNumber.text.toString()
        else "${countryAccessCodeSpinner.text}${areaCityCode.text}${phoneNumber.text}"
        return number.replace("\\D".toRegex(), "")
    }

    /**
     * Must be called before onViewCreated, since initCovidViewHolder passes the current value to
     * CovidViewHolder only once.
     */
    @JvmName("setReuseAddressCallback1")
    fun setReuseAddressCallback(callback: CheckInFormListener) {
        reuseAddressCallback = callback
    }

    fun disableCountryOfNationality() {
        viewModel.disableCountryOfNationality()
    }

    fun disableCountryOfNationalityWithoutApis() {
        viewModel.disableCountryOfNationalityWithoutApis()
    }

    private fun onContactUsClicked() {
        startFragment(
            TermsAndConditionsFragment.create(
                TermsConstants.CONTACT_URL,
                R.string.setting_contact_aer_lingus,
                R.string.ContactUs
            )
        )
    }

    /**
     * Opens the redress explanation and logs the click under the redress screen name's string.
     */
    private fun onRedressNumberLinkClicked() {
        val explanationFragment = ExplanationFragment.create(
            R.string.redress_screen_title,
            R.string.redress_help_title,
            R.string.redress_help_content,
            getRedressScreenName()
        )
        startFragment(explanationFragment)
        analytics.trackClickEvent(ClickEvent("selPaxForm_AerClub_RedressNumberLink", getString(getRedressScreenName())))
    }

    companion object {
        /**
         * Argument key read in onCreateView for analyticsScreenName.
         */
        const val ARGS_SCREEN_NAME_KEY = "args_analytics_screen_name"
    }
}
