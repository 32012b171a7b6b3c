package app.actions;

import androidx.annotation.NonNull;

/**
 * A utility class with constants relating to Search Actions.
 */
public class SearchActions {

    /**
     * The string corresponding to the SEARCH_ACTION action.
     */
    @NonNull
    public static final String ACTION_SEARCH =
            "com.google.android.gms.actions.SEARCH_ACTION";

    /**
     * The string corresponding to the SEARCH_ACTION extra for the user's query.
     */
    @NonNull
    public static final String EXTRA_QUERY = "query";

    /**
     * Never instantiated. EXTRA_QUERY is the bare key "query", without the prefix the action
     * string has.
     */
    private SearchActions() {}
}
