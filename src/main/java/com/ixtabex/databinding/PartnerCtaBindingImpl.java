/*
 * Keeps four text views in step with the four string LiveData values of a CtaViewModel, using a
 * bit mask of dirty flags so only what changed is redrawn. setViewModel and the LiveData callbacks
 * routed through onFieldChange set bits and request a rebind. executeBindings later takes and
 * clears the mask under a lock, re-reads the affected LiveData, re-registers observers in local
 * slots 0 to 3 and pushes the values into the views. invalidateAll sets the bit that matches every
 * branch, and the constructor uses it to run the first full bind.
 */
package com.ixtabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewmodel.CtaViewModel;

import com.ixtabex.BR;

public class PartnerCtaBindingImpl extends PartnerRedirectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression get fixed slots 5 and 6 in the bindings
        // array; slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtabex.mobile.R.id.partner_logo, 5);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.partner_iag_logo, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PartnerCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven slots from the view tree; the size must cover the
        // highest slot index used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PartnerCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.partnerCancel.setTag(null);
        this.partnerContinue.setTag(null);
        this.partnerMessage.setTag(null);
        this.partnerTitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills every text view.
        invalidateAll();
    }

    /**
     * Starts as -1 (all bits set) until invalidateAll in the constructor replaces it with 0x20.
     * Every read and write of it happens under the instance lock.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone matches every mask tested in executeBindings, so
            // the other bits add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the generated id for the viewModel variable. It must match the id passed
        // to notifyPropertyChanged in setViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((CtaViewModel) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id; the
            // value is dropped.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CtaViewModel ViewModel) {
        // Stored before the bit is set, so the rebind that follows reads the new model. A null
        // model leads to null being bound to all four views.
        this.partner = ViewModel;
        synchronized (this) {
            // 0x10 is in all four block masks, so every LiveData is re-read and re-registered
            // against the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 text, 1 ctaNegative, 2
        // ctaPositive, 3 title. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeCtaNegative((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeCtaPositive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelText, int fieldId) {
        // Field id BR._all means the LiveData value itself changed. Other ids do not mark anything
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true reports the change as relevant, so the binding schedules a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeCtaNegative(androidx.lifecycle.LiveData<java.lang.String> ViewModelCtaNegative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtaPositive(androidx.lifecycle.LiveData<java.lang.String> ViewModelCtaPositive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the mask in one locked step, so a change that arrives while the views
        // are being set adds fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> ViewModelText = null;
        java.lang.String titleAndroidxLifecycleLiveDataGetValue = null;
        java.lang.String ViewModelTextAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCtaNegative = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCtaPositive = null;
        java.lang.String ViewModelCtaNegativeAndroidxLifecycleLiveDataGetValue = null;
        java.lang.String ViewModelCtaPositiveAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
        CtaViewModel partner = this.partner;

        // 0x3f covers all six bits; when none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Each block's mask is its own flag plus 0x10 and 0x20. For example, when title
                // emits, onChangeTitle sets 0x8. Then 0x8 & 0x38 is nonzero, while 0x8 & 0x31,
                // 0x32 and 0x34 are all zero, so only the title is re-read and only partnerTitle
                // is updated.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (partner != null) {
                            // read ViewModel.text
                            ViewModelText = partner.getText();
                        }
                        // Points slot 0 at the current LiveData. When partner is null, null is
                        // passed for the slot.
                        updateLiveDataRegistration(0, ViewModelText);

                        // read ViewModel.text.getValue()
                        if (ViewModelText != null) {
                           // getValue is null until the LiveData holds a value, and that null is
                           // then set on the view.
                           ViewModelTextAndroidxLifecycleLiveDataGetValue = ViewModelText.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (partner != null) {
                            // read ViewModel.ctaNegative
                            ViewModelCtaNegative = partner.getCtaNegative();
                        }
                        updateLiveDataRegistration(1, ViewModelCtaNegative);

                        // read ViewModel.ctaNegative.getValue()
                        if (ViewModelCtaNegative != null) {
                           ViewModelCtaNegativeAndroidxLifecycleLiveDataGetValue = ViewModelCtaNegative.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (partner != null) {
                            // read ViewModel.ctaPositive
                            ViewModelCtaPositive = partner.getCtaPositive();
                        }
                        updateLiveDataRegistration(2, ViewModelCtaPositive);

                        // read ViewModel.ctaPositive.getValue()
                        if (ViewModelCtaPositive != null) {
                           ViewModelCtaPositiveAndroidxLifecycleLiveDataGetValue = ViewModelCtaPositive.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (partner != null) {
                            // read ViewModel.title
                            ViewModelTitle = partner.getTitle();
                        }
                        updateLiveDataRegistration(3, ViewModelTitle);

                        // read ViewModel.title.getValue()
                        if (ViewModelTitle != null) {
                           titleAndroidxLifecycleLiveDataGetValue = ViewModelTitle.getValue();
                        }
                }
        }
        // The view writes use the same masks as the reads above, so a view is set only when its
        // value was just read. Otherwise the local would still be null and the view would be
        // blanked.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerCancel, ViewModelCtaNegativeAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerContinue, ViewModelCtaPositiveAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerMessage, ViewModelTextAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerTitle, titleAndroidxLifecycleLiveDataGetValue);
        }
    }
    // flag mapping
        // flag 0 (0x1L): ViewModel.text
        // flag 1 (0x2L): ViewModel.ctaNegative
        // flag 2 (0x4L): ViewModel.ctaPositive
        // flag 3 (0x8L): ViewModel.title
        // flag 4 (0x10L): ViewModel
        // flag 5 (0x20L): invalidate all
    // end flag mapping

}
