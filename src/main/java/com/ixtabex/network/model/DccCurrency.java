package com.ixtabex.network.model;

/**
 * Currency entry. languageCode is an untyped Object, so callers must check its type before using
 * it.
 */
public class DccCurrency {

	private String code;
	private Object languageCode;
	private String meaning;
	private int order;

	/**
	 * 
	 * @return
	 * The code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 
	 * @param code
	 * The code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 
	 * @return
	 * The languageCode
	 */
	public Object getLanguageCode() {
		return languageCode;
	}

	/**
	 * 
	 * @param languageCode
	 * The languageCode
	 */
	public void setLanguageCode(Object languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * 
	 * @return
	 * The meaning
	 */
	public String getMeaning() {
		return meaning;
	}

	/**
	 * 
	 * @param meaning
	 * The meaning
	 */
	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	/**
	 * 
	 * @return
	 * The order
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * 
	 * @param order
	 * The order
	 */
	public void setOrder(int order) {
		this.order = order;
	}

}
