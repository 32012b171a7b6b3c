/*
 * Holds typed references to the eight views of promotional_tile_layout, together with two bindable
 * variables: a PromotionalTile and its PromotionalTileFragment. The static factories either
 * inflate the layout or bind an existing view through the data binding library, passing a binding
 * component that defaults to DataBindingUtil.getDefaultComponent() when the caller supplies none.
 * The getters read the protected fields, and writes go through the two abstract setters. The
 * shimmer container sits alongside the card views in the same layout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.promotions.model.PromotionalTile;
import com.ixtabex.network.model.promotions.view.PromotionalTileFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Data binding base for promotional_tile_layout; the generated subclass implements the setters and
 * keeps the bound views in step with tile and tileFragment.
 */
public abstract class PromotionalTileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardItemLink;

  @NonNull
  public final TextView cardItemSubtitle;

  @NonNull
  public final TextView cardItemTitle;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CardView tileImageContainer;

  @NonNull
  public final ConstraintLayout tileLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Starts as null because nothing in this class assigns it; getTile returns whatever the setter
   * last stored.
   */
  @Bindable
  protected PromotionalTile tile;

  /**
   * Exposed to the layout's binding expressions alongside tile; like tile, it is null until set.
   */
  @Bindable
  protected PromotionalTileFragment tileFragment;

  /**
   * The first three arguments go straight to ViewDataBinding. The eight views are then stored
   * under shorter field names; for example, promotionalItemCard becomes itemCard and
   * shimmerPromotionalTileViewContainer becomes shimmerViewContainer.
   */
  protected PromotionalTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView promotionalCardItemLink, TextView promotionalCardItemSubtitle, TextView promotionalCardItemTitle, 
      CardView promotionalItemCard, ImageView promotionalItemImage, CardView promotionalTileImageContainer, 
      ConstraintLayout promotionalTileLayout, ShimmerFrameLayout shimmerPromotionalTileViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemLink = promotionalCardItemLink;
    this.cardItemSubtitle = promotionalCardItemSubtitle;
    this.cardItemTitle = promotionalCardItemTitle;
    this.itemCard = promotionalItemCard;
    this.itemImage = promotionalItemImage;
    this.tileImageContainer = promotionalTileImageContainer;
    this.tileLayout = promotionalTileLayout;
    this.shimmerViewContainer = shimmerPromotionalTileViewContainer;
  }

  @NonNull
  public static PromotionalTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionalTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates promotional_tile_layout into root, attaching it when attachToRoot
    // is true, and returns the binding it creates for that layout, typed here through the type
    // argument.
    return ViewDataBinding.<PromotionalTileBinding>inflateInternal(inflater, R.layout.promotional_tile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionalTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionalTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with no parent and no attaching, but with an explicit
    // component.
    return ViewDataBinding.<PromotionalTileBinding>inflateInternal(inflater, R.layout.promotional_tile_layout, null, false, component);
  }

  public static PromotionalTileBinding bind(@NonNull View view) {
    // For a view that was already inflated elsewhere; it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionalTileBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view by this layout's id and casts the result, so view must have
    // been inflated from promotional_tile_layout.
    return (PromotionalTileBinding)bind(component, view, R.layout.promotional_tile_layout);
  }

  @Nullable
  public PromotionalTile getTile() {
    return tile;
  }

  @Nullable
  public PromotionalTileFragment getTileFragment() {
    return tileFragment;
  }

  /**
   * Takes null, and is the only way this class offers to change tile after construction.
   */
  public abstract void setTile(@Nullable PromotionalTile tile);

  public abstract void setTileFragment(@Nullable PromotionalTileFragment tileFragment);
}
