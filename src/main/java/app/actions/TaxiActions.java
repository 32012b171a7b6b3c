package app.actions;

import androidx.annotation.NonNull;

/**
 * A utility class with constants relating to Taxi Actions.
 */
public class TaxiActions {

    /**
     * The string corresponding to the RESERVE_TAXI_RESERVATION action.
     */
    @NonNull
    public static final String ACTION_RESERVE_TAXI =
            "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    /**
     * The private constructor keeps this constants holder from ever being instantiated.
     */
    private TaxiActions() {}
}
