/*
 * Defines the check-in screen contract. The presenter extends the base presenter and takes either
 * a cached trip with its booking reference or a checked-in trip. It pushes the outbound and
 * inbound legs to the view and exposes the check-in response and a book flight. The view takes
 * only display values: title and texts, departure times and stopovers for each direction, outbound
 * validity, check-in status and a hero image address. It also reports its image width and height.
 */
package app.trips.contract;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.CheckInHelper;

public interface CheckInContract extends BaseContract {

    interface View {

        void setReturnFlightVisibility(boolean returnFlightRequired);

        int getImageWidth();

        int getImageHeight();

        void setTitle(String title);

        void setDescription(String description);

        void setSubTitle(String subTitle);

        void setOutBoundDirection(String format);

        void setInBoundDirection(String format);

        void setOutBoundDepartTime(String departTime);

        void setOutBoundValidity(boolean outBoundValidity);

        void setInBoundDepartTime(String departTime);

        void setOutBoundStopOver(String stopOver);

        void setOutBoundStopOverCity(String stopOverCity);

        void setInBoundStopOver(String stopOver);

        void setInBoundStopOverCity(String stopOverCity);

        void setCheckInStatus(CheckInHelper.CheckInInfo checkInStatus);

        void setHeroImageUrl(String url);

        void setStatusText(String statusText);
    }

    interface Presenter extends BaseContract.BasePresenter {

        AirCheckInResponse getCheckInResponse();

        void showFlightInfo(CacheTrip trip, String bookingReference);

        void showCheckedInTrip(CacheTrip cacheTrip);

        void showOutboundLeg(CacheLeg leg);

        void showInboundLeg(CacheLeg cacheLeg);

        BookFlight getBookFlight();
    }
}
