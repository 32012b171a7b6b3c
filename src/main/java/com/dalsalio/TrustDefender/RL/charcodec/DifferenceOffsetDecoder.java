/*
 * Decodes each code point as its position plus baseIncrement plus its mapper's offset, minus
 * delta, then turns that value back into a character with the same mapper.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class DifferenceOffsetDecoder extends OffsetDecoderBase {
    @Override
    public String decodeWithDelta(String encoded, char baseIncrement, char delta) {
        int valueIndex = 0;
        int[] valueBuffer = new int[encoded.length()];
        CodePointReader codePointReader = new CodePointReader(encoded);
        while (codePointReader.hasNext()) {
            int codePoint = codePointReader.next();
            CharCodeMapper charCodeMapper = CharCodeMapper.forCodePoint(codePoint);
            int offset = charCodeMapper.getOffset(codePoint);
            // Example: index 2, baseIncrement 5, offset 10 and delta 3 give 2+5+10-3 = 14.
            int value = valueIndex + baseIncrement + offset;
            valueBuffer[valueIndex] = charCodeMapper.mapToChar(value - delta);
            valueIndex = valueIndex + 1;
        }
        return new String(valueBuffer, 0, valueIndex);
    }
}
