/*
 * Data-binding implementation for a promotional tile card that holds a tile model and a fragment.
 * Each setter stores its value, sets a bit in dirtyFlags under the object lock, and requests a
 * rebind. executeBindings takes and clears that mask and copies the tile's title, hero text and
 * button text into three TextViews. On a full invalidate it also hooks the card's click to a
 * callback that opens the fragment's deeplink.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtabex.BR;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.network.model.promotions.model.PromotionalTile;
import com.ixtabex.network.model.promotions.view.PromotionalTileFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

public class PromotionalTileBindingImpl extends PromotionalTileBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids of views that carry no binding expressions to their slots 4 to 7 in the bindings
     * array. Slots 0 to 3 hold the views with expressions.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Bit 1 means the tile changed, bit 2 the fragment changed, and bit 4 a full invalidate. It is
     * read and written only inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixtabex.mobile.R.id.promotional_tile_layout, 4);
        viewsWithIds.put(com.ixtabex.mobile.R.id.promotional_tile_image_container, 5);
        viewsWithIds.put(com.ixtabex.mobile.R.id.promotional_item_image, 6);
        viewsWithIds.put(com.ixtabex.mobile.R.id.shimmer_promotional_tile_view_container, 7);
    }

    public PromotionalTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 slots, which the private
        // constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PromotionalTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings assigned to that view. The argument order
        // must match the superclass constructor.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (CardView) bindings[0], (ImageView) bindings[6], (CardView) bindings[5], (ConstraintLayout) bindings[4], (ShimmerFrameLayout) bindings[7]);
        // Starts with all bits set; invalidateAll below immediately narrows the mask to 4.
        this.dirtyFlags = -1;
        // mapBindings has already used these tags to find the views, so they are cleared.
        this.cardItemLink.setTag(null);
        this.cardItemSubtitle.setTag(null);
        this.cardItemTitle.setTag(null);
        this.itemCard.setTag(null);
        setRootTag(root);
        // One ClickCallback with source id 1 routes card clicks to onClicked. It is created once
        // and reused across rebinds.
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setTile(@Nullable PromotionalTile tile) {
        this.tile = tile;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the mask
            // under the same lock.
            this.dirtyFlags |= 1;
        }
        // BR.mTile and BR.mView are the variable ids also checked in setVariable; the two must stay
        // in step.
        notifyPropertyChanged(BR.mTile);
        super.requestRebind();
    }

    @Override
    public void setTileFragment(@Nullable PromotionalTileFragment tileFragment) {
        this.tileFragment = tileFragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // onClicked reads tileFragment when the click happens, so executeBindings makes no view
        // change for bit 2 alone.
        notifyPropertyChanged(BR.mView);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg) {
        // The field is read once into a local; with no fragment set, a click does nothing.
        PromotionalTileFragment tileFragment1 = this.tileFragment;
        boolean tileFragmentTileFragmentNotNull = tileFragment1 != null;
        if (tileFragmentTileFragmentNotNull) {
            tileFragment1.onOpenDeeplink();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but executeBindings tests the mask with 5. For example, 4 & 5 = 4
            // is nonzero, so the texts and the click listener are both refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.mTile == variableId) {
            setTile((PromotionalTile) variable);
        } else if (BR.mView == variableId) {
            setTileFragment((PromotionalTileFragment) variable);
        } else {
            // Returns false for any id other than the two variables this layout declares.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String tileButtontext;
        String tileHerotext;
        long dirtyFlags;
        String tileTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the mask and clearing it under the lock means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        PromotionalTile tile = this.tile;
        // 5 is tile bit 1 plus invalidate bit 4. After setTileFragment alone the mask is 2, so 2 &
        // 5 = 0 and the texts are left as they are.
        long tileDirtyFlags = dirtyFlags & 5;
        // A dirty mask with a null tile yields null strings, which clear all three text views.
        if (tileDirtyFlags == 0 || tile == null) {
            tileTitle = null;
            tileButtontext = null;
            tileHerotext = null;
        } else {
            tileHerotext = tile.getHerotext();
            tileButtontext = tile.getButtontext();
            tileTitle = tile.getTitle();
        }
        if (tileDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.cardItemLink, tileButtontext);
            TextViewBindingAdapter.setText(this.cardItemSubtitle, tileHerotext);
            TextViewBindingAdapter.setText(this.cardItemTitle, tileTitle);
        }
        // The listener does not depend on either variable, so it is attached only on a full
        // invalidate.
        if ((dirtyFlags & 4) != 0) {
            this.itemCard.setOnClickListener(this.callback);
        }
    }
}
