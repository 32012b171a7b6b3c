package com.ixtabex.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper that finds the listeners of a fragment: the hosting Activity, the parent fragments
 * and the fragments held by their FragmentManagers.
 */
public class FragmentListeners {

    /**
     * @param fragment current fragment
     * @param clazz    interface/class of the listener
     * @param <T>      type of the listener
     * @return the nearest available listener or <code>null</code> if none is present.
     */
    @Nullable
    public static <T> T findListener(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        // The activity is checked before any parent, so an activity that implements the type wins
        // even when a closer parent fragment also does.
        FragmentActivity activity = fragment.getActivity();
        if (isInstanceOf(activity, clazz)) {
            return clazz.cast(activity);
        }
        // Walks up the parent chain only; siblings and children are never returned. The starting
        // fragment itself is never checked, only its activity and ancestors.
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (isInstanceOf(fragment, clazz)) {
                return clazz.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Search all attached fragments inside the given {@link FragmentManager}
     */
    private static <T> List<T> collectListeners(@Nullable FragmentManager fragmentManager, @NonNull Class<T> clazz) {
        List<T> listeners = new ArrayList<>();
        if (fragmentManager == null) {
            return listeners;
        }
        for (Fragment childFragment : fragmentManager.getFragments()) {
            if (isInstanceOf(childFragment, clazz)) {
                listeners.add(clazz.cast(childFragment));
            }
        }
        return listeners;
    }

    /**
     * @return true if the object is not null and is an instance of the given class
     */
    private static boolean isInstanceOf(@Nullable Object maybeListener, @NonNull Class<?> clazz) {
        // isAssignableFrom on the runtime class matches subclasses and implemented interfaces,
        // same as instanceof.
        return maybeListener != null && clazz.isAssignableFrom(maybeListener.getClass());
    }

    /** Invokes the action on every matching listener; returns true if any listener was found */
    public static <T> boolean notifyListeners(@NonNull Fragment fragment,
                                              @NonNull Class<T> clazz,
                                              @NonNull ListenerAction<T> action) {
        List<T> listeners = new ArrayList<>();
        FragmentActivity activity = fragment.getActivity();
        if (isInstanceOf(activity, clazz)) {
            listeners.add(clazz.cast(activity));
        }

        // Fragments held directly by the activity are collected too, so siblings of the given
        // fragment (and the fragment itself) can be notified.
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        listeners.addAll(collectListeners(fragmentManager, clazz));
        // Each parent contributes the fragments of its child manager, so the list can hold the
        // same object more than once only if it is both the activity and a fragment, which cannot
        // happen; ordering is activity first, then outward from the nearest parent.
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            fragmentManager = fragment != null ? fragment.getChildFragmentManager() : null;
            listeners.addAll(collectListeners(fragmentManager, clazz));
        }

        for (T listener : listeners) {
            action.invoke(listener);
        }
        // Returns false when nothing matched, and the action is then never called.
        return !listeners.isEmpty();
    }

    /** Action invoked on each found listener */
    public interface ListenerAction<T> {
        void invoke(T listener);
    }
}
