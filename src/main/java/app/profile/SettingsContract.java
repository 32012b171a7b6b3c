package app.profile;

public interface SettingsContract {

    /**
     * Adds a save callback to the AccountPresenter operations.
     */
    interface SettingsView extends AccountContract.AccountPresenter {

        void onSettingsSaved();

    }

    /**
     * Adds nothing beyond AccountView.
     */
    interface SettingsPresenter extends AccountContract.AccountView {


    }

}
