package actionbar;

import androidx.fragment.app.Fragment;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.mobile.R;

/**
 * Home screen menu: a log-in action for guests and a profile action for signed-in users; the
 * presenter says which one shows.
 */
public class HomeActionBarController extends ActionBarController {
    private boolean loginVisible;
    private boolean profileVisible;

    public HomeActionBarController(BaseIxtaBexActivity activity, Fragment fragment) {
        super(activity, fragment);
    }

    @Override
    public int getCustomLayout() {
        return R.menu.home_menu;
    }

    @Override
    public int[] getVisibleActions() {
        if (loginVisible && profileVisible) {
            return new int[]{R.id.home_menu_login, R.id.home_menu_profile};
        } else if (loginVisible) {
            return new int[]{R.id.home_menu_login};
        } else if (profileVisible) {
            return new int[]{R.id.home_menu_profile};
        }
        return new int[]{};
    }

    public void setLoginVisible(boolean visible) {
        loginVisible = visible;
        updateActionMenuItems();
    }

    public void setProfileVisible(boolean visible) {
        profileVisible = visible;
        updateActionMenuItems();
    }
}
