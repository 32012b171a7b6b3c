/*
 * Declares one no-argument refresh callback for implementing types to provide.
 */
package com.ixtabex.core.model;

public interface Refreshable {
    void refresh();
}
