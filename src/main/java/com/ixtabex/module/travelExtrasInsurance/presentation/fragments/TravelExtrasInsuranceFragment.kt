/*
 * Drives the travel insurance step of a booking flow, rendering state from
 * TravelExtrasInsuranceViewModel and sending user actions back to it. After the view is created,
 * the fragment configures its views, lets the view model read the flight data and takes over the
 * back button. It then collects one view model flow per concern: logo, country-specific consent
 * and disclosure, benefits, basket, terms, done bar, dialogs, errors and leaving the screen.
 * Dialog buttons and terms callbacks report back to the view model, and most user choices are also
 * logged to analytics through the SearchAnalytics bundle.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.view.custom.layout.BasketItemView
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.databinding.TravelExtrasInsuranceFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasInsurance.domain.data.BasketData
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitData
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitInfoIconData
import com.ixtabex.module.travelExtrasInsurance.domain.data.DoneData
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData
import com.ixtabex.module.travelExtrasInsurance.presentation.adapters.BenefitsAdapter
import com.ixtabex.module.travelExtrasInsurance.presentation.adapters.BenefitsInfoIconAdapter
import com.ixtabex.module.travelExtrasInsurance.presentation.adapters.TermsAdapter
import com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel
import com.ixtabex.network.model.make.TravelInsurance
import app.analytics.SearchAnalytics
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment through the generated Hilt_TravelExtrasInsuranceFragment base
 * class. The base class also supplies analytics, actionBarController and bookFlight, which are
 * used below.
 */
@AndroidEntryPoint
class TravelExtrasInsuranceFragment : Hilt_TravelExtrasInsuranceFragment() {

	/**
	 * Set only between onCreateView and onDestroyView. Reading binding outside that window throws,
	 * because the getter force-unwraps it.
	 */
	private var _binding: TravelExtrasInsuranceFragmentBinding? = null
	private val binding get() = _binding!!
	/**
	 * The view model is scoped to this fragment, so it outlives view recreation and keeps its
	 * flows' latest values.
	 */
	internal val viewModel: TravelExtrasInsuranceViewModel by viewModels()
	private val benefitsAdapter by lazy { BenefitsAdapter() }
	private val benefitsInfoAdapter by lazy { BenefitsInfoIconAdapter() }
	/**
	 * Created lazily on first use and handed four callbacks bound to this fragment; the document
	 * callback does nothing when the URL is null.
	 */
	private val termsAdapter by lazy { TermsAdapter(SetTermsCheckedAction(this), SendAnalyticsFunction(this), { url -> url?.let(OpenPfdDocumentFunction(this)) }, AddOrRemoveInsuranceFunction(this)) }

	override fun getScreenName(): Int = R.string.BKNG_TravelInsurance

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Setting lifecycleOwner lets data-binding expressions on viewModel observe it only while
		// the view is alive; adapters are attached here so the collectors below can submit lists
		// at once.
		_binding = TravelExtrasInsuranceFragmentBinding.inflate(inflater, container, false).apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@TravelExtrasInsuranceFragment.viewModel
			benefitsList.adapter = benefitsAdapter
			benefitsInfoIconList.adapter = benefitsInfoAdapter
			termsList.adapter = termsAdapter
		}

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the view hierarchy while the fragment itself may remain on
		// the back stack.
		_binding = null
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so returning from the browser or a dialog restores the analytics
		// screen name and the title.
		SearchAnalytics.screen = getString(R.string.travel_extras_travel_insurance)
		actionBarController.setTitle(getString(R.string.travel_extras_new_design))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
		// Order matters: views are configured before the view model reads bookFlight. Each
		// collector below runs only while the view lifecycle is at least STARTED and suspends
		// otherwise.
		viewModel.readArgs(bookFlight)
		setOnBackPressedListener()

		// A null logo emission leaves the current image in place.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.logoState.collect { logoState ->
			logoState?.let { binding.travelInsuranceLogo.setImageResource(it) }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.isItalyOrigin.collect { itOrigin ->
			if (itOrigin == true) {
				binding.contributionConsentText.visibility = View.VISIBLE
				binding.contributionConsentText.setOnCheckedChangeListener {
					_, isChecked ->
						viewModel.onItalyContributionConfirmed(isChecked)
						sendAnalytics(
							"travelInsurance_add_product",
							"event_action",
							if (isChecked) "travelProtection_italy_checked" else "travelProtection_italy_unchecked"
						)
				}
			} else {
				binding.contributionConsentText.visibility = View.GONE
			}
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.isUSOutbound.collect { usOutbound ->
			if (usOutbound == true) {
				customizeScreenForUSOutbound()
			}
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.benefitsState.collect { benefits ->
			updateBenefits(benefits)
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.benefitsInfoIconState.collect { icons ->
			updateBenefitsInfo(icons)
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.basketState.collect { basket ->
			basket?.let { updateBasket(it) }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.termsState.collect { terms ->
			updateTerms(terms)
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.doneState.collect { done ->
			done?.let { updateDoneSection(it) }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.showRemoveProductDialog.collect {
			// Resetting the flag after showing keeps the dialog from reappearing when the
			// collector restarts after the screen returns to STARTED.
			it?.let { type -> showRemoveProductDialog(type); viewModel.showRemoveProductDialogCompleted() }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.showAddProductDialog.collect {
			it?.let { type -> showAddTravelInsuranceDialog(type) }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.openPolicyUrl.collect {
			it?.let { url -> openPolicyUrl(url) }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.showSnackBarError.collect {
			// Only an explicit true shows the error; false and null are ignored.
			if (it == true) showSnackBarError()
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.showConfirmationRequired.collect {
			// The completion call clears the flag for the same reason as the remove dialog above.
			if (it == true) { showConfirmationRequiredDialog(); viewModel.showConfirmationRequiredCompleted() }
		}}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.triggerOnBack.collect {
			// A true value leaves the screen; the view model decides when, because back presses
			// are routed to it.
			if (it == true) goToNextScreen()
		}}
	}

	/**
	 * Prepares the bottom done bar: no separator, subtotal label, static positions and a visible
	 * total.
	 */
	private fun setupViews() {
		binding.doneAction.setContainerSeparatorVisibility(View.GONE)
		binding.doneAction.setTravelInsuranceContainerSeparator(0)
		binding.doneAction.setTotalText(R.string.flight_subtotal)
		// Pads the scrolling content by the button's height, so the last items are not hidden
		// behind the done bar.
		binding.doneAction.setOnButtonHeightChangeListener { height ->
			binding.baseBookFragmentContent.setPadding(0, 0, 0, height)
		}
		binding.doneAction.applyPositions(false, false, false)
		binding.doneAction.setTotalVisibility(true)
	}

	private fun goToNextScreen() {
		// Pops this fragment off the activity's stack; does nothing if the fragment is detached.
		activity?.supportFragmentManager?.popBackStack()
	}

	private fun setOnBackPressedListener() {
		// Enabled from the start and tied to the view lifecycle, so every back press goes to the
		// view model until the view is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					viewModel.onBackPressed()
				}
			})
	}
    
    /**
     * Switches the screen to the US layout: a different label, no baggage policy, and a visible
     * disclosure block with a clickable terms link. An optional header comes from remote config.
     */
    private fun customizeScreenForUSOutbound() {
        binding.travelInsuranceLabelPolicy.setText(R.string.travel_extras_travel_insurance_us_corners)
        binding.baggagePolicy.visibility = View.GONE
        binding.disclosure.travelInsuranceUsDisclosureContent.visibility = View.VISIBLE
        val description: String = binding.disclosure.travelInsuranceUsDisclosure.text.toString()
        val spannableString = SpannableString(description)

			// Tapping the span opens the fixed terms page in an external browser through
			// ACTION_VIEW.
			val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.allianzworldwidepartners.com/usa/terms-and-conditions/001004512")
                )
                startActivity(browserIntent)
            }
        }

			// The helper receives the link-text resource, the spannable built from the
			// disclosure's current text, and the span to attach.
			StringUtils.applyClickSpanFromResource(R.string.travel_extras_label_us_disclosure_link, spannableString, clickableSpan, resources)

        binding.disclosure.travelInsuranceUsDisclosure.text = spannableString
        // A LinkMovementMethod is required for a ClickableSpan to receive taps; without it the
        // text is inert.
        binding.disclosure.travelInsuranceUsDisclosure.movementMethod = LinkMovementMethod.getInstance()

        // A null header means the remote value is absent, and the else branch collapses the header
        // area instead.
        val headerText = FirebaseRemoteConfigWrapper.getInsurancePolicyHeaderText(context)
        if (headerText != null) {
            binding.disclosure.travelInsuranceUsDisclosureHeader.visibility = View.VISIBLE
            val usDisclosureHeaderSpannable =
                SpannableString(Html.fromHtml(headerText, Html.FROM_HTML_MODE_LEGACY))

            // The family name passed to the constructor is not used, since updateDrawState always
            // sets the bold version of the bundled diodrum font.
            val boldSpan = object : TypefaceSpan("") {
                override fun updateDrawState(ds: TextPaint) {
                    val diodrumFont = ResourcesCompat.getFont(context!!, R.font.font_diodrum_normal)
                    val boldFont = Typeface.create(diodrumFont, Typeface.BOLD)
                    ds.typeface = boldFont
                }
            }

            // Bolds from index 0 for the length of the local header string. For example, a
            // 20-character resource bolds the first 20 characters of the parsed remote HTML.
            // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the bold style too.
            usDisclosureHeaderSpannable.setSpan(
                boldSpan,
                0,
                getString(R.string.travel_extra_insurance_policy_us_header).length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.disclosure.travelInsuranceUsDisclosureHeader.text = usDisclosureHeaderSpannable
            binding.disclosure.travelInsuranceUsDisclosureHeader.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Without a header, drop the header's bottom constraint so the content collapses
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.disclosure.travelInsuranceUsDisclosureContent)
            constraintSet.clear(binding.disclosure.travelInsuranceUsDisclosureHeader.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.disclosure.travelInsuranceUsDisclosureContent)
        }
    }
    
    /**
     * Rebuilds the cost list from scratch on each emission: clear, a title row, one row per basket
     * entry, then the subtotal currency and price.
     */
    private fun updateBasket(data: BasketData) {
        binding.listTotal.removeAllViews()
        val titleBasketView = BasketItemView(activity)
        titleBasketView.setDetailedItem(BasketItemView.ItemType.TITLE, "Cost", "", 0, "", false, false, 0, false, "")
        binding.listTotal.addView(titleBasketView)
        for (b in data.list) {
            addTotal(data.currency, b.name, b.priceByType, b.showDescription)
        }
        binding.include.baseSubTotalPrice.setCurrency(data.currency)
        binding.include.baseSubTotalPrice.setPrice(data.price)
    }

	private fun updateBenefits(list: List<BenefitData>) {
		benefitsAdapter.submitList(list)
	}

	private fun updateBenefitsInfo(list: List<BenefitInfoIconData>) {
		benefitsInfoAdapter.submitList(list)
	}

	/**
	 * Exactly one terms entry makes the baggage policy visible. Nothing here hides it again, so
	 * the final state depends on the order in which terms and the US flag arrive.
	 */
	private fun updateTerms(list: List<TermsData>) {
		if (list.size == 1) {
			binding.baggagePolicy.visibility = View.VISIBLE
		}
		termsAdapter.submitList(list)
	}

	private fun updateDoneSection(data: DoneData) {
		// Animates only when the selection changed: wasSelected false and isSelected true gives
		// true, and two equal values give false.
		binding.doneAction.animatePositions(data.isSelected != data.wasSelected, false, false)
		// Prices update only while selected; after deselection the bar keeps the last values it
		// showed.
		if (data.isSelected) {
			binding.doneAction.setCurrency(data.currency)
			binding.doneAction.setTotalPrice(data.price.toDouble())
			binding.include.baseSubTotalPrice.setPrice(data.price)
		}
	}
    
    private fun showRemoveProductDialog(type: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val title: Int
        val message: Int
        // Origin "IE" gets the insurance wording; every other value, including null, gets the
        // protection wording.
        if (type == IRISH_ORIGIN_CODE) {
            title = R.string.travel_extras_travel_insurance_remove_travel_insurance_dialog_title
            message = R.string.travel_extras_travel_insurance_remove_travel_insurance_dialog_message
        } else {
            title = R.string.travel_extras_travel_insurance_remove_travel_protection_dialog_title
            message = R.string.travel_extras_travel_insurance_remove_travel_protection_dialog_message
        }
        builder.setTitle(title)
        builder.setMessage(message)
        // The alert is logged as one message made of its title and body joined by a space.
        analytics.trackEvent(
            AnalyticsEvents.OPS_MESSAGE,
            ComponentMessageEvent(
                SCREEN_NAME,
                getString(title) + " " + getString(message),
                ComponentMessageEvent.ComponentType.ALERT,
                true
            )
        )
        builder.setPositiveButton(
            R.string.travel_extras_travel_insurance_remove_travel_insurance_dialog_positive_button,
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
							// Removal is left to the view model; the dialog only closes
							// afterwards.
							viewModel.onRemoveTravelProtectionConfirmed()
                    di.dismiss()
                }
            })
        builder.setNegativeButton(R.string.travel_extras_travel_insurance_remove_travel_insurance_dialog_negative_button,
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    analytics.logEvent(
                        "travelInsurance_removeProductCancelled",
                        SearchAnalytics.toBundle()
                    )
                    di.dismiss()
                }
            })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

			// This event is sent when the dialog appears, before the user has chosen either
			// button.
			sendAnalytics("travelInsurance_add_remove", "event_action", "travelProtection_remove")
    }
    
    private fun showAddTravelInsuranceDialog(type: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val title: Int
        val message: Int
        if (type == IRISH_ORIGIN_CODE) {
            title = R.string.travel_extras_travel_insurance_add_travel_insurance_dialog_title
            message = R.string.travel_extras_travel_insurance_add_travel_insurance_dialog_message
        } else {
            title = R.string.travel_extras_travel_insurance_add_travel_protection_dialog_title
            message = R.string.travel_extras_travel_insurance_add_travel_protection_dialog_message
        }
        builder.setTitle(title)
        builder.setMessage(message)
        AnalyticsTracker.from(requireContext()).trackEvent(
            AnalyticsEvents.OPS_MESSAGE,
            ComponentMessageEvent(
                SCREEN_NAME,
                getString(title) + " " + getString(message),
                ComponentMessageEvent.ComponentType.ALERT,
                true
            )
        )
        builder.setPositiveButton(
            R.string.travel_extras_travel_insurance_add_travel_insurance_dialog_positive_button,
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
							viewModel.onAddTravelProtectionConfirmed()
                    analytics.logEvent(
                        "travelInsurance_alertAddProductConfirmed",
                        SearchAnalytics.toBundle()
                    )
                    di.dismiss()
                }
            })
        builder.setNegativeButton(
            R.string.travel_extras_travel_insurance_add_travel_insurance_dialog_negative_button,
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    // Declining the add offer leaves this screen as well as closing the dialog.
                    if (activity != null) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                    analytics.logEvent(
                        "travelInsurance_alertAddProductCancelled",
                        SearchAnalytics.toBundle()
                    )
                    di.dismiss()
                }
            })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
    
    private fun showConfirmationRequiredDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.travel_extras_travel_insurance_confirmation_required_title)
        builder.setMessage(R.string.travel_extras_travel_insurance_confirmation_required_description)
        builder.setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                analytics.logEvent(
                    "travelInsurance_alertConfirmRequired",
                    SearchAnalytics.toBundle()
                )
                di.dismiss()
            }
        })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        // The alert event is tracked after the dialog is shown, with title and description joined
        // as in the other dialogs.
        AnalyticsTracker.from(context).trackEvent(
            AnalyticsEvents.OPS_MESSAGE,
            ComponentMessageEvent(
                SCREEN_NAME,
                getString(R.string.travel_extras_travel_insurance_confirmation_required_title) +
                    " " +
                    getString(R.string.travel_extras_travel_insurance_confirmation_required_description),
                ComponentMessageEvent.ComponentType.ALERT, true
            )
        )
    }
    
    private fun showSnackBarError() {
        // Shows the generic error text anchored to this fragment's root view.
        SnackbarHelper.showError(view, getString(R.string.wl_error))
    }
    
    /**
     * TextUtils.isEmpty is true for both null and "", so entries without a price add no row. A
     * null price is skipped, while "12.50" adds an insurance row with the tax-included note when
     * description is true.
     */
    private fun addTotal(currency: String?, name: String?, price: String?, description: Boolean) {
        if (!TextUtils.isEmpty(price)) {
            val itemView = BasketItemView(activity)
            itemView.setDetailedItem(
                BasketItemView.ItemType.INSURANCE,
                name,
                price,
                0,
                currency,
                false,
                description,
                R.string.travel_extras_travel_insurance_price_tax_included,
                false,
                "")
            binding.listTotal.addView(itemView)
        }
    }
    
    /**
     * Returns false when no insurance data is loaded. Otherwise it checks one tagged checkbox per
     * confirmation, so two confirmations read "terms_cb0" and "terms_cb1". All must be checked for
     * a true result, and zero confirmations give true.
     */
    internal fun areTermsChecked(): Boolean {
        val data: TravelInsurance? = viewModel.travelInsurance
        if (data == null) {
            return false
        }
        var areAllCheckBoxesChecked = true
        for (i in 0 until data.confirmations.size) {
            val checkbox: CheckBox = binding.termsList.findViewWithTag("terms_cb" + i)
            if (!checkbox.isChecked) {
                areAllCheckBoxesChecked = false
            }
        }
        
        return areAllCheckBoxesChecked
    }

	/**
	 * Blank or empty URLs are ignored rather than passed to a browser intent.
	 */
	private fun openPolicyUrl(url: String) {
		if (url.isNotBlank()) {
			val browserIntent = Intent(
				Intent.ACTION_VIEW,
				Uri.parse(url)
			)
			startActivity(browserIntent)
		}
	}

	/**
	 * Opens the URL as given with ACTION_VIEW; unlike openPolicyUrl, it does not check for blank
	 * input.
	 */
	internal fun openPfdDocument(url: String) {
		val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		startActivity(browserIntent)
	}

	/**
	 * Builds a fresh SearchAnalytics bundle, adds one key-value pair and logs it under screenKey
	 * as the event name. For example, checking the Italy box logs "travelInsurance_add_product"
	 * with event_action set to "travelProtection_italy_checked".
	 */
	internal fun sendAnalytics(screenKey: String, key: String, value: String) {
		val bundle = SearchAnalytics.toBundle()
		bundle.putString(key, value)
		analytics.logEvent(screenKey, bundle)
	}

	companion object {
		/**
		 * The remove and add dialogs compare the origin type against this code, and all alert
		 * analytics events use SCREEN_NAME.
		 */
		const val IRISH_ORIGIN_CODE = "IE"
		const val SCREEN_NAME = "Travel Insurance"
	}
}
