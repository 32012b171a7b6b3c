package constants;

/**
 * Web pages of the airline that the app opens in its web view (terms, legal, contact, help and
 * airport pages).
 */
public final class TermsConstants {

    private static final String BASE_URL = com.ixtabex.ConfigsProvider.getConfigs().getSettings().getIxtabexHost();

    public static final String DEFAULT_URL = BASE_URL;
    public static final String ZOOM_CONTROLS_EXCLUDED_URL = BASE_URL + "html/";

    public static final String PRIVACY_POLICY_URL = BASE_URL + "mob/information/privacy-policy/index.html";
    public static final String PRIVACY_POLICY = PRIVACY_POLICY_URL;
    public static final String PRIVACY_STATEMENT_URL = BASE_URL + "legal/privacy-statement/";
    public static final String SECURE_FLIGHT_PRIVACY_URL = BASE_URL + "support/legal/secure-flight-privacy-notice/";
    public static final String TERMS_OF_USE_URL = BASE_URL + "support/legal/terms-of-use/";
    public static final String TERMS_URL = BASE_URL + "mob/information/terms-and-conditions/index.html";
    public static final String TERMS_LINK = TERMS_URL;
    public static final String CONDITIONS_OF_CONTRACT_URL = BASE_URL + "mob/information/conditions-of-carriage/index.html";
    public static final String DANGEROUS_GOODS_URL = BASE_URL + "support/baggage/dangerous-goods/";
    public static final String TAXES_AND_CHARGES_LINK = BASE_URL + "support/fares/taxes-and-charges/";

    public static final String CONTACT_US_URL = BASE_URL + "mob/information/contact-us/index.html";
    public static final String CONTACT_US = CONTACT_US_URL;
    public static final String CONTACT_URL = CONTACT_US_URL;
    public static final String CONTACT_US_LINK = CONTACT_US_URL;
    public static final String CONTACT_FORM_LINK = BASE_URL + "support/contact-us/contact-form/";

    public static final String CHANGE_FLIGHT_INFO = BASE_URL + "support/manage-booking/change-flight/";
    public static final String CHANGE_FLIGHT_TERMS = BASE_URL + "support/manage-booking/change-flight-terms/";
    public static final String CHANGE_FLIGHT_FORM_URL = BASE_URL + "support/manage-booking/change-flight-form/";
    public static final String TRAVEL_REQUIREMENTS_URL = BASE_URL + "support/travel-requirements/";
    public static final String GUARDIAN_TSA_MESSAGE_URL = BASE_URL + "support/us-travel/tsa-guardian/";

    public static final String ABOUT_AER_CLUB_URL = BASE_URL + "club/about/";
    public static final String AER_CLUB_URL = BASE_URL + "club/";
    public static final String AER_CLUB_TERMS_URL = BASE_URL + "localized/en/modals/club-terms-and-conditions.html";

    public static final String BAGGAGE_CARRY_ON_URL = BASE_URL + "support/baggage/carry-on/";
    public static final String BAGGAGE_CHECKED_URL = BASE_URL + "support/baggage/checked/";
    public static final String BAGGAGE_TRACING_URL = BASE_URL + "support/baggage/tracing/";
    public static final String BAGGAGE_RESTRICTION = BASE_URL + "support/baggage/restrictions/";
    public static final String BAGGAGE_RESTRICTION_AGREEMENT = BASE_URL + "support/baggage/restrictions-agreement/";

    public static final String CANCELLATION_URL = BASE_URL + "support/legal/regulation/cancellation/";
    public static final String DELAY_URL = BASE_URL + "support/legal/regulation/delay/";
    public static final String DENIED_BOARDING_URL = BASE_URL + "support/legal/regulation/denied-boarding/";

    public static final String DINING_EUROPE_URL = BASE_URL + "travel-info/dining/europe/";
    public static final String DINING_TRANSATLANTIC_BUSINESS_URL = BASE_URL + "travel-info/dining/transatlantic-business/";
    public static final String DINING_TRANSATLANTIC_ECONOMY_URL = BASE_URL + "travel-info/dining/transatlantic-economy/";
    public static final String FARES_URL = BASE_URL + "travel-info/fares/";

    public static final String AIRPORT_BELFAST_URL = BASE_URL + "travel-info/airports/belfast/";
    public static final String AIRPORT_BOSTON_URL = BASE_URL + "travel-info/airports/boston/";
    public static final String AIRPORT_CHICAGO_URL = BASE_URL + "travel-info/airports/chicago/";
    public static final String AIRPORT_CORK_URL = BASE_URL + "travel-info/airports/cork/";
    public static final String AIRPORT_DUBLIN_URL = BASE_URL + "travel-info/airports/dublin/";
    public static final String AIRPORT_JFK_URL = BASE_URL + "travel-info/airports/new-york-jfk/";
    public static final String AIRPORT_LONDON_GATWICK_URL = BASE_URL + "travel-info/airports/london-gatwick/";
    public static final String AIRPORT_LONDON_HEATHROW_URL = BASE_URL + "travel-info/airports/london-heathrow/";
    public static final String AIRPORT_ORLANDO_URL = BASE_URL + "travel-info/airports/orlando/";
    public static final String AIRPORT_SAN_FRANCISCO_URL = BASE_URL + "travel-info/airports/san-francisco/";
    public static final String AIRPORT_SHANNON_URL = BASE_URL + "travel-info/airports/shannon/";
    public static final String AIRPORT_WASHINGTON_URL = BASE_URL + "travel-info/airports/washington/";

    private TermsConstants() {
    }
}
