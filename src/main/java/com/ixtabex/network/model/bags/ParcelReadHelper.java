/*
 * Fills the given list from a Parcel, then reads and returns the next value, resolving each with
 * its own class's loader, so the writer must have written the list first and the value second.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;

import java.util.List;

/**
 * Read helper
 */
public final class ParcelReadHelper {

    public static Object readListAndValue(Class classForListLoader,
                                          Parcel in,
                                          List list,
                                          Class classForValueLoader) {

        in.readList(list, classForListLoader.getClassLoader());
        return in.readValue(classForValueLoader.getClassLoader());
    }

}
