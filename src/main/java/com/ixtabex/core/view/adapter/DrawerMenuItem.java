package com.ixtabex.core.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.LogUtils2;

/**
 * One entry of the navigation drawer: its title and the screen it opens. Entries without a
 * screen class (links, dialogs, logout) are handled by the activity by name.
 */
public class DrawerMenuItem {

    @NonNull
    private final String name;
    @Nullable
    private final Class<? extends Fragment> fragmentClass;
    /**
     * A divider is drawn under the entry, closing its group of entries.
     */
    private final boolean divider;
    private boolean visible = true;
    private boolean logoutItem;

    public DrawerMenuItem(@NonNull String name) {
        this(name, null);
    }

    public DrawerMenuItem(@NonNull String name, @Nullable Class<? extends Fragment> fragmentClass) {
        this(name, fragmentClass, false);
    }

    public DrawerMenuItem(@NonNull String name, @Nullable Class<? extends Fragment> fragmentClass, boolean divider) {
        this.name = name;
        this.fragmentClass = fragmentClass;
        this.divider = divider;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public boolean hasDivider() {
        return divider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLogoutItem() {
        return logoutItem;
    }

    public void setLogoutItem(boolean logoutItem) {
        this.logoutItem = logoutItem;
    }

    /**
     * A new instance of the entry's screen, or null for an entry without one or a screen class
     * without a public no-argument constructor.
     */
    @Nullable
    public Fragment createFragment() {
        if (fragmentClass == null) {
            return null;
        }
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            LogUtils2.logException(e);
            return null;
        }
    }
}
