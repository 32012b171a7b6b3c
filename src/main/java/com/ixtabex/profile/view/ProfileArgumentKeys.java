/*
 * Holds five private string constants, each set to the text of its own field name, for profile
 * name, card number, start and end dates and the loyalty constant.
 */
package com.ixtabex.profile.view;

import org.jetbrains.annotations.NotNull;

/**
 * Bundle keys for profile arguments, each marked with NotNull.
 */
public final class ProfileArgumentKeys {
	@NotNull
	private static final String ARG_NAME = "ARG_NAME";
	@NotNull
	private static final String ARG_CARD_NUMBER = "ARG_CARD_NUMBER";
	@NotNull
	private static final String ARG_START_DATE = "ARG_START_DATE";
	@NotNull
	private static final String ARG_END_DATE = "ARG_END_DATE";
	@NotNull
	private static final String ARG_LOYALTY_CONSTANT = "ARG_LOYALTY_CONSTANT";
}
