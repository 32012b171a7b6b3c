/*
 * Holds per-booking state for screens to read: route and booking-type booleans, flags for
 * attention messages already shown, the travel-extra grid state, a list of errors and
 * disrupted-flight info. getError and isCancelled search the errors list, and clear resets only
 * the grid state. The copy constructor copies every boolean and the grid state but shares the same
 * errors list object, so adding to or removing from it through either instance changes both.
 * disruptedInfos is not taken from the source: the copy keeps its own new empty list.
 */
package com.ixtabex.search.model.book;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtabex.core.model.Error;
import com.ixtabex.network.model.travelextra.TravelExtraGridState;
import com.ixtabex.search.model.DisruptedInfo;

import java.util.ArrayList;
import java.util.List;

public class BookingFlags {

    private boolean isRoundTrip;
    private boolean isTransatlantic;
    private boolean ukRoute;
    private boolean isGroup;
    private boolean isMultiCity;
    private boolean isRedemptionPnr;
    private boolean referralB;
    private boolean sameBags;
    private boolean sameSports;
    private boolean nonAstral = false;
    private boolean obeLoginFailed = false;
    private boolean corporate;
    private boolean attentionSeatShowed = false;
    private boolean attentionBagsShowed = false;
    private boolean isGDS;
    @NonNull
    private TravelExtraGridState travelExtraGridState = TravelExtraGridState.NONE;
    /**
     * Can become null through setErrors(null); getError and isCancelled both check for null before
     * iterating.
     */
    private List<Error> errors = new ArrayList<>();

    private List<DisruptedInfo> disruptedInfos = new ArrayList<>();

    public BookingFlags(){
    }

    /**
     * copy constructor
     */
    public BookingFlags(BookingFlags flag){
        this.isRoundTrip = flag.isRoundTrip;
        this.isTransatlantic = flag.isTransatlantic;
        this.ukRoute = flag.ukRoute;
        this.isGroup = flag.isGroup;
        this.isMultiCity = flag.isMultiCity;
        this.isRedemptionPnr = flag.isRedemptionPnr;
        this.referralB = flag.referralB;
        this.sameBags = flag.sameBags;
        this.sameSports = flag.sameSports;
        this.nonAstral = flag.nonAstral;
        this.obeLoginFailed = flag.obeLoginFailed;
        this.corporate = flag.corporate;
        this.attentionSeatShowed = flag.attentionSeatShowed;
        this.attentionBagsShowed = flag.attentionBagsShowed;
        this.isGDS = flag.isGDS;
        this.travelExtraGridState = flag.travelExtraGridState;
        // Assigns the reference, not a copy of the list.
        this.errors = flag.errors;
    }

    /**
     * Only the grid state is reset; every boolean, errors and disruptedInfos keep their values.
     */
    public void clear(){
        travelExtraGridState = TravelExtraGridState.NONE;
    }

    public List<DisruptedInfo> getDisruptedInfos() {
        return disruptedInfos;
    }

    /**
     * Returns null when rph is null or empty, when errors is null or empty, or when no error
     * matches; otherwise it returns the first error in list order whose rph equals the argument.
     * For example, with errors whose rph values are "1" and "2", getError("2") returns the second
     * one and getError("3") returns null.
     */
    public Error getError(String rph){
        if (TextUtils.isEmpty(rph) || errors == null || errors.isEmpty()) return null;
        for (Error error : errors) {
            if (rph.equals(error.getRph())){
                return error;
            }
        }
        return null;
    }

    public List<Error> getErrors() {
        return errors;
    }

    @NonNull
    public TravelExtraGridState getTravelExtraGridState() {
        return travelExtraGridState;
    }

    public boolean isAttentionBagsShowed() {
        return attentionBagsShowed;
    }

    public boolean isAttentionSeatShowed() {
        return attentionSeatShowed;
    }

    /**
     * True as soon as any error has type RESERVATION_CANCELLED; a null or empty list gives false.
     */
    public boolean isCancelled(){
        if (errors != null){
            for (Error error : errors) {
                if (error.getErrorType() == Error.ErrorType.RESERVATION_CANCELLED){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCorporate() {
        return corporate;
    }

    public boolean isGDS() {
        return isGDS;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isMultiCity() {
        return isMultiCity;
    }

    public boolean isNonAstral() {
        return nonAstral;
    }

    public boolean isObeLoginFailed() {
        return obeLoginFailed;
    }

    public boolean isRedemptionPnr() {
        return isRedemptionPnr;
    }

    public boolean isReferralB() {
        return referralB;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public boolean isSameBags() {
        return sameBags;
    }
    public boolean isSameSports() {
        return sameSports;
    }

    public boolean isTransatlantic() {
        return isTransatlantic;
    }

    public boolean isUkRoute() {
        return ukRoute;
    }

    public void setAttentionBagsShowed(boolean attentionBagsShowed) {
        this.attentionBagsShowed = attentionBagsShowed;
    }

    public void setAttentionSeatShowed(boolean attentionSeatShowed) {
        this.attentionSeatShowed = attentionSeatShowed;
    }

    public void setCorporate(boolean corporate) {
        this.corporate = corporate;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setDisruptedInfos(List<DisruptedInfo> disruptedInfos) {
        this.disruptedInfos = disruptedInfos;
    }

    /**
     * Passing null is allowed; the lookups above then treat the booking as having no errors.
     */
    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setGDS(boolean GDS) {
        isGDS = GDS;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setMultiCity(boolean multiCity) {
        isMultiCity = multiCity;
    }

    public void setNonAstral(boolean nonAstral) {
        this.nonAstral = nonAstral;
    }

    public void setObeLoginFailed(boolean obeLoginFailed) {
        this.obeLoginFailed = obeLoginFailed;
    }

    public void setRedemptionPnr(boolean redemptionPnr) {
        isRedemptionPnr = redemptionPnr;
    }

    public void setReferralB(boolean referralB) {
        this.referralB = referralB;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setSameBags(boolean sameBags) {
        this.sameBags = sameBags;
    }
    public void setSameSports(boolean sameSports) {
        this.sameSports = sameSports;
    }

    public void setTransatlantic(boolean transatlantic) {
        isTransatlantic = transatlantic;
    }

    public void setTravelExtraGridState(@NonNull TravelExtraGridState travelExtraGridState) {
        this.travelExtraGridState = travelExtraGridState;
    }

    public void setUkRoute(boolean ukRoute) {
        this.ukRoute = ukRoute;
    }
}
