/*
 * Turns the no-flight search layout into typed references to twelve children: a button, a title, a
 * subtitle, and three flex-day items, each with a date and a price TextView. Both inflate
 * overloads end in bind, which looks the ids up under the root in a fixed order and stops at the
 * first one not found, throwing NullPointerException that names it. Only when all twelve exist
 * does bind call the private constructor, which stores them in public final fields alongside the
 * root LinearLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SearchFlightSmarterNoFlightViewBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRootView, typed as LinearLayout, or getRoot, typed
   * as View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout flexDayItemOne;

  @NonNull
  public final TextView flexDayItemOneDate;

  @NonNull
  public final TextView flexDayItemOnePrice;

  @NonNull
  public final LinearLayout flexDayItemThree;

  @NonNull
  public final TextView flexDayItemThreeDate;

  @NonNull
  public final TextView flexDayItemThreePrice;

  @NonNull
  public final LinearLayout flexDayItemTwo;

  @NonNull
  public final TextView flexDayItemTwoDate;

  @NonNull
  public final TextView flexDayItemTwoPrice;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * bind is the only caller and passes the views in this parameter order. Types catch a misplaced
   * layout, but two TextViews swapped here would compile and mix up dates, prices or titles
   * unnoticed.
   */
  private SearchFlightSmarterNoFlightViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button searchFlightSmarterNoFlightViewButton,
      @NonNull LinearLayout searchFlightSmarterNoFlightViewFlexDayItemOne,
      @NonNull TextView searchFlightSmarterNoFlightViewFlexDayItemOneDate,
      @NonNull TextView searchFlightSmarterNoFlightViewFlexDayItemOnePrice,
      @NonNull LinearLayout searchFlightSmarterNoFlightViewFlexDayItemThree,
      @NonNull TextView searchFlightSmarterNoFlightViewFlexDayItemThreeDate,
      @NonNull TextView searchFlightSmarterNoFlightViewFlexDayItemThreePrice,
      @NonNull LinearLayout searchFlightSmarterNoFlightViewFlexDayItemTwo,
      @NonNull TextView searchFlightSmarterNoFlightViewFlexDayItemTwoDate,
      @NonNull TextView searchFlightSmarterNoFlightViewFlexDayItemTwoPrice,
      @NonNull TextView searchFlightSmarterNoFlightViewSubtitle,
      @NonNull TextView searchFlightSmarterNoFlightViewTitle) {
    this.rootView = rootView;
    this.button = searchFlightSmarterNoFlightViewButton;
    this.flexDayItemOne = searchFlightSmarterNoFlightViewFlexDayItemOne;
    this.flexDayItemOneDate = searchFlightSmarterNoFlightViewFlexDayItemOneDate;
    this.flexDayItemOnePrice = searchFlightSmarterNoFlightViewFlexDayItemOnePrice;
    this.flexDayItemThree = searchFlightSmarterNoFlightViewFlexDayItemThree;
    this.flexDayItemThreeDate = searchFlightSmarterNoFlightViewFlexDayItemThreeDate;
    this.flexDayItemThreePrice = searchFlightSmarterNoFlightViewFlexDayItemThreePrice;
    this.flexDayItemTwo = searchFlightSmarterNoFlightViewFlexDayItemTwo;
    this.flexDayItemTwoDate = searchFlightSmarterNoFlightViewFlexDayItemTwoDate;
    this.flexDayItemTwoPrice = searchFlightSmarterNoFlightViewFlexDayItemTwoPrice;
    this.subtitle = searchFlightSmarterNoFlightViewSubtitle;
    this.title = searchFlightSmarterNoFlightViewTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightSmarterNoFlightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML are not generated. The
    // three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightSmarterNoFlightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs, rather than parent. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.search_flight_smarter_no_flight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightSmarterNoFlightViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // A break leaves the block with id still holding the lookup that failed, skipping the return
    // and reaching the throw. For example, a missing subtitle stops the search there, before title
    // is tried.
    missingId: {
      id = R.id.search_flight_smarter_no_flight_view_button;
      // Returns null when no view with this id lies under rootView. The generic result is cast on
      // assignment, so a view of another type throws ClassCastException instead.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_one;
      LinearLayout flexDayItemOne = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemOne == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_one_date;
      TextView flexDayItemOneDate = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemOneDate == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_one_price;
      TextView flexDayItemOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemOnePrice == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_three;
      LinearLayout flexDayItemThree = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemThree == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_three_date;
      TextView flexDayItemThreeDate = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemThreeDate == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_three_price;
      TextView flexDayItemThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemThreePrice == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_two;
      LinearLayout flexDayItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemTwo == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_two_date;
      TextView flexDayItemTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemTwoDate == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_flex_day_item_two_price;
      TextView flexDayItemTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexDayItemTwoPrice == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.search_flight_smarter_no_flight_view_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SearchFlightSmarterNoFlightViewBinding((LinearLayout) rootView, button,
          flexDayItemOne, flexDayItemOneDate, flexDayItemOnePrice, flexDayItemThree,
          flexDayItemThreeDate, flexDayItemThreePrice, flexDayItemTwo, flexDayItemTwoDate,
          flexDayItemTwoPrice, subtitle, title);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
