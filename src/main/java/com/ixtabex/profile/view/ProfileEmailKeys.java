/*
 * Holds one public key string; the private constructor blocks instantiation.
 */
package com.ixtabex.profile.view;

public final class ProfileEmailKeys {
    public static final String EMAIL = "EMAIL";

    private ProfileEmailKeys() {
    }
}
