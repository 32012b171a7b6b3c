/*
 * Plain holder for passenger form data: a dial code, party counts by passenger category, the
 * inbound and outbound selected flight ids, and several flags, each with a getter and setter. It
 * has no logic and no Parcelable support, so values stay exactly as set; unset counts read 0,
 * flags read false and strings read null.
 */
package com.ixtabex.network.model;

public class PassengerInfoResponse {
	/**
	 * Stored as given, with no format check.
	 */
	private  String  dialCode;
	private  boolean  groupBooking;
	private  String  inB;
	private  String  inboundSeleteFlightId;
	/**
	 * The four counts are independent ints. Nothing checks that they are non-negative or adds them
	 * up, so a caller needing the party size must sum them itself: 2 adults, 1 child and 1 infant
	 * give 4.
	 */
	private  int  numberOfAdult;
	private  int  numberOfChild;
	private  int  numberOfInfant;
	private  int  numberOfYoungAdult;
	private  String  outB;
	private  String  outboundSeleteFlightId;
	/**
	 * Every flag defaults to false, and nothing records whether it was ever set, so a flag that
	 * was never set cannot be told apart from an explicit false.
	 */
	private boolean showAdditonalDtl;
	private boolean transatlantic;
	private boolean showInsurance;
	private boolean ukRoute;

    public String getDialCode() {
        return dialCode;
    }

    public String getInB() {
        return inB;
    }

    public String getInboundSeleteFlightId() {
        return inboundSeleteFlightId;
    }

    public int getNumberOfAdult() {
        return numberOfAdult;
    }

    public int getNumberOfChild() {
        return numberOfChild;
    }

    public int getNumberOfInfant() {
        return numberOfInfant;
    }

    public int getNumberOfYoungAdult() {
        return numberOfYoungAdult;
    }

    public String getOutB() {
        return outB;
    }

    public String getOutboundSeleteFlightId() {
        return outboundSeleteFlightId;
    }

    public boolean isGroupBooking() {
        return groupBooking;
    }

    public boolean isShowAdditonalDtl() {
        return showAdditonalDtl;
    }


    public boolean isShowInsurance() {
        return showInsurance;
    }

    public boolean isTransatlantic() {
        return transatlantic;
    }

    public boolean isUkRoute() {
        return ukRoute;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setGroupBooking(boolean groupBooking) {
        this.groupBooking = groupBooking;
    }

    public void setInB(String inB) {
        this.inB = inB;
    }

    public void setInboundSeleteFlightId(String inboundSeleteFlightId) {
        this.inboundSeleteFlightId = inboundSeleteFlightId;
    }

    public void setNumberOfAdult(int numberOfAdult) {
        this.numberOfAdult = numberOfAdult;
    }

    public void setNumberOfChild(int numberOfChild) {
        this.numberOfChild = numberOfChild;
    }

    public void setNumberOfInfant(int numberOfInfant) {
        this.numberOfInfant = numberOfInfant;
    }

    public void setNumberOfYoungAdult(int numberOfYoungAdult) {
        this.numberOfYoungAdult = numberOfYoungAdult;
    }

    public void setOutB(String outB) {
        this.outB = outB;
    }

    public void setOutboundSeleteFlightId(String outboundSeleteFlightId) {
        this.outboundSeleteFlightId = outboundSeleteFlightId;
    }

    public void setShowAdditonalDtl(boolean showAdditonalDtl) {
        this.showAdditonalDtl = showAdditonalDtl;
    }

    public void setShowInsurance(boolean showInsurance) {
        this.showInsurance = showInsurance;
    }

    public void setTransatlantic(boolean transatlantic) {
        this.transatlantic = transatlantic;
    }

    public void setUkRoute(boolean ukRoute) {
        this.ukRoute = ukRoute;
    }
}
