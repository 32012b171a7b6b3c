/*
 * Maps one inflated layout resource onto typed references to its child views, so callers reach
 * each widget through a field instead of repeated ID searches. The two inflate overloads create
 * the view tree from R.layout.new_boardpass_layout and hand it to bind. bind looks up each
 * required child by resource ID, stops at the first one it cannot find, and otherwise passes all
 * of them to the private constructor. The resulting object holds only final fields set once, so it
 * reflects the tree as it stood when bind ran; views added or replaced afterwards are not picked
 * up.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * concrete layout; the other views are exposed as public final fields rather than getters.
 */
public final class NewBoardpassLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to that class; kept private and
   * exposed only through getRoot and getRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is assigned once in the constructor from a lookup that bind has
   * already checked against null, so any binding that exists has no null field.
   */
  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView boardPassBoardingTitle;

  @NonNull
  public final TextView boardPassBookingReference;

  @NonNull
  public final TextView boardPassDate;

  @NonNull
  public final TextView boardPassDateTitle;

  @NonNull
  public final TextView boardPassDestinationTerminal;

  @NonNull
  public final TextView boardPassFareType;

  @NonNull
  public final TextView boardPassFareTypeTitle;

  @NonNull
  public final TextView boardPassFlight;

  @NonNull
  public final TextView boardPassFlightTitle;

  @NonNull
  public final TextView boardPassFrequentFlierNumber;

  @NonNull
  public final TextView boardPassFrequentFlierNumberTitle;

  @NonNull
  public final TextView boardPassFrequentFlierTier;

  @NonNull
  public final TextView boardPassFrequentFlierTierTitle;

  @NonNull
  public final ImageView boardPassInfoIcon;

  @NonNull
  public final ImageView boardPassInfoIconBack;

  @NonNull
  public final AppCompatButton boardPassInfoSaveButton;

  @NonNull
  public final TextView boardPassItemArrivingCityTextView;

  @NonNull
  public final TextView boardPassItemArrivingTimeTextView;

  @NonNull
  public final TextView boardPassItemDestinationCodeTextView;

  @NonNull
  public final TextView boardPassItemOriginCityTextView;

  @NonNull
  public final TextView boardPassItemOriginCodeTextView;

  @NonNull
  public final TextView boardPassLeavingTimeTextView;

  @NonNull
  public final TextView boardPassName;

  @NonNull
  public final TextView boardPassNameTitle;

  @NonNull
  public final TextView boardPassOriginTerminal;

  @NonNull
  public final TextView boardPassSeat;

  @NonNull
  public final TextView boardPassSeatTitle;

  @NonNull
  public final TextView boardPassSequence;

  @NonNull
  public final TextView boardPassSequenceTitle;

  @NonNull
  public final TextView boardPassTicketNumber;

  @NonNull
  public final TextView boardPassTime;

  @NonNull
  public final TextView boardPassTimeTitle;

  @NonNull
  public final TextView boardPassZone;

  @NonNull
  public final ImageView boardingPassIxtabexLogo;

  @NonNull
  public final TextView boardingPassDynamicAirlineName;

  @NonNull
  public final ImageView boardingPassShare;

  @NonNull
  public final TextView boardingPassTsaSecurityRemark;

  /**
   * Bound like every other child, so bind fails if the layout lacks this WebView even when callers
   * never use it.
   */
  @NonNull
  public final WebView boardpassInfoWebView;

  @NonNull
  public final TextView boardpassRootTravelInfoTitle;

  /**
   * Declared as plain View, so bind accepts any view type under this ID, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View boardpassSeparatorTop;

  @NonNull
  public final TextView boardpassTravelInfoTextView;

  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView qrPassImgView;

  /**
   * The six Space fields and verticalBarrier1 are bound the same way as interactive views.
   * Removing any of their IDs from the layout makes bind throw, even though nothing else in this
   * class reads them.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final ImageView tsaPrecheckImgView;

  /**
   * Barrier is a ConstraintLayout helper; its ID must still sit somewhere under the root for bind
   * to succeed.
   */
  @NonNull
  public final Barrier verticalBarrier1;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed a null
   * check first. Parameters are positional and many share the type TextView, so the call in bind
   * must list them in this same order. Swapping two TextView arguments still compiles but wires
   * each field to the wrong widget.
   */
  private NewBoardpassLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout backView,
      @NonNull TextView boardPassBoardingTitle, @NonNull TextView boardPassBookingReference,
      @NonNull TextView boardPassDate, @NonNull TextView boardPassDateTitle,
      @NonNull TextView boardPassDestinationTerminal, @NonNull TextView boardPassFareType,
      @NonNull TextView boardPassFareTypeTitle, @NonNull TextView boardPassFlight,
      @NonNull TextView boardPassFlightTitle, @NonNull TextView boardPassFrequentFlierNumber,
      @NonNull TextView boardPassFrequentFlierNumberTitle,
      @NonNull TextView boardPassFrequentFlierTier,
      @NonNull TextView boardPassFrequentFlierTierTitle, @NonNull ImageView boardPassInfoIcon,
      @NonNull ImageView boardPassInfoIconBack, @NonNull AppCompatButton boardPassInfoSaveButton,
      @NonNull TextView boardPassItemArrivingCityTextView,
      @NonNull TextView boardPassItemArrivingTimeTextView,
      @NonNull TextView boardPassItemDestinationCodeTextView,
      @NonNull TextView boardPassItemOriginCityTextView,
      @NonNull TextView boardPassItemOriginCodeTextView,
      @NonNull TextView boardPassLeavingTimeTextView, @NonNull TextView boardPassName,
      @NonNull TextView boardPassNameTitle, @NonNull TextView boardPassOriginTerminal,
      @NonNull TextView boardPassSeat, @NonNull TextView boardPassSeatTitle,
      @NonNull TextView boardPassSequence, @NonNull TextView boardPassSequenceTitle,
      @NonNull TextView boardPassTicketNumber, @NonNull TextView boardPassTime,
      @NonNull TextView boardPassTimeTitle, @NonNull TextView boardPassZone,
      @NonNull ImageView boardingPassIxtabexLogo,
      @NonNull TextView boardingPassDynamicAirlineName, @NonNull ImageView boardingPassShare,
      @NonNull TextView boardingPassTsaSecurityRemark, @NonNull WebView boardpassInfoWebView,
      @NonNull TextView boardpassRootTravelInfoTitle, @NonNull View boardpassSeparatorTop,
      @NonNull TextView boardpassTravelInfoTextView, @NonNull LinearLayout codeWrapper,
      @NonNull ConstraintLayout frontView, @NonNull ImageView qrPassImgView, @NonNull Space space,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull Space space5, @NonNull ImageView tsaPrecheckImgView,
      @NonNull Barrier verticalBarrier1) {
    // Stores the root that bind cast to FrameLayout; the same reference backs both getRoot and
    // getRootLayout.
    this.rootView = rootView;
    this.backView = backView;
    this.boardPassBoardingTitle = boardPassBoardingTitle;
    this.boardPassBookingReference = boardPassBookingReference;
    this.boardPassDate = boardPassDate;
    this.boardPassDateTitle = boardPassDateTitle;
    this.boardPassDestinationTerminal = boardPassDestinationTerminal;
    this.boardPassFareType = boardPassFareType;
    this.boardPassFareTypeTitle = boardPassFareTypeTitle;
    this.boardPassFlight = boardPassFlight;
    this.boardPassFlightTitle = boardPassFlightTitle;
    this.boardPassFrequentFlierNumber = boardPassFrequentFlierNumber;
    this.boardPassFrequentFlierNumberTitle = boardPassFrequentFlierNumberTitle;
    this.boardPassFrequentFlierTier = boardPassFrequentFlierTier;
    this.boardPassFrequentFlierTierTitle = boardPassFrequentFlierTierTitle;
    this.boardPassInfoIcon = boardPassInfoIcon;
    this.boardPassInfoIconBack = boardPassInfoIconBack;
    this.boardPassInfoSaveButton = boardPassInfoSaveButton;
    this.boardPassItemArrivingCityTextView = boardPassItemArrivingCityTextView;
    this.boardPassItemArrivingTimeTextView = boardPassItemArrivingTimeTextView;
    this.boardPassItemDestinationCodeTextView = boardPassItemDestinationCodeTextView;
    this.boardPassItemOriginCityTextView = boardPassItemOriginCityTextView;
    this.boardPassItemOriginCodeTextView = boardPassItemOriginCodeTextView;
    this.boardPassLeavingTimeTextView = boardPassLeavingTimeTextView;
    this.boardPassName = boardPassName;
    this.boardPassNameTitle = boardPassNameTitle;
    this.boardPassOriginTerminal = boardPassOriginTerminal;
    this.boardPassSeat = boardPassSeat;
    this.boardPassSeatTitle = boardPassSeatTitle;
    this.boardPassSequence = boardPassSequence;
    this.boardPassSequenceTitle = boardPassSequenceTitle;
    this.boardPassTicketNumber = boardPassTicketNumber;
    this.boardPassTime = boardPassTime;
    this.boardPassTimeTitle = boardPassTimeTitle;
    this.boardPassZone = boardPassZone;
    this.boardingPassIxtabexLogo = boardingPassIxtabexLogo;
    this.boardingPassDynamicAirlineName = boardingPassDynamicAirlineName;
    this.boardingPassShare = boardingPassShare;
    this.boardingPassTsaSecurityRemark = boardingPassTsaSecurityRemark;
    this.boardpassInfoWebView = boardpassInfoWebView;
    this.boardpassRootTravelInfoTitle = boardpassRootTravelInfoTitle;
    this.boardpassSeparatorTop = boardpassSeparatorTop;
    this.boardpassTravelInfoTextView = boardpassTravelInfoTextView;
    this.codeWrapper = codeWrapper;
    this.frontView = frontView;
    this.qrPassImgView = qrPassImgView;
    this.space = space;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.tsaPrecheckImgView = tsaPrecheckImgView;
    this.verticalBarrier1 = verticalBarrier1;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout, so callers need no cast to use
   * FrameLayout methods.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the top of the tree this binding was built from: the view handed to bind, or the root
   * produced by inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no container. With a null parent, the inflater has nothing to resolve
   * the root element's layout parameters against, and the result is returned detached.
   */
  @NonNull
  public static NewBoardpassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so this path never reaches the
    // addView call below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static NewBoardpassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent is still passed so the inflater can build layout parameters that suit it.
    View root = inflater.inflate(R.layout.new_boardpass_layout, parent, false);
    // Attaching here instead of inside inflate keeps the view handed to bind equal to the layout's
    // root, whatever value attachToParent has.
    if (attachToParent) {
      parent.addView(root);
    }
    // A required child missing from the freshly inflated tree surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Builds a binding for a tree that already exists. rootView must be a FrameLayout, or the cast
   * at the end throws ClassCastException after every lookup has succeeded. Each child must also be
   * of its declared type, since the generic result of findChildViewById is cast on assignment.
   */
  @NonNull
  public static NewBoardpassLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The labeled block replaces a deep chain of nested ifs. Any failed lookup breaks out to the
    // error path after the block, while success returns from inside it, so code after the block
    // runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing, only the first one in
      // this sequence is reported.
      id = R.id.back_view;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches. That sends control past the block with id still holding this lookup's ID.
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.board_pass_boarding_title;
      TextView boardPassBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassBoardingTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_booking_reference;
      TextView boardPassBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (boardPassBookingReference == null) {
        break missingId;
      }

      // Worked case: if board_pass_date is the first ID absent from the tree, the five lookups
      // before it succeed, the break below fires with id equal to R.id.board_pass_date, and the
      // lookups after it never run.
      id = R.id.board_pass_date;
      TextView boardPassDate = ViewBindings.findChildViewById(rootView, id);
      if (boardPassDate == null) {
        break missingId;
      }

      id = R.id.board_pass_date_title;
      TextView boardPassDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassDateTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_destination_terminal;
      TextView boardPassDestinationTerminal = ViewBindings.findChildViewById(rootView, id);
      if (boardPassDestinationTerminal == null) {
        break missingId;
      }

      id = R.id.board_pass_fare_type;
      TextView boardPassFareType = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFareType == null) {
        break missingId;
      }

      id = R.id.board_pass_fare_type_title;
      TextView boardPassFareTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFareTypeTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_flight;
      TextView boardPassFlight = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFlight == null) {
        break missingId;
      }

      id = R.id.board_pass_flight_title;
      TextView boardPassFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFlightTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_frequent_flier_number;
      TextView boardPassFrequentFlierNumber = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFrequentFlierNumber == null) {
        break missingId;
      }

      id = R.id.board_pass_frequent_flier_number_title;
      TextView boardPassFrequentFlierNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFrequentFlierNumberTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_frequent_flier_tier;
      TextView boardPassFrequentFlierTier = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFrequentFlierTier == null) {
        break missingId;
      }

      id = R.id.board_pass_frequent_flier_tier_title;
      TextView boardPassFrequentFlierTierTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassFrequentFlierTierTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_info_icon;
      ImageView boardPassInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (boardPassInfoIcon == null) {
        break missingId;
      }

      id = R.id.board_pass_info_icon_back;
      ImageView boardPassInfoIconBack = ViewBindings.findChildViewById(rootView, id);
      if (boardPassInfoIconBack == null) {
        break missingId;
      }

      // Looked up as AppCompatButton. A view under this ID of another class fails the implicit
      // cast with ClassCastException instead of reaching the null check.
      id = R.id.board_pass_info_save_button;
      AppCompatButton boardPassInfoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (boardPassInfoSaveButton == null) {
        break missingId;
      }

      id = R.id.board_pass_item_arriving_city_text_view;
      TextView boardPassItemArrivingCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardPassItemArrivingCityTextView == null) {
        break missingId;
      }

      id = R.id.board_pass_item_arriving_time_text_view;
      TextView boardPassItemArrivingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardPassItemArrivingTimeTextView == null) {
        break missingId;
      }

      id = R.id.board_pass_item_destination_code_text_view;
      TextView boardPassItemDestinationCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardPassItemDestinationCodeTextView == null) {
        break missingId;
      }

      id = R.id.board_pass_item_origin_city_text_view;
      TextView boardPassItemOriginCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardPassItemOriginCityTextView == null) {
        break missingId;
      }

      id = R.id.board_pass_item_origin_code_text_view;
      TextView boardPassItemOriginCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardPassItemOriginCodeTextView == null) {
        break missingId;
      }

      id = R.id.board_pass_leaving_time_text_view;
      TextView boardPassLeavingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardPassLeavingTimeTextView == null) {
        break missingId;
      }

      id = R.id.board_pass_name;
      TextView boardPassName = ViewBindings.findChildViewById(rootView, id);
      if (boardPassName == null) {
        break missingId;
      }

      id = R.id.board_pass_name_title;
      TextView boardPassNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassNameTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_origin_terminal;
      TextView boardPassOriginTerminal = ViewBindings.findChildViewById(rootView, id);
      if (boardPassOriginTerminal == null) {
        break missingId;
      }

      id = R.id.board_pass_seat;
      TextView boardPassSeat = ViewBindings.findChildViewById(rootView, id);
      if (boardPassSeat == null) {
        break missingId;
      }

      id = R.id.board_pass_seat_title;
      TextView boardPassSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassSeatTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_sequence;
      TextView boardPassSequence = ViewBindings.findChildViewById(rootView, id);
      if (boardPassSequence == null) {
        break missingId;
      }

      id = R.id.board_pass_sequence_title;
      TextView boardPassSequenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassSequenceTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_ticket_number;
      TextView boardPassTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (boardPassTicketNumber == null) {
        break missingId;
      }

      id = R.id.board_pass_time;
      TextView boardPassTime = ViewBindings.findChildViewById(rootView, id);
      if (boardPassTime == null) {
        break missingId;
      }

      id = R.id.board_pass_time_title;
      TextView boardPassTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardPassTimeTitle == null) {
        break missingId;
      }

      id = R.id.board_pass_zone;
      TextView boardPassZone = ViewBindings.findChildViewById(rootView, id);
      if (boardPassZone == null) {
        break missingId;
      }

      id = R.id.boarding_pass_ixtabex_logo;
      ImageView boardingPassIxtabexLogo = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassIxtabexLogo == null) {
        break missingId;
      }

      id = R.id.boarding_pass_dynamic_airline_name;
      TextView boardingPassDynamicAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassDynamicAirlineName == null) {
        break missingId;
      }

      id = R.id.boarding_pass_share;
      ImageView boardingPassShare = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassShare == null) {
        break missingId;
      }

      id = R.id.boarding_pass_tsa_security_remark;
      TextView boardingPassTsaSecurityRemark = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassTsaSecurityRemark == null) {
        break missingId;
      }

      id = R.id.boardpass_info_web_view;
      WebView boardpassInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (boardpassInfoWebView == null) {
        break missingId;
      }

      id = R.id.boardpass_root_travel_info_title;
      TextView boardpassRootTravelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardpassRootTravelInfoTitle == null) {
        break missingId;
      }

      id = R.id.boardpass_separator_top;
      View boardpassSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (boardpassSeparatorTop == null) {
        break missingId;
      }

      id = R.id.boardpass_travel_info_text_view;
      TextView boardpassTravelInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardpassTravelInfoTextView == null) {
        break missingId;
      }

      // This ID, like qrPassImgView and tsaPrecheckImgView, is camelCase in R.id while most others
      // are snake_case. The R.id reference must match the layout's ID exactly, so a rename in the
      // layout has to be mirrored here.
      id = R.id.codeWrapper;
      LinearLayout codeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeWrapper == null) {
        break missingId;
      }

      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.qrPassImgView;
      ImageView qrPassImgView = ViewBindings.findChildViewById(rootView, id);
      if (qrPassImgView == null) {
        break missingId;
      }

      // The Space IDs run space, space_1 through space_5 and map to the fields space through
      // space5; each is a separate required lookup.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      // Like the other ImageView lookups, this passes as long as a view of a compatible type
      // carries the ID; bind does not check its drawable or visibility.
      id = R.id.tsaPrecheckImgView;
      ImageView tsaPrecheckImgView = ViewBindings.findChildViewById(rootView, id);
      if (tsaPrecheckImgView == null) {
        break missingId;
      }

      // The last lookup; once it passes, every required view has been found and the constructor
      // can run.
      id = R.id.vertical_barrier_1;
      Barrier verticalBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier1 == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type, and it runs only after all child
      // lookups have succeeded. The argument list must follow the constructor's parameter order
      // exactly.
      return new NewBoardpassLayoutBinding((FrameLayout) rootView, backView, boardPassBoardingTitle,
          boardPassBookingReference, boardPassDate, boardPassDateTitle,
          boardPassDestinationTerminal, boardPassFareType, boardPassFareTypeTitle, boardPassFlight,
          boardPassFlightTitle, boardPassFrequentFlierNumber, boardPassFrequentFlierNumberTitle,
          boardPassFrequentFlierTier, boardPassFrequentFlierTierTitle, boardPassInfoIcon,
          boardPassInfoIconBack, boardPassInfoSaveButton, boardPassItemArrivingCityTextView,
          boardPassItemArrivingTimeTextView, boardPassItemDestinationCodeTextView,
          boardPassItemOriginCityTextView, boardPassItemOriginCodeTextView,
          boardPassLeavingTimeTextView, boardPassName, boardPassNameTitle, boardPassOriginTerminal,
          boardPassSeat, boardPassSeatTitle, boardPassSequence, boardPassSequenceTitle,
          boardPassTicketNumber, boardPassTime, boardPassTimeTitle, boardPassZone,
          boardingPassIxtabexLogo, boardingPassDynamicAirlineName, boardingPassShare,
          boardingPassTsaSecurityRemark, boardpassInfoWebView, boardpassRootTravelInfoTitle,
          boardpassSeparatorTop, boardpassTravelInfoTextView, codeWrapper, frontView, qrPassImgView,
          space, space1, space2, space3, space4, space5, tsaPrecheckImgView, verticalBarrier1);
    }
    // Reached only through a break, so id holds the ID of the lookup that failed. getResourceName
    // turns it into a package:type/entry string, for example one ending in id/board_pass_seat,
    // which is easier to act on in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    // Both inflate overloads pass the exception through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
