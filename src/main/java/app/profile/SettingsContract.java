package app.profile;

public interface SettingsContract {

    /**
     * Adds a save callback to the AccountView operations.
     */
    interface SettingsView extends AccountContract.AccountView {

        void onSettingsSaved();

    }

    /**
     * Adds nothing beyond AccountPresenter.
     */
    interface SettingsPresenter extends AccountContract.AccountPresenter {


    }

}
