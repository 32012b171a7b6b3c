/*
 * Wraps an inflated priority boarding item, whose root is a LinearLayout. It exposes three text
 * views, a passenger ListView, a wrapper view and a SliderLayout as final fields. The inflate
 * overloads inflate priority_boarding_item_layout and pass the root to bind. bind looks up the six
 * children in order and either returns a binding or throws, naming the first missing ID.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;
import com.daimajia.slider.library.SliderLayout;

public final class PriorityBoardingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priorityBoardingItemDescriptionText;

  @NonNull
  public final ListView priorityBoardingItemPassengersList;

  @NonNull
  public final TextView priorityBoardingItemPriceText;

  @NonNull
  public final TextView priorityBoardingItemTitleText;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View priorityBoardingItemWrapper;

  @NonNull
  public final SliderLayout priorityBoardingSlider;

  /**
   * Reached only from bind after all six lookups succeed, so every field is non-null.
   */
  private PriorityBoardingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priorityBoardingItemDescriptionText,
      @NonNull ListView priorityBoardingItemPassengersList,
      @NonNull TextView priorityBoardingItemPriceText, @NonNull TextView priorityBoardingItemTitleText,
      @NonNull View priorityBoardingItemWrapper, @NonNull SliderLayout priorityBoardingSlider) {
    this.rootView = rootView;
    this.priorityBoardingItemDescriptionText = priorityBoardingItemDescriptionText;
    this.priorityBoardingItemPassengersList = priorityBoardingItemPassengersList;
    this.priorityBoardingItemPriceText = priorityBoardingItemPriceText;
    this.priorityBoardingItemTitleText = priorityBoardingItemTitleText;
    this.priorityBoardingItemWrapper = priorityBoardingItemWrapper;
    this.priorityBoardingSlider = priorityBoardingSlider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityBoardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityBoardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attach is left off so inflate returns the item's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.priority_boarding_item_layout, parent, false);
    if (attachToParent) {
      // Attaching is manual, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityBoardingItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each step sets id before the lookup; a null result breaks to the throw with id naming that
    // view, while passing every step reaches the return.
    missingId: {
      id = R.id.priority_boarding_item_description_text;
      TextView priorityBoardingItemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingItemDescriptionText == null) {
        break missingId;
      }

      id = R.id.priority_boarding_item_passengers_list;
      ListView priorityBoardingItemPassengersList = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingItemPassengersList == null) {
        break missingId;
      }

      id = R.id.priority_boarding_item_price_text;
      TextView priorityBoardingItemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingItemPriceText == null) {
        break missingId;
      }

      id = R.id.priority_boarding_item_title_text;
      TextView priorityBoardingItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingItemTitleText == null) {
        break missingId;
      }

      id = R.id.priority_boarding_item_wrapper;
      View priorityBoardingItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingItemWrapper == null) {
        break missingId;
      }

      id = R.id.priority_boarding_slider;
      SliderLayout priorityBoardingSlider = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingSlider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PriorityBoardingItemBinding((LinearLayout) rootView,
          priorityBoardingItemDescriptionText, priorityBoardingItemPassengersList,
          priorityBoardingItemPriceText, priorityBoardingItemTitleText,
          priorityBoardingItemWrapper, priorityBoardingSlider);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
