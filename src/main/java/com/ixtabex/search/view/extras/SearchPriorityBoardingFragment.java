/*
 * Priority-boarding extras screen built on the shared base fragment, supplying its screen-name
 * resource and the presenter bound to this fragment.
 */
package com.ixtabex.search.view.extras;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.base.ei.extras.BaseEIPriorityBoardingFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.search.presenter.PriorityBoardingPresenter;

public class SearchPriorityBoardingFragment extends BaseEIPriorityBoardingFragment {


    /**
     * The base fragment calls this to obtain its presenter, and each call builds a new instance
     * tied to this fragment.
     */
    @Override
    @NonNull
    protected PriorityBoardingPresenter initPriorityBoardingPresenter() {
        return new PriorityBoardingPresenter(this);
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_PriorityBoarding;
    }
}
