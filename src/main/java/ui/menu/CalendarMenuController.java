/*
 * Action bar controller whose only visible action is the calendar item, and which lets callers
 * enable or disable that item once the menu holds it.
 */
package ui.menu;

import androidx.annotation.NonNull;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class CalendarMenuController extends ActionBarController {

    public CalendarMenuController(@NonNull final BaseIxtaBexActivity activity,
                                  @NonNull final BaseIxtaBexFragment fragment) {
        super(activity, fragment);
    }

    /**
     * Calls are no-ops while the activity, its menu or the calendar item is absent; the menu is
     * fetched again for each check, and the item is found twice.
     */
    public void setCalendarEnabled(final boolean enabled){
        if (activity != null
            && activity.getMenu() != null
                && activity.getMenu().findItem(R.id.action_calendar) != null){
            activity.getMenu().findItem(R.id.action_calendar).setEnabled(enabled);
        }
    }

    @Override
    public int[] getVisibleActions() {
        return new int[] {R.id.action_calendar};
    }
}
