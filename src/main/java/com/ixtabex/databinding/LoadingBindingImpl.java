/*
 * Shows or hides a single FrameLayout according to a boolean loading flag. setLoading, or
 * setVariable with id BR.isVisible, records the value and sets dirty bit 0x1; invalidateAll sets
 * bit 0x2; each then requests a rebind. executeBindings later takes and clears the dirty bits
 * under the lock and, if either bit was set, makes the container VISIBLE or GONE. mDirtyFlags is
 * the state shared between those callers and the rebind, which is why every read and write of it
 * after construction sits in a synchronized block.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;

public class LoadingBindingImpl extends LoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2, so a
     * first binding pass runs even if setLoading is never called.
     */
    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array sized for one entry, and index 0,
        // the container FrameLayout, is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.loadingContainer.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first pass that applies the initial visibility.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean IsVisible) {
        this.loading = IsVisible;
        // The lock keeps this bit update from racing with executeBindings, which reads and resets
        // the flags under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id BR.isVisible is the same id accepted by setVariable for loading.
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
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
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings
                // treats both bits alike, so the pending change is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so there is no change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            // Unboxes the value, so passing null for id BR.isVisible throws NullPointerException.
            setLoading((boolean) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags in one locked step means a change that
            // arrives during the rest of this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        int loadingLoadingContainerVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the loading bit and the invalidate-all bit; for example, right
        // after construction dirtyFlags is 0x2, the test passes, and loading false yields GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                loadingLoadingContainerVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingContainer.setVisibility(loadingLoadingContainerVISIBLEViewGONE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
       flag mapping end*/
}
