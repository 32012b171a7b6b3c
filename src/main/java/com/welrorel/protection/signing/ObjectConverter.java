/*
 * Wraps RequestSigner.encodePayload as a UnaryFunction reached through getInstance. apply casts
 * the argument to Payload and returns whatever encodePayload returns. The static block,
 * getInstance and apply update the static counters sequence and lastValue with fixed additions
 * modulo 128, and apply branches on parity.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.challenge.Payload;
import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class ObjectConverter implements UnaryFunction {
  private static final ObjectConverter INSTANCE = new ObjectConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = sequence;
    // Reduces to sequence + 73; from 1 it is 74, which is even, so initialization finishes with
    // lastValue 74.
    int next = ((current ^ 0x49 | current & 0x49) << 1) - ~-(~current & 0x49 | current & ~0x49) - 1;
    lastValue = next % 128;
    if ((next % 2 != 0 ? 0 : 1) == 0) {
      throw null;
    }
  }

  public static UnaryFunction getInstance() {
    int current = lastValue;
    int common = current & 0x39;
    int rest = current ^ 0x39 | common;
    // lastValue + 57; from 74 it is 131, stored as 3.
    int next = (common ^ rest) + ((common & rest) << 1);
    sequence = next % 128;
    int parity = next % 2;
    UnaryFunction INSTANCE = ObjectConverter.INSTANCE;
    // Overwrites that with the original lastValue + 111, so 74 gives sequence 57.
    int mixed = (current + 113 - 1 - 1);
    sequence = mixed % 128;
    int mixedParity = mixed % 2;
    return INSTANCE;
  }

  private ObjectConverter() {
    super();
  }

  /**
   *
   * @param argument a Payload object
   * @return an encoded Object
   */
  @Override
  public final Object apply(final Object argument) {
    int current = sequence;
    // sequence + 29; from 57 it is 86, which is even, so branch stays 0 and the payload is encoded
    // once.
    int next = (current ^ 0x1d) - ~((current & 0x1d) << 1) - 1;
    lastValue = next % 128;
    int branch = next % 2 == 0 ? 0 : 1;
    Payload payload = (Payload) argument;
    if (branch != 0) {
      RequestSigner.encodePayload(payload);
      throw null;
    }
    return RequestSigner.encodePayload(payload);
  }
}
