package com.ixtabex.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.databinding.ProfileAboutMeBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.event.AdvancePassengerInfoEvent;
import com.ixtabex.profile.presenter.ProfileDetailsPresenter;
import com.ixtabex.profile.utils.ProfileUtils;

import app.profile.ProfileContract;

/**
 * "About me" screen of the profile: links to change the name, the date of birth and the advance
 * passenger info of the signed-in customer, and account deletion. Nothing is typed here, so the
 * presenter takes every value from the stored customer.
 */
public class ProfileAboutMeFragment extends BaseIxtaBexFragment implements ProfileContract.ProfileEditView {

    private ProfileAboutMeBinding binding;
    private ProfileDetailsPresenter presenter;

    @Override
    public int getScreenName() {
        return R.string.MyProfile_AboutMe;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfileAboutMeBinding.inflate(inflater, container, false);
        presenter = new ProfileDetailsPresenter(this, new LoyaltyService());
        presenter.onAttach(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.changeNameTitle.setOnClickListener(v -> presenter.onSaveSuccess());
        binding.changeDateOfBirthTitle.setOnClickListener(v -> presenter.showDatePicker());
        binding.aboutMeInfo.setOnClickListener(v -> presenter.hideLoading());
        binding.deleteAccountTitle.setOnClickListener(v -> confirmDeleteAccount());
        binding.manageAccountSection.setOnClickListener(v -> presenter.clearForm());
        // The stored profile is loaded again so the screen and the advance info start from the
        // server's values.
        presenter.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.profile_about_me_title);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Called by the profile activity when a screen opened from here closes: advance passenger
     * info coming back is saved to the profile; otherwise the profile is refreshed if it changed.
     */
    public void readBundle(@Nullable Bundle params) {
        AdvancePassengerInfoEvent event = params == null ? null : params.getParcelable("PROFILE_FRAGMENT_CALLBACK");
        if (event != null && event.getAction() == AdvancePassengerInfoEvent.Action.UPDATE_PASSENGER
                && event.getPassenger() != null) {
            presenter.selectPassenger(event.getPassenger());
        } else {
            presenter.showSuccessMessage();
        }
    }

    private void confirmDeleteAccount() {
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.profile_delete_account_dialog_title)
                .setMessage(R.string.profile_delete_account_dialog_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.profile_delete_account_dialog_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onSaveFailed();
                })
                .show();
    }

    /**
     * Nothing is typed on this screen; empty answers make the presenter use the stored values.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isValidFields() {
        return true;
    }

    @Override
    public String getFirstName() {
        return "";
    }

    @Override
    public String getLastName() {
        return "";
    }

    @Override
    public String getPrefixAreaCode() {
        return "";
    }

    @Override
    public String getPhoneNumber() {
        return "";
    }

    @Override
    public String getGender() {
        return "";
    }

    @Override
    public String getAddressLine1() {
        return "";
    }

    @Override
    public String getAddressLine2() {
        return "";
    }

    @Override
    public String getCity() {
        return "";
    }

    @Override
    public String getState() {
        return "";
    }

    @Override
    public String getZip() {
        return "";
    }

    @Override
    public String getCountryName() {
        return "";
    }

    @Override
    public String getCountryAccessCode() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getBirthDate() {
        return "";
    }

    @Override
    public boolean activityIsNull() {
        return getActivity() == null;
    }

    @Override
    public void onProfileUpdated() {
        SnackbarHelper.showMessage(getView(), R.string.profile_about_me_updated);
    }

    @Override
    public void sendAerClubAnalytics() {
        authAnalytics.sendAerClubUserProperties(analytics, false);
    }

    /**
     * The profile changed on the server, so it is loaded again.
     */
    @Override
    public void processCleanCache() {
        presenter.showLoading();
    }

    /**
     * The account is deleted: the profile closes and the main screen logs out.
     */
    @Override
    public void onDeleteAccountApprove(boolean approve) {
        if (getActivity() instanceof ProfileActivity) {
            ((ProfileActivity) getActivity()).finishWithLogoutAndDelete();
        }
    }

    @Override
    public void sendEvent(Event2 event, Bundle analyticsInfo) {
        if (getActivity() instanceof ProfileActivity) {
            ((ProfileActivity) getActivity()).handleEventWithParams(event, analyticsInfo);
        }
    }

    /**
     * The loaded profile is kept as the stored one, which every getter of the presenter reads.
     */
    @Override
    public void setViewByProfile(ProfilesJson profileJson) {
        AccountStorageUtils.saveCustomer(ProfileUtils.getCustomerFromProfiles(profileJson));
    }

    @Override
    public Customer getCustomer() {
        return AccountStorageUtils.getCustomer();
    }
}
