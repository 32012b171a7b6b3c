/*
 * Connects the passenger-count dialog layout to a BookAFlightViewModel. The constructor maps the
 * view tree into a 30-slot array, hands the slots to the superclass, clears tags and creates nine
 * ClickCallback listeners with source ids 1 to 9. invalidateAll marks the bindings dirty, and
 * executeBindings then attaches each listener to its add, remove or done view. Clicks arrive in
 * onClicked, which reads the current view model and calls the matching add, remove or close
 * method, so changing the view model never requires rebinding the listeners.
 */
package com.ixtabex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixtabex.BR;
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel;

/**
 * Implements ClickListener so that every ClickCallback created here routes back into onClicked
 * with its own source id.
 */
public class BookAFlightPassengersBinding extends BookAFlightPassengersFragmentBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 29 of the bindings array; slots 0 to 9 are not keyed by id
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtabex.mobile.R.id.content, 10);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.adult_item, 11);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.adult_item_title, 12);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.adult_item_subtitle, 13);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.adult_item_number, 14);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.young_adult_item, 15);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.young_adult_item_title, 16);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.young_adult_item_subtitle, 17);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.young_adult_item_number, 18);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.children_item, 19);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.children_item_title, 20);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.children_item_subtitle, 21);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.children_item_number, 22);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.infant_item, 23);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.infant_item_title, 24);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.infant_item_subtitle, 25);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.infant_item_number, 26);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.information_message_item, 27);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.information_message_icon, 28);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.information_message_text, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener addYoungAdultListener;
    @Nullable
    private final android.view.View.OnClickListener addAdultListener;
    @Nullable
    private final android.view.View.OnClickListener dialogCloseListener;
    @Nullable
    private final android.view.View.OnClickListener removeInfantListener;
    @Nullable
    private final android.view.View.OnClickListener removeChildListener;
    @Nullable
    private final android.view.View.OnClickListener removeYoungAdultListener;
    @Nullable
    private final android.view.View.OnClickListener removeAdultListener;
    @Nullable
    private final android.view.View.OnClickListener addInfantListener;
    @Nullable
    private final android.view.View.OnClickListener addChildListener;

    public BookAFlightPassengersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count, covering indexes 0 to 29 used by the casts below; sIncludes is
        // null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BookAFlightPassengersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding observes no fields, which is why
        // onFieldChange returns false. Each cast must match the view type at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.adultItemAdd.setTag(null);
        this.adultItemRemove.setTag(null);
        this.bookAFlightDone.setTag(null);
        this.childrenItemAdd.setTag(null);
        this.childrenItemRemove.setTag(null);
        this.infantItemAdd.setTag(null);
        this.infantItemRemove.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.youngAdultItemAdd.setTag(null);
        this.youngAdultItemRemove.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        addYoungAdultListener = new com.ixtabex.generated.callback.ClickCallback(this, 4);
        // The integer given to each ClickCallback is the sourceId later switched on in onClicked;
        // for example addAdultListener uses 2, which calls onAddAdultPassenger.
        addAdultListener = new com.ixtabex.generated.callback.ClickCallback(this, 2);
        dialogCloseListener = new com.ixtabex.generated.callback.ClickCallback(this, 9);
        removeInfantListener = new com.ixtabex.generated.callback.ClickCallback(this, 7);
        removeChildListener = new com.ixtabex.generated.callback.ClickCallback(this, 5);
        removeYoungAdultListener = new com.ixtabex.generated.callback.ClickCallback(this, 3);
        removeAdultListener = new com.ixtabex.generated.callback.ClickCallback(this, 1);
        addInfantListener = new com.ixtabex.generated.callback.ClickCallback(this, 8);
        addChildListener = new com.ixtabex.generated.callback.ClickCallback(this, 6);
        // The listeners must exist before this call, because the rebind it schedules attaches them
        // in executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x2 bit, the only bit executeBindings acts on; the
                // all-ones starting value of mDirtyFlags also includes it.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x1 bit from setViewModel that
        // executeBindings otherwise ignores.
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
        // BR.viewModel is the id of the viewModel variable and is the only one this binding
        // accepts; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BookAFlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookAFlightViewModel ViewModel) {
        // The field is written before the dirty bit is set; onClicked reads it directly, so a new
        // view model takes effect on the next click even though executeBindings does nothing for
        // the 0x1 bit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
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
        // The flags are copied and cleared under the lock, so an invalidation during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only for the 0x2 bit from invalidateAll; setting a view model
        // alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0x2l) != 0) {

            this.adultItemAdd.setOnClickListener(addAdultListener);
            this.adultItemRemove.setOnClickListener(removeAdultListener);
            this.bookAFlightDone.setOnClickListener(dialogCloseListener);
            this.childrenItemAdd.setOnClickListener(addChildListener);
            this.childrenItemRemove.setOnClickListener(removeChildListener);
            this.infantItemAdd.setOnClickListener(addInfantListener);
            this.infantItemRemove.setOnClickListener(removeInfantListener);
            this.youngAdultItemAdd.setOnClickListener(addYoungAdultListener);
            this.youngAdultItemRemove.setOnClickListener(removeYoungAdultListener);
        }
    }
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read once per click into a local, so the null check and the call see
        // the same object; with a null view model every click does nothing.
        BookAFlightViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        // Source ids match the constructor's ClickCallback ids: odd ids 1, 3, 5 and 7 remove a
        // passenger, even ids 2 to 8 add one, and 9 closes the dialog; any other id does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveAdultPassenger();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddAdultPassenger();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveYoungAdultPassenger();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddYoungAdultPassenger();
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveChildPassenger();
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddChildPassenger();
                }
                break;
            }
            case 7: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveInfantPassenger();
                }
                break;
            }
            case 8: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddInfantPassenger();
                }
                break;
            }
            case 9: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDialogPassengersClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
