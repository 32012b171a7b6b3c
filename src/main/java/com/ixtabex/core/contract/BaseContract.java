package com.ixtabex.core.contract;

import android.content.Context;

import androidx.annotation.StringRes;

import androidx.annotation.NonNull;

/**
 * Base contract holding the presenter and view interfaces shared by all screens
 */
public interface BaseContract {
    /**
     * Base Presenter that must be implemented by all presenters of the system
     */
    interface BasePresenter {
        /**
         * Presenters receive the Context here, before use.
         */
        void onAttach(@NonNull Context context);

        void onStop();
    }

    /**
     * Base View that must be implemented by all views
     */
    interface BaseView {
        /**
         * Two overloads: one takes literal text and one a string resource id, both with a
         * duration.
         */
        void showMessage(@NonNull String message, int duration);

        void showMessage(@StringRes int message, int duration);

        void onHideProgress();

        void onShowProgress();
    }
}
