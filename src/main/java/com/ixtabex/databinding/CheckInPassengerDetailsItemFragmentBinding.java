/*
 * Abstract data binding for the check_in_passenger_details_item_fragment layout. It holds a
 * ScrollView, a duty/tax TextView, a LinearLayout, a UctInfoAcknowledgementView and twelve nested
 * bindings for included sections such as email, nationality, residence, emergency contact and US
 * phone numbers. Every static factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout ID. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel, and
 * getViewModel reads the protected viewModel field.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.checkin.view.uct.UctInfoAcknowledgementView;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsItemFragmentBinding extends ViewDataBinding {
    @NonNull
    public final UctInfoAcknowledgementView acknowledgementView;
    /**
     * Fields typed as other binding classes each stand for a whole included sub-layout with its
     * own views. To reach a nested view, go through the field, for example emailInfo, rather than
     * through this class.
     */
    @NonNull
    public final CheckInPassengerDetailsItemAdditionalInfoBinding additionalInfo;
    @NonNull
    public final CheckInPassengerDetailsItemAdvisoryMessageBinding checkInAdvisoryMessageLayout;
    @NonNull
    public final CheckInPassengerDetailsCommonInfoBinding commonInfo;
    @NonNull
    public final CheckInPassengerDetailsItemContactUsInfoBinding contactUsInfo;
    @NonNull
    public final DestinationAddressInfoBinding destinationAddressInfo;
    @NonNull
    public final CheckInPassengerDetailsItemEmailInfoBinding emailInfo;
    @NonNull
    public final EmergencyContactInfoBinding emergencyContactInfo;
    @NonNull
    public final CheckInPassengerDetailsItemNationalityInfoBinding nationalityInfo;
    @NonNull
    public final CheckInPassengerDetailsItemOptionalInfoBinding optionalInfo;
    @NonNull
    public final ScrollView passengerDetailsScrollView;
    @NonNull
    public final TextView passengerItemDutyTax;
    @NonNull
    public final CheckInPassengerDetailsResidenceInfoBinding residenceInfo;
    @NonNull
    public final LinearLayout uctLayout;
    @NonNull
    public final CheckInPassengerUsPhoneNumberInfoBinding usPrimaryPhoneNumberInfo;
    @NonNull
    public final CheckInPassengerDetailsUsSecondaryPhoneBinding usSecondaryPhoneNumberInfo;
    /**
     * Starts null, and getViewModel returns it unchanged, so callers must handle null until a view
     * model has been stored.
     */
    @Bindable
    protected CheckInPassengerDetailsItemViewModel viewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. Each view argument is stored
     * unchanged, so callers must supply them in the declared order; many share a type, so a swap
     * would compile but wire the wrong views.
     */
    protected CheckInPassengerDetailsItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         UctInfoAcknowledgementView acknowledgementView, CheckInPassengerDetailsItemAdditionalInfoBinding additionalInfo, CheckInPassengerDetailsItemAdvisoryMessageBinding checkInAdvisoryMessageLayout,
                                                         CheckInPassengerDetailsCommonInfoBinding commonInfo, CheckInPassengerDetailsItemContactUsInfoBinding contactUsInfo, DestinationAddressInfoBinding destinationAddressInfo, CheckInPassengerDetailsItemEmailInfoBinding emailInfo, EmergencyContactInfoBinding emergencyContactInfo, CheckInPassengerDetailsItemNationalityInfoBinding nationalityInfo, CheckInPassengerDetailsItemOptionalInfoBinding optionalInfo, ScrollView passengerDetailsScrollView,
                                                         TextView passengerItemDutyTax, CheckInPassengerDetailsResidenceInfoBinding residenceInfo, LinearLayout uctLayout, CheckInPassengerUsPhoneNumberInfoBinding usPrimaryPhoneNumberInfo, CheckInPassengerDetailsUsSecondaryPhoneBinding usSecondaryPhoneNumberInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acknowledgementView = acknowledgementView;
        this.additionalInfo = additionalInfo;
        this.checkInAdvisoryMessageLayout = checkInAdvisoryMessageLayout;
        this.commonInfo = commonInfo;
        this.contactUsInfo = contactUsInfo;
        this.destinationAddressInfo = destinationAddressInfo;
        this.emailInfo = emailInfo;
        this.emergencyContactInfo = emergencyContactInfo;
        this.nationalityInfo = nationalityInfo;
        this.optionalInfo = optionalInfo;
        this.passengerDetailsScrollView = passengerDetailsScrollView;
        this.passengerItemDutyTax = passengerItemDutyTax;
        this.residenceInfo = residenceInfo;
        this.uctLayout = uctLayout;
        this.usPrimaryPhoneNumberInfo = usPrimaryPhoneNumberInfo;
        this.usSecondaryPhoneNumberInfo = usSecondaryPhoneNumberInfo;
    }

    @Deprecated
    @NonNull
    public static CheckInPassengerDetailsItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID is fixed for all inflate and bind overloads. The type holds only while
        // this layout generates this class.
        return ViewDataBinding.inflateInternal(inflater, com.ixtabex.mobile.R.layout.check_in_passenger_details_item_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckInPassengerDetailsItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return ViewDataBinding.inflateInternal(inflater, com.ixtabex.mobile.R.layout.check_in_passenger_details_item_fragment, null, false, component);
    }

    /**
     * Only wraps a view that is already inflated, using the default component.
     */
    public static CheckInPassengerDetailsItemFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPassengerDetailsItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding that ViewDataBinding creates for this
        // view and layout is not of this class, so the view must come from this layout.
        return (CheckInPassengerDetailsItemFragmentBinding) ViewDataBinding.bind(component, view, com.ixtabex.mobile.R.layout.check_in_passenger_details_item_fragment);
    }

    @NonNull
    public static CheckInPassengerDetailsItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the deprecated two-argument form with the default component, so it also
        // inflates detached from any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInPassengerDetailsItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, so root also supplies the layout
        // parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * getViewModel reads the protected field directly, so an implementation that does not store
     * the argument there leaves the getter returning the old value.
     */
    public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);
}
