/*
 * Thin presenter that forwards the link and don't-link choices straight back to its view as
 * events; it keeps no state and ignores the context and stop lifecycle calls.
 */
package com.ixtabex.signin.presenter;

import android.content.Context;

import contract.AerClubLinkContract;

public class AerClubLinkPresenter implements AerClubLinkContract.Presenter {

    private final AerClubLinkContract.AerClubLinkView view;

    public AerClubLinkPresenter(AerClubLinkContract.AerClubLinkView view) {
        this.view = view;
    }

    @Override
    public void dontLink() {
        view.dontLinkEvent();
    }

    @Override
    public void link() {
        view.linkEvent();
    }

    @Override
    public void attachContext(Context context) {

    }

    @Override
    public void onStop() {

    }
}
