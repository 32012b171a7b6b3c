/*
 * Binds one BenefitData to a single TextView through the data binding runtime. setBenefitData
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2
 * instead. The runtime later calls executeBindings, which takes and clears the flags under a lock
 * on this object. If either bit was set, it pushes the text, icon, text style and font path of the
 * current value into the view.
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
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitData;
import com.ixtabex.module.travelExtrasInsurance.presentation.bidingadapters.BindingAdaptersKt;

public class BenefitBinding extends BenefitsItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public BenefitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array, and with no includes and no id map, slot 0 holds the
        // root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private BenefitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so the runtime routes no field changes here and
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.benefitItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBenefitData(@Nullable BenefitData benefitData) {
        this.benefitData = benefitData;
        // Locked because executeBindings reads and resets the flags under the same lock, so a bit
        // set here is either seen by the current pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.data is the variable id for benefitData, matched again in setVariable.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, dropping bit 0x1. Nothing is lost, because
                // executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setBenefitData((BenefitData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // benefitData
        BenefitData benefitData = this.benefitData;
        // benefitData != null
        boolean benefitDataJavaLangObjectNull = false;
        // benefitData.getText()
        Spanned benefitDataText = null;
        // benefitData.getTextStyle()
        int benefitDataTextStyle = 0;
        // benefitData.getIcon()
        int benefitDataIcon = 0;
        // benefitData.getFontPath()
        String benefitDataFontPath = null;

        // 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 0x2, so
        // the view is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // benefitData != null
                benefitDataJavaLangObjectNull = (benefitData) != (null);
                // With null data the defaults stay in place, so null text, icon 0, style 0 and a
                // null font path are still pushed to the view.
                if (benefitDataJavaLangObjectNull) {
                    benefitDataText = benefitData.getText();
                    benefitDataTextStyle = benefitData.getTextStyle();
                    benefitDataIcon = benefitData.getIcon();
                    benefitDataFontPath = benefitData.getFontPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.benefitItemText, benefitDataText);
            BindingAdaptersKt.setImageViewResource(this.benefitItemText, benefitDataIcon);
            BindingAdaptersKt.setTextAppearanceAndTypeface(this.benefitItemText, benefitDataTextStyle, benefitDataFontPath);
        }
    }
}
