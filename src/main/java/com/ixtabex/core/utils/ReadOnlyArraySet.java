package com.ixtabex.core.utils;

import androidx.annotation.NonNull;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ReadOnlyArraySet<T> extends AbstractSet<T> {
    private List<T> items;


    public ReadOnlyArraySet(T[] baseArray) {
        if (baseArray != null) {
            // Copies the array, so later changes to it are not seen by the set. Duplicate elements
            // are kept and counted by size.
            this.items = new ArrayList<>(Arrays.asList(baseArray));
        } else {
            this.items = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int index = 0;

            @Override
            public void remove() {
                // Remove operation not supported for read-only set
            }

            @Override
            public boolean hasNext() {
                return index < items.size();
            }

            @Override
            public T next() {
                // Past the end this throws IndexOutOfBoundsException rather than
                // NoSuchElementException.
                T item = items.get(index);
                index++;
                return item;
            }
        };
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Mutators silently do nothing and report no change instead of throwing.
     */
    @Override
    public boolean add(T t) {
        // Add operation not supported for read-only set
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // Add operation not supported for read-only set
        return false;
    }

    @Override
    public void clear() {
        // Clear operation not supported for read-only set
    }

    @Override
    public boolean remove(Object o) {
        // Remove operation not supported for read-only set
        return false;
    }
}
