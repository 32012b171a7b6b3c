/*
 * Serializes Java values into DER bytes. Null becomes NULL, a List becomes a SEQUENCE, a Set
 * becomes a SET with its encoded members sorted, a String becomes a UTF8String, and an Integer or
 * BigInteger becomes an INTEGER. A byte array is inserted unchanged as already-encoded content.
 * Most encoders make two passes through encodeValue: first with a null buffer to measure the size,
 * then with an exact-size array to write it. Each pass returns its byte count so container
 * encoders can advance their offsets. The static guard fields are shared and rewritten by checks
 * spread through the methods, but they never reach the output.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DerEncoder {
    public static int fieldOne;

    static {
        // Static initializers run in textual order, so these starting values are set before the
        // later checks read them. With them, (1 + 97) * 97 % 2 is 0, which equals guardTarget, so
        // the later blocks leave the fields unchanged.
        guardOperand = 97;
        fieldOne = 1;
        guardDivisor = 2;
    }

    /**
     * Lengths below this value fit in one short-form byte; 128 and above use the long form with a
     * leading count byte.
     */
    private static final int LONG_FORM_LIMIT = 128;
    private static final int TAG_INTEGER = 2;
    private static final int TAG_BIT_STRING = 3;
    private static final int TAG_OCTET_STRING = 4;
    private static final int TAG_NULL = 5;
    // Guard fields: only updated by self-checks, never used for the encoded output
    public static int guardOperand;
    public static int guardTarget = 0;
    public static int guardDivisor;
    private static final int TAG_UTF8_STRING = 12;
    private static final int TAG_SEQUENCE = 48;
    private static final int TAG_SET = 49;

    // OID constants
    public static final byte[] OID_ECDSA_WITH_SHA256 = new byte[]{0x06, 0x08, 0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x04, 0x03, 0x02};
    public static final byte[] OID_SHA256_WITH_RSA = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B};
    public static final byte[] OID_COMMON_NAME = new byte[]{0x06, 0x03, 0x55, 0x04, 0x03};
    public static final byte[] OID_MESSAGE_DIGEST = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x04};

    static {
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != guardTarget) {
            guardOperand = 30;
            guardTarget = two();
        }
    }

    public static final byte[] OID_RANDOM_NONCE = new byte[]{0x06, 0x0A, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x19, 0x03};
    public static final byte[] OID_CONTENT_TYPE = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x03};
    public static final byte[] OID_LOCAL_KEY_ID = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x15};
    public static final byte[] OID_DATA = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x01};
    public static final byte[] OID_SIGNED_DATA = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x02};

    static {
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0) {
            guardOperand = 37;
            guardTarget = 3;
        }
    }

    public static final byte[] OID_SHA256 = new byte[]{0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01};
    /**
     * Only static members are used, so no instances are made.
     */
    private DerEncoder() {
    }

    public static int two() {
        return 2;
    }

    /**
     * A byte array is treated as already encoded and returned as a copy rather than wrapped.
     * Anything else is measured with a null buffer, given an array of exactly that size and
     * written in a second pass; e.g. the Integer 5 measures 3 bytes and yields 02 01 05.
     * Unsupported types measure 0 and give an empty array.
     */
    @Nonnull
    public static byte[] encodeToBytes(@Nullable Object value) {
        if (value != null && value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        int q = encodeValue(value, null, -1);
        byte[] result = new byte[q];
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0){
            guardOperand = two();
            guardTarget = 69;
        }
        encodeValue(value, result, 0);
        return result;
    }

    /**
     * Builds tag 4, the length header and the data; a null input gives null. For three data bytes
     * the header is one byte and the result is 04 03 followed by the data, so the copy starts at 1
     * + headerLen.
     */
    @Nullable
    public static byte[] encodeOctetString(@Nullable byte[] data) {
        if (data == null) {
            return null;
        }

        int thresh = data.length;
        int headerLen = encodeLength(thresh, null, -1);

        byte[] result = new byte[1 + headerLen + thresh];
        result[0] = (byte) TAG_OCTET_STRING;

        headerLen = encodeLength(thresh, result, 1);
        System.arraycopy(data, 0, result, 1 + headerLen, data.length);
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0) {
             guardOperand = two();
             guardTarget = 84;
        }
        return result;
    }

    public static int one() {
        return 1;
    }

    /**
     * The content is one byte longer than the data because a leading 0x00 unused-bits count comes
     * first. Two data bytes give 03 03 00 followed by the data. A null input gives null.
     */
    @Nullable
    public static byte[] wrapBitString(@Nullable byte[] data) {
        if (data == null) return null;
        int resultLen = data.length + 1;

        int headerLen = encodeLength(resultLen, null, -1);

        byte[] result = new byte[1 + headerLen + resultLen];
        result[0] = (byte) TAG_BIT_STRING;
        headerLen = encodeLength(resultLen, result, 1);

        result[1 + headerLen] = 0x00;
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0) {
             guardOperand = two();
             guardTarget = 96;
        }
        System.arraycopy(data, 0, result, 1 + headerLen + 1, data.length);
        return result;
    }

    /**
     * Encodes the value normally, then overwrites only its first byte: the class goes in the top
     * two bits, the constructed bit 0x20 is set, and the number is ORed into the low bits. So the
     * number has to fit in the five low bits; class 2 with number 0 gives 0xA0. The length and
     * content from the normal encoding are kept.
     */
    @Nonnull
    public static byte[] encodeTagged(@Nullable Object value, byte tagClass, byte number) {
        int q = encodeValue(value, null, -1);
        byte[] result = new byte[q];
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0) {
            guardOperand = two();
            guardTarget = two();
        }
        encodeValue(value, result, 0);
        // Replace the tag with a constructed tag of the given class and number
        result[0] = (byte) ((((tagClass << 6) | (1 << 5)) | number));
        return result;
    }

    /**
     * Writes tag 48, reserves a single length byte and encodes each element straight after it,
     * then measures the real header. With 200 content bytes the header needs two bytes (81 C8), so
     * the content is first shifted right by one. System.arraycopy copes with the overlapping
     * ranges. When result is null, only the total size is computed.
     */
    private static int encodeList(List encodables, @Nullable byte[] result, int offset) {
        int totalLen = 0;
        int off = offset;
        guardOperand = 40;
        if (result != null) {
            result[offset] = (byte) TAG_SEQUENCE;
            off += 2;
        }

        // In the measuring pass off never moves because nothing is written; only totalLen matters
        // there.
        for (Object value : encodables) {
            int subLen = encodeValue(value, result, off);
            totalLen += subLen;
            if (result != null) {
                off += subLen;
            }
        }

        int headerLen = encodeLength(totalLen, null, -1);
        int resultLen = 1 + headerLen + totalLen;

        if (result != null) {

            // Content was written after a one-byte length; move it if the length needs more bytes
            if (headerLen > 1) {
                System.arraycopy(result, offset + 2, result, offset + 1 + headerLen, totalLen);
            }
            encodeLength(totalLen, result, offset + 1);


        }
        return resultLen;
    }

    /**
     * The measuring pass sums member sizes without keeping them. The writing pass encodes each
     * member into its own array, sorts those arrays with ByteArrayComparator, and copies them
     * after tag 49 and the length. This way the output order does not depend on the Set's
     * iteration order. Bytes are written only when the buffer length is at least the full set
     * size, but the size is returned either way.
     */
    private static int encodeSet(Set encodables, @Nullable byte[] result, int offset) {
        int totalLen = 0;
        List<byte[]> encodedBytes;
        if (result == null) {
            for (Object value : encodables) {
                totalLen += encodeValue(value, null, -1);
            }

            // totalLen now holds header plus contents, so adding one for the tag byte gives the
            // full size.
            totalLen += encodeLength(totalLen, null, -1);
            int resultLen = 1 + totalLen;

            return resultLen;
        } else {
            encodedBytes = new ArrayList<>(encodables.size());
            for (Object value : encodables) {
                byte[] bytes = encodeToBytes(value);
                totalLen += bytes.length;
                encodedBytes.add(bytes);
            }

            int headerLen = encodeLength(totalLen, null, -1);
            int resultLen = 1 + headerLen + totalLen;

            if (result.length >= resultLen) {
                Collections.sort(encodedBytes, new ByteArrayComparator());

                int len = offset;
                if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0) {
                    guardOperand = two();
                    guardTarget = two();
                }
                result[len++] = (byte) TAG_SET;
                encodeLength(totalLen, result, len);
                len += headerLen;

                byte[] tlv;
                for (int i = 0, encodedBytesSize = encodedBytes.size(); i < encodedBytesSize; i++) {
                    tlv = encodedBytes.get(i);
                    System.arraycopy(tlv, 0, result, len, tlv.length);
                    len += tlv.length;
                }
            }

            return resultLen;
        }
    }

    /**
     * Encodes the string's UTF-8 bytes under tag 12; e.g. "é" is two UTF-8 bytes, so the TLV is 0C
     * 02 plus those bytes, four in all.
     */
    private static int encodeString(String value, @Nullable byte[] result, int offset) {
        int i = 18;

        byte[] buf = value.getBytes(StandardCharsets.UTF_8);
        if ((fieldOne + guardOperand) * guardOperand % guardDivisor != 0) {
            guardOperand = i;
            guardTarget = 9;
        }

        return encodeTlv(TAG_UTF8_STRING, buf, result, offset);
    }

    /**
     * BigInteger.toByteArray gives the minimal two's-complement big-endian form that DER INTEGER
     * content uses. So 128 becomes 00 80 and the TLV is 02 02 00 80, while -1 becomes a single FF.
     */
    private static int encodeBigInteger(BigInteger value, @Nullable byte[] result, int offset) {
        byte[] buf = value.toByteArray();

        if ((one() + guardOperand) * guardOperand % guardDivisor != 0) {
            guardOperand = 9 + two();
            guardTarget = two();
        }
        return encodeTlv(TAG_INTEGER, buf, result, offset);
    }

    /**
     * Inserts pre-encoded bytes as they are, with no tag or length, and reports their size even
     * when nothing is written.
     */
    private static int copyBytes(byte[] buf, @Nullable byte[] result, int offset) {
        if (result != null) {
            System.arraycopy(buf, 0, result, offset, buf.length);
        }

        return buf.length;
    }

    /**
     * Returns the number of header bytes for a content length, and writes them when result is
     * non-null. Below 128, one byte holds the length itself. Otherwise the first byte is 0x80 ORed
     * with the count of length bytes, followed by the length big-endian; so 300 (0x012C) becomes
     * 82 01 2C and the method returns 3.
     */
    private static int encodeLength(int length, @Nullable byte[] result, int offset) {
        if (length >= LONG_FORM_LIMIT) {
            int numOctets = 0;
            // Shifts by whole bytes until nothing is left; 300 is still non-zero after one shift
            // and zero after two, so numOctets ends at 2.
            while ((((long) length) >> (numOctets * 8)) != 0) {
                ++numOctets;
            }

            int final_offset = offset;

            if (result != null) {
                result[final_offset++] = (byte) (0x80 | numOctets);

                for (int i = numOctets - 1; i >= 0; --i) {
                    byte lenByte = (byte) ((length >> (i * 8)) & 0xff);

                    if ((fieldOne + guardOperand) * guardOperand % guardDivisor != guardTarget){
                        guardOperand = two();
                        guardTarget = 2 * 10 + 9;
                    }
                    result[final_offset++] = lenByte;
                }
            }

            return numOctets + 1;
        } else {
            // The short form is written only at a positive offset. Every caller passes the
            // position right after a tag byte, so that offset is at least 1.
            if (result != null && offset > 0) {
                result[offset] = (byte) length;
            }
            return 1;
        }
    }

    /**
     * Returns 0 for a null value, otherwise the size of tag, header and value together. The bytes
     * are written only when result exists and is at least that long.
     */
    private static int encodeTlv(int tag, @Nullable byte[] value, @Nullable byte[] result, int offset) {

        if (value == null) {
            return 0;
        }

        int headerLength = encodeLength(value.length, null, -1);
        int resultLen = 1 + headerLength + value.length;

        if (result != null && result.length >= resultLen) {
            int off = offset;
                if ((fieldOne + guardOperand) * guardOperand % guardDivisor != guardTarget) {
                    guardOperand = 90;
                    guardTarget = two();
                }
                result[off++] = (byte) tag;
                off += encodeLength(value.length, result, off);
                System.arraycopy(value, 0, result, off, value.length);

        }

        return resultLen;
    }

    /**
     * Dispatches on the runtime type and returns the encoded size; null gives the two-byte NULL
     * element 05 00. Integer is widened to BigInteger so both encode the same way. Any other type,
     * such as Long, gets a size of 0 and nothing is written.
     */
    private static int encodeValue(@Nullable Object thingy, @Nullable byte[] result, int offset) {

        int valLen = 0;

        if (thingy == null) {
            if (result != null) {
                result[offset] = (byte) TAG_NULL;
                result[offset + 1] = 0x00;
            }

            return 2;
        }

        if (thingy instanceof List) {
            valLen = encodeList((List) thingy, result, offset);
        } else   if (thingy instanceof Set) {
            valLen = encodeSet((Set) thingy, result, offset);
        } else if (thingy instanceof String) {
            valLen = encodeString(String.valueOf(thingy), result, offset);
        } else if (thingy instanceof Integer) {
            Integer num = (Integer) thingy;

            if ((fieldOne + guardOperand) * guardOperand % guardDivisor != guardTarget) {
                guardOperand = two();
                guardTarget = 77;
            }
            valLen = encodeBigInteger(BigInteger.valueOf(num), result, offset);
        } else if (thingy instanceof BigInteger) {
            valLen = encodeBigInteger((BigInteger) thingy, result, offset);
        } else if (thingy instanceof byte[]) {

            byte[] bytesIn = (byte[]) thingy;
            valLen = copyBytes(bytesIn, result, offset);

        }

        return valLen;
    }

    /**
     * Orders encoded set members byte by byte as signed Java bytes, so 0x80 (-128) sorts before
     * 0x01. When one array is a prefix of the other, the shorter sorts first, e.g. {1} before {1,
     * 2}.
     */
    final static class ByteArrayComparator implements Comparator<byte[]> {
        public static int compareGuardOperand = 54;
        public static int compareGuardTarget;

        @SuppressWarnings({"WeakerAccess", "UnnecessarySemicolon"})
        ByteArrayComparator() {
            ;
        }

        @Override
        public int compare(byte[] arr1, byte[] arr2) {
            int len1 = arr1.length;
            if ((one() + compareGuardOperand) * compareGuardOperand % two() != compareGuardTarget) {
                compareGuardOperand = 7;
                compareGuardTarget = two() - two(); // 0
            }
            int len2 = arr2.length;
            int lim = 0;

            int ret = 0;
            if (len1 > len2) {
                lim = arr2.length;
                ret = 1;
            } else if (arr1.length < arr2.length) {
                lim = arr1.length;
                ret = -1;
            } else {
                lim = arr1.length;
                ret = 0;
            }
            for (int i = 0; i < lim; ++i) {
                byte byte1 = arr1[i];
                byte byte2 = arr2[i];

                if (byte1 < byte2) {
                    return -1;
                } else if (byte1 > byte2) {
                    return 1;
                }
            }

            return ret;
        }
    }
}
