// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type ConfigurationBuilder.
package com.albedor.threeds.sdk.api.configparameters.builder;

import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the licence, the validation mode and the card schemes, then freezes them into
 * ConfigParameters.
 */
public final class ConfigurationBuilder {
    private String license;
    private boolean weakValidation;
    private final List<SchemeConfiguration> schemes = new ArrayList<>();

    public ConfigurationBuilder license(String license) {
        this.license = license;
        return this;
    }

    public ConfigurationBuilder useWeakValidation(boolean weakValidation) {
        this.weakValidation = weakValidation;
        return this;
    }

    /**
     * A scheme configured here replaces the default one with the same directory server id.
     */
    public ConfigurationBuilder configureScheme(SchemeConfiguration scheme) {
        schemes.add(scheme);
        return this;
    }

    public ConfigParameters build() {
        return new ConfigParameters(license, weakValidation, new ArrayList<>(schemes));
    }
}
