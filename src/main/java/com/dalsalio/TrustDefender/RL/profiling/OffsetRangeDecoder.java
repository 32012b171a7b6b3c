/*
 * Uses two keys. Each code point's CharTransform offset is raised by c plus the position plus d,
 * then encoded back by the same transform, giving one output code point per input code point.
 */
package com.dalsalio.TrustDefender.RL.profiling;

public class OffsetRangeDecoder extends DualCharDecoder {

    @Override
    public String decode(String input, final char c, final char d) {
        int index = 0;

        int[] result = new int[input.length()];

        CodeReader codeReader = new CodeReader(input);

        while (codeReader.hasMore()) {
            int codePoint = codeReader.nextChar();

            CharTransform transform = CharTransform.forCode(codePoint);

            int offset = transform.offsetOf(codePoint);

            int effectiveDelta = c + index;

            // With c = 5 and d = 2 at index 0, the offset rises by 7.
            int intResult = effectiveDelta + offset + d;

            result[index] = transform.encodeChar(intResult);

            index++;
        }

        return new String(result, 0, index);
    }
}
