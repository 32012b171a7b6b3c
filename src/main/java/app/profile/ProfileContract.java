/*
 * Defines both sides of the profile edit screen. The view exposes every form value as a string,
 * plus a single validity flag and the loaded customer. It also takes callbacks for updates, cache
 * clearing, account deletion and analytics. The presenter drives the form's dialogs, date and
 * country pickers, loading state, save outcome and passenger handling.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.search.model.details.Passenger;

public interface ProfileContract {
    /**
     * Extends BaseView; it supplies form values and callbacks to the edit
     * logic.
     */
    interface ProfileEditView extends BaseContract.BaseView {

        String getTitle();

        /**
         * Gives one answer for the whole form, not per field.
         */
        boolean isValidFields();

        Activity getActivity();

        String getFirstName();

        String getLastName();

        String getPrefixAreaCode();

        String getPhoneNumber();

        String getGender();

        String getAddressLine1();

        String getAddressLine2();

        String getCity();

        String getState();

        String getZip();

        String getCountryName();

        String getCountryAccessCode();

        String getCountryCode();

        String getBirthDate();

        boolean activityIsNull();

        void onProfileUpdated();

        void sendAerClubAnalytics();

        void processCleanCache();

        /**
         * Receives the user's answer to the delete-account question as a boolean.
         */
        void onDeleteAccountApprove(boolean approve);

        /**
         * Unlike AccountView.sendEvent, this also carries a Bundle of analytics details.
         */
        void sendEvent(Event2 event, Bundle analyticsInfo);

        /**
         * Fills the form from a loaded ProfilesJson.
         */
        void setViewByProfile(ProfilesJson profileJson);

        Customer getCustomer();
    }

    /**
     * Extends BasePresenter; note several getters duplicate those of
     * ProfileEditView.
     */
    interface ProfilePresenter extends BaseContract.BasePresenter {

        void clearForm();

        void dismissDialog();

        void showDatePicker();

        void onUpdateDone();

        /**
         * The save outcome arrives through two separate callbacks, apart from onUpdateDone.
         */
        void onSaveSuccess();

        void onSaveFailed();

        void showSuccessMessage();

        void addPassenger(Passenger newPassenger);

        void selectPassenger(final Passenger newPassenger);

        void onBackPressed();

        void showLoading();

        void hideLoading();

        String getZip();

        String getPrefixAreaCode();

        String getPhoneNumber();

        String getAddressLine1();

        String getAddressLine2();

        String getCity();

        String getState();

        /**
         * The only presenter method that takes a Context, which it needs to show the picker.
         */
        void showCountryPicker(Context context);

        String getCountryName();

        String getCountryAccessCode();

    }


}
