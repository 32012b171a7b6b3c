/*
 * Wraps RequestSigner.encodeName as a UnaryFunction. getInstance returns the single shared object,
 * and apply casts its argument to String and returns the encoded bytes. The static block,
 * getInstance and apply move the static counters sequence and lastValue by fixed additions modulo
 * 128, and getInstance checks parity twice.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringNameConverter implements UnaryFunction {
  private static final StringNameConverter INSTANCE = new StringNameConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = sequence;
    int common = current & 9;
    // common + (current | 9) is sequence + 9, so lastValue starts at 10.
    int next = common - ~(current ^ 9 | common) - 1;
    lastValue = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = lastValue;
    // lastValue + 113; from 10 it is 123, which is odd, so branch is 85 and the else branch
    // supplies the instance.
    int next = (current ^ 0x71) + ((current & 0x71) << 1);
    sequence = next % 128;
    int branch = next % 2 == 0 ? 60 : 85;
    int zero = 0;
    UnaryFunction INSTANCE;
    if (branch != 85) {
      INSTANCE = StringNameConverter.INSTANCE;
      int fault = 48 / 0;
    } else {
      INSTANCE = StringNameConverter.INSTANCE;
    }
    // Built from the lastValue read at the start: 10 + 117 = 127, which is odd and becomes
    // sequence.
    int step = ((current | 0x75) << 1) - (current ^ 0x75);
    sequence = step % 128;
    if ((step % 2 == 0 ? 1 : zero) == 1) {
      throw null;
    }
    return INSTANCE;
  }

  private StringNameConverter() {
    super();
  }

  /**
   * @param argument a String object
   * @return an encoded String
   */
  @Override
  public final Object apply(final Object argument) {
    int current = lastValue;
    // lastValue + 87; from 10 this sets sequence to 97 before encoding.
    int mixed = ((current & 0x58) + (current | 0x58) + 0 - 1);
    sequence = mixed % 128;
    int parity = mixed % 2;
    byte[] retVal = RequestSigner.encodeName((String) argument);
    int latest = sequence;
    // sequence + 27; 97 leaves lastValue 124.
    int step = (latest ^ 0x1b) + ((latest & 0x1b) << 1);
    lastValue = step % 128;
    int stepParity = step % 2;
    return retVal;
  }
}
