/*
 * Binds the special-offer banner layout to one nullable Boolean that drives the card view's
 * visibility. The static inflate and bind helpers hand the layout id and a binding component, by
 * default DataBindingUtil's, to the data-binding library. The public constructor maps six view
 * slots, stores the five child references and invalidates everything. setVisible stores the value,
 * sets the visible bit and requests a rebind, and setVariable routes there. executeBindings clears
 * the flags under the lock and passes the value to the shared setVisible helper.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;

/**
 * Data binding for the special offer banner; setVisible stores the value and the next
 * rebind applies it to the views.
 */
public class SpecialOfferBannerBinding extends ViewDataBinding {
    /**
     * Boxed so it can be null before any value is set; getVisible returns null in that case.
     */
    @Bindable
    protected Boolean mVisible;
    @NonNull
    public final View leftView;
    @NonNull
    public final ImageView specialOfferBannerIconStar;
    @NonNull
    public final TextView specialOfferBannerMessage;
    @NonNull
    public final TextView specialOfferBannerTitle;
    @NonNull
    public final CardView specialOfferCardView;

    /**
     * Only stores references; the private constructor calls it with entries from the mapped slots
     * array.
     */
    protected SpecialOfferBannerBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView, TextView textView2, CardView cardView) {
        super(obj, view, i);
        this.leftView = view2;
        this.specialOfferBannerIconStar = imageView;
        this.specialOfferBannerMessage = textView;
        this.specialOfferBannerTitle = textView2;
        this.specialOfferCardView = cardView;
    }

    @Deprecated
    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates the layout and returns its binding; obj is the binding
        // component to use, and z says whether to attach to the parent.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_offer_banner_layout, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_offer_banner_layout, null, false, obj);
    }

    public static SpecialOfferBannerBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialOfferBannerBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind looks up the binding for this layout id on an already inflated
        // view; the cast assumes that binding is this class.
        return (SpecialOfferBannerBinding) ViewDataBinding.bind(obj, view, R.layout.special_offer_banner_layout);
    }

    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getVisible() {
        // Returns the stored value at once, even before a pending rebind has applied it to the
        // card.
        return this.mVisible;
    }

    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray constraintLayout_ids = new android.util.SparseIntArray();
    static {
        constraintLayout_ids.put(R.id.left_view, 2);
        constraintLayout_ids.put(R.id.special_offer_banner_icon_star, 3);
        constraintLayout_ids.put(R.id.special_offer_banner_title, 4);
        constraintLayout_ids.put(R.id.special_offer_banner_message, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0b10.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public SpecialOfferBannerBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, covering the root, the card and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, constraintLayout_ids));
    }
    private SpecialOfferBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 5 is passed as the message and slot 4 as
        // the title, matching the ids put under those slots.
        this(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.specialOfferCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, visible or full-rebind, means executeBindings has work left.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0b10 is the rebind-everything bit, separate from the visible bit 0b1.
            dirtyFlags = 0b10;;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // BR.visible is the binding variable id of this value
            if (BR.visible == variableId) {
                // A non-Boolean variable for id BR.visible throws ClassCastException here; null is
                // passed through.
                setVisible((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Marks only the visible bit; the lock keeps this in step with executeBindings
            // reading and clearing the flags.
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside setVisible schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset together under the lock. A setVisible arriving during
            // the pass sets its bit again for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        // Mask 0b11 runs this on either a visible change or a full invalidate.
        if ((dirtyFlags & 0b11) != 0) {
            // The value may be null, for example before any setVisible; it is passed to the helper
            // unchanged.
            com.ixtabex.core.utils.BindingUtilsKt.setVisible(this.specialOfferCardView, visible);
        }
    }
}
