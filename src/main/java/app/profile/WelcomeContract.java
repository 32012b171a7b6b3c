package app.profile;

public class WelcomeContract {

    /**
     * Extends AccountView.
     */
    public interface WelcomeView extends AccountContract.AccountView {

        void showWelcomeMessage();

        void hideWelcomeMessage();

    }

    /**
     * Extends AccountPresenter, the BasePresenter side of the contract.
     */
    public interface PrivacySettingsPresenter extends AccountContract.AccountPresenter {

        void onSettingsChanged();
    }
}
