/*
 * Listens on the default EventBus for back-press requests and tells the wrapped activity to resume
 * the previous fragment. register must be called before requests can arrive. unregister detaches
 * it from the bus.
 */
package app.navigation;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.network.model.BackPressedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackPressedHandler {
    private BaseIxtaBexActivity activity;

    public BackPressedHandler(BaseIxtaBexActivity activity) {
        this.activity = activity;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BackPressedRequest backPressedRequest) {
        // Nothing happens when the activity reference is null or the request does not report a
        // back press.
        if (activity != null && backPressedRequest.isBackPressed()) {
            activity.resumeFragmentByBack();
        }
    }
}
