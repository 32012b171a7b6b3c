/*
 * Wraps RequestSigner.encodeInteger as a UnaryFunction whose single shared object comes from
 * getInstance. apply casts the argument to Integer and returns the encoded bytes. The static
 * block, getInstance and apply each move the shared counters sequence and lastValue by fixed
 * additions modulo 128, with parity checks on the new values.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class IntegerConverter implements UnaryFunction {
  private static final IntegerConverter INSTANCE = new IntegerConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    // From sequence 1 this is 28, which is even, so class initialization completes with lastValue
    // 28.
    int next = sequence + 28 - 1;
    lastValue = next % 128;
    if ((next % 2 != 0 ? 38 : 42) == 38) {
      throw null;
    }
  }

  public static UnaryFunction getInstance() {
    int current = lastValue;
    int common = current & 0x57;
    // Equals lastValue + 87; from 28 it is 115, which becomes sequence.
    int next = ((current | 0x57) & ~common) + (common << 1);
    int counter = next % 128;
    sequence = counter;
    int parity = next % 2;
    UnaryFunction INSTANCE = IntegerConverter.INSTANCE;
    int xored = counter & ~0x23 | ~counter & 0x23;
    int carry = (counter & 0x23) << 1;
    // xored + carry, so this is counter + 35; 115 gives 150, leaving lastValue 22, which is even.
    int sum = (xored ^ carry) + ((carry & xored) << 1);
    lastValue = sum % 128;
    if ((sum % 2 == 0 ? 0 : 1) != 0) {
      throw null;
    }
    return INSTANCE;
  }

  private IntegerConverter() {
    super();
  }

  /**
   * @param argument an Integer object
   * @return an encoded Integer
   */
  @Override
  public final Object apply(final Object argument) {
    int current = lastValue;
    int common = current & 0x4d;
    // Reduces to lastValue + 77; with lastValue 22 this is 99.
    int next = ((current ^ 0x4d | common) << 1) - ~-((current | 0x4d) & ~common) - 1;
    sequence = next % 128;
    int parity = next % 2;
    byte[] retVal = RequestSigner.encodeInteger((Integer) argument);
    int latest = lastValue;
    // lastValue + 91; from 22 this sets sequence to 113.
    int step = ((latest | 0x5c) << 1) - (latest ^ 0x5c) - 1;
    sequence = step % 128;
    int stepParity = step % 2;
    return retVal;
  }
}
