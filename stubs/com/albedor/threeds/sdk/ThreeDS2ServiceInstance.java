// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's holder of the one ThreeDS2Service of the process.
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
