package com.ixtabex.profile.view;

import xg.l_2;

/**
 * Bundle keys for profile arguments, each marked with l_2.
 */
public final class ProfileArgumentKeys {
	@l_2
	private static final String ARG_NAME = "ARG_NAME";
	@l_2
	private static final String ARG_CARD_NUMBER = "ARG_CARD_NUMBER";
	@l_2
	private static final String ARG_START_DATE = "ARG_START_DATE";
	@l_2
	private static final String ARG_END_DATE = "ARG_END_DATE";
	@l_2
	private static final String ARG_LOYALTY_CONSTANT = "ARG_LOYALTY_CONSTANT";
}
