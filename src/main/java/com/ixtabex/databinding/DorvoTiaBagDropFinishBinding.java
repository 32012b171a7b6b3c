/*
 * Binds the bag drop finish layout to a DorvoTiaBagDropFinishViewModel. The finish button's
 * enabled state follows the view model's finishButtonEnabling LiveData, and its clicks call
 * onFinishButtonClicked. setViewModel, onFieldChange and invalidateAll record changes as bits in
 * mDirtyFlags under a lock on this binding: 0x1 for a LiveData value, 0x2 for a new view model and
 * 0x4 for a full invalidation. executeBindings later takes and clears those bits and applies only
 * the updates they call for.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixtabex.BR;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel;

public class DorvoTiaBagDropFinishBinding extends DorvoTiaBagDropFinishFragmentBinding implements ClickCallback.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each layout id to its index in the array that mapBindings fills, which the private
    // constructor then casts field by field; for example, index 5 becomes the bag weight TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dorvotia_bag_drop_finish_title_step, 2);
    sViewsWithIds.put(R.id.dorvotia_bag_drop_finish_loading_progress, 3);
    sViewsWithIds.put(R.id.dorvotia_bag_drop_finish_icon_finished, 4);
    sViewsWithIds.put(R.id.dorvotia_bag_drop_finish_bag_weight, 5);
    sViewsWithIds.put(R.id.dorvotia_bag_drop_finish_icon, 6);
    sViewsWithIds.put(R.id.dorvotia_bag_drop_finish_fragment_next_bag, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener callback;
  private long mDirtyFlags = -1L;

  public DorvoTiaBagDropFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are eight slots: index 0 is the root, 1 is the finish button and 2 to 7 are the ids
    // registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DorvoTiaBagDropFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding tracks; only slot 0, the
    // finishButtonEnabling LiveData, is used.
    super(bindingComponent, root, 1
        , (TextView) bindings[5], (AppCompatButton) bindings[1], (Button) bindings[7], (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[4], (ProgressBar) bindings[3], (TextView) bindings[2]
    );
    this.buttonFinish.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Source id 1 comes back to onClicked, which does not check it because this is the only click
    // source.
    callback = new ClickCallback(this, 1);
    // Sets 0x4 so the first executeBindings both reads the LiveData and attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DorvoTiaBagDropFinishViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 makes executeBindings fetch finishButtonEnabling from the new view model; with a null
      // view model the button ends up disabled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onClicked(int sourceId, View view) {
    DorvoTiaBagDropFinishViewModel vm = this.viewModel;
    if ((vm != null)) {
      // The view model is read at click time, so a click after it is set to null does nothing.
      vm.onFinishButtonClicked();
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
      // Assigns rather than ORs because 0x4 already makes executeBindings do everything that 0x1
      // and 0x2 would.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings; returning false for any other
    // id requests no rebind.
    switch (localFieldId) {
      case 0:
        return onFinishButtonEnablingChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onFinishButtonEnablingChanged(LiveData<Boolean> finishButtonEnabling, int fieldId) {
    switch (fieldId) {
      // Setting 0x1 and returning true asks for a rebind that re-reads the changed LiveData value.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.viewModel is the view model variable id; any other id is rejected with false.
    if (BR.viewModel == variableId) {
      setViewModel((DorvoTiaBagDropFinishViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    LiveData<Boolean> finishButtonEnabling = null;
    boolean buttonFinishEnabledViewModelFinishButtonEnablingF = false;
    Boolean buttonFinishEnabledViewModelFinishButtonEnablingValue1 = null;

    // dirty flag synchronization
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // view model code
    DorvoTiaBagDropFinishViewModel vm = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      if (vm != null) {
        finishButtonEnabling = vm.getFinishButtonEnabling();
      }

      // Re-registering slot 0 on each pass moves observation to the current LiveData, so a
      // replaced view model's LiveData stops triggering rebinds.
      updateLiveDataRegistration(0, finishButtonEnabling);

      if ((finishButtonEnabling != null)) {
        buttonFinishEnabledViewModelFinishButtonEnablingValue1 = finishButtonEnabling.getValue();
      }
      // safeUnbox turns a null value into false, so an unset LiveData leaves the button disabled,
      // while TRUE enables it.
      buttonFinishEnabledViewModelFinishButtonEnablingF = ViewDataBinding.safeUnbox(buttonFinishEnabledViewModelFinishButtonEnablingValue1);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      this.buttonFinish.setEnabled(buttonFinishEnabledViewModelFinishButtonEnablingF);
    }

    // Only a full invalidation attaches the listener; the callback object never changes, so later
    // passes skip this step.
    if ((dirtyFlags & 0x4L) != 0) {
      this.buttonFinish.setOnClickListener(callback);
    }

  }
}
