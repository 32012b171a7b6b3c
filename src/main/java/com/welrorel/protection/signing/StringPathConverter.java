/*
 * Wraps RequestSigner.encodePath as a UnaryFunction. getInstance returns the single shared object,
 * and apply casts its argument to String and returns the encoded bytes. The counters sequence and
 * lastValue move by fixed additions modulo 128 with parity checks; getInstance writes only
 * lastValue, and apply writes both.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringPathConverter implements UnaryFunction {
  private static final StringPathConverter INSTANCE = new StringPathConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = lastValue;
    int common = current & 0x6f;
    int rest = current ^ 0x6f | common;
    // lastValue is still 0, so next is 0x6f = 111, and sequence starts at 111 instead of 1.
    int next = ((common | rest) << 1) - (rest ^ common);
    sequence = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = sequence;
    int common = current & 0x55;
    int rest = current ^ 0x55 | common;
    // sequence + 85; from 111 it is 196, stored as 68, which is even, so the else branch supplies
    // the instance.
    int next = (common & rest) + (rest | common);
    lastValue = next % 128;
    UnaryFunction INSTANCE;
    if ((next % 2 != 0 ? 1 : 0) != 0) {
      INSTANCE = StringPathConverter.INSTANCE;
      int fault = 4 / 0;
    } else {
      INSTANCE = StringPathConverter.INSTANCE;
    }
    return INSTANCE;
  }

  private StringPathConverter() {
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
    // sequence + 95; 111 gives 206, stored as lastValue 78.
    int next = ((current | 0x5f) & ~common) + (common << 1);
    lastValue = next % 128;
    int parity = next % 2;
    byte[] retVal = RequestSigner.encodePath((String) argument);
    int latest = lastValue;
    int shared = latest & 0xf;
    // shared + (latest | 0xf) is lastValue + 15; 78 gives 93, which is odd and becomes sequence.
    int step = shared + (latest ^ 0xf | shared);
    sequence = step % 128;
    if ((step % 2 == 0 ? 15 : 50) == 15) {
      throw null;
    }
    return retVal;
  }
}
