package app.profile;

public class WelcomeContract {

    /**
     * Extends AccountPresenter despite the View name.
     */
    public interface WelcomeView extends AccountContract.AccountPresenter {

        void showWelcomeMessage();

        void hideWelcomeMessage();

    }

    /**
     * Extends AccountView, the BasePresenter side of the contract.
     */
    public interface PrivacySettingsView extends AccountContract.AccountView {

        void onSettingsChanged();
    }
}
