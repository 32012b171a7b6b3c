/*
 * Concrete binding for the travel insurance extras screen. It resolves sixteen view slots, wraps
 * two included layouts in their own bindings, and routes clicks on baggagePolicy and doneAction to
 * the current TravelExtrasInsuranceViewModel. The two ClickCallback listeners are created once in
 * the constructor and attached in executeBindings; each click reads the view model at that moment,
 * so a new model needs no reattachment. Dirty bit 0x2 marks a full invalidation, which attaches
 * the listeners, and 0x1 marks a new view model, which changes no views.
 */
package com.ixtabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;

public class TravelExtrasInsuranceBindingImpl extends TravelExtrasInsuranceFragmentBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 15 are listed. Slot 0 is the root ConstraintLayout, slot 1 the
        // LinearLayout, and slots 2 and 3 are the TextView and ContinueComponent passed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.disclosure, 5);
        sViewsWithIds.put(R.id.base_book_fragment_content, 6);
        sViewsWithIds.put(R.id.travel_insurance_logo, 7);
        sViewsWithIds.put(R.id.travel_insurance_title, 8);
        sViewsWithIds.put(R.id.travel_insurance_subtitle, 9);
        sViewsWithIds.put(R.id.travel_insurance_label_policy, 10);
        sViewsWithIds.put(R.id.benefits_list, 11);
        sViewsWithIds.put(R.id.benefits_info_icon_list, 12);
        sViewsWithIds.put(R.id.list_total, 13);
        sViewsWithIds.put(R.id.terms_list, 14);
        sViewsWithIds.put(R.id.contribution_consent_text, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener continueClickListener;
    @Nullable
    private final android.view.View.OnClickListener termsClickListener;

    public TravelExtrasInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest slot put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TravelExtrasInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 hold the roots of included layouts; each is wrapped with its own binding
        // class, or passed as null when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.CheckBox) bindings[15]
            , bindings[5] != null ? TravelInsuranceSublayoutDisclosureBinding.bind((View) bindings[5]) : null
            , (com.ixtabex.core.view.custom.ContinueComponent) bindings[3]
            , bindings[4] != null ? SubtotalInsuranceBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags on these four views; setRootTag then records this binding on the
        // root.
        this.baggagePolicy.setTag(null);
        this.doneAction.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new com.ixtabex.generated.callback.ClickCallback(this, 2);
        // Source ids come back to onClicked, where 2 calls onContinue and 1 calls onLinkTermsOpen.
        // Both listeners exist before invalidateAll, so executeBindings has them to attach.
        termsClickListener = new com.ixtabex.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction only bit 0x2 is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the view model's binding id; any other id is reported back as not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel ViewModel) {
        // Only bit 0x1 is added, so the rebind that follows attaches no listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a flag set while views are updated
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. For example, construction leaves 0x2 and a
        // setViewModel makes it 0x3, so the listeners are attached once; a later 0x1 alone does
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.baggagePolicy.setOnClickListener(termsClickListener);
            this.doneAction.setOnClickListener(continueClickListener);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel viewModel = this.viewModel;
        // viewModel.onContinue
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLinkTermsOpen()
        boolean viewModelJavaLangObjectNull1 = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        // With a null view model or an unmatched source id, the click does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinue();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onLinkTermsOpen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
