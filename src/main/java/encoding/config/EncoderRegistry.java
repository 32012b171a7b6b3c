package encoding.config;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.e_2;
import com.google.firebase.encoders.g_2;

/**
 * Self-typed so that registrations can be chained fluently.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    @NonNull
    <U> T registerStructEncoder(@NonNull Class<U> type, @NonNull g_2<? super U> encoder);

    @NonNull
    <U> T registerValueEncoder(@NonNull Class<U> type, @NonNull e_2<? super U> encoder);
}
