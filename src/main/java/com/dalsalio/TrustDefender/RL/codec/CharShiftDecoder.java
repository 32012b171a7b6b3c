package com.dalsalio.TrustDefender.RL.codec;

/**
 * Decodes a string of code units, shifting each by twice the specified key
 * plus its position in the string.
 */
public class CharShiftDecoder extends CharDecoder {

    @Override
    public String decodeString(String input, final char key) {
        int[] result = new int[input.length()];
        int i = 0;

        for (CodeUnitReader reader = new CodeUnitReader(input); reader.hasNext(); i++) {
            int codeUnit = reader.next();
            CodeUnitMapper mapper = CodeUnitMapper.forUnit(codeUnit);
            result[i] = mapper.decode(key + key + i + mapper.keyFor(codeUnit));
        }

        return new String(result, 0, i);
    }
}
