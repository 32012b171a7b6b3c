package contract;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment;
import com.ixtabex.core.contract.DatePickerContract;
import com.ixtabex.network.model.make.Metadata;

/**
 * Date picker of the book-a-flight search: the presenter runs the flex search for the chosen dates
 * and the view opens the results or, for partner routes, the partner redirect.
 */
public interface SearchDateContract {

    interface SearchDateView extends DatePickerContract.DatePickerView {

        void onOpenNextFragment(Bundle args);

        void openPartnerRedirectFragment(@NonNull Metadata partnerData,
                                         PartnerRedirectFragment.BookingParams bookingParams);
    }

    interface SearchDatePresenter extends DatePickerContract.DatePickerPresenter {

        void submitSearch();
    }
}
