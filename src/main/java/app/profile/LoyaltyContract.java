package app.profile;

import androidx.annotation.f1_2;
import androidx.annotation.o0_2;
import androidx.annotation.q0_2;

import com.ixtabex.core.model.LoyalLevel;

import java.util.Date;

public interface LoyaltyContract extends AccountContract {

    /**
     * Loyalty details supplier; the naming is swapped relative to BaseContract, as it extends
     * AccountView.
     */
    interface LoyaltyView extends AccountContract.AccountView {

        String getType();

        @f1_2
        int getTierIconRes();

        String getName();

        String getCardNumber();

        LoyalLevel getLoyalLevel();

        String getMembershipID();

        String getTierName();

        String getAviosPoints();

        void refreshPoints();

        void showCardDetails();

        Date getValidFrom();

        Date getRenewalDate();

        Date getJoinDate();

        Date getLastUpdate();

        Date getPointsExpiry();
    }

    interface LoyaltyCardView extends AccountContract.AccountPresenter {

        /**
         * The first two arguments are annotated one way and the last three another, so only name,
         * type and level may differ in nullability.
         */
        void showDigitalCardView(@o0_2 String aviosPoints, @o0_2 String membershipID,
                                 @q0_2 String name, @q0_2 String type, @q0_2 LoyalLevel level);

        void refreshTierInformation();

        void setAerCreditCardVisibility(boolean visible);
    }
}
