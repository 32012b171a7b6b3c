/*
 * Declares a single callback for internet connectivity changes that returns a boolean.
 */
package com.ixtabex.core.listener;

public interface InternetChangeListener {

    boolean onInternetChange();
}
