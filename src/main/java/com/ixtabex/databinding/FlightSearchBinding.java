/*
 * Binds the flight search layout, whose ConstraintLayout root is also exposed as
 * flightSearchFragmentContent. Alongside two RecyclerViews, a FrameLayout container and a
 * SearchFlightSmarterNoFlightView, it wraps one child in a nested FlexiSearchEmptyItemBinding, so
 * that part's own views are reached through the nested object. inflate and inflateAndAttach
 * inflate the flight_search layout and hand its root to bind. bind resolves every view in a fixed
 * order and throws a NullPointerException naming the first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.view.SearchFlightSmarterNoFlightView;
import com.ixtabex.mobile.R;

public final class FlightSearchBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the root itself here instead of
     * looking up a child.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout flightSearchFragmentContent;

    /**
     * A nested binding built from the view with id search_flight_empty_flex_layout. Its own fields
     * are filled by FlexiSearchEmptyItemBinding.bind.
     */
    @androidx.annotation.NonNull
    public final FlexiSearchEmptyItemBinding searchFlightEmptyFlexLayout;

    @androidx.annotation.NonNull
    public final RecyclerView searchFlightFlexBar;

    @androidx.annotation.NonNull
    public final FrameLayout searchFlightFlexBarContainer;

    @androidx.annotation.NonNull
    public final RecyclerView searchFlightFlightsList;

    @androidx.annotation.NonNull
    public final SearchFlightSmarterNoFlightView searchFlightSmarterEmpty;

    private FlightSearchBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                               @androidx.annotation.NonNull ConstraintLayout flightSearchFragmentContent,
                               @androidx.annotation.NonNull FlexiSearchEmptyItemBinding searchFlightEmptyFlexLayout,
                               @androidx.annotation.NonNull RecyclerView searchFlightFlexBar,
                               @androidx.annotation.NonNull FrameLayout searchFlightFlexBarContainer,
                               @androidx.annotation.NonNull RecyclerView searchFlightFlightsList,
                               @androidx.annotation.NonNull SearchFlightSmarterNoFlightView searchFlightSmarterEmpty) {
        this.rootView = rootView;
        this.flightSearchFragmentContent = flightSearchFragmentContent;
        this.searchFlightEmptyFlexLayout = searchFlightEmptyFlexLayout;
        this.searchFlightFlexBar = searchFlightFlexBar;
        this.searchFlightFlexBarContainer = searchFlightFlexBarContainer;
        this.searchFlightFlightsList = searchFlightFlightsList;
        this.searchFlightSmarterEmpty = searchFlightSmarterEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FlightSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is neither attached nor given layout
        // params from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FlightSearchBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind rather than the
        // parent. The parent is passed only to build the root's layout params.
        View root = inflater.inflate(R.layout.flight_search, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FlightSearchBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the constructor and reaching
        // the throw with id holding the missing view. With several missing views, the one checked
        // earliest is named.
        missingId: {
            // This needs no lookup or null check because the content view is the root itself. The
            // cast throws a ClassCastException before any id is checked if the root is not a
            // ConstraintLayout.
            ConstraintLayout flightSearchFragmentContent = (ConstraintLayout) rootView;

            id = R.id.search_flight_empty_flex_layout;
            // Fetched as a plain View because only the nested binding needs the concrete types of
            // its children.
            View searchFlightEmptyFlexLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchFlightEmptyFlexLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws surfaces
            // before the flex bar, container, list and empty view are checked.
            FlexiSearchEmptyItemBinding binding_searchFlightEmptyFlexLayout = FlexiSearchEmptyItemBinding.bind(searchFlightEmptyFlexLayout);

            id = R.id.search_flight_flex_bar;
            RecyclerView searchFlightFlexBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchFlightFlexBar == null) {
                break missingId;
            }

            id = R.id.search_flight_flex_bar_container;
            FrameLayout searchFlightFlexBarContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchFlightFlexBarContainer == null) {
                break missingId;
            }

            id = R.id.search_flight_flights_list;
            RecyclerView searchFlightFlightsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchFlightFlightsList == null) {
                break missingId;
            }

            id = R.id.search_flight_smarter_empty;
            SearchFlightSmarterNoFlightView searchFlightSmarterEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchFlightSmarterEmpty == null) {
                break missingId;
            }

            // The root is cast again here, so the rootView and flightSearchFragmentContent
            // arguments are the same view.
            return new FlightSearchBinding((ConstraintLayout) rootView, flightSearchFragmentContent, binding_searchFlightEmptyFlexLayout, searchFlightFlexBar, searchFlightFlexBarContainer, searchFlightFlightsList, searchFlightSmarterEmpty);
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
