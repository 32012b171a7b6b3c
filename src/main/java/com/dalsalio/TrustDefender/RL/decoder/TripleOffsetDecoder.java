package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decoder that adds a triple offset based on position and character.
 * Extends {@link CharDecoderBase} to provide custom string decoding logic.
 */
public class TripleOffsetDecoder extends CharDecoderBase {

    /**
     * Decodes the obfuscated string by adding three times the base character plus the position to each character.
     * 
     * @param obfuscated The encoded string to be decoded.
     * @param baseChar The character used as a base offset for decoding.
     * @return The decoded string.
     */
    @Override
    public String decodeWithKey(String obfuscated, char baseChar) {
        int[] decoded = new int[obfuscated.length()];
        StringCursor cursor = new StringCursor(obfuscated);
        int decodedIndex = 0;

        while (cursor.hasMore()) {
            int unicode = cursor.nextValue();
            RangeMapper mapper = RangeMapper.forValue(unicode);

            int codeIndex = mapper.toIndex(unicode);
            int offset = baseChar + baseChar + baseChar + decodedIndex + codeIndex;

            decoded[decodedIndex++] = mapper.fromIndex(offset);
        }

        return new String(decoded, 0, decodedIndex);
    }
}
