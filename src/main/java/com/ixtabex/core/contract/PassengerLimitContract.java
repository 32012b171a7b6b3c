package com.ixtabex.core.contract;

/**
 * Contract exposing the maximum number of passengers
 */
public interface PassengerLimitContract {

    /**
     * Supplies the fare benefits layout.
     */
    interface PassengerLimitPresenter extends BaseContract.BasePresenter {
        int getFareBenefitsLayoutRes();
    }

    interface PassengerLimitView extends BaseContract.BaseView {
    }
}
