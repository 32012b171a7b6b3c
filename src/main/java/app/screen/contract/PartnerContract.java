/*
 * Extends the date picker contract for a partner screen. Its view can open the next fragment from
 * a Bundle, or a redirect fragment given non-null metadata and booking parameters. Its presenter
 * submits the search.
 */
package app.screen.contract;

import android.os.Bundle;

import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment;
import com.ixtabex.core.contract.DatePickerContract;
import com.ixtabex.network.model.make.Metadata;

import androidx.annotation.NonNull;

public interface PartnerContract extends DatePickerContract {

    interface View2 extends DatePickerContract.DatePickerView {

        void onOpenNextFragment(Bundle bundle);

        void openPartnerRedirectFragment(@NonNull Metadata metadata, PartnerRedirectFragment.BookingParams bookingParams);
    }

    interface Presenter extends DatePickerContract.DatePickerPresenter {

        void submitSearch();
    }

}
