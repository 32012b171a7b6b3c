/*
 * Base for bag-selection screens. It inflates a data-bound layout and sets up three lists:
 * passengers and flights scroll horizontally, bags vertically. Their click listeners report
 * positions or bags to the abstract viewModel. The view model answers through LiveData observed
 * with viewLifecycleOwner, which moves list selections, opens the policy or unavailability screen,
 * shows a no-selection dialog and expands or collapses the policy message. createView sets the
 * bindings and nestedScrollView that onViewCreated and every observer read, so it must run first.
 * Subclasses supply viewModel and the screen-name string resource.
 */
package com.ixtabex.core.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bags.BagClickListener
import bags.BagListAdapter
import bags.BagSelectionAdapter
import bags.BagSelectionListener
import bags.CarryOnBagAdapter
import bags.CarryOnBagListener
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.viewmodel.BaseBagViewModel
import com.ixtabex.databinding.BaseBagFragmentBinding
import com.ixtabex.databinding.CarryOnBagPolicyBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.Bag
import com.ixtabex.search.model.Constants

abstract class BagFragment : BaseBasketFragment(), ErrorDialogFragment.ErrorDialogListener {

    /**
     * Non-null only from createView until onDestroyView, and read through the throwing binding
     * getter below.
     */
    private var _binding: BaseBagFragmentBinding? = null
    /**
     * Child binding for the carry-on policy view, taken from the main binding in createView.
     */
    private var _shcbCarryOnBagPolicyLayoutBinding: CarryOnBagPolicyBinding? = null
    /**
     * Set in createView and scrolled back to the top whenever a passenger is selected.
     */
    lateinit var nestedScrollView: NestedScrollView

    override fun isReloadBasket(): Boolean {
        return true
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(
                inflater, R.layout.base_bag_fragment_layout,
                container, false
            )
        _shcbCarryOnBagPolicyLayoutBinding = binding.bagPolicyView
        // Binding LiveData in the layout to the view's lifecycle means layout expressions stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        nestedScrollView =
            binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later read of binding throws instead of touching a
        // dead view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        actionBarController.setTitle(getString(R.string.flight_bag_des))
        actionBarController.hideToolbarLine()
        // Runs on every resume, so the title, toolbar line and expandable state are reapplied each
        // time the screen returns.
        updateExpandable(isExpandable())
    }

    @StringRes
    protected abstract fun getBagInfoScreenName(): Int

    protected open fun onContinueClicked() {
        viewModel.onContinueClicked()
    }

    abstract val viewModel: BaseBagViewModel

    /**
     * Throws NullPointerException if read before createView or after onDestroyView.
     */
    protected val binding: BaseBagFragmentBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bagPassengerList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val carryOnAdapter = CarryOnBagAdapter()
        carryOnAdapter.setListener(CarryOnBagListener { position: Int -> viewModel.onPassengerSelected(position) })
        binding.bagPassengerList.adapter = carryOnAdapter
        binding.bagFlightList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val bagSelectionAdapter = BagSelectionAdapter()
        bagSelectionAdapter.setListener(BagSelectionListener { position: Int ->
            viewModel.onFlightSelected(
                position
            )
        })
        binding.bagFlightList.adapter = bagSelectionAdapter
        continueButton.setOnClickListener {
            onContinueClicked()
        }

        // A null position falls back to 0, so the first flight is highlighted, and the passenger
        // list is reset to its first item for the new flight.
        viewModel.selectedFlightPosition().observe(viewLifecycleOwner) { position ->
            bagSelectionAdapter.setSelectedPosition(position ?: 0)
            binding.bagPassengerList.layoutManager?.scrollToPosition(0)
        }

        viewModel.selectedPassengerPosition().observe(viewLifecycleOwner) { position ->
            position?.let {
                carryOnAdapter.setSelectedPosition(it)
                nestedScrollView.postDelayed(
                    { nestedScrollView.smoothScrollTo(0, 0) },
                    400L
                )
            }
        }

        val bagListAdapter = BagListAdapter()
        bagListAdapter.setListener(BagClickListener { bag: Bag -> viewModel.onBagClicked(bag) })
        binding.bagsContent.adapter = bagListAdapter
        binding.bagsContent.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The policy screen opens only when consume returns true, so a re-delivered event does
        // not open it again.
        viewModel.openBaggagePolicyEvent().observe(viewLifecycleOwner) {
            if (it?.consume() == true) {
                val bundle = Bundle()
                // TermsAndConditionsFragment receives a link under "webLink" and a string resource
                // id under "title".
                bundle.putString("webLink", Constants.BAGGAGE_POLICY_URL_SHCB)
                bundle.putInt("title", R.string.search_flight_baggage_policy)
                startFragment(TermsAndConditionsFragment(), bundle)
            }
        }

        viewModel.showUnavailabilityInfoEvent().observe(
            viewLifecycleOwner
        ) {
            if (it?.consume() == true) {
                // Opens the same screen with inline text under "webText" instead of a link, plus
                // the "bigger_font" flag set to true.
                val bundle2 = Bundle()
                bundle2.putInt(
                    "title",
                    R.string.shcb_unavailability_info_screen_title
                )
                bundle2.putString(
                    "webText",
                    getString(R.string.shcb_unavailability_info_screen_text)
                )
                bundle2.putBoolean("bigger_font", true)
                startFragment(TermsAndConditionsFragment(), bundle2)
            }
        }
        viewModel.policyMessageText().observe(viewLifecycleOwner) {
            shcbCarryOnBagPolicyLayoutBinding.policyMessage.text = it
        }
        viewModel.policyMessageExpanded().observe(viewLifecycleOwner) {
            // Expanded shows the message with the chevron at 0 degrees; collapsed sets it GONE and
            // turns the chevron to 180 degrees.
            if (it) {
                openPolicyMessage()
            } else {
                closePolicyMessage()
            }
        }

        shcbCarryOnBagPolicyLayoutBinding.policyIconChevron.setOnClickListener {
            // The new state comes from current visibility: a visible message requests collapse, a
            // hidden or gone one requests expand, and the observer above then applies it.
            viewModel.setPolicyMessageExpanded(shcbCarryOnBagPolicyLayoutBinding.policyMessage.visibility != View.VISIBLE)
        }

        // One listener is shared by both policy links, so either tap reaches
        // onBaggagePolicyClicked.
        val baggagePolicyClickListener = View.OnClickListener {
            viewModel.onBaggagePolicyClicked()
        }
        binding.baggagePolicyCarryOn.setOnClickListener(baggagePolicyClickListener)
        binding.baggagePolicy.setOnClickListener(baggagePolicyClickListener)

        viewModel.noSelectionErrorEvent().observe(
            viewLifecycleOwner
        ) {
            // The dialog is shown only when consume returns non-null, and it is tagged with its
            // class name in the child fragment manager.
            it?.consume()?.let {
                val errorDialog =
                    ErrorDialogFragment.newTitledDialog(
                        R.string.sh_cabin_bag_no_selection_error_title_version_two,
                        R.string.sh_cabin_bag_no_selection_error_message_version_two,
                        false
                    )
                errorDialog.show(childFragmentManager, errorDialog.javaClass.name)
            }
        }
    }

    /**
     * Throws NullPointerException if read before createView has run.
     */
    private val shcbCarryOnBagPolicyLayoutBinding: CarryOnBagPolicyBinding
        get() = _shcbCarryOnBagPolicyLayoutBinding!!

    /**
     * Both dialog buttons are handled as no-ops here.
     */
    override fun onErrorDialogOkayButtonClick() {
    }

    override fun onErrorDialogCancelButtonClick() {
    }

    private fun openPolicyMessage() {
        shcbCarryOnBagPolicyLayoutBinding.policyIconChevron.rotation = 0f
        shcbCarryOnBagPolicyLayoutBinding.policyMessage.visibility = View.VISIBLE
    }

    private fun closePolicyMessage() {
        shcbCarryOnBagPolicyLayoutBinding.policyIconChevron.rotation = 180f
        shcbCarryOnBagPolicyLayoutBinding.policyMessage.visibility = View.GONE
    }
}
