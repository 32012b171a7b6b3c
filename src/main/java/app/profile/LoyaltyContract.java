package app.profile;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.LoyalLevel;

import java.util.Date;

public interface LoyaltyContract extends AccountContract {

    /**
     * Loyalty details supplier; extends AccountPresenter.
     */
    interface LoyaltyPresenter extends AccountContract.AccountPresenter {

        String getType();

        @StringRes
        int getTierTitleRes();

        String getName();

        String getNextLevelText();

        LoyalLevel getLoyalLevel();

        String getMembershipID();

        String getTierCredits();

        String getAviosPoints();

        void refreshPoints();

        void showCardDetails();

        Date getValidUntil();

        Date getJoinDate();

        Date getQualificationExpiryDate();

        Date getRenewalDate();

        Date getCardExpiryDate();
    }

    interface LoyaltyCardView extends AccountContract.AccountView {

        /**
         * The first two arguments are annotated one way and the last three another, so only
         * startDate, endDate and loyalLevel may be null.
         */
        void showDigitalCardView(@NonNull String name, @NonNull String memberNumber,
                                 @Nullable String startDate, @Nullable String endDate, @Nullable LoyalLevel loyalLevel);

        void refreshTierInformation();

        void setAerCreditCardVisibility(boolean visible);
    }
}
