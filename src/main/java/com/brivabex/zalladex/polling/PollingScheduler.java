package com.brivabex.zalladex.polling;

import java.util.concurrent.TimeUnit;

import functions.VoidAction;

import kotlin.Unit;

import annotations.NonNull;

/**
 * Each schedule method returns a boolean result; scheduleIfIdle names a variant meant for an idle
 * scheduler.
 */
public interface PollingScheduler {

    boolean schedule2(@NonNull final VoidAction<Unit> block);

    boolean scheduleWithDelay(
            @NonNull final VoidAction<Unit> block,
            final long delay,
            @NonNull final TimeUnit timeUnit
    );

    boolean scheduleIfIdle(@NonNull final VoidAction<Unit> block);

    void pause();

    void stop();

    void cancelAll();
}
