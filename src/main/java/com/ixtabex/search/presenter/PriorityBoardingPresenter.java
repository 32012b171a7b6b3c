/*
 * Supplies the request for the shared priority-boarding presenter and passes the view to it
 * unchanged.
 */
package com.ixtabex.search.presenter;

import android.content.Context;

import com.ixtabex.core.contract.PriorityBoardingContract;
import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.network.model.PriorityBoardingRequest;

public class PriorityBoardingPresenter extends com.ixtabex.core.presenter.PriorityBoardingPresenter {

    public PriorityBoardingPresenter(final PriorityBoardingContract.PriorityBoardingView view) {
        super(view);
    }

    /**
     * Called by the parent with the context and request data; returns the loader request built by
     * NetworkRequests.addPriorityBoarding.
     */
    @Override
    protected BaseLoaderRequest buildRequest(final Context context, final PriorityBoardingRequest bookFlightList) {
        return NetworkRequests.addPriorityBoarding(context, bookFlightList);
    }
}
