/*
 * Wraps RequestSigner.encodeCollection as a UnaryFunction. Other classes get the one shared object
 * from getInstance, and apply casts its argument to Collection and returns the encoded byte array.
 * Both methods read and rewrite the static counters sequence and lastValue with fixed additions
 * modulo 128, and the parity of each new value picks the branch that runs. Every caller shares
 * these unsynchronized counters.
 */
package com.welrorel.protection.signing;

import com.welrorel.protection.functional.UnaryFunction;
import java.util.Collection;

/**
 * This is not thread safe
 *
 * @exclude
 */
final class CollectionConverter implements UnaryFunction {
  /**
   * Created once during class initialization; getInstance returns this object.
   */
  private static final CollectionConverter INSTANCE = new CollectionConverter();

  // Counters whose parity drives the opaque branch checks below.
  private static int sequence = 1;
  private static int lastValue;
  static {
    int current = sequence;
    int common = current & 0x41;
    // ((current | 0x41) & ~common) + (common << 1) equals current + 0x41, so from sequence 1 it
    // gives 66, which becomes the starting lastValue.
    int next = ((current | 0x41) & ~common) + (common << 1);
    lastValue = next % 128;
    int parity = next % 2;
  }

  public static UnaryFunction getInstance() {
    int current = sequence;
    int common = current & 0x4b;
    int rest = current ^ 0x4b | common;
    // Because common is a subset of rest, this sum is common + rest, that is sequence + 75; from
    // sequence 1 it is 76.
    int next = (common & rest) + (rest | common);
    int counter = next % 128;
    lastValue = counter;
    int parity = next % 2;
    UnaryFunction INSTANCE = CollectionConverter.INSTANCE;
    // Reduces to counter + 65, so from 76 the new sequence is 141 % 128 = 13.
    int step = (counter & ~0x41 | ~counter & 0x41) - ~((counter & 0x41) << 1) - 1;
    sequence = step % 128;
    int stepParity = step % 2;
    return INSTANCE;
  }

  private CollectionConverter() {
    super();
  }

  /**
   * @param argument a Collection object
   * @return an encoded Collection
   */
  @Override
  public final Object apply(final Object argument) {
    int current = sequence;
    int doubled = (current | 0xd) << 1;
    int negated = -(~current & 0xd | current & ~0xd);
    // Equals doubled + negated, which is sequence + 13; from 13 it gives 26, which is even, so
    // branch is 53 and the collection is encoded once.
    int next = ((doubled | negated) << 1) - (negated ^ doubled);
    lastValue = next % 128;
    int branch = next % 2 != 0 ? 66 : 53;
    Collection collection = (Collection) argument;
    if (branch != 53) {
      RequestSigner.encodeCollection(collection);
      throw null;
    }
    byte[] retVal = RequestSigner.encodeCollection(collection);
    int step = lastValue + 27;
    sequence = step % 128;
    int stepParity = step % 2;
    return retVal;
  }
}
