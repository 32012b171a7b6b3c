/*
 * Wraps an inflated tier-information layout, whose root is a FrameLayout, and keeps direct
 * references to its child views so callers need not look them up again. Both inflate overloads end
 * in bind. bind looks up each required child by ID in a fixed order. It either builds the binding
 * through the private constructor or throws, naming the first ID it could not find. The root view
 * is stored twice, once as rootView for getRoot and once as aerclubTierInformationBackground, so
 * both fields refer to the same object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class AerclubTierInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aerclubAviosContainer;

  @NonNull
  public final TextView aerclubAviosTitle;

  @NonNull
  public final TextView aerclubAviosValue;

  /**
   * A ConstraintLayout Barrier is a helper that positions other views rather than showing content,
   * yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier aerclubAvoisCreditsTierBottomBarrier;

  @NonNull
  public final TextView aerclubCreditsToNextLevel;

  @NonNull
  public final LinearLayout aerclubTierContainer;

  @NonNull
  public final LinearLayout aerclubTierCreditsContainer;

  @NonNull
  public final TextView aerclubTierCreditsTitle;

  @NonNull
  public final TextView aerclubTierCreditsValue;

  @NonNull
  public final TabLayout aerclubTierInformationIndicator;

  @NonNull
  public final WrappingViewPager aerclubTierInformationViewPager;

  @NonNull
  public final TextView aerclubTierTitle;

  @NonNull
  public final TextView aerclubTierValue;

  @NonNull
  public final TextView aerclubUserName;

  @NonNull
  public final Button aerclubViewCard;

  /**
   * Not looked up by ID: bind fills this with the root view itself, so it is the same FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout aerclubTierInformationBackground;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null; the last argument
   * is the root view again.
   */
  private AerclubTierInformationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aerclubAviosContainer, @NonNull TextView aerclubAviosTitle,
      @NonNull TextView aerclubAviosValue, @NonNull Barrier aerclubAvoisCreditsTierBottomBarrier,
      @NonNull TextView aerclubCreditsToNextLevel, @NonNull LinearLayout aerclubTierContainer,
      @NonNull LinearLayout aerclubTierCreditsContainer, @NonNull TextView aerclubTierCreditsTitle,
      @NonNull TextView aerclubTierCreditsValue, @NonNull TabLayout aerclubTierInformationIndicator,
      @NonNull WrappingViewPager aerclubTierInformationViewPager, @NonNull TextView aerclubTierTitle,
      @NonNull TextView aerclubTierValue, @NonNull TextView aerclubUserName, @NonNull Button aerclubViewCard,
      @NonNull FrameLayout aercludTierInformationBkg) {
    this.rootView = rootView;
    this.aerclubAviosContainer = aerclubAviosContainer;
    this.aerclubAviosTitle = aerclubAviosTitle;
    this.aerclubAviosValue = aerclubAviosValue;
    this.aerclubAvoisCreditsTierBottomBarrier = aerclubAvoisCreditsTierBottomBarrier;
    this.aerclubCreditsToNextLevel = aerclubCreditsToNextLevel;
    this.aerclubTierContainer = aerclubTierContainer;
    this.aerclubTierCreditsContainer = aerclubTierCreditsContainer;
    this.aerclubTierCreditsTitle = aerclubTierCreditsTitle;
    this.aerclubTierCreditsValue = aerclubTierCreditsValue;
    this.aerclubTierInformationIndicator = aerclubTierInformationIndicator;
    this.aerclubTierInformationViewPager = aerclubTierInformationViewPager;
    this.aerclubTierTitle = aerclubTierTitle;
    this.aerclubTierValue = aerclubTierValue;
    this.aerclubUserName = aerclubUserName;
    this.aerclubViewCard = aerclubViewCard;
    this.aerclubTierInformationBackground = aercludTierInformationBkg;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the same object held by aerclubTierInformationBackground.
    return rootView;
  }

  @NonNull
  public static AerclubTierInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AerclubTierInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // that parent and still return the inflated root itself; inflating with attach true would
    // return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.aerclub_tier_information_layout, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks the fresh hierarchy for every required child.
    return bind(root);
  }

  @NonNull
  public static AerclubTierInformationLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each step assigns id before searching, and a null result jumps past the return to the throw
    // below; reaching the end of the block means all fifteen lookups succeeded.
    missingId: {
      id = R.id.aerclub_avios_container;
      // findChildViewById searches below rootView and returns the view or null; the result is cast
      // to the declared type at this assignment, so a view of another type under this ID fails
      // with ClassCastException rather than returning null.
      LinearLayout aerclubAviosContainer = ViewBindings.findChildViewById(rootView, id);
      if (aerclubAviosContainer == null) {
        break missingId;
      }

      id = R.id.aerclub_avios_title;
      TextView aerclubAviosTitle = ViewBindings.findChildViewById(rootView, id);
      if (aerclubAviosTitle == null) {
        break missingId;
      }

      id = R.id.aerclub_avios_value;
      TextView aerclubAviosValue = ViewBindings.findChildViewById(rootView, id);
      if (aerclubAviosValue == null) {
        break missingId;
      }

      id = R.id.aerclub_avois_credits_tier_bottom_barrier;
      Barrier aerclubAvoisCreditsTierBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (aerclubAvoisCreditsTierBottomBarrier == null) {
        break missingId;
      }

      id = R.id.aerclub_credits_to_next_level;
      TextView aerclubCreditsToNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (aerclubCreditsToNextLevel == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_container;
      LinearLayout aerclubTierContainer = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierContainer == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_credits_container;
      LinearLayout aerclubTierCreditsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierCreditsContainer == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_credits_title;
      TextView aerclubTierCreditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierCreditsTitle == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_credits_value;
      TextView aerclubTierCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierCreditsValue == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_indicator;
      TabLayout aerclubTierInformationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationIndicator == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_view_pager;
      WrappingViewPager aerclubTierInformationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationViewPager == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_title;
      TextView aerclubTierTitle = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierTitle == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_value;
      TextView aerclubTierValue = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierValue == null) {
        break missingId;
      }

      id = R.id.aerclub_user_name;
      TextView aerclubUserName = ViewBindings.findChildViewById(rootView, id);
      if (aerclubUserName == null) {
        break missingId;
      }

      id = R.id.aerclub_view_card;
      Button aerclubViewCard = ViewBindings.findChildViewById(rootView, id);
      if (aerclubViewCard == null) {
        break missingId;
      }

      // The root doubles as the background view; this cast and the one in the call below throw
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout aercludTierInformationBkg = (FrameLayout) rootView;

      return new AerclubTierInformationLayoutBinding((FrameLayout) rootView, aerclubAviosContainer,
          aerclubAviosTitle, aerclubAviosValue, aerclubAvoisCreditsTierBottomBarrier,
          aerclubCreditsToNextLevel, aerclubTierContainer, aerclubTierCreditsContainer,
          aerclubTierCreditsTitle, aerclubTierCreditsValue, aerclubTierInformationIndicator,
          aerclubTierInformationViewPager, aerclubTierTitle, aerclubTierValue, aerclubUserName,
          aerclubViewCard, aercludTierInformationBkg);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is built on failure, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
