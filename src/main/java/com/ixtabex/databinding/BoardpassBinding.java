/*
 * Holds typed references to the views of the boarding-pass layout, so callers can reach each view
 * without looking up its id again. An instance comes from bind, which takes an already built tree
 * whose root is a MaxHeightFrameLayout, or from inflate, which builds that tree from the
 * boardpass_layout resource and then hands it to bind. bind looks up 53 required descendants by id
 * in a fixed order. It either passes all of them, with the root, to the private constructor, or
 * throws a NullPointerException naming the first id it could not find. Apart from inflate
 * optionally adding the root to a parent, nothing here changes any view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.MaxHeightFrameLayout;

/**
 * Implements the androidx ViewBinding contract, whose only required method is getRoot. Instances
 * hold only final references and never change after construction. Holding a binding keeps every
 * referenced view reachable for as long as the binding itself is reachable, so an owner should
 * drop it when its views are discarded.
 */
public final class BoardpassBinding implements ViewBinding {
    /**
     * Found under back_view and typed LinearLayout. findChildViewById is generic, so its result is
     * cast to the field's class at the assignment in bind. The layout must therefore declare a
     * LinearLayout or a subclass under this id; any other class makes bind fail with
     * ClassCastException rather than the missing-view message.
     */
    @androidx.annotation.NonNull
    public final LinearLayout backView;
    /**
     * Like every public field here, it is final and assigned only in the constructor, so a binding
     * cannot later be pointed at a different view. Binding a new tree means calling bind again and
     * using the new instance.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassBoardingTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassBookingReference;
    /**
     * Held separately from boardPassDateTitle and found under its own id. The two lookups are
     * independent, so keeping one of them in the layout does not satisfy the other; both must be
     * present for bind to succeed.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassDate;
    @androidx.annotation.NonNull
    public final TextView boardPassDateTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassDestinationTerminal;
    /**
     * Holds only the view reference. Nothing in this class writes text into any TextView, so its
     * content is whatever the layout declares until a caller sets it.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassFareType;
    @androidx.annotation.NonNull
    public final TextView boardPassFareTypeTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassFlight;
    @androidx.annotation.NonNull
    public final TextView boardPassFlightTitle;
    /**
     * One of four frequent-flier views: number, number title, tier and tier title, each with its
     * own required id. Hiding one at runtime does not affect a later bind, because lookup by id
     * also finds invisible or gone views. Removing any of them from the layout makes bind throw.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassFrequentFlierNumber;
    @androidx.annotation.NonNull
    public final TextView boardPassFrequentFlierNumberTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassFrequentFlierTier;
    @androidx.annotation.NonNull
    public final TextView boardPassFrequentFlierTierTitle;
    /**
     * boardPassInfoIcon and boardPassInfoIconBack are two distinct ImageViews under separate ids.
     * bind attaches no listeners to either, so any tap handling has to be set up by the caller
     * through these references.
     */
    @androidx.annotation.NonNull
    public final ImageView boardPassInfoIcon;
    @androidx.annotation.NonNull
    public final ImageView boardPassInfoIconBack;
    /**
     * Typed AppCompatButton, so the view under board_pass_info_save_button must be an
     * AppCompatButton or a subclass. A view of any other class fails the cast at its assignment in
     * bind.
     */
    @androidx.annotation.NonNull
    public final AppCompatButton boardPassInfoSaveButton;
    /**
     * The five fields whose ids contain item sit next to boardPassLeavingTimeTextView, whose id
     * board_pass_leaving_time_text_view has no item segment. Each field name follows its own id,
     * so the field names are not a reliable guide to grouping.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassItemArrivingCityTextView;
    @androidx.annotation.NonNull
    public final TextView boardPassItemArrivingTimeTextView;
    @androidx.annotation.NonNull
    public final TextView boardPassItemDestinationCodeTextView;
    @androidx.annotation.NonNull
    public final TextView boardPassItemOriginCityTextView;
    @androidx.annotation.NonNull
    public final TextView boardPassItemOriginCodeTextView;
    @androidx.annotation.NonNull
    public final TextView boardPassLeavingTimeTextView;
    /**
     * Paired in naming with boardPassNameTitle. As with the other value and title pairs, both are
     * separate required lookups, and bind connects them in no way.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassName;
    @androidx.annotation.NonNull
    public final TextView boardPassNameTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassOriginTerminal;
    @androidx.annotation.NonNull
    public final TextView boardPassSeat;
    @androidx.annotation.NonNull
    public final TextView boardPassSeatTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassSequence;
    @androidx.annotation.NonNull
    public final TextView boardPassSequenceTitle;
    /**
     * Unlike seat, sequence, name, time, date, flight and fare type, this view has no matching
     * Title field here. The same is true of boardPassBookingReference and boardPassZone.
     */
    @androidx.annotation.NonNull
    public final TextView boardPassTicketNumber;
    @androidx.annotation.NonNull
    public final TextView boardPassTime;
    @androidx.annotation.NonNull
    public final TextView boardPassTimeTitle;
    @androidx.annotation.NonNull
    public final TextView boardPassZone;
    @androidx.annotation.NonNull
    public final ImageView boardingPassIxtabexLogo;
    @androidx.annotation.NonNull
    public final TextView boardingPassDynamicAirlineName;
    /**
     * An ImageView rather than a button. bind makes no view clickable; clickability comes from the
     * layout or from a click listener the caller sets, since setting one also marks the view
     * clickable.
     */
    @androidx.annotation.NonNull
    public final ImageView boardingPassShare;
    @androidx.annotation.NonNull
    public final TextView boardingPassTsaSecurityRemark;
    /**
     * Found like any other child. bind neither loads content into it nor changes its settings, so
     * any page or configuration must be applied by the caller after binding.
     */
    @androidx.annotation.NonNull
    public final WebView boardpassInfoWebView;
    @androidx.annotation.NonNull
    public final TextView boardpassRootTravelInfoTitle;
    /**
     * Typed as plain View, so any view class under boardpass_separator_top passes the cast; only
     * the id being absent can make this lookup fail.
     */
    @androidx.annotation.NonNull
    public final View boardpassSeparatorTop;
    @androidx.annotation.NonNull
    public final TextView boardpassTravelInfoTextView;
    /**
     * Its id is written codeWrapper in camel case, unlike most ids here, and bind looks it up by
     * exactly that name. The same holds for qrPassImgView and tsaPrecheckImgView.
     */
    @androidx.annotation.NonNull
    public final LinearLayout codeWrapper;
    /**
     * A ConstraintLayout found under front_view. It is a separate required container from
     * backView; bind checks only that each exists and says nothing about their visibility.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout frontView;
    /**
     * bind sets no image on it; whatever drawable the layout declares is what it shows until a
     * caller replaces it.
     */
    @androidx.annotation.NonNull
    public final ImageView qrPassImgView;
    /**
     * space and space1 through space5 are six Space fields under the ids space and space_1 through
     * space_5. Each is required even though a Space draws nothing, so deleting one from the layout
     * breaks bind.
     */
    @androidx.annotation.NonNull
    public final Space space;
    @androidx.annotation.NonNull
    public final Space space1;
    @androidx.annotation.NonNull
    public final Space space2;
    @androidx.annotation.NonNull
    public final Space space3;
    @androidx.annotation.NonNull
    public final Space space4;
    @androidx.annotation.NonNull
    public final Space space5;
    @androidx.annotation.NonNull
    public final ImageView tsaPrecheckImgView;
    /**
     * Private and not found by id: it is the view passed to bind, cast to MaxHeightFrameLayout. It
     * is exposed through both getRootView, with its own type, and getRoot, as a plain View.
     */
    @androidx.annotation.NonNull
    private final MaxHeightFrameLayout rootView;
    /**
     * A ConstraintLayout Barrier, a helper view that takes part in layout rather than drawing
     * content. It is the last id bind looks up, so it is reported missing only when every other
     * view is present.
     */
    @androidx.annotation.NonNull
    public final Barrier verticalBarrier1;

    /**
     * Private, so within this class bind is the only caller. It stores references and performs no
     * checks, relying on bind having rejected every null lookup. rootView is its first parameter,
     * although the field is declared near the end of the list.
     */
    private BoardpassBinding(@androidx.annotation.NonNull MaxHeightFrameLayout rootView,
            @androidx.annotation.NonNull LinearLayout backView,
            @androidx.annotation.NonNull TextView boardPassBoardingTitle,
            @androidx.annotation.NonNull TextView boardPassBookingReference,
            @androidx.annotation.NonNull TextView boardPassDate,
            @androidx.annotation.NonNull TextView boardPassDateTitle,
            @androidx.annotation.NonNull TextView boardPassDestinationTerminal,
            @androidx.annotation.NonNull TextView boardPassFareType,
            @androidx.annotation.NonNull TextView boardPassFareTypeTitle,
            @androidx.annotation.NonNull TextView boardPassFlight,
            @androidx.annotation.NonNull TextView boardPassFlightTitle,
            @androidx.annotation.NonNull TextView boardPassFrequentFlierNumber,
            @androidx.annotation.NonNull TextView boardPassFrequentFlierNumberTitle,
            @androidx.annotation.NonNull TextView boardPassFrequentFlierTier,
            @androidx.annotation.NonNull TextView boardPassFrequentFlierTierTitle,
            @androidx.annotation.NonNull ImageView boardPassInfoIcon,
            @androidx.annotation.NonNull ImageView boardPassInfoIconBack,
            @androidx.annotation.NonNull AppCompatButton boardPassInfoSaveButton,
            @androidx.annotation.NonNull TextView boardPassItemArrivingCityTextView,
            @androidx.annotation.NonNull TextView boardPassItemArrivingTimeTextView,
            @androidx.annotation.NonNull TextView boardPassItemDestinationCodeTextView,
            @androidx.annotation.NonNull TextView boardPassItemOriginCityTextView,
            @androidx.annotation.NonNull TextView boardPassItemOriginCodeTextView,
            @androidx.annotation.NonNull TextView boardPassLeavingTimeTextView,
            @androidx.annotation.NonNull TextView boardPassName,
            @androidx.annotation.NonNull TextView boardPassNameTitle,
            @androidx.annotation.NonNull TextView boardPassOriginTerminal,
            @androidx.annotation.NonNull TextView boardPassSeat,
            @androidx.annotation.NonNull TextView boardPassSeatTitle,
            @androidx.annotation.NonNull TextView boardPassSequence,
            @androidx.annotation.NonNull TextView boardPassSequenceTitle,
            @androidx.annotation.NonNull TextView boardPassTicketNumber,
            @androidx.annotation.NonNull TextView boardPassTime,
            @androidx.annotation.NonNull TextView boardPassTimeTitle,
            @androidx.annotation.NonNull TextView boardPassZone,
            @androidx.annotation.NonNull ImageView boardingPassIxtabexLogo,
            @androidx.annotation.NonNull TextView boardingPassDynamicAirlineName,
            @androidx.annotation.NonNull ImageView boardingPassShare,
            @androidx.annotation.NonNull TextView boardingPassTsaSecurityRemark,
            @androidx.annotation.NonNull WebView boardpassInfoWebView,
            @androidx.annotation.NonNull TextView boardpassRootTravelInfoTitle,
            @androidx.annotation.NonNull View boardpassSeparatorTop,
            @androidx.annotation.NonNull TextView boardpassTravelInfoTextView,
            @androidx.annotation.NonNull LinearLayout codeWrapper,
            @androidx.annotation.NonNull ConstraintLayout frontView,
            @androidx.annotation.NonNull ImageView qrPassImgView, @androidx.annotation.NonNull Space space,
            @androidx.annotation.NonNull Space space1, @androidx.annotation.NonNull Space space2,
            @androidx.annotation.NonNull Space space3, @androidx.annotation.NonNull Space space4,
            @androidx.annotation.NonNull Space space5,
            @androidx.annotation.NonNull ImageView tsaPrecheckImgView,
            @androidx.annotation.NonNull Barrier verticalBarrier1) {
        // Storing the root first has no effect on behaviour, since all 54 assignments are
        // independent reference copies. Because every field is final, each must be assigned
        // exactly once here or the class does not compile.
        this.rootView = rootView;
        // The order of these assignments is irrelevant. The order that matters is that of the
        // parameters, which must match the argument order in bind's constructor call.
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
        // verticalBarrier1 is both the last parameter and the last argument in bind's call. Adding
        // or removing a view means editing the field, the parameter list, this block and that call
        // together.
        this.verticalBarrier1 = verticalBarrier1;
    }

    /**
     * Turns an existing view tree into a binding. The view itself must be the layout root, since
     * it is stored as rootView after a cast, while every other field is searched for among its
     * descendants. It returns only when all 53 lookups succeed; otherwise it throws
     * NullPointerException, an unchecked exception, so the signature declares nothing.
     */
    @androidx.annotation.NonNull
    public static BoardpassBinding bind(@androidx.annotation.NonNull View view) {
        // id always holds the last looked-up view id, so a missing view can be named in the exception
        int id = com.ixtabex.mobile.R.id.back_view;
        // First of 53 lookups. The result is cast to LinearLayout at this assignment, so a view of
        // another class under back_view throws ClassCastException here, never reaching the
        // missing-view message below.
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        // A null result skips the whole nested block and falls straight to the throw, with id
        // still equal to back_view. None of the remaining 52 ids are looked up in that case.
        if (linearLayout != null) {
            id = com.ixtabex.mobile.R.id.board_pass_boarding_title;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // From here on, nesting depth records progress: each successful lookup opens one
                // more level, and reaching the constructor call requires every level to pass.
                id = com.ixtabex.mobile.R.id.board_pass_booking_reference;
                TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = com.ixtabex.mobile.R.id.board_pass_date;
                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                    // Example: if every id up to board_pass_date_title is present but
                    // board_pass_date is absent, this test fails with id left at board_pass_date.
                    // The message then reads Missing required view with ID: followed by a name of
                    // the form <package>:id/board_pass_date.
                    if (textView3 != null) {
                        id = com.ixtabex.mobile.R.id.board_pass_date_title;
                        TextView textView4 = ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = com.ixtabex.mobile.R.id.board_pass_destination_terminal;
                            TextView textView5 = ViewBindings.findChildViewById(view, id);
                            if (textView5 != null) {
                                id = com.ixtabex.mobile.R.id.board_pass_fare_type;
                                TextView textView6 = ViewBindings.findChildViewById(view, id);
                                if (textView6 != null) {
                                    id = com.ixtabex.mobile.R.id.board_pass_fare_type_title;
                                    TextView textView7 = ViewBindings.findChildViewById(view, id);
                                    // Title views are required exactly like their value views, so
                                    // a layout that keeps board_pass_fare_type but drops
                                    // board_pass_fare_type_title still fails at this test.
                                    if (textView7 != null) {
                                        id = com.ixtabex.mobile.R.id.board_pass_flight;
                                        TextView textView8 = ViewBindings.findChildViewById(view, id);
                                        if (textView8 != null) {
                                            id = com.ixtabex.mobile.R.id.board_pass_flight_title;
                                            TextView textView9 = ViewBindings.findChildViewById(view, id);
                                            if (textView9 != null) {
                                                id = com.ixtabex.mobile.R.id.board_pass_frequent_flier_number;
                                                TextView textView10 = ViewBindings.findChildViewById(view, id);
                                                if (textView10 != null) {
                                                    id = com.ixtabex.mobile.R.id.board_pass_frequent_flier_number_title;
                                                    TextView textView11 = ViewBindings.findChildViewById(view, id);
                                                    if (textView11 != null) {
                                                        id = com.ixtabex.mobile.R.id.board_pass_frequent_flier_tier;
                                                        TextView textView12 = ViewBindings.findChildViewById(view, id);
                                                        if (textView12 != null) {
                                                            id = com.ixtabex.mobile.R.id.board_pass_frequent_flier_tier_title;
                                                            TextView textView13 = ViewBindings.findChildViewById(view, id);
                                                            if (textView13 != null) {
                                                                id = com.ixtabex.mobile.R.id.board_pass_info_icon;
                                                                ImageView imageView = ViewBindings.findChildViewById(view, id);
                                                                // The first of six ImageView lookups. An ImageButton
                                                                // under this id would also pass, because ImageButton
                                                                // extends ImageView.
                                                                if (imageView != null) {
                                                                    id = com.ixtabex.mobile.R.id.board_pass_info_icon_back;
                                                                    ImageView imageView1 = ViewBindings.findChildViewById(view, id);
                                                                    if (imageView1 != null) {
                                                                        id = com.ixtabex.mobile.R.id.board_pass_info_save_button;
                                                                        AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, id);
                                                                        // Reached only when the first 16 lookups succeeded.
                                                                        // A plain android.widget.Button under
                                                                        // board_pass_info_save_button that is not an
                                                                        // AppCompatButton would fail the cast at the
                                                                        // assignment above.
                                                                        if (appCompatButton != null) {
                                                                            id = com.ixtabex.mobile.R.id.board_pass_item_arriving_city_text_view;
                                                                            TextView textView14 = ViewBindings.findChildViewById(view, id);
                                                                            if (textView14 != null) {
                                                                                id = com.ixtabex.mobile.R.id.board_pass_item_arriving_time_text_view;
                                                                                TextView textView15 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView15 != null) {
                                                                                    id = com.ixtabex.mobile.R.id.board_pass_item_destination_code_text_view;
                                                                                    TextView textView16 = ViewBindings.findChildViewById(view, id);
                                                                                    if (textView16 != null) {
                                                                                        id = com.ixtabex.mobile.R.id.board_pass_item_origin_city_text_view;
                                                                                        TextView textView17 = ViewBindings.findChildViewById(view, id);
                                                                                        if (textView17 != null) {
                                                                                            id = com.ixtabex.mobile.R.id.board_pass_item_origin_code_text_view;
                                                                                            TextView textView18 = ViewBindings.findChildViewById(view, id);
                                                                                            if (textView18 != null) {
                                                                                                id = com.ixtabex.mobile.R.id.board_pass_leaving_time_text_view;
                                                                                                TextView textView19 = ViewBindings.findChildViewById(view, id);
                                                                                                // board_pass_leaving_time_text_view is looked up
                                                                                                // after the five ids containing item, so a failure
                                                                                                // here means all of those were found.
                                                                                                if (textView19 != null) {
                                                                                                    id = com.ixtabex.mobile.R.id.board_pass_name;
                                                                                                    TextView textView20 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView20 != null) {
                                                                                                        id = com.ixtabex.mobile.R.id.board_pass_name_title;
                                                                                                        TextView textView21 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView21 != null) {
                                                                                                            id = com.ixtabex.mobile.R.id.board_pass_origin_terminal;
                                                                                                            TextView textView22 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView22 != null) {
                                                                                                                id = com.ixtabex.mobile.R.id.board_pass_seat;
                                                                                                                TextView textView23 = ViewBindings.findChildViewById(view, id);
                                                                                                                // Only the first missing id is ever reported. If
                                                                                                                // both board_pass_seat and space_3 are absent, the
                                                                                                                // throw names board_pass_seat, and space_3 surfaces
                                                                                                                // only after the seat view is restored and bind is
                                                                                                                // run again.
                                                                                                                if (textView23 != null) {
                                                                                                                    id = com.ixtabex.mobile.R.id.board_pass_seat_title;
                                                                                                                    TextView textView24 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView24 != null) {
                                                                                                                        id = com.ixtabex.mobile.R.id.board_pass_sequence;
                                                                                                                        TextView textView25 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView25 != null) {
                                                                                                                            id = com.ixtabex.mobile.R.id.board_pass_sequence_title;
                                                                                                                            TextView textView26 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView26 != null) {
                                                                                                                                id = com.ixtabex.mobile.R.id.board_pass_ticket_number;
                                                                                                                                TextView textView27 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView27 != null) {
                                                                                                                                    id = com.ixtabex.mobile.R.id.board_pass_time;
                                                                                                                                    TextView textView28 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView28 != null) {
                                                                                                                                        id = com.ixtabex.mobile.R.id.board_pass_time_title;
                                                                                                                                        TextView textView29 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (textView29 != null) {
                                                                                                                                            id = com.ixtabex.mobile.R.id.board_pass_zone;
                                                                                                                                            TextView textView30 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            // board_pass_zone is the last TextView in the run
                                                                                                                                            // that began at board_pass_boarding_title; the
                                                                                                                                            // lookups that follow mix image, text and other view
                                                                                                                                            // types.
                                                                                                                                            if (textView30 != null) {
                                                                                                                                                id = com.ixtabex.mobile.R.id.boarding_pass_ixtabex_logo;
                                                                                                                                                ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (imageView2 != null) {
                                                                                                                                                    id = com.ixtabex.mobile.R.id.boarding_pass_dynamic_airline_name;
                                                                                                                                                    TextView textView31 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (textView31 != null) {
                                                                                                                                                        id = com.ixtabex.mobile.R.id.boarding_pass_share;
                                                                                                                                                        ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (imageView3 != null) {
                                                                                                                                                            id = com.ixtabex.mobile.R.id.boarding_pass_tsa_security_remark;
                                                                                                                                                            TextView textView32 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (textView32 != null) {
                                                                                                                                                                id = com.ixtabex.mobile.R.id.boardpass_info_web_view;
                                                                                                                                                                WebView webView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                // Finding the WebView only checks that it exists in
                                                                                                                                                                // the already inflated tree; the lookup neither
                                                                                                                                                                // loads content nor changes its settings.
                                                                                                                                                                if (webView != null) {
                                                                                                                                                                    id = com.ixtabex.mobile.R.id.boardpass_root_travel_info_title;
                                                                                                                                                                    TextView textView33 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (textView33 != null) {
                                                                                                                                                                        id = com.ixtabex.mobile.R.id.boardpass_separator_top;
                                                                                                                                                                        View view1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        // Declared as View, so the cast cannot fail for any
                                                                                                                                                                        // view class; the only way past this test to fail is
                                                                                                                                                                        // for boardpass_separator_top to be absent.
                                                                                                                                                                        if (view1 != null) {
                                                                                                                                                                            id = com.ixtabex.mobile.R.id.boardpass_travel_info_text_view;
                                                                                                                                                                            TextView textView34 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textView34 != null) {
                                                                                                                                                                                id = com.ixtabex.mobile.R.id.codeWrapper;
                                                                                                                                                                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                // Looked up by the camel-case id codeWrapper; an id
                                                                                                                                                                                // renamed in the layout makes this lookup return
                                                                                                                                                                                // null and bind throw with this id named.
                                                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                                                    id = com.ixtabex.mobile.R.id.front_view;
                                                                                                                                                                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    // Both containers, back_view and front_view, must be
                                                                                                                                                                                    // found for bind to succeed; the check does not
                                                                                                                                                                                    // depend on which of them is shown.
                                                                                                                                                                                    if (constraintLayout != null) {
                                                                                                                                                                                        id = com.ixtabex.mobile.R.id.qrPassImgView;
                                                                                                                                                                                        ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (imageView4 != null) {
                                                                                                                                                                                            id = com.ixtabex.mobile.R.id.space;
                                                                                                                                                                                            Space space = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            // The first of six Space lookups, for space and then
                                                                                                                                                                                            // space_1 through space_5, in that order. A failure
                                                                                                                                                                                            // among them reports the first Space id that is
                                                                                                                                                                                            // missing.
                                                                                                                                                                                            if (space != null) {
                                                                                                                                                                                                id = com.ixtabex.mobile.R.id.space_1;
                                                                                                                                                                                                Space space1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (space1 != null) {
                                                                                                                                                                                                    id = com.ixtabex.mobile.R.id.space_2;
                                                                                                                                                                                                    Space space2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (space2 != null) {
                                                                                                                                                                                                        id = com.ixtabex.mobile.R.id.space_3;
                                                                                                                                                                                                        Space space3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (space3 != null) {
                                                                                                                                                                                                            id = com.ixtabex.mobile.R.id.space_4;
                                                                                                                                                                                                            Space space4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (space4 != null) {
                                                                                                                                                                                                                id = com.ixtabex.mobile.R.id.space_5;
                                                                                                                                                                                                                Space space5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (space5 != null) {
                                                                                                                                                                                                                    id = com.ixtabex.mobile.R.id.tsaPrecheckImgView;
                                                                                                                                                                                                                    ImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    // Like codeWrapper and qrPassImgView, the id
                                                                                                                                                                                                                    // tsaPrecheckImgView is camel case and is matched
                                                                                                                                                                                                                    // exactly as written.
                                                                                                                                                                                                                    if (imageView5 != null) {
                                                                                                                                                                                                                        id = com.ixtabex.mobile.R.id.vertical_barrier_1;
                                                                                                                                                                                                                        Barrier barrier = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        // Last lookup. If it fails, id holds
                                                                                                                                                                                                                        // vertical_barrier_1. Adding a required view means
                                                                                                                                                                                                                        // another nested level with its own id assignment,
                                                                                                                                                                                                                        // plus a constructor parameter in the matching
                                                                                                                                                                                                                        // position.
                                                                                                                                                                                                                        if (barrier != null) {
                                                                                                                                                                                                                            // The root is cast only after all 53 children are
                                                                                                                                                                                                                            // found, so a root of the wrong class gives
                                                                                                                                                                                                                            // ClassCastException rather than the missing-view
                                                                                                                                                                                                                            // message. The arguments are positional: with 34
                                                                                                                                                                                                                            // TextView parameters, swapping two compiles and
                                                                                                                                                                                                                            // silently binds the wrong views to fields.
                                                                                                                                                                                                                            return new BoardpassBinding((MaxHeightFrameLayout) view, linearLayout,
                                                                                                                                                                                                                                    textView, textView2, textView3,
                                                                                                                                                                                                                                    textView4, textView5, textView6,
                                                                                                                                                                                                                                    textView7, textView8, textView9,
                                                                                                                                                                                                                                    textView10, textView11, textView12,
                                                                                                                                                                                                                                    textView13, imageView, imageView1,
                                                                                                                                                                                                                                    appCompatButton, textView14, textView15,
                                                                                                                                                                                                                                    textView16, textView17, textView18,
                                                                                                                                                                                                                                    textView19, textView20, textView21,
                                                                                                                                                                                                                                    textView22, textView23, textView24,
                                                                                                                                                                                                                                    textView25, textView26, textView27,
                                                                                                                                                                                                                                    textView28, textView29, textView30,
                                                                                                                                                                                                                                    imageView2, textView31, imageView3,
                                                                                                                                                                                                                                    textView32, webView, textView33,
                                                                                                                                                                                                                                    view1, textView34, linearLayout2,
                                                                                                                                                                                                                                    constraintLayout, imageView4, space,
                                                                                                                                                                                                                                    space1, space2, space3, space4,
                                                                                                                                                                                                                                    space5, imageView5, barrier);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last assigned id
        // into a name of the form package:type/entry, so the message names the layout id rather
        // than a bare integer.
        String missingId = view.getResources().getResourceName(id);
        // The exception type is the generic NullPointerException, so code catching it around bind
        // cannot tell a missing view from any other null dereference except by the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form that inflates with no parent. The root is returned unattached and gets no
     * layout params from a container, so the caller must place getRoot() somewhere for it to
     * appear.
     */
    @androidx.annotation.NonNull
    public static BoardpassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing null and false means the three-argument form never calls addView, so this
        // overload cannot fail on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates boardpass_layout and binds it. parent may be null only when attachToParent is
     * false; the returned binding always describes the inflated root, never the parent.
     */
    @androidx.annotation.NonNull
    public static BoardpassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent is still
        // passed so the inflater can build layout params for the root from it, and inflate then
        // returns the inflated root itself, which is what bind needs, rather than the parent.
        View root = inflater.inflate(com.ixtabex.mobile.R.layout.boardpass_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            // Appends the root as the last child of parent, using the layout params created during
            // inflation.
            parent.addView(root);
        }
        // bind runs after any attachment. It searches only below root, so attaching first does not
        // change which views are found. If bind throws, though, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Typed accessor for the same object that getRoot returns, letting callers use
     * MaxHeightFrameLayout methods without a cast.
     */
    @androidx.annotation.NonNull
    public MaxHeightFrameLayout getRootView() {
        return rootView;
    }

    /**
     * Required by ViewBinding. The declared return type is View; the value is the root stored by
     * bind, identical to getRootView's result.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
