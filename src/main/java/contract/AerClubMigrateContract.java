package contract;

import android.content.Context;

import com.ixtabex.core.contract.BaseContract;

/**
 * Migration of an Avios login to AerClub: the login form and the presenter that migrates it.
 */
public interface AerClubMigrateContract {

    interface AerClubMigrateView extends BaseContract.BaseView {

        boolean isAllFieldsValid();

        String getUserName();

        String getPassword();

        String getMembershipID();

        void onForgotPasswordAction();

        void onForgotUsernameAction();

        void onMigrateSuccess();

        void onMigrateFailure();
    }

    interface Presenter {

        void attachContext(Context context);

        void onStop();

        void onForgotPassword();

        void onForgotUsername();

        void migrate();
    }
}
