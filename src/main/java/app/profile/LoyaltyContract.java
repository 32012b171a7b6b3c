package app.profile;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.LoyalLevel;

import java.util.Date;

public interface LoyaltyContract extends AccountContract {

    /**
     * Loyalty details supplier; the naming is swapped relative to BaseContract, as it extends
     * AccountView.
     */
    interface LoyaltyView extends AccountContract.AccountView {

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

    interface LoyaltyCardView extends AccountContract.AccountPresenter {

        /**
         * The first two arguments are annotated one way and the last three another, so only name,
         * type and level may differ in nullability.
         */
        void showDigitalCardView(@NonNull String aviosPoints, @NonNull String membershipID,
                                 @Nullable String name, @Nullable String type, @Nullable LoyalLevel level);

        void refreshTierInformation();

        void setAerCreditCardVisibility(boolean visible);
    }
}
