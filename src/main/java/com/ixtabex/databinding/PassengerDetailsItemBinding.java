/*
 * Holds typed references to the views of the passenger_details_item layout, whose root is a
 * ScrollView. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind, and both paths end in bind. bind looks up every required id under
 * the root and wraps each included sub-layout in its own binding class. It then hands everything
 * to the private constructor, so an instance exists only when every lookup succeeded. A missing id
 * stops binding with a NullPointerException that names that id, and a finished instance only
 * exposes the references as final fields plus the root through getRoot.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber;
import com.ixtabex.checkin.view.uct.UctInfoAcknowledgementView;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

/**
 * Implements ViewBinding so getRoot returns the layout's top-level ScrollView. The constructor is
 * private, so instances come only from bind, either directly or through inflate, and every field
 * is non-null once an instance exists.
 */
public final class PassengerDetailsItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind stores this same object in
   * passengerDetailsScrollView, so the two fields always refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UctInfoAcknowledgementView acknowledgementView;

  /**
   * Not a view but the binding object for an included sub-layout, built by
   * PassengerDetailsAdditionalInfoBinding.bind on the view found under additional_layout; the
   * other fields typed as a binding class work the same way.
   */
  @NonNull
  public final PassengerDetailsAdditionalInfoBinding additionalLayout;

  @NonNull
  public final LinearLayout checkInAdvisoryMessageLayout;

  @NonNull
  public final ContactInfoBinding contactInfo;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final LinearLayout destinationAddress;

  @NonNull
  public final TextView destinationAddressTitle;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final FloatLabelView emailEt;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final PassengerDetailsItemFillActionBinding fillActionLayout;

  @NonNull
  public final FloatLabelView guardianNameEt;

  @NonNull
  public final OptionalLayoutBinding optionalLayout;

  @NonNull
  public final FloatLabelView passengerDetailsCitizenship;

  @NonNull
  public final TextView passengerDetailsCitizenshipHeader;

  @NonNull
  public final PassengerCommonInfoBinding passengerDetailsCommonInfo;

  @NonNull
  public final SwitchCompat passengerDetailsItemCanadianResidentSwitch;

  @NonNull
  public final LinearLayout passengerDetailsItemContactPersonGroup;

  @NonNull
  public final FrameLayout passengerDetailsItemContactUs;

  @NonNull
  public final TextView passengerDetailsItemResidencyTitle;

  @NonNull
  public final FloatLabelView passengerDetailsLandedCardSelector;

  @NonNull
  public final CheckBox passengerDetailsSameAddressCheckBox;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same instance as
   * rootView and the value returned by getRoot.
   */
  @NonNull
  public final ScrollView passengerDetailsScrollView;

  @NonNull
  public final TextView passengerItemDutyTax;

  @NonNull
  public final PassengerDetailsPassportInfoBinding passportLayout;

  @NonNull
  public final MobileLayoutBinding primaryNumber;

  @NonNull
  public final SingleFieldPhoneNumber primaryNumberSingleField;

  @NonNull
  public final TextView primaryNumberTitle;

  @NonNull
  public final FloatLabelView residenceNumber;

  @NonNull
  public final CheckBox saveProfileChb;

  @NonNull
  public final LinearLayout saveProfileGroup;

  @NonNull
  public final TextView saveProfileTv;

  @NonNull
  public final FloatLabelView savedProfileSpinner;

  /**
   * A second MobileLayoutBinding instance, bound from the view found under secondary_number
   * separately from primaryNumber, although both use the same class.
   */
  @NonNull
  public final MobileLayoutBinding secondaryNumber;

  @NonNull
  public final SingleFieldPhoneNumber secondaryNumberSingleField;

  @NonNull
  public final TextView secondaryNumberTitle;

  @NonNull
  public final FloatLabelView travelsWithEt;

  @NonNull
  public final LinearLayout uctLayout;

  @NonNull
  public final LinearLayout usPrimaryPhoneNumber;

  /**
   * Like every field here, this is assigned once by the constructor and is public, so callers
   * reach the view directly without a findViewById call of their own.
   */
  @NonNull
  public final LinearLayout usSecondaryPhoneNumber;

  /**
   * Only stores its arguments and performs no checks, so the guarantee that no field is null rests
   * on bind having tested every lookup before calling it. Nested sub-layouts arrive already
   * wrapped in their binding objects.
   */
  private PassengerDetailsItemBinding(@NonNull ScrollView rootView,
      @NonNull UctInfoAcknowledgementView acknowledgementView,
      @NonNull PassengerDetailsAdditionalInfoBinding additionalLayout,
      @NonNull LinearLayout checkInAdvisoryMessageLayout, @NonNull ContactInfoBinding contactInfo,
      @NonNull TextView contactUsTextView, @NonNull LinearLayout destinationAddress,
      @NonNull TextView destinationAddressTitle, @NonNull LinearLayout emailContainer,
      @NonNull FloatLabelView emailEt, @NonNull TextView emailLabel,
      @NonNull PassengerDetailsItemFillActionBinding fillActionLayout,
      @NonNull FloatLabelView guardianNameEt, @NonNull OptionalLayoutBinding optionalLayout,
      @NonNull FloatLabelView passengerDetailsCitizenship,
      @NonNull TextView passengerDetailsCitizenshipHeader,
      @NonNull PassengerCommonInfoBinding passengerDetailsCommonInfo,
      @NonNull SwitchCompat passengerDetailsItemCanadianResidentSwitch,
      @NonNull LinearLayout passengerDetailsItemContactPersonGroup,
      @NonNull FrameLayout passengerDetailsItemContactUs,
      @NonNull TextView passengerDetailsItemResidencyTitle,
      @NonNull FloatLabelView passengerDetailsLandedCardSelector,
      @NonNull CheckBox passengerDetailsSameAddressCheckBox,
      @NonNull ScrollView passengerDetailsScrollView, @NonNull TextView passengerItemDutyTax,
      @NonNull PassengerDetailsPassportInfoBinding passportLayout,
      @NonNull MobileLayoutBinding primaryNumber,
      @NonNull SingleFieldPhoneNumber primaryNumberSingleField,
      @NonNull TextView primaryNumberTitle, @NonNull FloatLabelView residenceNumber,
      @NonNull CheckBox saveProfileChb, @NonNull LinearLayout saveProfileGroup,
      @NonNull TextView saveProfileTv, @NonNull FloatLabelView savedProfileSpinner,
      @NonNull MobileLayoutBinding secondaryNumber,
      @NonNull SingleFieldPhoneNumber secondaryNumberSingleField,
      @NonNull TextView secondaryNumberTitle, @NonNull FloatLabelView travelsWithEt,
      @NonNull LinearLayout uctLayout, @NonNull LinearLayout usPrimaryPhoneNumber,
      @NonNull LinearLayout usSecondaryPhoneNumber) {
    this.rootView = rootView;
    this.acknowledgementView = acknowledgementView;
    this.additionalLayout = additionalLayout;
    this.checkInAdvisoryMessageLayout = checkInAdvisoryMessageLayout;
    this.contactInfo = contactInfo;
    this.contactUsTextView = contactUsTextView;
    this.destinationAddress = destinationAddress;
    this.destinationAddressTitle = destinationAddressTitle;
    this.emailContainer = emailContainer;
    this.emailEt = emailEt;
    this.emailLabel = emailLabel;
    this.fillActionLayout = fillActionLayout;
    this.guardianNameEt = guardianNameEt;
    this.optionalLayout = optionalLayout;
    this.passengerDetailsCitizenship = passengerDetailsCitizenship;
    this.passengerDetailsCitizenshipHeader = passengerDetailsCitizenshipHeader;
    this.passengerDetailsCommonInfo = passengerDetailsCommonInfo;
    this.passengerDetailsItemCanadianResidentSwitch = passengerDetailsItemCanadianResidentSwitch;
    this.passengerDetailsItemContactPersonGroup = passengerDetailsItemContactPersonGroup;
    this.passengerDetailsItemContactUs = passengerDetailsItemContactUs;
    this.passengerDetailsItemResidencyTitle = passengerDetailsItemResidencyTitle;
    this.passengerDetailsLandedCardSelector = passengerDetailsLandedCardSelector;
    this.passengerDetailsSameAddressCheckBox = passengerDetailsSameAddressCheckBox;
    this.passengerDetailsScrollView = passengerDetailsScrollView;
    this.passengerItemDutyTax = passengerItemDutyTax;
    this.passportLayout = passportLayout;
    this.primaryNumber = primaryNumber;
    this.primaryNumberSingleField = primaryNumberSingleField;
    this.primaryNumberTitle = primaryNumberTitle;
    this.residenceNumber = residenceNumber;
    this.saveProfileChb = saveProfileChb;
    this.saveProfileGroup = saveProfileGroup;
    this.saveProfileTv = saveProfileTv;
    this.savedProfileSpinner = savedProfileSpinner;
    this.secondaryNumber = secondaryNumber;
    this.secondaryNumberSingleField = secondaryNumberSingleField;
    this.secondaryNumberTitle = secondaryNumberTitle;
    this.travelsWithEt = travelsWithEt;
    this.uctLayout = uctLayout;
    this.usPrimaryPhoneNumber = usPrimaryPhoneNumber;
    this.usSecondaryPhoneNumber = usSecondaryPhoneNumber;
  }

  /**
   * Required by ViewBinding; returns the ScrollView stored at construction, which is the root that
   * inflate produced or that the caller passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so on this path the parent is never
    // dereferenced and the root's layout_ attributes have no container to produce LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Either
   * way the result passes through bind, so a layout that lacks a required id fails here too.
   */
  @NonNull
  public static PassengerDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; with a
    // non-null parent, the root still gets LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.passenger_details_item, parent, false);
    // Attaching after inflation, instead of through inflate's own flag, keeps root as the
    // ScrollView that bind needs, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflation and a direct bind share the same missing-id
    // checks.
    return bind(root);
  }

  /**
   * rootView must be the layout's ScrollView root, because it is cast to ScrollView for both the
   * root field and passengerDetailsScrollView; a root of any other type throws ClassCastException.
   */
  @NonNull
  public static PassengerDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block used as a single exit for failures: each break skips the constructor call and
    // drops to the error report below, while id still holds the resource id that failed.
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was missing
      // rather than the last one found.
      id = R.id.acknowledgement_view;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic return is cast to the declared variable type, so a view of another
      // class under this id throws ClassCastException here instead of yielding null.
      UctInfoAcknowledgementView acknowledgementView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementView == null) {
        break missingId;
      }

      id = R.id.additional_layout;
      View additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }
      // Included sub-layouts are first found as plain View and null-checked like any other view,
      // then passed to their own binding class's bind. Any exception from that nested bind is not
      // caught here and goes straight to the caller instead of through the missingId report.
      PassengerDetailsAdditionalInfoBinding binding_additionalLayout = PassengerDetailsAdditionalInfoBinding.bind(additionalLayout);

      id = R.id.check_in_advisory_message_layout;
      LinearLayout checkInAdvisoryMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInAdvisoryMessageLayout == null) {
        break missingId;
      }

      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      // Like the other nested bindings, this one is created before the later ids are checked, so a
      // later missing id discards it along with every view found so far.
      ContactInfoBinding binding_contactInfo = ContactInfoBinding.bind(contactInfo);

      id = R.id.contact_us_text_view;
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.destination_address;
      LinearLayout destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.destination_address_title;
      TextView destinationAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressTitle == null) {
        break missingId;
      }

      id = R.id.email_container;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_et;
      FloatLabelView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.fill_action_layout;
      View fillActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillActionLayout == null) {
        break missingId;
      }
      PassengerDetailsItemFillActionBinding binding_fillActionLayout = PassengerDetailsItemFillActionBinding.bind(fillActionLayout);

      id = R.id.guardian_name_et;
      FloatLabelView guardianNameEt = ViewBindings.findChildViewById(rootView, id);
      if (guardianNameEt == null) {
        break missingId;
      }

      id = R.id.optional_layout;
      View optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }
      OptionalLayoutBinding binding_optionalLayout = OptionalLayoutBinding.bind(optionalLayout);

      id = R.id.passenger_details_citizenship;
      FloatLabelView passengerDetailsCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsCitizenship == null) {
        break missingId;
      }

      id = R.id.passenger_details_citizenship_header;
      TextView passengerDetailsCitizenshipHeader = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsCitizenshipHeader == null) {
        break missingId;
      }

      id = R.id.passenger_details_common_info;
      View passengerDetailsCommonInfo = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsCommonInfo == null) {
        break missingId;
      }
      PassengerCommonInfoBinding binding_passengerDetailsCommonInfo = PassengerCommonInfoBinding.bind(passengerDetailsCommonInfo);

      id = R.id.passenger_details_item_canadian_resident_switch;
      SwitchCompat passengerDetailsItemCanadianResidentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsItemCanadianResidentSwitch == null) {
        break missingId;
      }

      id = R.id.passenger_details_item_contact_person_group;
      LinearLayout passengerDetailsItemContactPersonGroup = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsItemContactPersonGroup == null) {
        break missingId;
      }

      id = R.id.passenger_details_item_contact_us;
      FrameLayout passengerDetailsItemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsItemContactUs == null) {
        break missingId;
      }

      id = R.id.passenger_details_item_residency_title;
      TextView passengerDetailsItemResidencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsItemResidencyTitle == null) {
        break missingId;
      }

      id = R.id.passenger_details_landed_card_selector;
      FloatLabelView passengerDetailsLandedCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsLandedCardSelector == null) {
        break missingId;
      }

      id = R.id.passenger_details_same_address_check_box;
      CheckBox passengerDetailsSameAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsSameAddressCheckBox == null) {
        break missingId;
      }

      // No lookup or null check here. The root itself serves as this view, so this cast is where a
      // root of the wrong type fails, after every id before it has already been found.
      ScrollView passengerDetailsScrollView = (ScrollView) rootView;

      id = R.id.passenger_item_duty_tax;
      TextView passengerItemDutyTax = ViewBindings.findChildViewById(rootView, id);
      if (passengerItemDutyTax == null) {
        break missingId;
      }

      id = R.id.passport_layout;
      View passportLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportLayout == null) {
        break missingId;
      }
      PassengerDetailsPassportInfoBinding binding_passportLayout = PassengerDetailsPassportInfoBinding.bind(passportLayout);

      id = R.id.primary_number;
      View primaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (primaryNumber == null) {
        break missingId;
      }
      // Each MobileLayoutBinding.bind call gets its own container view, which yields two separate
      // binding objects of the same class for primaryNumber and secondaryNumber.
      MobileLayoutBinding binding_primaryNumber = MobileLayoutBinding.bind(primaryNumber);

      id = R.id.primary_number_single_field;
      SingleFieldPhoneNumber primaryNumberSingleField = ViewBindings.findChildViewById(rootView, id);
      if (primaryNumberSingleField == null) {
        break missingId;
      }

      id = R.id.primary_number_title;
      TextView primaryNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryNumberTitle == null) {
        break missingId;
      }

      id = R.id.residence_number;
      FloatLabelView residenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (residenceNumber == null) {
        break missingId;
      }

      id = R.id.save_profile_chb;
      CheckBox saveProfileChb = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileChb == null) {
        break missingId;
      }

      id = R.id.save_profile_group;
      LinearLayout saveProfileGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileGroup == null) {
        break missingId;
      }

      id = R.id.save_profile_tv;
      TextView saveProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileTv == null) {
        break missingId;
      }

      id = R.id.saved_profile_spinner;
      FloatLabelView savedProfileSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savedProfileSpinner == null) {
        break missingId;
      }

      id = R.id.secondary_number;
      View secondaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNumber == null) {
        break missingId;
      }
      // Same class as binding_primaryNumber but built from the view found under secondary_number;
      // the two objects are stored in separate fields.
      MobileLayoutBinding binding_secondaryNumber = MobileLayoutBinding.bind(secondaryNumber);

      id = R.id.secondary_number_single_field;
      SingleFieldPhoneNumber secondaryNumberSingleField = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNumberSingleField == null) {
        break missingId;
      }

      id = R.id.secondary_number_title;
      TextView secondaryNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNumberTitle == null) {
        break missingId;
      }

      id = R.id.travels_with_et;
      FloatLabelView travelsWithEt = ViewBindings.findChildViewById(rootView, id);
      if (travelsWithEt == null) {
        break missingId;
      }

      id = R.id.uct_layout;
      LinearLayout uctLayout = ViewBindings.findChildViewById(rootView, id);
      if (uctLayout == null) {
        break missingId;
      }

      id = R.id.us_primary_phone_number;
      LinearLayout usPrimaryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (usPrimaryPhoneNumber == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, nothing left in the block can break out to the
      // error path.
      id = R.id.us_secondary_phone_number;
      LinearLayout usSecondaryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (usSecondaryPhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast again for the root field,
      // giving the same object already passed as passengerDetailsScrollView.
      return new PassengerDetailsItemBinding((ScrollView) rootView, acknowledgementView,
          binding_additionalLayout, checkInAdvisoryMessageLayout, binding_contactInfo,
          contactUsTextView, destinationAddress, destinationAddressTitle, emailContainer, emailEt,
          emailLabel, binding_fillActionLayout, guardianNameEt, binding_optionalLayout,
          passengerDetailsCitizenship, passengerDetailsCitizenshipHeader,
          binding_passengerDetailsCommonInfo, passengerDetailsItemCanadianResidentSwitch,
          passengerDetailsItemContactPersonGroup, passengerDetailsItemContactUs,
          passengerDetailsItemResidencyTitle, passengerDetailsLandedCardSelector,
          passengerDetailsSameAddressCheckBox, passengerDetailsScrollView, passengerItemDutyTax,
          binding_passportLayout, binding_primaryNumber, primaryNumberSingleField,
          primaryNumberTitle, residenceNumber, saveProfileChb, saveProfileGroup, saveProfileTv,
          savedProfileSpinner, binding_secondaryNumber, secondaryNumberSingleField,
          secondaryNumberTitle, travelsWithEt, uctLayout, usPrimaryPhoneNumber,
          usSecondaryPhoneNumber);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, using the resources of the root view's context, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because NullPointerException is unchecked, it needs no throws clause and reaches callers of
    // both bind and inflate unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
