package com.ixtabex.core.contract;

/**
 * Contract of the fare benefits presenters
 */
public interface FareBenefitsContract {

    /**
     * Supplies the fare benefits layout.
     */
    interface FareBenefitsPresenter extends BaseContract.BasePresenter {
        int getFareBenefitsLayoutRes();
    }

    interface FareBenefitsView extends BaseContract.BaseView {
    }
}
