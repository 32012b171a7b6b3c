/*
 * Wraps RequestSigner.encodeStringId as a UnaryFunction handed out by getInstance. apply casts its
 * argument to String and returns what encodeStringId returns. The static block, getInstance and
 * apply move the static counters sequence and lastValue by fixed additions modulo 128, and apply
 * branches on parity.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringIdConverter implements UnaryFunction {
  private static final StringIdConverter INSTANCE = new StringIdConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = lastValue;
    // lastValue is still its default 0, so next is 9, which is odd, and sequence starts at 9
    // instead of 1.
    int next = (current & 9) + (current | 9);
    sequence = next % 128;
    if ((next % 2 == 0 ? 1 : 0) == 1) {
      int fault = 4 / 0;
    }
  }

  public static UnaryFunction getInstance() {
    int current = lastValue;
    int xored = current & ~0x35 | ~current & 0x35;
    int carry = (current & 0x35) << 1;
    // xored + carry, that is lastValue + 53; from 0, sequence becomes 53.
    int next = (xored & carry) + (carry | xored);
    int counter = next % 128;
    sequence = counter;
    int parity = next % 2;
    UnaryFunction INSTANCE = StringIdConverter.INSTANCE;
    int common = counter & 0xd;
    // counter + 13, so 53 leaves lastValue 66.
    int step = common + (counter ^ 0xd | common);
    lastValue = step % 128;
    int stepParity = step % 2;
    return INSTANCE;
  }

  private StringIdConverter() {
    super();
  }

  /**
   * @param argument a String object
   * @return an encoded String
   */
  @Override
  public final Object apply(final Object argument) {
    int current = sequence;
    // Reduces to sequence + 101; from 53 it is 154, stored as 26, which is even, so branch is 1
    // and the text is encoded once.
    int next = (current ^ 0x65) - ~-(-((current & 0x65) << 1)) - 1;
    lastValue = next % 128;
    int branch = next % 2 != 0 ? 0 : 1;
    String text = (String) argument;
    if (branch == 0) {
      RequestSigner.encodeStringId(text);
      throw null;
    }
    return RequestSigner.encodeStringId(text);
  }
}
