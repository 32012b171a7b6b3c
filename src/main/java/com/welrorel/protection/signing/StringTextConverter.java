/*
 * Wraps RequestSigner.encodeText as a UnaryFunction. getInstance returns the single shared object,
 * and apply casts its argument to String and returns the encoded bytes. Both methods derive
 * lastValue from sequence by a fixed addition modulo 128 and check its parity. In apply the
 * encoding runs before that check.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringTextConverter implements UnaryFunction {
  private static final StringTextConverter INSTANCE = new StringTextConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = lastValue;
    int common = current & 0x17;
    // lastValue is still 0, so next is 0x17 = 23, and sequence starts at 23.
    int next = ((current | 0x17) & ~common) + (common << 1);
    sequence = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = sequence;
    // sequence + 53; from 23 it is 76, which is even.
    int next = (current & ~0x35 | ~current & 0x35) + ((current & 0x35) << 1);
    lastValue = next % 128;
    if ((next % 2 != 0 ? 44 : 62) == 44) {
      throw null;
    }
    return INSTANCE;
  }

  private StringTextConverter() {
    super();
  }

  /**
   * @param argument a String object
   * @return an encoded String
   */
  @Override
  public final Object apply(final Object argument) {
    int current = sequence;
    int common = current & 0x5f;
    int rest = (current | 0x5f) & ~common;
    int carry = common << 1;
    // rest + carry is sequence + 95. Only the static block writes sequence, so it stays 23 and
    // next is 118, which is even, giving branch 97.
    int next = (rest ^ carry) + ((rest & carry) << 1);
    lastValue = next % 128;
    int branch = next % 2 != 0 ? 57 : 97;
    byte[] retVal = RequestSigner.encodeText((String) argument);
    if (branch == 57) {
      int fault = 17 / 0;
    }
    return retVal;
  }
}
