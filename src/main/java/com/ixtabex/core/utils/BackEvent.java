/*
 * Event2 whose name comes from Event2.backEventName(), which gives "backEvent".
 */
package com.ixtabex.core.utils;

public final class BackEvent implements Event2 {

    @Override
    public final String name() {
        return Event2.backEventName();
    }
}
