package com.ixtabex.trips.view;

import dagger.hilt.e_2;

import ed.a_2;

/**
 * Hilt entry point that injects MyTripsFragment.
 */
@e_2(wc.c_2.class)
@gd.e_2
@a_2(topLevelClass = MyTripsFragment.class)
public interface MyTripsFragmentComponent {
    void inject(MyTripsFragment fragment);
}
