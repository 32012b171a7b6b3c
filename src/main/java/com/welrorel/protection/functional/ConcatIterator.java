/*
 * Chains a sequence of iterators into one, giving every element of the first inner iterator, then
 * of the second, and so on. The outer iterator is read lazily. The field current holds the inner
 * iterator being drained and is shared by hasNext, next and remove. Both hasNext and next skip
 * inner iterators that have no elements, so empty ones add nothing. The static counters are shared
 * by all instances and are rewritten on each call.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Concatenated iterator. Iterates through multiple iterators.
 *
 * @param <E> the object type
 */
public final class ConcatIterator<E> implements Iterator<E>
{
    /**
     * Obtained once in the constructor and only ever advanced. Each inner iterator is therefore
     * taken at most once, in the order the iterable yields them.
     */
    private final Iterator<Iterator<E>> iterators;
    /**
     * Null until hasNext or next first pulls from iterators. While it is null, remove throws
     * IllegalStateException and the fast paths fall through to the search loops.
     */
    private Iterator<E> current;
    // Counters mixed on every call; their parity drives branches that are never meant to be taken.
    private static int cursor = 1;
    /**
     * Static, so every instance and thread writes the same two counters. Their values never change
     * what the iterator returns.
     */
    private static int checkpoint;

    private ConcatIterator(Iterable<Iterator<E>> iterator)
    {
        // The iterable is read only through this single outer iterator. Calling concat does not
        // touch any inner iterator, because all pulling is deferred to hasNext or next.
        this.iterators = iterator.iterator();
    }

    /**
     * Factory method to instantiate {@link com.welrorel.protection.functional.ConcatIterator}
     *
     * @param iterators list of iterators to concat
     * @param <E> object type
     * @return instance of {@link com.welrorel.protection.functional.ConcatIterator}
     */
    public static <E> Iterator<E> concat(Iterable<Iterator<E>> iterators)
    {
        ConcatIterator<E> concatIterator = new ConcatIterator<>(iterators);
        int seed = cursor;
        int diff = seed & ~0x59 | ~seed & 0x59;
        int carry = -(-((seed & 0x59) << 1));
        int sum = ((diff | carry) << 1) - (carry ^ diff);
        checkpoint = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            return concatIterator;
        }
        int unreachable = 71 / 0;
        return concatIterator;
    }

    @Override
    public final boolean hasNext()
    {
        // Checks current first and answers true without touching the outer iterator while it still
        // has elements. Otherwise it pulls inner iterators until one has elements and leaves that
        // one in current. For example, with inner iterators [] and [a], the empty one is skipped,
        // current becomes [a], and the result is true.
        int entry = checkpoint + 65 - 1;
        int entrySum = ~entry + ((entry & ~0) << 1);
        cursor = entrySum % 128;
        if ((entrySum % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }

        Iterator<E> iterator = this.current;
        if ((iterator != null ? 0 : 1) != 1 && (iterator.hasNext() ? 66 : 42) == 66) {
            int seed = checkpoint;
            int shifted = seed + 78;
            int shiftedSum = ~shifted + ((shifted & ~0) << 1);
            cursor = shiftedSum % 128;
            int shiftedParity = shiftedSum % 2;
            int common = seed & 0x59;
            int either = seed | 0x59;
            int sum = (common ^ either) + ((either & common) << 1);
            cursor = sum % 128;
            if ((sum % 2 == 0 ? 62 : 6) != 6) {
                throw null;
            }
            return true;
        }

        // Each pass overwrites current, even with an empty iterator. After a false result, current
        // is therefore the last inner iterator pulled, or unchanged if the outer iterator had
        // nothing left.
        while ((this.iterators.hasNext() ? 13 : 10) == 13) {
            int seed = cursor;
            int diff = seed ^ 0x19;
            int doubled = (seed & 0x19 | diff) << 1;
            int negDiff = -diff;
            int sum = (doubled ^ negDiff) + ((doubled & negDiff) << 1);
            checkpoint = sum % 128;
            if ((sum % 2 != 0 ? 0 : 1) != 0) {
                if (((this.current = this.iterators.next()).hasNext() ? 42 : 8) != 42) {
                    continue;
                }
            } else {
                boolean hasNext = (this.current = this.iterators.next()).hasNext();
                int unreachable = 13 / 0;
                if ((hasNext ? 4 : 0) == 0) {
                    continue;
                }
            }
            int found = cursor;
            int foundDiff = found ^ 0x39;
            int foundSum = ((found & 0x39 | foundDiff) << 1) - ~-foundDiff - 1;
            checkpoint = foundSum % 128;
            int foundParity = foundSum % 2;
            int common = found & 0x6d;
            int mixed = ((found | 0x6d) & ~common) + (common << 1);
            checkpoint = mixed % 128;
            if ((mixed % 2 != 0 ? 44 : 49) != 49) {
                throw null;
            }
            return true;
        }

        // Reached only when current is null or drained and the outer iterator is exhausted.
        // Repeated calls keep returning false without changing current.
        int seed = cursor;
        int sum = (seed ^ 0x46) + ((seed & 0x46) << 1);
        int exitSum = ~sum + ((sum & ~0) << 1);
        checkpoint = exitSum % 128;
        int exitParity = exitSum % 2;
        return false;
    }

    @Override
    public final E next()
    {
        // Runs the same search as hasNext but consumes the element it finds, so callers need not
        // call hasNext first. For example, with inner iterators [a] and [b], the first call
        // returns a from the first one. The second call finds it drained, pulls the second into
        // current and returns b.
        int seed = checkpoint;
        int doubled = (seed | 0x4f) << 1;
        int negDiff = -(~seed & 0x4f | seed & ~0x4f);
        int sum = (doubled ^ negDiff) + ((negDiff & doubled) << 1);
        cursor = sum % 128;
        fromCurrent: {
            if ((sum % 2 == 0 ? 1 : 0) != 1) {
                if ((this.current != null ? 0 : 1) == 1) {
                    break fromCurrent;
                }
            } else {
                Iterator<E> iterator = this.current;
                int unreachable = 37 / 0;
                if ((iterator != null ? 74 : 2) == 2) {
                    break fromCurrent;
                }
            }
            // Fast path: the current inner iterator still has elements, so its next element is
            // returned directly.
            if ((this.current.hasNext() ? 0 : 1) != 1) {
                int before = cursor;
                int common = before & 7;
                int diff = (before | 7) & ~common;
                int carry = -(-(common << 1));
                int beforeSum = (diff & carry) + (diff | carry);
                checkpoint = beforeSum % 128;
                int beforeParity = beforeSum % 2;
                E result = this.current.next();
                int after = checkpoint;
                int afterDiff = after & ~0x3f | ~after & 0x3f;
                int afterCarry = -(-((after & 0x3f) << 1));
                int afterSum = (afterDiff & afterCarry) + (afterCarry | afterDiff);
                cursor = afterSum % 128;
                if ((afterSum % 2 == 0 ? 0 : 1) != 1) {
                    int unreachable = 16 / 0;
                }
                return result;
            }
        }

        // Skips empty inner iterators and stops at the first one that has an element.
        while ((this.iterators.hasNext() ? 81 : 41) == 81) {
            int loopSeed = checkpoint;
            int loopSum = (loopSeed ^ 0x2d) + ((loopSeed & 0x2d) << 1);
            cursor = loopSum % 128;
            if ((loopSum % 2 == 0 ? 0 : 1) != 0) {
                if (((this.current = this.iterators.next()).hasNext() ? 0 : 1) == 1) {
                    continue;
                }
            } else {
                boolean hasNext = (this.current = this.iterators.next()).hasNext();
                int unreachable = 13 / 0;
                if ((hasNext ? 60 : 10) != 60) {
                    continue;
                }
            }
            int found = cursor;
            int foundSum = (found & 0xf) + (found | 0xf);
            checkpoint = foundSum % 128;
            int foundParity = foundSum % 2;
            E result = this.current.next();
            int after = cursor;
            int afterMixed = ((after | 0x40) << 1) - (after ^ 0x40);
            int afterSum = (afterMixed & ~0) + (afterMixed | 0xffffffff);
            checkpoint = afterSum % 128;
            if ((afterSum % 2 != 0 ? 18 : 70) == 18) {
                throw null;
            }
            return result;
        }
        // Thrown once every inner iterator is exhausted. Calling next again after hasNext has
        // returned false ends here.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove()
    {
        // Delegates to current as last set by hasNext or next. If hasNext has since moved on to a
        // new inner iterator, the removal applies to that new iterator. Whether removal is
        // supported, and when it is legal, is left to the inner iterator.
        int seed = checkpoint;
        int sum = (seed ^ 0x17) + ((seed & 0x17) << 1);
        cursor = sum % 128;
        int parity = sum % 2;
        Iterator<E> iterator = this.current;
        if (iterator == null) {
            throw new IllegalStateException();
        }
        iterator.remove();
        int after = cursor;
        int afterSum = ((after | 0x70) << 1) - (after ^ 0x70) - 1;
        checkpoint = afterSum % 128;
        if ((afterSum % 2 != 0 ? 0 : 1) != 1) {
            int unreachable = 65 / 0;
        }
    }
}
