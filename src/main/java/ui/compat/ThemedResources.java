package ui.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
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

   /**
    * A color resource of this context, for its theme.
    */
   public static int resolveColor( @NonNull Context context, @ColorRes int resId ) {
      return ContextCompat.getColor( context, resId );
   }

   /**
    * The color a theme attribute points to, whether the attribute holds a color or a color
    * resource.
    */
   public static int resolveTintColor( @NonNull Context context, @AttrRes int attrId ) {
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute( attrId, value, true );
      return value.resourceId != 0 ? ContextCompat.getColor( context, value.resourceId ) : value.data;
   }

   /**
    * Density-independent pixels to pixels for this context's display, truncated.
    */
   public static int dpToPx( @NonNull Context context, int dp ) {
      return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics() );
   }
}
