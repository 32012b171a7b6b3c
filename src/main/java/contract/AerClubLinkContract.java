package contract;

import android.content.Context;

import com.ixtabex.core.contract.BaseContract;

/**
 * Choice to link a migrated AerClub account to Avios or not.
 */
public interface AerClubLinkContract {

    interface AerClubLinkView extends BaseContract.BaseView {

        void linkEvent();

        void dontLinkEvent();
    }

    interface Presenter {

        void attachContext(Context context);

        void onStop();

        void link();

        void dontLink();
    }
}
