/*
 * Adds check-in to the confirmation contract: the view shows a check-in button, change-flight
 * messages and links given as int resource values, and opens check-in for a booking, while the
 * presenter continues into check-in.
 */
package com.ixtabex.core.contract;

import com.ixtabex.search.model.book.BookFlight;

public interface FlightCheckInContract extends ConfirmationBaseContract{

    interface FlightCheckInView extends ConfirmationView {

        void showCheckInButton();

        void setChangeFlightMessage(int resId);

        void setChangeFlightTravelDocumentsMessageLink(int resId);

        void setChangeFlightMessageLink(int resId, boolean showRequestForChange);

        void onOpenCheckInScreen(BookFlight bookFlight);
    }

    interface FlightCheckInPresenter extends ConfirmationPresenter{

        void onCheckInContinue();
    }

}
