package com.ixtabex.search.view;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.ObeProfileResponse;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.base.ServiceError;

import java.lang.ref.WeakReference;

/**
 * Result of the search-flow sign-in: success finishes the login on the fragment, an error is shown
 * on it. Nothing happens once the fragment is gone.
 */
class SearchLoginCallback implements ServiceLoadListener<ObeProfileResponse> {

    private final WeakReference<SearchSignInFragment> fragmentRef;

    SearchLoginCallback(SearchSignInFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onLoadDataFinish(@Nullable ObeProfileResponse profile) {
        SearchSignInFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.successfulLogin();
        }
    }

    @Override
    public void onErrorLoad(@Nullable ServiceError error) {
        SearchSignInFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded() && error != null) {
            fragment.showMessage(error.getErrorMsg(), -1);
        }
    }
}
