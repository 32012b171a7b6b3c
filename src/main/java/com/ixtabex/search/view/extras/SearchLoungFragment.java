/*
 * Gives the shared lounge fragment the search flow's calls for adding or removing lounge access
 * and for removing ancillaries, along with its screen name. The base class runs the executors
 * built here from RequestFactory requests.
 */
package com.ixtabex.search.view.extras;

import android.content.Context;

import com.ixtabex.core.view.base.ei.extras.BaseEILoungeFragment;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.data.remote.ancillary.executor.RequestExecutor;
import com.ixtabex.mobile.R;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.model.LoungeRequest;
import com.ixtabex.network.model.RemoveAncillariesRequest;

/**
 * Fragment to manage Loung item for Search flow
 */
public class SearchLoungFragment extends BaseEILoungeFragment {

    @Override
    protected ServiceCall getAddRemoveLoungeExecutor(Context context,
            LoungeRequest request) {
        // Unlike the insurance screen, the lounge request is passed on as given, not rebuilt.
        return new RequestExecutor<>(context, RequestFactory.getAddRemoveLoungeRequest(request));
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
        return R.string.BKNG_LoungeAccess;
    }
}
