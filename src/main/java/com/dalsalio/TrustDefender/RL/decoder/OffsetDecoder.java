package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decodes a string by shifting each character by an index-dependent offset
 * before mapping it back to a code point.
 */
public class OffsetDecoder extends CharDecoderBase{
    /**
     * Shifts each mapped character by the base offset plus its position.
     * 
     * @param obfuscated The obfuscated string to be decoded.
     * @param offsetBase The base offset used for decoding.
     * @return The decoded string.
     */
    @Override
    public String decodeWithKey(String obfuscated, char offsetBase) {
        int[] decoded = new int[obfuscated.length()];
        StringCursor cursor = new StringCursor(obfuscated);
        int decodedIndex = 0;

        while (cursor.hasMore()) {
            int codePoint = cursor.nextValue();
            RangeMapper mapper = RangeMapper.forValue(codePoint);

            int index = mapper.toIndex(codePoint);
            int adjusted = offsetBase + decodedIndex + index;

            decoded[decodedIndex++] = mapper.fromIndex(adjusted);
        }

        return new String(decoded, 0, decodedIndex);
    }
}
