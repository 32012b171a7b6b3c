/*
 * Replaces only the title and description of the shared verification screen with migration
 * strings; the other visuals, the buttons and the screen name come from
 * ProfileRegisterVerificationFragment.
 */
package com.ixtabex.profile.view.verification;

import com.ixtabex.mobile.R;

public class ProfileMigrateLinkedAviosFragment extends ProfileRegisterVerificationFragment {
    @Override
    protected int getDescriptionResId() {
        return R.string.aerclub_migrate_with_avios_migration_description;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aerclub_migrate_with_avios_migration_title;
    }
}
