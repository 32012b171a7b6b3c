package ui.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.s0_2;
import androidx.core.content.ContextCompat;

import lint.LintSuppression;

/**
 * Drop-in replacement for Context.getColorStateList() and Context.getDrawable().
 */
@LintSuppression("RestrictedAPI")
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
      // Loads through s0_2 rather than ContextCompat; returns null when the resource cannot be
      // loaded, as the annotation allows.
      return s0_2.h().j( context, resId );
   }
}
