/*
 * Confirmation variant with its own title and description resources, keeping the base class's
 * default of a hidden mail icon.
 */
package com.ixtabex.profile.view.verification

import com.ixtabex.mobile.R

/**
 * A simple [Fragment] subclass.
 */
class AerClubUpgradedConfirmationFragment : AerClubConfirmationFragment() {
    override fun getDescriptionResId() = R.string.profile_verification_basic_aerclub_desc
    override fun getTitleResId() = R.string.profile_verification_basic_aerclub_title
}
