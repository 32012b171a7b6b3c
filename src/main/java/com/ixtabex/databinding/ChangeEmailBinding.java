/*
 * Keeps actualEmailEt showing the current value of the view model's actual-email StateFlow.
 * Changes are recorded as bits in mDirtyFlags: 0x1 when the flow emits, 0x2 when setViewModel
 * replaces the view model, and 0x4 on invalidateAll. Each of these sets its bit and requests a
 * rebind, and executeBindings later takes and clears the bits under the lock and reapplies the
 * text. Registering the flow as local field 0 is what routes its emissions back through
 * onFieldChange.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel;

public class ChangeEmailBinding extends ChangeEmailAddressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are not listed here. The constructor reads them as the root layout and
        // actualEmailEt, then clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_email_et, 2);
        sViewsWithIds.put(R.id.confirm_new_email_et, 3);
        sViewsWithIds.put(R.id.contact_us, 4);
        sViewsWithIds.put(R.id.save_changes_button, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, and the invalidateAll call in the constructor replaces this with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChangeEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangeEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single StateFlow at id 0. The
        // views follow the superclass's parameter order, not slot order.
        super(bindingComponent, root, 1, (FloatLabelView) bindings[1],
                (FloatLabelView) bindings[3],
                (TextView) bindings[4],
                (FloatLabelView) bindings[2],
                (Button) bindings[5]);
        this.actualEmailEt.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ChangeEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass fetches the flow from the new
            // view model and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other bits. Nothing is lost, because 0x4
            // alone already passes the 0x7 mask that executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the StateFlow, is ever registered. Any other id returns false and
        // schedules nothing.
        return switch (localFieldId) {
            case 0:
                yield onChangeActualEmailStateFlow((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
            default:
                yield false;
        };
    }

    private boolean onChangeActualEmailStateFlow(kotlinx.coroutines.flow.StateFlow<String> viewModelActualEmailStateFlow, int fieldId) {
        // Only fieldId BR._all marks the email text dirty, and other property ids leave the flags
        // as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangeEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and requests another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changeEmailViewModelActualEmailStateFlowGetValue = null;
        kotlinx.coroutines.flow.StateFlow<String> changeEmailViewModelActualEmailStateFlow = null;
        com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel changeEmailViewModel = this.viewModel;
        // read changeEmailViewModel.getActualEmailStateFlow()
        if ((dirtyFlags & 0x7L) != 0) {
            if (changeEmailViewModel != null) {
                // read changeEmailViewModel.actualEmailStateFlow
                changeEmailViewModelActualEmailStateFlow = changeEmailViewModel.getActualEmailStateFlow();
            }
            // Runs even when the flow is null, so the registration for field 0 follows whichever
            // view model is current, including none.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, changeEmailViewModelActualEmailStateFlow);


            if (changeEmailViewModelActualEmailStateFlow != null) {
                // read changeEmailViewModel.actualEmailStateFlow.value
                changeEmailViewModelActualEmailStateFlowGetValue = changeEmailViewModelActualEmailStateFlow.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With only 0x2 pending after setViewModel, 0x2 & 0x7 is nonzero, so the text is
            // reapplied. A null view model or flow sets the text to null, which leaves the field
            // empty.
            this.actualEmailEt.setText(changeEmailViewModelActualEmailStateFlowGetValue);
        }
    }
}
