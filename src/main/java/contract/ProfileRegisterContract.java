package contract;

import android.content.Context;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.core.model.Country;
import com.ixtabex.network.base.ServiceError;

/**
 * AerClub details step of the registration (address, phone, Avios login, security answers) and
 * the presenter that registers, links or activates the account.
 */
public interface ProfileRegisterContract {

    interface AerClubRegisterView extends BaseContract.BaseView {

        /**
         * Null when every field is valid, otherwise the message to show.
         */
        String validate();

        String getTitle();

        String getFirstName();

        String getFamilyName();

        String getGender();

        String getDateOfBirth();

        String getEmail();

        String getUsername();

        String getPassword();

        String getSecurityAnswer1();

        String getSecurityAnswer2();

        String getMembershipId();

        void setMembershipId(String membershipId);

        void setAccountName(String name);

        String getAddressLine1();

        String getAddressLine2();

        String getCity();

        String getState();

        String getPostalCode();

        Country getCountry();

        String getMobilePrefix();

        String getMobileNumber();

        Country getMobileNumberCountry();

        boolean isOptedIn();

        boolean isAviosExisted();

        String getAviosUsername();

        String getAviosPassword();

        void onFillAddressFromPresenter();

        void onClearAddress();

        void onForgotPasswordAction();

        void onForgotUsernameAction();

        void onLinkAviosSuccess();

        void onOpenWebView(String body);

        void onRegisterSuccess();

        void onRegisterFailure(ServiceError serviceError);

        void showEmailSentDialog();

        void showVerificationDialog();
    }

    interface AerClubRegisterPresenterContract {

        void attachContext(Context context);

        void onStop();

        void submit();

        void loadMemberHelpLink();

        void clearAddress();

        boolean isAddressRequired();

        void findAviosAccount();

        void forgotPassword();

        void forgotUsername();

        void resendVerificationEmail(String email);

        String getPostalCode();

        String getEmail();

        String getAddressLine1();

        String getAddressLine2();

        String getCity();

        String getState();

        String getCountryName();

        String getCountryAccessCode();

        String getMobileCountryCode();

        String getPhoneNumber();
    }
}
