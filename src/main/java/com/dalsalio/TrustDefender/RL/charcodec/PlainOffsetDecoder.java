/*
 * Decodes each code point as its position plus baseIncrement plus its mapper's offset, then turns
 * that value back into a character with the same mapper; unlike the delta decoders, nothing
 * further is added or subtracted.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class PlainOffsetDecoder extends ShiftDecoderBase {
    @Override
    public String decode(String encoded, char baseIncrement) {
        int[] valueBuffer = new int[encoded.length()];
        int index = 0;
        CharCodeMapper charCodeMapper;
        CodePointReader codePointReader = new CodePointReader(encoded);
        while (codePointReader.hasNext()) {
            int codePoint = codePointReader.next();
            charCodeMapper = CharCodeMapper.forCodePoint(codePoint);
            int offset = charCodeMapper.getOffset(codePoint);
            // Example: index 3, baseIncrement 2 and offset 4 give 9.
            int value = index + baseIncrement + offset;
            valueBuffer[index] = charCodeMapper.mapToChar(value);
            index++;
        }
        return new String(valueBuffer, 0, index);
    }
}
