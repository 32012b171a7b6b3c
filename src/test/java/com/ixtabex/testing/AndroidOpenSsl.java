package com.ixtabex.testing;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Stand-in for the device's security provider "AndroidOpenSSL" (Conscrypt), which Robolectric (the
 * host) does not have: its RSA key pair generator, handing on to the JDK's, for the MobileFirst
 * client's registration key.
 */
public final class AndroidOpenSsl extends Provider {

    private AndroidOpenSsl() {
        super("AndroidOpenSSL", 1.0, "RSA key pairs of the JDK under the device provider's name");
        put("KeyPairGenerator.RSA", Rsa.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider("AndroidOpenSSL") == null) {
            Security.addProvider(new AndroidOpenSsl());
        }
    }

    public static final class Rsa extends KeyPairGeneratorSpi {
        private final KeyPairGenerator jdk;

        public Rsa() throws Exception {
            jdk = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        }

        @Override public void initialize(int keysize, SecureRandom random) { jdk.initialize(keysize, random); }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            jdk.initialize(params, random);
        }

        @Override public KeyPair generateKeyPair() { return jdk.generateKeyPair(); }
    }
}
