package com.ixtabex.core.contract;

/**
 * Contract exposing the maximum number of passengers
 */
public interface PassengerLimitContract {

    /**
     * Supplies the passenger maximum.
     */
    interface PassengerLimitPresenter extends BaseContract.BasePresenter {
        int getMaxPassengers();
    }

    interface PassengerLimitView extends BaseContract.BaseView {
    }
}
