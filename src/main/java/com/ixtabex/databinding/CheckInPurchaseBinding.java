/*
 * Binds the check-in purchase screen to its view model. A terms checkbox reports its state through
 * termsAgreed, and a continue button starts the purchase. Two included layouts, card details and
 * mobile number, receive their state objects and an analytics callback from the model. mDirtyFlags
 * records what changed, and executeBindings pushes model data into the included bindings before
 * running their own binding passes, so each child sees the new state within the same pass. The
 * included bindings are observed as local fields 0 and 1 and share this binding's lifecycle owner,
 * invalidation and pending-binding checks.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.generated.callback.CheckedChangeCallback;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseViewModel;

public class CheckInPurchaseBinding extends CheckInPurchaseFragmentBinding implements CheckedChangeCallback.CheckedListener, ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 11 slots. Slot 1 includes the card details layout at index 5 and
        // slot 2 the mobile layout at index 6, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"refactored_card_details_layout"}, new int[]{5}, new int[]{R.layout.refactored_card_details_layout});
        sIncludes.setIncludes(2, new String[]{"mobile_refactored_layout"}, new int[]{6}, new int[]{R.layout.mobile_refactored_layout});
        // Views found only by id go at indices 7 to 10. Indices 0 to 4 hold the root, the two
        // containers, the checkbox and the continue button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.base_review_basket, 8);
        sViewsWithIds.put(R.id.base_checkout_card_phone_title, 9);
        sViewsWithIds.put(R.id.base_checkout_terms_and_conditions, 10);
    }

    @NonNull
    private final FrameLayout boundView0;
    @NonNull
    private final LinearLayout boundView1;
    @NonNull
    private final LinearLayout boundView2;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallbackTermsAgreed;

    @Nullable
    private final View.OnClickListener mCallbackStartPurchase;
    /**
     * Bit 0x1 marks a change on the mobile include, 0x2 on the card details include, 0x4 a new
     * view model and 0x8 a full invalidation. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public CheckInPurchaseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CheckInPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, the two included bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (BasketLayout) bindings[8]
            , (RefactoredCardDetailsBinding) bindings[5]
            , (MobileRefactoredBinding) bindings[6]
            , (ContinueWithBasketComponent) bindings[4]
            , (ScrollView) bindings[7]
            );
        this.agreeCheckbox.setTag(null);
        // Registers each included binding as contained in this one, so a rebind the include
        // requests is routed through this binding.
        setContainedBinding(this.cardDetailsContainer);
        setContainedBinding(this.checkInPurchaseLayout);
        this.continueButton.setTag(null);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // The two listeners get separate source ids, 1 for the checkbox and 2 for the button,
        // though each listener type has only one callback here.
        this.mCallbackTermsAgreed = new CheckedChangeCallback(this, 1);
        this.mCallbackStartPurchase = new ClickCallback(this, 2);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work counts as pending here too, since this binding runs the
        // includes' passes.
        if (cardDetailsContainer.hasPendingBindings()) {
            return true;
        }
        if (checkInPurchaseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Resets to the full-invalidation bit only and then invalidates both includes, so
                // everything is rebound in the next pass.
                mDirtyFlags = 0x8L;
        }
        cardDetailsContainer.invalidateAll();
        checkInPurchaseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes take the same owner, so their lifecycle-aware observations follow this
        // screen.
        cardDetailsContainer.setLifecycleOwner(lifecycleOwner);
        checkInPurchaseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the mobile include and 1 the card details include. Each sets its own
        // dirty bit on a whole-value change.
        switch (localFieldId) {
        case 0 :
            return onChangeMobileLayout((MobileRefactoredBinding) object, fieldId);
        case 1 :
            return onChangeCardDetails((RefactoredCardDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobileLayout(MobileRefactoredBinding CheckInPurchaseMobileLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardDetails(RefactoredCardDetailsBinding CardDetailsContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckInPurchaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under the 0xc mask, so the next pass pushes the new model's states
            // into both includes. For example, flags of 0x4 pass the 0xc test but not the 0x8
            // test, so the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInPurchaseViewModel viewModel = this.viewModel;
        // 0xc combines a new model (0x4) and a full invalidation (0x8). With a null model, each
        // include receives null state and a null analytics callback.
        if ((dirtyFlags & 0xcL) != 0) {

            // Reuses one lazily created FieldAnalyticsListener, re-pointed at the current model on
            // each pass, instead of allocating a new one.
            this.cardDetailsContainer.setAnalyticsFocusChangedCallback(((viewModel) != (null)) ? (mFieldAnalyticsListenerProvider == null) ? (mFieldAnalyticsListenerProvider = new FieldAnalyticsListener()).withViewModel(viewModel) : mFieldAnalyticsListenerProvider.withViewModel(viewModel) : null);
            this.cardDetailsContainer.setCardInformationState((((viewModel) != (null)) ? viewModel.getCardInformationState() : null));
            this.checkInPurchaseLayout.setMobileNumberState((((viewModel) != (null)) ? viewModel.getMobileNumberState() : null));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners hold no model reference, so they are set only on a full invalidation;
            // the callbacks look up the model when fired.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckbox, (CompoundButton.OnCheckedChangeListener)mCallbackTermsAgreed, (androidx.databinding.InverseBindingListener)null);
            this.continueButton.setOnClickListener(mCallbackStartPurchase);
        }
        // Runs after the states above are set, so the includes bind the values just pushed. These
        // two calls run on every pass regardless of the flags.
        executeBindingsOn(cardDetailsContainer);
        executeBindingsOn(checkInPurchaseLayout);
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // Reads the model at click time; a click with no model set is dropped.
        CheckInPurchaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.startPurchaseProcess();
        }
    }
    @Override
    public final void onChecked(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        CheckInPurchaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Passes the checkbox's new checked value. Nothing happens if no model is set.
            viewModel.termsAgreed(callbackArg_1);
        }
    }

    // Forwards field analytics events to the bound view model
    public static class FieldAnalyticsListener implements kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> {
        /**
         * The model this callback forwards to; replaced by withViewModel on each binding pass.
         */
        private CheckInPurchaseViewModel value;
        @Override
        public kotlin.Unit invoke(java.lang.String p1) {
            // Forwards each string it is invoked with to the current model.
            value.sendFieldAnalytics(p1);
        return null;
        }
        public FieldAnalyticsListener withViewModel(CheckInPurchaseViewModel value) {
            this.value = value;
            // Returns null instead of itself when given no model, so the include receives no
            // callback.
            return (value == null) ? null : this;
        }
    }
    /**
     * Created lazily in executeBindings and kept for later passes.
     */
    private CheckInPurchaseBinding.FieldAnalyticsListener mFieldAnalyticsListenerProvider;
}
