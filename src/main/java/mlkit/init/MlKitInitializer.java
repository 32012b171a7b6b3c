/*
 * Static helper that passes an Android Context to MlKitContext.initializeIfNeeded; its private
 * constructor blocks instances.
 */
package mlkit.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class MlKitInitializer {
    private MlKitInitializer() {
    }

    public static void initialize(@NonNull Context context) {
        MlKitContext.initializeIfNeeded(context);
    }
}
