/*
 * Gives the shared Heathrow Express fragment the two network calls the search flow uses: one to
 * update the Heathrow Express choice and one to remove ancillaries. Each method only builds a
 * RequestExecutor around a request from RequestFactory; the base class decides when to run it.
 */
package com.ixtabex.search.view.extras;

import android.content.Context;

import com.ixtabex.core.view.base.ei.extras.BaseEIHeathrowExpressFragment;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.data.remote.ancillary.executor.RequestExecutor;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.model.travelextra.UpdateHeathrowExpressRequest;

/**
 * Fragment to manage Heathrow Express item for Search flow
 */
public class SearchHeathrowFragment extends BaseEIHeathrowExpressFragment {

    @Override
    protected ServiceCall<TravelExtraResponse> getUpdateHeathrowExpressExecutor(
            Context context, UpdateHeathrowExpressRequest request) {
        // The request object is passed through unchanged, and the executor is tied to the given
        // context.
        return new RequestExecutor<>(context,
                RequestFactory.getUpdateHeathrowExpressRequest(request));
    }

    @Override
    protected ServiceCall<String> removeAncillariesExecutor(Context context,
            RemoveAncillariesRequest request) {
        // The response type is String, as the return type requires.
        return new RequestExecutor<>(context,
                RequestFactory.getRemoveAncillariesRequest(request));
    }
}
