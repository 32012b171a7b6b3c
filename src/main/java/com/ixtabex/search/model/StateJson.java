package com.ixtabex.search.model;

/**
 * The state of an airport in the airports reference data, wrapped as the JSON has it: {"state": {...}}.
 */
public class StateJson {

    private State state;

    public StateJson() {
    }

    public StateJson(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
