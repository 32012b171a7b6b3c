package app.profile;

public interface SettingsContract {

    /**
     * Adds a save callback to the AccountPresenter operations.
     */
    interface SettingsPresenter extends AccountContract.AccountPresenter {

        void onSettingsSaved();

    }

    /**
     * Adds nothing beyond AccountView.
     */
    interface SettingsView extends AccountContract.AccountView {


    }

}
