/*
 * Loyalty card presenter that caches the member's name, balance, tier credits, level, dates and
 * membership ID once the base class has loaded stored customer data, then asks the view to refresh
 * its tier information. The getters return those cached values, with fallbacks for missing data,
 * so they reflect the last loadCustomerData call. refreshPoints formats the renewal date and, for
 * tiers above GREEN, the card expiry date, then hands them to the digital card view with the
 * cached name, ID and level. getNextLevelText compares tier credits with the current level's
 * threshold to build a progress message.
 */
package com.ixtabex.profile.presenter;

import androidx.annotation.StringRes;

import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.LoyalLevel;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.ComarchData;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.TpaExtensions;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.utils.ProfileUtils;

import app.profile.LoyaltyContract;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Caches tier data read from stored account data in loadCustomerData; the getters return these
 * fields.
 */
public class TierPresenter extends BaseProfilePresenter implements LoyaltyContract.LoyaltyPresenter {

	private final LoyaltyContract.LoyaltyCardView view;
	private String name;
	private Integer aviosPoints;
	private String tierCredits;
	private LoyalLevel loyalLevel;
	private Date joinDate;
	private Date renewalDate;
	/**
	 * This default is kept when the stored loyalty has no non-blank membership ID.
	 */
	private String membershipId = "0000000000000000";
	private Date expireDate;
	private Date cardExpiryDate;
	/**
	 * Holds the day after the parsed qualification expiry date, as set in loadCustomerData.
	 */
	private Date qualificationExpiryDate;


	public TierPresenter(LoyaltyContract.LoyaltyCardView view, LoyaltyService loyaltyService) {
		super(view, loyaltyService);
		this.view = view;
	}

	/**
	 * Null and GREEN both count as having no tier.
	 */
	private boolean hasTier(LoyalLevel loyalLevel) {
		return !LoyalLevel.GREEN.equals(loyalLevel) && loyalLevel != null;
	}

	@Override
	public String getTierCredits() {
		// When no credits were loaded, reads the dash placeholder through the attached context.
		return tierCredits == null ? context.getString(R.string.m_dash) : tierCredits;
	}

	@Override
	public Date getValidUntil() {
		return expireDate;
	}

	@Override
	public Date getJoinDate() {
		return joinDate;
	}

	@Override
	public LoyalLevel getLoyalLevel() {
		return loyalLevel;
	}

	@Override
	public String getAviosPoints() {
		// A missing balance shows as "0"; otherwise the value goes through
		// PriceUtils.formatThousands.
		return aviosPoints == null ? "0" : PriceUtils.formatThousands(aviosPoints);
	}

	@Override
	public Date getCardExpiryDate() {
		return cardExpiryDate;
	}

	@Override
	public void refreshPoints() {
		String renewalDate = null;
		String cardExpiryDate = null;
		// Any exception while formatting leaves the string null, and the card is still shown
		// without it.
		try {
			renewalDate = DateUtils.getFormats().getDisplayDateFormat().format(getRenewalDate());
		} catch (Exception e) {

		}
		// Card expiry is formatted only for members above GREEN.
		if (hasTier(getLoyalLevel())) {
			try {
				cardExpiryDate = DateUtils.getFormats().getDisplayDateFormat().format(getCardExpiryDate());
			} catch (Exception e) {

			}
		}
		view.showDigitalCardView(getName(), getMembershipID(), renewalDate, cardExpiryDate, getLoyalLevel());
	}

	@Override
	public String getMembershipID() {
		return membershipId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getType() {
		// Returns the literal "empty" when no level has been loaded.
		return loyalLevel == null ? "empty" : loyalLevel.toString();
	}

	@Override
	public void showCardDetails() {
		view.sendEvent(ProfileEvent.TRANSACTIONS);
	}

	@Override
	protected void loadCustomerData() {
		super.loadCustomerData();

		// The customer is read again here after the base class has already used it to set the
		// view's name.
		Customer customer = AccountStorageUtils.getCustomer();
		if (customer != null) {
			name = ProfileUtils.getFullName(customer);
			aviosPoints = ProfileUtils.getAerClubBalance(customer);

			List<Address> addresses = customer.getAddresses();
			// The credit card option is visible only when the first address has a country whose
			// code equals Ireland's code.
			view.setAerCreditCardVisibility(addresses != null && !addresses.isEmpty() &&
									addresses.get(0).getCountryName() != null &&
									Country.IRELAND.getCode().equals(addresses.get(0).getCountryName().getCode()));
		}

		TpaExtensions tpaExtensions = customer != null ? customer.getTpaExtensions() : null;
		ComarchData comarchData = tpaExtensions != null ? tpaExtensions.getComarchData() : null;

		if (comarchData != null && comarchData.getQualificationExpiryDate() != null) {
			// One day is added to the parsed date, so day N of the service value is stored as day
			// N+1.
			qualificationExpiryDate = DateUtils.parseShortServiceDate(comarchData.getQualificationExpiryDate());
			qualificationExpiryDate = DateUtils.addDaysToDate(qualificationExpiryDate, 1);
		}
		if (comarchData != null) {
			// Credits stay as the service's string and are parsed only in getNextLevelText.
			tierCredits = comarchData.getTierCredits();
		}

		CustLoyalty loyalty = ProfileUtils.getCurrentLoyalty();
		if (loyalty != null && !StringUtils.isBlank(loyalty.getMembershipID())) {
			membershipId = loyalty.getMembershipID();
		}
		if (loyalty != null) {
			loyalLevel = loyalty.getLoyalLevel();
			joinDate = loyalty.getSignupDate();
			// Join and renewal dates both come from the sign-up date; valid-until and card expiry
			// both come from the expire date.
			renewalDate = loyalty.getSignupDate();
			expireDate = loyalty.getExpireDate();
			cardExpiryDate = loyalty.getExpireDate();
		}

		// Runs even when no customer or loyalty was stored, so the view then re-reads whatever the
		// fields held before.
		view.refreshTierInformation();
	}

	@Override
	public Date getQualificationExpiryDate() {
		return qualificationExpiryDate;
	}

	@Override
	public Date getRenewalDate() {
		return renewalDate;
	}

	@Override
	@StringRes
	public int getTierTitleRes() {
		LoyalLevel loyalLevel = getLoyalLevel();
		// Without a level, the title falls back to the dash string resource.
		return loyalLevel == null ? R.string.m_dash : loyalLevel.getResourceIds().getTitleResId();
	}

	@Override
	public String getNextLevelText() {
		// Every message comes from string resources, so an empty string is returned while no
		// context is attached.
		if (context == null) {
			return "";
		}
		// A negative parsed value or a missing level yields the generic error message.
		float credits = ConverterUtilsKt.parseFloatOrDefault(tierCredits);
		if (credits < 0 || loyalLevel == null) {
			return context.getString(R.string.aerclub_next_level_error_message);
		}

		// The current level's getNextLevel gives the credit threshold, and the gap is threshold
		// minus credits. For example, 600 − 450 leaves 150 credits to go.
		float nextLevelPoints = loyalLevel.getNextLevel();

		float notificationText = nextLevelPoints - credits;
		LoyalLevel nextLevelCode = getNextLevel(loyalLevel);

		// From CONCIERGE the next step is HIGHEST. A positive gap gives the stay message with the
		// qualification date (or a dash); otherwise the enough message uses the upper-cased
		// HIGHEST code.
		if (nextLevelCode == LoyalLevel.HIGHEST) {
			if (notificationText > 0) {
				return String.format(context.getString(R.string.tier_stay_concierge), notificationText,
						qualificationExpiryDate == null ? context.getString(R.string.m_dash)
								: DateUtils.getFormats().getDisplayDateFormat().format(qualificationExpiryDate));
			} else {
				return String.format(context.getString(R.string.tier_enough_concierge), nextLevelCode.getCode().toUpperCase(Locale.ROOT));
			}
		} else {
			// For lower tiers, a credit surplus or an unknown next level gives the error message.
			// Otherwise the gap and the next level's code fill the notification.
			if (notificationText < 0 || nextLevelCode == null) {
				return context.getString(R.string.aerclub_next_level_error_message);
			} else {
				return String.format(context.getString(R.string.next_level_notification), notificationText,
						nextLevelCode.getCode());
			}
		}
	}

	/**
	 * Maps each level to the one above it in the chain GREEN, SILVER, PLATINUM, CONCIERGE,
	 * HIGHEST. Any other level, or null, gives null.
	 */
	private LoyalLevel getNextLevel(LoyalLevel current) {
		if (current != null) {
			if (LoyalLevel.GREEN.equals(current)) {
				return LoyalLevel.SILVER;
			} else if (LoyalLevel.SILVER.equals(current)) {
				return LoyalLevel.PLATINUM;
			} else if (LoyalLevel.PLATINUM.equals(current)) {
				return LoyalLevel.CONCIERGE;
			} else if (LoyalLevel.CONCIERGE.equals(current)) {
				return LoyalLevel.HIGHEST;
			}
		}
		return null;
	}
}
