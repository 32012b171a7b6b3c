/*
 * Shifts each input code point by the key plus its position. The CharTransform chosen for the code
 * point gives an offset, delta + index is added to it, and the same transform encodes the sum
 * back.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public class CharOffsetDecoder extends SingleCharDecoder {

    @Override
    public String decode(String input, final char delta) {
        int index = 0;

        int[] result = new int[input.length()];

        CodeReader codeReader = new CodeReader(input);

        while (codeReader.hasMore()) {
            int codePoint = codeReader.nextChar();

            CharTransform transform = CharTransform.forCode(codePoint);

            int offset = transform.offsetOf(codePoint);

            // At index 3 with delta 10, the offset grows by 13.
            int effectiveDelta = delta + index;

            int intResult = effectiveDelta + offset;

            result[index] = transform.encodeChar(intResult);

            index++;
        }

        // Only the first index slots are filled, so the String is built from that prefix.
        return new String(result, 0, index);
    }
}
