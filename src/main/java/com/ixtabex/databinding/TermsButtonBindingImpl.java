/*
 * Binds a single Button to a TermsButton value and to an add/remove callback. Each setter records
 * which input changed in mDirtyFlags (1 callback, 2 terms button, 4 full invalidation) and
 * requests a rebind. When bit 2 or 4 is set, executeBindings recomputes the text, text color,
 * background and top margin from the terms button; on bit 4 it also attaches the click listener. A
 * click arrives through onClicked, which hands the button's current selected state to the
 * callback. The callback is never written into a view, so setting it matters only at click time.
 */
package com.ixtabex.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData;
import com.ixtabex.module.travelExtrasInsurance.presentation.bidingadapters.BindingAdaptersKt;
import ui.compat.ThemedResources;
import kotlin.jvm.functions.Function1;

public class TermsButtonBindingImpl extends TermsButtonBinding implements ClickCallback.ClickListener {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Set to -1 in the constructor and then to 4 by invalidateAll. Zero means the button already
     * reflects the current inputs.
     */
    private long mDirtyFlags;
    @androidx.annotation.Nullable
    private final View.OnClickListener mOnClickListener;

    public TermsButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOnAddRemoveButtonClick(@androidx.annotation.Nullable Function1<Boolean, kotlin.Unit> onAddRemoveButtonClick) {
        this.mOnAddRemoveButtonClick = onAddRemoveButtonClick;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings, so the view stays unchanged; onClicked picks
            // up the new callback from the field.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onAddRemoveButtonClick);
        super.requestRebind();
    }

    @Override
    public void setTermsButton(@androidx.annotation.Nullable TermsData.TermsButton termsButton) {
        this.termsButton = termsButton;
        synchronized (this) {
            // Bit 2 makes the next executeBindings recompute text, colors, background and margin.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.termsButton);
        super.requestRebind();
    }

    /**
     * Does nothing unless both the callback and the terms button are set. Otherwise it passes
     * termsButton.isSelected() as read at click time, for example true for a button currently
     * drawn as selected.
     */
    @Override
    public final void onClicked(int num, View v) {
        Function1<Boolean, kotlin.Unit> onAddRemoveButtonClick = this.mOnAddRemoveButtonClick;
        TermsData.TermsButton termsButton = this.termsButton;

        boolean onAddRemoveButtonClickJavaLangObjectNull = (onAddRemoveButtonClick) != (null);

        boolean termsButtonNonNull = (termsButton) != (null);
        boolean andTermsButtonOnAddRemoveButtonClick = (onAddRemoveButtonClickJavaLangObjectNull) && (termsButtonNonNull);
        if (andTermsButtonOnAddRemoveButtonClick) {


            onAddRemoveButtonClick.invoke((termsButton.isSelected()));
        }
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
            // A full rebind. Bit 4 attaches the listener, and because the mask 6 includes bit 4,
            // it also redraws the button from the terms button.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // BR.onAddRemoveButtonClick and BR.termsButton are the binding variable ids passed to
        // notifyPropertyChanged in the two setters; any other id is rejected with false.
        if (BR.onAddRemoveButtonClick == variableId) {


            setOnAddRemoveButtonClick((Function1<Boolean, kotlin.Unit>) variable);
        } else
            if (BR.termsButton == variableId) {


                setTermsButton((TermsData.TermsButton) variable);
            } else {
                return false;
            }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter call that arrives mid-update
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TermsData.TermsButton termsButton = this.termsButton;
        Context buttonContext = null;
        int termsText = 0;
        boolean termsButtonTermsTextsEmpty = false;
        Drawable termsTextTermsButtonIsSelectedTermsButtonGetRootViewMipmapSelectorRebrandingButtonCtaTermsButtonGetRootViewMipmapSelectorRebrandingButtonHollowTeal = null;
        boolean termsTextOneInt0 = false;
        int termsTextTermsButtonIsSelectedTermsButtonGetRootViewColorPaletteTealTermsButtonGetRootViewColorPaletteWhite = 0;
        float termsButtonTermsTextsEmptyremMark128isRemMark256ViewGetDimensionI = 0;
        // Mask 6 covers bits 2 and 4, the only changes that can alter what the button shows.
        long termsTextTermsButtonIsSelectedTermsButtonGetRootViewMipmapSelectorRebrandingButtonCtaTermsButtonGetRootViewMipmapSelectorRebrandingButtonHollowTealandTermsTextOneInt8int = dirtyFlags & 6L;
        // With no terms button, the defaults are text id 0, not selected and not empty. Those pick
        // the CTA background, white text and the dp10 margin.
        if (termsTextTermsButtonIsSelectedTermsButtonGetRootViewMipmapSelectorRebrandingButtonCtaTermsButtonGetRootViewMipmapSelectorRebrandingButtonHollowTealandTermsTextOneInt8int != 0) {



            // read termsButton.textId
            termsText = ((termsButton != null) ? termsButton.getTextId() : (int) 0L);
            // read termsButton.isSelected()
            termsTextOneInt0 = ((termsButton != null) ? termsButton.isSelected() : (boolean) false);
            if ((termsTextTermsButtonIsSelectedTermsButtonGetRootViewMipmapSelectorRebrandingButtonCtaTermsButtonGetRootViewMipmapSelectorRebrandingButtonHollowTealandTermsTextOneInt8int) != 0) {
                if (termsTextOneInt0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // read termsButton.termsTextsEmpty
            termsButtonTermsTextsEmpty = ((termsButton != null) ? termsButton.getTermsTextsEmpty() : (boolean) false);
            if ((dirtyFlags & 6L) != 0) {
                if (termsButtonTermsTextsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            buttonContext = (termsTextOneInt0) ? (addTravelProtection.getContext()) : (addTravelProtection.getContext());
            // read termsButton.isSelected() ? @drawable/selector_rebranding_button_hollow_teal_v2 : @drawable/selector_rebranding_button_cta
            termsTextTermsButtonIsSelectedTermsButtonGetRootViewMipmapSelectorRebrandingButtonCtaTermsButtonGetRootViewMipmapSelectorRebrandingButtonHollowTeal = (termsTextOneInt0) ? (ThemedResources.getDrawable(buttonContext, R.drawable.selector_rebranding_button_hollow_teal_v2)) : (ThemedResources.getDrawable(buttonContext, R.drawable.selector_rebranding_button_cta));
            // read termsButton.isSelected() ? @color/palette_teal : @color/palette_white
            termsTextTermsButtonIsSelectedTermsButtonGetRootViewColorPaletteTealTermsButtonGetRootViewColorPaletteWhite = ViewDataBinding.getColorFromResource(addTravelProtection, termsTextOneInt0 ? R.color.palette_teal : R.color.palette_white);

            // When the terms button has no terms texts, the top margin is the dp1 dimension;
            // otherwise it is dp10. getDimension returns a pixel value for the current screen
            // density.
            termsButtonTermsTextsEmptyremMark128isRemMark256ViewGetDimensionI = (termsButtonTermsTextsEmpty) ? (addTravelProtection.getResources().getDimension(R.dimen.dp1)) : (addTravelProtection.getResources().getDimension(R.dimen.dp10));
        }
        if ((dirtyFlags & 4) != 0) {


            // Runs only on a full invalidation, so the single ClickCallback is attached once
            // rather than on every data change.
            addTravelProtection.setOnClickListener(mOnClickListener);
        }
        // Applies the values computed above together, so text, color, background and margin always
        // reflect the same terms button.
        if ((dirtyFlags & 6) != 0) {


            addTravelProtection.setText(termsText);

            addTravelProtection.setTextColor(termsTextTermsButtonIsSelectedTermsButtonGetRootViewColorPaletteTealTermsButtonGetRootViewColorPaletteWhite);

            addTravelProtection.setBackground(termsTextTermsButtonIsSelectedTermsButtonGetRootViewMipmapSelectorRebrandingButtonCtaTermsButtonGetRootViewMipmapSelectorRebrandingButtonHollowTeal);

            // Passes the pixel margin computed above to the binding adapter that sets the button's
            // top margin.
            BindingAdaptersKt.setLayoutMarginTop(addTravelProtection, termsButtonTermsTextsEmptyremMark128isRemMark256ViewGetDimensionI);
        }
    }


    private TermsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is both the root and slot 0; the 0 means there are no observable local
        // fields.
        super(bindingComponent, root, 0
                , (Button) bindings[0]);
        // Marks everything dirty until invalidateAll below narrows the value to 4.
        this.mDirtyFlags = -1;

        this.addTravelProtection.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new ClickCallback(this, 1);

        // Schedules the first bind, which attaches mOnClickListener and draws the button.
        invalidateAll();
    }

}
