/*
 * Gives typed access to the views of the your_savings_layout layout, whose root is a LinearLayout.
 * Both inflate methods lead to bind, which looks up each required child by id, stops at the first
 * one that is absent and throws a NullPointerException naming it. Otherwise bind builds the
 * binding, holding the root and six child views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class YourSavingsLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView yourSavingsDetailsLink;

  @androidx.annotation.NonNull
  public final ImageView yourSavingsDetailsLinkIcon;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of
   * searching for a child.
   */
  @androidx.annotation.NonNull
  public final LinearLayout yourSavingsMainLayout;

  @androidx.annotation.NonNull
  public final LinearLayout yourSavingsSavingsLayout;

  @androidx.annotation.NonNull
  public final TextView yourSavingsTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout yourSavingsTitleLayout;

  @androidx.annotation.NonNull
  public final TextView yourSavingsTotal;

  private YourSavingsLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView yourSavingsDetailsLink,
      @androidx.annotation.NonNull ImageView yourSavingsDetailsLinkIcon,
      @androidx.annotation.NonNull LinearLayout yourSavingsMainLayout,
      @androidx.annotation.NonNull LinearLayout yourSavingsSavingsLayout,
      @androidx.annotation.NonNull TextView yourSavingsTitle,
      @androidx.annotation.NonNull RelativeLayout yourSavingsTitleLayout,
      @androidx.annotation.NonNull TextView yourSavingsTotal) {
    this.rootView = rootView;
    this.yourSavingsDetailsLink = yourSavingsDetailsLink;
    this.yourSavingsDetailsLinkIcon = yourSavingsDetailsLinkIcon;
    this.yourSavingsMainLayout = yourSavingsMainLayout;
    this.yourSavingsSavingsLayout = yourSavingsSavingsLayout;
    this.yourSavingsTitle = yourSavingsTitle;
    this.yourSavingsTitleLayout = yourSavingsTitleLayout;
    this.yourSavingsTotal = yourSavingsTotal;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static YourSavingsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static YourSavingsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView returns the layout's own root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.your_savings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static YourSavingsLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so when several views are missing the exception names
      // the first of them in this sequence.
      id = R.id.your_savings_details_link;
      TextView yourSavingsDetailsLink = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yourSavingsDetailsLink == null) {
        break missingId;
      }

      id = R.id.your_savings_details_link_icon;
      ImageView yourSavingsDetailsLinkIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yourSavingsDetailsLinkIcon == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so this entry can never be the missing view; a
      // root other than a LinearLayout throws ClassCastException.
      LinearLayout yourSavingsMainLayout = (LinearLayout) rootView;

      id = R.id.your_savings_savings_layout;
      LinearLayout yourSavingsSavingsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yourSavingsSavingsLayout == null) {
        break missingId;
      }

      id = R.id.your_savings_title;
      TextView yourSavingsTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yourSavingsTitle == null) {
        break missingId;
      }

      id = R.id.your_savings_title_layout;
      RelativeLayout yourSavingsTitleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yourSavingsTitleLayout == null) {
        break missingId;
      }

      id = R.id.your_savings_total;
      TextView yourSavingsTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yourSavingsTotal == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded.
      return new YourSavingsLayoutBinding((LinearLayout) rootView, yourSavingsDetailsLink,
          yourSavingsDetailsLinkIcon, yourSavingsMainLayout, yourSavingsSavingsLayout,
          yourSavingsTitle, yourSavingsTitleLayout, yourSavingsTotal);
    }
    // Turns the integer left in id into its resource name; for example, a missing total view is
    // reported by the name of R.id.your_savings_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
