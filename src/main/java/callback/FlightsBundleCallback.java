package callback;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Receives the bundle of flight data once a preparation sequence (trip lookup, airport lists,
 * booker bar) is done; the bundle is null when nothing was prepared.
 */
public interface FlightsBundleCallback {

    void onDone(@Nullable Bundle bundle);
}
