/*
 * Request body for a priority boarding call, built through one of its constructors and read
 * through getters, with no setters.
 */
package com.ixtabex.network.model;

public class PriorityBoardingRequest {
    /**
     * Marked transient, so Gson leaves action and cost out of the JSON and serializes only code.
     * The two-argument constructor leaves cost null.
     */
    private transient Action action;
    private String code;
    private transient Float cost;

    public PriorityBoardingRequest(Action action, String code, Float cost) {
        this.action = action;
        this.code = code;
        this.cost = cost;
    }

    public PriorityBoardingRequest(Action action, String code) {
        this.action = action;
        this.code = code;
    }

    public PriorityBoardingRequest(){ }

    public Action getAction() {
        return action;
    }

    public String getCode() {
        return this.code;
    }

    public Float getCost() {
        return cost;
    }
}
