/*
 * Names events through a single name() method, with shared instances for the back event and the
 * empty event whose names come from private static helpers. NameComparator sorts by name with the
 * case-sensitive String.compareTo, so "Empty Event" orders before "backEvent" because 'E' precedes
 * 'b'.
 */
package com.ixtabex.core.utils;

import androidx.annotation.NonNull;

import java.util.Comparator;

public interface Event2 {

    Event2 BACK_EVENT = new BackEvent();
    Event2 EMPTY_EVENT = new EmptyEvent();

    static String backEventName() {
        return defaultBackEventNameInternal();
    }

    static String emptyEventName() {
        return defaultEmptyEventName();
    }

    @NonNull
    String name();

    private static String defaultEmptyEventName() {
        return "Empty Event";
    }

    private static String defaultBackEventNameInternal() {
        return "backEvent";
    }

    class NameComparator implements Comparator<Event2> {

        @Override
        public int compare(Event2 o1, Event2 o2) {
            return o1.name().compareTo(o2.name());
        }

    }
}
