/*
 * Shifts each code point by three times the key plus its position. The CharTransform picked for
 * the code point supplies an offset, the shift is added to it, and the same transform encodes the
 * result.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public class TripleOffsetDecoder extends SingleCharDecoder {

    @Override
    public String decode(String input, final char c) {
        int index = 0;

        int[] result = new int[input.length()];

        CodeReader codeReader = new CodeReader(input);

        while (codeReader.hasMore()) {
            int codePoint = codeReader.nextChar();

            CharTransform transform = CharTransform.forCode(codePoint);

            int offset = transform.offsetOf(codePoint);

            int effectiveDelta = c + c + c + index;

            int intResult = effectiveDelta + offset;

            result[index] = transform.encodeChar(intResult);

            index++;
        }

        // Only the first index entries of result are filled and turned into the String.
        return new String(result, 0, index);
    }
}
