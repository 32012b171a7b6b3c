package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Shifts each code point by twice the key plus its position in the input,
 * using the mapper responsible for that code point.
 */
public class ShiftDecoder extends ShiftDecoderBase {

    @Override
    public String mapChars(final String input, final char key) {
        final int[] dataVar = new int[input.length()];
        final CodePointReader sourceItr = new CodePointReader(input);
        int cdex = 0;
        while (sourceItr.hasNext()) {
            final int codePoint = sourceItr.nextCodePoint();
            final CharCodeMapper codec = CharCodeMapper.forCodePoint(codePoint);
            dataVar[cdex] = codec.toChar((key + key + cdex + codec.fromChar(codePoint)));
            cdex++;
        }

        return new String(dataVar, 0, cdex);
    }
}
