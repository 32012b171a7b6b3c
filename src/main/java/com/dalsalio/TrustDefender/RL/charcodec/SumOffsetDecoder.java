/*
 * Decodes each code point as its position plus baseIncrement plus its mapper's offset plus delta,
 * then turns that value back into a character with the same mapper.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class SumOffsetDecoder extends OffsetDecoderBase {
    @Override
    public String decodeWithDelta(String encoded, char baseIncrement, char delta) {
        int index = 0;
        int[] seeds = new int[encoded.length()];
        CodePointReader codePointReader = new CodePointReader(encoded);
        while (codePointReader.hasNext()) {
            int codePoint = codePointReader.next();
            CharCodeMapper mapper = CharCodeMapper.forCodePoint(codePoint);
            int offset = mapper.getOffset(codePoint);
            // Example: index 1, baseIncrement 5, offset 10 and delta 3 give 19.
            int value = index + baseIncrement + offset + delta;
            seeds[index] = mapper.mapToChar(value);
            index++;
        }
        return new String(seeds, 0, index);
    }
}
