package checkin.contract;

import com.ixtabex.core.contract.BaseContract;

public interface CheckInContract
        extends BaseContract {


    /**
     * Despite the View name this extends BasePresenter, so implementations take the presenter role
     * for the check-in screen.
     */
    interface CheckInView
            extends BasePresenter {

        void onConfirmClicked();

        void onCancelClicked();

    }

    /**
     * Passive view side; updateView asks it to redraw from the presenter's current state.
     */
    interface CheckInDetailView
            extends BaseView {

        void updateView();

    }


}
