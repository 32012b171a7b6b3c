/*
 * Wraps RequestSigner.encodeItem as a UnaryFunction. getInstance returns the single shared object,
 * and apply casts its argument to Item and returns what encodeItem returns. The static block,
 * getInstance and apply move the shared static counters sequence and lastValue by fixed additions
 * modulo 128 and branch on the parity of the results.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.Item;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class RequestConverter implements UnaryFunction {
  private static final RequestConverter INSTANCE = new RequestConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = sequence;
    int xored = current ^ 0x73;
    int carry = -(-((current & 0x73) << 1));
    // xored + carry, that is sequence + 115, so lastValue starts at 116.
    int next = ((xored | carry) << 1) - (carry ^ xored);
    lastValue = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = lastValue;
    int combined = current | 3;
    int doubled = combined << 1;
    int negated = -(~(current & 3) & combined);
    // doubled + negated is 2(current | 3) - (current ^ 3), which equals lastValue + 3; from 116,
    // sequence becomes 119.
    int next = (doubled & negated) + (negated | doubled);
    int counter = next % 128;
    sequence = counter;
    int parity = next % 2;
    UnaryFunction INSTANCE = RequestConverter.INSTANCE;
    int xored = counter ^ 0x23;
    // counter + 35; 119 gives 154, so lastValue is 26, which is even.
    int step = ((counter & 0x23 | xored) << 1) - xored;
    lastValue = step % 128;
    if ((step % 2 != 0 ? 22 : 69) == 22) {
      throw null;
    }
    return INSTANCE;
  }

  private RequestConverter() {
    super();
  }

  /**
   * @param argument a Item object
   * @return an encoded Item
   */
  @Override
  public final Object apply(final Object argument) {
    int current = sequence;
    // sequence + 73; from 119 this is 192, stored as 64, which is even, so branch is 1 and the
    // item is encoded once.
    int next = ((current ^ 0x49 | current & 0x49) << 1) - ~-(~current & 0x49 | current & ~0x49) - 1;
    lastValue = next % 128;
    int branch = next % 2 != 0 ? 0 : 1;
    Item item = (Item) argument;
    if (branch != 1) {
      RequestSigner.encodeItem(item);
      throw null;
    }
    return RequestSigner.encodeItem(item);
  }
}
