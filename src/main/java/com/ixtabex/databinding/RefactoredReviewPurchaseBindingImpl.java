/*
 * Binds the review and purchase screen to a PurchaseViewModel, routing the terms checkbox and
 * continue button to the view model and passing card details state and callbacks into an included
 * card details binding. The constructors map 20 view slots, hand typed views to the superclass and
 * create two listener objects whose events land in onChecked and onClicked. mDirtyFlags, guarded
 * by this object's lock, records what changed: bit 1 a change of the included binding, bit 2 a new
 * view model, bit 4 a full invalidate. executeBindings reads and clears the flags, refreshes only
 * what those bits select, and always lets the included binding run its own bindings last.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.generated.callback.CheckedChangeCallback;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.purchase.presentation.CardInformationState;
import com.ixtabex.module.purchase.presentation.PurchaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class RefactoredReviewPurchaseBindingImpl extends RefactoredReviewPurchaseBinding implements CheckedChangeCallback.CheckedListener, ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout innerLayout;

    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeCallback;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    private FieldAnalyticsHandler fieldAnalyticsHandler;
    private FocusChangeHandler focusChangeHandler;

    private long mDirtyFlags = -1L;

    static {
        // Slot 1 (innerLayout) includes refactored_card_details_layout, whose binding lands in
        // slot 7; the 20 slots match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"refactored_card_details_layout"}, new int[] {7}, new int[] {R.layout.refactored_card_details_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 have no entry here; the constructor takes them from the array and clears
        // their tags.
        sViewsWithIds.put(R.id.important_itinerary_updates, 4);
        sViewsWithIds.put(R.id.review_purchase_change_fees, 5);
        sViewsWithIds.put(R.id.payment_type_chooser, 6);
        sViewsWithIds.put(R.id.review_purchase_scroll_view, 8);
        sViewsWithIds.put(R.id.review_purchase_flights_view, 9);
        sViewsWithIds.put(R.id.review_purchase_passengers_view, 10);
        sViewsWithIds.put(R.id.pay_with_voucher_or_avios, 11);
        sViewsWithIds.put(R.id.voucher_container, 12);
        sViewsWithIds.put(R.id.pay_with_card_title_view, 13);
        sViewsWithIds.put(R.id.review_and_purchase_us_conversion_message, 14);
        sViewsWithIds.put(R.id.review_purchase_dcc_layout, 15);
        sViewsWithIds.put(R.id.review_purchase_foreign_price, 16);
        sViewsWithIds.put(R.id.review_purchase_foreign_price_description, 17);
        sViewsWithIds.put(R.id.review_purchase_original_price, 18);
        sViewsWithIds.put(R.id.base_checkout_terms_and_conditions, 19);
    }

    /**
     * Adapts PurchaseViewModel.sendFieldAnalytics to a Kotlin one-argument function for the card
     * details binding. One instance is kept per binding and re-pointed at the current view model
     * on each rebind.
     */
    public static class FieldAnalyticsHandler implements Function1<String, Unit> {

        private PurchaseViewModel viewModel;

        public RefactoredReviewPurchaseBindingImpl.FieldAnalyticsHandler withViewModel(
            PurchaseViewModel purchaseViewModel) {
            // Returning null for a null view model hands the included binding no callback at all,
            // so invoke is only reachable with a non-null viewModel.
            this.viewModel = purchaseViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public Unit invoke(String parameter) {
            viewModel.sendFieldAnalytics(parameter);
            return null;
        }
    }

    /**
     * Same pattern as FieldAnalyticsHandler, forwarding the view and its focus flag to
     * executeCardInputActionWhenFocusChanged.
     */
    public static class FocusChangeHandler implements Function2<View, Boolean, Unit> {

        private PurchaseViewModel viewModel;

        public RefactoredReviewPurchaseBindingImpl.FocusChangeHandler withViewModel(
            PurchaseViewModel purchaseViewModel) {
            this.viewModel = purchaseViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public Unit invoke(View p1, Boolean p2) {
            viewModel.executeCardInputActionWhenFocusChanged(p1, p2);
            return null;
        }
    }

    public RefactoredReviewPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes,
            sViewsWithIds));
    }

    private RefactoredReviewPurchaseBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Local field count 1: field 0 is the included card details binding handled in
        // onFieldChange. Slots 4, 5 and 6 are wrapped in their own bindings only when present;
        // otherwise the superclass gets null.
        super(bindingComponent, root, 1, (CheckBox) bindings[2], (TextView) bindings[19],
            (ContinueWithBasketComponent) bindings[3],
            bindings[4] != null ? ImportantItineraryUpdatesLayoutBinding.bind((View) bindings[4]) : null,
            (TextView) bindings[13], (TextView) bindings[11],
            bindings[6] != null ? PaymentTypeChooserBinding.bind((View) bindings[6]) : null,
            (TextView) bindings[14], (RefactoredCardDetailsBinding) bindings[7],
            bindings[5] != null ? ChangeFeesBinding.bind((View) bindings[5]) : null,
            (CardView) bindings[15], (RecyclerView) bindings[9],
            (RadioButton) bindings[16], (TextView) bindings[17], (RadioButton) bindings[18],
            (LinearLayout) bindings[10], (ScrollView) bindings[8], (LinearLayout) bindings[12]);
        // Slots 2 and 3 are the checkbox and continue button that executeBindings later gives
        // listeners.
        this.baseCheckoutAgreeCheckbox.setTag(null);
        this.continueButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setContainedBinding(reviewPurchaseCardDetailsContainer);
        setRootTag(root);
        // Ids 1 and 2 come back as sourceId, but onChecked and onClicked ignore it, since each
        // serves one view.
        this.checkedChangeCallback = new CheckedChangeCallback(this, 1);
        this.clickCallback = new ClickCallback(this, 2);
        // Replaces the initial -1 flags with bit 4, so the first executeBindings attaches
        // listeners and, once a view model exists, pushes its values.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.reviewPurchaseCardDetailsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onChecked(int sourceId, CompoundButton view, boolean checked) {
        // Read once into a local so a concurrent setViewModel cannot swap it between the check and
        // the call; with no view model the event is dropped.
        PurchaseViewModel viewModel = this.viewModel;

        boolean viewModelNull = (viewModel != null);
        if (viewModelNull) {
            viewModel.termsAgreed(checked);
        }
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        PurchaseViewModel viewModel = this.viewModel;

        boolean viewModelNull = (viewModel != null);
        if (viewModelNull) {
            viewModel.startPurchaseProcess();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it.
        if (this.reviewPurchaseCardDetailsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits 1 and 2; bit 4 already selects every branch
            // in executeBindings that they would.
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so its own next pass rebinds everything.
        this.reviewPurchaseCardDetailsContainer.invalidateAll();
        requestRebind();
    }

    private boolean onCardDetailsChanged(RefactoredCardDetailsBinding reviewPurchaseCardDetailsContainer, int fieldId) {
        // Only field id BR._all, a change of the whole included binding, sets bit 1; other property
        // changes are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects no branch in executeBindings; the rebind it causes only reaches the
            // final executeBindingsOn call.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists, as the constructor declares one local field.
        switch (localFieldId) {
            case 0:
                return onCardDetailsChanged((RefactoredCardDetailsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id BR.viewModel is also the property id notified in setViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((PurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseViewModel ViewModel) {
        // Sets bit 2 under the lock, notifies observers of BR.viewModel, then requests a rebind; a
        // null view model is stored too and later clears the included binding's callbacks and
        // state.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        FocusChangeHandler viewModelWithViewModelFocusChang = null;
        FieldAnalyticsHandler viewModelWithViewModelPrepareFie = null;
        long dirtyFlags = 0;
        CardInformationState viewModelWithViewModelCardInform = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during this pass set
            // new bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseViewModel viewModel = this.viewModel;
        // flag 2: view model changed, flag 4: full rebind
        if ((dirtyFlags & 6) != 0) {
            // With a null view model the three locals stay null and are still pushed below when
            // bit 2 or 4 is set.
            if (viewModel != null) {
                // Handlers are created once and reused; withViewModel re-points them at the
                // current view model.
                FocusChangeHandler viewModelFocusChang = this.focusChangeHandler;
                if (viewModelFocusChang == null) {
                    viewModelFocusChang = new FocusChangeHandler();
                    this.focusChangeHandler = viewModelFocusChang;
                }
                viewModelWithViewModelFocusChang = viewModelFocusChang.withViewModel(viewModel);

                FieldAnalyticsHandler viewModelPrepareFie = this.fieldAnalyticsHandler;
                if (viewModelPrepareFie == null) {
                    viewModelPrepareFie = new FieldAnalyticsHandler();
                    this.fieldAnalyticsHandler = viewModelPrepareFie;
                }
                viewModelWithViewModelPrepareFie = viewModelPrepareFie.withViewModel(viewModel);

                viewModelWithViewModelCardInform = viewModel.getCardInformationState();
            }
        }
        // Example: the first pass after construction and setViewModel has flags 4|2 = 6, so
        // handlers are made, listeners attached and values pushed; a later setViewModel gives
        // flags 2, re-pointing handlers without re-attaching listeners.
        if ((dirtyFlags & 4) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.baseCheckoutAgreeCheckbox, checkedChangeCallback, null);
            this.continueButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            this.reviewPurchaseCardDetailsContainer.setAnalyticsFocusChangedCallback(viewModelWithViewModelPrepareFie);
            this.reviewPurchaseCardDetailsContainer.setCardInputFocusChangedCallback(viewModelWithViewModelFocusChang);
            this.reviewPurchaseCardDetailsContainer.setCardInformationState(viewModelWithViewModelCardInform);
        }
        // Runs unconditionally so pending changes in the included binding are applied in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.reviewPurchaseCardDetailsContainer);
    }
}
