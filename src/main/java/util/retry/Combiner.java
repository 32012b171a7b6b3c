/*
 * Builds the next retry input from the last input and result; null ends the loop.
 */
package util.retry;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult> {
    @Nullable
    TInput combine(TInput input, TResult result);
}
