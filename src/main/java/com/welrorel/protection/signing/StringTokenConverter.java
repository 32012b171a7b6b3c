/*
 * Wraps RequestSigner.encodeToken as a UnaryFunction. getInstance returns the single shared
 * object, and apply casts its argument to String and returns the encoded bytes. Each method
 * advances the static counters sequence and lastValue by fixed additions modulo 128 and branches
 * on the parity of its first step.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringTokenConverter implements UnaryFunction {
  private static final StringTokenConverter INSTANCE = new StringTokenConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = lastValue;
    int xored = current ^ 0x73;
    // 2(current | 0x73) - (current ^ 0x73) is lastValue + 115; from the default 0, sequence starts
    // at 115.
    int next = ((current & 0x73 | xored) << 1) - xored;
    sequence = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = sequence;
    // sequence + 71; from 115 it is 186, stored as 58, which is even, so the method goes on.
    int next = ((current | 0x47) << 1) - (current ^ 0x47);
    int counter = next % 128;
    lastValue = counter;
    if ((next % 2 == 0 ? 0 : 1) != 0) {
      throw null;
    }
    UnaryFunction INSTANCE = StringTokenConverter.INSTANCE;
    // Adds 19 to the stored counter: 58 becomes 77, the new sequence.
    counter += 19;
    sequence = counter % 128;
    int parity = counter % 2;
    return INSTANCE;
  }

  private StringTokenConverter() {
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
    int rest = current ^ 0x33 | common;
    // common + rest, that is sequence + 51; from 77 it is 128, stored as 0, which is even, so
    // branch is 60 and the token is encoded once.
    int next = (common & rest) + (rest | common);
    lastValue = next % 128;
    int branch = next % 2 != 0 ? 82 : 60;
    String text = (String) argument;
    if (branch == 82) {
      RequestSigner.encodeToken(text);
      throw null;
    }
    byte[] retVal = RequestSigner.encodeToken(text);
    int latest = sequence;
    // sequence + 45; 77 gives lastValue 122.
    int step = (latest & ~0x2d | ~latest & 0x2d) + ((latest & 0x2d) << 1);
    lastValue = step % 128;
    int stepParity = step % 2;
    return retVal;
  }
}
