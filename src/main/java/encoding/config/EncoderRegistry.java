/*
 * Declares a fluent registry that ties a Java type to either a struct-style ObjectEncoder or a
 * ValueEncoder; each registration returns the registry as its own type T, so calls can be chained.
 */
package encoding.config;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    @NonNull
    <U> T registerStructEncoder(@NonNull Class<U> type, @NonNull ObjectEncoder<? super U> encoder);

    @NonNull
    <U> T registerValueEncoder(@NonNull Class<U> type, @NonNull ValueEncoder<? super U> encoder);
}
