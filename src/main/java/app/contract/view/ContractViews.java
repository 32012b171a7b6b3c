/*
 * Declares two view contracts: one exposing an email with verify, success and confirmation-dialog
 * callbacks, the other a title and its action.
 */
package app.contract.view;

import com.ixtabex.core.contract.BaseContract;

public interface ContractViews {
    interface ContractEmailView extends BaseContract.BaseView {
        String getEmail();
        boolean verify();
        void onSuccess();
        void showConfirmationDialog();
    }

    interface ContractTitleView extends BaseContract.BasePresenter {
        String getTitle();
        void onTitleAction();
    }
}
