/*
 * Builds one shared full-screen verification layout whose texts, banner colour, banner image, logo
 * and title icon come from overridable hooks, so subclasses change content just by returning
 * resource ids. The title and description hooks are abstract; the rest fall back to the
 * palette_dark_storm background, the aerclub_visual and aerclub_logo drawables and no mail icon.
 * The home and sign-in buttons hand events to the hosting SignInActivity. The action bar is hidden
 * through the handleActionBarVisibility override and again on each resume.
 */
package com.ixtabex.profile.view.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtabex.core.utils.SignInDestination;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;

public abstract class ProfileRegisterVerificationFragment extends BaseIxtaBexFragment {
    @Override
    protected void handleActionBarVisibility() {
        getActionBarController().hideActionBar();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_register_verification_layout, container, false);
        // Both click handlers cast getActivity() to SignInActivity, so this fragment must be
        // hosted by that activity; any other host throws ClassCastException at the first tap, not
        // when the view is created.
        v.findViewById(R.id.profile_register_verification_home).setOnClickListener(v1 -> ((SignInActivity) getActivity()).handleEvent(SignInDestination.HOME));

        v.findViewById(R.id.profile_register_verification_sign_in).setOnClickListener(v1 -> ((SignInActivity) getActivity()).handleEvent(SignInOption.SIGN_IN));

        // The hooks are read once per onCreateView, so a subclass whose hook values change shows
        // them only when the view is rebuilt.
        v.findViewById(R.id.profile_register_verification_banner_container).setBackgroundResource(getBkgColorResId());

        ((ImageView) v.findViewById(R.id.profile_register_verification_banner_image)).setImageResource(getImageResId());

        ((ImageView) v.findViewById(R.id.profile_register_verification_banner_logo)).setImageResource(getLogoResId());

        // Kept in a local because the mail icon step below also sets this view's compound
        // drawable.
        final TextView titleTextView = (TextView) v.findViewById(R.id.profile_register_verification_title);
        titleTextView.setText(getTitleResId());

        ((TextView) v.findViewById(R.id.profile_register_verification_description)).setText(getDescriptionResId());

        // The else branch passes all nulls to clear any start drawable the layout may carry, so
        // only subclasses returning true show the mail icon.
        if (isMailIconVisible()) {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rebranding_mail), null, null, null);
        } else {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the action bar again on every resume, so it stays hidden each time the fragment
        // comes back to the foreground.
        getActionBarController().hideActionBar();
    }

    /**
     * Default banner background; ProfileBasicRegisterVerificationFragment overrides it with teal.
     */
    protected int getBkgColorResId() {
        return R.color.palette_dark_storm;
    }

    protected abstract int getDescriptionResId();

    protected int getImageResId() {
        return R.drawable.aerclub_visual;
    }

    protected int getLogoResId() {
        return R.drawable.aerclub_logo;
    }

    /**
     * Shared screen-name string id; of the subclasses shown, only
     * ProfileBasicRegisterVerificationFragment replaces it.
     */
    @Override
    public int getScreenName() {
        return R.string.SignUpForm_AerClubAccountCreated;
    }

    protected abstract int getTitleResId();

    /**
     * Off by default; returning true puts the mail drawable to the left of the title.
     */
    protected boolean isMailIconVisible() {
        return false;
    }
}
