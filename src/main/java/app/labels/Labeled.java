/*
 * Lets implementing types expose a label string that callers may treat as never null.
 */
package app.labels;

import androidx.annotation.NonNull;

public interface Labeled {

    @NonNull
    String getLabel();
}
