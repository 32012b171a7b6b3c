package payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told by the card type picker which card the user picked, so the screen can refuse it: a
 * non-empty message from {@link #checkSelectedCard} rejects the card and is shown through
 * {@link #onShowSelectionErrorMessage}.
 */
public interface CardSelectionCallback {

    /**
     * @param cardCode code of the picked card type, e.g. "VI"
     * @return why this card cannot be used here, or null (or empty) when it can
     */
    @Nullable
    String checkSelectedCard(@Nullable String cardCode);

    void onShowSelectionErrorMessage(@NonNull String message);
}
