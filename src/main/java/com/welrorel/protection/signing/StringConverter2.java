/*
 * Wraps RequestSigner.encodeString as a UnaryFunction. getInstance returns the single shared
 * object, and apply casts its argument to String and returns the encoded bytes. The static block,
 * getInstance and apply rewrite the static counters sequence and lastValue with fixed additions
 * modulo 128, and parity checks follow the updates. In apply the encoding runs before its parity
 * check.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringConverter2 implements UnaryFunction {
  private static final StringConverter2 INSTANCE = new StringConverter2();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    // lastValue has no initializer and is still 0, so next is 0x29 = 41, which replaces sequence's
    // initial 1; 41 is odd, so initialization completes.
    int current = lastValue;
    int xored = current ^ 0x29;
    int carry = -(-((current & 0x29) << 1));
    int next = ((xored | carry) << 1) - (carry ^ xored);
    sequence = next % 128;
    if ((next % 2 == 0 ? 0 : 1) == 0) {
      throw null;
    }
  }

  public static UnaryFunction getInstance() {
    int current = sequence;
    int common = current & 0x2d;
    int rest = current ^ 0x2d | common;
    // common + rest, that is sequence + 45; from 41, lastValue becomes 86.
    int next = (common & rest) + (rest | common);
    int counter = next % 128;
    lastValue = counter;
    int parity = next % 2;
    UnaryFunction INSTANCE = StringConverter2.INSTANCE;
    int xored = counter & ~0x45 | ~counter & 0x45;
    int carry = -(-((counter & 0x45) << 1));
    // xored + carry equals counter + 69; 86 gives 155, leaving sequence 27, which is odd.
    int sum = (xored & carry) + (carry | xored);
    sequence = sum % 128;
    if ((sum % 2 == 0 ? 1 : 0) == 1) {
      throw null;
    }
    return INSTANCE;
  }

  private StringConverter2() {
    super();
  }

  /**
   * @param argument a String object
   * @return an encoded String
   */
  @Override
  public final Object apply(final Object argument) {
    int current = sequence;
    int common = current & 0x33;
    int doubled = (current ^ 0x33 | common) << 1;
    int negated = -((current | 0x33) & ~common);
    // sequence + 51; from 27 it is 78, which is even, so branch is 22.
    int next = (doubled & negated) + (negated | doubled);
    lastValue = next % 128;
    int branch = next % 2 != 0 ? 51 : 22;
    byte[] retVal = RequestSigner.encodeString((String) argument);
    if (branch == 51) {
      int fault = 42 / 0;
    }
    int latest = lastValue;
    int step = ((latest | 0x48) << 1) - (latest ^ 0x48);
    // ~step + 2 * step is step - 1, so sequence becomes lastValue + 71; 78 gives 149, stored as
    // 21.
    int adjusted = ~step + ((step & ~0) << 1);
    sequence = adjusted % 128;
    int stepParity = adjusted % 2;
    return retVal;
  }
}
