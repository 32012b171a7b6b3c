package com.dalsalio.TrustDefender.RL.charcodec;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

import androidx.annotation.RequiresApi;

public class SecureKeyHelper {
    public static int stateValue = 14;
    public static int stateCheck = 0;
    public static int modulusTwo = 2;
    public static int one = 1;
    private static final String logTag = DebugLog.tagFor(SecureKeyHelper.class);

    static {
        if ((stateValue * (stateValue + one)) % modulusTwo != 0) {
            stateCheck = defaultState();
            stateValue = defaultState();
        }
    }

    private SecureKeyHelper() {
    }

    /**
     * Check if a private key is held in secure hardware
     * @param key Private key to query
     * @param provider Provider of private key
     * @return true if private key is in secure hardware
     */
    @RequiresApi(23)
    public static boolean isKeyInSecureHardware(@Nullable PrivateKey key, String provider) {
        if (!DeviceConfig.keystoreSupported) {
            DebugLog.Detail.d(logTag, StringDecoder.decodeShifted("", (char) 150, '\u0004', '\u0003'));
            return false;
        } else if (key == null) {
            return false;
        } else {
            if (DeviceConfig.sdkVersion >= 23) {
                try {
                    final KeyFactory keyFactory = KeyFactory.getInstance(key.getAlgorithm(), provider);
                    final KeyInfo keyInfo = keyFactory.getKeySpec(key, KeyInfo.class);

                    DebugLog.Detail.d(logTag, StringDecoder.decode("", (char) 235, '\u0005') + keyInfo.isInsideSecureHardware());

                    return keyInfo.isInsideSecureHardware();
                } catch (final NoSuchAlgorithmException e) {
                    DebugLog.Detail.write(logTag, StringDecoder.decodeShifted("", (char) 229, '·', '\u0001'), e.toString());
                } catch (final NoSuchProviderException | InvalidKeySpecException e) {
                    DebugLog.i(logTag, StringDecoder.decodeShifted("", (char) 41, '\u009f', '\u0002'), e.toString());
                } catch (final Throwable e) {
                    DebugLog.e(logTag, StringDecoder.decodeShifted("", (char) 172, '\u0080', '\u0000'), e.toString());
                }
            }
            if ((stateValue * (stateValue + one)) % modulusTwo != stateCheck) {
                stateCheck = 58;
                stateValue = defaultState();
            }
            return false;
        }
    }

    public static int defaultState() {
        return 34;
    }

    /**
     * Generate a key pair from secure keystore
     * @param algorithm Key algorithm string
     * @param provider Key provider string
     * @param alias Alias to store keys
     * @param subject Certificate subject
     * @param serialNumber Certificate serial number
     * @param notBefore Certificate valid data start date
     * @param notAfter Certificate valid date end date
     * @param requireUserAuth Boolean flag to require user authentication for the key
     * @param requireSecureHardware Boolean flag to require the private key to be in secure hardware
     * @param challenge Challenge data for attestation
     * @return KeyPair object
     */
    @RequiresApi(23)
    public static KeyPair generateKeyPair(@Nonnull String algorithm, String provider, @Nonnull String alias, @Nonnull String subject, @Nonnull BigInteger serialNumber, @Nonnull Calendar notBefore, @Nonnull Calendar notAfter, boolean requireUserAuth, boolean requireSecureHardware, @Nonnull byte[] challenge) {
        if (!DeviceConfig.keystoreSupported) {
            DebugLog.Detail.d(logTag, StringDecoder.decodeShifted("", (char) 51, '\u000f', '\u0003'));
            return null;
        } else if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        } else {
            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);

                KeyGenParameterSpec.Builder keyPairSpecBuilder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                        .setDigests(StringDecoder.decode("", (char) 227, '\u0005'))
                        .setCertificateSerialNumber(serialNumber);

                final X500Principal dn = new X500Principal(StringDecoder.decode("", (char) 69, '\u0002') + subject);
                if ((stateValue * (stateValue + one)) % modulusTwo != stateCheck) {
                    stateCheck = 22;
                    stateValue = 14;
                }
                keyPairSpecBuilder.setCertificateSubject(dn)
                        .setCertificateNotBefore(notBefore.getTime())
                        .setCertificateNotAfter(notAfter.getTime());

                if (DeviceConfig.sdkVersion >= 24) {
                    KeyGenHelper.applyChallenge(keyPairSpecBuilder, challenge);
                }

                if (StringDecoder.decodeShifted("", (char) 106, '\\', '\u0002').equals(algorithm)) {
                    keyPairSpecBuilder.setSignaturePaddings(StringDecoder.decodeShifted("", (char) 187, 'Þ', '\u0000'));
                }

                if (requireUserAuth) {
                    keyPairSpecBuilder.setUserAuthenticationRequired(true);
                    keyPairSpecBuilder.setUserAuthenticationValidityDurationSeconds(60);
                }

                keyPairGenerator.initialize(keyPairSpecBuilder.build());
                KeyPair keyPair = keyPairGenerator.generateKeyPair();

                if ((keyPair != null) && requireSecureHardware && !isKeyInSecureHardware(keyPair.getPrivate(), provider)) {
                    keyPair = null;
                }

                return keyPair;
            } catch (final InvalidAlgorithmParameterException | NoSuchProviderException iape) {
                DebugLog.i(logTag, StringDecoder.decodeShifted("", (char) 62, '|', '\u0000'), iape.toString());
                return null;
            } catch (final NoSuchAlgorithmException nsae) {
                DebugLog.Detail.e(logTag, StringDecoder.decode("", (char) 154, '\u0005'), nsae.toString());
                return null;
            } catch (final Throwable t) {
                DebugLog.e(logTag, StringDecoder.decode("", (char) 74, '\u0000'), t.toString());
                return null;
            }
        }
    }
}
