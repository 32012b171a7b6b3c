/*
 * Confirmation variant for a registered AerClub account. It supplies its title and description and
 * turns on the mail icon, which the base class leaves off.
 */
package com.ixtabex.profile.view.verification

import com.ixtabex.mobile.R

/**
 * A simple [Fragment] subclass.
 */
class AerClubRegisteredConfirmationFragment : AerClubConfirmationFragment() {
    override fun getDescriptionResId() = R.string.profile_verification_aerclub_desc
    override fun getTitleResId() = R.string.profile_verification_aerclub_title
    override fun isMailIconVisible() = true
}
