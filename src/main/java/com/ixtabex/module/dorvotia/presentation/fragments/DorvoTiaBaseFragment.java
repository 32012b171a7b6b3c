package com.ixtabex.module.dorvotia.presentation.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the kiosk screens (DorvoTiaPrintSuccessfulFragment names it; the connect and weigh
 * screens name it BaseFragment). They are hosted by DorvoTiaActivity, an AppCompatActivity that
 * shows their titles itself, so this base takes nothing from the main screens' activity. It holds
 * the fragment component that their Hilt bases inject from.
 */
public abstract class DorvoTiaBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    DorvoTiaBaseFragment() {
    }

    DorvoTiaBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract int getScreenName();

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
