/*
 * Holds a single constant, the issue tracker address for filing a new issue, restricted to use
 * within its own library.
 */
package app.links;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class IssueLinks {

    @NonNull
    public static final String ISSUE_TRACKER_URL =
            "https://issuetracker.google.com/issues/new?component=413106";
}
