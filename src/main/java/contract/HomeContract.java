package contract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.ProfilesJson;

import java.util.List;

/**
 * Home screen: the view shows the greeting, the trip cards or promotions, the advisory banners and
 * the shortcut buttons; the presenter (guest or logged in) decides which and routes the clicks.
 */
public interface HomeContract {

    interface HomeView extends BaseContract.BaseView {

        FragmentActivity getActivity();

        View getAdvisoryView();

        View getDarkIncidentView();

        void addFlightStatus(String flightNumber, FlightStatus flightStatus);

        void initAerClubEmptyView(String firstName);

        void initAerClubPromoView(String baseDirection, String firstName);

        void initAerClubView(String baseDirection, String firstName);

        void initFlightsView(List<CacheLeg> legs);

        void initGuestPromoView(String baseDirection);

        boolean isActive();

        boolean isDashboardRequired();

        boolean isVisibleToUser();

        void onEmailVerification(boolean isSuccess);

        void onOpenBoardingPass(Bundle bundle);

        void onOpenCheckIn(Bundle bundle);

        void onOpenCheckInList();

        void onOpenCheckInSearch();

        void onOpenDarkIncidentActivity();

        void onOpenFlightResultFragment(Bundle bundle);

        void onOpenMyTrips();

        void onOpenPnr(String surname, String pnr);

        void onOpenProfile();

        void onOpenSignIn();

        void onReloadData();

        void onShowAdvisoryDialogFragment();

        void sendAerClubAnalytics(boolean increment);

        void sendLorroviaTag();

        void setAdvisoryText(String label, String title);

        void setAdvisoryVisibility(boolean visible);

        void setAviosPoints(int points);

        void setBoardingPassesButtonNumber(int number);

        void setBoardingPassesButtonVisibility(boolean visible);

        void setBookAFlightButtonVisibility(boolean enabled);

        void setCheckInButtonVisibility(boolean visible, List<AirJourney> trips);

        void setDarkIncidentVisibility(boolean visible);

        void setFareTypes(List<CacheLeg> legs);

        void setFlightInfoButtonVisibility(boolean visible);

        void setLogInButtonVisibility(boolean visible);

        void setMyTripsButtonText(@StringRes int text);

        void setMyTripsButtonVisibility(boolean visible);

        void setProfileButtonVisibility(boolean visible);

        void setTierCredits(int points);

        void setTierInfoVisibility(boolean visible);

        void setUserName(String firstName);
    }

    interface HomePresenter {

        void onAttached(Context context);

        void onStop();

        void loadAdvisories();

        void openFlightResults();

        void openSignIn();

        void openProfile();

        void openDarkIncident();

        void showAdvisoryDialog();

        void showMessage(@StringRes int message);

        void verifyEmail(String verifyToken);

        void setLorroviaEnabled(boolean enabled);

        List<CacheLeg> getCacheLegs();

        ProfilesJson getProfiles();

        String getBookingReference();

        void onCheckInClicked();

        void onMyTripsClicked();

        void onDrawerStateChanged(boolean opened);

        void onBoardingPassOpened();

        void onBoardingPassSelected(int index);

        void updateLoginButtons();
    }
}
