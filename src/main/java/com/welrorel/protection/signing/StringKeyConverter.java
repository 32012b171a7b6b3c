/*
 * Wraps RequestSigner.encodeStringKey as a UnaryFunction. getInstance returns the single shared
 * object, and apply casts its argument to String and returns the encoded bytes. Each method
 * advances the static counters sequence and lastValue by fixed additions modulo 128, and apply
 * branches on the parity of its first step.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class StringKeyConverter implements UnaryFunction {
  private static final StringKeyConverter INSTANCE = new StringKeyConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = sequence;
    int common = current & 0x4f;
    int rest = current ^ 0x4f | common;
    // 2(common | rest) - (rest ^ common) equals sequence + 79, so lastValue starts at 80.
    int next = ((common | rest) << 1) - (rest ^ common);
    lastValue = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int sum = lastValue + 61 - 1;
    // ~sum + 2 * sum is sum - 1, so next is lastValue + 59; from 80 it is 139, and sequence
    // becomes 11.
    int next = ~sum + ((sum & ~0) << 1);
    int counter = sequence = next % 128;
    int parity = next % 2;
    UnaryFunction INSTANCE = StringKeyConverter.INSTANCE;
    int step = counter + 97 - 1;
    // step & ~0 is step and step | 0xffffffff is -1, so this is step - 1, which equals counter +
    // 95; 11 gives lastValue 106.
    int adjusted = (step & ~0) + (step | 0xffffffff);
    lastValue = adjusted % 128;
    int stepParity = adjusted % 2;
    return INSTANCE;
  }

  private StringKeyConverter() {
    super();
  }

  /**
   * @param argument a String object
   * @return an encoded String
   */
  @Override
  public final Object apply(final Object argument) {
    int current = lastValue;
    int common = current & 0x5d;
    int rest = current ^ 0x5d | common;
    // lastValue + 93; from 106 it is 199, stored as 71, which is odd, so branch is 1.
    int next = (common & rest) + (rest | common);
    sequence = next % 128;
    int branch = next % 2 == 0 ? 0 : 1;
    String text = (String) argument;
    if (branch == 0) {
      RequestSigner.encodeStringKey(text);
      throw null;
    }
    byte[] retVal = RequestSigner.encodeStringKey(text);
    int latest = lastValue;
    // lastValue + 123; 106 gives 229, leaving sequence 101.
    int step = ((latest | 0x7c) << 1) - (latest ^ 0x7c) - 1;
    sequence = step % 128;
    int stepParity = step % 2;
    return retVal;
  }
}
