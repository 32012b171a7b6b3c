/*
 * Builds a new Uri with the file name appended as one encoded path segment.
 */
package com.ixtabex.core.utils;

import android.net.Uri;

public final class UriUtils {
    public static Uri appendPathSegment(Uri pdfUri, String fileName) {
        return pdfUri.buildUpon().appendPath(fileName).build();
    }
}
