/*
 * Encrypts the JSON form of an input with XSalsa20 under a fixed static key, adds a Poly1305 tag,
 * and turns the sealed bytes into a mapped string. apply chains the steps through Result.map: the
 * injected jsonMapper builds a JSONObject, JsonToString serializes it, and PayloadEncryptorStep
 * calls encrypt with this instance's SecureRandom. BytesToString then Base64-encodes the output,
 * and ChallengeStringMapper and the injected stringMapper finish it. The statics counter and
 * lastValue are shared by all methods, and some branches throw NullPointerException on a rejected
 * parity.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.encoding.ExecutorTask;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.config.Charsets;
import java.security.SecureRandom;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadEncryptor<F, T> implements UnaryFunction<F, Result<T, JSONException>> {
    // Opaque-predicate state; the parity of each update selects trap branches.
    static int lastValue;
    static final byte[] KEY_BYTES;
    static int counter;
    final SecureRandom random = new SecureRandom();
    private final UnaryFunction<F, JSONObject> jsonMapper;
    private final UnaryFunction<String, T> stringMapper;

    static {
        PayloadEncryptor.counter = 1;
        // The key is Base64 text decoded once at class load through StringToBytes. XSalsa20Engine
        // accepts only a 256-bit key, so init in encrypt fails if this array is not 32 bytes.
        KEY_BYTES = (byte[]) ExecutorTask.applyUnchecked(StringToBytes.getInstance(), "KvF9MwCVnBmupHlMlrYm053D-7aJtPJZZJrusvFCvnI");
        int state = PayloadEncryptor.lastValue;
        int shared = state & 0x77;
        int doubled = (state ^ 0x77 | shared) << 1;
        int negated = -((state | 0x77) & ~shared);
        // This reduces to lastValue + 0x77, which is 119 on first load, and only an even value
        // throws.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        PayloadEncryptor.counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    private PayloadEncryptor(UnaryFunction<F, JSONObject> jsonMapper, UnaryFunction<String, T> stringMapper) {
        this.jsonMapper = jsonMapper;
        this.stringMapper = stringMapper;
    }

    static String prefixBearer(String str) {
        int state = PayloadEncryptor.lastValue;
        int next = ((state | 0x5d) << 1) - (state ^ 0x5d);
        PayloadEncryptor.counter = next % 128;
        int parity = next % 2;
        StringBuilder builder = new StringBuilder();
        // Prepends the literal 1. to the given string. The state update after it is lastValue +
        // 115, and an even value throws before returning.
        builder.append("1.");
        builder.append(str);
        String prefixed = builder.toString();
        int exitNext = PayloadEncryptor.lastValue + 116 - 1;
        PayloadEncryptor.counter = exitNext % 128;
        if ((exitNext % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return prefixed;
    }

    static byte[] encrypt(PayloadEncryptor encryptor, String text) {
        // XSalsa20 takes a 24-byte nonce. A fresh random nonce per call keeps the keystream from
        // repeating under the fixed key.
        byte[] nonce = new byte[24];
        encryptor.random.nextBytes(nonce);
        byte[] bytes = text.getBytes(Charsets.UTF8);
        byte[] key = PayloadEncryptor.KEY_BYTES;
        StreamCipher cipher = new XSalsa20Engine();
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        // The first 32 keystream bytes become the MAC key.
        byte[] macKey = new byte[32];
        cipher.processBytes(macKey, 0, 32, macKey, 0);
        // Output holds the nonce at the front and the ciphertext from offset 40.
        int length = -(-bytes.length);
        int shared = length & 0x28;
        int mixed = (length | 0x28) & ~shared;
        int carry = shared << 1;
        // The bit arithmetic adds 0x28, so the array is the text length plus 40. A 10-byte UTF-8
        // text gives 50 bytes: the nonce at 0 to 23, the 16-byte tag at 24 to 39 and the
        // ciphertext at 40 to 49.
        byte[] output = new byte[(mixed & carry) + (mixed | carry)];
        // The cipher has already consumed 32 keystream bytes, so the message is encrypted from
        // keystream byte 32 on and never reuses the MAC key bytes.
        cipher.processBytes(bytes, 0, bytes.length, output, 40);
        Poly1305 authenticator = new Poly1305();
        authenticator.init(new KeyParameter(macKey));
        // The tag covers only the ciphertext bytes, not the nonce.
        authenticator.update(output, 40, bytes.length);
        authenticator.doFinal(output, 24);
        // The three regions do not overlap, so copying the nonce last leaves the tag and
        // ciphertext intact.
        System.arraycopy(nonce, 0, output, 0, 24);
        int state = PayloadEncryptor.counter;
        int next = ((state | 0x15) << 1) - (state ^ 0x15);
        PayloadEncryptor.lastValue = next % 128;
        // next is counter + 21, and an odd value throws before the output is returned.
        if ((next % 2 != 0 ? 55 : 70) != 70) {
            throw null;
        }
        return output;
    }

    public static <F, T> UnaryFunction<F, Result<T, JSONException>> create(UnaryFunction<F, JSONObject> jsonMapper, UnaryFunction<String, T> stringMapper) {
        PayloadEncryptor<F, T> payloadEncryptor = new PayloadEncryptor<>(jsonMapper, stringMapper);
        int state = PayloadEncryptor.lastValue;
        int shared = state & 0x4d;
        int next = shared + (state ^ 0x4d | shared);
        PayloadEncryptor.counter = next % 128;
        // This is lastValue + 77, and an even value throws.
        if ((next % 2 == 0 ? 16 : 41) != 41) {
            throw null;
        }
        return payloadEncryptor;
    }

    @Override
    public final Result<T, JSONException> apply(F input) {
        int entrySum = PayloadEncryptor.counter + 50;
        int entryNext = ~entrySum + ((entrySum & ~0) << 1);
        PayloadEncryptor.lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        // The order is required: encrypt needs the JSON text, and Base64 must follow encryption
        // because the ciphertext is arbitrary binary.
        Result<T, JSONException> result = Result.of(input).map(this.jsonMapper).map(JsonToString.getInstance()).map(PayloadEncryptorStep.create(this)).map(BytesToString.getInstance()).map(ChallengeStringMapper.getInstance()).map(this.stringMapper);
        int exitState = PayloadEncryptor.lastValue;
        int exitDoubled = (exitState | 0x3d) << 1;
        int exitNegated = -(~exitState & 0x3d | exitState & ~0x3d);
        int exitNext = (exitDoubled & exitNegated) + (exitNegated | exitDoubled);
        PayloadEncryptor.counter = exitNext % 128;
        int exitParity = exitNext % 2;
        return result;
    }
}
