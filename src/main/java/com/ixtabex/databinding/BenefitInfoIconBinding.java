/*
 * Binds one benefit row, whose root view is a single TextView, to a BenefitInfoIconData value.
 * setIconData stores the value, marks bit 0 dirty and requests a rebind. executeBindings later
 * takes and clears the flags under the lock. If either the data bit or the full-rebind bit was
 * set, it pushes the text, icon resource id, text style and font path to the view through the
 * binding adapters. A null data object still triggers that push, with null text, zero icon and
 * style, and a null font path.
 */
package com.ixtabex.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtabex.BR;
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitInfoIconData;
import com.ixtabex.module.travelExtrasInsurance.presentation.bidingadapters.BindingAdaptersKt;

public class BenefitInfoIconBinding extends BenefitsInfoIconItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: icon data, bit 1: full rebind
    private long mDirtyFlags;

    public BenefitInfoIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Only one binding slot is mapped. With no included layouts and no extra ids, slot 0 holds
        // the root, which the private constructor casts to TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private BenefitInfoIconBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[0]);
        // All bits are set here until invalidateAll below narrows the flags to the full-rebind
        // value 2.
        this.mDirtyFlags = -1L;
        // Clears the tag the layout used to mark this view for binding.
        this.benefitItemText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, which leaves only the full-rebind
            // bit; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // BR.data is the generated id for the iconData variable, also used in
        // notifyPropertyChanged.
        if (7 != i) {
            return false;
        }
        setIconData((BenefitInfoIconData) obj);
        return true;
    }

    @Override // com.ixtabex.databinding.BenefitsInfoIconItemBinding
    public void setIconData(@Nullable BenefitInfoIconData benefitInfoIconData) {
        this.mIconData = benefitInfoIconData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int i;
        int i2;
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BenefitInfoIconData benefitInfoIconData = this.mIconData;
        // Mask 3 combines both bits. For example, flags 2 from invalidateAll or 1 from setIconData
        // both give a nonzero j2, while 0 skips every view update.
        long j2 = j & 3;
        Spanned spanned2 = null;
        if (j2 == 0 || benefitInfoIconData == null) {
            i = 0;
            i2 = 0;
            str = null;
        } else {
            Spanned text = benefitInfoIconData.getText();
            i2 = benefitInfoIconData.getTextStyle();
            i = benefitInfoIconData.getIcon();
            str = benefitInfoIconData.getFontPath();
            spanned2 = text;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.benefitItemText, spanned2);
            BindingAdaptersKt.setImageViewResource(this.benefitItemText, i);
            BindingAdaptersKt.setTextAppearanceAndTypeface(this.benefitItemText, i2, str);
        }
    }
}
