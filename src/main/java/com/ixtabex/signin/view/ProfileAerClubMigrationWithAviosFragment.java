/*
 * Shows a screen that lets the user choose whether to link an Avios account during AerClub
 * migration. onCreateView inflates the layout, then runs initView, initEvents and addLinks in that
 * order, because the later two steps use the views that initView finds. The two buttons go to an
 * AerClubLinkPresenter, which calls back dontLinkEvent or linkEvent. Those callbacks pass a
 * ProfileEvent to the hosting ProfileActivity, which is captured in onAttach and cleared in
 * onDetach. Clickable spans in two text views send contact, privacy and terms taps to the host in
 * the same way, and a GreenButtonManager ties both buttons to the terms check box.
 */
package com.ixtabex.signin.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.listener.GreenButtonManager;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.signin.presenter.AerClubLinkPresenter;

import contract.AerClubLinkContract;

public class ProfileAerClubMigrationWithAviosFragment extends BaseIxtaBexFragment implements AerClubLinkContract.AerClubLinkView {

    /**
     * Built with this fragment as its view when the fragment is constructed, so the presenter
     * exists before any click listener can call it.
     */
    private AerClubLinkContract.Presenter presenter = new AerClubLinkPresenter(this);
    private Button dontLinkButton;
    private Button linkButton;
    private CheckBox termsAndConditionsCheckBox;
    private TextView termsAndConditionsTextView;
    private GreenButtonManager buttonsBehaviorObserver;

    /**
     * Set only when the host is a ProfileActivity and cleared in onDetach, so every use must check
     * it for null.
     */
    private ProfileActivity profileActivity;


    /**
     * Must run after initView, because it reads the buttons and the check box that initView finds.
     */
    private void initEvents() {
        dontLinkButton.setOnClickListener(v -> presenter.dontLink());
        linkButton.setOnClickListener(v -> presenter.link());

        // When the view is created again, a manager from the earlier view may still exist; its
        // float labels are cleared before it is replaced.
        if (buttonsBehaviorObserver != null) {
            buttonsBehaviorObserver.clearFloatLabels();
        }

        buttonsBehaviorObserver = new GreenButtonManager(dontLinkButton, linkButton);
        buttonsBehaviorObserver.addCheckBox(termsAndConditionsCheckBox);

        // Applies the button state for the check box's current value right away, instead of
        // waiting for the first toggle.
        buttonsBehaviorObserver.updateGreenButtons();
    }

    private void initView(View v) {
        TextView answer3TextView = v.findViewById(R.id.aerclub_migrate_with_avios_answer_3);
        setFormattedText(answer3TextView);

        termsAndConditionsCheckBox = v.findViewById(R.id.aerclub_migrate_aerclub_terms_and_conds_check_box);
        termsAndConditionsTextView = v.findViewById(R.id.aerclub_migrate_aerclub_terms_and_conds_text);

        dontLinkButton = v.findViewById(R.id.aerclub_migrate_dont_link_button);
        linkButton     = v.findViewById(R.id.aerclub_migrate_link_button);


    }

    /**
     * Sets the plain string first so the SpannableString copies exactly what the TextView holds,
     * then replaces it with the spanned copy.
     */
    private void setFormattedText(TextView answer3TextView) {
        String answer3 = getString(R.string.aerclub_migrate_with_avios_answer_3);
        answer3TextView.setText(answer3);
        SpannableString ss = new SpannableString(answer3TextView.getText());

        StringUtils.applyClickSpan(R.string.contact_link, ss, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Unlike the other links, this one checks the host through requireActivity rather
                // than the cached field, so a tap while detached throws instead of being ignored.
                if (requireActivity() instanceof ProfileActivity) {
                    ((ProfileActivity) requireActivity()).handleLinkEvent(ProfileEvent.CONTACT_US);
                }
            }
        }, getResources());

        answer3TextView.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, and
        // the link would not respond.
        answer3TextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the terms text that the layout set, so it must run after initView; both spans are
     * added to one SpannableString, so both links survive the single setText.
     */
    public void addLinks() {
        final String text = termsAndConditionsTextView.getText().toString();
        final SpannableString ss = new SpannableString(text);

        StringUtils.applyClickSpan(R.string.aerclub_migrate_with_avios_privacy_statement_link, ss, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(profileActivity != null) {
                    profileActivity.handleLinkEvent(ProfileEvent.PRIVACY_POLICY);
                }
            }
        }, getResources());

        StringUtils.applyClickSpan(R.string.aerclub_migrate_with_avios_terms_end_conditions_link, ss, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(profileActivity != null) {
                    profileActivity.handleLinkEvent(ProfileEvent.AER_CLUB_TERMS_AND_CONDITIONS);
                }
            }
        }, getResources());

        termsAndConditionsTextView.setText(ss);
        termsAndConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void dontLinkEvent() {
        if (profileActivity != null) {
            profileActivity.handleLinkEvent(ProfileEvent.DONT_LINK_AVIOS_ACCOUNT);
        }
    }

    /**
     * Forwards the fragment's arguments unchanged with the link event; they are null if the
     * fragment was created without any.
     */
    @Override
    public void linkEvent() {
        if (profileActivity != null) {
            profileActivity.handleEventWithParams(ProfileEvent.LINK_AVIOS_ACCOUNT, getArguments());
        }
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof ProfileActivity) {
            profileActivity = (ProfileActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu (true);

        final View v = inflater.inflate(R.layout.profile_aerclub_migration_with_avios_layout, container, false);

        initView(v);
        initEvents();
        addLinks();

        return v;
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is cleared, link and presenter callbacks that arrive after detach do nothing,
        // because every use checks for null.
        profileActivity = null;
        if (buttonsBehaviorObserver != null) {
            buttonsBehaviorObserver.clearFloatLabels();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so the title is restored each time the fragment comes back to the
        // foreground, not only on first display.
        getActionBarController().setTitle(R.string.profile_migration_title);
    }
}
