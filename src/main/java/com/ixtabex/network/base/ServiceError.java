/*
 * Carries the details of a failed service call: a numeric status code, a message, a title, a
 * string code and a nested error list, filled through setters or one of three constructors. It
 * also holds shared integer codes that callers compare with the status code. For example, the
 * Avios coupon listener checks for NO_MFP_CONNECTION to report lost connectivity, and the payment
 * hub filter reports INVALID_CARD_ERROR as its code.
 */
package com.ixtabex.network.base;

/**
 * Class represents service error class
 */
public class ServiceError {
    private String title;

    /**
     * Stays 0 when the no-argument constructor is used and no setter is called, so a check against
     * any nonzero constant below fails.
     */
    private int statusCode;

    private String errorMsg;

    private String code;

    /**
     * May be null, and so may its inner list, so readers check both before use, as the Avios
     * listener does.
     */
    private Errors errors;

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Errors getErrors() {
        return errors;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Error codes
     */
    public static final int INCORRECT_CREDENTIALS_ERROR_CODE = 302;
    public static final int CANCELED_PNR_ERROR_CODE = 24;
    public static final int NONTICKETED_PNR_ERROR_CODE = 25;
    public static final int SESSION_TIME_OUT_ERROR_CODE = 43;
    public static final int OAL_BOOKING_ERROR = 26;
    public static final int PROFILE_AUTH0_ERROR_CODE = 830;

    public static final int VERIFICATION_ERROR_CODE = 325;
    public static final int UNAUTHORIZED = 401;
    public static final int INTERNAL_SERVER_ERROR = 500;

    public static final int TOKEN_EX_VALIDATION_ERROR_CODE = 2000;
    public static final int VERIFY_ERROR_CODE = 309;
    public static final int CORPORATE_PROFILE = 307;
    public static final int DEFAULT_TOAST = 1000;
    public static final int DEFAULT_DIALOG = 1001;
    public static final int CUSTOM_DIALOG = 1002;
    public static final int CONTACT_US_DIALOG = 1003;

    public static final int SHOPPING_4XX_ERROR_CODE = 1400;
    public static final int SHOPPING_5XX_ERROR_CODE = 1500;
    public static final int OBE_LOGIN_TOKEN_EXPIRED_ERROR_CODE = 1004;
    public static final int OVER_BOOKING_ERROR_CODE = 1005;

    public static final int SELECT_EXIT_SEAT_RESTRICTION_DIALOG = 1006;
    public static final int SEAT_NO_LONGER_AVAILABLE_ERROR = 213;
    public static final int SERVICE_ERROR = 200078;

    public static final int TIME_OUT_WL_CODE = 40;
    public static final int NO_MFP_CONNECTION = 1;

    /**
     * These two constants are strings, so they cannot be compared with statusCode; they can only
     * be matched against string fields such as code or errorMsg.
     */
    public static final String OPERATED_BY_PARTNER_AIRLINE_ERROR = "PARTNER_MARKET";
    public static final int AVIOS_TOKEN_EXPIRED = 905;
    public static final int INVALID_CARD_ERROR = 233; // returned by PaymentsHUB
    public static final String SUB_ACCOUNT_ERROR_MESSAGE = " Sub Account configuration is missing or invalid ";
    public static final String EMPTY_RESPONSE_ERROR = "Response is empty";

    /**
     * Negative, so it cannot collide with any of the non-negative codes above.
     */
    public static final int NO_MSG_ID = -1;

    public ServiceError() {

    }

    /**
     * Leaves title, code and errors null.
     */
    public ServiceError(int ef, String errMsg) {
        statusCode = ef;
        errorMsg = errMsg;
    }

    /**
     * Sets only errors and statusCode. Title and message stay null, so a reader that falls back to
     * the title, as the Avios listener does when the nested list is empty, gets null.
     */
    public ServiceError(Errors error, int s) {
        this.errors = error;
        statusCode = s;
    }

    public ServiceError(int s, String e, String t) {
        statusCode = s;
        errorMsg = e;
        title = t;
    }

}
