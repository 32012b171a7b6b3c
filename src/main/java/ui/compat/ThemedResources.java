package ui.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;

/**
 * Drop-in replacement for Context.getColorStateList() and Context.getDrawable().
 */
@SuppressLint("RestrictedAPI")
public final class ThemedResources {
   private ThemedResources() {
   }

   /**
    * Resolves through ContextCompat so the call works on API levels where
    * Context.getColorStateList is not available.
    */
   public static ColorStateList getColorStateList( @NonNull Context context, @ColorRes int resId ) {
      return ContextCompat.getColorStateList( context, resId );
   }

   @Nullable
   public static Drawable getDrawable( @NonNull Context context, @DrawableRes int resId ) {
      // Loads through ResourceManagerInternal rather than ContextCompat; returns null when the resource cannot be
      // loaded, as the annotation allows.
      return ResourceManagerInternal.get().getDrawable( context, resId );
   }
}
