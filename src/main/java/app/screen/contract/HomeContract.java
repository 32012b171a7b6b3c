/*
 * Defines a home screen view and presenter. The view supplies the search inputs: route, dates,
 * business flag, a promo code that may be null, and passenger counts. It can also open the results
 * or booking page. The presenter reacts to search and continue clicks.
 */
package app.screen.contract;

import android.os.Bundle;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import androidx.annotation.Nullable;

public interface HomeContract extends BaseContract {

    interface View2 extends BaseView {

        String getOrigin();

        String getDestination();

        String getDepartureDate();

        String getReturnDate();

        boolean isBusiness();

        @Nullable
        String getPromoCode();

        PassengerNumbers getPassengerNumbers();

        void openFlightResultPage(Bundle extras);

        void openBookAFlightPage();
    }

    interface Presenter extends BasePresenter {

        void onSearchClicked();

        void onContinueClicked();
    }

}
