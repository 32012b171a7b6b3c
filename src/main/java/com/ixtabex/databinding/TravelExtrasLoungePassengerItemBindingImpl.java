/*
 * Binds a passenger row for lounge selection: a LinearLayout holding a picture, a name, a hint and
 * a PriceLayout. It is driven by a Passenger, a currency string, a Float price and a two-argument
 * selection callback. Each setter stores its value, sets one dirty bit under the lock and requests
 * a rebind. executeBindings later consumes the bits and updates only the views tied to them. On
 * full rebinds the row gets one ClickCallback listener, which leads to onClicked, where the
 * current passenger and price go to the selection callback.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.module.travelExtrasLounge.presentation.bindingadapters.BindingAdaptersKt;
import com.ixtabex.network.model.travelextra.Passenger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * mDirtyFlags bits: 0x1 onPassengerSelection, 0x2 passenger, 0x4 currency, 0x8 price, 0x10 full
 * rebind; 0x20 to 0x100 record loungeIncluded branches.
 */
public class TravelExtrasLoungePassengerItemBindingImpl extends TravelExtrasLoungePassengerItemBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener onLayoutClickListener;
    private long mDirtyFlags;

    public TravelExtrasLoungePassengerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views by index: 0 the row layout, 1 the picture, 2 the name, 3
        // the price and 4 the hint. The casts in the private constructor follow that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TravelExtrasLoungePassengerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (PriceLayout) bindings[3]
        );
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-rebind bit 0x10.
        this.mDirtyFlags = -1L;
        this.passengerHint.setTag(null);
        this.passengerLayout.setTag(null);
        this.passengerName.setTag(null);
        this.passengerPicture.setTag(null);
        this.passengerPrice.setTag(null);
        setRootTag(root);
        // A single listener instance is created here. It is reattached only on full rebinds, and
        // its clicks arrive in onClicked.
        this.onLayoutClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setCurrency(@Nullable String Currency) {
        this.currency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currency);
        super.requestRebind();
    }

    @Override
    public void setOnPassengerSelection(@Nullable Function2<Passenger, Float, Unit> OnPassengerSelection) {
        this.onPassengerSelection = OnPassengerSelection;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, so changing the callback updates no view;
            // the new callback takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onPassengerSelection);
        super.requestRebind();
    }

    @Override
    public void setPassenger(@Nullable Passenger Passenger) {
        this.passenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passenger);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable Float Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety

        // OnPassengerSelection != null
        boolean onPassengerSelectionJavaLangObjectNull = false;
        // passenger
        Passenger passenger = this.passenger;
        // OnPassengerSelection
        Function2<Passenger, Float, Unit> onPassengerSelection = this.onPassengerSelection;
        // price
        Float price = this.price;

        onPassengerSelectionJavaLangObjectNull = (onPassengerSelection) != (null);
        if (onPassengerSelectionJavaLangObjectNull) {
            onPassengerSelection.invoke(passenger, price);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 alone is enough because every mask in executeBindings includes that
            // bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter, and an unknown id returns false and sets
        // nothing. The casts throw ClassCastException for a value of the wrong type.
        if (BR.onPassengerSelection == variableId) {
            setOnPassengerSelection((Function2<Passenger, Float, Unit>) variable);
        }
        else if (BR.passenger == variableId) {
            setPassenger((Passenger) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((String) variable);
        }
        else if (BR.price == variableId) {
            setPrice((Float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so a setter racing with this pass
        // leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field passenger
        Passenger passenger = this.passenger;
        // field currency
        String currency = this.currency;
        // field passenger.getPassengerName()
        String passengerPassengerName = null;
        // field passenger.getLoungeSelected()
        boolean passengerLoungeSelected = false;
        // field passenger.getLoungeIncluded
        boolean passengerLoungeIncluded = false;
        // field passengerHint.visibility
        int passengerHintVisibility = 0;
        // field passenger.loungeIncluded ? GONE : VISIBLE
        int passengerLoungePriceVisible = 0;
        // field price
        Float price = this.price;
        // field price.floatValue()
        float priceFloatValue = 0f;

        // Mask 0x12 means passenger or full rebind. A null passenger keeps the defaults: no name,
        // not selected and not included, so the hint is hidden and the price shown.
        if ((dirtyFlags & 0x12L) != 0) {
            if (passenger != null) {
                // read passenger.getPassengerName()
                passengerPassengerName = passenger.getPassengerName();
                // read passenger.getLoungeSelected()
                passengerLoungeSelected = passenger.getLoungeSelected();
                // read passenger.getLoungeIncluded
                passengerLoungeIncluded = passenger.getLoungeIncluded();
            }

            // This test is always true here because the outer test used the same mask. The branch
            // bits 0x20 to 0x100 are recorded but never read later.
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= ((passengerLoungeIncluded) ? 64L : 32L);
                dirtyFlags |= ((passengerLoungeIncluded) ? 256L : 128L);
            }

            // read passenger.loungeIncluded ? VISIBLE : GONE
            passengerHintVisibility = ((passengerLoungeIncluded) ? (View.VISIBLE) : (View.GONE));

            // read passenger.loungeIncluded ? GONE : VISIBLE
            passengerLoungePriceVisible = ((passengerLoungeIncluded) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x18 means price or full rebind. safeUnbox turns a null price into 0f, so the price
        // setter receives 0f instead of unboxing null.
        if ((dirtyFlags & 0x18L) != 0) {
            // read price.floatValue()
            priceFloatValue = ViewDataBinding.safeUnbox(price);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Example: loungeIncluded true gives the hint VISIBLE and the price GONE, and false
            // gives the reverse, so exactly one of the two is shown.
            this.passengerHint.setVisibility(passengerHintVisibility);
            TextViewBindingAdapter.setText(this.passengerName, passengerPassengerName);
            BindingAdaptersKt.setSelected(this.passengerPicture, passengerLoungeSelected);
            this.passengerPrice.setVisibility(passengerLoungePriceVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only full rebinds attach the click listener; later passes leave it in place.
            this.passengerLayout.setOnClickListener(onLayoutClickListener);
        }
        // Both currency and price are pushed into passengerPrice; on a full rebind currency is set
        // first, then the price.
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 means currency or full rebind, so a currency change alone does not resend
            // the price.
            BindingAdaptersKt.setText(this.passengerPrice, currency);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means price or full rebind; this call uses the float overload of the same
            // setText adapter.
            BindingAdaptersKt.setText(this.passengerPrice, priceFloatValue);
        }
    }
}
