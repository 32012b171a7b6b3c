package common.util.shared.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Small view and list helpers used by the adapters.
 */
public final class BundleBuilder {

    private BundleBuilder() {
    }

    /**
     * Inflates the layout with the inflater of the given view's context.
     */
    public static View inflate(View view, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * The item at the given place counted from the end: 1 is the last item.
     */
    public static Object getFromEnd(List<?> list, int positionFromEnd) {
        return list.get(list.size() - positionFromEnd);
    }
}
