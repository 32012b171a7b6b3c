/*
 * Opens the contact-us web page when a dialog button is clicked, whichever button index is passed.
 * The click builds a TermsAndConditionsFragment with the contact-us link, a title and a screen
 * name as arguments. It then swaps that fragment into the main content frame using the
 * FragmentManager given at construction.
 */
package com.ixtabex.core.listener;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.mobile.R;

import constants.TermsConstants;

/**
 * Opens the Contact Us page in the TermsAndConditionsFragment when the dialog button is clicked
 */
public class ContactUsDialogListener implements DialogInterface.OnClickListener {

    private final FragmentManager fragmentManager;

    public ContactUsDialogListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        Bundle bundle = new Bundle();
        bundle.putString("webLink", TermsConstants.CONTACT_US_URL);
        bundle.putInt("title", R.string.setting_contact_aer_lingus);
        bundle.putInt("screenName", R.string.ContactUs);

        // call Terms and Conditions showing Contact us URL
        Fragment contactUsFragment = new TermsAndConditionsFragment();
        // The argument keys webLink, title and screenName must match the keys
        // TermsAndConditionsFragment reads, or the page opens without its link or titles.
        contactUsFragment.setArguments(bundle);

        // Adding the transaction to the back stack lets Back return to the previous screen.
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, though the change may then be lost on restore.
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, contactUsFragment, TermsAndConditionsFragment.class.getSimpleName())
                .addToBackStack(TermsAndConditionsFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
