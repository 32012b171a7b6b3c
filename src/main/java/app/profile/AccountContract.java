/*
 * Pairs a presenter that handles sign-in, sign-up, login, logout and refresh with a view that
 * supplies its activity, sends analytics, opens sign-up at a position and shows the name.
 */
package app.profile;

import android.app.Activity;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.core.utils.Event2;

public interface AccountContract {

    interface AccountPresenter extends BaseContract.BasePresenter {

        void showSignIn();

        void showSignUp();

        void onLoginSuccess();

        void onLogout();

        void hideKeyboard();

        void onRefresh();
    }

    interface AccountView extends BaseContract.BaseView {

        Activity getActivity();

        void sendEvent(Event2 event);

        void openSignUp(int fragmentPos);

        void sendAerClubAnalytics();

        void onRefreshFailed();

        void setName(String firstName, String lastName);
    }
}
