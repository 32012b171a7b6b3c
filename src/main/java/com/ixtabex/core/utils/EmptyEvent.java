/*
 * Event2 named by Event2.emptyEventName(), which gives "Empty Event".
 */
package com.ixtabex.core.utils;

public final class EmptyEvent implements Event2 {

    @Override
    public final String name() {
        return Event2.emptyEventName();
    }
}
