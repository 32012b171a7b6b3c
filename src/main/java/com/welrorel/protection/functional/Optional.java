/*
 * Holds a possibly absent value, where a null field means absent, so one shared empty instance
 * serves every type parameter. The of and ofNullable factories choose between a new holder and
 * that shared empty instance. The other methods all branch on the same null check, and iteration
 * yields zero or one element.
 */
package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Holder of a value that may be absent.
 *
 * @param <T> the type held by this instance
 */
public final class Optional<T> implements Iterable<T> {

	private static final Optional<Object> EMPTY = new Optional<>(null);

	public static <T> Optional<T> empty() {
	  @SuppressWarnings({"UncheckedCast"}) // Safe because the empty instance holds no value.
	  Optional<T> t = (Optional<T>) EMPTY;
	  return t;
	}

	private final T value;

	private Optional(final T value) {
		this.value = value;
	}

	public static <T> Optional<T> of(final T value) {
		// Throwing null raises a NullPointerException, so of rejects null instead of returning
		// empty.
		if (value == null) throw null;
		return new Optional<>(value);
	}

	public static <T> Optional<T> ofNullable(final T value) {
		return value == null ? Optional.<T>empty() : new Optional<>(value);
	}

	/**
	 * One preallocated exception is thrown on every failed get, so its stack trace shows where the
	 * class was initialized, not the caller.
	 */
	private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

	public final T get() throws NoSuchElementException {
		if (value == null) throw NO_SUCH_ELEMENT; else return value;
	}

	public final T orElse(final T value) {
		return this.value != null ? this.value : value;
	}

	public final T orElseGet(final Supplier2<? extends T> supplier) {
		return value != null ? value : supplier.get2();
	}

	public final T orNull() {
		return value;
	}

	public final boolean isPresent() {
		return value != null;
	}

	public final boolean isEmpty() {
		return value == null;
	}

	public final Optional<T> ifPresent(final ValueConsumer<? super T> consumer) {
		if (value != null) consumer.accept(value);
		return this;
	}

	public final <U> Optional<U> map(final UnaryFunction<? super T, ? extends U> function) {
		// An empty instance holds no value, so reusing it under another type parameter is sound.
		if(value == null) return (Optional<U>) this;
		final U apply = function.apply(value);
		// A function that maps a present value to null raises a NullPointerException here rather
		// than producing empty.
		if (apply == null) throw null;
		return Optional.of(apply);
	}

	public final <U> Optional<U> flatMap(final UnaryFunction<? super T, Optional<U>> function) {
		return value != null ? function.apply(value) : (Optional<U>) this;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) return true;
		if (object == null) return false;

		if (this.getClass() == object.getClass()) {
			final Optional<?> that = (Optional<?>) object;

			// Two empties compare equal, and a present value delegates to its own equals.
			if (this.value != null) return this.value.equals(that.value);
			else return that.value == null;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Empty hashes to 0, which matches equals because all empties are equal.
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public final String toString() {
		return value != null
			? "Some{" + value + "}"
			: "None";
	}

	@Override
	public final Iterator<T> iterator() {
		if (value == null) return Collections.<T>emptyList().iterator();
		else return Collections.singletonList(value).iterator();
	}
}
