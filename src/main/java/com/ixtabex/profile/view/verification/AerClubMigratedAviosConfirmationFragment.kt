/*
 * Confirmation variant that gives the base layout the Avios migration title and description, and
 * keeps the mail icon hidden.
 */
package com.ixtabex.profile.view.verification

import com.ixtabex.mobile.R

class AerClubMigratedAviosConfirmationFragment : AerClubConfirmationFragment() {
    override fun getDescriptionResId() = R.string.aerclub_migrate_with_avios_migration_description
    override fun getTitleResId() = R.string.aerclub_migrate_with_avios_migration_title
}
