package com.ixtabex.core.presenter;

/**
 * <p>
 * Presenter utils class.
 *
 */
public final class PresenterUtils {

}
