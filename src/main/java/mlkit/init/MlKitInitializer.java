package mlkit.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.k_2;

public class MlKitInitializer {
    private MlKitInitializer() {
    }

    /**
     * Initializes the shared ML Kit components; call this before any ML Kit use.
     */
    public static void initialize(@NonNull Context context) {
        k_2.g(context);
    }
}
