/*
 * Binds the flight-search form to a BookAFlightViewModel and routes its seven clickable areas to
 * that model. The private constructor receives a 34-slot view array from mapBindings and passes
 * the views to the superclass. It then clears their tags, creates seven ClickCallback listeners
 * numbered 1 to 7, and calls invalidateAll, which schedules the first executeBindings that
 * attaches those listeners. Each click comes back through onClicked with its listener's number,
 * and onClicked reads the viewModel field at that moment. mDirtyFlags, guarded by
 * synchronized(this), records what changed: value 1 for a new view model and 2 for a full
 * invalidation.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel;

public class BookAFlightFragmentBindingImpl extends BookAFlightFragmentBinding implements ClickCallback.ClickListener {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values 8 to 33 are slots in the bindings array for views without expressions; the
        // constructor reads them by these indexes.
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_direction_tabs, 8);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_direction_pager, 9);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.booker_widget, 10);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_direction_separator, 11);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.group_barrier, 12);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_from_label, 13);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_origin_code, 14);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_origin_name, 15);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_origin_select, 16);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_to_label, 17);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_destination_code, 18);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_destination_name, 19);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_destination_select, 20);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_date_separator, 21);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_date_left_icon, 22);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_date_selected, 23);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_date_right_icon, 24);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_passenger_separator, 25);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_passenger_left_icon, 26);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_passenger_name, 27);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_passenger_right_icon, 28);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_fare_category_separator, 29);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_fare_category_left_icon, 30);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_fare_category_name, 31);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_fare_category_right_icon, 32);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.book_a_flight_title_text, 33);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final View.OnClickListener searchFlightsListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener passengersListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener switchDirectionsListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener originListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener fareCategoryListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener datesListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener destinationListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. The
     * constructor's invalidateAll then replaces the value with 2.
     */
    private long mDirtyFlags = -1;


    /**
     * Public entry point. It maps the root's view tree into the slot array and delegates to the
     * private constructor.
     */
    public BookAFlightFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 34 is the size of the bindings array: slots 0 to 33 used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 1, but executeBindings acts only on bit 2, so no view is rewritten here. The new
     * model takes effect because onClicked reads this field on every click.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable BookAFlightViewModel viewModel) {
        this.viewModel = viewModel;
        // Locking on this keeps the flag update from interleaving with executeBindings, which
        // reads and clears mDirtyFlags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * num is the id given to each ClickCallback in the constructor. For example, a tap on
     * directionSwitcher arrives with 3 and calls switchDirections. With no view model set the
     * click is dropped, and a number outside 1 to 7 matches no case and does nothing.
     */
    @Override
    public final void onClicked(int num, View v) {
        switch (num) {
            case 1: {
                // Reading the field once into a local means the null check and the call use the
                // same object, even if setViewModel runs between them.
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onTriggerSelectOrigin();
                }
                break;
            }
            case 2: {
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onTriggerSelectDestination();
                }
                break;
            }
            case 3: {
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.switchDirections();
                }
                break;
            }
            case 4: {
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onTriggerSelectDates();
                }
                break;
            }
            case 5: {
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onTriggerSelectPassengers();
                }
                break;
            }
            case 6: {
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onTriggerSelectFareCategory();
                }
                break;
            }
            case 7: {
                BookAFlightViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onTriggerSearchFlights();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a bind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Nothing is lost, because bit
            // 2 is the only bit executeBindings checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the superclass receives a local field count of 0), so no
        // field change ever requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel matches the id used by notifyPropertyChanged in setViewModel.
        if (BR.viewModel == variableId) {


            setViewModel((BookAFlightViewModel) variable);
        } else {
            // An unknown id leaves the view model untouched and tells the caller that the variable
            // does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full invalidation, such as the one the constructor requests.
        // A dirty value of just 1 from setViewModel skips this block.
        if ((dirtyFlags & 2) != 0) {


            dateContainer.setOnClickListener(datesListener);
            destinationGroup.setOnClickListener(destinationListener);
            directionSwitcher.setOnClickListener(switchDirectionsListener);
            fareCategoryLayout.setOnClickListener(fareCategoryListener);
            originLayout.setOnClickListener(originListener);
            passengerLayout.setOnClickListener(passengersListener);
            searchFlightsButton.setOnClickListener(searchFlightsListener);
        }
    }

    private BookAFlightFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 8 to 33 follow sViewsWithIds. Slot 0 (the root) and slots 1 to 7 are filled by
        // mapBindings from the views tagged in the layout. The 0 after root means there are no
        // observable local fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[22], (ImageView) bindings[24], (TextView) bindings[23], (View) bindings[21], (TextView) bindings[18], (ConstraintLayout) bindings[2], (TextView) bindings[19], (TextView) bindings[20], (ViewPager) bindings[9], (View) bindings[11], (ImageView) bindings[3], (PagerSlidingTabStrip) bindings[8], (ConstraintLayout) bindings[6], (ImageView) bindings[30], (TextView) bindings[31], (ImageView) bindings[32], (View) bindings[29], (TextView) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[1], (TextView) bindings[15], (TextView) bindings[16], (ConstraintLayout) bindings[5], (ImageView) bindings[26], (TextView) bindings[27], (ImageView) bindings[28], (View) bindings[25], (Button) bindings[7], (TextView) bindings[17], (ConstraintLayout) bindings[10], (Barrier) bindings[12], (TextView) bindings[33]
        );
        // mapBindings found these views through their binding tags; now that the fields hold them,
        // the tags are cleared.
        this.dateContainer.setTag(null);
        this.destinationGroup.setTag(null);
        this.directionSwitcher.setTag(null);
        this.fareCategoryLayout.setTag(null);
        this.originLayout.setTag(null);
        this.passengerLayout.setTag(null);
        this.searchFlightsButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        searchFlightsListener = new ClickCallback(this, 7);
        passengersListener = new ClickCallback(this, 5);
        switchDirectionsListener = new ClickCallback(this, 3);
        originListener = new ClickCallback(this, 1);
        fareCategoryListener = new ClickCallback(this, 6);
        datesListener = new ClickCallback(this, 4);
        destinationListener = new ClickCallback(this, 2);
        // Sets bit 2 and requests the first bind, which attaches the listeners created just above.
        invalidateAll();
    }

}
