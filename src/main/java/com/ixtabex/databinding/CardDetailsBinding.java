/*
 * Binds the card_details_layout hierarchy to typed final fields: card type, number, expiry, CVV,
 * cardholder names, headers and an embedded address section. inflate and inflateWithParent inflate
 * the layout and hand its root to bind. bind looks up every required child by id, wraps the
 * included address layout in its own CardholderAddressDetailsBinding, and throws if any view is
 * absent. Once built, an instance only exposes the views and holds no other state.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.CardExpirationLabelView;
import com.ixtabex.core.view.custom.view.CardNumberView;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardHolderDetailsGroup;

  @NonNull
  public final TextView cardHolderDetailsTitle;

  @NonNull
  public final CardNumberView cardNumberText;

  @NonNull
  public final FloatLabelView cardTypeSpinner;

  /**
   * Held as a nested binding rather than a view because the address section is an included layout
   * with its own children; its root is found by id and passed to that class's bind.
   */
  @NonNull
  public final CardholderAddressDetailsBinding cardholderAddressDetails;

  @NonNull
  public final FloatLabelView cvv;

  @NonNull
  public final CardExpirationLabelView expDateSpinner;

  @NonNull
  public final FloatLabelView familyNameText;

  @NonNull
  public final FloatLabelView firstNameText;

  @NonNull
  public final TextView paymentInfoHeader;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it actually
   * found.
   */
  private CardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardHolderDetailsGroup, @NonNull TextView cardHolderDetailsTitle,
      @NonNull CardNumberView cardNumberText, @NonNull FloatLabelView cardTypeSpinner,
      @NonNull CardholderAddressDetailsBinding cardholderAddressDetails,
      @NonNull FloatLabelView cvv, @NonNull CardExpirationLabelView expDateSpinner,
      @NonNull FloatLabelView familyNameText, @NonNull FloatLabelView firstNameText,
      @NonNull TextView paymentInfoHeader) {
    this.rootView = rootView;
    this.cardHolderDetailsGroup = cardHolderDetailsGroup;
    this.cardHolderDetailsTitle = cardHolderDetailsTitle;
    this.cardNumberText = cardNumberText;
    this.cardTypeSpinner = cardTypeSpinner;
    this.cardholderAddressDetails = cardholderAddressDetails;
    this.cvv = cvv;
    this.expDateSpinner = expDateSpinner;
    this.familyNameText = familyNameText;
    this.firstNameText = firstNameText;
    this.paymentInfoHeader = paymentInfoHeader;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflateWithParent with no parent and no attach, so the root gets no parent-derived
   * layout params.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CardDetailsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but never attaches here. Passing
    // true would make inflate return the parent rather than the layout's root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.card_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if the group is found
      // but the title and the CVV are both absent, the exception names only the title.
      id = R.id.base_checkout_card_holder_details_group;
      LinearLayout cardHolderDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderDetailsGroup == null) {
        break missingId;
      }

      id = R.id.base_checkout_card_holder_details_title;
      TextView cardHolderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.base_checkout_card_number_text;
      CardNumberView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.base_checkout_card_type_spinner;
      FloatLabelView cardTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeSpinner == null) {
        break missingId;
      }

      id = R.id.base_checkout_cvv;
      FloatLabelView cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.base_checkout_family_name_text;
      FloatLabelView familyNameText = ViewBindings.findChildViewById(rootView, id);
      if (familyNameText == null) {
        break missingId;
      }

      id = R.id.base_checkout_first_name_text;
      FloatLabelView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.base_checkout_payment_info_header;
      TextView paymentInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoHeader == null) {
        break missingId;
      }

      // Found as a plain View because the include's root is handed to
      // CardholderAddressDetailsBinding.bind, which resolves its own children.
      id = R.id.cardholder_address_details;
      View cardholderAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardholderAddressDetails == null) {
        break missingId;
      }
      CardholderAddressDetailsBinding binding_cardholderAddressDetails = CardholderAddressDetailsBinding.bind(cardholderAddressDetails);

      // Checked last, so a missing expiry view is reported only when every earlier lookup
      // succeeded.
      id = R.id.exp_date_spinner;
      CardExpirationLabelView expDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (expDateSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CardDetailsBinding((LinearLayout) rootView, cardHolderDetailsGroup,
          cardHolderDetailsTitle, cardNumberText, cardTypeSpinner, binding_cardholderAddressDetails,
          cvv, expDateSpinner, familyNameText, firstNameText, paymentInfoHeader);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
