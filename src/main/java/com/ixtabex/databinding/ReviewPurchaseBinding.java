/*
 * Wraps the review-and-purchase screen, whose root is a FrameLayout, in an object holding each
 * required child view and the bindings of its included sub-layouts. A caller either uses inflate,
 * which adds the root to a parent only when asked and then binds it, or passes an already inflated
 * root to bind. bind looks up each id in a fixed order and binds included layouts through their
 * own bind methods. It builds the object only after every id is found, and the first missing id
 * ends the search with an exception naming that id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A field whose type is another binding holds the result of that binding's bind, run on the
   * included layout's root, so the included layout's own views are reached through it.
   */
  @NonNull
  public final ReviewPurchaseAviosBinding aviosLayout;

  @NonNull
  public final CheckBox baseCheckoutAgreeCheckbox;

  @NonNull
  public final TextView baseCheckoutTermsAndConditions;

  @NonNull
  public final ImportantItineraryUpdatesLayoutBinding importantItineraryUpdates;

  @NonNull
  public final ReviewPurchaseLoginBinding loginLayout;

  @NonNull
  public final TextView payWithCardTitleView;

  @NonNull
  public final TextView payWithVoucherAviosTitleView;

  @NonNull
  public final PaymentTypeChooserBinding paymentTypeChooser;

  @NonNull
  public final TextView reviewAndPurchaseUsConversionMessage;

  @NonNull
  public final CardDetailsBinding reviewPurchaseCardDetailsContainer;

  @NonNull
  public final ChangeFeesBinding reviewPurchaseChangeFees;

  @NonNull
  public final CardView reviewPurchaseDccLayout;

  @NonNull
  public final RecyclerView reviewPurchaseFlightsView;

  @NonNull
  public final RadioButton reviewPurchaseForeignPrice;

  @NonNull
  public final TextView reviewPurchaseForeignPriceDescription;

  @NonNull
  public final RadioButton reviewPurchaseOriginalPrice;

  @NonNull
  public final LinearLayout reviewPurchasePassengersView;

  @NonNull
  public final ScrollView reviewPurchaseScrollView;

  @NonNull
  public final LinearLayout voucherContainer;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private ReviewPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull ReviewPurchaseAviosBinding aviosLayout,
      @NonNull CheckBox baseCheckoutAgreeCheckbox,
      @NonNull TextView baseCheckoutTermsAndConditions,
      @NonNull ImportantItineraryUpdatesLayoutBinding importantItineraryUpdates,
      @NonNull ReviewPurchaseLoginBinding loginLayout, @NonNull TextView payWithCardTitleView,
      @NonNull TextView payWithVoucherAviosTitleView,
      @NonNull PaymentTypeChooserBinding paymentTypeChooser,
      @NonNull TextView reviewAndPurchaseUsConversionMessage,
      @NonNull CardDetailsBinding reviewPurchaseCardDetailsContainer,
      @NonNull ChangeFeesBinding reviewPurchaseChangeFees, @NonNull CardView reviewPurchaseDccLayout,
      @NonNull RecyclerView reviewPurchaseFlightsView,
      @NonNull RadioButton reviewPurchaseForeignPrice,
      @NonNull TextView reviewPurchaseForeignPriceDescription,
      @NonNull RadioButton reviewPurchaseOriginalPrice,
      @NonNull LinearLayout reviewPurchasePassengersView,
      @NonNull ScrollView reviewPurchaseScrollView, @NonNull LinearLayout voucherContainer) {
    this.rootView = rootView;
    this.aviosLayout = aviosLayout;
    this.baseCheckoutAgreeCheckbox = baseCheckoutAgreeCheckbox;
    this.baseCheckoutTermsAndConditions = baseCheckoutTermsAndConditions;
    this.importantItineraryUpdates = importantItineraryUpdates;
    this.loginLayout = loginLayout;
    this.payWithCardTitleView = payWithCardTitleView;
    this.payWithVoucherAviosTitleView = payWithVoucherAviosTitleView;
    this.paymentTypeChooser = paymentTypeChooser;
    this.reviewAndPurchaseUsConversionMessage = reviewAndPurchaseUsConversionMessage;
    this.reviewPurchaseCardDetailsContainer = reviewPurchaseCardDetailsContainer;
    this.reviewPurchaseChangeFees = reviewPurchaseChangeFees;
    this.reviewPurchaseDccLayout = reviewPurchaseDccLayout;
    this.reviewPurchaseFlightsView = reviewPurchaseFlightsView;
    this.reviewPurchaseForeignPrice = reviewPurchaseForeignPrice;
    this.reviewPurchaseForeignPriceDescription = reviewPurchaseForeignPriceDescription;
    this.reviewPurchaseOriginalPrice = reviewPurchaseOriginalPrice;
    this.reviewPurchasePassengersView = reviewPurchasePassengersView;
    this.reviewPurchaseScrollView = reviewPurchaseScrollView;
    this.voucherContainer = voucherContainer;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so callers reach the whole screen
   * through it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Any break out of this labelled block skips the return and lands on the error path, with id
    // still naming the view that was not found. If the block finishes normally, it returns.
    missingId: {
      id = R.id.avios_layout;
      // findChildViewById searches the views below rootView, not rootView itself, so each id must
      // sit on a descendant.
      View aviosLayout = ViewBindings.findChildViewById(rootView, id);
      if (aviosLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a view missing inside it throws
      // from that nested bind before the remaining ids here are checked.
      ReviewPurchaseAviosBinding binding_aviosLayout = ReviewPurchaseAviosBinding.bind(aviosLayout);

      id = R.id.base_checkout_agree_checkbox;
      // The result is typed by assignment. If the view with this id has another class, this line
      // throws ClassCastException instead of taking the missing-id path.
      CheckBox baseCheckoutAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (baseCheckoutAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.base_checkout_terms_and_conditions;
      TextView baseCheckoutTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (baseCheckoutTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.important_itinerary_updates;
      View importantItineraryUpdates = ViewBindings.findChildViewById(rootView, id);
      if (importantItineraryUpdates == null) {
        break missingId;
      }
      ImportantItineraryUpdatesLayoutBinding binding_importantItineraryUpdates = ImportantItineraryUpdatesLayoutBinding.bind(importantItineraryUpdates);

      id = R.id.login_layout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      ReviewPurchaseLoginBinding binding_loginLayout = ReviewPurchaseLoginBinding.bind(loginLayout);

      id = R.id.pay_with_card_title_view;
      TextView payWithCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (payWithCardTitleView == null) {
        break missingId;
      }

      id = R.id.pay_with_voucher_avios_title_view;
      TextView payWithVoucherAviosTitleView = ViewBindings.findChildViewById(rootView, id);
      if (payWithVoucherAviosTitleView == null) {
        break missingId;
      }

      id = R.id.payment_type_chooser;
      View paymentTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeChooser == null) {
        break missingId;
      }
      PaymentTypeChooserBinding binding_paymentTypeChooser = PaymentTypeChooserBinding.bind(paymentTypeChooser);

      id = R.id.review_and_purchase_us_conversion_message;
      TextView reviewAndPurchaseUsConversionMessage = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndPurchaseUsConversionMessage == null) {
        break missingId;
      }

      id = R.id.review_purchase_card_details_container;
      View reviewPurchaseCardDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseCardDetailsContainer == null) {
        break missingId;
      }
      CardDetailsBinding binding_reviewPurchaseCardDetailsContainer = CardDetailsBinding.bind(reviewPurchaseCardDetailsContainer);

      id = R.id.review_purchase_change_fees;
      View reviewPurchaseChangeFees = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseChangeFees == null) {
        break missingId;
      }
      ChangeFeesBinding binding_reviewPurchaseChangeFees = ChangeFeesBinding.bind(reviewPurchaseChangeFees);

      // Plain widgets such as this CardView only need the null check. Only the entries at
      // avios_layout, important_itinerary_updates, login_layout, payment_type_chooser,
      // review_purchase_card_details_container and review_purchase_change_fees get a second bind
      // step.
      id = R.id.review_purchase_dcc_layout;
      CardView reviewPurchaseDccLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseDccLayout == null) {
        break missingId;
      }

      id = R.id.review_purchase_flights_view;
      RecyclerView reviewPurchaseFlightsView = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseFlightsView == null) {
        break missingId;
      }

      id = R.id.review_purchase_foreign_price;
      RadioButton reviewPurchaseForeignPrice = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseForeignPrice == null) {
        break missingId;
      }

      id = R.id.review_purchase_foreign_price_description;
      TextView reviewPurchaseForeignPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseForeignPriceDescription == null) {
        break missingId;
      }

      id = R.id.review_purchase_original_price;
      RadioButton reviewPurchaseOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.review_purchase_passengers_view;
      LinearLayout reviewPurchasePassengersView = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchasePassengersView == null) {
        break missingId;
      }

      id = R.id.review_purchase_scroll_view;
      ScrollView reviewPurchaseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reviewPurchaseScrollView == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      // voucher_container is the last lookup, so reaching the return means all nineteen child
      // entries were found.
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new ReviewPurchaseBinding((FrameLayout) rootView, binding_aviosLayout,
          baseCheckoutAgreeCheckbox, baseCheckoutTermsAndConditions,
          binding_importantItineraryUpdates, binding_loginLayout, payWithCardTitleView,
          payWithVoucherAviosTitleView, binding_paymentTypeChooser,
          reviewAndPurchaseUsConversionMessage, binding_reviewPurchaseCardDetailsContainer,
          binding_reviewPurchaseChangeFees, reviewPurchaseDccLayout, reviewPurchaseFlightsView,
          reviewPurchaseForeignPrice, reviewPurchaseForeignPriceDescription,
          reviewPurchaseOriginalPrice, reviewPurchasePassengersView, reviewPurchaseScrollView,
          voucherContainer);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/voucher_container when that view is absent, so the message points at the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout mismatch surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters, while the add below
    // stays under this method's control.
    View root = inflater.inflate(R.layout.review_purchase_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding the new root rather than the parent means the lookups only see this layout's views,
    // even when it is attached.
    return bind(root);
  }
}
