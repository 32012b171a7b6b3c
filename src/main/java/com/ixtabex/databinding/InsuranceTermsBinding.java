/*
 * Binds a terms item made of a checkbox, a title and a body text under a ConstraintLayout. It is
 * driven by three variables: a TermsTexts value, a SpannableString and a Function0 callback. Each
 * setter stores its value, sets its bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. A single CheckedChangeCallback listener, attached on full rebinds, leads back into
 * onChecked, which runs whatever callback is current.
 */
package com.ixtabex.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtabex.BR;
import com.ixtabex.generated.callback.CheckedChangeCallback;
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData;
import com.ixtabex.module.travelExtrasInsurance.presentation.bidingadapters.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bit layout of mDirtyFlags: 0x1 termsTexts, 0x2 termsSpannableString, 0x4 onCheckedChange, 0x8
 * full rebind; 0x10 and 0x20 record which title branch was taken.
 */
public class InsuranceTermsBinding extends TermsItemBinding implements CheckedChangeCallback.CheckedListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public InsuranceTermsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns four views by index. The casts in the private
        // constructor depend on that order: 0 root, 1 checkbox, 3 body text, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InsuranceTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // All bits are set here, but invalidateAll at the end of the constructor replaces them
        // with 0x8, so the first pass is a full rebind.
        this.mDirtyFlags = -1L;
        // Tags are cleared on each bound view. The checkbox tag is set again from
        // TermsTexts.getCheckBoxTag during binding.
        this.termsCheckbox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsText.setTag(null);
        this.termsTitle.setTag(null);
        setRootTag(root);
        // One listener instance is created and reused; onChecked forwards to whatever
        // onCheckedChange holds at event time.
        this.checkedChangeListener = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setOnCheckedChange(@Nullable Function0<Unit> Value) {
        this.onCheckedChange = Value;
        synchronized(this) {
            // Setting onCheckedChange only marks dirty; no binding reads bit 0x4, so the action is
            // looked up when the checkbox fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCheckedChange);
        super.requestRebind();
    }

    @Override
    public void setTermsSpannableString(@Nullable SpannableString TermsSpannableString) {
        this.termsSpannableString = TermsSpannableString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.termsSpannableString);
        super.requestRebind();
    }

    @Override
    public void setTermsTexts(@Nullable TermsData.TermsTexts Value) {
        this.termsTexts = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.termsTexts);
        super.requestRebind();
    }

    @Override
    public final void onChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety

        // OnCheckedChange != null
        boolean onCheckedChangeJavaLangObjectNull = false;
        // onCheckedChange
        Function0<Unit> onCheckedChange = this.onCheckedChange;

        onCheckedChangeJavaLangObjectNull = (onCheckedChange) != (null);
        if (onCheckedChangeJavaLangObjectNull) {
            onCheckedChange.invoke();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x4, which executeBindings clears without
        // acting on.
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
            // This assigns rather than ORs because 0x8 is part of every mask in executeBindings,
            // so other pending bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids BR.termsTexts, BR.termsSpannableString and BR.onCheckedChange match the
        // notifyPropertyChanged ids of the matching setters; an unknown id returns false and
        // changes nothing.
        if (BR.termsTexts == variableId) {
            setTermsTexts((TermsData.TermsTexts) variable);
        }
        else if (BR.termsSpannableString == variableId) {
            setTermsSpannableString((SpannableString) variable);
        }
        else if (BR.onCheckedChange == variableId) {
            setOnCheckedChange((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and reset under the lock, so a setter running during this pass marks its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component
        TermsData.TermsTexts termsTexts = this.termsTexts;
        // field component.isSelected
        boolean componentIsSelected = false;
        // field component.getTitle()
        String componentTitle = null;
        // field component.getTitle().length()
        int componentTitleLength = 0;
        // field component.getCheckBoxTag
        String componentCheckBoxTag = null;
        // field VISIBLE / GONE
        int titleVisibility = 0;
        // field termsSpannableString
        SpannableString termsSpannableString = this.termsSpannableString;
        boolean titleNotEmpty = false;

        // Mask 0x9 means termsTexts or full rebind. Example: after only setTermsTexts, dirtyFlags
        // is 0x1, so this block and the checkbox and title updates run. Because 0x1 & 0x8 and 0x1
        // & 0xa are zero, neither the listener nor the body text is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null termsTexts the defaults stay: unchecked, a null tag and a null title,
            // which counts as empty and hides the title.
            if (termsTexts != null) {
                // read component.isSelected
                componentIsSelected = termsTexts.getSelected();
                // read component.getCheckBoxTag
                componentCheckBoxTag = termsTexts.getCheckBoxTag();

                componentTitle = termsTexts.getTitle();
            }

            // read component.getTitle().length(), a missing title counting as empty
            componentTitleLength = componentTitle != null ? componentTitle.length() : 0;

            // read (component.getTitle().length()) > (0)
            titleNotEmpty = (componentTitleLength) > (0);
            // Example: the title "Terms" has length 5, which gives bit 0x20 and VISIBLE. An empty
            // or null title gives 0x10 and GONE.
            if (titleNotEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            // read component.title.length() > 0 ? VISIBLE : GONE
            titleVisibility = ((titleNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckbox, componentIsSelected);
            this.termsCheckbox.setTag(componentCheckBoxTag);
            TextViewBindingAdapter.setText(this.termsTitle, componentTitle);
            this.termsTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The shared listener is attached only on full rebinds. No inverse listener is passed,
            // so ticking the box does not write back into termsTexts.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckbox, checkedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Mask 0xa means termsSpannableString or full rebind. The text goes through the module's
        // BindingAdaptersKt.setText rather than a plain TextView setter.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setText(this.termsText, termsSpannableString);
        }
    }
}
