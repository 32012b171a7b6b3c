package contract;

import android.content.Context;

import com.ixtabex.core.contract.BaseContract;

/**
 * Personal details step of the registration: the form and the presenter that validates it.
 */
public interface PersonDetailsContract {

    interface PersonDetailsView extends BaseContract.BaseView {

        /**
         * Null when every field is valid, otherwise the message to show.
         */
        String validate();

        boolean checkBirthDate();

        void onValidationPassed();

        String getTitle();

        String getFirstName();

        String getFamilyName();

        String getGender();

        String getDateOfBirth();
    }

    interface ProfileRegisterPresenterContract {

        void attachContext(Context context);

        void onStop();

        boolean isValidationEnabled();

        void submit();

        String getTitle();

        String getFirstName();

        String getLastName();

        String getGender();

        String getBirthDate();
    }
}
