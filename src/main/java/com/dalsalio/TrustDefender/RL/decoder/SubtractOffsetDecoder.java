package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decodes a string by shifting each character by an index-dependent offset,
 * subtracting a second offset before mapping it back.
 */
public class SubtractOffsetDecoder extends KeyPairDecoderBase {
    /**
     * Shifts each mapped character by the base offset plus its position, minus the extra offset.
     * 
     * @param encodedInput The obfuscated string.
     * @param baseOffset The primary offset that is added.
     * @param extraOffset The secondary offset that is subtracted.
     * @return The decoded string.
     */
    @Override
    public String decodeWithKeys(String encodedInput, char baseOffset, char extraOffset) {
        int[] decodedArray = new int[encodedInput.length()];
        StringCursor cursor = new StringCursor(encodedInput);
        int index = 0;

        while (cursor.hasMore()) {
            int codePoint = cursor.nextValue();
            RangeMapper mapper = RangeMapper.forValue(codePoint);

            int supplementaryIndex = mapper.toIndex(codePoint);
            int computedOffset = baseOffset + index + supplementaryIndex - extraOffset;

            decodedArray[index++] = mapper.fromIndex(computedOffset);
        }

        return new String(decodedArray, 0, index);
    }
}
