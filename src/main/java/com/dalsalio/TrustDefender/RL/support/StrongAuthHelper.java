/*
 * Creates, uses and removes a per-identifier signing key in a platform keystore, and builds
 * hex-encoded signed structures for authentication requests. register hashes the lower-cased
 * identifier into a key alias, gets a status from checkStrongAuthStatus, tries up to three
 * key-generation settings and returns certificate data as hex; deregisterKey deletes that alias.
 * authenticate picks a signer by method: a keystore-backed KeyIdentity, a caller-supplied key, or
 * a hardware-backed PresenceIdentity, all behind AuthIdentity. authenticateWithIdentity digests
 * the subtitle, DER-encodes attributes through DerEncoder, has the signer sign them and nests
 * signature and attributes in a signed-data structure. Static guard fields are read and written by
 * many methods but never feed a returned result.
 */
package com.dalsalio.TrustDefender.RL.support;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.dalsalio.TrustDefender.RL.TMXStrongAuth;

import java.io.IOException;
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

/**
 * Strong authentication support: key registration, step-up signing and deregistration.
 */
public class StrongAuthHelper {
    /**
     * Shared guard state, public and mutable. Starting at guardStep 1 and guardModulus 2, every
     * check of the form (v + 1) * v % 2 multiplies two consecutive integers, so the product is
     * even and the remainder is 0, which equals guardOffset 0, so the reassignment blocks are
     * skipped.
     */
    public static int guardValue = 49, guardStep = 1, guardModulus = 2, guardOffset;

    @SuppressWarnings("unused")
    private static final String encodedTagA = StringCipher.decode("", (char) 45, (char) 43, (char) 3);

    @SuppressWarnings("unused")
    private static final String encodedTagB = StringCipher.decode("", (char) 47, (char) 69, (char) 2);

    static {
        // Runs once at class load: (1 + 49) * 49 = 2450, and 2450 % 2 = 0, which matches
        // guardOffset 0, so the fields keep their initial values.
        if ((constantOne() + guardValue) * guardValue % guardModulus != guardOffset) {
            guardValue = constantSeventySeven();
            guardOffset = 28;
        }
    }

    /**
     * Tag passed to every TrustLog call in this class.
     */
    private static final String logTag = TrustLog.getTag(StrongAuthHelper.class);

    /**
     * Signer backed by a keystore private key or a caller-supplied one; serial and subject come
     * from its certificate or from the caller, and signing and algorithm OID selection are
     * delegated to the outer static helpers. Its own guard fields start at 60 and 1, so (61 * 60)
     * % 2 = 0 and its checks are skipped.
     */
    private static class KeyIdentity implements AuthIdentity {
        public static int guardValue = 60, guardStep = 1, guardModulus = 2;
        public final BigInteger serialNumber;
        public final byte[] subject;
        @Nonnull
        public final PrivateKey privateKey;

        public KeyIdentity(@Nonnull PrivateKey key, BigInteger serial, byte[] sub) {
            privateKey = key;
            serialNumber = serial;
            subject = sub;
        }

        @Override
        public BigInteger getSerialNumber() {
            return serialNumber;
        }

        @Override
        public byte[] getSubject() {
            return subject;
        }

        @Override
        public byte[] signData(byte[] dataToSign) {
            if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
                guardValue = constantFortyNine();
                guardStep = 69;
            }
            // Returns null when signWithPrivateKey fails; authenticateWithIdentity turns that null
            // into STEPUP_FAILED.
            return signBytes(privateKey, dataToSign);
        }

        public static int constantZero() {
            return 0;
        }

        public static int constantFortyNine() {
            return 49;
        }

        @Override
        public byte[] getOid() {
            if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
                guardValue = 48;
                guardStep = 68;
            }
            // The OID depends on the key's algorithm name, so it stays consistent with the
            // algorithm signWithPrivateKey picks for the same key.
            return getOidBytesForKey(privateKey);
        }
    }

    /**
     * What authenticateWithIdentity needs from a signer: the subject and serial for the
     * issuer-and-serial field, the signature over the encoded attributes, and the signature
     * algorithm OID.
     */
    private interface AuthIdentity {
        BigInteger getSerialNumber();

        byte[] getSubject();

        byte[] signData(byte[] dataToSign);

        byte[] getOid();
    }

    /**
     * Fixed values that the guard checks compare against or assign.
     */
    public static int constantZero() {
        return 0;
    }

    public static int constantSeventySeven() {
        return 77;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Build a DER representation of the subject name for the given identifier.
     *
     * @param SDKGuid The identifier to put in the subject
     * @return A DER representation of the subject name
     */
    private static byte[] buildSubject(String SDKGuid) {
        if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
            guardValue = constantSeventySeven();
            guardOffset = constantSeventySeven();
        }
        // Nests a single [oidPrefixC, SDKGuid] pair inside a set inside a list, which is the name
        // layout of one relative name holding one attribute; the identifier is used exactly as
        // passed.
        return DerEncoder.encodeToBytes(Arrays.asList(new HashSet[]{new HashSet<>(Arrays.asList(Arrays.asList(DerEncoder.oidPrefixC, SDKGuid)))}));
    }

    /**
     * Public entry to buildSubject, used by PresenceIdentity; the guard block after the call never
     * changes the returned bytes.
     */
    public static byte[] getSubjectBytes(String SDKGuid) {
        byte[] subjectBytes = buildSubject(SDKGuid);
        if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
            guardValue = constantZero();
            guardOffset = 18;
        }
        return subjectBytes;
    }

    /**
     * Returns null when the alias has no entry, the keystore cannot be read, or the entry is not a
     * private-key entry, because a null entry also fails the instanceof test.
     */
    private static KeyIdentity loadKeyIdentity(@Nonnull String SDKGuid) {
        KeyStore.Entry entry = getKeyEntry(SDKGuid);
        if (!(entry instanceof KeyStore.PrivateKeyEntry))
            return null;
        KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) entry;
        BigInteger sn;
        byte[] subject;
        if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
            guardValue = constantSeventySeven();
            guardOffset = 15;
        }
        PrivateKey privateKey = pkEntry.getPrivateKey();
        Certificate cert = pkEntry.getCertificate();
        // The serial and subject are taken from the stored certificate so that issuer-and-serial
        // in the signed output matches the certificate made during registration.
        if (cert instanceof X509Certificate) {
            X509Certificate xCert = (X509Certificate) cert;
            sn = xCert.getSerialNumber();
            subject = xCert.getSubjectX500Principal().getEncoded();
        } else {
            // Without an X.509 certificate there is no serial to reuse, so zero and a subject
            // built from the identifier stand in for it.
            sn = BigInteger.ZERO;
            subject = buildSubject(SDKGuid);
        }
        return new KeyIdentity(privateKey, sn, subject);
    }

    /**
     * Public entry to signWithPrivateKey, used by KeyIdentity; it passes the null result through
     * unchanged.
     */
    public static byte[] signBytes(PrivateKey privateKey, byte[] dataToSign) {
        return signWithPrivateKey(privateKey, dataToSign);
    }

    /**
     * Returns null instead of throwing when the keystore flag is off or when algorithm lookup, key
     * initialisation or signing throws one of the three caught exceptions; any other exception
     * propagates to the caller.
     */
    @Nullable
    private static byte[] signWithPrivateKey(@Nonnull PrivateKey privateKey, @Nonnull byte[] dataToSign) {
        try {
            if (!ApiLevelCheck.keyStoreAvailable) {
                TrustLog.Logger.d(logTag, StringCipher.decode("", (char) 185, (char) 199, (char) 1));
                return null;
            }
            String signingAlgorithm;

            // Case-insensitive comparison of the key's algorithm name against a decoded name
            // selects which of two decoded signature algorithm names is used.
            if (!StringCipher.decode("", (char) 212, (char) 0).equalsIgnoreCase(privateKey.getAlgorithm())) {
                signingAlgorithm = StringCipher.decode("", (char) 47, (char) 192, (char) 1);
            } else {
                try {
                    // Always throws; the handler updates the guard state
                    while (true) {
                        int[] intArray = new int[-1];
                    }
                } catch (Exception e) {
                    // Assigning 77 leaves the guard checks unchanged: (77 + 1) * 77 = 6006, which
                    // is even.
                    guardValue = constantSeventySeven();
                }
                signingAlgorithm = StringCipher.decode("", (char) 165, (char) 0);
            }

            // Signature runs in order getInstance, initSign, update, sign; calling update before
            // initSign would throw SignatureException.
            Signature signature = Signature.getInstance(signingAlgorithm);
            signature.initSign(privateKey);
            signature.update(dataToSign);
            return signature.sign();
        } catch (final NoSuchAlgorithmException | SignatureException | InvalidKeyException ex) {
            TrustLog.i(logTag, StringCipher.decode("", (char) 141, (char) 4), ex.toString());
            return null;
        }
    }

    /**
     * Reports NOT_POSSIBLE with no further call when there is no callback or the SDK level is
     * below 21; otherwise returns whatever DeviceCredentialAuth.confirmDeviceCredential reports
     * for the title, subtitle and callback.
     */
    public static TMXStrongAuth.AuthenticationStatus checkStrongAuthStatus(
            Context context, String title, String subtitle, @Nullable TMXStrongAuth.StrongAuthCallback cb) {
        if (cb == null || (ApiLevelCheck.sdkVersion < 21))
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
            guardValue = constantSeventySeven();
            guardStep = constantSeventySeven();
        }
        return DeviceCredentialAuth.confirmDeviceCredential(context, title, subtitle, cb);
    }

    /**
     * Status-first path used for TMX_DEVICE_PRESENCE: the credential status is obtained before any
     * signer is chosen, and only OK proceeds to signing.
     */
    private static TMXStrongAuth.AuthParamResult authenticateWithStatus(@Nonnull Context context, @Nonnull String SDKGuid, @Nonnull String title,
                                                                        @Nonnull String subtitle, @Nonnull byte[] username_bytes,
                                                                        @Nonnull TMXStrongAuth.AuthMethod method,
                                                                        @Nonnull TMXStrongAuth.StrongAuthCallback cb,
                                                                        boolean useProvidedPrivateKey, PrivateKey privateKey, long serial) {
        TMXStrongAuth.AuthenticationStatus status = checkStrongAuthStatus(context, title, subtitle, cb);
        switch (status) {
            case TMX_STRONG_AUTH_OK:
                if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
                    guardValue = constantSeventySeven();
                    guardOffset = constantSeventySeven();
                }
                return authenticateInternal(context, SDKGuid, subtitle, username_bytes, method, useProvidedPrivateKey, privateKey, serial);

            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                TrustLog.i(logTag, StringCipher.decode("", (char) 138, (char) 211, (char) 0));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);

            case TMX_STRONG_AUTH_CANCELLED:
                TrustLog.i(logTag, StringCipher.decode("", (char) 13, (char) 133, (char) 3));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);

            // Any status other than OK, NOT_POSSIBLE or CANCELLED ends as STEPUP_FAILED, and the
            // status value is appended to the error log.
            default:
                TrustLog.Logger.e(logTag, StringCipher.decode("", (char) 74, (char) 140, (char) 2) + status);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * Chooses the signer for the device-presence path: a caller-supplied key when
     * useProvidedPrivateKey is set, otherwise the hardware crypto service if it reports
     * availability, else NOT_SUPPORTED.
     */
    private static TMXStrongAuth.AuthParamResult authenticateInternal(
            @Nonnull Context context, @Nonnull String SDKGuid, @Nonnull String subtitle, @Nonnull byte[] username_bytes,
            @Nonnull TMXStrongAuth.AuthMethod method,
            boolean useProvidedPrivateKey, PrivateKey privateKey, long serial) {
        if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
            guardValue = 33;
            guardOffset = constantSeventySeven();
        }
        if (useProvidedPrivateKey) {
            // A requested but null key is reported as CONTEXT_NOT_FOUND instead of falling back to
            // hardware signing.
            if (privateKey == null) {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            }
            // The long serial becomes the BigInteger serial, for example 42 becomes 42, and the
            // subject is built from the raw SDKGuid without hashing.
            KeyIdentity keyIdentity = new KeyIdentity(privateKey, BigInteger.valueOf(serial), buildSubject(SDKGuid));
            return authenticateWithIdentity(subtitle, username_bytes, method, keyIdentity);
        } else {
            HardwareCrypto hwCrypto = HardwareCrypto.getInstance();
            if (hwCrypto.isAvailable()) {
                // Local signer that captures context and SDKGuid from the enclosing call. Its
                // serial is always zero, its subject comes from getSubjectBytes, signing goes to
                // HardwareCrypto with the app's content resolver, and its OID is always oidPrefixA
                // whatever the key type.
                final class PresenceIdentity implements AuthIdentity {
                    public static int guardValue = 31, guardStep = 1, guardModulus = 2, guardOffset;

                    @Override
                    public BigInteger getSerialNumber() {
                        BigInteger value = BigInteger.ZERO;
                        if ((guardValue + guardStep) * guardValue % constantTwo() != constantZero()) {
                            guardValue = 49;
                            guardOffset = 62;
                        }
                        return value;
                    }

                    @Override
                    public byte[] getSubject() {
                        byte[] subjectBytes = getSubjectBytes(SDKGuid);
                        if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
                            guardValue = constantSixtySix();
                            guardOffset = constantSixtySix();
                        }
                        return subjectBytes;
                    }

                    @Override
                    public byte[] signData(byte[] dataToSign) {
                        HardwareCrypto hwCrypto = HardwareCrypto.getInstance();
                        byte[] signBytes;
                        if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
                            guardValue = 41;
                            guardStep = 75;
                        }
                        // A fresh HardwareCrypto.getInstance() is fetched here instead of reusing
                        // the enclosing hwCrypto; the returned bytes, possibly null, go straight
                        // back to authenticateWithIdentity.
                        signBytes = hwCrypto.sign(dataToSign, context.getContentResolver());
                        return signBytes;
                    }

                    @Override
                    public byte[] getOid() {
                        byte[] oidPrefixA = DerEncoder.oidPrefixA;
                        if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
                            guardValue = 13;
                            guardOffset = 43;
                        }
                        return oidPrefixA;
                    }

                    public static int constantTwo() {
                        return 2;
                    }

                    public static int constantSixtySix() {
                        return 66;
                    }
                }
                return authenticateWithIdentity(subtitle, username_bytes, method, new PresenceIdentity());
            } else {
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            }
        }
    }

    /**
     * Public entry to getKeyOidPrefix; the guard block before the call does not affect the result.
     */
    public static byte[] getOidBytesForKey(PrivateKey key) {
        if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
            guardValue = constantSeventySeven();
            guardOffset = constantSeventySeven();
        }
        return getKeyOidPrefix(key);
    }

    /**
     * Builds the signed step-up result for any signer. The subtitle is digested and placed, along
     * with the username bytes, a fixed content-type OID and the method name, into a DER set of
     * attributes. The signer signs that encoding, and the same bytes are nested with the signature
     * in the outer structure, which is returned as hex with STEPUP_COMPLETE. Failures return a
     * null hex string with NOT_SUPPORTED, MISSING_PARAMETER or STEPUP_FAILED.
     */
    private static TMXStrongAuth.AuthParamResult authenticateWithIdentity(@Nonnull String subtitle, @Nonnull byte[] username_bytes,
                                                                           @Nonnull TMXStrongAuth.AuthMethod method, @Nonnull AuthIdentity signerContext) {
        String resultHex = null;
        TMXStrongAuth.AuthResult authResult;
        MessageDigest sha256;

        try {
            // The digest algorithm name is decoded at run time; if the provider lacks it, the
            // request is NOT_SUPPORTED before anything is signed.
            sha256 = MessageDigest.getInstance(StringCipher.decode("", (char) 156, (char) 133, (char) 2));
        } catch (NoSuchAlgorithmException e) {
            authResult = TMXStrongAuth.AuthResult.NOT_SUPPORTED;
            return TMXStrongAuth.generateAuthParamResult(authResult, resultHex);
        }

        byte[] subtitleBytes;
        byte[] detailDigestBytes;
        // IllegalArgumentException from this block is reported as MISSING_PARAMETER; reset clears
        // the digest after digest() so the instance holds no leftover input.
        try {
            subtitleBytes = subtitle.getBytes(StandardCharsets.UTF_8);
            sha256.update(subtitleBytes);
            detailDigestBytes = sha256.digest();
            sha256.reset();
        } catch (IllegalArgumentException e) {
            authResult = TMXStrongAuth.AuthResult.MISSING_PARAMETER;
            return TMXStrongAuth.generateAuthParamResult(authResult, resultHex);
        }

        // The data to be signed: a set of entries, each an identifier with a set of values
        HashSet<List<?>> signedData = new HashSet<>(3);
        signedData.add(Arrays.asList(DerEncoder.oidPrefixD,
                new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(detailDigestBytes)))));
        signedData.add(Arrays.asList(DerEncoder.oidPrefixF,
                new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(username_bytes)))));
        signedData.add(Arrays.asList(DerEncoder.oidPrefixE,
                new HashSet<>(Collections.singletonList(DerEncoder.oidPrefixG))));
        // method.name is encoded with the platform default charset, unlike the subtitle, which is
        // encoded explicitly as UTF-8.
        signedData.add(Arrays.asList(DerEncoder.oidPrefixH,
                new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(method.name.getBytes())))));

        // These exact bytes are both signed and embedded in the signer info, so the embedded
        // attributes match what was signed whatever order the HashSet iterates in.
        byte[] signedDataBytes = DerEncoder.encodeToBytes(signedData);
        TrustLog.Logger.d(logTag, StringCipher.decode("", (char) 202, (char) 26, (char) 2) + HashUtil.toHex(signedDataBytes));
        // The signer decides how to sign: KeyIdentity uses the private key, PresenceIdentity uses
        // HardwareCrypto; a null result marks the step-up as failed.
        byte[] signedCaptureBytes = signerContext.signData(signedDataBytes);
        if (signedCaptureBytes == null) {
            TrustLog.Logger.e(logTag, StringCipher.decode("", (char) 84, (char) 0));
            authResult = TMXStrongAuth.AuthResult.STEPUP_FAILED;
        } else {
            // Wrap the signature and the signed data in a signed-data structure
            List<byte[]> digestAlgorithmId = Arrays.asList(DerEncoder.oidPrefixJ, (byte[]) null);
            // Digest algorithm identifier as an OID paired with null parameters, placed in a
            // single-element set.
            HashSet<List<byte[]>> digestAlgorithmIds = new HashSet<>(Collections.singletonList(digestAlgorithmId));
            // Content info pairs oidPrefixG, the same OID placed in the signed attributes, with
            // the raw subtitle bytes as an octet string wrapped by encodeWithClass using class 2
            // and tag 0.
            List<byte[]> contentInfo = Arrays.asList(DerEncoder.oidPrefixG,
                    DerEncoder.encodeWithClass(Collections.singletonList(DerEncoder.encodeOctetString(subtitleBytes)), (byte) 2, (byte) 0));
            // Issuer-and-serial comes from the signer so the result identifies which key signed: a
            // certificate's subject and serial for KeyIdentity, or the built subject and zero for
            // PresenceIdentity.
            List<?> issuerAndSerial = Arrays.asList(signerContext.getSubject(), signerContext.getSerialNumber());
            List<byte[]> digestAlgorithmId2 = Arrays.asList(DerEncoder.oidPrefixJ, (byte[]) null);
            // Signer info fields in order: version 1, issuer-and-serial, digest algorithm, the
            // signed attributes wrapped with class 2 tag 0, a list holding the signature algorithm
            // OID, and the signature as an octet string.
            List<?> signerInfo = Arrays.asList(new Object[]{1, issuerAndSerial, digestAlgorithmId2,
                    DerEncoder.encodeWithClass(signedDataBytes, (byte) 2, (byte) 0),
                    Arrays.asList(new byte[][]{signerContext.getOid()}),
                    DerEncoder.encodeOctetString(signedCaptureBytes)});
            HashSet<List<?>> signerInfos = new HashSet<>(Collections.singletonList(signerInfo));
            // With guardStep 1, sum is 78 and 77 * 78 = 6006, which is even, so the block is
            // skipped.
            int sum = constantSeventySeven() + guardStep;
            if (constantSeventySeven() * sum % guardModulus != constantZero()) {
                guardValue = constantSeventySeven();
                guardOffset = constantSeventySeven();
            }
            // Outer body in order: version 1, digest algorithm set, content info, signer infos.
            List<?> signedData2 = Arrays.asList(new Object[]{1, digestAlgorithmIds, contentInfo, signerInfos});

            // The body is wrapped with class 2 tag 0 and paired with oidPrefixI, then the whole
            // encoding becomes the hex result string.
            byte[] signatureData = DerEncoder.encodeToBytes(Arrays.asList(DerEncoder.oidPrefixI,
                    DerEncoder.encodeWithClass(Collections.singletonList(signedData2), (byte) 2, (byte) 0)));
            authResult = TMXStrongAuth.AuthResult.STEPUP_COMPLETE;
            resultHex = HashUtil.toHex(signatureData);
        }
        return TMXStrongAuth.generateAuthParamResult(authResult, resultHex);
    }

    /**
     * The alias is a decoded prefix followed by the given identifier; register passes the hashed
     * identifier here, so the alias matches the one it creates.
     */
    private static KeyStore.Entry getKeyEntry(@Nonnull String SDKGuid) {
        String keyAlias = StringCipher.decode("", (char) 228, (char) 214, (char) 1).concat(SDKGuid);
        try {
            KeyStore keyStore = KeyStore.getInstance(StringCipher.decode("", (char) 130, (char) 58, (char) 1));
            // load(null) opens the keystore without a stream or password, as a platform-backed
            // keystore expects.
            keyStore.load(null);
            if ((guardValue + guardStep) * guardValue % guardModulus != constantZero()) {
                guardValue = 42;
                guardOffset = 66;
            }
            // KeyStore.getEntry returns null for an unknown alias, and every caught exception also
            // yields null, so callers cannot tell a missing key from an unreadable keystore.
            return keyStore.getEntry(keyAlias, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException e) {
            // Keystore unavailable or entry unreadable
        }
        return null;
    }

    /**
     * Keystore-backed path used for TMX_USER_PRESENCE: the stored key is looked up first, so a
     * missing registration returns CONTEXT_NOT_FOUND before any credential check.
     */
    private static TMXStrongAuth.AuthParamResult authenticateWithKeyEntry(@Nonnull Context context, @Nonnull String SDKGuid,
                                                                           @Nonnull String title, @Nonnull String subtitle,
                                                                           @Nonnull byte[] username_bytes,
                                                                           @Nonnull TMXStrongAuth.AuthMethod method,
                                                                           @Nullable TMXStrongAuth.StrongAuthCallback cb) {
        // SDKGuid is passed to getKeyEntry unchanged here, while register passes its hash of the
        // lower-cased identifier.
        KeyIdentity keyIdentity = loadKeyIdentity(SDKGuid);
        if (keyIdentity == null) {
            TrustLog.i(logTag, StringCipher.decode("", (char) 124, (char) 89, (char) 1));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
        }
        // The status is checked after the key has been loaded; only OK proceeds to signing with
        // the stored key.
        TMXStrongAuth.AuthenticationStatus status = checkStrongAuthStatus(context, title, subtitle, cb);
        switch (status) {
            case TMX_STRONG_AUTH_OK:
                return authenticateWithIdentity(subtitle, username_bytes, method, keyIdentity);

            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                TrustLog.i(logTag, StringCipher.decode("", (char) 157, (char) 0));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);

            case TMX_STRONG_AUTH_CANCELLED:
                TrustLog.i(logTag, StringCipher.decode("", (char) 139, (char) 44, (char) 1));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);

            default:
                if ((guardValue + guardStep) * guardValue % constantTwo() != 0) {
                    guardValue = constantSeventySeven();
                    guardOffset = constantSeventySeven();
                }
                TrustLog.i(logTag, StringCipher.decode("", (char) 109, (char) 2));
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * Dispatches on the method: TMX_USER_PRESENCE signs with the registered keystore key,
     * TMX_DEVICE_PRESENCE goes through the status path with a provided key or hardware signing,
     * and any other method gives MISSING_FUNCTION with no hex result.
     */
    @Nonnull
    public static TMXStrongAuth.AuthParamResult authenticate(@Nonnull Context context, @Nonnull TMXStrongAuth.AuthMethod strongAuthMethod, @Nonnull String title,
                                                              @Nonnull String subtitle, @Nonnull String SDKGuid, @Nonnull byte[] username_bytes,
                                                              @Nonnull TMXStrongAuth.StrongAuthCallback cb,
                                                              boolean useProvidedPrivateKey, PrivateKey privateKey, long serial) {
        if (strongAuthMethod == TMXStrongAuth.AuthMethod.TMX_USER_PRESENCE) {
            return authenticateWithKeyEntry(context, SDKGuid, title, subtitle, username_bytes, strongAuthMethod, cb);
        } else if (strongAuthMethod == TMXStrongAuth.AuthMethod.TMX_DEVICE_PRESENCE) {
            return authenticateWithStatus(context, SDKGuid, title, subtitle, username_bytes, strongAuthMethod, cb, useProvidedPrivateKey, privateKey, serial);
        } else {
            TMXStrongAuth.AuthResult authResult = TMXStrongAuth.AuthResult.MISSING_FUNCTION;
            if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
                guardValue = 11;
                guardOffset = 81;
            }
            return TMXStrongAuth.generateAuthParamResult(authResult, null);
        }
    }

    /**
     * Creates the keystore key for an identifier and returns its certificate data as hex with
     * REGISTERED; every other outcome returns a status with a null hex string.
     */
    @Nonnull
    public static TMXStrongAuth.AuthParamResult register(@Nonnull Context context, @Nonnull String title, @Nonnull String subtitle, @Nullable String SDKGuid, @Nonnull byte[] userBytes,
                                                         @Nullable TMXStrongAuth.StrongAuthCallback cb) {

        TMXStrongAuth.AuthResult authResult;
        if (HashUtil.isNullOrEmpty(SDKGuid)) {
            authResult = TMXStrongAuth.AuthResult.MISSING_PARAMETER;
        } else {
            // Lower-casing before hashing makes the alias case-insensitive, so "ABC" and "abc" map
            // to the same key; toLowerCase and getBytes both follow the default locale and
            // charset.
            String SDKGuidInternal = HashUtil.digestHex(SDKGuid.toLowerCase().getBytes());
            if (SDKGuidInternal == null) {
                authResult = TMXStrongAuth.AuthResult.REGISTRATION_FAILED;
            } else if (getKeyEntry(SDKGuidInternal) instanceof KeyStore.PrivateKeyEntry) {
                TrustLog.i(logTag, StringCipher.decode("", (char) 95, (char) 0));
                authResult = TMXStrongAuth.AuthResult.ALREADY_REGISTERED;
            } else {
                // Key generation runs only on OK; NOT_POSSIBLE, CANCELLED and any other status end
                // without touching the keystore.
                TMXStrongAuth.AuthenticationStatus status = checkStrongAuthStatus(context, title, subtitle, cb);
                if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
                    TrustLog.i(logTag, StringCipher.decode("", (char) 199, (char) 2));
                    authResult = TMXStrongAuth.AuthResult.NOT_SUPPORTED;
                } else if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
                    TrustLog.i(logTag, StringCipher.decode("", (char) 239, (char) 3));
                    authResult = TMXStrongAuth.AuthResult.REGISTRATION_CANCELLED;
                } else if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK) {
                    // Leaving this labelled block through break reaches the REGISTRATION_FAILED
                    // assignment after it, so a keystore that cannot be loaded is reported without
                    // an extra return.
                    keyGeneration:
                    {
                        KeyStore keyStore;

                        try {
                            keyStore = KeyStore.getInstance(StringCipher.decode("", (char) 117, (char) 2));
                            keyStore.load(null);
                        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                            TrustLog.Logger.d(logTag, StringCipher.decode("", (char) 169, (char) 57, (char) 2));
                            break keyGeneration;
                        }

                        // A 32-bit random non-negative serial, from 0 to 2^32 - 1, used for the
                        // generated certificate.
                        BigInteger serialNumber = new BigInteger(32, new SecureRandom());
                        final Calendar startDate = Calendar.getInstance();
                        final Calendar endDate = Calendar.getInstance();
                        // The certificate is valid from the current time for five years.
                        endDate.add(Calendar.YEAR, 5);
                        String keyAlias = StringCipher.decode("", (char) 75, (char) 0) + SDKGuidInternal;
                        // First attempt: the first decoded algorithm and provider, encryption
                        // required and user authentication required, with userBytes passed as the
                        // attestation challenge.
                        KeyPair keyPair = generateKeyPair(StringCipher.decode("", (char) 247, (char) 2), context, StringCipher.decode("", (char) 35, 'i', (char) 0), keyAlias, SDKGuidInternal, serialNumber, startDate, endDate, true, true, userBytes);
                        if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
                            guardValue = constantSeventySeven();
                            guardOffset = 86;
                        }
                        if (keyPair == null) {
                            // Second attempt, only when the first returned null: a different
                            // decoded algorithm and provider with the same flags.
                            keyPair = generateKeyPair(StringCipher.decode("", (char) 58, (char) 1), context, StringCipher.decode("", (char) 39, (char) 1), keyAlias, SDKGuidInternal, serialNumber, startDate, endDate, true, true, userBytes);
                        }
                        if (keyPair == null) {
                            // Third attempt: the first algorithm again with another decoded
                            // provider, and user authentication not required.
                            keyPair = generateKeyPair(StringCipher.decode("", (char) 247, (char) 2), context, StringCipher.decode("", (char) 26, '*', (char) 1), keyAlias, SDKGuidInternal, serialNumber, startDate, endDate, true, false, userBytes);
                        }

                        // A key pair that is missing either half is treated as a failure even
                        // though generation returned an object.
                        if (keyPair == null || keyPair.getPrivate() == null || keyPair.getPublic() == null)
                            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);

                        try {
                            Certificate[] certificateChain = keyStore.getCertificateChain(keyAlias);
                            // An empty chain gives nothing to return, so registration fails.
                            if (certificateChain.length == 0)
                                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                            if (certificateChain.length == 1) {
                                Certificate firstCertificate = certificateChain[0];
                                if (firstCertificate instanceof X509Certificate) {
                                    X509Certificate x509 = (X509Certificate) firstCertificate;
                                    byte[] certSignature = x509.getSignature();
                                    // A lone X.509 certificate with no signature, or one of at
                                    // most 2 bytes, is signed here with the new private key over
                                    // its to-be-signed bytes.
                                    if (certSignature == null || certSignature.length <= 2) {
                                        byte[] certToSign = x509.getTBSCertificate();
                                        byte[] signature = signWithPrivateKey(keyPair.getPrivate(), certToSign);
                                        if (signature == null) {
                                            TrustLog.Logger.e(logTag, StringCipher.decode("", (char) 50, (char) 125, (char) 3));
                                            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                                        }
                                        // Builds the three-part certificate layout: to-be-signed
                                        // bytes, a list with the signature algorithm OID for this
                                        // key, and the signature as a BIT STRING; its hex becomes
                                        // the REGISTERED result.
                                        List<?> certificationRequestInfo = Arrays.asList(certToSign, Collections.singletonList(getKeyOidPrefix(keyPair.getPrivate())), DerEncoder.encodeBitString(signature));
                                        byte[] cert = DerEncoder.encodeToBytes(certificationRequestInfo);
                                        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, HashUtil.toHex(cert));
                                    }
                                }
                            }

                            // Otherwise every certificate in the chain is returned as hex, in
                            // chain order, joined by a decoded separator.
                            var byteData = certificateChain[0].getEncoded();
                            // Capacity hint sized from the first certificate: a 500-byte
                            // certificate in a 3-certificate chain reserves (500 * 2 + 1) * 3 =
                            // 3003 characters; longer chains simply grow the builder.
                            StringBuilder chainBuilder = new StringBuilder((byteData.length * 2 + 1) * certificateChain.length);
                            chainBuilder.append(HashUtil.toHex(byteData));

                            // Starts at 1 because the first certificate was appended without a
                            // leading separator.
                            for (int index = 1; index < certificateChain.length; index++) {
                                chainBuilder.append(StringCipher.decode("", 'z', (char) 0));
                                chainBuilder.append(HashUtil.toHex(certificateChain[index].getEncoded()));
                            }
                            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, chainBuilder.toString());
                        } catch (CertificateException | KeyStoreException e) {
                            // Reported as a registration failure below
                        }
                    }
                    authResult = TMXStrongAuth.AuthResult.REGISTRATION_FAILED;
                } else {
                    TrustLog.i(logTag, StringCipher.decode("", (char) 214, (char) 1));
                    authResult = TMXStrongAuth.AuthResult.REGISTRATION_FAILED;
                }
            }
        }

        return TMXStrongAuth.generateAuthParamResult(authResult, null);
    }

    /**
     * Returns null whenever the algorithm is unsupported, the required settings are unavailable,
     * or generation throws one of the caught exceptions; register relies on that null to move on
     * to its next attempt.
     */
    @Nullable
    private static KeyPair generateKeyPair(@Nonnull String algorithm, @Nonnull Context context, String origin, String alias, String subjectDn,
                                           @Nonnull BigInteger serialNumber, @Nonnull Calendar startDate, @Nonnull Calendar endDate,
                                           boolean forEncryption, boolean needUserAuth, byte[] attestationChallenge) {
        // The platform KeyChain check runs before either generation route.
        if (!KeyChain.isKeyAlgorithmSupported(algorithm))
            return null;

        // When the flag is set, generation, including the user-authentication requirement and the
        // attestation challenge, is handed entirely to KeyPairHelper.
        if (ApiLevelCheck.useKeyPairHelper) {
            return KeyPairHelper.generateKeyPair(
                    algorithm, origin, alias, subjectDn, serialNumber, startDate, endDate, forEncryption, needUserAuth, attestationChallenge);
        } else {
            try {
                KeyPairGenerator kpg;
                KeyPairGeneratorSpec.Builder builder;

                // On this route, requiring user authentication also requires a hardware-bound
                // algorithm according to KeyChain.isBoundKeyAlgorithm.
                if (needUserAuth && !KeyChain.isBoundKeyAlgorithm(algorithm))
                    return null;

                // KeyPairGeneratorSpec is used only for SDK levels 19 to 22 with hardware support;
                // any other level gets null here.
                if ((ApiLevelCheck.sdkVersion >= 19) && (ApiLevelCheck.sdkVersion < 23) && ApiLevelCheck.hardwareSupported) {
                    builder = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(alias)
                            .setSubject(new X500Principal(StringCipher.decode("", (char) 189, (char) 211, (char) 3) + subjectDn))
                            .setSerialNumber(serialNumber)
                            .setStartDate(startDate.getTime())
                            .setEndDate(endDate.getTime());
                    builder.setKeyType(algorithm);
                    if (forEncryption)
                        builder.setEncryptionRequired();
                } else {
                    return null;
                }

                // origin is used as the provider name, and the alias in the spec decides where the
                // generated pair is stored.
                kpg = KeyPairGenerator.getInstance(algorithm, origin);
                kpg.initialize(builder.build());
                return kpg.generateKeyPair();
            } catch (final InvalidAlgorithmParameterException |
                           NoSuchProviderException e) {
                // Provider and parameter errors are logged at info level, and the method then
                // falls through to return null.
                TrustLog.i(logTag, StringCipher.decode("", (char) 132, (char) 4), e.toString());
            } catch (final NoSuchAlgorithmException e) {
                TrustLog.Logger.warn(logTag, StringCipher.decode("", (char) 116, (char) 2), e.toString());
            } catch (final IllegalStateException e) {
                if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
                    guardValue = constantSeventySeven();
                    guardOffset = constantSeventySeven();
                }
                TrustLog.Logger.warn(logTag, StringCipher.decode("", (char) 204, (char) 2), e.toString());

            }
        }

        return null;
    }

    /**
     * Removes the registered key for an identifier, hashing it the same way as register so the
     * same alias is found.
     */
    @Nonnull
    public static TMXStrongAuth.AuthParamResult deregisterKey(@Nullable String SDKGuid) {
        TMXStrongAuth.AuthResult authResult;
        if (HashUtil.isNullOrEmpty(SDKGuid)) {
            authResult = TMXStrongAuth.AuthResult.MISSING_PARAMETER;
        } else {
            // A null or empty hash ends as DEREGISTRATION_FAILED before the keystore is opened.
            String SDKGuidInternal = HashUtil.digestHex(SDKGuid.toLowerCase().getBytes());
            if (HashUtil.isNullOrEmpty(SDKGuidInternal))
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
            String keyAlias = StringCipher.decode("", (char) 136, (char) 1) + SDKGuidInternal;
            try {
                KeyStore keyStore = KeyStore.getInstance(StringCipher.decode("", (char) 13, (char) 0));
                keyStore.load(null);
                // An absent alias is reported as CONTEXT_NOT_FOUND instead of as a failed
                // deletion.
                if (!keyStore.containsAlias(keyAlias)) {
                    TrustLog.i(logTag, StringCipher.decode("", (char) 172, (char) 3));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
                }
                // A successful delete means the next register call for this identifier will
                // generate a new key instead of returning ALREADY_REGISTERED.
                keyStore.deleteEntry(keyAlias);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTERED, null);
            } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException |
                     IOException e) {
                StringBuilder append = new StringBuilder();
                if ((guardValue + guardStep) * guardValue % guardModulus != guardOffset) {
                    guardValue = 31;
                    guardOffset = 93;
                }
                // Failures, including any RuntimeException, log the alias at debug level and fall
                // through to DEREGISTRATION_FAILED.
                TrustLog.Logger.d(logTag, append.append(StringCipher.decode("", (char) 87, (char) 49, (char) 0)).append(keyAlias).toString());
            }
            authResult = TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED;
        }
        return TMXStrongAuth.generateAuthParamResult(authResult, null);
    }

    /**
     * Picks the signature algorithm OID from the key's algorithm name: oidPrefixA on a
     * case-insensitive match with the decoded name, otherwise oidPrefixB.
     */
    private static byte[] getKeyOidPrefix(PrivateKey privateKey) {
        boolean algorithmMatches = StringCipher.decode("", (char) 166, (char) 125, (char) 2).equalsIgnoreCase(privateKey.getAlgorithm());
        // With the initial values (1 + 49) * 49 % 2 = 0, so guardModulus stays 2 and the other
        // guard checks keep their even-product result.
        if ((constantOne() + guardValue) * guardValue % guardModulus != 0) {
            guardValue = constantSeventySeven();
            guardModulus = 81;
        }
        return algorithmMatches ? DerEncoder.oidPrefixA : DerEncoder.oidPrefixB;
    }
}
