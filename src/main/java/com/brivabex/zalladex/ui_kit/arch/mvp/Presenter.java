/*
 * Presenter bound to an MvpView subtype, with attach, detach and an attached-state query.
 */
package com.brivabex.zalladex.ui_kit.arch.mvp;

import androidx.annotation.NonNull;

public interface Presenter<T extends MvpView> {

    boolean isAttached();

    void attachView(@NonNull T view);

    void detachView();
}
