/*
 * Turns an inflated view and its layout resource id into the matching ViewDataBinding object, and
 * answers the reverse lookups a DataBinderMapper is asked for. A layout resource id is first
 * mapped to a small internal id from 1 to 67 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * picks one of two helper methods by that id, and the helper checks the root view's tag against
 * the expected "layout/<name>_0" string before it constructs the binding. LayoutTagMap turns those
 * same tag strings back into resource ids, and LocalIdNames turns variable ids into their names.
 * All three tables are filled in static initializers and are only read afterwards.
 */
package com.ixtabex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.databinding.DorvoTiaBagDropFinishBinding;
import com.ixtabex.databinding.DorvoTiaBagDropScanBindingImpl;
import com.ixtabex.databinding.DorvotiaBagDropStartFragmentBindingImpl;
import com.ixtabex.databinding.DorvoTiaFinishBindingImpl;
import com.ixtabex.databinding.DorvoTiaFinishFragmentBinding;
import com.ixtabex.databinding.DorvoTiaPrintBinding;
import com.ixtabex.databinding.DorvoTiaSelectBinding;
import com.ixtabex.databinding.DorvotiaActivityBinding;
import com.ixtabex.databinding.DorvotiaConnectBinding;
import com.ixtabex.databinding.DorvotiaItemBagBinding;
import com.ixtabex.databinding.DorvoTiaWeightBinding;
import com.ixtabex.databinding.BagFlightItemBindingImpl;
import com.ixtabex.databinding.BaseBagFragmentBindingImpl;
import com.ixtabex.databinding.BenefitInfoIconBinding;
import com.ixtabex.databinding.BenefitBinding;
import com.ixtabex.databinding.SeasonalCalendarBindingImpl;
import com.ixtabex.databinding.BookAFlightFareCategoryBindingImpl;
import com.ixtabex.databinding.BookAFlightFragmentBindingImpl;
import com.ixtabex.databinding.BookAFlightPassengersBinding;
import com.ixtabex.databinding.CalendarFragmentBinding;
import com.ixtabex.databinding.CarHireBinding;
import com.ixtabex.databinding.CarHireFragmentNewVersionBindingImpl;
import com.ixtabex.databinding.CarHireCardBinding;
import com.ixtabex.databinding.ChangeEmailBinding;
import com.ixtabex.databinding.ChangePersonalDetailsFragmentBindingImpl;
import com.ixtabex.databinding.CheckInPassengerAddressBinding;
import com.ixtabex.databinding.CheckInNameFieldsBinding;
import com.ixtabex.databinding.CheckInPassengerDetailsItemContactUsInfoBindingImpl;
import com.ixtabex.databinding.DestinationAddressInfoBindingImpl;
import com.ixtabex.databinding.EmailFieldBinding;
import com.ixtabex.databinding.CheckInPassengerEmergencyContactBindingImpl;
import com.ixtabex.databinding.CheckInPassengerDetailsItemBindingImpl;
import com.ixtabex.databinding.CheckInPassengerMobilePhoneInfoBindingImpl;
import com.ixtabex.databinding.CheckInPassengerDetailsItemNationalityInfoBindingImpl;
import com.ixtabex.databinding.CheckInPassengerDetailsItemOptionalInfoBindingImpl;
import com.ixtabex.databinding.CheckInPrimaryMobilePhoneInfoBindingImpl;
import com.ixtabex.databinding.CheckInPassengerDetailsResidenceInfoBindingImpl;
import com.ixtabex.databinding.CheckInPassengerPhoneFieldsBinding;
import com.ixtabex.databinding.CheckInPassengerPhoneNumberBinding;
import com.ixtabex.databinding.CheckInSecondaryPhoneNumberBinding;
import com.ixtabex.databinding.CheckInPurchaseBinding;
import com.ixtabex.databinding.FlightItemBindingImpl;
import com.ixtabex.databinding.RecentSearchesBindingImpl;
import com.ixtabex.databinding.HeathrowExpressFragmentBindingImpl;
import com.ixtabex.databinding.HelpDeskPhoneItemBindingImpl;
import com.ixtabex.databinding.LoadingBindingImpl;
import com.ixtabex.databinding.MobileNumberInputBinding;
import com.ixtabex.databinding.MyTripDetailsExtraRefactoredBindingImpl;
import com.ixtabex.databinding.PartnerCtaBindingImpl;
import com.ixtabex.databinding.PromotionalTileBindingImpl;
import com.ixtabex.databinding.RecentSearchBinding;
import com.ixtabex.databinding.CardPaymentFormBinding;
import com.ixtabex.databinding.RefactoredCardholderAddressDetailsBindingImpl;
import com.ixtabex.databinding.RefactoredReviewPurchaseBindingImpl;
import com.ixtabex.databinding.PassengerItemBinding;
import com.ixtabex.databinding.SeatsLayoutBindingImpl;
import com.ixtabex.databinding.BagItemBinding;
import com.ixtabex.databinding.IconPolicyMessageBinding;
import com.ixtabex.databinding.PolicyMessageBinding;
import com.ixtabex.databinding.SpecialOfferBannerBinding;
import com.ixtabex.databinding.TermsButtonBindingImpl;
import com.ixtabex.databinding.InsuranceTermsBinding;
import com.ixtabex.databinding.TravelExtrasInsuranceBindingImpl;
import com.ixtabex.databinding.TravelExtrasLoungeBindingImpl;
import com.ixtabex.databinding.LoungeItemBinding;
import com.ixtabex.databinding.TravelExtrasLoungePassengerItemBindingImpl;
import com.ixtabex.databinding.UploadPhotoOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 67 layouts has to appear in four places kept in step: an internal id constant, a put
 * in INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two create methods, and a put in
 * LayoutTagMap. A layout left out of the first lookup gets null from getDataBinder, and one left
 * out of LayoutTagMap makes getLayoutId return 0 for its tag, even though a binding for it could
 * still be built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one with no gaps up to 67. Zero is left unused on purpose,
   * because SparseIntArray.get answers 0 for a key it does not hold, so getDataBinder reads 0 as a
   * layout this mapper does not handle; an id of 0 here would make that layout unreachable.
   */
  private static final int activityDorvotiaId = 1;

  private static final int dorvotiaBagDropFinishFragmentId = 2;

  private static final int dorvotiaBagDropScanFragmentId = 3;

  private static final int dorvotiaBagDropStartFragmentId = 4;

  private static final int dorvotiaConnectFragmentId = 5;

  private static final int dorvotiaFinishFragmentId = 6;

  private static final int dorvotiaPrintFragmentId = 7;

  /**
   * The tag string compared for this id and the key stored for it in LayoutTagMap both use the
   * "succesful" spelling of the layout resource; the tag check compares exact strings, so a tag
   * spelled any other way is rejected with IllegalArgumentException.
   */
  private static final int dorvotiaPrintSuccesfulFragmentId = 8;

  private static final int dorvotiaSelectFragmentId = 9;

  private static final int dorvotiaSelectItemBagId = 10;

  private static final int dorvotiaWeightFragmentId = 11;

  private static final int bagFlightItemId = 12;

  private static final int baseBagFragmentLayoutId = 13;

  private static final int benefitsInfoIconItemId = 14;

  private static final int benefitsItemId = 15;

  /**
   * This id belongs to book_a_flight_calendar_fragment, a different layout from calendar_layout at
   * id 20, and the two are served by unrelated binding classes in createBindingGroupOne.
   */
  private static final int bookAFlightCalendarFragmentId = 16;

  private static final int bookAFlightFareCategoryFragmentId = 17;

  private static final int bookAFlightFragmentId = 18;

  private static final int bookAFlightPassengersFragmentId = 19;

  private static final int calendarLayoutId = 20;

  private static final int carHireFragmentLayoutId = 21;

  private static final int carHireFragmentNewVersionId = 22;

  private static final int carHireItemLayoutId = 23;

  private static final int changeEmailAddressLayoutId = 24;

  private static final int changePersonalDetailsLayoutId = 25;

  private static final int checkInPassengerDetailsItemAddressInfoId = 26;

  private static final int checkInPassengerDetailsItemCommonInfoId = 27;

  private static final int checkInPassengerDetailsItemContactUsInfoId = 28;

  private static final int checkInPassengerDetailsItemDestinationAddressInfoId = 29;

  private static final int checkInPassengerDetailsItemEmailInfoId = 30;

  private static final int checkInPassengerDetailsItemEmergencyContactInfoId = 31;

  private static final int checkInPassengerDetailsItemFragmentId = 32;

  private static final int checkInPassengerDetailsItemMobilePhoneInfoId = 33;

  private static final int checkInPassengerDetailsItemNationalityInfoId = 34;

  private static final int checkInPassengerDetailsItemOptionalInfoId = 35;

  private static final int checkInPassengerDetailsItemPrimaryMobilePhoneInfoId = 36;

  private static final int checkInPassengerDetailsItemResidenceInfoId = 37;

  private static final int checkInPassengerDetailsItemSecondaryMobilePhoneInfoId = 38;

  private static final int checkInPassengerDetailsItemUsPrimaryPhoneNumberInfoId = 39;

  private static final int checkInPassengerDetailsItemUsSecondaryPhoneNumberInfoId = 40;

  private static final int checkInPurchaseFragmentId = 41;

  private static final int flightItemId = 42;

  private static final int fragmentRecentSearchesId = 43;

  private static final int heatrowExpressFragmentLayoutId = 44;

  private static final int helpDeskPhoneItemId = 45;

  private static final int loadingId = 46;

  private static final int mobileRefactoredLayoutId = 47;

  private static final int myTripDetailsExtraRefactoredId = 48;

  private static final int partnerRedirectLayoutId = 49;

  /**
   * Id 50 is the last id createBindingGroupOne handles, since (50 - 1) / 50 is 0 in integer
   * division.
   */
  private static final int promotionalTileLayoutId = 50;

  /**
   * Id 51 is the first id routed to createBindingGroupTwo, since (51 - 1) / 50 is 1; moving a
   * layout across this boundary means moving its case to the other method as well.
   */
  private static final int recentSearchesItemId = 51;

  private static final int refactoredCardDetailsLayoutId = 52;

  private static final int refactoredCardholderAddressDetailsId = 53;

  private static final int refactoredReviewPurchaseLayoutId = 54;

  private static final int seatPassengerIconLayoutId = 55;

  private static final int seatsLayoutId = 56;

  private static final int shBagItemId = 57;

  private static final int shcbCarryOnBagMessageIncludedLayoutId = 58;

  private static final int shcbCarryOnBagPolicyLayoutId = 59;

  private static final int specialOfferBannerLayoutId = 60;

  private static final int termsButtonId = 61;

  private static final int termsItemId = 62;

  private static final int travelExtrasInsuranceFragmentId = 63;

  private static final int travelExtrasLoungeFragmentId = 64;

  private static final int travelExtrasLoungeItemFragmentId = 65;

  private static final int travelExtrasLoungePassengerItemId = 66;

  /**
   * Highest internal id, so the table holds 67 layouts; the capacities of 67 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and LayoutTagMap match this count and are only sizing hints, since
   * both collections grow when more entries are put.
   */
  private static final int uploadFileLayoutId = 67;

  /**
   * Keyed by the layout resource id from the R class and holding the internal id; getDataBinder
   * uses the one lookup both to decide whether it handles a layout and to choose the create method
   * and case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. Each put pairs a resource id with the constant named after it; putting the
    // same resource id twice would keep only the later internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.activity_dorvotia, activityDorvotiaId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_bag_drop_finish_fragment, dorvotiaBagDropFinishFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_bag_drop_scan_fragment, dorvotiaBagDropScanFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_bag_drop_start_fragment, dorvotiaBagDropStartFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_connect_fragment, dorvotiaConnectFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_finish_fragment, dorvotiaFinishFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_print_fragment, dorvotiaPrintFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_print_succesful_fragment, dorvotiaPrintSuccesfulFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_select_fragment, dorvotiaSelectFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_select_item_bag, dorvotiaSelectItemBagId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.dorvotia_weight_fragment, dorvotiaWeightFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.bag_flight_item, bagFlightItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.base_bag_fragment_layout, baseBagFragmentLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.benefits_info_icon_item, benefitsInfoIconItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.benefits_item, benefitsItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.book_a_flight_calendar_fragment, bookAFlightCalendarFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.book_a_flight_fare_category_fragment, bookAFlightFareCategoryFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.book_a_flight_fragment, bookAFlightFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.book_a_flight_passengers_fragment, bookAFlightPassengersFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.calendar_layout, calendarLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.car_hire_fragment_layout, carHireFragmentLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.car_hire_fragment_new_version, carHireFragmentNewVersionId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.car_hire_item_layout, carHireItemLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.change_email_address_layout, changeEmailAddressLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.change_personal_details_layout, changePersonalDetailsLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_address_info, checkInPassengerDetailsItemAddressInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_common_info, checkInPassengerDetailsItemCommonInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_contact_us_info, checkInPassengerDetailsItemContactUsInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_destination_address_info, checkInPassengerDetailsItemDestinationAddressInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_email_info, checkInPassengerDetailsItemEmailInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_emergency_contact_info, checkInPassengerDetailsItemEmergencyContactInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_fragment, checkInPassengerDetailsItemFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_mobile_phone_info, checkInPassengerDetailsItemMobilePhoneInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_nationality_info, checkInPassengerDetailsItemNationalityInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_optional_info, checkInPassengerDetailsItemOptionalInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_primary_mobile_phone_info, checkInPassengerDetailsItemPrimaryMobilePhoneInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_residence_info, checkInPassengerDetailsItemResidenceInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_secondary_mobile_phone_info, checkInPassengerDetailsItemSecondaryMobilePhoneInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_us_primary_phone_number_info, checkInPassengerDetailsItemUsPrimaryPhoneNumberInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_passenger_details_item_us_secondary_phone_number_info, checkInPassengerDetailsItemUsSecondaryPhoneNumberInfoId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.check_in_purchase_fragment, checkInPurchaseFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.flight_item, flightItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.fragment_recent_searches, fragmentRecentSearchesId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.heatrow_express_fragment_layout, heatrowExpressFragmentLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.help_desk_phone_item, helpDeskPhoneItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.loading, loadingId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.mobile_refactored_layout, mobileRefactoredLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.my_trip_details_extra_refactored, myTripDetailsExtraRefactoredId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.partner_redirect_layout, partnerRedirectLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.promotional_tile_layout, promotionalTileLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.recent_searches_item, recentSearchesItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.refactored_card_details_layout, refactoredCardDetailsLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.refactored_cardholder_address_details, refactoredCardholderAddressDetailsId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.refactored_review_purchase_layout, refactoredReviewPurchaseLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.seat_passenger_icon_layout, seatPassengerIconLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.seats_layout, seatsLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.sh_bag_item, shBagItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.shcb_carry_on_bag_message_included_layout, shcbCarryOnBagMessageIncludedLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.shcb_carry_on_bag_policy_layout, shcbCarryOnBagPolicyLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.special_offer_banner_layout, specialOfferBannerLayoutId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.terms_button, termsButtonId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.terms_item, termsItemId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.travel_extras_insurance_fragment, travelExtrasInsuranceFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.travel_extras_lounge_fragment, travelExtrasLoungeFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.travel_extras_lounge_item_fragment, travelExtrasLoungeItemFragmentId);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.travel_extras_lounge_passenger_item, travelExtrasLoungePassengerItemId);
    // Last entry; the order of the puts does not affect lookups, because SparseIntArray keeps its
    // keys sorted on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtabex.mobile.R.layout.upload_file_layout, uploadFileLayoutId);
  }

  /**
   * Builds the binding for a layout with one root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the layout is known but the root view
   * has no tag, and otherwise hands off to a create method that either returns a new binding or
   * throws IllegalArgumentException for an unexpected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0, for example a resource id of a layout that has no entry in the static
    // block, and such a call skips the tag test and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed on as an Object; the create methods compare it with a
      // String literal through equals, so a tag of any other type simply fails the match and is
      // reported as invalid.
      final Object tag = view.getTag();
      // A known layout without any tag cannot be matched to its expected string, so it fails here
      // with RuntimeException instead of reaching a create method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
            // Integer division splits the internal ids into blocks of 50: ids 1 to 50 give 0 and
            // ids 51 to 67 give 1, for example id 51 gives (51 - 1) / 50 = 1. An id of 101 or
            // higher would give 2, which matches no case below and ends in return null, so a third
            // block would need its own method and case.
            final int groupIndex = (localizedLayoutId - 1) / 50;
            switch(groupIndex) {
              case  0: {
                // Receives only ids 1 to 50, the ids that have cases in createBindingGroupOne.
                return createBindingGroupOne(component, view, localizedLayoutId, tag);
              }
              case  1: {
                // Receives only ids 51 to 67, the ids that have cases in createBindingGroupTwo.
                return createBindingGroupTwo(component, view, localizedLayoutId, tag);
              }
            }
    }
    // Reached for a layout unknown to INTERNAL_LAYOUT_ID_LOOKUP and for a group index other than 0
    // or 1.
    return null;
  }

  /**
   * Entry point for a binding made from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty test comes first so that views[0] below is only read from an array that
    // has an element; such input returns null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the tag of views[0] is examined; the other views in the array are not read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout whose first view has no tag throws RuntimeException, the same message the
    // single-view method uses.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every call that passes the tag check returns null, whether the layout is known or not, since
    // this mapper builds no binding from an array of views.
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id, the reverse of the tag checks in
   * the create methods. For example "layout/seats_layout_0" gives R.layout.seats_layout, while
   * "layout/seats_layout_1" gives 0, because only the "_0" forms are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null tag from reaching LayoutTagMap, so that nested class is not
    // initialized by such a call; the answer for null is 0, the same value used for any unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap runs its static initializer, so the 67 entries are put into
    // the map on the first non-null lookup rather than when this class loads.
    Integer tmpVal = LayoutTagMap.layoutTagToId.get(tag);
    // The value is unboxed only after the null test, so a tag missing from the map yields 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id in LocalIdNames, for example 24 gives "viewModel".
   * Ids outside 0 to 25 have no entry, and SparseArray.get answers null for them, which this
   * method returns unchanged to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = LocalIdNames.localIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers this one depends on: a new one-element list on every call, holding a new
   * instance of the base adapters mapper from the androidx data binding library; nothing here
   * keeps the list or the instance between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string: a match
   * constructs the binding class tied to that layout, and any other tag, including the tag of
   * another layout, throws IllegalArgumentException naming the expected layout and the tag
   * received. An id with no case here returns null.
   */
  private ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    // The case labels are the int constants declared above, so changing a constant's value moves
    // its case along with it; if the new value lands above 50, the case also has to move to
    // createBindingGroupTwo or getDataBinder will get null.
    switch(internalLayoutId) {
        // The expected tag is "layout/" plus the layout name plus "_0"; LayoutTagMap uses exactly
        // the same strings as its keys, so the two must change together.
        case  activityDorvotiaId: {
          if ("layout/activity_dorvotia_0".equals(tag)) {
            return new DorvotiaActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dorvotia is invalid. Received: " + tag);
        }
        case  dorvotiaBagDropFinishFragmentId: {
          if ("layout/dorvotia_bag_drop_finish_fragment_0".equals(tag)) {
            return new DorvoTiaBagDropFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_bag_drop_finish_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaBagDropScanFragmentId: {
          if ("layout/dorvotia_bag_drop_scan_fragment_0".equals(tag)) {
            // DorvoTiaBagDropScanBindingImpl is the class built for dorvotia_bag_drop_scan_fragment.
            return new DorvoTiaBagDropScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_bag_drop_scan_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaBagDropStartFragmentId: {
          if ("layout/dorvotia_bag_drop_start_fragment_0".equals(tag)) {
            return new DorvotiaBagDropStartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_bag_drop_start_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaConnectFragmentId: {
          if ("layout/dorvotia_connect_fragment_0".equals(tag)) {
            return new DorvotiaConnectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_connect_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaFinishFragmentId: {
          if ("layout/dorvotia_finish_fragment_0".equals(tag)) {
            return new DorvoTiaFinishFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_finish_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaPrintFragmentId: {
          if ("layout/dorvotia_print_fragment_0".equals(tag)) {
            return new DorvoTiaPrintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_print_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaPrintSuccesfulFragmentId: {
          if ("layout/dorvotia_print_succesful_fragment_0".equals(tag)) {
            // DorvoTiaFinishBindingImpl is built for dorvotia_print_succesful_fragment. This is a
            // different class from DorvoTiaFinishFragmentBinding, which serves
            // dorvotia_finish_fragment.
            return new DorvoTiaFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_print_succesful_fragment is invalid. Received: " + tag);
        }
        case  dorvotiaSelectFragmentId: {
          if ("layout/dorvotia_select_fragment_0".equals(tag)) {
            return new DorvoTiaSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_select_fragment is invalid. Received: " + tag);
        }
        // The layout dorvotia_select_item_bag is served by DorvotiaItemBagBinding, whose name
        // drops the word select, so searching the bindings by layout name will not find it.
        case  dorvotiaSelectItemBagId: {
          if ("layout/dorvotia_select_item_bag_0".equals(tag)) {
            return new DorvotiaItemBagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_select_item_bag is invalid. Received: " + tag);
        }
        case  dorvotiaWeightFragmentId: {
          if ("layout/dorvotia_weight_fragment_0".equals(tag)) {
            return new DorvoTiaWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dorvotia_weight_fragment is invalid. Received: " + tag);
        }
        case  bagFlightItemId: {
          if ("layout/bag_flight_item_0".equals(tag)) {
            return new BagFlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bag_flight_item is invalid. Received: " + tag);
        }
        case  baseBagFragmentLayoutId: {
          if ("layout/base_bag_fragment_layout_0".equals(tag)) {
            return new BaseBagFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_bag_fragment_layout is invalid. Received: " + tag);
        }
        case  benefitsInfoIconItemId: {
          if ("layout/benefits_info_icon_item_0".equals(tag)) {
            return new BenefitInfoIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for benefits_info_icon_item is invalid. Received: " + tag);
        }
        case  benefitsItemId: {
          if ("layout/benefits_item_0".equals(tag)) {
            return new BenefitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for benefits_item is invalid. Received: " + tag);
        }
        // book_a_flight_calendar_fragment is served by SeasonalCalendarBindingImpl, while
        // calendar_layout further down is served by CalendarFragmentBinding; the two calendar
        // layouts share no class name pattern.
        case  bookAFlightCalendarFragmentId: {
          if ("layout/book_a_flight_calendar_fragment_0".equals(tag)) {
            return new SeasonalCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_a_flight_calendar_fragment is invalid. Received: " + tag);
        }
        case  bookAFlightFareCategoryFragmentId: {
          if ("layout/book_a_flight_fare_category_fragment_0".equals(tag)) {
            return new BookAFlightFareCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_a_flight_fare_category_fragment is invalid. Received: " + tag);
        }
        case  bookAFlightFragmentId: {
          if ("layout/book_a_flight_fragment_0".equals(tag)) {
            return new BookAFlightFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_a_flight_fragment is invalid. Received: " + tag);
        }
        case  bookAFlightPassengersFragmentId: {
          if ("layout/book_a_flight_passengers_fragment_0".equals(tag)) {
            return new BookAFlightPassengersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for book_a_flight_passengers_fragment is invalid. Received: " + tag);
        }
        case  calendarLayoutId: {
          if ("layout/calendar_layout_0".equals(tag)) {
            return new CalendarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_layout is invalid. Received: " + tag);
        }
        // car_hire_fragment_layout builds CarHireBinding and car_hire_item_layout builds
        // CarHireCardBinding; of the three car hire layouts only car_hire_fragment_new_version has
        // a class named after its layout.
        case  carHireFragmentLayoutId: {
          if ("layout/car_hire_fragment_layout_0".equals(tag)) {
            return new CarHireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_hire_fragment_layout is invalid. Received: " + tag);
        }
        case  carHireFragmentNewVersionId: {
          if ("layout/car_hire_fragment_new_version_0".equals(tag)) {
            return new CarHireFragmentNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_hire_fragment_new_version is invalid. Received: " + tag);
        }
        case  carHireItemLayoutId: {
          if ("layout/car_hire_item_layout_0".equals(tag)) {
            return new CarHireCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_hire_item_layout is invalid. Received: " + tag);
        }
        case  changeEmailAddressLayoutId: {
          if ("layout/change_email_address_layout_0".equals(tag)) {
            return new ChangeEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_email_address_layout is invalid. Received: " + tag);
        }
        case  changePersonalDetailsLayoutId: {
          if ("layout/change_personal_details_layout_0".equals(tag)) {
            return new ChangePersonalDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_personal_details_layout is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemAddressInfoId: {
          if ("layout/check_in_passenger_details_item_address_info_0".equals(tag)) {
            return new CheckInPassengerAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_address_info is invalid. Received: " + tag);
        }
        // The common info layout builds CheckInNameFieldsBinding, a class whose name does not
        // follow the check_in_passenger_details_item pattern of its layout.
        case  checkInPassengerDetailsItemCommonInfoId: {
          if ("layout/check_in_passenger_details_item_common_info_0".equals(tag)) {
            return new CheckInNameFieldsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_common_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemContactUsInfoId: {
          if ("layout/check_in_passenger_details_item_contact_us_info_0".equals(tag)) {
            return new CheckInPassengerDetailsItemContactUsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_contact_us_info is invalid. Received: " + tag);
        }
        // DestinationAddressInfoBindingImpl lacks the CheckInPassenger prefix that the address
        // info layout above also drops, building CheckInPassengerAddressBinding instead of a
        // details item class.
        case  checkInPassengerDetailsItemDestinationAddressInfoId: {
          if ("layout/check_in_passenger_details_item_destination_address_info_0".equals(tag)) {
            return new DestinationAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_destination_address_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemEmailInfoId: {
          if ("layout/check_in_passenger_details_item_email_info_0".equals(tag)) {
            return new EmailFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_email_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemEmergencyContactInfoId: {
          if ("layout/check_in_passenger_details_item_emergency_contact_info_0".equals(tag)) {
            return new CheckInPassengerEmergencyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_emergency_contact_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemFragmentId: {
          if ("layout/check_in_passenger_details_item_fragment_0".equals(tag)) {
            return new CheckInPassengerDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_fragment is invalid. Received: " + tag);
        }
        // mobile_phone_info and primary_mobile_phone_info are separate layouts with separate
        // classes, CheckInPassengerMobilePhoneInfoBindingImpl and
        // CheckInPrimaryMobilePhoneInfoBindingImpl.
        case  checkInPassengerDetailsItemMobilePhoneInfoId: {
          if ("layout/check_in_passenger_details_item_mobile_phone_info_0".equals(tag)) {
            return new CheckInPassengerMobilePhoneInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_mobile_phone_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemNationalityInfoId: {
          if ("layout/check_in_passenger_details_item_nationality_info_0".equals(tag)) {
            return new CheckInPassengerDetailsItemNationalityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_nationality_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemOptionalInfoId: {
          if ("layout/check_in_passenger_details_item_optional_info_0".equals(tag)) {
            return new CheckInPassengerDetailsItemOptionalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_optional_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemPrimaryMobilePhoneInfoId: {
          if ("layout/check_in_passenger_details_item_primary_mobile_phone_info_0".equals(tag)) {
            return new CheckInPrimaryMobilePhoneInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_primary_mobile_phone_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemResidenceInfoId: {
          if ("layout/check_in_passenger_details_item_residence_info_0".equals(tag)) {
            return new CheckInPassengerDetailsResidenceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_residence_info is invalid. Received: " + tag);
        }
        // The secondary mobile phone layout builds CheckInPassengerPhoneFieldsBinding, and the two
        // us phone number layouts below build CheckInPassengerPhoneNumberBinding and
        // CheckInSecondaryPhoneNumberBinding, so the phone classes follow no single naming
        // pattern.
        case  checkInPassengerDetailsItemSecondaryMobilePhoneInfoId: {
          if ("layout/check_in_passenger_details_item_secondary_mobile_phone_info_0".equals(tag)) {
            return new CheckInPassengerPhoneFieldsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_secondary_mobile_phone_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemUsPrimaryPhoneNumberInfoId: {
          if ("layout/check_in_passenger_details_item_us_primary_phone_number_info_0".equals(tag)) {
            return new CheckInPassengerPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_us_primary_phone_number_info is invalid. Received: " + tag);
        }
        case  checkInPassengerDetailsItemUsSecondaryPhoneNumberInfoId: {
          if ("layout/check_in_passenger_details_item_us_secondary_phone_number_info_0".equals(tag)) {
            return new CheckInSecondaryPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_passenger_details_item_us_secondary_phone_number_info is invalid. Received: " + tag);
        }
        case  checkInPurchaseFragmentId: {
          if ("layout/check_in_purchase_fragment_0".equals(tag)) {
            return new CheckInPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_purchase_fragment is invalid. Received: " + tag);
        }
        case  flightItemId: {
          if ("layout/flight_item_0".equals(tag)) {
            return new FlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_item is invalid. Received: " + tag);
        }
        case  fragmentRecentSearchesId: {
          if ("layout/fragment_recent_searches_0".equals(tag)) {
            return new RecentSearchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_searches is invalid. Received: " + tag);
        }
        // The tag string follows the layout's spelling heatrow, while the class is spelled
        // HeathrowExpressFragmentBindingImpl; a tag written with the class spelling would be
        // rejected.
        case  heatrowExpressFragmentLayoutId: {
          if ("layout/heatrow_express_fragment_layout_0".equals(tag)) {
            return new HeathrowExpressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heatrow_express_fragment_layout is invalid. Received: " + tag);
        }
        case  helpDeskPhoneItemId: {
          if ("layout/help_desk_phone_item_0".equals(tag)) {
            return new HelpDeskPhoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_desk_phone_item is invalid. Received: " + tag);
        }
        case  loadingId: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        // mobile_refactored_layout builds MobileNumberInputBinding, and partner_redirect_layout
        // below builds PartnerCtaBindingImpl; neither class is named after its layout.
        case  mobileRefactoredLayoutId: {
          if ("layout/mobile_refactored_layout_0".equals(tag)) {
            return new MobileNumberInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_refactored_layout is invalid. Received: " + tag);
        }
        case  myTripDetailsExtraRefactoredId: {
          if ("layout/my_trip_details_extra_refactored_0".equals(tag)) {
            return new MyTripDetailsExtraRefactoredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_trip_details_extra_refactored is invalid. Received: " + tag);
        }
        case  partnerRedirectLayoutId: {
          if ("layout/partner_redirect_layout_0".equals(tag)) {
            return new PartnerCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_redirect_layout is invalid. Received: " + tag);
        }
        // Last case of this method, id 50; ids from 51 upward are handled in
        // createBindingGroupTwo.
        case  promotionalTileLayoutId: {
          if ("layout/promotional_tile_layout_0".equals(tag)) {
            return new PromotionalTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotional_tile_layout is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case above; getDataBinder does not send one here, because its
    // group index routes ids 51 to 67 to the other method.
    return null;
  }

  /**
   * Same contract as createBindingGroupOne, for internal ids 51 to 67: one expected tag per case,
   * a new binding on a match, IllegalArgumentException with the received tag on a mismatch, and
   * null for an id with no case.
   */
  private ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
        case  recentSearchesItemId: {
          if ("layout/recent_searches_item_0".equals(tag)) {
            return new RecentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_searches_item is invalid. Received: " + tag);
        }
        // refactored_card_details_layout builds CardPaymentFormBinding, while the two refactored
        // layouts after it build classes named after their layouts.
        case  refactoredCardDetailsLayoutId: {
          if ("layout/refactored_card_details_layout_0".equals(tag)) {
            return new CardPaymentFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for refactored_card_details_layout is invalid. Received: " + tag);
        }
        case  refactoredCardholderAddressDetailsId: {
          if ("layout/refactored_cardholder_address_details_0".equals(tag)) {
            return new RefactoredCardholderAddressDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refactored_cardholder_address_details is invalid. Received: " + tag);
        }
        case  refactoredReviewPurchaseLayoutId: {
          if ("layout/refactored_review_purchase_layout_0".equals(tag)) {
            return new RefactoredReviewPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refactored_review_purchase_layout is invalid. Received: " + tag);
        }
        // seat_passenger_icon_layout builds PassengerItemBinding; seats_layout below builds
        // SeatsLayoutBindingImpl.
        case  seatPassengerIconLayoutId: {
          if ("layout/seat_passenger_icon_layout_0".equals(tag)) {
            return new PassengerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for seat_passenger_icon_layout is invalid. Received: " + tag);
        }
        case  seatsLayoutId: {
          if ("layout/seats_layout_0".equals(tag)) {
            return new SeatsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seats_layout is invalid. Received: " + tag);
        }
        // sh_bag_item builds BagItemBinding, and the two shcb layouts below build
        // IconPolicyMessageBinding and PolicyMessageBinding, so none of these three classes
        // carries its layout prefix.
        case  shBagItemId: {
          if ("layout/sh_bag_item_0".equals(tag)) {
            return new BagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_bag_item is invalid. Received: " + tag);
        }
        case  shcbCarryOnBagMessageIncludedLayoutId: {
          if ("layout/shcb_carry_on_bag_message_included_layout_0".equals(tag)) {
            return new IconPolicyMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shcb_carry_on_bag_message_included_layout is invalid. Received: " + tag);
        }
        case  shcbCarryOnBagPolicyLayoutId: {
          if ("layout/shcb_carry_on_bag_policy_layout_0".equals(tag)) {
            return new PolicyMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shcb_carry_on_bag_policy_layout is invalid. Received: " + tag);
        }
        case  specialOfferBannerLayoutId: {
          if ("layout/special_offer_banner_layout_0".equals(tag)) {
            return new SpecialOfferBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for special_offer_banner_layout is invalid. Received: " + tag);
        }
        case  termsButtonId: {
          if ("layout/terms_button_0".equals(tag)) {
            return new TermsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_button is invalid. Received: " + tag);
        }
        // terms_item builds InsuranceTermsBinding, a different class from TermsButtonBindingImpl
        // used for terms_button just above.
        case  termsItemId: {
          if ("layout/terms_item_0".equals(tag)) {
            return new InsuranceTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_item is invalid. Received: " + tag);
        }
        case  travelExtrasInsuranceFragmentId: {
          if ("layout/travel_extras_insurance_fragment_0".equals(tag)) {
            return new TravelExtrasInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_extras_insurance_fragment is invalid. Received: " + tag);
        }
        case  travelExtrasLoungeFragmentId: {
          if ("layout/travel_extras_lounge_fragment_0".equals(tag)) {
            return new TravelExtrasLoungeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_extras_lounge_fragment is invalid. Received: " + tag);
        }
        // travel_extras_lounge_item_fragment builds LoungeItemBinding, whereas the lounge fragment
        // and lounge passenger item cases keep their TravelExtras class names.
        case  travelExtrasLoungeItemFragmentId: {
          if ("layout/travel_extras_lounge_item_fragment_0".equals(tag)) {
            return new LoungeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_extras_lounge_item_fragment is invalid. Received: " + tag);
        }
        case  travelExtrasLoungePassengerItemId: {
          if ("layout/travel_extras_lounge_passenger_item_0".equals(tag)) {
            return new TravelExtrasLoungePassengerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_extras_lounge_passenger_item is invalid. Received: " + tag);
        }
        // Last case, id 67; upload_file_layout builds UploadPhotoOptionsBinding.
        case  uploadFileLayoutId: {
          if ("layout/upload_file_layout_0".equals(tag)) {
            return new UploadPhotoOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_file_layout is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case in this method, which getDataBinder does not pass here.
    return null;
  }

  /**
   * Holds the tag to resource id table behind getLayoutId. As a nested static class it is
   * initialized on first use rather than together with the outer class, so the map stays empty
   * until getLayoutId first reaches it with a non-null tag.
   */
  private static class LayoutTagMap {
    /**
     * Values are resource ids, not internal ids; getting an internal id from a tag takes this map
     * and then INTERNAL_LAYOUT_ID_LOOKUP, for example "layout/seats_layout_0" gives
     * R.layout.seats_layout, which gives 56.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(67);

    static {
      // Each key must be the exact string the matching case compares against; a key that differed
      // would let getLayoutId and getDataBinder disagree about the same view. Putting the same key
      // twice keeps only the later resource id.
      layoutTagToId.put("layout/activity_dorvotia_0", com.ixtabex.mobile.R.layout.activity_dorvotia);
      layoutTagToId.put("layout/dorvotia_bag_drop_finish_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_bag_drop_finish_fragment);
      layoutTagToId.put("layout/dorvotia_bag_drop_scan_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_bag_drop_scan_fragment);
      layoutTagToId.put("layout/dorvotia_bag_drop_start_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_bag_drop_start_fragment);
      layoutTagToId.put("layout/dorvotia_connect_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_connect_fragment);
      layoutTagToId.put("layout/dorvotia_finish_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_finish_fragment);
      layoutTagToId.put("layout/dorvotia_print_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_print_fragment);
      layoutTagToId.put("layout/dorvotia_print_succesful_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_print_succesful_fragment);
      layoutTagToId.put("layout/dorvotia_select_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_select_fragment);
      layoutTagToId.put("layout/dorvotia_select_item_bag_0", com.ixtabex.mobile.R.layout.dorvotia_select_item_bag);
      layoutTagToId.put("layout/dorvotia_weight_fragment_0", com.ixtabex.mobile.R.layout.dorvotia_weight_fragment);
      layoutTagToId.put("layout/bag_flight_item_0", com.ixtabex.mobile.R.layout.bag_flight_item);
      layoutTagToId.put("layout/base_bag_fragment_layout_0", com.ixtabex.mobile.R.layout.base_bag_fragment_layout);
      layoutTagToId.put("layout/benefits_info_icon_item_0", com.ixtabex.mobile.R.layout.benefits_info_icon_item);
      layoutTagToId.put("layout/benefits_item_0", com.ixtabex.mobile.R.layout.benefits_item);
      layoutTagToId.put("layout/book_a_flight_calendar_fragment_0", com.ixtabex.mobile.R.layout.book_a_flight_calendar_fragment);
      layoutTagToId.put("layout/book_a_flight_fare_category_fragment_0", com.ixtabex.mobile.R.layout.book_a_flight_fare_category_fragment);
      layoutTagToId.put("layout/book_a_flight_fragment_0", com.ixtabex.mobile.R.layout.book_a_flight_fragment);
      layoutTagToId.put("layout/book_a_flight_passengers_fragment_0", com.ixtabex.mobile.R.layout.book_a_flight_passengers_fragment);
      layoutTagToId.put("layout/calendar_layout_0", com.ixtabex.mobile.R.layout.calendar_layout);
      layoutTagToId.put("layout/car_hire_fragment_layout_0", com.ixtabex.mobile.R.layout.car_hire_fragment_layout);
      layoutTagToId.put("layout/car_hire_fragment_new_version_0", com.ixtabex.mobile.R.layout.car_hire_fragment_new_version);
      layoutTagToId.put("layout/car_hire_item_layout_0", com.ixtabex.mobile.R.layout.car_hire_item_layout);
      layoutTagToId.put("layout/change_email_address_layout_0", com.ixtabex.mobile.R.layout.change_email_address_layout);
      layoutTagToId.put("layout/change_personal_details_layout_0", com.ixtabex.mobile.R.layout.change_personal_details_layout);
      layoutTagToId.put("layout/check_in_passenger_details_item_address_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_address_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_common_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_common_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_contact_us_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_contact_us_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_destination_address_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_destination_address_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_email_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_email_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_emergency_contact_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_emergency_contact_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_fragment_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_fragment);
      layoutTagToId.put("layout/check_in_passenger_details_item_mobile_phone_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_mobile_phone_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_nationality_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_nationality_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_optional_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_optional_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_primary_mobile_phone_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_primary_mobile_phone_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_residence_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_residence_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_secondary_mobile_phone_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_secondary_mobile_phone_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_us_primary_phone_number_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_us_primary_phone_number_info);
      layoutTagToId.put("layout/check_in_passenger_details_item_us_secondary_phone_number_info_0", com.ixtabex.mobile.R.layout.check_in_passenger_details_item_us_secondary_phone_number_info);
      layoutTagToId.put("layout/check_in_purchase_fragment_0", com.ixtabex.mobile.R.layout.check_in_purchase_fragment);
      layoutTagToId.put("layout/flight_item_0", com.ixtabex.mobile.R.layout.flight_item);
      layoutTagToId.put("layout/fragment_recent_searches_0", com.ixtabex.mobile.R.layout.fragment_recent_searches);
      layoutTagToId.put("layout/heatrow_express_fragment_layout_0", com.ixtabex.mobile.R.layout.heatrow_express_fragment_layout);
      layoutTagToId.put("layout/help_desk_phone_item_0", com.ixtabex.mobile.R.layout.help_desk_phone_item);
      layoutTagToId.put("layout/loading_0", com.ixtabex.mobile.R.layout.loading);
      layoutTagToId.put("layout/mobile_refactored_layout_0", com.ixtabex.mobile.R.layout.mobile_refactored_layout);
      layoutTagToId.put("layout/my_trip_details_extra_refactored_0", com.ixtabex.mobile.R.layout.my_trip_details_extra_refactored);
      layoutTagToId.put("layout/partner_redirect_layout_0", com.ixtabex.mobile.R.layout.partner_redirect_layout);
      layoutTagToId.put("layout/promotional_tile_layout_0", com.ixtabex.mobile.R.layout.promotional_tile_layout);
      layoutTagToId.put("layout/recent_searches_item_0", com.ixtabex.mobile.R.layout.recent_searches_item);
      layoutTagToId.put("layout/refactored_card_details_layout_0", com.ixtabex.mobile.R.layout.refactored_card_details_layout);
      layoutTagToId.put("layout/refactored_cardholder_address_details_0", com.ixtabex.mobile.R.layout.refactored_cardholder_address_details);
      layoutTagToId.put("layout/refactored_review_purchase_layout_0", com.ixtabex.mobile.R.layout.refactored_review_purchase_layout);
      layoutTagToId.put("layout/seat_passenger_icon_layout_0", com.ixtabex.mobile.R.layout.seat_passenger_icon_layout);
      layoutTagToId.put("layout/seats_layout_0", com.ixtabex.mobile.R.layout.seats_layout);
      layoutTagToId.put("layout/sh_bag_item_0", com.ixtabex.mobile.R.layout.sh_bag_item);
      layoutTagToId.put("layout/shcb_carry_on_bag_message_included_layout_0", com.ixtabex.mobile.R.layout.shcb_carry_on_bag_message_included_layout);
      layoutTagToId.put("layout/shcb_carry_on_bag_policy_layout_0", com.ixtabex.mobile.R.layout.shcb_carry_on_bag_policy_layout);
      layoutTagToId.put("layout/special_offer_banner_layout_0", com.ixtabex.mobile.R.layout.special_offer_banner_layout);
      layoutTagToId.put("layout/terms_button_0", com.ixtabex.mobile.R.layout.terms_button);
      layoutTagToId.put("layout/terms_item_0", com.ixtabex.mobile.R.layout.terms_item);
      layoutTagToId.put("layout/travel_extras_insurance_fragment_0", com.ixtabex.mobile.R.layout.travel_extras_insurance_fragment);
      layoutTagToId.put("layout/travel_extras_lounge_fragment_0", com.ixtabex.mobile.R.layout.travel_extras_lounge_fragment);
      layoutTagToId.put("layout/travel_extras_lounge_item_fragment_0", com.ixtabex.mobile.R.layout.travel_extras_lounge_item_fragment);
      layoutTagToId.put("layout/travel_extras_lounge_passenger_item_0", com.ixtabex.mobile.R.layout.travel_extras_lounge_passenger_item);
      // Last of the 67 entries, one for each internal id.
      layoutTagToId.put("layout/upload_file_layout_0", com.ixtabex.mobile.R.layout.upload_file_layout);
    }
  }

  /**
   * Names of the variable ids this mapper knows, read only by convertBrIdToString, and filled on
   * its first call because of the same nested class initialization as LayoutTagMap.
   */
  private static class LocalIdNames {
    /**
     * Capacity 26 matches the ids 0 to 25 put below.
     */
    static final SparseArray<String> localIdToName = new SparseArray<String>(26);

    static {
      // Id 0 carries the name "_all"; the remaining 25 names appear in ascending string order with
      // consecutive ids from 1 to 25.
      localIdToName.put(0, "_all");
      localIdToName.put(1, "analyticsFocusChangedCallback");
      localIdToName.put(2, "bag");
      localIdToName.put(3, "bagContent");
      localIdToName.put(4, "carHire");
      localIdToName.put(5, "cardInputFocusChangedCallback");
      localIdToName.put(6, "currency");
      localIdToName.put(7, "data");
      localIdToName.put(8, "focusChangedCallback");
      localIdToName.put(9, "isVisible");
      localIdToName.put(10, "mTile");
      localIdToName.put(11, "mView");
      localIdToName.put(12, "onAddRemoveButtonClick");
      localIdToName.put(13, "onCheckedChange");
      localIdToName.put(14, "onPassengerSelection");
      localIdToName.put(15, "passenger");
      localIdToName.put(16, "phoneItem");
      localIdToName.put(17, "price");
      localIdToName.put(18, "recentSearchesItem");
      localIdToName.put(19, "state");
      localIdToName.put(20, "tab");
      localIdToName.put(21, "termsButton");
      localIdToName.put(22, "termsSpannableString");
      localIdToName.put(23, "termsTexts");
      // For example convertBrIdToString(24) returns "viewModel", and convertBrIdToString(26)
      // returns null because no id past 25 is stored.
      localIdToName.put(24, "viewModel");
      localIdToName.put(25, "visible");
    }
  }
}
