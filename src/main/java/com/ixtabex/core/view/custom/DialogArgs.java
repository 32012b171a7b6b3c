/*
 * Holds only private constants: ten string keys covering the title, time bounds, current time, the
 * four bound messages and the cancelable and date-only flags, plus a long NO_TIME set to -1. The
 * class declares no methods or instance state.
 */
package com.ixtabex.core.view.custom;

public final class DialogArgs {
    private static final String TITLE_KEY = "ARGS_TITLE";
    private static final String MIN_TIME_KEY = "ARGS_MIN_TIME";
    private static final String MAX_TIME_KEY = "ARGS_MAX_TIME";
    private static final String CURRENT_TIME_KEY = "ARGS_CURRENT_TIME";
    private static final String MIN_DATE_MESSAGE_KEY = "ARGS_MIN_DATE_MESSAGE";
    private static final String MAX_DATE_MESSAGE_KEY = "ARGS_MAX_DATE_MESSAGE";
    private static final String MIN_TIME_MESSAGE_KEY = "ARGS_MIN_TIME_MESSAGE";
    private static final String MAX_TIME_MESSAGE_KEY = "ARGS_MAX_TIME_MESSAGE";
    private static final String CANCELABLE_KEY = "ARGS_CANCELABLE";
    private static final String ONLY_DATE_KEY = "ARGS_ONLY_DATE";

    private static final long NO_TIME = -1;
}
