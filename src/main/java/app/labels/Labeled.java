package app.labels;

import annotations.NonNull;

public interface Labeled {

    /**
     * Implementations must return a label and never null.
     */
    @NonNull
    String getLabel();
}
