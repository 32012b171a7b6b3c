package contract;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.search.model.fixed.PassengerNumbers;

/**
 * Overbooking prompt: the view supplies the search of the booking and opens the next page; the
 * presenter reacts to the two buttons.
 */
public interface OverbookingContract {

    interface OverbookingView extends BaseContract.BaseView {

        PassengerNumbers getPassengerNumbers();

        String getDepartureDate();

        String getReturnDate();

        String getOrigin();

        String getDestination();

        @Nullable
        String getPromoCode();

        boolean isBusiness();

        void openFlightResultPage(Bundle bundle);

        void openBookAFlightPage();
    }

    interface OverbookingPresenter extends BaseContract.BasePresenter {

        void onSelectFareClicked();

        void onStartAgainClicked();
    }
}
