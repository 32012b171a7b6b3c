/*
 * Action bar controller that supplies the profile_travel_companion_menu layout and lists the add
 * action as its only visible item, passing the activity and fragment straight to the base class.
 */
package ui.menu;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class TravelCompanionMenuController extends ActionBarController {
    public TravelCompanionMenuController(BaseIxtaBexActivity activity,
                                         BaseIxtaBexFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public int getCustomLayout() {
        return R.menu.profile_travel_companion_menu;
    }

    @Override
    public int[] getVisibleActions() {
        return new int[]{R.id.action_add};
    }

}
