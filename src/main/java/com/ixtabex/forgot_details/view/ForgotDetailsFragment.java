/*
 * Hosts the username-retrieval form, which has one email field and one button, and acts as the
 * view for ForgotDetailsPresenter. The fragment builds the presenter in a field initializer and
 * hands it the hosting activity as context in onStart. A button click passes control to the
 * presenter, which calls back into verify and getEmail and later into showConfirmationDialog or
 * showMessage. Confirming the dialog closes the whole activity with RESULT_OK.
 */
package com.ixtabex.forgot_details.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.validation.EmailValidator;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.forgot_details.presenter.ForgotDetailsPresenter;
import com.ixtabex.mobile.R;

import contract.ForgotDetailsContract;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ForgotDetailsFragment extends BaseIxtaBexFragment implements View.OnClickListener, ForgotDetailsContract.View {

    private FloatLabelView emailFloatLabelView;
    private Button resetButton;
    /**
     * Built at construction time, before any views exist. The presenter reaches the view only
     * through clicks and request callbacks.
     */
    private final ForgotDetailsContract.Presenter presenter = new ForgotDetailsPresenter(this);
    private int screenName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A string resource id, returned unchanged by getScreenName.
        screenName = R.string.ForgotUsername;
    }

    @Override
    public int getScreenName() {
        return screenName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.forgot_details, container, false);
        emailFloatLabelView = (FloatLabelView) v.findViewById(R.id.forgot_details_email_field);
        // verify relies on this validator through validateAndTrim.
        emailFloatLabelView.setValidator(new EmailValidator());
        resetButton = (Button) v.findViewById(R.id.forgot_details_button);
        // The button uses the same label string that the presenter returns as the screen title.
        resetButton.setText(getString(R.string.profile_retrieve_username));
        resetButton.setOnClickListener(this);
        emailFloatLabelView.focusInput();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        InternetActionManager.getExisting().watchView(resetButton);

        getActionBarController().disableDrawer();
        // Runs on every resume, so the drawer stays disabled and the title is restored after
        // returning from another screen.
        getActionBarController().setTitle(presenter.getTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on every start, so the presenter always holds the activity currently hosting
        // the fragment.
        presenter.attachContext(getActivity());
    }

    @Override
    public void onSuccess() {
        onBackPressed();
    }

    @Override
    public void showConfirmationDialog() {
        new MaterialAlertDialogBuilder(requireActivity(), R.style.DefaultAlertDialog)
                .setTitle(R.string.retrieve_username_request_received_title)
                .setMessage(R.string.retrieve_username_request_received_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // RESULT_OK tells the caller the request went through. finish closes the
                    // entire activity, not just this fragment.
                    requireActivity().setResult(Activity.RESULT_OK);
                    requireActivity().finish();
                })
                .create()
                .show();
    }

    @Override
    public boolean verify() {
        // Returns the result of the field's validateAndTrim, which uses the EmailValidator set in
        // onCreateView.
        return emailFloatLabelView.validateAndTrim();
    }

    @Override
    public void onClick(View v) {
        // Only the retrieve button's id is handled. Clicks from any other view are ignored.
        if (v.getId() == R.id.forgot_details_button) {
            presenter.onRetrieveClicked();
        }
    }

    @Override
    public String getEmail() {
        return emailFloatLabelView.getText().toString();
    }
}
