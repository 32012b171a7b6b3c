/*
 * Request body asking for rates for a card payment. It carries method, subtype, token, first and
 * last card digits, amount, currency, product lines and total, with channel and token source
 * preset. As a Parcelable, writeToParcel emits the eleven fields in a fixed order, the private
 * Parcel constructor reads them back in that order, and CREATOR connects the two. Products are
 * parceled through their own CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DCCRatesRequest implements Parcelable {

	public static final Creator<DCCRatesRequest> CREATOR = new Creator<DCCRatesRequest>() {
		@Override
		public DCCRatesRequest createFromParcel(final Parcel source) {
			return new DCCRatesRequest(source);
		}

		@Override
		public DCCRatesRequest[] newArray(final int size) {
			return new DCCRatesRequest[size];
		}
	};

	private String paymentMethod;

	private String subType;

	/**
	 * Not a constructor parameter, so every instance built in code sends mobile. Only a parcel
	 * read can replace it.
	 */
	private String channel = "mobile";

	private String token;

	private String paymentAccountFirstDigits;

	private String paymentAccountLastDigits;

	private String amount;

	private String currency;

	private List<Product> products;

	private String totalAmount;

	/**
	 * Preset the same way as channel. The constructors leave it untouched, and a parcel read
	 * restores whatever was written.
	 */
	private String tokenSource = "TOKEN_EX";

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(this.paymentMethod);
		dest.writeString(this.subType);
		dest.writeString(this.channel);
		dest.writeString(this.token);
		dest.writeString(this.paymentAccountFirstDigits);
		dest.writeString(this.paymentAccountLastDigits);
		dest.writeString(this.amount);
		dest.writeString(this.currency);
		// Written as a typed list and read back at the matching spot with Product.CREATOR.
		dest.writeTypedList(this.products);
		dest.writeString(this.totalAmount);
		dest.writeString(this.tokenSource);
	}

	public DCCRatesRequest() {
		// Empty
	}

	/**
	 * Sets every field except channel and tokenSource, which keep their presets. Amounts stay
	 * strings exactly as passed.
	 */
	public DCCRatesRequest(final String paymentMethod, final String subType, final String token,
						   final String paymentAccountFirstDigits,
						   final String paymentAccountLastDigits, final String amount, final String currency,
						   final List<Product> products, final String totalAmount) {
		this.paymentMethod = paymentMethod;
		this.subType = subType;
		this.token = token;
		this.paymentAccountFirstDigits = paymentAccountFirstDigits;
		this.paymentAccountLastDigits = paymentAccountLastDigits;
		this.amount = amount;
		this.currency = currency;
		this.products = products;
		this.totalAmount = totalAmount;
	}

	/**
	 * Reads in exactly the writeToParcel order. A mismatch would shift every later field.
	 */
	private DCCRatesRequest(final Parcel in) {
		this.paymentMethod = in.readString();
		this.subType = in.readString();
		this.channel = in.readString();
		this.token = in.readString();
		this.paymentAccountFirstDigits = in.readString();
		this.paymentAccountLastDigits = in.readString();
		this.amount = in.readString();
		this.currency = in.readString();
		this.products = in.createTypedArrayList(Product.CREATOR);
		this.totalAmount = in.readString();
		this.tokenSource = in.readString();
	}

	/**
	 * One product line of the request: a type label and a float amount, parceled as a string and
	 * then a float.
	 */
	public static class Product implements Parcelable {

		public static final Creator<Product> CREATOR = new Creator<Product>() {
			@Override
			public Product createFromParcel(final Parcel source) {
				return new Product(source);
			}

			@Override
			public Product[] newArray(final int size) {
				return new Product[size];
			}
		};

		private String productType;

		private float amount;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(this.productType);
			dest.writeFloat(this.amount);
		}

		public Product() {
			// Empty
		}

		public Product(final String productType, final float amount) {
			this.productType = productType;
			this.amount = amount;
		}

		/**
		 * Package-private, so CREATOR in this file is the route used to build from a parcel.
		 */
		Product(final Parcel in) {
			this.productType = in.readString();
			this.amount = in.readFloat();
		}
	}
}
