package com.brivabex.zalladex.ui_kit.arch.mvp;

/**
 * A base interface for views driven by a {@link Presenter}.
 */
public interface MvpView {
}
