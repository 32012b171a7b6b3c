package com.ixtabex.module.checkInPurchase.presentation

import android.view.View
import android.widget.AdapterView
import com.ixtabex.core.model.Country
import com.ixtabex.databinding.MobileRefactoredBinding
import com.ixtabex.mobile.R

/**
 * Shows the dialling code of the country picked in the mobile number's access code spinner; the
 * placeholder entry empties the field.
 */
internal class CountryItemSelectedListener(
    private val binding: MobileRefactoredBinding,
    private val fragment: CheckInPurchaseFragment,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinner = binding.countryAccessCodeSpinner
        val country = spinner.selectedObject
        if (country == Country.EMPTY) {
            spinner.selectedObject = null
            spinner.setText(null)
        } else if (country is Country) {
            spinner.setText(fragment.getString(R.string.phone_code_prefix_pattern, country.phoneCode))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
