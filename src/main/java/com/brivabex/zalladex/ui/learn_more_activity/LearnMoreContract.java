/*
 * MVP contract for a learn-more screen. The view receives a RowAdapterDelegate row model and a
 * Clause to show. The presenter attaches to that view and also takes ClickData through bindUtils.
 */
package com.brivabex.zalladex.ui.learn_more_activity;

import com.brivabex.zalladex.ui_kit.arch.mvp.MvpView;
import com.brivabex.zalladex.ui_kit.arch.mvp.Presenter;
import com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate;
import com.brivabex.zalladex.ui_kit.utils.ClickData;

import app.ui.model.Clause;

import androidx.annotation.NonNull;

public interface LearnMoreContract {

    interface LearnMoreView extends MvpView {

        void setDelegate(@NonNull RowAdapterDelegate.RowModel model);

        void showInfo(@NonNull Clause model);
    }

    interface LearnMorePresenter extends Presenter<LearnMoreView> {

        void bindUtils(@NonNull ClickData clickData);
    }
}
