package contract;

import android.content.Context;

import com.ixtabex.core.contract.BaseContract;

/**
 * Retrieval of a forgotten username by email.
 */
public interface ForgotDetailsContract {

    interface View extends BaseContract.BaseView {

        boolean verify();

        String getEmail();

        void showConfirmationDialog();

        void onSuccess();
    }

    interface Presenter {

        void attachContext(Context context);

        void onStop();

        void onRetrieveClicked();

        String getTitle();
    }
}
