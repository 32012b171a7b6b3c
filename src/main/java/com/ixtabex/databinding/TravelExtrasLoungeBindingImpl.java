/*
 * Concrete binding for the travel-extras lounge screen. mapBindings collects eight views from the
 * root into an array, and the constructor passes them to the TravelExtrasLoungeFragmentBinding
 * superclass. Clicks on the terms text and the done action go through ClickCallback objects with
 * source ids 1 and 2 into onClicked, which calls onOpenTerms or onDone on the current view model.
 * dirtyFlags records pending work under a lock. executeBindings clears the flags and attaches the
 * two click listeners when bit 0x2 is set.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel;
import com.google.android.material.tabs.TabLayout;

public class TravelExtrasLoungeBindingImpl extends TravelExtrasLoungeFragmentBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener {

    /**
     * No include table is used; the subtotal view in slot 4 is instead wrapped by hand with
     * SubtotalLayoutBinding in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array. Slots 0 to 3 are filled by mapBindings
     * from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subtotal, 4);
        sViewsWithIds.put(R.id.base_lounge_segment_tabs, 5);
        sViewsWithIds.put(R.id.base_lounge_view_pager, 6);
        sViewsWithIds.put(R.id.base_lounge_infants_text_view, 7);
    }
    /**
     * Slot 0 of the bindings array: the layout's root.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Carries source id 2, so clicks on it reach the onDone branch of onClicked.
     */
    @Nullable
    private final View.OnClickListener doneClickListener;
    @NonNull
    private final LinearLayout containerLayout;
    @Nullable
    private final View.OnClickListener termsClickListener;
    // 0x1: view model changed, 0x2: click listeners still to be bound
    private long dirtyFlags = -1L;

    public TravelExtrasLoungeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 has to exceed the highest slot index used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TravelExtrasLoungeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Slot 4 is wrapped in SubtotalLayoutBinding only when
        // it was found; otherwise the superclass receives null.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TabLayout) bindings[5]
                , (TextView) bindings[2]
                , (ViewPager2) bindings[6]
                , (ContinueComponent) bindings[3]
                , bindings[4] != null ? SubtotalLayoutBinding.bind((View) bindings[4]) : null
        );
        // Clears the binding tags that mapBindings relied on, so these views carry no leftover tag
        // values.
        this.baseLoungeTermsAndConditionTextView.setTag(null);
        this.doneAction.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids 2 and 1 passed here must match the case labels in onClicked.
        this.doneClickListener = new com.ixtabex.generated.callback.ClickCallback(this, 2);
        this.termsClickListener = new com.ixtabex.generated.callback.ClickCallback(this, 1);
        // Runs last, so both listener fields are set before the rebind that attaches them is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TravelExtrasLoungeViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // BR.viewModel is the same variable id that setVariable accepts; both must change together.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // viewModel::onOpenTerms
                TravelExtrasLoungeViewModel Model = viewModel;

                // The field is copied to a local first so the null check and the call use the same
                // reference. With no view model set, the click does nothing.
                int hasModel = 0;
                if ((Model) != null) {
                    // read viewModel
                    hasModel = 1;
                }
                if (hasModel != 0) {


                    // read viewModel::onOpenTerms
                    Model.onOpenTerms();
                }
                break;
            }
            case 2: {
                // viewModel::onDone
                TravelExtrasLoungeViewModel Model = viewModel;

                int hasModel = 0;
                if ((Model) != null) {
                    // read viewModel
                    hasModel = 1;
                }
                if (hasModel != 0) {


                    // read viewModel::onDone
                    Model.onDone();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright rather than OR-ing it in, so any pending 0x1 bit is replaced.
            dirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((TravelExtrasLoungeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, so a setViewModel that runs during this
        // pass marks a new pass instead of being lost. For example, after construction the flags
        // are 0x2, so this pass attaches both listeners and leaves 0. A later setViewModel sets
        // 0x1, which schedules a pass that changes no views, because the model is read only when a
        // click arrives.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.baseLoungeTermsAndConditionTextView.setOnClickListener(termsClickListener);
            this.doneAction.setOnClickListener(doneClickListener);
        }
    }
}
