/*
 * Binds a RecentSearch to a recent-search card whose root is a CardView. It fills a title from the
 * origin and destination, and a passenger line from a plural resource. Setting the item marks
 * dirty bit 0x1 and requests a rebind. executeBindings snapshots the bits under the lock, reads
 * the item once and writes both texts. Only the title and passenger views are written; the date
 * and button views are mapped by ID and passed to the superclass untouched.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch;

public class RecentSearchBinding extends RecentSearchesItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by plain ID rather than by binding tags go to fixed slots: the date view to slot
    // 3 and the button to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recent_search_card_item_date, 3);
    sViewsWithIds.put(R.id.recent_searches_card_item_button, 4);
  }

  // views
  @NonNull
  private final CardView cardView;

  // 0x1: recent search changed, 0x2: everything invalidated
  private long dirtyFlags = -1;

  public RecentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the CardView root, 1 and 2 are the tagged text views, and 3 and 4 are the
    // ID-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RecentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (ImageView) bindings[4]
      );
    this.cardView = (CardView) bindings[0];
    // Tags are cleared only on the root and the two tagged text views; the ID-only views are left
    // as they are.
    this.cardView.setTag(null);
    this.cardItemPassengers.setTag(null);
    this.cardItemTitle.setTag(null);
    setRootTag(root);
    // Sets 0x2 and schedules the first bind, so until an item is set the texts are built from a
    // null origin and destination and a count of 0.
    invalidateAll();
  }

  @Override
  public void setRecentSearchesItem(@Nullable RecentSearch RecentSearchesItem) {
    this.mRecentSearchesItem = RecentSearchesItem;
    synchronized(this) {
      // Or-ing preserves a pending 0x2 full rebind.
      dirtyFlags |= 0x1L;
    }
    // BR.recentSearchesItem is the same variable id that setVariable accepts for the recent search.
    notifyPropertyChanged(BR.recentSearchesItem);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0, so nothing is
    // handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted; any other id returns false, and a value of the wrong type under
    // this id fails the cast.
    if (BR.recentSearchesItem == variableId) {
      setRecentSearchesItem((RecentSearch) variable);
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
      // Taking and clearing the bits together under the lock lets an item set mid-bind schedule
      // its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecentSearch recentSearch = mRecentSearchesItem;

    String androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount = null;
    String recentSearchOriginJavaLangStringRecentSearchDestination = null;
    if ((dirtyFlags & 0x3L) != 0) {
        String recentSearchOrigin = null;
        String recentSearchDestination = null;

        if (recentSearch != null) {
          // getPassengerCount yields a String; it goes into the long-named local, which is later
          // reused for the finished passenger text.
          androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount = recentSearch.getPassengerCount();
          recentSearchOrigin = recentSearch.getOrigin();
          recentSearchDestination = recentSearch.getDestination();
        }

        // A null count becomes 0; otherwise the string is parsed, so a non-numeric count throws
        // NumberFormatException. For example, "2" parses to 2.
        Integer passengerCount = androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount == null ? Integer.valueOf(0) : Integer.valueOf(androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount);
        // Origin and destination fill the two arguments of the title format string; both are null
        // when no item is set.
        recentSearchOriginJavaLangStringRecentSearchDestination = cardItemTitle.getResources().getString(R.string.rec_searches_ori_dest, recentSearchOrigin, recentSearchDestination);
        // The parsed count picks the plural form while the original count string is the format
        // argument; for example, "2" selects the form for 2 and inserts "2", and a missing item
        // gives quantity 0 with a null argument.
        androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount = cardItemPassengers.getResources().getQuantityString(R.plurals.rec_searches_passengers, passengerCount.intValue(), androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.cardItemPassengers, androidxDatabindingViewDataBindingSafeUnboxRecentSearchPassengerCount);
      TextViewBindingAdapter.setText(this.cardItemTitle, recentSearchOriginJavaLangStringRecentSearchDestination);
    }
  }
}
