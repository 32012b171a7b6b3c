/*
 * Shows a yes/no prompt in the sign-in flow that asks whether to migrate a basic profile to
 * AerClub. Yes forwards the "profile" argument to the hosting SignInActivity with
 * VALIDATE_BIRTHDATE, and No sends DONE. The action bar is shown with up navigation on a dark
 * background, and the title is cleared on every resume.
 */
package com.ixtabex.signin.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;

/**
 * Asks whether a basic profile should be migrated to an AerClub account.
 */
public class ProfileBasicAerClubMigrateFragment extends BaseIxtaBexFragment {

    private void initViews(View view) {
        view.findViewById(R.id.profile_basic_aerclub_yes).setOnClickListener(view1 -> {
            Bundle extras = new Bundle();
            // Without arguments the extras bundle is sent empty, so the next step receives no
            // profile.
            if (getArguments() != null) {
                extras.putParcelable("profile", getArguments().getParcelable("profile"));
            }
            ((SignInActivity) getActivity()).dispatchEventWithBundle(SignInOption.VALIDATE_BIRTHDATE, extras);
        });

        view.findViewById(R.id.profile_basic_aerclub_no).setOnClickListener(view1 -> {
            // Only an attached SignInActivity receives DONE; otherwise the click does nothing.
            if (getActivity() instanceof SignInActivity) {
                ((SignInActivity) getActivity()).handleEvent(SignInOption.DONE);
            }
        });
    }

    @Override
    protected void handleActionBarVisibility() {
        getActionBarController().showActionBar();
        getActionBarController().showHomeAsUp();
        getActionBarController().showTitle();
        getActionBarController().setBackground(
                new ColorDrawable(getResources().getColor(R.color.palette_dark_storm)));
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.profile_basic_aerclub_migrate_layout, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a title left by an earlier screen is replaced with an empty
        // one.
        getActionBarController().setTitle("");
    }
}
