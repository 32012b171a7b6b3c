package com.welrorel.protection.signing;

import com.welrorel.protection.challenge.Payload;
import com.welrorel.protection.challenge.Record;
import com.welrorel.protection.config.Charsets;
import com.welrorel.protection.digest.DigestConfig;
import com.welrorel.protection.model.Item;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collection;

/**
 * Binary form of the values the client collects, for digests and signatures: numbers big-endian,
 * texts as a one-byte kind, a four-byte length and UTF-8 bytes, collections as a count followed by
 * their elements. The sign* forms are SHA-256 digests of the encoded value.
 */
public final class RequestSigner {
    private static final byte KIND_STRING = 1;
    private static final byte KIND_NAME = 2;
    private static final byte KIND_PATH = 3;
    private static final byte KIND_TEXT = 4;
    private static final byte KIND_TOKEN = 5;
    private static final byte KIND_ID = 6;
    private static final byte KIND_KEY = 7;

    private RequestSigner() {
    }

    private static byte[] encodeKind(byte kind, String text) {
        byte[] bytes = text.getBytes(Charsets.UTF8);
        return ByteBuffer.allocate(5 + bytes.length).put(kind).putInt(bytes.length).put(bytes).array();
    }

    private static byte[] concat(Iterable<byte[]> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] sha256(byte[] bytes) {
        MessageDigest digest = DigestConfig.SHA256.createDigest();
        return digest.digest(bytes);
    }

    public static byte[] encodeString(String text) {
        return encodeKind(KIND_STRING, text);
    }

    public static byte[] encodeName(String text) {
        return encodeKind(KIND_NAME, text);
    }

    public static byte[] encodePath(String text) {
        return encodeKind(KIND_PATH, text);
    }

    public static byte[] encodeText(String text) {
        return encodeKind(KIND_TEXT, text);
    }

    public static byte[] encodeToken(String text) {
        return encodeKind(KIND_TOKEN, text);
    }

    public static byte[] encodeStringId(String text) {
        return encodeKind(KIND_ID, text);
    }

    public static byte[] encodeStringKey(String text) {
        return encodeKind(KIND_KEY, text);
    }

    public static byte[] encodeInteger(Integer value) {
        return ByteBuffer.allocate(4).putInt(value.intValue()).array();
    }

    public static byte[] encodeLong(Long value) {
        return ByteBuffer.allocate(8).putLong(value.longValue()).array();
    }

    public static byte[] encodeItem(Item item) {
        return encodeString(item.getValue());
    }

    public static byte[] encodeRecord(Record record) {
        return concat(java.util.Arrays.asList(encodeString(record.getClassName()), encodeString(record.getFileName()),
                encodeString(record.getMethodName()), encodeInteger(record.getLineNumber())));
    }

    public static byte[] encodePayload(Payload payload) {
        return concat(java.util.Arrays.asList(encodeName(payload.getDisplayName().orElse("")),
                encodeCollection(payload.getAddresses()), encodeInteger(payload.getMtu())));
    }

    /**
     * Encodes each element by its type (text, number, item, record, interface or bytes), after the
     * element count.
     */
    public static byte[] encodeCollection(Collection<?> collection) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] count = encodeInteger(collection.size());
        out.write(count, 0, count.length);
        for (Object element : collection) {
            byte[] encoded;
            if (element instanceof String) {
                encoded = encodeString((String) element);
            } else if (element instanceof Integer) {
                encoded = encodeInteger((Integer) element);
            } else if (element instanceof Long) {
                encoded = encodeLong((Long) element);
            } else if (element instanceof Item) {
                encoded = encodeItem((Item) element);
            } else if (element instanceof Record) {
                encoded = encodeRecord((Record) element);
            } else if (element instanceof Payload) {
                encoded = encodePayload((Payload) element);
            } else if (element instanceof byte[]) {
                encoded = (byte[]) element;
            } else {
                encoded = encodeString(String.valueOf(element));
            }
            out.write(encoded, 0, encoded.length);
        }
        return out.toByteArray();
    }

    public static byte[] signString(String text) {
        return sha256(encodeString(text));
    }

    public static byte[] signLong(Long value) {
        return sha256(encodeLong(value));
    }

    public static byte[] signBytes(Iterable<byte[]> parts) {
        return sha256(concat(parts));
    }
}
