/*
 * Binds a passenger-details screen whose root scroll view holds a linear container with ten
 * included sub-layouts, plus five views located by id. Two static tables tell mapBindings which of
 * 17 slots hold includes and which hold id-matched views. The constructor casts those slots into
 * the inherited fields and registers each include as a contained binding. invalidateAll,
 * setLifecycleOwner, hasPendingBindings and executeBindings each pass the call on to all ten
 * children, in the same order. onFieldChange turns a change in child 0 to 9 into one dirty bit,
 * and every read or write of mDirtyFlags is synchronized on this.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixtabex.BR;
import com.ixtabex.checkin.view.uct.UctInfoAcknowledgementView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public class CheckInPassengerDetailsItemBindingImpl extends CheckInPassengerDetailsItemFragmentBinding {

    /**
     * Describes the includes for mapBindings. Only slot 1, the linear container, has any, so the
     * other slots are plain views or empty.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are picked up by id rather than by a binding tag.
     * Slots 2, 3, 14, 15 and 16 are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The linear container from slot 1 that hosts all ten includes. Apart from clearing its tag,
     * nothing here touches it.
     */
    @NonNull
    private final LinearLayout container;
    // One bit per included binding (bits 0-9); 2048 marks everything as dirty.
    private long mDirtyFlags = -1L;

    static {
        // The size 17 must equal the slot count passed to mapBindings in the constructor, and it
        // covers slots 0 to 16.
        IncludedLayouts includes = new IncludedLayouts(17);
        sIncludes = includes;
        // The names, slot indexes and layout ids are parallel arrays, so position k in each
        // describes the same include. For example, position 0 is common info in slot 4 and
        // position 9 is optional info in slot 13. Reordering one array means reordering all three
        // and the casts in the constructor.
        includes.setIncludes(1, new String[]{"check_in_passenger_details_item_common_info", "check_in_passenger_details_item_nationality_info", "check_in_passenger_details_item_residence_info", "check_in_passenger_details_item_contact_us_info", "check_in_passenger_details_item_emergency_contact_info", "check_in_passenger_details_item_us_primary_phone_number_info", "check_in_passenger_details_item_us_secondary_phone_number_info", "check_in_passenger_details_item_email_info", "check_in_passenger_details_item_destination_address_info", "check_in_passenger_details_item_optional_info"}, new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.check_in_passenger_details_item_common_info, R.layout.check_in_passenger_details_item_nationality_info, R.layout.check_in_passenger_details_item_residence_info, R.layout.check_in_passenger_details_item_contact_us_info, R.layout.check_in_passenger_details_item_emergency_contact_info, R.layout.check_in_passenger_details_item_us_primary_phone_number_info, R.layout.check_in_passenger_details_item_us_secondary_phone_number_info, R.layout.check_in_passenger_details_item_email_info, R.layout.check_in_passenger_details_item_destination_address_info, R.layout.check_in_passenger_details_item_optional_info});

        SparseIntArray view_ids = new SparseIntArray();
        sViewsWithIds = view_ids;
        // Slots 2 and 3 receive plain views. The constructor then wraps them with their own bind
        // methods instead of treating them as includes.
        view_ids.put(R.id.check_in_advisory_message_layout, 2);
        view_ids.put(R.id.additional_info, 3);
        view_ids.put(R.id.passenger_item_duty_tax, 14);
        view_ids.put(R.id.uct_layout, 15);
        view_ids.put(R.id.acknowledgement_view, 16);
    }

    public CheckInPassengerDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 17-entry array. Slot 0 is the root scroll
        // view, slot 1 is the container, slots 4 to 13 are child bindings and the rest are views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CheckInPassengerDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of locally observed fields, one per child binding, and it matches
        // the ten cases in onFieldChange. Slots 2 and 3 may be null, and then the matching field
        // is left null instead of calling bind. Every cast relies on the slot numbers in the
        // static tables.
        super(bindingComponent, root, 10, (UctInfoAcknowledgementView) bindings[16], bindings[3] != null ? CheckInPassengerDetailsItemAdditionalInfoBinding.bind((View) bindings[3]) : null, bindings[2] != null ? CheckInPassengerDetailsItemAdvisoryMessageBinding.bind((View) bindings[2]) : null, (CheckInPassengerDetailsCommonInfoBinding) bindings[4], (CheckInPassengerDetailsItemContactUsInfoBinding) bindings[7], (DestinationAddressInfoBinding) bindings[12], (CheckInPassengerDetailsItemEmailInfoBinding) bindings[11], (EmergencyContactInfoBinding) bindings[8], (CheckInPassengerDetailsItemNationalityInfoBinding) bindings[5], (CheckInPassengerDetailsItemOptionalInfoBinding) bindings[13], (ScrollView) bindings[0], (TextView) bindings[14], (CheckInPassengerDetailsResidenceInfoBinding) bindings[6], (LinearLayout) bindings[15], (CheckInPassengerUsPhoneNumberInfoBinding) bindings[9], (CheckInPassengerDetailsUsSecondaryPhoneBinding) bindings[10]);
        // Each include is registered as contained so that its rebind requests go through this
        // binding.
        setContainedBinding(this.commonInfo);
        setContainedBinding(this.contactUsInfo);
        setContainedBinding(this.destinationAddressInfo);
        setContainedBinding(this.emailInfo);
        setContainedBinding(this.emergencyContactInfo);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.container = linearLayout;
        // Clears the tag that the layout used to mark this view for mapBindings.
        linearLayout.setTag(null);
        setContainedBinding(this.nationalityInfo);
        setContainedBinding(this.optionalInfo);
        this.passengerDetailsScrollView.setTag(null);
        setContainedBinding(this.residenceInfo);
        setContainedBinding(this.usPrimaryPhoneNumberInfo);
        setContainedBinding(this.usSecondaryPhoneNumberInfo);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so views are filled even if nothing
        // ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces all pending bits with the all-dirty marker instead of
            // combining with them. The lock is released before the children are invalidated.
            this.mDirtyFlags = 2048;
        }
        this.commonInfo.invalidateAll();
        this.nationalityInfo.invalidateAll();
        this.residenceInfo.invalidateAll();
        this.contactUsInfo.invalidateAll();
        this.emergencyContactInfo.invalidateAll();
        this.usPrimaryPhoneNumberInfo.invalidateAll();
        this.usSecondaryPhoneNumberInfo.invalidateAll();
        this.emailInfo.invalidateAll();
        this.destinationAddressInfo.invalidateAll();
        this.optionalInfo.invalidateAll();
        // Schedules executeBindings for this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonInfo.hasPendingBindings()) {
            return true;
        }
        if (this.nationalityInfo.hasPendingBindings()) {
            return true;
        }
        if (this.residenceInfo.hasPendingBindings()) {
            return true;
        }
        if (this.contactUsInfo.hasPendingBindings()) {
            return true;
        }
        if (this.emergencyContactInfo.hasPendingBindings()) {
            return true;
        }
        if (this.usPrimaryPhoneNumberInfo.hasPendingBindings()) {
            return true;
        }
        if (this.usSecondaryPhoneNumberInfo.hasPendingBindings()) {
            return true;
        }
        if (this.emailInfo.hasPendingBindings()) {
            return true;
        }
        if (this.destinationAddressInfo.hasPendingBindings()) {
            return true;
        }
        if (this.optionalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent owner is set first, then the same owner goes to every child. A null owner is
        // passed on to all of them unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        this.commonInfo.setLifecycleOwner(lifecycleOwner);
        this.nationalityInfo.setLifecycleOwner(lifecycleOwner);
        this.residenceInfo.setLifecycleOwner(lifecycleOwner);
        this.contactUsInfo.setLifecycleOwner(lifecycleOwner);
        this.emergencyContactInfo.setLifecycleOwner(lifecycleOwner);
        this.usPrimaryPhoneNumberInfo.setLifecycleOwner(lifecycleOwner);
        this.usSecondaryPhoneNumberInfo.setLifecycleOwner(lifecycleOwner);
        this.emailInfo.setLifecycleOwner(lifecycleOwner);
        this.destinationAddressInfo.setLifecycleOwner(lifecycleOwner);
        this.optionalInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUsSecondaryPhoneNumberInfo((CheckInPassengerDetailsUsSecondaryPhoneBinding) object, fieldId);
            case 1:
                return onChangeContactUsInfo((CheckInPassengerDetailsItemContactUsInfoBinding) object, fieldId);
            case 2:
                return onChangeUsPrimaryPhoneNumberInfo((CheckInPassengerUsPhoneNumberInfoBinding) object, fieldId);
            case 3:
                return onChangeDestinationAddressInfo((DestinationAddressInfoBinding) object, fieldId);
            case 4:
                return onChangeEmailInfo((CheckInPassengerDetailsItemEmailInfoBinding) object, fieldId);
            case 5:
                return onChangeResidenceInfo((CheckInPassengerDetailsResidenceInfoBinding) object, fieldId);
            case 6:
                return onChangeEmergencyContactInfo((EmergencyContactInfoBinding) object, fieldId);
            case 7:
                return onChangeCommonInfo((CheckInPassengerDetailsCommonInfoBinding) object, fieldId);
            case 8:
                return onChangeNationalityInfo((CheckInPassengerDetailsItemNationalityInfoBinding) object, fieldId);
            case 9:
                return onChangeOptionalInfo((CheckInPassengerDetailsItemOptionalInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUsSecondaryPhoneNumberInfo(CheckInPassengerDetailsUsSecondaryPhoneBinding UsSecondaryPhoneNumberInfo, int fieldId) {
        // Only fieldId BR._all, a change to the whole child, sets a dirty bit. Every other field id
        // returns false, leaving the flags untouched. The same rule holds for each onChange method
        // below.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Local id 0 owns bit value 1. Each later handler doubles the value: 2, 4, 8, up to
            // 512.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeContactUsInfo(CheckInPassengerDetailsItemContactUsInfoBinding ContactUsInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeUsPrimaryPhoneNumberInfo(CheckInPassengerUsPhoneNumberInfoBinding UsPrimaryPhoneNumberInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeDestinationAddressInfo(DestinationAddressInfoBinding DestinationAddressInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeEmailInfo(CheckInPassengerDetailsItemEmailInfoBinding EmailInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeResidenceInfo(CheckInPassengerDetailsResidenceInfoBinding ResidenceInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeEmergencyContactInfo(EmergencyContactInfoBinding EmergencyContactInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeCommonInfo(CheckInPassengerDetailsCommonInfoBinding CommonInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeNationalityInfo(CheckInPassengerDetailsItemNationalityInfoBinding NationalityInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeOptionalInfo(CheckInPassengerDetailsItemOptionalInfoBinding OptionalInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is accepted, and any other id returns false. A null variable is
        // stored as is, and an object of another type fails the cast with ClassCastException.
        if (24 != variableId) {
            return false;
        }
        setViewModel((CheckInPassengerDetailsItemViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before any child runs, so a change that arrives
            // during the passes below sets a fresh bit for a later pass. The children then run
            // their pending bindings in include order. The view model is not read here.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.commonInfo);
        ViewDataBinding.executeBindingsOn(this.nationalityInfo);
        ViewDataBinding.executeBindingsOn(this.residenceInfo);
        ViewDataBinding.executeBindingsOn(this.contactUsInfo);
        ViewDataBinding.executeBindingsOn(this.emergencyContactInfo);
        ViewDataBinding.executeBindingsOn(this.usPrimaryPhoneNumberInfo);
        ViewDataBinding.executeBindingsOn(this.usSecondaryPhoneNumberInfo);
        ViewDataBinding.executeBindingsOn(this.emailInfo);
        ViewDataBinding.executeBindingsOn(this.destinationAddressInfo);
        ViewDataBinding.executeBindingsOn(this.optionalInfo);
    }
}
