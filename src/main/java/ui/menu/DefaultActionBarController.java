/*
 * Action bar controller that supplies the advance_save_menu layout and lists the save action as
 * its only visible item, passing the activity and fragment straight to the base class.
 */
package ui.menu;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class DefaultActionBarController extends ActionBarController {

    public DefaultActionBarController(BaseIxtaBexActivity activity,
                                      BaseIxtaBexFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public int getCustomLayout() {
        return R.menu.advance_save_menu;
    }

    @Override
    public int[] getVisibleActions() {
        return new int[]{R.id.save_action};
    }
}
