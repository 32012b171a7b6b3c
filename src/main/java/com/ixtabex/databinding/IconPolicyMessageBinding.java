/*
 * Data-binding class that shows or hides its root RelativeLayout according to a nullable Boolean
 * variable. The constructor maps the views into an index array, passes the icon and message views
 * to the superclass and marks everything dirty. setVisible and setVariable record the value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the dirty bits under the lock,
 * then applies the visibility when either known bit is set.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.mobile.R;

public class IconPolicyMessageBinding extends CarryOnBagMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots in the array built by mapBindings: 1 for the icon and 2 for the message, with slot 0
    // holding the root layout, which makes three slots in all.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.policyMessage, 2);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set here, but the 0x3 mask in executeBindings covers it, so invalidating
      // still reapplies visibility.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a setVisible that arrives while
    // bindings run sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = this.visible;

    // Bit 0x1 from setVisible, bit 0x2 from invalidateAll and the all-ones starting value each
    // give a nonzero result here; only a value of 0 skips the update.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtilsKt.setVisible(this.rootLayout, visible);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): visible
      flag 1 (0x2L): null
    flag mapping end*/

  public IconPolicyMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three matches the number of slots in sViewsWithIds plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IconPolicyMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id BR.visible is the one this class also passes to notifyPropertyChanged in
    // setVisible; any other id is reported back as not set.
    if (BR.visible == variableId) {
      // A value that is not a Boolean fails this cast with ClassCastException.
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      // The bit is set before the change notification and the rebind request, so the pass those
      // trigger sees the new value as dirty.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the class watches no observable fields, so no field change ever needs
    // a rebind.
    return false;
  }
}
