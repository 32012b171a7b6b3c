/*
 * Each call wraps the given Typeface in a new TypefaceSpan, a constructor that needs API level 28
 * or higher.
 */
package com.ixtabex.core.view.base;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/** Static constructors for Typeface Spans */
public final class TypefaceSpans {
  public static TypefaceSpan create(Typeface typeface) {
    return new TypefaceSpan(typeface);
  }
}
