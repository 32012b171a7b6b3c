/*
 * Wraps RequestSigner.encodeLong as a UnaryFunction. getInstance returns the single shared object,
 * and apply casts its argument to Long and returns the encoded bytes. Each method advances the
 * static counters sequence and lastValue by fixed additions modulo 128 and branches on the parity
 * of the result.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class LongConverter2 implements UnaryFunction {
  private static final LongConverter2 INSTANCE = new LongConverter2();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    // 1 + 61 = 62 becomes the starting lastValue.
    int next = sequence + 61;
    lastValue = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = lastValue;
    int common = current & 0x57;
    // common - ~x - 1 is common + x, that is lastValue + 87; from 62 it is 149, which is odd, so
    // the else branch supplies the instance.
    int next = common - ~(current ^ 0x57 | common) - 1;
    sequence = next % 128;
    UnaryFunction INSTANCE;
    if ((next % 2 == 0 ? 84 : 48) != 48) {
      INSTANCE = LongConverter2.INSTANCE;
      int fault = 25 / 0;
    } else {
      INSTANCE = LongConverter2.INSTANCE;
    }
    // Uses the lastValue read at the start, not the new sequence: 62 + 125 = 187 leaves sequence
    // at 59.
    int step = (current & 0x7d) + (current | 0x7d);
    sequence = step % 128;
    int stepParity = step % 2;
    return INSTANCE;
  }

  private LongConverter2() {
    super();
  }

  /**
   * @param argument a Long object
   * @return an encoded Long
   */
  @Override
  public final Object apply(final Object argument) {
    int current = lastValue;
    // lastValue + 109; from 62 this is 171, which is odd, so branch is 72 and the normal return
    // path runs.
    int next = ((current | 0x6d) << 1) - (current ^ 0x6d);
    sequence = next % 128;
    int branch = next % 2 == 0 ? 79 : 72;
    Long value = (Long) argument;
    if (branch != 72) {
      RequestSigner.encodeLong(value);
      throw null;
    }
    byte[] retVal = RequestSigner.encodeLong(value);
    int latest = sequence;
    int common = latest & 0x37;
    int combined = -(-(latest | 0x37));
    // common + combined, that is sequence + 55; sequence 43 gives lastValue 98.
    int step = (common ^ combined) + ((combined & common) << 1);
    lastValue = step % 128;
    if ((step % 2 != 0 ? 25 : 28) != 28) {
      throw null;
    }
    return retVal;
  }
}
