/*
 * Holds an Action and a code, plus an optional cost that getCost returns.
 */
package com.ixtabex.network.model;

public class LoungeRequest {

    private Action action;
    private String code;
    /**
     * Marked transient, so Java serialization and Gson's default settings leave it out. The
     * two-argument constructor leaves it null.
     */
    private transient Float cost;

    public LoungeRequest(Action action, String code) {
        this.action = action;
        this.code = code;
    }

    public LoungeRequest(Action action, String code, Float cost) {
        this.action = action;
        this.code = code;
        this.cost = cost;
    }

    public LoungeRequest() {
    }

    public Action getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    public Float getCost() {
        return cost;
    }

}
