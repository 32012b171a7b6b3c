/*
 * Controls a single add-trip action bar item whose visibility can be switched at runtime. The flag
 * is stored and reported through getVisibleActions, and is also pushed straight to the menu item
 * once setAddTripMenuItem has supplied one.
 */
package com.ixtabex.core.controller;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class AddTripMenuController extends ActionBarController {

    private MenuItem addTripMenuItem;
    /**
     * Starts false, so no action is listed until setAddTripsVisible(true) is called.
     */
    private boolean addTripsVisible = false;

    public AddTripMenuController(@NonNull BaseIxtaBexActivity activity, @NonNull BaseIxtaBexFragment baseIxtaBexFragment) {
        super(activity, baseIxtaBexFragment);
    }

    public void setAddTripMenuItem(MenuItem addTripMenuItem) {
        this.addTripMenuItem = addTripMenuItem;
    }

    public void setAddTripsVisible(boolean visible) {
        this.addTripsVisible = visible;
        // Before an item is attached the flag is only stored; getVisibleActions still reads it.
        if (addTripMenuItem != null) {
            addTripMenuItem.setVisible(visible);
        }
    }

    @Override
    public int[] getVisibleActions() {
        if (!addTripsVisible) {
            return new int[]{};
        }
        return new int[]{R.id.my_trips_add_trip};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getCustomLayout() {
        return R.menu.my_trips;
    }
}
