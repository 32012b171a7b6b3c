package com.welrorel.protection.android.sync;

import static org.junit.Assert.assertEquals;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ProtectionEvent;

import org.junit.Test;

import java.util.concurrent.Executor;

/**
 * The protection token is handed out from the last exchange while it is valid, and a new exchange
 * runs once it has expired.
 */
public class ValuePublisherTest {
    private long now = 10_000L;
    private int exchanges = 0;

    private final Supplier<ProtectionEvent<String>> source = new Supplier<ProtectionEvent<String>>() {
        @Override
        public ProtectionEvent<String> get() {
            exchanges++;
            return new ProtectionEvent<>("token" + exchanges, now, 1_000L);
        }
    };
    private final Supplier<Long> clock = new Supplier<Long>() {
        @Override
        public Long get() {
            return now;
        }
    };
    private final Executor direct = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    @Test
    public void validTokenIsReusedAndExpiredTokenIsFetchedAgain() {
        ValuePublisher<String> publisher = new ValuePublisher<>(source, direct, clock).refresh();

        assertEquals("token1", publisher.fetch().getValue());
        now += 999L;
        assertEquals("token1", publisher.fetch().getValue());
        assertEquals(1, exchanges);

        now += 1L;
        assertEquals("token2", publisher.fetch().getValue());
        assertEquals(2, exchanges);
    }
}
