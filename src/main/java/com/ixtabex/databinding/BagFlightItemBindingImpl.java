/*
 * Keeps a bag flight row in step with a JourneyTitleItem. The title text view shows the item's
 * localized title through BindingUtilsKt.setPatternedText, and the tick image shows a green tick
 * drawable only when the item reports all checked. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. The data binding runtime then calls executeBindings, which
 * takes a snapshot of the flags, clears them and pushes the values to the views. Callers and the
 * binding pass share the flags, so every read and write of them happens inside synchronized
 * blocks.
 */
package com.ixtabex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.core.viewmodel.JourneyTitleItem;
import com.ixtabex.core.viewmodel.LocalizedMessage;
import com.ixtabex.mobile.R;

public class BagFlightItemBindingImpl extends BagFlightItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final ImageView mTickImage;
    /**
     * The value 1 marks a new view model and the value 2 marks a full invalidation;
     * executeBindings acts when either is set, by masking with 3.
     */
    private long mDirtyFlags;

    public BagFlightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from the inflated tree: index 0 is the root
        // LinearLayout, 1 the title TextView and 2 the tick ImageView, which matches the casts in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BagFlightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // The tags are cleared once the views are mapped, and setRootTag then links the root view
        // back to this binding.
        this.bagFlightTitle.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRootLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.mTickImage = imageView;
        imageView.setTag(null);
        setRootTag(root);
        // Forces a first pass: the flags become 2, and 3 & 2 is non-zero, so executeBindings reads
        // the view model even before one has been set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes a local field count of 0), so a field
        // change never leads to a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.tab is the variable ID for viewModel here; any other ID is rejected so a parent
        // binding can try it elsewhere.
        if (20 != variableId) {
            return false;
        }
        setViewModel((JourneyTitleItem) variable);
        return true;
    }

    @Override // com.ixtabex.databinding.BagFlightItemBinding
    public void setViewModel(@Nullable JourneyTitleItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners hear about the property change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean allChecked;
        Drawable tickDrawable;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        JourneyTitleItem journeyTitleItem = this.viewModel;
        // Example: after setViewModel alone the flags are 1, and 3 & 1 gives 1; after
        // invalidateAll they are 2, and 3 & 2 gives 2; both cases take this branch.
        long viewModelFlags = 3 & dirtyFlags;
        LocalizedMessage localizedMessage = null;
        if (viewModelFlags != 0) {
            if (journeyTitleItem != null) {
                allChecked = journeyTitleItem.isAllChecked();
                localizedMessage = journeyTitleItem.getTitle();
            } else {
                // A null view model counts as not all checked and leaves the title null, so the
                // title is set from null and the tick image is cleared.
                allChecked = false;
            }
            if (viewModelFlags != 0) {
                dirtyFlags |= allChecked ? 8L : 4L;
            }
            // When all checked, the drawable is resolved from the tick image's own context on each
            // pass; otherwise the image is cleared with null.
            tickDrawable = allChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTickImage.getContext(), R.drawable.ic_rebranding_tick_green) : null;
        } else {
            tickDrawable = null;
        }
        // The views are written only when the view model bit or the invalidation bit was set.
        if ((dirtyFlags & 3) != 0) {
            BindingUtilsKt.setPatternedText(this.bagFlightTitle, localizedMessage);
            this.mTickImage.setImageDrawable(tickDrawable);
        }
    }
}
