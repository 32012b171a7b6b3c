/*
 * Concrete data binding for the seats screen. It maps the layout's fourteen binding slots to
 * views, binds one BookingViewModel variable and feeds two RecyclerViews from that view model's
 * LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags under the object's lock
 * and then request a rebind. executeBindings later takes and clears those bits and refreshes only
 * the lists whose bits are set. An included special-offer banner binding is kept in step:
 * lifecycle owner, invalidation, pending checks and execution are all forwarded to it.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.core.viewmodel.JourneyTitleItem;
import app.booking.viewmodel.BookingViewModel;
import app.booking.viewmodel.PassengerInfoList;
import com.ixtabex.mobile.R;

import java.util.List;

public class SeatsLayoutBindingImpl extends SeatsLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots, matching the count given to mapBindings; slot 4 hosts the included
        // banner layout, and that layout's binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, new String[] { "special_offer_banner_layout" }, new int[] { 7 }, new int[] { R.layout.special_offer_banner_layout });
        (sViewsWithIds = new SparseIntArray()).put(R.id.selected_seats_message_layout, 5);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.base_subtotal_group, 6);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.base_layout_with_total_content_layout, 8);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.base_layout_with_total_shadow_view, 9);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.base_book_fragment_content, 10);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.flight_bags_content, 11);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.flight_bags_code_share_msg_group, 12);
        SeatsLayoutBindingImpl.sViewsWithIds.put(R.id.base_layout_with_total_continue_component, 13);
    }
    
    @NonNull
    private final FrameLayout rootContainer;
    // Dirty bits: 0x1 banner, 0x2 flight info, 0x4 passengers, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags;
    
    public SeatsLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree and fills an array whose indices are the slot
        // numbers set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, SeatsLayoutBindingImpl.sIncludes, SeatsLayoutBindingImpl.sViewsWithIds));
    }
    
    private SeatsLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange.
        // Slots 5 and 6 hold plain views, so each is wrapped with its own bind method, or left
        // null when the view is absent; slot 7 is already a binding.
        super(bindingComponent, root, 3, (ScrollView) bindings[10], (FrameLayout) bindings[8], (ContinueWithBasketComponent) bindings[13], (View) bindings[9], bindings[6] != null ? SubtotalLayoutBinding.bind((View) bindings[6]) : null, (CardView) bindings[12], (LinearLayout) bindings[11], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (RelativeLayout) bindings[1], (LinearLayout) bindings[4], (SpecialOfferBannerBinding) bindings[7], (SelectedSeatsMessageLayoutBinding) ((bindings[5] != null) ? SelectedSeatsMessageLayoutBinding.bind((View) bindings[5]) : null));
        // Set to all bits first; invalidateAll below narrows it to 0x10, which every mask in
        // executeBindings includes.
        this.mDirtyFlags = -1L;
        this.flightBagsFlightList.setTag((Object)null);
        this.flightBagsPassengerList.setTag((Object)null);
        this.flightBagsSportLayoutRelativeContainer.setTag((Object)null);
        (this.rootContainer = (FrameLayout)bindings[0]).setTag((Object)null);
        this.seatContent.setTag((Object)null);
        this.setContainedBinding(this.seatContentSpecialOfferBanner);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void setViewModel(@Nullable final BookingViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // The id BR.viewModel is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the banner is observed with the same owner as this
        // binding's LiveData.
        this.seatContentSpecialOfferBanner.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True when this binding has dirty bits; otherwise the answer is the banner's, so a
        // pending banner rebind also counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.seatContentSpecialOfferBanner.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, because 0x10 alone already selects
            // every list refresh.
            this.mDirtyFlags = 16L;
        }
        this.seatContentSpecialOfferBanner.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given at registration: 1 for summaries, 2 for passengers and 0
        // for the banner. The return value reports whether this binding became dirty.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangePassengers((LiveData<PassengerInfoList>)object, fieldId);
            }
            case 1: {
                return this.onChangeFlightInfo((LiveData<List<JourneyTitleItem>>)object, fieldId);
            }
            case 0: {
                return this.onChangeSpecialOfferBanner((SpecialOfferBannerBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeSpecialOfferBanner(final SpecialOfferBannerBinding seatContentSpecialOfferBanner, final int fieldId) {
        // Only whole-object changes (field id BR._all) dirty this binding; other ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onChangeFlightInfo(final LiveData<List<JourneyTitleItem>> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onChangePassengers(final LiveData<PassengerInfoList> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((BookingViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List<JourneyTitleItem> value = null;
        List passengerList = null;
        final BookingViewModel viewModel = this.viewModel;
        // 0x1E covers flight info, passengers, view model or invalidate-all; a banner-only change
        // (0x1) skips this block and reaches only the banner's bindings at the end.
        if ((mDirtyFlags & 0x1EL) != 0x0L) {
            // 0x1A covers flight info, view model or invalidate-all. Example: a passengers-only
            // change sets 0x4, and 0x4 & 0x1A is 0, so the flight list is left as it was.
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                final LiveData<List<JourneyTitleItem>> summaries = (viewModel != null) ? viewModel.getSummaries() : null;
                // Re-registers slot 1 on the current summaries LiveData; with a null view model,
                // null is registered and value stays null.
                this.updateLiveDataRegistration(1, summaries);
                if (summaries != null) {
                    value = (List<JourneyTitleItem>)summaries.getValue();
                }
            }
            // 0x1C covers passengers, view model or invalidate-all. setViewModel's 0x8 hits both
            // this mask and 0x1A, so both lists refresh.
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                final LiveData<PassengerInfoList> passengers = (viewModel != null) ? viewModel.getPassengers() : null;
                this.updateLiveDataRegistration(2, passengers);
                // A null view model, null LiveData or null value leaves passengerList null, and
                // that null is what the passenger list receives.
                final PassengerInfoList passengersData = (passengers != null) ? passengers.getValue() : null;
                if (passengersData != null) {
                    passengerList = passengersData.getPassengerInfos();
                }
            }
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            // Guarded by the same mask as the lookup above, so value here is the one just read,
            // which may be null.
            BindingUtilsKt.setRecyclerViewProperties(this.flightBagsFlightList, (List)value);
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            BindingUtilsKt.setRecyclerViewProperties(this.flightBagsPassengerList, passengerList);
        }
        // Runs on every pass, whatever flags were set, so the banner's own pending bindings
        // execute within this pass.
        ViewDataBinding.executeBindingsOn(this.seatContentSpecialOfferBanner);
    }
}
