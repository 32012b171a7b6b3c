/*
 * Binds one car hire result card to a CarHireItem. Setting the item marks the binding dirty and
 * requests a rebind, and executeBindings later reads every property of the item and pushes it into
 * the card's views through the BindingUtilsKt adapters. The views are found once in the
 * constructor by mapping the root's tree into a 22-slot array. The dirtyFlags field, guarded by
 * the binding's own lock, is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.ixtabex.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.core.viewmodel.LocalizedMessage;
import com.ixtabex.core.viewmodel.LocalizedText;
import com.ixtabex.search.view.extras.carhire.CarHireItem;

public class CarHireCardBinding extends CarHireItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Places the four views that have no binding expression at array slots 18 to 21; mapBindings
     * fills the remaining slots from the views' binding tags, and slot 0 is the CardView root.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.ixtabex.mobile.R.id.constraintLayoutCarHire, 18);
        viewsWithIds.put(com.ixtabex.mobile.R.id.linearLayout, 19);
        viewsWithIds.put(com.ixtabex.mobile.R.id.divider, 20);
        viewsWithIds.put(com.ixtabex.mobile.R.id.priceBarrier, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Bit 0x1 means carHire changed and bit 0x2 means everything is invalid; starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first executeBindings.
     */
    private long dirtyFlags = -1L;
    public CarHireCardBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and returns the 22 slots that the private
        // constructor casts; a view whose type differs from its cast fails with ClassCastException
        // there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }
    private CarHireCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the number of observed fields; none are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The tags were only needed to locate the views during mapping; the views are now held in
        // fields, and clearing leaves each view's tag null.
        this.additionalInfo.setTag(null);
        this.aviosPointsView.setTag(null);
        this.carClass.setTag(null);
        this.carHireAvoisPointsCollected.setTag(null);
        this.carHireCountCases.setTag(null);
        this.carHireCountDoors.setTag(null);
        this.carHireCountPeople.setTag(null);
        this.carHireManual.setTag(null);
        this.carHireSpike.setTag(null);
        this.carName.setTag(null);
        this.carPicture.setTag(null);
        this.carVendorLogo.setTag(null);
        this.itemRemoveButton.setTag(null);
        this.itemReserveButton.setTag(null);
        // The CardView is the layout root, so it is kept in this class rather than passed to the
        // superclass.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.pricePerDay.setTag(null);
        this.selectionTick.setTag(null);
        this.totalPrice.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules a rebind, so the card is filled even if
        // setCarHire is never called; in that case every view receives the null-item values.
        invalidateAll();
    }
    @Override
    public void setCarHire(@androidx.annotation.Nullable com.ixtabex.search.view.extras.carhire.CarHireItem carHire) {

        this.carHire = carHire;
        // The lock makes this update atomic with the read-and-clear in executeBindings, so a
        // change made during a rebind stays set for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // BR.carHire is the same property id that setVariable() accepts for carHire.
        notifyPropertyChanged(BR.carHire);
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
            // Assigning rather than or-ing is enough, because 0x2 already falls inside the 0x3
            // mask that executeBindings uses to refresh every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.carHire is accepted; a value that is not a CarHireItem under that id throws
        // ClassCastException in the cast below.
        if (BR.carHire == variableId) {
            setCarHire((com.ixtabex.search.view.extras.carhire.CarHireItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so the rest of the method works on a
        // stable copy while later changes set bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String carHireCountPeopleString = null;
        java.lang.String carHireCountDoorsString = null;
        boolean carHireIsReserved = false;
        java.lang.String carHireCountCasesString = null;
        boolean carHireIsReserved1 = false;
        java.lang.Integer carTransmissionType = null;
        boolean carHireHasSpike = false;
        LocalizedMessage carHireAviosMessage = null;
        java.lang.String carClassString = null;
        SpannableString carHireName = null;
        java.lang.String carImgString = null;
        java.lang.String carHireTotalPrice = null;
        LocalizedMessage carHireCollectAviosMessage = null;
        java.lang.String carVendorLogoUrl = null;
        LocalizedText carHirePricePerDay = null;
        boolean carHireShowAviosPoints = false;
        boolean carHireIsNotReserved = false;
        CarHireItem carHire = this.carHire;

        // Example: after setCarHire alone the snapshot is 0x1, and after invalidateAll it is 0x2;
        // 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, so any pending change reloads every property,
        // and only a snapshot of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every local keeps its null or false default, and the adapters
                // below receive those defaults.
                if (carHire != null) {
                    carHireCountPeopleString = carHire.getPassengers();
                    carHireCountDoorsString = carHire.getDoors();
                    carHireIsReserved = carHire.getReserved();
                    carHireCountCasesString = carHire.getBags();
                    carHireIsReserved1 = carHire.getReserved();
                    carTransmissionType = carHire.isAutomatic();
                    carHireHasSpike = carHire.getHasAirConditioning();
                    carHireAviosMessage = carHire.getAgeSurcharge();
                    carClassString = carHire.getCarClassView();
                    carHireName = carHire.getCarName();
                    carImgString = carHire.getCarImageUrl();
                    carHireTotalPrice = carHire.getTotalPrice();
                    carHireCollectAviosMessage = carHire.getAvoisPointsCollect();
                    carVendorLogoUrl = carHire.getCarTypeImageUrl();
                    carHirePricePerDay = carHire.getPricePerDayText();
                    carHireShowAviosPoints = carHire.getHasAvoisPoints();
                }
                // Computed outside the null check, so a null carHire shows the reserve button and
                // hides the remove button.
                carHireIsNotReserved = !carHireIsReserved;
        }
        // Uses the same mask as above, so all values are gathered first and then applied to the
        // views in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.setPatternedText(this.additionalInfo, carHireAviosMessage);
            BindingUtilsKt.setVisible(this.aviosPointsView, carHireShowAviosPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carClass, carClassString);
            BindingUtilsKt.setPatternedText(this.carHireAvoisPointsCollected, carHireCollectAviosMessage);
            BindingUtilsKt.setTextOrGone(this.carHireCountCases, carHireCountCasesString);
            BindingUtilsKt.setTextOrGone(this.carHireCountDoors, carHireCountDoorsString);
            BindingUtilsKt.setTextOrGone(this.carHireCountPeople, carHireCountPeopleString);
            BindingUtilsKt.setTextResOrGone(this.carHireManual, carTransmissionType);
            BindingUtilsKt.setVisible(this.carHireSpike, carHireHasSpike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carName, carHireName);
            // The car picture falls back to the car_hire_car_placeholder drawable, loaded with the
            // picture view's own context; the vendor logo below passes no placeholder.
            BindingUtilsKt.setImageUrlWithPlaceholder(this.carPicture, carImgString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.carPicture.getContext(), com.ixtabex.mobile.R.drawable.car_hire_car_placeholder));
            BindingUtilsKt.setImageUrlWithPlaceholder(this.carVendorLogo, carVendorLogoUrl, null);
            BindingUtilsKt.setShown(this.itemRemoveButton, carHireIsNotReserved);
            BindingUtilsKt.setShown(this.itemReserveButton, carHireIsReserved);
            BindingUtilsKt.setPatternedPlural(this.pricePerDay, carHirePricePerDay);
            // selectionTick reads the same reserved flag as itemReserveButton, fetched a second
            // time into carHireIsReserved1.
            BindingUtilsKt.setVisible(this.selectionTick, carHireIsReserved1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, carHireTotalPrice);
        }
    }
}
