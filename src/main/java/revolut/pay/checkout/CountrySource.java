/*
 * Supplies the full list of countries and finds one country's info by code; the argument and both
 * results are annotated non-null.
 */
package revolut.pay.checkout;

import java.util.List;

import com.brivabex.zalladex.ui.picker.model.CountryInfo;
import country.CountryCode;
import androidx.annotation.NonNull;

public interface CountrySource {

    @NonNull
    List<CountryInfo> getCountries();

    @NonNull
    CountryInfo findCountry(@NonNull CountryCode countryCode);
}
