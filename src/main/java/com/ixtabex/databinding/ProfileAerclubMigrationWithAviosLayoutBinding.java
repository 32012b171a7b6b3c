/*
 * Binds the profile_aerclub_migration_with_avios_layout layout, whose root is a ScrollView, to
 * fields for a terms check box and its text, two buttons and one answer text. bind checks for five
 * child views in order and throws a NullPointerException naming the first id it cannot find.
 * inflate and inflateWithParent inflate the layout and hand its root to bind. The scroll view is
 * not looked up: the root is stored twice, as the public scrollView and as the private
 * rootScrollView read by getRootScrollView and getRoot.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileAerclubMigrationWithAviosLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView aviosAnswer3Text;

    @NonNull
    public final Button dontLinkButton;

    @NonNull
    public final Button linkButton;

    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Holds the same object as rootScrollView, so changes made through either field affect the one
     * root view.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final TextView termsText;

    /**
     * Parameters arrive in a different order from the field declarations; each is assigned by
     * name, with the check box and its text first and the answer text last.
     */
    private ProfileAerclubMigrationWithAviosLayoutBinding(@NonNull final ScrollView rootView,
            @NonNull final CheckBox aerclubMigrateAerclubTermsAndCondsCheckBox,
            @NonNull final TextView aerclubMigrateAerclubTermsAndCondsText,
            @NonNull final Button aerclubMigrateDontLinkButton,
            @NonNull final Button aerclubMigrateLinkButton,
            @NonNull final ScrollView aerclubMigrateScrollView,
            @NonNull final TextView aerclubMigrateWithAviosAnswer3) {
        rootScrollView = rootView;
        termsCheckBox = aerclubMigrateAerclubTermsAndCondsCheckBox;
        termsText = aerclubMigrateAerclubTermsAndCondsText;
        dontLinkButton = aerclubMigrateDontLinkButton;
        linkButton = aerclubMigrateLinkButton;
        scrollView = aerclubMigrateScrollView;
        aviosAnswer3Text = aerclubMigrateWithAviosAnswer3;
    }

    @NonNull
    public static ProfileAerclubMigrationWithAviosLayoutBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // findChildViewById searches only the views beneath the root, never the root itself;
            // for that reason the scroll view further down is taken by casting rootView instead.
            id = R.id.aerclub_migrate_aerclub_terms_and_conds_check_box;
            final CheckBox aerclubMigrateAerclubTermsAndCondsCheckBox =
                    ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigrateAerclubTermsAndCondsCheckBox == null) {
                break missingId;
            }

            id = R.id.aerclub_migrate_aerclub_terms_and_conds_text;
            final TextView aerclubMigrateAerclubTermsAndCondsText = ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigrateAerclubTermsAndCondsText == null) {
                break missingId;
            }

            id = R.id.aerclub_migrate_dont_link_button;
            final Button aerclubMigrateDontLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigrateDontLinkButton == null) {
                break missingId;
            }

            id = R.id.aerclub_migrate_link_button;
            final Button aerclubMigrateLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigrateLinkButton == null) {
                break missingId;
            }

            // The root view itself is the scroll view.
            final ScrollView aerclubMigrateScrollView = (ScrollView) rootView;

            // This lookup comes after the root cast above, so a root that is not a ScrollView
            // throws ClassCastException only once the four earlier views have been found; if one
            // of those is missing, the NullPointerException comes first.
            id = R.id.aerclub_migrate_with_avios_answer_3;
            final TextView aerclubMigrateWithAviosAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (aerclubMigrateWithAviosAnswer3 == null) {
                break missingId;
            }

            return new ProfileAerclubMigrationWithAviosLayoutBinding((ScrollView) rootView,
                    aerclubMigrateAerclubTermsAndCondsCheckBox, aerclubMigrateAerclubTermsAndCondsText,
                    aerclubMigrateDontLinkButton, aerclubMigrateLinkButton, aerclubMigrateScrollView,
                    aerclubMigrateWithAviosAnswer3);
        }
        // Reached only by a break; for example, if only the link button is missing, id holds
        // aerclub_migrate_link_button and its resource name ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileAerclubMigrationWithAviosLayoutBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileAerclubMigrationWithAviosLayoutBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false so the ScrollView root itself is returned, with layout
        // parameters built from parent when one is given.
        final View root = inflater.inflate(R.layout.profile_aerclub_migration_with_avios_layout,
                parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }
}
