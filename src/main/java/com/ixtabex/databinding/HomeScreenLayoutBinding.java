/*
 * Binds the home_screen_layout tree: a RelativeLayout root with the home screen's buttons, their
 * divider views, text labels, containers, a destinations list and two travel incident panels. bind
 * walks the ids in one fixed order with a null check on each lookup, and it calls the constructor
 * only when every view is found; the first miss leaves the chain and throws. Each travel incident
 * child is wrapped in a TravelIncidentInfoBinding, so this binding holds nested bindings for them.
 * inflate builds the tree and sends it through the same bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.view.ContinueButton;
import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeScreenLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView homeScreenBoardingPassButton;
    @androidx.annotation.NonNull
    public final LinearLayout homeScreenBoardingPassLayout;
    @androidx.annotation.NonNull
    public final TextView homeScreenBoardingPassNumber;
    /**
     * ContinueButton is an app view type, so the cast in bind succeeds only if the layout declares
     * that class for this id.
     */
    @androidx.annotation.NonNull
    public final ContinueButton homeScreenBookAFlightButton;
    /**
     * The divider fields are typed as plain View, so a view of any class with the matching id is
     * accepted without a cast.
     */
    @androidx.annotation.NonNull
    public final View homeScreenBookBoardingPassDivider;
    @androidx.annotation.NonNull
    public final TextView homeScreenCheckInButton;
    @androidx.annotation.NonNull
    public final View homeScreenCheckInButtonDivider;
    @androidx.annotation.NonNull
    public final TextView homeScreenFlightStatusButton;
    @androidx.annotation.NonNull
    public final View homeScreenFlightStatusButtonDivider;
    @androidx.annotation.NonNull
    public final TextView homeScreenInFlightDiningButton;
    @androidx.annotation.NonNull
    public final TextView homeScreenOriginTextView;
    @androidx.annotation.NonNull
    public final LinearLayout homeScreenPopDestinationsGroup;
    /**
     * This binding only holds the reference to the popular destinations list and sets no adapter
     * or layout manager on it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView homeScreenPopularDestinations;
    @androidx.annotation.NonNull
    public final FrameLayout homeScreenPromotionalTile;
    @androidx.annotation.NonNull
    public final FrameLayout homeScreenRecentSearchesContent;
    @androidx.annotation.NonNull
    public final FrameLayout homeScreenTopView;
    @androidx.annotation.NonNull
    public final TextView homeScreenTripButton;
    @androidx.annotation.NonNull
    public final View homeScreenTripButtonDivider;
    @androidx.annotation.NonNull
    public final TextView homeScreenWelcomeMessage;
    @androidx.annotation.NonNull
    public final View homeScreeninFlightDiningButtonDivider;
    /**
     * The child view found under home_travel_advisory_info is passed to
     * TravelIncidentInfoBinding.bind, and the resulting nested binding is stored here instead of
     * the raw view.
     */
    @androidx.annotation.NonNull
    public final TravelIncidentInfoBinding homeTravelAdvisoryInfo;
    /**
     * Uses the same binding class as homeTravelAdvisoryInfo but wraps a different child,
     * home_travel_dark_info, so the two panels are addressed separately.
     */
    @androidx.annotation.NonNull
    public final TravelIncidentInfoBinding homeTravelDarkInfo;
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so no
     * argument is null. The parameter order must match bind's argument list exactly: several
     * parameters share a type, so a swap would still compile.
     */
    private HomeScreenLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView homeScreenBoardingPassButton, @androidx.annotation.NonNull LinearLayout homeScreenBoardingPassLayout, @androidx.annotation.NonNull TextView homeScreenBoardingPassNumber, @androidx.annotation.NonNull ContinueButton homeScreenBookAFlightButton, @androidx.annotation.NonNull View homeScreenBookBoardingPassDivider, @androidx.annotation.NonNull TextView homeScreenCheckInButton, @androidx.annotation.NonNull View homeScreenCheckInButtonDivider, @androidx.annotation.NonNull TextView homeScreenFlightStatusButton, @androidx.annotation.NonNull View homeScreenFlightStatusButtonDivider, @androidx.annotation.NonNull TextView homeScreenInFlightDiningButton, @androidx.annotation.NonNull TextView homeScreenOriginTextView, @androidx.annotation.NonNull LinearLayout homeScreenPopDestinationsGroup, @androidx.annotation.NonNull RecyclerView homeScreenPopularDestinations, @androidx.annotation.NonNull FrameLayout homeScreenPromotionalTile, @androidx.annotation.NonNull FrameLayout homeScreenRecentSearchesContent, @androidx.annotation.NonNull FrameLayout homeScreenTopView, @androidx.annotation.NonNull TextView homeScreenTripButton, @androidx.annotation.NonNull View homeScreenTripButtonDivider, @androidx.annotation.NonNull TextView homeScreenWelcomeMessage, @androidx.annotation.NonNull View homeScreeninFlightDiningButtonDivider, @androidx.annotation.NonNull TravelIncidentInfoBinding homeTravelAdvisoryInfo, @androidx.annotation.NonNull TravelIncidentInfoBinding homeTravelDarkInfo) {
        this.root = rootView;
        this.homeScreenBoardingPassButton = homeScreenBoardingPassButton;
        this.homeScreenBoardingPassLayout = homeScreenBoardingPassLayout;
        this.homeScreenBoardingPassNumber = homeScreenBoardingPassNumber;
        this.homeScreenBookAFlightButton = homeScreenBookAFlightButton;
        this.homeScreenBookBoardingPassDivider = homeScreenBookBoardingPassDivider;
        this.homeScreenCheckInButton = homeScreenCheckInButton;
        this.homeScreenCheckInButtonDivider = homeScreenCheckInButtonDivider;
        this.homeScreenFlightStatusButton = homeScreenFlightStatusButton;
        this.homeScreenFlightStatusButtonDivider = homeScreenFlightStatusButtonDivider;
        this.homeScreenInFlightDiningButton = homeScreenInFlightDiningButton;
        this.homeScreenOriginTextView = homeScreenOriginTextView;
        this.homeScreenPopDestinationsGroup = homeScreenPopDestinationsGroup;
        this.homeScreenPopularDestinations = homeScreenPopularDestinations;
        this.homeScreenPromotionalTile = homeScreenPromotionalTile;
        this.homeScreenRecentSearchesContent = homeScreenRecentSearchesContent;
        this.homeScreenTopView = homeScreenTopView;
        this.homeScreenTripButton = homeScreenTripButton;
        this.homeScreenTripButtonDivider = homeScreenTripButtonDivider;
        this.homeScreenWelcomeMessage = homeScreenWelcomeMessage;
        this.homeScreeninFlightDiningButtonDivider = homeScreeninFlightDiningButtonDivider;
        this.homeTravelAdvisoryInfo = homeTravelAdvisoryInfo;
        this.homeTravelDarkInfo = homeTravelDarkInfo;
    }

    @androidx.annotation.NonNull
    public static HomeScreenLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // These locals are declared up front because each is assigned inside an if-condition.
        // Java's definite-assignment rules accept their use in the constructor call only because
        // every assignment sits on the true side of a short-circuit &&.
        View homeScreenBookBoardingPassDivider;
        View homeScreenCheckInButtonDivider;
        View homeScreenFlightStatusButtonDivider;
        View homeScreenTripButtonDivider;
        View homeScreeninFlightDiningButtonDivider;
        View homeTravelAdvisoryInfoView;
        // i holds the id of the view being looked up, for the error message
        int i = R.id.home_screen_boarding_pass_button;
        // Lookups begin with the boarding pass views. This order decides which id appears in the
        // error when several views are missing.
        TextView homeScreenBoardingPassButton = (TextView) ViewBindings.findChildViewById(view, i);
        if (homeScreenBoardingPassButton != null) {
            i = R.id.home_screen_boarding_pass_layout;
            LinearLayout homeScreenBoardingPassLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (homeScreenBoardingPassLayout != null) {
                i = R.id.home_screen_boarding_pass_number;
                TextView homeScreenBoardingPassNumber = (TextView) ViewBindings.findChildViewById(view, i);
                if (homeScreenBoardingPassNumber != null) {
                    i = R.id.home_screen_book_a_flight_button;
                    ContinueButton homeScreenBookAFlightButton = (ContinueButton) ViewBindings.findChildViewById(view, i);
                    // The && checks the button first. Only when the button exists does it look up
                    // the divider and move i to the divider's id inside the call argument. If the
                    // button is null, the divider is never looked up and i still names the button
                    // for the error message.
                    if (homeScreenBookAFlightButton != null && (homeScreenBookBoardingPassDivider = ViewBindings.findChildViewById(view, (i = R.id.home_screen_book_boarding_pass_divider))) != null) {
                        i = R.id.home_screen_check_in_button;
                        TextView homeScreenCheckInButton = (TextView) ViewBindings.findChildViewById(view, i);
                        // The check-in divider follows the same pattern: it is looked up only
                        // after the check-in button has been found.
                        if (homeScreenCheckInButton != null && (homeScreenCheckInButtonDivider = ViewBindings.findChildViewById(view, (i = R.id.home_screen_check_in_button_divider))) != null) {
                            i = R.id.home_screen_flight_status_button;
                            TextView homeScreenFlightStatusButton = (TextView) ViewBindings.findChildViewById(view, i);
                            // The flight status button and its divider are checked together in the
                            // same way.
                            if (homeScreenFlightStatusButton != null && (homeScreenFlightStatusButtonDivider = ViewBindings.findChildViewById(view, (i = R.id.home_screen_flight_status_button_divider))) != null) {
                                i = R.id.home_screen_in_flight_dining_button;
                                TextView homeScreenInFlightDiningButton = (TextView) ViewBindings.findChildViewById(view, i);
                                // The in-flight dining divider is not checked here. It is looked
                                // up later, after the welcome message, so a missing divider is
                                // reported only when every view before it in that order was found.
                                if (homeScreenInFlightDiningButton != null) {
                                    i = R.id.home_screen_origin_text_view;
                                    TextView homeScreenOriginTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (homeScreenOriginTextView != null) {
                                        i = R.id.home_screen_pop_destinations_group;
                                        LinearLayout homeScreenPopDestinationsGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (homeScreenPopDestinationsGroup != null) {
                                            i = R.id.home_screen_popular_destinations;
                                            RecyclerView homeScreenPopularDestinations = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (homeScreenPopularDestinations != null) {
                                                i = R.id.home_screen_promotional_tile;
                                                FrameLayout homeScreenPromotionalTile = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                if (homeScreenPromotionalTile != null) {
                                                    i = R.id.home_screen_recent_searches_content;
                                                    FrameLayout homeScreenRecentSearchesContent = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                    if (homeScreenRecentSearchesContent != null) {
                                                        i = R.id.home_screen_top_view;
                                                        FrameLayout homeScreenTopView = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (homeScreenTopView != null) {
                                                            i = R.id.home_screen_trip_button;
                                                            TextView homeScreenTripButton = (TextView) ViewBindings.findChildViewById(view, i);
                                                            // The trip button is checked, then the trip divider,
                                                            // and i moves to the divider's id only when the
                                                            // button was found.
                                                            if (homeScreenTripButton != null && (homeScreenTripButtonDivider = ViewBindings.findChildViewById(view, (i = R.id.home_screen_trip_button_divider))) != null) {
                                                                i = R.id.home_screen_welcome_message;
                                                                TextView homeScreenWelcomeMessage = (TextView) ViewBindings.findChildViewById(view, i);
                                                                // Three lookups are chained in one condition: the
                                                                // welcome message, the in-flight dining divider and
                                                                // the advisory panel. i is reassigned before each
                                                                // call, so a missing advisory panel yields a message
                                                                // naming home_travel_advisory_info, and a missing
                                                                // divider yields one naming
                                                                // home_screenin_flight_dining_button_divider.
                                                                if (homeScreenWelcomeMessage != null && (homeScreeninFlightDiningButtonDivider = ViewBindings.findChildViewById(view, (i = R.id.home_screenin_flight_dining_button_divider))) != null && (homeTravelAdvisoryInfoView = ViewBindings.findChildViewById(view, (i = R.id.home_travel_advisory_info))) != null) {
                                                                    // The advisory panel is wrapped before the dark
                                                                    // panel is even searched, so its nested bind runs
                                                                    // first.
                                                                    TravelIncidentInfoBinding homeTravelAdvisoryInfo = TravelIncidentInfoBinding.bind(homeTravelAdvisoryInfoView);
                                                                    i = R.id.home_travel_dark_info;
                                                                    View homeTravelDarkInfoView = ViewBindings.findChildViewById(view, i);
                                                                    if (homeTravelDarkInfoView != null) {
                                                                        // The dark panel is wrapped inline as the last
                                                                        // argument. The root is cast to RelativeLayout, so a
                                                                        // layout with a root of another class fails with
                                                                        // ClassCastException rather than the missing-view
                                                                        // exception.
                                                                        return new HomeScreenLayoutBinding((RelativeLayout) view, homeScreenBoardingPassButton, homeScreenBoardingPassLayout, homeScreenBoardingPassNumber, homeScreenBookAFlightButton, homeScreenBookBoardingPassDivider, homeScreenCheckInButton, homeScreenCheckInButtonDivider, homeScreenFlightStatusButton, homeScreenFlightStatusButtonDivider, homeScreenInFlightDiningButton, homeScreenOriginTextView, homeScreenPopDestinationsGroup, homeScreenPopularDestinations, homeScreenPromotionalTile, homeScreenRecentSearchesContent, homeScreenTopView, homeScreenTripButton, homeScreenTripButtonDivider, homeScreenWelcomeMessage, homeScreeninFlightDiningButtonDivider, homeTravelAdvisoryInfo, TravelIncidentInfoBinding.bind(homeTravelDarkInfoView));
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
        // Every failed null check falls through to here, and getResourceName turns the id held in
        // i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static HomeScreenLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // With no parent and no attach, the root gets no parent-derived layout parameters, and the
        // caller adds it wherever it is needed.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HomeScreenLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, the parent only supplies the root's layout parameters.
        // Attaching is done by addView, which needs a non-null viewGroup when attachToParent is
        // true.
        View view = layoutInflater.inflate(R.layout.home_screen_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers can use its API
     * without a cast.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return this.root;
    }
}
