/*
 * Shows a profile registration form (title, first and last name, gender, birth date), prefilled
 * from a presenter that is chosen once, by whether the account is authorized. onCreateView
 * inflates the layout and calls initView, which binds the fields, fills them from the presenter
 * and wires the button to the presenter's submit. onResume hands the current activity to the
 * presenter. The contract methods below are what the presenter can call back: validate checks that
 * all five fields are filled and scrolls to the first invalid one, checkBirthDate reports a failed
 * age check, and onValidationPassed packs the values into a Bundle for the host activity.
 */
package com.ixtabex.signin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;


import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.FloatLabelStyler;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;
import com.ixtabex.signin.presenter.PersonDetailsPresenter;
import com.ixtabex.signin.presenter.ProfileRegisterPresenterImpl;

import ui.form.ScrollToInvalidFieldHelper;

import contract.PersonDetailsContract;

import androidx.annotation.NonNull;

public class ProfileRegisterFragment extends BaseIxtaBexFragment implements
        PersonDetailsContract.PersonDetailsView {

    private FloatLabelView fistNameView;
    private FloatLabelView lastNameView;
    private FloatLabelView birthdateView;
    private FloatLabelView genderSpinner;
    private FloatLabelView titleSpinner;
    private View registrationBtn;
    private ScrollView scrollView;
    /**
     * Replaced on every onCreateView, and isAllFieldsFilled also creates it if it is still null.
     */
    private ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper;
    /**
     * Set only inside getProfileRegisterPresenter, so other code should read it through that
     * getter.
     */
    private ProfileRegisterPresenterImpl profileRegisterPresenterImpl;

    /**
     * Created lazily on first use, and the choice is fixed from then on. An authorized account
     * gets PersonDetailsPresenter and any other gets ProfileRegisterPresenterImpl, so a sign-in after
     * creation does not switch the presenter.
     */
    @androidx.annotation.NonNull
    private ProfileRegisterPresenterImpl getProfileRegisterPresenter() {
        if (profileRegisterPresenterImpl==null) {
            profileRegisterPresenterImpl = AccountStorageUtils.isAuthorized() ?
                    new PersonDetailsPresenter(this) :
                    new ProfileRegisterPresenterImpl(this);
        }
        return profileRegisterPresenterImpl;
    }

    private void initView(final View view) {
        scrollView = view.findViewById(R.id.profile_registration_content);
        fistNameView = view.findViewById(R.id.profile_register_first_name_et);
        lastNameView = view.findViewById(R.id.profile_register_family_name_et);
        genderSpinner = view.findViewById(R.id.profile_register_gender_spinner);
        birthdateView = view.findViewById(R.id.profile_register_birth_date_tv);

        FloatLabelStyler floatLabelStyler = new FloatLabelStyler();
        // The styler is used only to bind a date picker to the birth date field and is not kept
        // afterwards.
        floatLabelStyler.bindDatePicker(birthdateView);

        titleSpinner = view.findViewById(R.id.profile_register_title_spinner);

        registrationBtn = view.findViewById(R.id.profile_registration_btn);
        View aerClubView = view.findViewById(R.id.profile_register_aerclub_group);
        // GONE rather than INVISIBLE, so the aerclub group takes no layout space when the
        // presenter reports validation disabled.
        aerClubView.setVisibility(getProfileRegisterPresenter().isValidationEnabled() ? View.VISIBLE : View.GONE);

        // The first getter call here creates the presenter, so the authorization state at view
        // creation decides which presenter the fragment uses.
        fistNameView.setText(getProfileRegisterPresenter().getFirstName());
        lastNameView.setText(getProfileRegisterPresenter().getLastName());
        genderSpinner.setText(getProfileRegisterPresenter().getGender());
        titleSpinner.setText(getProfileRegisterPresenter().getTitle());
        birthdateView.setText(getProfileRegisterPresenter().getBirthDate());
        // A click only forwards to the presenter's submit; the fragment runs no checks of its own
        // here.
        registrationBtn.setOnClickListener((view1) -> {
            getProfileRegisterPresenter().submit();
        });
    }

    private boolean isAllFieldsFilled() {
        if (scrollToFirstInvalidFieldHelper==null)
            scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
        boolean valid;
        // Reset first so that each call starts a fresh validation pass over the fields.
        scrollToFirstInvalidFieldHelper.reset();
        valid = scrollToFirstInvalidFieldHelper.validateFields(true
                , titleSpinner
                , fistNameView
                , lastNameView
                , genderSpinner
                , birthdateView
        );
        // Called whether or not validation passed; the helper decides which field, if any, to
        // scroll to.
        scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(scrollView);
        return valid;
    }

    @Override
    public boolean checkBirthDate() {
        // A failed age check is sent to the activity as AGE_RESTRICTION_FAILED before false is
        // returned, to the sign-in flow when the screen is part of it.
        final boolean adultFormatted = ProfileUtils.isAdultBirthDateFormatted(birthdateView.toString());
        if(!adultFormatted) {
            // Any host that is not a SignInActivity is cast to ProfileActivity, so a host of
            // another type throws ClassCastException here.
            if (requireActivity() instanceof SignInActivity) {
                ((SignInActivity) requireActivity()).handleEvent(SignInOption.AGE_RESTRICTION_FAILED);
            } else {
                ((ProfileActivity)requireActivity()).handleLinkEvent(ProfileEvent.AGE_RESTRICTION_FAILED);
            }
        }
        return adultFormatted;
    }

    @Override
    public String getDateOfBirth() {
        // Each getter below returns the toString() of its field view, the same form that
        // onValidationPassed puts into its Bundle.
        return birthdateView.toString();
    }

    @Override
    public String getFamilyName() {
        return lastNameView.toString();
    }

    @Override
    public String getFirstName() {
        return fistNameView.toString();
    }

    @Override
    public String getGender() {
        return genderSpinner.toString();
    }

    @Override
    public String getTitle() {
        return titleSpinner.toString();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu resource is inflated before super is called.
        inflater.inflate(R.menu.empty_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The result of super is discarded, and the layout inflated below is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's container receives the returned view.
        final View view = inflater.inflate(R.layout.profile_create_layout,
                container,
                false);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter receives the current activity on every resume, not only on the first one.
        getProfileRegisterPresenter().attachContext(getActivity());
        // The submit button is registered with the shared InternetActionManager each time the
        // screen resumes.
        InternetActionManager.getExisting().watchView(registrationBtn);

        // The drawer and the title are set again on every resume, so they are restored when the
        // screen comes back to the front.
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(getString(R.string.profile_registration));
    }

    @Override
    public void onValidationPassed() {
        // The Bundle keys are firstName, surname, title, gender and dateOfBirth; a sign-in host
        // receives SIGN_UP_WITH_AERCLUB_CONTINUE, and a ProfileActivity host receives
        // SIGN_UP_CONTINUE.
        final Bundle params = new Bundle();
        params.putString("firstName", fistNameView.toString());
        params.putString("surname", lastNameView.toString());
        params.putString("title", titleSpinner.toString());
        params.putString("gender", genderSpinner.toString());
        // Only the birth date is reformatted, through DateUtils.reformatDashToShortServiceDate;
        // the other values are passed as they are.
        params.putString("dateOfBirth", DateUtils.reformatDashToShortServiceDate(birthdateView.toString()));

        if (requireActivity() instanceof SignInActivity) {
            ((SignInActivity) requireActivity()).dispatchEventWithBundle(SignInOption.SIGN_UP_WITH_AERCLUB_CONTINUE, params);
        } else {
            ((ProfileActivity)requireActivity()).handleEventWithParams(ProfileEvent.SIGN_UP_CONTINUE, params);
        }
    }

    @Override
    public String validate() {
        final boolean allFieldsFilled = isAllFieldsFilled();

        // A null result means every field is filled; otherwise the result is the fill_all_fields
        // message.
        return allFieldsFilled ? null : getString(R.string.fill_all_fields);
    }

    @Override
    public int getScreenName() {
        // Returns a string resource id, not the text itself.
        return R.string.SignUpForm_1_Profile;
    }
}
