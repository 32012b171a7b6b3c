/*
 * Helpers for fragment transactions: one applies the same fade animation to enter, exit, pop-enter
 * and pop-exit, and one checks whether the top back stack entry carries the home screen name.
 */
package com.ixtabex.core.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtabex.mobile.R;

public class FragmentHelper {

    private static final String HOME_SCREEN_TAG = "HomeScreenFragment";

    public static FragmentTransaction applyFadeTransition(@NonNull FragmentTransaction fragmentTransaction) {
        return fragmentTransaction.setCustomAnimations(
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out,
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out
        );
    }

    public static boolean isHomeScreenOnTop(@NonNull FragmentManager fragmentManager) {
        int pageCount = fragmentManager.getBackStackEntryCount();
        // An empty back stack returns false instead of reading entry -1.
        if (pageCount < 1) {
            return false;
        }

        FragmentManager.BackStackEntry topPage = fragmentManager.getBackStackEntryAt(pageCount - 1);
        return HOME_SCREEN_TAG.equals(topPage.getName());
    }

}
