package controllers;

import androidx.annotation.NonNull;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

/**
 * Action bar of the transactions list: the date filter menu with its calendar action.
 */
public class ProfileTransactionsController extends ActionBarController {

    public ProfileTransactionsController(@NonNull final BaseIxtaBexActivity activity,
                                         @NonNull final BaseIxtaBexFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public int getCustomLayout() {
        return R.menu.filter_date_menu;
    }

    @Override
    public int[] getVisibleActions() {
        return new int[]{R.id.action_calendar};
    }

    /**
     * Does nothing when the activity, its menu, or the calendar item is absent, so calling early
     * is harmless.
     */
    public void setFilterMenuVisible(final boolean visible) {
        if (activity != null
                && activity.getMenu() != null
                && activity.getMenu().findItem(R.id.action_calendar) != null) {
            activity.getMenu().findItem(R.id.action_calendar).setVisible(visible);
        }
    }
}
