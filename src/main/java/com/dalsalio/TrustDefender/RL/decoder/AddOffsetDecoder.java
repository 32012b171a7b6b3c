package com.dalsalio.TrustDefender.RL.decoder;

/**
 * Decodes obfuscated strings by applying an additional offset before decoding.
 */
public class AddOffsetDecoder extends KeyPairDecoderBase {
    /**
     * Decodes the given obfuscated string using an offset mechanism.
     *
     * @param obfuscated The string to decode.
     * @param offset1    The initial offset value.
     * @param offset2    An additional offset value.
     * @return The decoded string.
     */
    @Override
    public String decodeWithKeys(String obfuscated, char offset1, char offset2) {
        int[] decoded = new int[obfuscated.length()];
        StringCursor cursor = new StringCursor(obfuscated);
        int decodedIndex = 0;

        while (cursor.hasMore()) {
            int unicode = cursor.nextValue();
            RangeMapper mapper = RangeMapper.forValue(unicode);

            int positionIndex = mapper.toIndex(unicode);
            int totalOffset = offset1 + decodedIndex + positionIndex + offset2;

            decoded[decodedIndex++] = mapper.fromIndex(totalOffset);
        }

        return new String(decoded, 0, decodedIndex);
    }
}
