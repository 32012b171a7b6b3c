/*
 * Gives the shared insurance fragment the search flow's calls for saving the insurance choice and
 * for removing ancillaries, along with the analytics screen name. Each call is built through
 * RequestFactory and wrapped in a RequestExecutor that the base class runs.
 */
package com.ixtabex.search.view.extras;

import android.content.Context;

import com.ixtabex.core.view.base.ei.extras.BaseEIInsuranceFragment;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.data.remote.ancillary.executor.RequestExecutor;
import com.ixtabex.mobile.R;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.make.TravelInsurance;

/**
 * Fragment to manage Insurance item for Search flow
 */
public class SearchInsuranceFragment extends BaseEIInsuranceFragment {

    @Override
    protected ServiceCall getSetInsuranceDataExecutor(Context context,
            TravelInsurance request) {
        // A fresh TravelInsurance is built from the selection alone, so any other values on the
        // passed request are not sent.
        return new RequestExecutor<>(context, RequestFactory.getSetInsuranceDataRequest
                (new TravelInsurance(request.getInsuranceSelected())));
    }

    @Override
    protected ServiceCall<String> removeAncillariesExecutor(
            Context context, RemoveAncillariesRequest request) {
        return new RequestExecutor<>(context,
                RequestFactory.getRemoveAncillariesRequest(request));
    }

    @Override
    public int getScreenName() {
        // String resource id used as this screen's name.
        return R.string.BKNG_TravelInsurance;
    }
}
