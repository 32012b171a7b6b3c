package com.ixtabex.core.contract;

/**
 * View and Presenter contract declaration that provides actions which may be available for all extended confirmation screens.
 */
public interface ConfirmationExtendedContract extends ConfirmationBaseContract{

    /**
     * Presenter for extended confirmation screens; adds a continue action on top of the base
     * confirmation presenter.
     */
    interface ConfirmationExtendedPresenter extends ConfirmationPresenter{

        void onContinue();
    }
}
