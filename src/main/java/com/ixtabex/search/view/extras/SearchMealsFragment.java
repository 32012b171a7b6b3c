/*
 * Meals extras screen that inherits everything from the base meals fragment and adds only its
 * screen-name resource.
 */
package com.ixtabex.search.view.extras;

import com.ixtabex.core.view.base.ei.extras.BaseEIMealsFragment;
import com.ixtabex.mobile.R;

public class SearchMealsFragment extends BaseEIMealsFragment {

    @Override
    public int getScreenName() {
        return R.string.BKNG_Meal;
    }
}
