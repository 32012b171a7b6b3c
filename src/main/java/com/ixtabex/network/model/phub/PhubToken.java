/*
 * Bean for a token string, a message string and two flags, eligibility and 3-D Secure enrolment.
 * It can be built all at once through the four-argument constructor or field by field through
 * setters, with no checks on any value.
 */
package com.ixtabex.network.model.phub;

public class PhubToken {
    private String token;

    private boolean phubEligible;

    private boolean threeDSEnrolled;

    private String msg;

    /**
     * Leaves both strings null and both flags false until the setters run.
     */
    public PhubToken() {
    }

    /**
     * Copies the four arguments as given; null strings are stored unchanged.
     */
    public PhubToken( final String token, final boolean phubEligible, final boolean threeDSEnrolled, final String msg ) {
        this.token = token;
        this.phubEligible = phubEligible;
        this.threeDSEnrolled = threeDSEnrolled;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public boolean isPhubEligible() {
        return phubEligible;
    }

    public boolean isThreeDSEnrolled() {
        return threeDSEnrolled;
    }

    public void setMsg( String msg ) {
        this.msg = msg;
    }

    public void setPhubEligible( boolean phubEligible ) {
        this.phubEligible = phubEligible;
    }

    public void setThreeDSEnrolled( boolean threeDSEnrolled ) {
        this.threeDSEnrolled = threeDSEnrolled;
    }

    public void setToken( String token ) {
        this.token = token;
    }
}
