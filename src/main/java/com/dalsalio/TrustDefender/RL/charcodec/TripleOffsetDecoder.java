/*
 * Decodes each code point as its position plus three times rawSlope plus its mapper's offset, then
 * turns that value back into a character with the same mapper.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class TripleOffsetDecoder extends ShiftDecoderBase {
    @Override
    public String decode(String encoded, char rawSlope) {
        int[] returnedCodePoints = new int[encoded.length()];

        int slope;
        int shifted;
        int index;
        CharCodeMapper charCodeMapper;
        CodePointReader codePointReader = new CodePointReader(encoded);

        for(index = 0; codePointReader.hasNext(); ++index) {
            int codePoint = codePointReader.next();
            charCodeMapper = CharCodeMapper.forCodePoint(codePoint);
            // Example: index 1, rawSlope 4 and offset 7 give 1+12+7 = 20.
            slope = index + 3 * rawSlope;
            shifted = slope + charCodeMapper.getOffset(codePoint);
            returnedCodePoints[index] = charCodeMapper.mapToChar(shifted);
        }

        return new String(returnedCodePoints, 0, index);
    }
}
