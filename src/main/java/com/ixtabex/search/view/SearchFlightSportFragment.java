/*
 * Sports equipment step of the booking flow, which only names its analytics screen and returns to
 * the previous screen when the user continues.
 */
package com.ixtabex.search.view;

import com.ixtabex.core.view.base.ei.BaseEIFlightSportFragment;
import com.ixtabex.mobile.R;

public class SearchFlightSportFragment extends BaseEIFlightSportFragment {

    @Override
    public int getScreenName() {
        return R.string.BKNG_SportsEquipment;
    }

    @Override
    protected void continueEvent() {
        // Continuing acts as a back press, returning to the screen that opened this one.
        onBackPressed();
    }
}
