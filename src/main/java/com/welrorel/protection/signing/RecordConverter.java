/*
 * Wraps RequestSigner.encodeRecord as a UnaryFunction. getInstance hands out the one shared
 * object, and apply casts its argument to Record and returns the encoded bytes. Calls advance the
 * static counters sequence and lastValue by fixed additions modulo 128 and check the parity of the
 * results; getInstance writes only lastValue.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.challenge.Record;
import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class RecordConverter implements UnaryFunction {
  private static final RecordConverter INSTANCE = new RecordConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = sequence;
    int common = current & 0x25;
    int combined = -(-(current | 0x25));
    // common + combined, that is sequence + 37; from 1 it is 38, which is even, so lastValue
    // starts at 38.
    int next = (common & combined) + (combined | common);
    lastValue = next % 128;
    if ((next % 2 != 0 ? 0 : 1) != 1) {
      int fault = 90 / 0;
    }
  }

  public static UnaryFunction getInstance() {
    // From sequence 1 this is 26, which is even, so the instance is returned.
    int next = sequence + 25;
    lastValue = next % 128;
    if ((next % 2 != 0 ? 0 : 1) == 0) {
      throw null;
    }
    return INSTANCE;
  }

  private RecordConverter() {
    super();
  }

  /**
   * @param argument a Record object
   * @return an encoded Record
   */
  @Override
  public final Object apply(final Object argument) {
    int current = lastValue;
    // lastValue + 55; from 26 this sets sequence to 81.
    int next = (current & 0x37) + (current | 0x37);
    sequence = next % 128;
    int parity = next % 2;
    byte[] retVal = RequestSigner.encodeRecord((Record) argument);
    int latest = lastValue;
    int common = latest & 0x71;
    // Reduces to lastValue + 113; from 26 it is 139, leaving sequence 11, which is odd.
    int step = ((latest | 0x71) & ~common) - ~-(-(common << 1)) - 1;
    sequence = step % 128;
    if ((step % 2 == 0 ? 1 : 0) == 1) {
      throw null;
    }
    return retVal;
  }
}
