// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type ConfigParameters.
package com.albedor.threeds.sdk.api.configparameters;

import com.albedor.threeds.sdk.api.configparameters.builder.SchemeConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * The frozen configuration handed to ThreeDS2Service.initialize.
 */
public final class ConfigParameters {
    private final String license;
    private final boolean weakValidation;
    private final List<SchemeConfiguration> schemes;

    public ConfigParameters(String license, boolean weakValidation, List<SchemeConfiguration> schemes) {
        this.license = license;
        this.weakValidation = weakValidation;
        this.schemes = Collections.unmodifiableList(schemes);
    }

    public String getLicense() {
        return license;
    }

    /**
     * With weak validation the challenge parameters need only their identifiers; otherwise the
     * ACS signed content must also be a compact JWS.
     */
    public boolean isWeakValidation() {
        return weakValidation;
    }

    public List<SchemeConfiguration> getSchemes() {
        return schemes;
    }
}
