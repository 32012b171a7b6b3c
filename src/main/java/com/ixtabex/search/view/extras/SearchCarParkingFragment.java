/*
 * Car-parking extras screen built on the shared base fragment, which supplies all its behaviour
 * except the screen-name string resource.
 */
package com.ixtabex.search.view.extras;

import com.ixtabex.core.view.base.ei.extras.BaseEICarParkingFragment;
import com.ixtabex.mobile.R;

public class SearchCarParkingFragment extends BaseEICarParkingFragment {

    @Override
    public int getScreenName() {
        return R.string.BKNG_CarParking;
    }

}
