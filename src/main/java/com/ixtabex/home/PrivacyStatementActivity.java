/*
 * Shows one legal page, chosen by the "policyType" intent extra, in a TermsAndConditionsFragment
 * placed in content_frame. The navigation drawer is locked closed. "privacyStatement" loads the
 * URL from TermsConstants, and "cookiePolicy" loads a fixed cookie-policy address. Any other
 * value, a missing extra or no extras at all leaves the frame empty. Any options item finishes the
 * activity.
 */
package com.ixtabex.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.mobile.R;

import constants.TermsConstants;

public class PrivacyStatementActivity extends BaseIxtaBexActivity {

    private void showFragment(TermsAndConditionsFragment fragment) {
        // replace drops any fragment already in content_frame. commit schedules the change rather
        // than running it immediately.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // drawerLayout comes from BaseIxtaBexActivity. Locking it closed stops the drawer being
        // swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Bundle bundle = getIntent().getExtras();
        TermsAndConditionsFragment fragment = null;
        if (bundle != null) {
            String policyType = bundle.getString("policyType");
            if (policyType != null) {
                // The match is exact and case-sensitive.
                if (policyType.equals("privacyStatement")) {
                    fragment = TermsAndConditionsFragment.create(TermsConstants.PRIVACY_STATEMENT_URL, R.string.setting_legal_privacy_policy, R.string.PrivacyPolicy);
                } else if (policyType.equals("cookiePolicy")) {
                    fragment = TermsAndConditionsFragment.create("https://www.airline.example/legal/use-of-cookies/", R.string.setting_legal_cookie_policy, R.string.Information_Legal_Impressum);
                }
            }
        }
        // fragment stays null when there are no extras, no "policyType" key, or an unrecognised
        // value. In those cases nothing is added.
        if (null != fragment) {
            showFragment(fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }


}
