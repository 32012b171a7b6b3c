/*
 * Confirmation variant that uses the basic migration title and description, and keeps the base
 * class's default of no mail icon.
 */
package com.ixtabex.profile.view.verification

import com.ixtabex.mobile.R

class AerClubMigratedBasicConfirmationFragment : AerClubConfirmationFragment() {
    override fun getDescriptionResId() = R.string.profile_verification_migrate_desc
    override fun getTitleResId() = R.string.profile_verification_migrate_title
}
