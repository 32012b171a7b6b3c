/*
 * Declares the presenter and view roles of the check-in trips screen on top of the shared base
 * contract. The presenter receives detach and cancel events, and the view is told to refresh
 * itself.
 */
package checkin.contract;

import com.ixtabex.core.contract.BaseContract;

public interface CheckInContract
        extends BaseContract {


    /**
     * Presenter role for the check-in trips screen.
     */
    interface CheckInPresenter
            extends BasePresenter {

        void onDetach();

        void onCancelClicked();

    }

    interface CheckInDetailView
            extends BaseView {

        void updateView();

    }


}
