/*
 * Wraps a source iterator so next() returns each source element passed through the mapper, while
 * hasNext() and remove() delegate to the source. The two static counters feed each other, and in
 * hasNext, next and remove the parity guard runs after the delegate call.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class MappingIterator<F, T> implements Iterator<T> {
  // Counters mixed on every call; their parity drives the guard branches.
  private static int nextCursor = 1;
  private static int cursor;

  private final UnaryFunction<F, T> mapper;
  private final Iterator<F> source;

  private MappingIterator(Iterator<F> source, UnaryFunction<F, T> mapper) {
    this.mapper = mapper;
    this.source = source;
  }

  public static <F, T> Iterator<T> create(Iterator<F> source, UnaryFunction<F, T> mapper) {
    MappingIterator<F, T> mappingIterator = new MappingIterator<F, T>(source, mapper);
    // From cursor 0, next is 85, which is odd and passes; an even value throws
    // NullPointerException.
    int next = cursor + 86 - 1;
    nextCursor = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 1) {
      throw null;
    }
    return mappingIterator;
  }

  @Override
  public final boolean hasNext() {
    int seed = nextCursor;
    int xor = seed ^ 0x49;
    int carry = (seed & 0x49 | xor) << 1;
    int negated = -xor;
    // Carry plus negated works out to seed + 73, so nextCursor 85 gives 158 and cursor 30; an odd
    // sum throws ArithmeticException after the source was already queried.
    int next = (carry ^ negated) + ((carry & negated) << 1);
    cursor = next % 128;
    boolean hasNext;
    if ((next % 2 != 0 ? 0 : 1) != 1) {
      hasNext = this.source.hasNext();
      int trap = 12 / 0;
    } else {
      hasNext = this.source.hasNext();
    }
    return hasNext;
  }

  @Override
  public final T next() {
    int seed = cursor;
    int mixed = ((seed | 0x19) << 1) - (seed ^ 0x19);
    nextCursor = mixed % 128;
    int parity = mixed % 2;
    T apply = this.mapper.apply(this.source.next());
    int seed2 = nextCursor;
    int sum = (seed2 & 0x60) + (seed2 | 0x60);
    // Adding sum | 0xffffffff subtracts one, so next is nextCursor + 95: cursor 30 gives 55, then
    // 150, which is even and passes; when odd, the element is taken and mapped before the
    // NullPointerException.
    int next = (sum & ~0) + (sum | 0xffffffff);
    cursor = next % 128;
    if ((next % 2 != 0 ? 0 : 1) != 1) {
      throw null;
    }
    return apply;
  }

  @Override
  public final void remove() {
    int seed = nextCursor;
    int low = seed & 0x2f;
    int carry = (seed ^ 0x2f | low) << 1;
    int negated = -((seed | 0x2f) & ~low);
    int mixed = (carry & negated) + (negated | carry);
    cursor = mixed % 128;
    int parity = mixed % 2;
    this.source.remove();
    int seed2 = nextCursor;
    int low2 = seed2 & 5;
    int high2 = -(-(seed2 ^ 5 | low2));
    int next = (low2 ^ high2) + ((high2 & low2) << 1);
    cursor = next % 128;
    if ((next % 2 != 0 ? 69 : 48) != 48) {
      int trap = 71 / 0;
    }
  }
}
