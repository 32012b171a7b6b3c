package view.finder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A view binding simply exposes a root view that it wraps.
 */
public interface ViewBinding {

    /** Exposes the layout root for this binding. */
    @NonNull
    View getRoot();

}
