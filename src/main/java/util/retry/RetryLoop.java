/*
 * Runs an action repeatedly, with a Combiner deriving each next input from the last input and
 * result, until the attempts run out or the Combiner returns null; the latest result is returned,
 * and any exception from the action propagates at once.
 */
package util.retry;

import com.welrorel.protection.functional.ThrowingFunction;

public final class RetryLoop {
    private RetryLoop() {
    }

    public static <TInput, TResult, TException extends Exception> TResult loopUntil(
            int attempts, TInput input,
            ThrowingFunction<TInput, TResult, TException> action,
            Combiner<TInput, TResult> combiner) throws TException {
        // Fewer than one attempt still runs the action once, and the combiner is never called.
        if (attempts < 1) {
            return action.apply(input);
        }

        TResult result;

        do {
            result = action.apply(input);
            input = combiner.combine(input, result);
            if (input == null) {
                break;
            }
        } while (--attempts >= 1);
        return result;
    }
}
