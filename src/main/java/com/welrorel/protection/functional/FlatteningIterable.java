/*
 * Wraps an iterable of iterables; iterator() passes every inner iterable through the shared
 * IteratorFunction instance via TransformingIterable.transform and hands the result to
 * ConcatIterator.concat. Each method also steps the static counters and may throw from a parity
 * guard.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class FlatteningIterable<E> implements Iterable<E> {
  private final Iterable<Iterable<E>> iterables;

  // Counters mixed on every call; their parity drives the guard branches.
  private static int nextCursor = 1;
  private static int cursor;
  private static final UnaryFunction identity;
  static {
    identity = IteratorFunction.getInstance();
    // The initializer leaves cursor at (1 + 31) % 128 = 32; no method here writes cursor again,
    // they only read it and write nextCursor.
    int next = nextCursor + 32 - 1;
    cursor = next % 128;
    int parity = next % 2;
  }

  private FlatteningIterable(Iterable<Iterable<E>> iterables) {
    this.iterables = iterables;
  }

  public static <T> Iterable<T> flatten(Iterable<Iterable<T>> iterable) {
    FlatteningIterable<T> flatteningIterable = new FlatteningIterable<T>(iterable);
    int seed = cursor;
    int high = seed | 0x53;
    // The bit expression equals seed + 0x53, so from cursor 32 nextCursor becomes 115; flatten has
    // no throwing guard.
    int next = (high << 1) - (~(seed & 0x53) & high);
    nextCursor = next % 128;
    int parity = next % 2;
    return flatteningIterable;
  }

  @SafeVarargs
  public static <T> Iterable<T> flattenArray(Iterable<T>... iterables) {
    List<Iterable<T>> list = Arrays.asList(iterables);
    FlatteningIterable<T> flatteningIterable = new FlatteningIterable<T>(list);
    int seed = cursor;
    // This is seed + 0x21: from cursor 32 next is 65, which is odd, so the guard is passed; an
    // even sum would throw ArithmeticException.
    int next = (seed & ~0x21 | ~seed & 0x21) - ~((seed & 0x21) << 1) - 1;
    nextCursor = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 1) {
      int trap = 74 / 0;
    }
    return flatteningIterable;
  }

  @Override
  public final Iterator<E> iterator() {
    int seed = cursor;
    int low = seed & 0x29;
    int high = -(-(seed ^ 0x29 | low));
    // next is seed + 41 (73 from cursor 32); an odd value takes the first branch, while an even
    // one builds the same iterator and then throws ArithmeticException.
    int next = ((low | high) << 1) - (high ^ low);
    nextCursor = next % 128;
    Iterator iterator;
    if ((next % 2 == 0 ? 59 : 41) != 59) {
      iterator = ConcatIterator.concat(TransformingIterable.transform(identity, iterables));
    } else {
      iterator = ConcatIterator.concat(TransformingIterable.transform(identity, iterables));
      int trap = 4 / 0;
    }
    return iterator;
  }
}
