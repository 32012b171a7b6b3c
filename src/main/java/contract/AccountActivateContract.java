package contract;

import android.content.Context;

import com.ixtabex.core.contract.BaseContract;

/**
 * Activation of an existing AerClub account in the app: the form with the membership and security
 * answers, and the presenter that sends it.
 */
public interface AccountActivateContract {

    interface AccountActivateView extends BaseContract.BaseView {

        /**
         * Null when every field is valid, otherwise the message to show.
         */
        String validate();

        String getDateOfBirth();

        String getMembershipID();

        String getUsername();

        String getPassword();

        String getSecurityAnswer1();

        String getSecurityAnswer2();

        void onMigrateSuccess();

        void onMigrateFailure();
    }

    interface Presenter {

        void attachContext(Context context);

        void onStop();

        void activate();
    }
}
