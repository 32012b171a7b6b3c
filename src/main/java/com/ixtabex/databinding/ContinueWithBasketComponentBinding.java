/*
 * Holds references to each id'd view of the continue-with-basket layout, rooted at a
 * ConstraintLayout, so callers reach the basket groups, price summary, continue controls and the
 * zallaDexButton without lookups of their own. The inflate overloads inflate the layout and hand
 * its root to bind. bind resolves sixteen child ids in a fixed order and builds the object only
 * when all of them are found. The first missing id stops the search and raises a
 * NullPointerException naming that id, so a layout that drops one of these views fails when bound
 * rather than when a field is used.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.TransportableBasketLayout;
import com.ixtabex.mobile.R;
import com.brivabex.zalladex.ui.button.ZallaDexButton;

public final class ContinueWithBasketComponentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is a different view from the public root field,
   * which is a FrameLayout inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseLayoutWithTotalBasketGroup;

  @NonNull
  public final View baseLayoutWithTotalShadowView;

  @NonNull
  public final Button closePriceSummary;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final Button continueBtnInner;

  @NonNull
  public final RelativeLayout continueRegular;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final LinearLayout priceBasketContainer;

  /**
   * Filled in bind from an id whose name differs from this field's name, so renaming either one
   * needs bind checked too.
   */
  @NonNull
  public final ZallaDexButton zallaDexButton;

  @NonNull
  public final FrameLayout zallaDexButtonContainer;

  /**
   * A child FrameLayout whose id is root; getRoot returns the ConstraintLayout, not this.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView totalAviosBubble;

  @NonNull
  public final TransportableBasketLayout totalBasket;

  @NonNull
  public final LinearLayout totalBasketGroup;

  @NonNull
  public final LinearLayout totalGroup;

  @NonNull
  public final LinearLayout totalLayoutPaymentLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ContinueWithBasketComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseLayoutWithTotalBasketGroup, @NonNull View baseLayoutWithTotalShadowView,
      @NonNull Button closePriceSummary, @NonNull LinearLayout containerBottom,
      @NonNull Button continueBtnInner, @NonNull RelativeLayout continueRegular,
      @NonNull FrameLayout flBottomContainer, @NonNull LinearLayout priceBasketContainer,
      @NonNull ZallaDexButton zallaDexButton, @NonNull FrameLayout zallaDexButtonContainer,
      @NonNull FrameLayout root, @NonNull TextView totalAviosBubble,
      @NonNull TransportableBasketLayout totalBasket, @NonNull LinearLayout totalBasketGroup,
      @NonNull LinearLayout totalGroup, @NonNull LinearLayout totalLayoutPaymentLayout) {
    this.rootView = rootView;
    this.baseLayoutWithTotalBasketGroup = baseLayoutWithTotalBasketGroup;
    this.baseLayoutWithTotalShadowView = baseLayoutWithTotalShadowView;
    this.closePriceSummary = closePriceSummary;
    this.containerBottom = containerBottom;
    this.continueBtnInner = continueBtnInner;
    this.continueRegular = continueRegular;
    this.flBottomContainer = flBottomContainer;
    this.priceBasketContainer = priceBasketContainer;
    this.zallaDexButton = zallaDexButton;
    this.zallaDexButtonContainer = zallaDexButtonContainer;
    this.root = root;
    this.totalAviosBubble = totalAviosBubble;
    this.totalBasket = totalBasket;
    this.totalBasketGroup = totalBasketGroup;
    this.totalGroup = totalGroup;
    this.totalLayoutPaymentLayout = totalLayoutPaymentLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ContinueWithBasketComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWithBasketComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.continue_with_basket_component_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all sixteen ids among its descendants; the cast at
   * the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static ContinueWithBasketComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, with id still holding the
    // id that failed. For example, if close_price_summary is absent, the first two lookups
    // succeed, id is left at R.id.close_price_summary and that name goes into the exception.
    missingId: {
      id = R.id.base_layout_with_total_basket_group;
      FrameLayout baseLayoutWithTotalBasketGroup = ViewBindings.findChildViewById(rootView, id);
      if (baseLayoutWithTotalBasketGroup == null) {
        break missingId;
      }

      id = R.id.base_layout_with_total_shadow_view;
      View baseLayoutWithTotalShadowView = ViewBindings.findChildViewById(rootView, id);
      if (baseLayoutWithTotalShadowView == null) {
        break missingId;
      }

      id = R.id.close_price_summary;
      Button closePriceSummary = ViewBindings.findChildViewById(rootView, id);
      if (closePriceSummary == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.continue_btn_inner;
      Button continueBtnInner = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnInner == null) {
        break missingId;
      }

      id = R.id.continue_regular;
      RelativeLayout continueRegular = ViewBindings.findChildViewById(rootView, id);
      if (continueRegular == null) {
        break missingId;
      }

      id = R.id.flBottomContainer;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.price_basket_container;
      LinearLayout priceBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceBasketContainer == null) {
        break missingId;
      }

      // The id name here does not match the field it fills.
      id = R.id.revolut_pay_button;
      ZallaDexButton zallaDexButton = ViewBindings.findChildViewById(rootView, id);
      if (zallaDexButton == null) {
        break missingId;
      }

      id = R.id.revolut_pay_button_container;
      FrameLayout zallaDexButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (zallaDexButtonContainer == null) {
        break missingId;
      }

      // Looks for a descendant whose id is root, which is separate from rootView itself.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.total_avios_bubble;
      TextView totalAviosBubble = ViewBindings.findChildViewById(rootView, id);
      if (totalAviosBubble == null) {
        break missingId;
      }

      id = R.id.total_basket;
      TransportableBasketLayout totalBasket = ViewBindings.findChildViewById(rootView, id);
      if (totalBasket == null) {
        break missingId;
      }

      id = R.id.total_basket_group;
      LinearLayout totalBasketGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalBasketGroup == null) {
        break missingId;
      }

      id = R.id.total_group;
      LinearLayout totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.total_layout_payment_layout;
      LinearLayout totalLayoutPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayoutPaymentLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast relies on the layout's top element
      // being a ConstraintLayout.
      return new ContinueWithBasketComponentBinding((ConstraintLayout) rootView,
          baseLayoutWithTotalBasketGroup, baseLayoutWithTotalShadowView, closePriceSummary,
          containerBottom, continueBtnInner, continueRegular, flBottomContainer,
          priceBasketContainer, zallaDexButton, zallaDexButtonContainer, root,
          totalAviosBubble, totalBasket, totalBasketGroup, totalGroup, totalLayoutPaymentLayout);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // says exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
