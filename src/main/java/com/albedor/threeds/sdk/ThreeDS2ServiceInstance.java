package com.albedor.threeds.sdk;

import com.albedor.threeds.sdk.api.ThreeDS2Service;

/**
 * Holds the one ThreeDS2Service of the process.
 */
public final class ThreeDS2ServiceInstance {
    private static final ThreeDS2Service INSTANCE = new ThreeDS2ServiceImpl();

    private ThreeDS2ServiceInstance() {
    }

    public static ThreeDS2Service get() {
        return INSTANCE;
    }
}
