// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type SchemeConfiguration.
package com.albedor.threeds.sdk.api.configparameters.builder;

import java.util.Arrays;
import java.util.List;

/**
 * One card scheme the SDK talks to: its name, its directory server ids (RIDs) and the root key
 * its directory server signs with.
 */
public final class SchemeConfiguration {
    private final String name;
    private final String directoryServerId;
    private final String rootPublicKey;

    private SchemeConfiguration(String name, String directoryServerId, String rootPublicKey) {
        this.name = name;
        this.directoryServerId = directoryServerId;
        this.rootPublicKey = rootPublicKey;
    }

    public static Builder visaSchemeConfiguration() {
        return new Builder("visa", "A000000003");
    }

    public static Builder mastercardSchemeConfiguration() {
        return new Builder("mastercard", "A000000004");
    }

    public static Builder amexConfiguration() {
        return new Builder("amex", "A000000025");
    }

    public static Builder dinersSchemeConfiguration() {
        return new Builder("diners", "A000000152");
    }

    /**
     * The schemes known without configuration (no root key); Discover has no factory of its own.
     */
    public static List<SchemeConfiguration> defaults() {
        return Arrays.asList(visaSchemeConfiguration().build(), mastercardSchemeConfiguration().build(),
                amexConfiguration().build(), dinersSchemeConfiguration().build(),
                new SchemeConfiguration("discover", "A000000324", null));
    }

    public String getName() {
        return name;
    }

    public String getDirectoryServerId() {
        return directoryServerId;
    }

    public String getRootPublicKey() {
        return rootPublicKey;
    }

    public static final class Builder {
        private final String name;
        private final String directoryServerId;
        private String rootPublicKey;

        private Builder(String name, String directoryServerId) {
            this.name = name;
            this.directoryServerId = directoryServerId;
        }

        public Builder rootPublicKey(String rootPublicKey) {
            this.rootPublicKey = rootPublicKey;
            return this;
        }

        public SchemeConfiguration build() {
            return new SchemeConfiguration(name, directoryServerId, rootPublicKey);
        }
    }
}
