/*
 * Mutable bean holding the data for one purchase: card details, cardholder name, billing address,
 * payment tokens and third-party currency conversion choices. Several strings start as "" and
 * profileCard starts as "new", and purchaseAuth and paymentCardRequired start true, so callers
 * that never set them read those defaults. Derived getters compute the card's last four and first
 * six symbols, a short card description, and the card type, found by matching ccCode against a
 * supplied list of PaymentOption. Country has two getter and setter names, getCountry and
 * getCountryName, over the same field.
 */
package com.ixtabex.network.model.purchase;

import com.ixtabex.network.model.PaymentTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequest {
    //----------------------------------------------------------------------------------------------
    // Variables
    //----------------------------------------------------------------------------------------------

    private String addLineOne;
    private String addLineTwo = "";
    private String cardNumber;
    private String cityName;
    private String country;
    private String countryCode = "";
    private String cvvNumber;
    /**
     * Starts as "" so getSelectedPaymentOption can call equalsIgnoreCase on it before any setter
     * runs.
     */
    private String ccCode = "";
    private String ccCompany = "";
    private String expMonth;
    private String expYear;
    private String fname;
    private String issueNumber;
    private String lname;
    private String paymentToken;
    private String paymentAccountIdentifierToken;
    private String postalCode;
    private String profileCard = "new";
    /**
     * Both flags start true, so a new request has them on unless a setter turns them off.
     */
    private boolean purchaseAuth = true;
    private boolean paymentCardRequired = true;
    private String stateName;
    private String aviosPaymentToken;
    // fields related to 3rdParty Dynamic Currency Conversion
    private ArrayList<ThirdPartyDccProduct> thirdPartyDccProducts;
    /**
     * Boxed so it can stay null, which is distinct from an explicit false.
     */
    private Boolean useExistingCurrency;
    private String uniqueIdentifier;

    //----------------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------------

    public PurchaseRequest() {
        // empty constructor
    }

    //----------------------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------------------

    private PaymentOption getSelectedPaymentOption(final List<PaymentOption> paymentOptions) {
        // Starts as a blank option so the method never returns null. With an empty list or no
        // match the caller gets this blank one, whose getPaymentTypeCode is null.
        PaymentOption selectedPaymentOption = new PaymentOption();
        for(PaymentOption paymentOption : paymentOptions) {
            // Matching uses the fallback getter, so an option whose paymentCardCode is null is
            // matched on its code. The loop does not stop early, so when several options match,
            // the last one wins.
            if (ccCode.equalsIgnoreCase(paymentOption.getPaymentCardCode())) {
                selectedPaymentOption = paymentOption;
            }
        }
        return selectedPaymentOption;
    }

    public String getAddLineOne() {
        return addLineOne;
    }

    public String getAddLineTwo() {
        return addLineTwo;
    }

    public String getAviosPaymentToken() {
        return aviosPaymentToken;
    }
    public String getCardDescription() {
        // Joins the name of the PaymentTypeEnum constant found for ccCode, the text " ... ", and
        // the last four symbols; a card number ending 1111 gives a result ending in " ... 1111".
        return PaymentTypeEnum.find(getCcCode()).name() + " ... " + getCardNumberIdentifier();
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * @return - the last four symbols of the card number
     */
	public String getCardNumberIdentifier() {
        // Null, and numbers of four symbols or fewer, come back unchanged: "123" stays "123",
        // while "1234567890" yields "7890".
        if (cardNumber == null || cardNumber.length() <= 4) {
            return cardNumber;
        }
        return cardNumber.substring(cardNumber.length() - 4);
	}


    public String getCardType(final List<PaymentOption> paymentOptions) {
         // The result depends on the list passed in and on ccCode at call time; a card code absent
         // from the list yields null.
         return getSelectedPaymentOption(paymentOptions).getPaymentTypeCode();
    }

    /**
     * @return - the first six symbols of the card number
     */
    public String getCardUniqueIdentifier() {
        // Same rule as the last-four getter but taken from the front: "1234567890" yields
        // "123456", and null or six or fewer symbols come back unchanged.
        if (cardNumber == null || cardNumber.length() <= 6) {
            return cardNumber;
        }
        return cardNumber.substring(0, 6);

    }

    public String getCcCode() {
        return ccCode;
    }

    public String getCcCompany() {
        return ccCompany;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Alias of getCountry. Both read the same field, just as setCountryName and setCountry both
     * write it.
     */
    public String getCountryName() {
        return country;
    }

    public String getCvvNumber() {
        return cvvNumber;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getFname() {
        return fname;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public String getLname() {
        return lname;
    }

    public String getPaymentAccountIdentifierToken() {
        return paymentAccountIdentifierToken;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProfileCard() {
        return profileCard;
    }

	public String getStateName() {
		return stateName;
	}

    /**
     * Returns the stored list reference itself, which is null until setThirdPartyDccProducts runs.
     */
    public ArrayList<ThirdPartyDccProduct> getThirdPartyDccProducts() {
        return thirdPartyDccProducts;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public Boolean getUseExistingCurrency() {
        return useExistingCurrency;
    }

    public boolean isPaymentCardRequired() {
        return paymentCardRequired;
    }

    public boolean isPurchaseAuth() {
        return purchaseAuth;
    }

    public void setAddLineOne(final String addLineOne) {
        this.addLineOne = addLineOne;
    }

    public void setAddLineTwo(final String addLineTwo) {
        this.addLineTwo = addLineTwo;
    }

    public void setAviosPaymentToken(final String aviosPaymentToken) {
        this.aviosPaymentToken = aviosPaymentToken;
    }

    public void setCardNumber(final String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCcCode(final String ccCode) {
        this.ccCode = ccCode;
    }

    public void setCcCompany(final String ccCompany) {
        this.ccCompany = ccCompany;
    }

    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(final String country) {
        this.country = country;
    }

    public void setCvvNumber(final String cvvNumber) {
        this.cvvNumber = cvvNumber;
    }

    public void setExpMonth(final String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(final String expYear) {
        this.expYear = expYear;
    }

    public void setFname(final String fname) {
        this.fname = fname;
    }

    public void setIssueNumber(final String issueNumber) {
        this.issueNumber = issueNumber;
    }

    public void setLname(final String lname) {
        this.lname = lname;
    }

    public void setPaymentAccountIdentifierToken(final String paymentAccountIdentifierToken) {
        this.paymentAccountIdentifierToken = paymentAccountIdentifierToken;
    }

    public void setPaymentCardRequired(final boolean paymentCardRequired) {
        this.paymentCardRequired = paymentCardRequired;
    }

    public void setPaymentToken(final String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProfileCard(final String profileCard) {
        this.profileCard = profileCard;
    }

    public void setPurchaseAuth(final boolean purchaseAuth) {
        this.purchaseAuth = purchaseAuth;
    }

    public void setStateName(final String stateName) {
        this.stateName = stateName;
    }

    public void setThirdPartyDccProducts(final ArrayList<ThirdPartyDccProduct> thirdPartyDccProducts) {
        this.thirdPartyDccProducts = thirdPartyDccProducts;
    }

    public void setUniqueIdentifier(final String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public void setUseExistingCurrency(final Boolean useExistingCurrency) {
        this.useExistingCurrency = useExistingCurrency;
    }
}
