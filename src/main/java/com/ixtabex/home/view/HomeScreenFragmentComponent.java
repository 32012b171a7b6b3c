package com.ixtabex.home.view;

import dagger.hilt.InstallIn;

import ed.a_2;

/**
 * Binds this interface to the component selected by the annotation argument.
 */
@InstallIn(wc.c_2.class)
@a_2(
    topLevelClass = HomeScreenFragment.class
)
@gd.e_2
public interface HomeScreenFragmentComponent {
    /**
     * Called once from inject() with the fragment cast to its concrete type.
     */
    void injectHomeScreenFragment(HomeScreenFragment fragment);
}
