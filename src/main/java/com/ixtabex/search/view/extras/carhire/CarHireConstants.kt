/*
 * Declares two file-private integer age bounds, 15 and 28.
 */
package com.ixtabex.search.view.extras.carhire

private const val AGE_LOWER_BOUND = 15
private const val AGE_UPPER_BOUND = 28
