/*
 * Plain mutable holder pairing a code with its meaning and an integer order.
 */
package com.ixtabex.search.model;

public class State {
	private String code;
	private String meaning;
	private int order;

	public State(String code, String meaning, int order) {
		this.code = code;
		this.meaning = meaning;
		this.order = order;
	}

	public String getCode() {
		return code;
	}

	public String getMeaning() {
		return meaning;
	}

	public int getOrder() {
		return order;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Leaves code and meaning null and order zero; this class is separate from the network State
	 * interface that USAState implements.
	 */
	public State() {
	}
}
