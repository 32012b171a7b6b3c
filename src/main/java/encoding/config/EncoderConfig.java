package encoding.config;

import androidx.annotation.NonNull;

/**
 * Interface to configure encoders.
 */
public interface EncoderConfig {
    /**
     * Registers encoders on the given registry.
     */
    void configure(@NonNull EncoderRegistry<?> registry);
}
