/*
 * Binds a Passenger2 to a passenger row made of a RelativeLayout root plus six child views passed
 * to SeatPassengerIconBinding. Setting the passenger marks a dirty bit and requests a rebind.
 * executeBindings then reads the passenger once, derives the texts, a seat drawable and two
 * visibilities, and writes them to the views. The dirty bits are shared by these methods and are
 * read and written under the instance lock.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtabex.BR;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.core.viewmodel.LocalizedMessage;

import app.booking.viewmodel.Passenger2;

public class PassengerItemBinding extends SeatPassengerIconBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // 0x1: passenger changed, 0x2: everything invalidated
  private long dirtyFlags = -1;
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  static {
    // No included layouts and no ID-only views, so mapBindings finds every view through its
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PassengerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root RelativeLayout and slots 1 to 6 are the child views handed
    // to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PassengerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0
      , (TextView) bindings[5]
      , (ImageView) bindings[6]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (ImageView) bindings[1]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the tags after mapping removes the markers mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.passengerIconDescription.setTag(null);
    this.passengerIconItemArrow.setTag(null);
    this.passengerIconItemName.setTag(null);
    this.passengerIconItemNameOpt.setTag(null);
    this.passengerIconItemNumberBags.setTag(null);
    this.passengerSeatIcon.setTag(null);
    // setRootTag records this binding on the root view so it can be recovered from that view
    // later.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the views are filled even if no
    // passenger is ever set; with a null passenger they get null texts and both optional views
    // become GONE.
    invalidateAll();
  }

  @Override
  public void setPassenger(@Nullable Passenger2 passenger) {
    this.passenger = passenger;
    synchronized(this) {
      // Or-ing keeps any pending 0x2, so a full rebind already queued is not narrowed.
      dirtyFlags |= 0x1L;
    }
    // BR.passenger is the same variable id that setVariable accepts for the passenger.
    notifyPropertyChanged(BR.passenger);
    // requestRebind schedules executeBindings rather than running it here, so the views change on
    // the next pass.
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1 from the field.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ors: 0x2 alone already selects every view update under the 0x3 mask,
      // so other bits add nothing.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local observable fields there is nothing to handle, so every call reports false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the passenger id is accepted; a value of another type under that id fails the cast with
    // ClassCastException, and any other id returns false without touching state.
    if (BR.passenger == variableId) {
      setPassenger((Passenger2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a setPassenger arriving while views are updated sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Passenger2 passenger = this.passenger;
    int passengerSeatIcon = 0;
    String passengerName = null;
    LocalizedMessage passengerOptionalName = null;
    String passengerNumberOfBags = null;
    String passengerDescription = null;
    int passengerArrowVisibility = 0;
    int passengerOptionalNameVisibility = 0;

    // Bit 0x1 or 0x2 means the passenger values must be recomputed; with neither set, this pass
    // writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean passengerArrowVisible = false;
      boolean passengerOptionalNameVisible = false;

      // A null passenger leaves the defaults: seat icon 0, null texts and both visibility flags
      // false.
      if (passenger != null) {
        passengerSeatIcon = passenger.getSeatIcon();
        passengerName = passenger.getName();
        passengerOptionalName = passenger.getOptionalName();
        passengerArrowVisible = passenger.isArrowVisible();
        passengerNumberOfBags = passenger.getNumberOfBags();
        passengerDescription = passenger.getDescription();
        passengerOptionalNameVisible = passenger.isOptionalNameVisible();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(passengerArrowVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(passengerOptionalNameVisible) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // VISIBLE or GONE, so a hidden arrow or second name takes no space; for example,
      // isArrowVisible false gives GONE for the arrow.
      passengerArrowVisibility = passengerArrowVisible ? View.VISIBLE : View.GONE;
      passengerOptionalNameVisibility = passengerOptionalNameVisible ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.passengerIconDescription, passengerDescription);
      this.passengerIconItemArrow.setVisibility(passengerArrowVisibility);
      TextViewBindingAdapter.setText(this.passengerIconItemName, passengerName);
      this.passengerIconItemNameOpt.setVisibility(passengerOptionalNameVisibility);
      // The optional name goes through BindingUtilsKt as a LocalizedMessage rather than a plain
      // String.
      BindingUtilsKt.setPatternedText(this.passengerIconItemNameOpt, passengerOptionalName);
      TextViewBindingAdapter.setText(this.passengerIconItemNumberBags, passengerNumberOfBags);
      // The seat icon is an int resource value, 0 when the passenger is null.
      BindingUtilsKt.setDrawableResource(this.passengerSeatIcon, passengerSeatIcon);
    }
  }

}
