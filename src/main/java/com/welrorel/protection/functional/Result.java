/*
 * Holds either a success value or an error, never both: every constructor call in the file passes
 * exactly one non-null argument, and the factories, map and mapError throw NullPointerException
 * rather than store null. Callers read it through getOrThrow, orElse, recover, toOptional or
 * iteration, and transform it with map, flatMap and mapError, where the untouched side passes
 * through as the same instance under a recast type. Apart from the three factories, every method
 * also steps the two static counters, and many end in a parity guard that throws
 * NullPointerException or ArithmeticException.
 */
package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;

public final class Result<T, E extends Exception> implements Iterable<T> {
  // Counters mixed on every call; their parity drives the guard branches.
  private static int nextCursor = 1;
  private static int cursor;

  /**
   * Non-null exactly when the result is a success; most methods test this field alone to choose
   * the success path.
   */
  private final T value;
  /**
   * Non-null exactly when value is null, so getOrThrow can throw it directly.
   */
  private final E error;

  private Result(T t, E e) {
    this.value = t;
    this.error = e;
  }

  /**
   * Rejecting null here keeps value non-null for every success; ofNonNull performs the same check
   * and construction.
   */
  public static <T, E extends Exception> Result<T, E> of(T t) {
    if (t == null) {
      throw null;
    }
    return new Result<T, E>(t, null);
  }

  public static <T, E extends Exception> Result<T, E> ofError(E e) {
    if (e == null) {
      throw null;
    }
    return new Result<T, E>(null, e);
  }

  public static <T, E extends Exception> Result<T, E> ofNonNull(T t) {
    if (t == null) {
      throw null;
    }
    return new Result<T, E>(t, null);
  }

  public final <F extends Exception> Result<T, F> mapError(UnaryFunction<? super E, F> mapper) {
    int seed = nextCursor;
    // mixed is nextCursor + 93; from the initial nextCursor of 1 it is 94, even, so the guard
    // passes, while an odd value throws before the mapper runs.
    int mixed = ((seed ^ 0x5e) + ((seed & 0x5e) << 1) + 0 - 1);
    cursor = mixed % 128;
    if ((mixed % 2 != 0 ? 9 : 68) == 9) {
      throw null;
    }
    E e = this.error;
    if (e != null) {
      // Only the error is mapped; a null from the mapper is rejected so the new result still holds
      // exactly one non-null field.
      F mapped = mapper.apply(e);
      if (mapped == null) {
        throw null;
      }
      return new Result<T, F>(null, mapped);
    }
    int low = seed & 0x43;
    int next = low - ~(seed ^ 0x43 | low) - 1;
    cursor = next % 128;
    int parity = next % 2;
    // A success has a null error field, so this same instance is returned under the new error type
    // rather than a new one being built.
    return (Result<T, F>) (Result) this;
  }

  public final T recover(UnaryFunction<? super E, ? extends T> recoveryFunction) {
    int seed = cursor;
    int low = seed & 0x1d;
    int one = 1;
    // mixed is cursor + 29; the success path returns value without calling the recovery function
    // and has no throwing guard.
    int mixed = ((seed | 0x1d) & ~low) - ~(low << 1) - 1;
    int slot = mixed % 128;
    nextCursor = slot;
    int parity = mixed % 2;
    T value = this.value;
    if ((value != null ? 1 : 0) != 0) {
      int next = ((slot | 0x45) << 1) - (slot ^ 0x45);
      cursor = next % 128;
      int parity2 = next % 2;
      int low2 = slot & 0x51;
      int high2 = slot ^ 0x51 | low2;
      int next2 = ((low2 | high2) << 1) - (low2 ^ high2);
      cursor = next2 % 128;
      int parity3 = next2 % 2;
      return value;
    }
    // For an error the recovery function receives the stored error; its result is returned even if
    // null, but only when cursor + 111 is odd, an even sum throwing NullPointerException.
    T recovered = recoveryFunction.apply(error);
    int seed2 = cursor;
    int next = (seed2 ^ 0x6f) + ((seed2 & 0x6f) << 1);
    nextCursor = next % 128;
    if ((next % 2 == 0 ? 0 : one) == 0) {
      throw null;
    }
    return recovered;
  }

  @Override
  public final boolean equals(Object o) {
    int seed = cursor;
    int low = seed & 0x6b;
    // mixed is cursor + 107. Identity jumps to true at the end of the method; null or another
    // class reaches the false exit, and otherwise value fields are compared before error fields.
    int mixed = low - ~-(-(seed ^ 0x6b | low)) - 1;
    int slot = mixed % 128;
    nextCursor = slot;
    int parity = mixed % 2;
    int fallback = 47;
    if ((this == o ? 94 : 22) != 94) {
      int zero = 0;
      if ((o != null ? 37 : 47) != 47) {
        int low2 = slot & 0x71;
        int high2 = (slot | 0x71) & ~low2;
        int carry = -(-(low2 << 1));
        int next = (high2 & carry) + (carry | high2);
        cursor = next % 128;
        int parity2 = next % 2;
        // Exact class comparison is used; since Result is final, only other Result instances
        // match.
        Class otherClass = o.getClass();
        if ((Result.class != otherClass ? 0 : 1) == 1) {
          Result other = (Result) o;
          T value = this.value;
          valueCheck: {
            // Both values null breaks out to the error comparison; this value null with the other
            // non-null falls through to the false exit below.
            if ((value != null ? 64 : fallback) != 64) {
              if ((other.value != null ? 36 : 0) == 0) {
                break valueCheck;
              }
            } else {
              int seed2 = nextCursor;
              int xor = seed2 & ~0x63 | ~seed2 & 0x63;
              int carry2 = -(-((seed2 & 0x63) << 1));
              // next2 is nextCursor + 99; an odd value still calls equals but then throws
              // ArithmeticException, so only the even branch can report equal values.
              int next2 = ((xor | carry2) << 1) - (carry2 ^ xor);
              cursor = next2 % 128;
              if ((next2 % 2 != 0 ? 50 : 81) != 81) {
                boolean equal = value.equals(other.value);
                int trap = 39 / 0;
                if (equal) {
                  break valueCheck;
                }
              } else if (value.equals(other.value)) {
                break valueCheck;
              }
              int seed3 = nextCursor;
              int next3 = (seed3 ^ 0x2b) + ((seed3 & 0x2b) << 1);
              cursor = next3 % 128;
              int parity3 = next3 % 2;
            }
            int seed4 = cursor;
            int next4 = (seed4 ^ 0x3e) + ((seed4 & 0x3e) << 1) - 1;
            nextCursor = next4 % 128;
            // Unequal or one-sided values return false when cursor + 61 is odd and throw
            // ArithmeticException when it is even.
            if ((next4 % 2 == 0 ? 43 : 30) != 43) {
              return false;
            }
            int trap = 53 / 0;
            return false;
          }
          E error = this.error;
          // With values matched, errors decide: this error null and the other's non-null gives
          // false, while both null reaches true behind a guard that throws when slot5 + 39 is
          // even.
          if ((error != null ? 6 : 28) != 6) {
            if ((other.error == null ? 1 : 0) != 1) {
              int seed5 = nextCursor;
              int mixed5 = ((seed5 & 0x3c) + (seed5 | 0x3c) + 0 - 1);
              cursor = mixed5 % 128;
              int parity5 = mixed5 % 2;
              return false;
            }
            int next5 = nextCursor + 67;
            int slot5 = next5 % 128;
            cursor = slot5;
            int parity5 = next5 % 2;
            int next6 = ((slot5 | 0x27) << 1) - (slot5 ^ 0x27);
            nextCursor = next6 % 128;
            if ((next6 % 2 == 0 ? 1 : zero) != 0) {
              throw null;
            }
            return true;
          }
          int seed7 = cursor;
          int xor7 = seed7 ^ 0x17;
          int next7 = ((seed7 & 0x17 | xor7) << 1) - xor7;
          nextCursor = next7 % 128;
          // error.equals decides the result, and a null other.error compares unequal under
          // Object's equals contract; when cursor + 23 is even the comparison runs and
          // NullPointerException is thrown instead.
          int marker = next7 % 2 == 0 ? 10 : 96;
          Exception otherError = other.error;
          if (marker == 10) {
            error.equals(otherError);
            throw null;
          }
          return error.equals(otherError);
        }
      }
      int seed8 = nextCursor;
      int sum8 = (seed8 & 0x58) + (seed8 | 0x58);
      // ~sum8 plus twice sum8 is sum8 - 1, so next8 is nextCursor + 87; an odd value throws
      // ArithmeticException before false is returned.
      int next8 = ~sum8 + ((sum8 & ~0) << 1);
      cursor = next8 % 128;
      if ((next8 % 2 != 0 ? 0 : 1) != 1) {
        int trap = 34 / 0;
      }
      return false;
    }
    // The identity path has no guard, so a result equals itself; nextCursor ends as (cursor + 113)
    // % 128 after an interim write of cursor + 47.
    int next9 = (seed & ~0x2f | ~seed & 0x2f) + ((seed & 0x2f) << 1);
    nextCursor = next9 % 128;
    int parity9 = next9 % 2;
    seed += 114;
    int next10 = seed - 1;
    nextCursor = next10 % 128;
    int parity10 = next10 % 2;
    return true;
  }

  public final T orElse(T other) {
    int seed = cursor;
    // mixed is cursor + 103. orElse has no throwing guard: it returns value when present,
    // otherwise the argument, which may be null.
    int mixed = ((seed ^ 0x68) + ((seed & 0x68) << 1) + 0 - 1);
    int slot = mixed % 128;
    nextCursor = slot;
    int parity = mixed % 2;
    T value = this.value;
    if ((value != null ? 7 : 51) != 51) {
      int next = (slot & 0xf) + (slot | 0xf);
      cursor = next % 128;
      int parity2 = next % 2;
      int low = slot & 0xb;
      int next2 = ((slot ^ 0xb | low) << 1) - ~-(~low & (slot | 0xb)) - 1;
      cursor = next2 % 128;
      int parity3 = next2 % 2;
      return value;
    }
    int low = seed & 0x4d;
    int high = seed ^ 0x4d | low;
    int next = (low & high) + (high | low);
    nextCursor = next % 128;
    int parity2 = next % 2;
    return other;
  }

  public final <U> Result<U, E> flatMap(UnaryFunction<? super T, Result<U, E>> mapper) {
    int seed = cursor;
    int xor = seed ^ 3;
    int carry = (seed & 3) << 1;
    // mixed is cursor + 3 and must be odd; from cursor 0 it is 3, and a present value then sets
    // cursor to 26 and nextCursor to 93, which passes the second guard.
    int mixed = (xor ^ carry) + ((carry & xor) << 1);
    int slot = mixed % 128;
    nextCursor = slot;
    if ((mixed % 2 == 0 ? 83 : 80) == 83) {
      throw null;
    }
    T value = this.value;
    int zero = 0;
    if ((value != null ? 0 : 1) != 1) {
      int next = ((slot | 0x17) << 1) - (slot ^ 0x17);
      cursor = next % 128;
      int parity = next % 2;
      // The mapper supplies the whole new Result, so whether it is a success or an error is its
      // choice; that Result is returned without a null check.
      Result<U, E> mapped = mapper.apply(value);
      int seed2 = cursor;
      int sum = (seed2 ^ 0x44) + ((seed2 & 0x44) << 1);
      int next2 = ~sum + ((sum & ~0) << 1);
      nextCursor = next2 % 128;
      if ((next2 % 2 == 0 ? 94 : 15) == 94) {
        throw null;
      }
      return mapped;
    }
    int xor2 = slot ^ 0x59;
    int carry2 = (slot & 0x59 | xor2) << 1;
    int negated = -xor2;
    int next = ((carry2 | negated) << 1) - (negated ^ carry2);
    cursor = next % 128;
    if ((next % 2 != 0 ? 1 : zero) == 1) {
      throw null;
    }
    // An error passes through as the same instance, its value field being null, once slot + 89
    // proves even; an odd sum throws NullPointerException.
    return (Result<U, E>) this;
  }

  @Override
  public final int hashCode() {
    int seed = nextCursor;
    // slot is nextCursor + 9; hashCode has no throwing guard.
    int mixed = (seed ^ 9) - ~-(-((seed & 9) << 1)) - 1;
    int slot = mixed % 128;
    cursor = slot;
    int parity = mixed % 2;
    T value = this.value;
    int errorHash = 0;
    int hashCode;
    if ((value != null ? 0 : 1) != 1) {
      int next = ((slot | 0x65) << 1) - (slot ^ 0x65);
      nextCursor = next % 128;
      int parity2 = next % 2;
      hashCode = value.hashCode();
      int next2 = cursor + 13;
      nextCursor = next2 % 128;
      int parity3 = next2 % 2;
    } else {
      int next = (seed & 0xd) + (seed | 0xd);
      cursor = next % 128;
      int parity2 = next % 2;
      hashCode = 0;
    }
    // The hash is 31 * valueHash + errorHash with int overflow wrapping; since one side is always
    // null, a success whose value hashes to 2 gives 62 and an error gives just its error's hash.
    int scaled = hashCode * 31;
    E error = this.error;
    if ((error != null ? 82 : 38) != 38) {
      int seed2 = nextCursor;
      int next = (seed2 ^ 0x5b) + ((seed2 & 0x5b) << 1);
      cursor = next % 128;
      int parity2 = next % 2;
      errorHash = error.hashCode();
      int seed3 = nextCursor;
      int mixed3 = ((seed3 & 0x76) + (seed3 | 0x76) + 0 - 1);
      cursor = mixed3 % 128;
      int parity3 = mixed3 % 2;
    } else {
      int seed2 = cursor;
      int carry = (seed2 ^ 0x37 | seed2 & 0x37) << 1;
      int negated = -(~seed2 & 0x37 | seed2 & ~0x37);
      int next = ((carry | negated) << 1) - (negated ^ carry);
      nextCursor = next % 128;
      int parity2 = next % 2;
    }
    // Bitwise form of scaled + errorHash.
    int common = scaled & errorHash;
    int result = ((scaled | errorHash) & ~common) + (common << 1);
    int seed4 = cursor;
    int next = (seed4 ^ 0x7a) + ((seed4 & 0x7a) << 1) - 1;
    nextCursor = next % 128;
    int parity2 = next % 2;
    return result;
  }

  @Override
  public final Iterator<T> iterator() {
    int seed = cursor;
    int low = seed & 0x4b;
    int high = seed ^ 0x4b | low;
    int one = 1;
    // mixed is cursor + 75. A success yields a one-element iterator over value and an error yields
    // an empty one, so a for-each over a Result runs its body at most once.
    int mixed = ((low | high) << 1) - (low ^ high);
    int slot = mixed % 128;
    nextCursor = slot;
    int parity = mixed % 2;
    T value = this.value;
    int seven = 7;
    int present;
    if ((value != null ? 76 : 7) != 76) {
      int low2 = seed & 0x75;
      int high2 = (seed | 0x75) & ~low2;
      int carry = low2 << 1;
      int next = (high2 & carry) + (high2 | carry);
      nextCursor = next % 128;
      int parity2 = next % 2;
      present = 0;
    } else {
      int next = (slot & 0x13) + (slot | 0x13);
      cursor = next % 128;
      int parity2 = next % 2;
      present = 1;
    }
    if ((present != 0 ? 43 : 75) != 43) {
      Iterator<T> iterator = Collections.<T>emptyList().iterator();
      int seed2 = nextCursor;
      int next = (seed2 ^ 0x67) + ((seed2 & 0x67) << 1);
      cursor = next % 128;
      // For an error, cursor becomes nextCursor + 103; odd throws ArithmeticException, even
      // returns the empty iterator.
      if ((next % 2 != 0 ? 49 : seven) != 49) {
        return iterator;
      }
      int trap = 60 / 0;
      return iterator;
    }
    int seed2 = nextCursor;
    int next = (seed2 ^ 0x1f) - ~((seed2 & 0x1f) << 1) - 1;
    cursor = next % 128;
    // For a success, next is nextCursor + 31; the singleton iterator is built before an odd value
    // throws ArithmeticException.
    int marker = next % 2 != 0 ? 0 : one;
    Iterator<T> iterator = Collections.singletonList(value).iterator();
    if (marker == 0) {
      int trap = 76 / 0;
    }
    return iterator;
  }

  public final boolean isError() {
    int seed = cursor;
    int sum = ((seed | 0x28) << 1) - (seed ^ 0x28);
    int mixed = ~sum + ((sum & ~0) << 1);
    int slot = mixed % 128;
    nextCursor = slot;
    int parity = mixed % 2;
    E error = this.error;
    int zero = 0;
    if ((error != null ? 0 : 1) != 0) {
      int next = ((slot ^ 0x35 | slot & 0x35) << 1) - (~slot & 0x35 | slot & ~0x35);
      cursor = next % 128;
      int parity2 = next % 2;
      return false;
    }
    slot += 45;
    int shifted = slot - 1;
    // A success returned false above without a guard. For an error, OR-ing with 0xffffffff
    // subtracts one, so next is slot + 43, and slot2 + 29 must be odd or NullPointerException is
    // thrown.
    int next = ((shifted | 0xffffffff) << 1) - ~shifted;
    int slot2 = next % 128;
    cursor = slot2;
    int parity2 = next % 2;
    int next2 = ((slot2 | 0x1d) << 1) - (slot2 ^ 0x1d);
    nextCursor = next2 % 128;
    if ((next2 % 2 != 0 ? 1 : zero) == 0) {
      throw null;
    }
    return true;
  }

  public final Result<T, E> ifOk(ValueConsumer<? super T> consumer) {
    int seed = nextCursor;
    int zero = 0;
    // mixed is nextCursor + 61. The consumer runs only on a success and this same instance is
    // returned for chaining; the closing sum is nextCursor + 61 again, and an odd result throws
    // NullPointerException after the consumer has run.
    int mixed = (seed + 62 + 0 - 1);
    int slot = mixed % 128;
    cursor = slot;
    int parity = mixed % 2;
    T value = this.value;
    if ((value != null ? 58 : 19) == 58) {
      int next = ((slot | 4) << 1) - (slot ^ 4) - 0 - 1;
      nextCursor = next % 128;
      int parity2 = next % 2;
      consumer.accept(value);
      int next2 = nextCursor + 114 - 1;
      cursor = next2 % 128;
      int parity3 = next2 % 2;
    }
    int seed2 = nextCursor;
    int low = seed2 & 0x3d;
    int high = (seed2 | 0x3d) & ~low;
    int carry = low << 1;
    int next = ((high | carry) << 1) - (high ^ carry);
    cursor = next % 128;
    if ((next % 2 != 0 ? 1 : zero) != 0) {
      throw null;
    }
    return this;
  }

  public final T getOrThrow() throws E {
    int seed = nextCursor;
    int mixed = (seed ^ 0x34) + ((seed & 0x34) << 1) - 1;
    cursor = mixed % 128;
    int parity = mixed % 2;
    T value = this.value;
    if ((value != null ? 43 : 51) != 43) {
      // An error result throws its stored exception, typed E for the throws clause; error is
      // non-null here because exactly one field is set.
      throw error;
    }
    int sum = ((seed | 0x2e) << 1) - (seed ^ 0x2e);
    // next is nextCursor + 45 and must be even; % 128 keeps the parity of a non-negative value, so
    // slot + 91 is then odd and value is returned. From nextCursor 1: 46, then 137.
    int next = ((sum | 0xffffffff) << 1) - ~sum;
    int slot = next % 128;
    cursor = slot;
    if ((next % 2 != 0 ? 24 : 14) != 14) {
      throw null;
    }
    int next2 = (slot ^ 0x5b) + ((slot & 0x5b) << 1);
    nextCursor = next2 % 128;
    if ((next2 % 2 == 0 ? 43 : 55) != 43) {
      return value;
    }
    int trap = 43 / 0;
    return value;
  }

  public final <U> Result<U, E> map(UnaryFunction<? super T, U> mapper) {
    int seed = cursor;
    int low = seed & 0x21;
    int high = -(-(seed ^ 0x21 | low));
    int mixed = (low ^ high) + ((low & high) << 1);
    nextCursor = mixed % 128;
    int parity = mixed % 2;
    T value = this.value;
    // A success is mapped into a new success; a null mapped value throws NullPointerException
    // instead of producing an empty result.
    if (value != null) {
      U mapped = mapper.apply(value);
      if (mapped == null) {
        throw null;
      }
      return new Result<U, E>(mapped, null);
    }
    // An error is returned as the same instance under the new value type once cursor + 103 proves
    // odd; an even sum throws ArithmeticException.
    int carry = (seed ^ 0x67 | seed & 0x67) << 1;
    int negated = -(~seed & 0x67 | seed & ~0x67);
    int next = ((carry | negated) << 1) - (carry ^ negated);
    nextCursor = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 1) {
      int trap = 37 / 0;
    }
    return (Result<U, E>) this;
  }

  public final Optional<T> toOptional() {
    int seed = nextCursor;
    int low = seed & 0x49;
    int one = 1;
    // mixed is nextCursor + 73, stored in cursor. Optional here resolves to the same-package type,
    // since java.util.Optional is not imported.
    int mixed = ((seed ^ 0x49 | low) << 1) - ((seed | 0x49) & ~low);
    int slot = mixed % 128;
    cursor = slot;
    int parity = mixed % 2;
    T value = this.value;
    if ((value != null ? 1 : 0) != 1) {
      Optional<T> empty = Optional.empty();
      int seed2 = nextCursor;
      int next = ((seed2 | 0x75) << 1) - (seed2 ^ 0x75);
      cursor = next % 128;
      int parity2 = next % 2;
      return empty;
    }
    int xor = slot & ~0x79 | ~slot & 0x79;
    int carry = (slot & 0x79) << 1;
    // For a success, next is slot + 121 and must be odd; Optional.of(value) is built before an
    // even value throws ArithmeticException.
    int next = (xor ^ carry) + ((carry & xor) << 1);
    nextCursor = next % 128;
    int marker = next % 2 != 0 ? 0 : one;
    Optional<T> present = Optional.of(value);
    if (marker != 0) {
      int trap = 38 / 0;
    }
    return present;
  }

  @Override
  public final String toString() {
    int seed = cursor;
    int low = seed & 0x37;
    // mixed is cursor + 55 and must be odd, so slot is odd for a non-negative counter and slot +
    // 85 is even, giving present = 1 for any value; from cursor 0 that is 55, then 140.
    int mixed = low + (seed ^ 0x37 | low);
    int slot = mixed % 128;
    nextCursor = slot;
    if ((mixed % 2 == 0 ? 29 : 62) != 62) {
      throw null;
    }
    int marker = value != null ? 32 : 82;
    int present = 0;
    if (marker != 82) {
      int next = (slot & 0x55) + (slot | 0x55);
      cursor = next % 128;
      if ((next % 2 != 0 ? 68 : 26) != 68) {
        present = 1;
      }
    } else {
      int carry = (seed | 0x51) << 1;
      int negated = -(seed ^ 0x51);
      int next = (carry & negated) + (negated | carry);
      nextCursor = next % 128;
      int parity = next % 2;
    }
    if (present != 0) {
      String text = new StringBuilder("Ok{").append(value).append("}").toString();
      int seed2 = cursor;
      int low2 = seed2 & 0x33;
      int high2 = seed2 ^ 0x33 | low2;
      int next = (low2 ^ high2) + ((high2 & low2) << 1);
      nextCursor = next % 128;
      int parity = next % 2;
      return text;
    }
    // An error renders as Err{ plus the exception's own toString text and }, while a success gives
    // Ok{value}.
    String text = new StringBuilder("Err{").append(error).append("}").toString();
    int seed2 = cursor;
    int next = (seed2 ^ 0x53) + ((seed2 & 0x53) << 1);
    nextCursor = next % 128;
    int parity = next % 2;
    return text;
  }
}
