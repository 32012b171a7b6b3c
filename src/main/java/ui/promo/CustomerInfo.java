package ui.promo;

import country.CountryCode;
import androidx.annotation.Nullable;

/** Data model class for a customer's info. */
public final class CustomerInfo {

    /**
     * Every field is final and may be null. Nothing is checked, so each getter can return null.
     */
    @Nullable
    private final String merchant;

    @Nullable
    private final String description;

    @Nullable
    private final String reference;

    @Nullable
    private final DateOfBirth date;

    /**
     * Holds a CountryCode despite being named type. getType returns it.
     */
    @Nullable
    private final CountryCode type;

    /**
     * @param merchant    the merchant.
     * @param description the description.
     * @param reference   the reference.
     * @param date        the date of birth.
     * @param type        the country code.
     */
    public CustomerInfo(
            @Nullable final String merchant,
            @Nullable final String description,
            @Nullable final String reference,
            @Nullable final DateOfBirth date,
            @Nullable final CountryCode type) {

        // Stores the arguments exactly as given, with no validation or defaults. A CustomerInfo
        // built with all nulls is valid.
        this.merchant = merchant;
        this.description = description;
        this.reference = reference;
        this.date = date;
        this.type = type;
    }

    /**
     * @return the country code.
     */
    @Nullable
    public final CountryCode getType() {
        return type;
    }

    /**
     * @return the date of birth.
     */
    @Nullable
    public final DateOfBirth getDate() {
        return date;
    }

    /**
     * @return the description.
     */
    @Nullable
    public final String getDescription() {
        return description;
    }

    /**
     * @return the merchant.
     */
    @Nullable
    public final String getMerchant() {
        return merchant;
    }

    /**
     * @return the reference.
     */
    @Nullable
    public final String getReference() {
        return reference;
    }
}
