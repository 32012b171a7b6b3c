package loader;

import android.content.Context;
import android.os.Bundle;

import loaders.BoardingPassInsertLoader;

/**
 * Saves the boarding passes of a confirmed check-in (bundle keys "airCheckInInfoResponse" and
 * "bookFlight"), as {@link BoardingPassInsertLoader} does.
 */
public class CheckInLoader extends BoardingPassInsertLoader {
    public CheckInLoader(Context context, Bundle bundle) {
        super(context, bundle);
    }
}
