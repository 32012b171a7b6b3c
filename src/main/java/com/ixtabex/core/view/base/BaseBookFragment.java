/*
 * Carries a booking's BookFlight from one fragment to the next through argument bundles. Each
 * instance starts with an empty BookFlight and an empty argument Bundle. onCreate replaces that
 * BookFlight with the one read from the arguments under BOOK_FLIGHT_KEY. startBookFlightFragment
 * then writes the current BookFlight into the next fragment's arguments before handing that
 * fragment to startIxtabexFlightFragment.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.search.model.book.BookFlight;

public abstract class BaseBookFragment extends BaseIxtaBexFragment {
    public final static String BOOK_FLIGHT_KEY = "bookFlight";
    public final static String TRIP_SUMMARY = "tripSummary";
    protected BookFlight bookFlight;

    public BaseBookFragment(int contentLayoutId) {
        super(contentLayoutId);
        init();
    }

    public BaseBookFragment() {
        init();
    }

    private void init() {
        bookFlight = new BookFlight();
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        bookFlight = BundleValueCache.getFromBundle(arguments, BOOK_FLIGHT_KEY, BookFlight.class);
    }

    public void startBookFlightFragment(Fragment fragmentReplace){
        startBookFlightFragment(fragmentReplace, true);
    }

    public void startBookFlightFragment(Fragment fragmentReplace, boolean backStack) {
        Bundle fragmentReplaceArguments = fragmentReplace.getArguments();
        // A target with no arguments gets a new Bundle attached first, so the put below always has
        // a bundle to write into.
        if(fragmentReplaceArguments == null){
            fragmentReplaceArguments = new Bundle();
            fragmentReplace.setArguments(fragmentReplaceArguments);
        }

        BundleValueCache.putBundleValue(fragmentReplaceArguments,BOOK_FLIGHT_KEY,bookFlight);
        super.startIxtabexFlightFragment(fragmentReplace, backStack);
    }
}
