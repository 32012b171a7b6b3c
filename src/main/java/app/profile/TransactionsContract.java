/*
 * Contract for a transactions list screen. The presenter refreshes data, switches between the all,
 * debits and credits tabs, and applies a date range filter. The view shows items, a general error,
 * a token-expired error and the points balance, and opens a date picker bounded by a minimum date.
 */
package app.profile;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.profile.utils.TransactionListItem;

import java.util.Date;
import java.util.List;

public interface TransactionsContract {

    enum TransactionTab {
        ALL, DEBITS, CREDITS
    }

    interface TransactionsPresenter extends BaseContract.BasePresenter {
        void refreshTransactions();

        void selectTab(TransactionTab tabName);

        void filterByDate(Date from, Date to);
        boolean isFilterApplied();
    }

    interface TransactionsView extends BaseContract.BaseView {
        void onError();

        void onTokenExpiredError();

        void updateTransactionsList(List<TransactionListItem> items);

        void setMinDate(Date date);

        TransactionTab getCurrentTab();

        Date getFilterDateFrom();

        Date getFilterDateTo();

        void openSelectDateFragment(Date currentDate, Date minDate);

        void updateAviosPoints(String balance);
    }
}
