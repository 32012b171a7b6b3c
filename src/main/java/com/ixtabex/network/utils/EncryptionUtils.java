/*
 * Encrypts a string with an RSA public key given as PEM text, using OAEP padding, and returns the
 * ciphertext as unwrapped Base64. Any failure is logged, reported to Crashlytics and returns null.
 */
package com.ixtabex.network.utils;

import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class EncryptionUtils {

    public static String encrypt(final String publicKey, final String data) {
        try {
            // Only these exact marker-plus-newline forms are stripped; any other leftover text
            // makes the Base64 or key decoding fail, and the method then returns null.
            String publicKeyNew = publicKey.replace("-----BEGIN PUBLIC KEY-----\n", "");
            publicKeyNew = publicKeyNew.replace("\n-----END PUBLIC KEY-----", "");

            final KeyFactory factory = KeyFactory.getInstance("RSA");
            final PublicKey publicKey1 = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyNew, Base64.DEFAULT)));

            final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey1);

            // getBytes uses the platform default charset.
            final byte[] encryptedBytes = cipher.doFinal(data.getBytes());
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (final Exception e) {
            LogUtils.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
