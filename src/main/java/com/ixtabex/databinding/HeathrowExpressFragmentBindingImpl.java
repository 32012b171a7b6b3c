/*
 * Connects the Heathrow Express fragment layout to a HeathrowExpressViewModel through data
 * binding. The constructor maps the layout's views into a 19-slot array, passes them to the
 * superclass, and creates three ClickCallback listeners whose source ids 1, 2 and 3 route back
 * into onClicked. invalidateAll sets dirty bit 0x2 and requests a rebind, after which
 * executeBindings attaches the listeners to doneAction, heathrowExpressPassengers and
 * heathrowExpressTerms. Each click reads whatever viewModel is current at that moment, so swapping
 * the view model needs no new listeners, and a click with no view model set does nothing.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel;
import com.google.android.material.tabs.TabLayout;

public class HeathrowExpressFragmentBindingImpl extends HeathrowExpressFragmentBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_subtotal_group, 5);
        sViewsWithIds.put(R.id.heathrow_express_outbound_date, 6);
        sViewsWithIds.put(R.id.heathrow_express_return_date, 7);
        sViewsWithIds.put(R.id.heathrow_express_indicator, 8);
        sViewsWithIds.put(R.id.heathrow_express_pager, 9);
        sViewsWithIds.put(R.id.heathrow_express_change_group, 10);
        sViewsWithIds.put(R.id.heathrow_express_title, 11);
        sViewsWithIds.put(R.id.heathrow_express_name, 12);
        sViewsWithIds.put(R.id.heathrow_express_price_total, 13);
        sViewsWithIds.put(R.id.heathrow_express_radioGroup, 14);
        sViewsWithIds.put(R.id.heathrow_express_express_btn, 15);
        sViewsWithIds.put(R.id.heathrow_express_business_btn, 16);
        sViewsWithIds.put(R.id.heathrow_express_type, 17);
        sViewsWithIds.put(R.id.heathrow_express_type_definition, 18);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener termsClickListener;
    @Nullable
    private final android.view.View.OnClickListener passengersClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The starting value of -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public HeathrowExpressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HeathrowExpressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields to watch, which is why
        // onFieldChange returns false. The base subtotal include is bound only when slot 5 holds a
        // view; otherwise null is passed.
        super(bindingComponent, root, 0
                , bindings[5] != null ? BaseSubtotalGroupBinding.bind((View) bindings[5]) : null
                , (ContinueComponent) bindings[4]
                , (RadioButton) bindings[16]
                , (LinearLayout) bindings[10]
                , (RadioButton) bindings[15]
                , (TabLayout) bindings[8]
                , (TextView) bindings[12]
                , (FloatLabelView) bindings[6]
                , (ViewPager2) bindings[9]
                , (FloatLabelView) bindings[2]
                , (TextView) bindings[13]
                , (RadioGroup) bindings[14]
                , (FloatLabelView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
        );
        // Clears the tags mapBindings used to find these views. setRootTag then stores this
        // binding on the root view.
        this.doneAction.setTag(null);
        this.heathrowExpressPassengers.setTag(null);
        this.heathrowExpressTerms.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to onClicked, and it must match that
        // switch: 3 is confirm, 2 is terms, 1 is passengers.
        confirmClickListener = new ClickCallback(this, 3);
        termsClickListener = new ClickCallback(this, 2);
        passengersClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HeathrowExpressViewModel vm) {
        this.viewModel = vm;
        // Sets only bit 0x1. executeBindings acts on 0x2 alone, so a new view model does not
        // reassign the listeners; this works because onClicked reads this.viewModel at click time.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // BR.viewModel must equal the id checked in setVariable.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull = false;
        // A sourceId other than 1, 2 or 3 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // Reading the field into a local once makes the null check and the call use the
                // same reference, even if setViewModel runs in between.
                HeathrowExpressViewModel viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openPassengersSelection();
                }
                return;
            }
            case 2: {
                HeathrowExpressViewModel viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openTermsAndConditions();
                }
                return;
            }
            case 3: {
                HeathrowExpressViewModel viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.confirm();
                }
                return;
            }
        }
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
            // Assigns rather than ORs, so any pending 0x1 bit is dropped. Bit 0x2 alone still
            // makes executeBindings set all the listeners.
            mDirtyFlags = 2L;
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
        // Only BR.viewModel is handled. Any other id returns false, so the caller learns the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((HeathrowExpressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.doneAction.setOnClickListener(confirmClickListener);
            this.heathrowExpressPassengers.setOnClickListener(passengersClickListener);
            this.heathrowExpressTerms.setOnClickListener(termsClickListener);
        }
    }

}
