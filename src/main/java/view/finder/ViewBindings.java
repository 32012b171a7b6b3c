package view.finder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Helper methods to manage ViewBindings. */
public class ViewBindings {

    private ViewBindings() {}

    /** Finds a view with the given id among the children of the root view. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewInChildren(View root, @IdRes int id) {
        // Only the children of a ViewGroup are searched, so the root itself never matches. The
        // first child whose subtree holds the id wins.
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View heading = viewGroup.getChildAt(i).findViewById(id);
                if (heading != null) {
                    // The cast is unchecked. A wrong T only fails later, at the caller.
                    return (T) heading;
                }
            }
        }
        // This is also reached for a null root or a non-ViewGroup root.
        return null;
    }

}
