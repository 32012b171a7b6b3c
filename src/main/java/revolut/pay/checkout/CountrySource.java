package revolut.pay.checkout;

import java.util.List;

import com.brivabex.zalladex.ui.picker.model.a_2;
import country.CountryCode;
import androidx.annotation.NonNull;

public interface CountrySource {

    @NonNull
    List<a_2> getItems();

    /**
     * Must return a non-null item for every country code passed in.
     */
    @NonNull
    a_2 resolveItem(@NonNull CountryCode countryCode);
}
