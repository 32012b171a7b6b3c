/*
 * Data-binding class for a LinearLayout that holds three upload-source rows and a cancel button,
 * and that stores a view model variable. The constructor maps the views into an index array,
 * passes them to the superclass and marks everything dirty. executeBindings only clears the dirty
 * flags and sets no view values. setVariable stores the view model only for its own variable id.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel;

public class UploadPhotoOptionsBinding extends UploadFileLayoutBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the mapped array: 1 camera, 2 images, 3 files, 4 cancel, with slot 0 the root,
        // which makes five slots in all.
        sViewsWithIds.put(R.id.upload_from_camera, 1);
        sViewsWithIds.put(R.id.upload_from_images, 2);
        sViewsWithIds.put(R.id.upload_from_files, 3);
        sViewsWithIds.put(R.id.cancel_upload, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets a dirty bit and requests a rebind, but executeBindings has no
            // values to apply, so the pass only clears the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing inside the lock means hasPendingBindings reports false once a pass has run.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UploadPhotoOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the count of mapped slots: four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UploadPhotoOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in slot order 4, 1, 3, 2: cancel, camera, files,
        // images. Changing slot numbers above means changing these indices too.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id BR.viewModel selects the view model; any other id returns false.
        if (BR.viewModel == variableId) {
            // A value that is not a ChangePersonalDetailsViewModel fails this cast with
            // ClassCastException.
            setViewModel((ChangePersonalDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePersonalDetailsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind or change notification is
        // sent.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
}
