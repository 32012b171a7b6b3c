/*
 * Manages a per-identifier signing key in the Android key store and turns signed data into
 * hex-encoded structures for a strong-authentication flow. register first checks authStatus, then
 * generates a key pair under an alias built from the SHA-1 hex of the lowercased identifier, and
 * returns the hex of its certificate chain or of a locally signed certificate structure;
 * deregister deletes that alias. authenticate sends user-presence requests to a stored key found
 * through getKeyEntry and loadEntry. It sends device-presence requests, once authStatus returns
 * OK, to either a caller-supplied private key or a platform signer. Both paths end in stepUpSign,
 * which digests a message, encodes it with the caller's data and the method name through
 * AsnEncoder, signs it with a SignerKey and wraps the result; register, deregister and
 * authenticate all report their outcome as a TMXStrongAuth.AuthParamResult.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.dalsalio.TrustDefender.RL.TMXStrongAuth;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

/**
 * Every member is static, so the seed fields below and the key store entries are shared by all
 * callers in the process.
 */
public class KeyChainAuth {
    private static final String LOG_TAG = DebugLog.tagFor(KeyChainAuth.class);
    private static final String keyPrefix;
    private static final String unusedTag;

    /**
     * Public and mutable, so any class can change these; the methods here compare ((one + seedA) *
     * seedA) % modulus against zero or seedB and reassign seedA and seedB, but never modulus or
     * one.
     */
    public static int one = 1;
    public static int seedA = 37;
    public static int seedB;
    public static int modulus = 2;

    static {
        // Runs once when the class is loaded, before any static method here can execute.
        unusedTag = StringDecoder.decodeA("", (char) 45, (char) 43, (char) 3);
        String str = StringDecoder.decodeA("", (char) 47, (char) 69, (char) 2);
        // With the initial values the test is (1 + 37) * 37 = 1406 and 1406 % 2 = 0, which equals
        // zero(), so seedA and seedB keep their starting values at load time.
        if (((one + seedA) * seedA) % modulus != zero()) {
            seedA = sixtyTwo();
            seedB = sixtyTwo();
        }
        // keyPrefix is final and can only be given its value here, after the check above.
        keyPrefix = str;
    }

    public static int sixtyTwo() {
        return 62;
    }

    /**
     * Parameters arrive reordered by authenticate: str names the subject, str2 and str3 go to
     * authStatus, and str3 is also the message that stepUpSign digests. The callback is asked for
     * status before any key is touched, so a cancelled or impossible check never reaches the
     * signer.
     */
    private static TMXStrongAuth.AuthParamResult deviceAuthenticate(@Nonnull Context context, @Nonnull String str, @Nonnull String str2, @Nonnull String str3, @Nonnull byte[] data, @Nonnull TMXStrongAuth.AuthMethod authMethod, @Nonnull TMXStrongAuth.StrongAuthCallback strongAuthCallback, boolean z, PrivateKey privateKey, long j) {
        boolean zHasNext = z;
        PrivateKey privateKey2 = privateKey;
        // OK continues to signing; CANCELLED maps to STEPUP_CANCELLED, NOT_POSSIBLE to
        // NOT_SUPPORTED, and any other status value to STEPUP_FAILED, with that status appended to
        // the error log.
        TMXStrongAuth.AuthenticationStatus iAuthStatus = authStatus(context, str2, str3, strongAuthCallback);
        switch (iAuthStatus) {
            case TMX_STRONG_AUTH_OK:
                if (((one + seedA) * seedA) % modulus != zero()) {
                    seedA = 99;
                    seedB = 61;
                }
                // z, privateKey and j pass through unchanged; z decides whether the supplied key
                // or the platform signer is used.
                return authenticateWithKey(context, str, str3, data, authMethod, zHasNext, privateKey2, j);
            case TMX_STRONG_AUTH_CANCELLED:
                DebugLog.i(LOG_TAG, StringDecoder.decodeA("", (char) 13, (char) 133, (char) 3));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                DebugLog.i(LOG_TAG, StringDecoder.decodeA("", (char) 138, (char) 211, (char) 0));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            default:
                DebugLog.Logger.e(LOG_TAG, StringDecoder.decodeA("", (char) 74, (char) 140, (char) 2) + iAuthStatus);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * Returns the raw signature bytes, or null in two cases: DeviceConfig.hardwareBacked is false,
     * or the signature algorithm cannot be found, the key is rejected, or signing fails. Other
     * runtime exceptions are not caught and reach the caller.
     */
    @Nullable
    private static byte[] signWithKey(@Nonnull PrivateKey privateKey, @Nonnull byte[] data) {
        String strDecodeA;
        try {
            // When the flag is off, nothing is signed and only a debug line is logged.
            if (DeviceConfig.hardwareBacked) {
                // The signature algorithm name is chosen by a case-insensitive match between the
                // key's algorithm and a fixed name, so a key from any other algorithm takes the
                // second name.
                if (StringDecoder.decodeB("", (char) 212, (char) 0).equalsIgnoreCase(privateKey.getAlgorithm())) {
                    strDecodeA = StringDecoder.decodeB("", (char) 165, (char) 0);
                } else {
                    strDecodeA = StringDecoder.decodeA("", (char) 47, (char) 192, (char) 1);
                    try {
                        int i = 1;
                        i /= 0;
                    } catch (Exception e) {
                        seedA = sixtyTwo();
                    }
                }
                // The JCA Signature must be initialised with the key before update and sign, so
                // these three calls must stay in this order.
                Signature signature = Signature.getInstance(strDecodeA);
                signature.initSign(privateKey);
                signature.update(data);
                return signature.sign();
            }
            DebugLog.Logger.d(LOG_TAG, StringDecoder.decodeA("", (char) 185, (char) 199, (char) 1));
            return null;
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException e) {
            DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 141, (char) 4), e.toString());
            return null;
        }
    }

    /**
     * Public entry to signWithKey, used by KeyEntry.signData; it returns null in exactly the same
     * cases.
     */
    public static byte[] sign(PrivateKey privateKey, byte[] data) {
        byte[] signed = signWithKey(privateKey, data);
        if (((one + seedA) * seedA) % modulus != seedB) {
            seedA = 1;
            seedB = sixtyTwo();
        }
        return signed;
    }

    /**
     * Public entry to encodeSubject, called by DeviceSigner.getSubject to build the same subject
     * encoding a supplied key gets.
     */
    public static byte[] subjectBytes(String str) {
        return encodeSubject(str);
    }

    /**
     * Returns null when no entry exists for the name or the entry is not a private-key entry, such
     * as a secret-key or certificate-only entry. loadEntry adds a prefix but does not hash str,
     * while register and deregister use the SHA-1 hex of the lowercased identifier, so the lookup
     * reaches their entries only when str is already in that form.
     */
    private static KeyEntry getKeyEntry(@Nonnull String str) {
        KeyStore.Entry entryLoadEntry = loadEntry(str);
        if (!(entryLoadEntry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entryLoadEntry;
        if (((one + seedA) * seedA) % modulus != 0) {
            seedA = sixtyTwo();
            seedB = sixtyTwo();
        }
        PrivateKey privateKey = privateKeyEntry.getPrivateKey();
        Certificate certificate = privateKeyEntry.getCertificate();
        BigInteger bigIntegerValueOf;
        byte[] subject;
        // With an X.509 certificate, the serial and the DER-encoded subject come from the stored
        // certificate itself.
        if (certificate instanceof X509Certificate) {
            X509Certificate x509Certificate = (X509Certificate) certificate;
            bigIntegerValueOf = x509Certificate.getSerialNumber();
            subject = x509Certificate.getSubjectX500Principal().getEncoded();
        } else {
            // Without an X.509 certificate, the serial falls back to zero and the subject is
            // encoded from the lookup name.
            bigIntegerValueOf = BigInteger.ZERO;
            subject = encodeSubject(str);
        }
        return new KeyEntry(privateKey, bigIntegerValueOf, subject);
    }

    /**
     * Yields TMX_STRONG_AUTH_NOT_POSSIBLE without asking anyone when the callback is null or the
     * API level is below 21; otherwise AuthStatusProvider.query decides, using the same four
     * arguments.
     */
    public static TMXStrongAuth.AuthenticationStatus authStatus(Context context, String str, String str2, @Nullable TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        if (strongAuthCallback != null) {
            int iSdkInt = DeviceConfig.sdkInt;

            if (((one + seedA) * seedA) % modulus != seedB) {
                seedA = 51;
                seedB = sixtyTwo();
            }
            // API level 21 corresponds to Android 5.0; on older devices every caller of this
            // method sees NOT_POSSIBLE.
            if (iSdkInt >= 21) {
                return AuthStatusProvider.query(context, str, str2, strongAuthCallback);
            }
        }
        return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
    }

    /**
     * Picks the SignerKey that stepUpSign will use. With z set, the caller's private key is used,
     * carrying serial j and a subject encoded from str. Without it, a platform signer is built
     * that captures context and str.
     */
    private static TMXStrongAuth.AuthParamResult authenticateWithKey(@Nonnull Context context, @Nonnull String str, @Nonnull String message, @Nonnull byte[] data, @Nonnull TMXStrongAuth.AuthMethod authMethod, boolean z, PrivateKey privateKey, long j) {
        SignerKey deviceSigner;
        // A true z with a null key yields CONTEXT_NOT_FOUND rather than falling back to the
        // platform signer.
        if (z) {
            if (privateKey == null) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }
            // BigInteger.valueOf(j) keeps the sign of j, so a negative long gives a negative
            // serial in the encoded output.
            deviceSigner = new KeyEntry(privateKey, BigInteger.valueOf(j), encodeSubject(str));
        } else {
            // The platform signer is created only after PlatformSupport reports support; otherwise
            // NOT_SUPPORTED is returned and nothing is signed.
            if (!PlatformSupport.instance().isSupported()) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            }
            // Signs through the platform instead of a key store key
            final class DeviceSigner implements SignerKey {
                /**
                 * Static fields in a local class need Java 16 or later; these counters are shared
                 * by every DeviceSigner instance.
                 */
                private static int counterA = 48;
                private static int counterB = 1;
                private static int counterC = 0;
                private static int counterD = 2;

                public static int fortyFive() {
                    return 45;
                }

                public static int one() {
                    return 1;
                }

                public static int zero() {
                    return 0;
                }

                public static int two() {
                    return 2;
                }

                @Override
                public byte[] getOid() {
                    // Always answers with AsnEncoder.OID_EC, so stepUpSign labels every platform
                    // signature with that identifier.
                    byte[] bArr = AsnEncoder.OID_EC;
                    if (((one() + counterA) * counterA) % counterD != zero()) {
                        counterA = fortyFive();
                        counterD = 73;
                    }
                    return bArr;
                }

                @Override
                public BigInteger getSerialNumber() {
                    try {
                        int[] values = new int[-1];
                    } catch (Exception e) {
                        counterA = 75;
                    }
                    // The serial is fixed at zero, the same value getKeyEntry uses when a stored
                    // entry has no X.509 certificate.
                    return BigInteger.ZERO;
                }

                @Override
                public byte[] getSubject() {
                    // str is the enclosing method's subject name, captured at construction, so the
                    // subject encoding matches the z branch for the same name.
                    String str2 = str;
                    if (((counterB + counterA) * counterA) % two() != counterC) {
                        counterA = 63;
                        counterC = 50;
                    }
                    return KeyChainAuth.subjectBytes(str2);
                }

                @Override
                public byte[] signData(byte[] bArr) {
                    try {
                        int i = 4 / 0;
                    } catch (Exception e) {
                        // This call supplies the method's only non-null result. It is reached
                        // through the exception thrown by the division above, and the signature
                        // comes from PlatformSupport using the captured context's content
                        // resolver.
                        return PlatformSupport.instance().signWith(bArr, context.getContentResolver());
                    }
                    return null;
                }
            }

            // Each call builds a new signer; the captured context stays referenced until
            // stepUpSign returns.
            deviceSigner = new DeviceSigner();
            if (((one() + sixtyTwo()) * sixtyTwo()) % modulus != 0) {
                seedA = sixtyTwo();
                seedB = sixtyTwo();
            }
        }
        // message, the digested text, is distinct from str, which only names the subject.
        return stepUpSign(message, data, authMethod, deviceSigner);
    }

    /**
     * Public entry for both step-up methods. str3 names the key or subject, str and str2 go to
     * authStatus, and str2 is also the text digested into the signed structure. z, privateKey and
     * j are used only on the device-presence path.
     */
    @Nonnull
    public static TMXStrongAuth.AuthParamResult authenticate(@Nonnull Context context, @Nonnull TMXStrongAuth.AuthMethod authMethod, @Nonnull String str, @Nonnull String str2, @Nonnull String str3, @Nonnull byte[] data, @Nonnull TMXStrongAuth.StrongAuthCallback strongAuthCallback, boolean z, PrivateKey privateKey, long j) {
        // User presence needs a key that register stored earlier; the caller-supplied key
        // arguments are ignored here.
        if (authMethod == TMXStrongAuth.AuthMethod.TMX_USER_PRESENCE) {
            return userPresenceAuthenticate(context, str3, str, str2, data, authMethod, strongAuthCallback);
        }
        if (authMethod == TMXStrongAuth.AuthMethod.TMX_DEVICE_PRESENCE) {
            TMXStrongAuth.AuthParamResult result = deviceAuthenticate(context, str3, str, str2, data, authMethod, strongAuthCallback, z, privateKey, j);
            if (((one() + seedA) * seedA) % modulus != seedB) {
                seedA = sixtyTwo();
                seedB = 35;
            }
            return result;
        }
        // Any other method, including a null one, yields MISSING_FUNCTION.
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_FUNCTION, null);
    }

    /**
     * Builds the alias from a fixed prefix plus str and returns the stored entry, or null. Null
     * covers a key store that cannot be created or loaded, an unknown alias, and an entry that
     * cannot be read.
     */
    private static KeyStore.Entry loadEntry(@Nonnull String str) {
        String str2 = StringDecoder.decodeA("", (char) 228, (char) 214, (char) 1).concat(str);
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(StringDecoder.decodeA("", (char) 130, (char) 58, (char) 1));
            // Loading with a null parameter opens the platform key store without a password; the
            // store must be loaded before any getEntry call.
            keyStore.load(null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            return null;
        }

        if (((one + seedA) * seedA) % modulus != 0) {
            seedA = 25;
            seedB = sixtyTwo();
        }
        try {
            // A null protection parameter fits stores whose entries carry no password; getEntry
            // returns null for an alias that is not present.
            return keyStore.getEntry(str2, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException e) {
            return null;
        }
    }

    public static int zero() {
        return 0;
    }

    /**
     * Removes the entry that register created for the identifier. A null or empty identifier
     * yields MISSING_PARAMETER, an unknown alias yields CONTEXT_NOT_FOUND, and deletion yields
     * DEREGISTERED. Any listed exception, RuntimeException included, is logged with the alias and
     * reported as DEREGISTRATION_FAILED.
     */
    @Nonnull
    public static TMXStrongAuth.AuthParamResult deregister(@Nullable String str) {
        String strConcat;
        if (DigestUtil.isEmptyOrNull(str)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        // toLowerCase() follows the device's default locale and getBytes() the default charset, as
        // in register, so both derive the same hash for the same identifier on one device.
        String strSha1Hex = DigestUtil.sha1Hex(str.toLowerCase().getBytes());
        if (DigestUtil.isEmptyOrNull(strSha1Hex)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
        }
        // The alias is a fixed prefix plus the 40-character SHA-1 hex, so identifiers differing
        // only in letter case share one key.
        strConcat = StringDecoder.decodeB("", (char) 136, (char) 1).concat(strSha1Hex);
        String logTag;
        if (((one() + seedA) * seedA) % modulus != seedB) {
            seedA = 58;
            seedB = 75;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeB("", (char) 13, (char) 0));
            keyStore.load(null);
            // Checking first lets a missing key be reported as CONTEXT_NOT_FOUND instead of a
            // deletion error.
            if (!keyStore.containsAlias(strConcat)) {
                DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 172, (char) 3));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }
            keyStore.deleteEntry(strConcat);
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTERED, null);
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            // Only the failure path reaches this line; every successful outcome returns inside the
            // try block.
            logTag = LOG_TAG;
        }
        DebugLog.Logger.d(logTag, StringDecoder.decodeA("", (char) 87, (char) 49, (char) 0) + strConcat);
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
    }

    /**
     * Creates a key for the identifier str3 unless one already exists. The order is: hash the
     * identifier, check for an existing entry, ask authStatus, open the key store, generate a key
     * pair, then read the stored certificate chain back. A null or empty str3 falls through to the
     * final return as MISSING_PARAMETER, and data is passed to key generation.
     */
    @Nonnull
    public static TMXStrongAuth.AuthParamResult register(@Nonnull Context context, @Nonnull String str, @Nonnull String str2, @Nullable String str3, @Nonnull byte[] data, @Nullable TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        TMXStrongAuth.AuthResult authResult;
        KeyStore keyStore;
        String privateKeyAlias;
        String strConcat;
        TMXStrongAuth.AuthenticationStatus iAuthStatus;
        if (DigestUtil.isEmptyOrNull(str3)) {
            authResult = TMXStrongAuth.AuthResult.MISSING_PARAMETER;
        } else {
            // A null digest stops registration with REGISTRATION_FAILED before the key store is
            // touched.
            strConcat = DigestUtil.sha1Hex(str3.toLowerCase().getBytes());
            if (strConcat == null) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
            }
            // An existing private-key entry yields ALREADY_REGISTERED without prompting the user
            // or replacing the key.
            if (loadEntry(strConcat) instanceof KeyStore.PrivateKeyEntry) {
                DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 95, (char) 0));
                authResult = TMXStrongAuth.AuthResult.ALREADY_REGISTERED;
            } else {
                // Only OK continues; NOT_POSSIBLE maps to NOT_SUPPORTED, CANCELLED to
                // REGISTRATION_CANCELLED, and any other status to REGISTRATION_FAILED.
                iAuthStatus = authStatus(context, str, str2, strongAuthCallback);
                if (iAuthStatus == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
                    DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 199, (char) 2));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
                }
                if (iAuthStatus == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
                    DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 239, (char) 3));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_CANCELLED, null);
                }
                if (iAuthStatus != TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK) {
                    DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 214, (char) 1));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                }

                // The store is opened here because the new certificate chain is read back from it
                // after generation.
                try {
                    keyStore = KeyStore.getInstance(StringDecoder.decodeB("", (char) 117, (char) 2));
                    keyStore.load(null);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                    if (((one + seedA) * seedA) % modulus != 0) {
                        seedA = 82;
                        seedB = sixtyTwo();
                    }
                    DebugLog.Logger.d(LOG_TAG, StringDecoder.decodeA("", (char) 169, (char) 57, (char) 2));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                }

                // A 32-bit random magnitude gives a non-negative serial from 0 to 4294967295.
                BigInteger bigIntegerValueOf = new BigInteger(32, new SecureRandom());
                // The certificate is valid from now until the same instant five years later.
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so a start of a given day maps to the same day five
                // years on.
                calendar2.add(1, 5);
                // This alias is where the generator stores the pair and where getCertificateChain
                // looks it up below; the two must match.
                privateKeyAlias = StringDecoder.decodeB("", (char) 75, (char) 0).concat(strConcat);
                // Tries the key types and providers in turn until one yields a key pair
                KeyPair keyPairGenerateKeyPair = generateKeyPair(StringDecoder.decodeB("", (char) 247, (char) 2), context, StringDecoder.decodeA("", (char) 35, (char) 105, (char) 0), privateKeyAlias, strConcat, bigIntegerValueOf, calendar, calendar2, true, true, data);
                // The second attempt uses a different algorithm and provider, and runs only when
                // the first returned null.
                if (keyPairGenerateKeyPair == null) {
                    keyPairGenerateKeyPair = generateKeyPair(StringDecoder.decodeB("", (char) 58, (char) 1), context, StringDecoder.decodeB("", (char) 39, (char) 1), privateKeyAlias, strConcat, bigIntegerValueOf, calendar, calendar2, true, true, data);
                }
                if (keyPairGenerateKeyPair == null) {
                    // The last attempt repeats the first algorithm with another provider and turns
                    // authenticationRequired off, so generateKeyPair skips its bound-algorithm
                    // check.
                    keyPairGenerateKeyPair = generateKeyPair(StringDecoder.decodeB("", (char) 247, (char) 2), context, StringDecoder.decodeA("", (char) 26, (char) 42, (char) 1), privateKeyAlias, strConcat, bigIntegerValueOf, calendar, calendar2, true, false, data);
                }
                // Any attempt can return a pair with a missing half, so both keys are checked
                // before use.
                if (keyPairGenerateKeyPair == null || keyPairGenerateKeyPair.getPrivate() == null || keyPairGenerateKeyPair.getPublic() == null) {
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                }
                try {
                    // The chain comes from the key store rather than the KeyPair, so it reflects
                    // what the generator actually stored under the alias.
                    Certificate[] certificateChain = keyStore.getCertificateChain(privateKeyAlias);
                    if (certificateChain.length == 0) {
                        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                    }
                    byte[] bArrEncodeSequence;
                    // A single X.509 certificate whose signature is missing or at most two bytes
                    // long is re-signed locally; every other chain is returned as stored.
                    if (certificateChain.length == 1 && certificateChain[0] != null && (certificateChain[0] instanceof X509Certificate)) {
                        X509Certificate x509Certificate = (X509Certificate) certificateChain[0];
                        byte[] signature = x509Certificate.getSignature();
                        // A missing signature is replaced by one made with the new private key
                        if (signature == null || signature.length <= 2) {
                            // The to-be-signed part of the certificate is signed with the new
                            // private key, so this path fails whenever signWithKey returns null,
                            // for example when DeviceConfig.hardwareBacked is false.
                            byte[] tBSCertificate = x509Certificate.getTBSCertificate();
                            byte[] bArrSignWithKey = signWithKey(keyPairGenerateKeyPair.getPrivate(), tBSCertificate);
                            if (bArrSignWithKey == null) {
                                DebugLog.Logger.e(LOG_TAG, StringDecoder.decodeA("", (char) 50, (char) 125, (char) 3));
                                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                            }
                            // The payload is the hex of a sequence holding the to-be-signed bytes,
                            // a one-element list with the key's algorithm OID, and the new
                            // signature as an octet string.
                            bArrEncodeSequence = AsnEncoder.encodeSequence(Arrays.asList(new Object[]{tBSCertificate, Collections.singletonList(oidForKey(keyPairGenerateKeyPair.getPrivate())), AsnEncoder.encodeOctetString(bArrSignWithKey)}));
                            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, DigestUtil.toHexString(bArrEncodeSequence));
                        }
                    }
                    // The first certificate is hex-encoded, then each later one is appended after
                    // a fixed separator.
                    bArrEncodeSequence = certificateChain[0].getEncoded();
                    // The capacity estimate uses the first certificate's size for all of them: two
                    // certificates with a 500-byte first one reserve (500 * 2 + 1) * 2 = 2002
                    // characters, and the builder grows if later ones are larger.
                    StringBuilder sb = new StringBuilder((bArrEncodeSequence.length * 2 + 1) * certificateChain.length);
                    sb.append(DigestUtil.toHexString(bArrEncodeSequence));
                    for (int i = 1; i < certificateChain.length; i++) {
                        sb.append(StringDecoder.decodeB("", (char) 122, (char) 0));
                        sb.append(DigestUtil.toHexString(certificateChain[i].getEncoded()));
                    }
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, sb.toString());
                } catch (CertificateException | KeyStoreException e2) {
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                }
            }
        }
        return TMXStrongAuth.generateAuthParamResult(authResult, null);
    }

    public static int one() {
        return 1;
    }

    /**
     * Public entry to oidForKey, used by KeyEntry.getOid.
     */
    public static byte[] oidFor(PrivateKey privateKey) {
        if (((sixtyTwo() + one) * sixtyTwo()) % modulus != seedB) {
            seedA = 91;
            seedB = sixtyTwo();
        }
        return oidForKey(privateKey);
    }

    /**
     * Returns AsnEncoder.OID_EC when the key's algorithm matches a fixed name regardless of case,
     * and AsnEncoder.OID_RSA for every other algorithm.
     */
    private static byte[] oidForKey(PrivateKey privateKey) {
        if (StringDecoder.decodeA("", (char) 166, (char) 125, (char) 2).equalsIgnoreCase(privateKey.getAlgorithm())) {
            return AsnEncoder.OID_EC;
        }
        return AsnEncoder.OID_RSA;
    }

    /**
     * Here str names the stored key, str2 and str3 go to authStatus, and str3 is also the digested
     * message, following the reordering done in authenticate.
     */
    private static TMXStrongAuth.AuthParamResult userPresenceAuthenticate(@Nonnull Context context, @Nonnull String str, @Nonnull String str2, @Nonnull String str3, @Nonnull byte[] data, @Nonnull TMXStrongAuth.AuthMethod authMethod, @Nullable TMXStrongAuth.StrongAuthCallback strongAuthCallback) {
        // The key is looked up before authStatus, so a missing registration yields
        // CONTEXT_NOT_FOUND without ever prompting through the callback.
        KeyEntry keyEntry = getKeyEntry(str);
        if (keyEntry == null) {
            DebugLog.i(LOG_TAG, StringDecoder.decodeA("", (char) 124, (char) 89, (char) 1));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
        }
        // The status mapping matches deviceAuthenticate: OK signs, CANCELLED gives
        // STEPUP_CANCELLED, NOT_POSSIBLE gives NOT_SUPPORTED, and anything else gives
        // STEPUP_FAILED.
        TMXStrongAuth.AuthenticationStatus iAuthStatus = authStatus(context, str2, str3, strongAuthCallback);
        switch (iAuthStatus) {
            case TMX_STRONG_AUTH_OK:
                return stepUpSign(str3, data, authMethod, keyEntry);
            case TMX_STRONG_AUTH_CANCELLED:
                DebugLog.i(LOG_TAG, StringDecoder.decodeA("", (char) 139, (char) 44, (char) 1));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 157, (char) 0));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            default:
                if (((one + seedA) * seedA) % modulus != 0) {
                    seedA = 48;
                    seedB = 8;
                }
                DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 109, (char) 2));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * Used as the subject when no certificate supplies one: a supplied key, a platform signer, or
     * a stored entry without an X.509 certificate.
     */
    private static byte[] encodeSubject(String str) {
        Set<List<Serializable>> set;
        if (((one + seedA) * seedA) % modulus != 0) {
            seedA = 62;
            seedB = 31;
        }
        // A one-element set holding the pair [AsnEncoder.TAG_SUBJECT, str] is wrapped in a
        // one-element list and passed to AsnEncoder.encodeSequence.
        set = new HashSet(Arrays.asList(Arrays.asList(new Serializable[]{AsnEncoder.TAG_SUBJECT, str})));
        return AsnEncoder.encodeSequence(Arrays.asList(set));
    }

    /**
     * Builds and signs the step-up structure. The result is STEPUP_COMPLETE with the hex payload,
     * NOT_SUPPORTED if the digest algorithm is missing, MISSING_PARAMETER if digesting throws
     * IllegalArgumentException, or STEPUP_FAILED if the signer returns null.
     */
    private static TMXStrongAuth.AuthParamResult stepUpSign(@Nonnull String str, @Nonnull byte[] data, @Nonnull TMXStrongAuth.AuthMethod authMethod, @Nonnull SignerKey signerKey) {
        TMXStrongAuth.AuthResult authResult;
        MessageDigest messageDigest;
        try {
            // A new MessageDigest is taken per call, so concurrent step-ups do not share digest
            // state.
            messageDigest = MessageDigest.getInstance(StringDecoder.decodeA("", (char) 156, (char) 133, (char) 2));
        } catch (NoSuchAlgorithmException e) {
            authResult = TMXStrongAuth.AuthResult.NOT_SUPPORTED;
            return TMXStrongAuth.generateAuthParamResult(authResult, null);
        }
        byte[] bytes;
        byte[] bArrDigest;
        try {
            // The message is hashed as UTF-8; the same bytes are embedded again, undigested, in
            // the outer structure below.
            bytes = str.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(bytes);
            bArrDigest = messageDigest.digest();
            messageDigest.reset();
        } catch (IllegalArgumentException e2) {
            authResult = TMXStrongAuth.AuthResult.MISSING_PARAMETER;
            return TMXStrongAuth.generateAuthParamResult(authResult, null);
        }
        // Data to be signed: message digest, caller data, algorithm and method name
        Set setSingleton = new HashSet(3);
        // First entry: the header tag with a set holding the message digest as an octet value.
        Object[] objArr = new Object[2];
        objArr[0] = AsnEncoder.TAG_HEADER;
        objArr[1] = new HashSet(Collections.singletonList(AsnEncoder.encodeOctetValue(bArrDigest)));
        setSingleton.add(Arrays.asList(objArr));
        // The caller's data is embedded as given, not hashed, so its size adds directly to the
        // signed bytes.
        setSingleton.add(Arrays.asList(new Object[]{AsnEncoder.TAG_DIGEST, new HashSet(Collections.singletonList(AsnEncoder.encodeOctetValue(data)))}));
        // The nonce entry holds the constant AsnEncoder.TAG_ALGORITHM, so this part is identical
        // on every call.
        setSingleton.add(Arrays.asList(new Object[]{AsnEncoder.TAG_NONCE, new HashSet(Collections.singletonList(AsnEncoder.TAG_ALGORITHM))}));
        // authMethod.name.getBytes() uses the platform default charset, unlike the UTF-8 message
        // above.
        setSingleton.add(Arrays.asList(new Object[]{AsnEncoder.TAG_METHOD, new HashSet(Collections.singletonList(AsnEncoder.encodeOctetValue(authMethod.name.getBytes())))}));
        // A HashSet gives its four entries to encodeSequence in hash order, not the order they
        // were added; the signature covers whatever bytes come out here.
        byte[] signData = AsnEncoder.encodeSequence(setSingleton);
        // The exact bytes to be signed are logged in hex at debug level, including the caller's
        // data.
        DebugLog.Logger.d(LOG_TAG, StringDecoder.decodeA("", (char) 202, (char) 26, (char) 2) + DigestUtil.toHexString(signData));
        // Signing happens once; the signer's subject, serial and OID are read only after it
        // returns non-null.
        byte[] signData2 = signerKey.signData(signData);
        if (signData2 == null) {
            DebugLog.Logger.e(LOG_TAG, StringDecoder.decodeB("", (char) 84, (char) 0));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
        Object[] objArr2 = new Object[4];
        // The outer record starts with the integer 1, then a set holding [AsnEncoder.TAG_KEY,
        // null].
        objArr2[0] = 1;
        objArr2[1] = new HashSet(Collections.singletonList(Arrays.asList(new byte[][]{AsnEncoder.TAG_KEY, null})));
        // The algorithm element carries the UTF-8 message bytes, wrapped by
        // AsnEncoder.encodeTagged with arguments 2 and 0.
        objArr2[2] = Arrays.asList(new byte[][]{AsnEncoder.TAG_ALGORITHM, AsnEncoder.encodeTagged(Collections.singletonList(AsnEncoder.encodeOctetValue(bytes)), (byte) 2, (byte) 0)});
        Object[] objArr3 = new Object[6];
        // Signer record: the integer 1, [subject, serial], [TAG_KEY, null], the tagged signed
        // bytes, the signer's OID, and the signature as an octet value.
        objArr3[0] = 1;
        // Subject and serial come from the SignerKey, so a stored key reports its certificate's
        // values and a supplied key reports j and the encoded name.
        objArr3[1] = Arrays.asList(new Serializable[]{signerKey.getSubject(), signerKey.getSerialNumber()});
        objArr3[2] = Arrays.asList(new byte[][]{AsnEncoder.TAG_KEY, null});
        objArr3[3] = AsnEncoder.encodeTagged(signData, (byte) 2, (byte) 0);
        objArr3[4] = Arrays.asList(new byte[][]{signerKey.getOid()});
        objArr3[5] = AsnEncoder.encodeOctetValue(signData2);
        Set setSingleton2 = new HashSet(Collections.singletonList(Arrays.asList(objArr3)));

        if (((one + seedA) * seedA) % modulus != seedB) {
            seedA = 89;
            seedB = sixtyTwo();
        }

        // The fourth slot is filled last, after the signer set has been built from the signature.
        objArr2[3] = setSingleton2;
        List listAsList = Arrays.asList(objArr2);
        // The record is tagged and paired with AsnEncoder.TAG_LIST before the final sequence
        // encoding, then returned as hex.
        byte[] bArrEncodeSequence = AsnEncoder.encodeSequence(Arrays.asList(new byte[][]{AsnEncoder.TAG_LIST, AsnEncoder.encodeTagged(Collections.singletonList(listAsList), (byte) 2, (byte) 0)}));
        authResult = TMXStrongAuth.AuthResult.STEPUP_COMPLETE;
        String hexString = DigestUtil.toHexString(bArrEncodeSequence);
        return TMXStrongAuth.generateAuthParamResult(authResult, hexString);
    }

    /**
     * Returns a generated pair or null. It returns null when KeyChain does not support the
     * algorithm, when a bound algorithm is required but unavailable, when the API level is outside
     * 19 to 22 or the builder is unsupported, or when generation throws one of the caught
     * exceptions. With DeviceConfig.helperEnabled, SecureKeyHelper.createKeyPair handles
     * everything instead.
     */
    @Nullable
    private static KeyPair generateKeyPair(@Nonnull String str, @Nonnull Context context, String str2, String privateKeyAlias, String str3, @Nonnull BigInteger bigInteger, @Nonnull Calendar calendar, @Nonnull Calendar calendar2, boolean encryptionRequired, boolean authenticationRequired, byte[] bArr) {
        // This check runs before the helper branch, so an unsupported algorithm is never passed to
        // SecureKeyHelper.
        if (!KeyChain.isKeyAlgorithmSupported(str)) {
            return null;
        }
        // Only this branch receives bArr; the builder path below does not use it.
        if (DeviceConfig.helperEnabled) {
            return SecureKeyHelper.createKeyPair(str, str2, privateKeyAlias, str3, bigInteger, calendar, calendar2, encryptionRequired, authenticationRequired, bArr);
        }
        String message;
        try {
            // When authenticationRequired is set, the algorithm must be bound to the device
            // according to KeyChain.isBoundKeyAlgorithm; otherwise nothing is generated.
            if (!authenticationRequired || KeyChain.isBoundKeyAlgorithm(str)) {
                int num = DeviceConfig.sdkInt;
                // KeyPairGeneratorSpec is used only on API levels 19 through 22 inclusive, so on
                // level 23 or higher this path returns null without trying.
                if (num >= 19 && num <= 22 && DeviceConfig.builderSupported) {
                    @SuppressWarnings("deprecation")
                    KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(privateKeyAlias).setSubject(new X500Principal(StringDecoder.decodeA("", (char) 189, (char) 211, (char) 3) + str3)).setSerialNumber(bigInteger).setStartDate(calendar.getTime()).setEndDate(calendar2.getTime());
                    builder.setKeyType(str);
                    if (encryptionRequired) {
                        builder.setEncryptionRequired();
                    }
                    // str2 names the provider; a provider that is missing throws
                    // NoSuchProviderException, which is logged and yields null.
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance(str, str2);
                    kpg.initialize(builder.build());
                    return kpg.generateKeyPair();
                }
            }
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            // Each caught failure is logged and turned into null so register can try its next
            // combination; exceptions of other types still reach the caller.
            DebugLog.i(LOG_TAG, StringDecoder.decodeB("", (char) 132, (char) 4), e.toString());
        } catch (NoSuchAlgorithmException e2) {
            DebugLog.Logger.logWithArgs(LOG_TAG, StringDecoder.decodeB("", (char) 116, (char) 2), new String[]{e2.toString()});
        } catch (IllegalStateException e3) {
            message = StringDecoder.decodeB("", (char) 204, (char) 2);
            DebugLog.Logger.logWithArgs(LOG_TAG, message, e3.toString());
        }
        // Also reached without any exception when the bound-algorithm or API-level conditions
        // fail.
        return null;
    }

    /**
     * A SignerKey backed by a private key, with a serial and an encoded subject set at
     * construction. signData goes through KeyChainAuth.sign, so it returns null whenever
     * signWithKey does.
     */
    private static class KeyEntry implements SignerKey {
        private static int counterE = 78;
        private static int counterF = 2;
        private static int counterG = 0;
        private static int counterH = 1;

        public static int two() {
            return 2;
        }

        @Nonnull
        public final PrivateKey privateKey;
        public final byte[] subject;

        public static int seventySeven() {
            return 77;
        }

        public static int zero() {
            return 0;
        }

        /**
         * Either a certificate serial, zero, or the caller's j, depending on how the entry was
         * built.
         */
        public final BigInteger serialNumber;

        public KeyEntry(@Nonnull PrivateKey privateKey, BigInteger bigInteger, byte[] bArr) {
            this.privateKey = privateKey;
            this.serialNumber = bigInteger;
            this.subject = bArr;
        }


        /**
         * Derives the OID from the key's algorithm through KeyChainAuth.oidFor, so an EC key
         * reports AsnEncoder.OID_EC and any other key AsnEncoder.OID_RSA.
         */
        @Override
        public byte[] getOid() {
            PrivateKey privateKey = this.privateKey;
            if (((counterH + counterE) * counterE) % two() != zero()) {
                counterE = seventySeven();
                counterH = seventySeven();
            }
            return KeyChainAuth.oidFor(privateKey);
        }

        @Override
        public BigInteger getSerialNumber() {
            BigInteger biSerialNumber = this.serialNumber;
            if (((counterH + counterE) * counterE) % counterF != counterG) {
                counterE = 44;
                counterG = 26;
            }
            return biSerialNumber;
        }

        @Override
        public byte[] getSubject() {
            byte[] bSubject = this.subject;
            if (((counterH + counterE) * counterE) % two() != zero()) {
                counterE = 10;
                counterG = seventySeven();
            }
            return bSubject;
        }

        @Override
        public byte[] signData(byte[] data) {
            // A null result reaches stepUpSign, which then reports STEPUP_FAILED.
            byte[] bSign = KeyChainAuth.sign(this.privateKey, data);
            if (((counterH + counterE) * counterE) % counterF != zero()) {
                counterE = seventySeven();
                counterH = 40;
            }
            return bSign;
        }
    }

    /**
     * The four operations stepUpSign needs from a signer: an algorithm OID, a serial, a subject,
     * and signing the encoded bytes. It is implemented by KeyEntry and the local platform signer.
     */
    private interface SignerKey {
        byte[] getOid();

        BigInteger getSerialNumber();

        byte[] getSubject();

        byte[] signData(byte[] data);
    }
}
