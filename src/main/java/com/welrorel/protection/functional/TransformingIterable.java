/*
 * Lazily maps each element of a source iterable through a function. Nothing is applied at
 * construction, and each iterator call starts a fresh pass over the source.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

public final class TransformingIterable<F, T> implements Iterable<T> {

  private final Iterable<F> source;
  private final UnaryFunction<F, T> function;

  private TransformingIterable(final Iterable<F> source, final UnaryFunction<F, T> function) {
    this.source = source;
    this.function = function;
  }

  public static <F, T> Iterable<T> transform(final UnaryFunction<F, T> function, final Iterable<F> source) {
    return new TransformingIterable<>(source, function);
  }

  @SafeVarargs
  public static <F, T> Iterable<T> transformArray(final UnaryFunction<F, T> function, final F... source) {
    // Arrays.asList wraps the varargs array without copying, so later writes to that array appear
    // in later iterations.
    return new TransformingIterable<>(Arrays.asList(source), function);
  }

  @Override
  public final Iterator<T> iterator() {
    return MappingIterator.create(source.iterator(), function);
  }
}
