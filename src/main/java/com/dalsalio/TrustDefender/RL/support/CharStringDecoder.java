package com.dalsalio.TrustDefender.RL.support;

/**
 * Decodes a string by mapping each of its code units to an offset,
 * shifting that offset by twice the seed plus the position, and
 * mapping it back.
 */
public class CharStringDecoder extends CharDecoder {
    @Override
    public String decode(String data, char seed) {
        int[] decoded = new int[data.length()];
        int index = 0;
        for (CharCursor cursor = new CharCursor(data); cursor.hasNext(); ) {
            int code = cursor.next();
            CodeMapping codeMapping = CodeMapping.forCodeUnit(code);
            int offset = codeMapping.offsetOf(code);
            int to = codeMapping.transform(seed + seed + index + offset);
            decoded[index++] = to;
        }

        return new String(decoded, 0, index);
    }

}
