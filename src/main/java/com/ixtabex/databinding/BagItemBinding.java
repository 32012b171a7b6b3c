/*
 * Binds one selectable bag entry to six views: a title, a subtitle, a full price text, a bag icon,
 * a selector icon and a ConstraintLayout root. The constructor maps the views and calls
 * invalidateAll. setViewModel or setVariable stores the item, sets a dirty bit and requests a
 * rebind. The framework then runs executeBindings, which reads the item's texts, tags, discount
 * flag and bag, and writes them into the views. Every read and write of dirtyFlags, the state
 * these methods share, happens inside synchronized(this).
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.viewmodel.BagItemTags;
import com.ixtabex.core.viewmodel.LocalizedMessage;
import com.ixtabex.core.viewmodel.BagSelection;
import com.ixtabex.core.viewmodel.SelectableBagItem;
import com.ixtabex.network.model.Bag;

/**
 * Extends ShBagItemBinding, which declares the view fields and mViewModel used here; the 0 passed
 * to its constructor matches onFieldChange never tracking an observable field.
 */
public class BagItemBinding extends ShBagItemBinding {

    /**
     * Both are passed as null to mapBindings, so no included layouts and no ID-only views are
     * mapped beyond the six bound ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0x1: view model changed, bit 0x2: everything invalidated
    private long dirtyFlags = 0xffffffffffffffffL;

    public BagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six views whose indexes the private constructor relies
        // on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order: 0 is the root, 1 the bag icon, 2 the title, 3 the subtitle, 4 the full
        // price, 5 the selector icon; the arguments must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.bagItemFullPrice.setTag(null);
        this.bagItemIcon.setTag(null);
        this.bagItemSelectorIcon.setTag(null);
        this.bagItemSubTitle.setTag(null);
        this.bagItemTitle.setTag(null);
        this.shcbCheckedBagsItemRoot.setTag(null);
        // After the view tags are cleared, setRootTag attaches this binding to the root view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view even if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SelectableBagItem ViewModel) {
        // Only the dirty bit is written under the lock; the field write happens before it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners under the BR.bag ID, the same ID setVariable accepts; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.bag);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1, which loses nothing because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewModel and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID BR.bag is the one this binding accepts; any other ID is reported unhandled by
        // returning false.
        if (BR.bag == variableId) {
            setViewModel((SelectableBagItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setViewModel during the
        // binding pass sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableBagItem viewModel = mViewModel;
        String viewModelBagItemTagsSummaryDescription = null;
        LocalizedMessage viewModelCurrentPrice = null;
        LocalizedMessage viewModelSecondLineDescription = null;
        LocalizedMessage viewModelTitle = null;
        boolean viewModelIsDiscounted = false;
        String viewModelBagItemTagsIconDescription = null;
        String viewModelBagItemTagsSelectorDescription = null;
        String viewModelBagItemTagsItemDescription = null;
        String viewModelBagItemTagsTitleDescription = null;
        Bag viewModelSelectableBagBag = null;

        // Either bit starts the read; after setViewModel alone, 0x1 & 0x3 = 0x1, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            BagSelection viewModelSelectableBag = null;
            BagItemTags viewModelBagItemTags = null;

            // With a null view model the locals keep their defaults, so views get null text, null
            // descriptions, a null bag and visibility false.
            if (viewModel != null) {
                viewModelSelectableBag = viewModel.getSelectableBag();
                viewModelSecondLineDescription = viewModel.getIncludedOrPriceText();
                viewModelBagItemTags = viewModel.getTags();
                viewModelTitle = viewModel.getWeightText();
                viewModelIsDiscounted = viewModel.hasDiscounts();
                viewModelCurrentPrice = viewModel.getPriceText();
            }

            // A null selection leaves the bag null when it is passed to setBagImage.
            if (viewModelSelectableBag != null) {
                viewModelSelectableBagBag = viewModelSelectableBag.getBag();
            }

            if (viewModelBagItemTags != null) {
                viewModelBagItemTagsIconDescription = viewModelBagItemTags.getBagIconTag();
                viewModelBagItemTagsItemDescription = viewModelBagItemTags.getRootTag();
                viewModelBagItemTagsSelectorDescription = viewModelBagItemTags.getButtonTag();
                // The subtitle tag supplies the descriptions of both the full price and the
                // subtitle views.
                viewModelBagItemTagsSummaryDescription = viewModelBagItemTags.getSubTitleTag();
                viewModelBagItemTagsTitleDescription = viewModelBagItemTags.getTitleTag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions need API level 4 or later
            if (getBuildSdkInt() >= 4) {
                this.bagItemFullPrice.setContentDescription(viewModelBagItemTagsSummaryDescription);
                this.bagItemIcon.setContentDescription(viewModelBagItemTagsIconDescription);
                this.bagItemSelectorIcon.setContentDescription(viewModelBagItemTagsSelectorDescription);
                this.bagItemSubTitle.setContentDescription(viewModelBagItemTagsSummaryDescription);
                this.bagItemTitle.setContentDescription(viewModelBagItemTagsTitleDescription);
                this.shcbCheckedBagsItemRoot.setContentDescription(viewModelBagItemTagsItemDescription);
            }
            // The full price view is shown only when hasDiscounts is true, and it shows
            // getPriceText.
            com.ixtabex.core.utils.BindingUtilsKt.setVisible(this.bagItemFullPrice, viewModelIsDiscounted);
            com.ixtabex.core.utils.BindingUtilsKt.setPatternedText(this.bagItemFullPrice, viewModelCurrentPrice);
            com.ixtabex.core.utils.BindingUtilsKt.setBagImage(this.bagItemIcon, viewModelSelectableBagBag);
            com.ixtabex.core.utils.BindingUtilsKt.setPatternedText(this.bagItemSubTitle, viewModelSecondLineDescription);
            com.ixtabex.core.utils.BindingUtilsKt.setPatternedText(this.bagItemTitle, viewModelTitle);
        }
    }
}
