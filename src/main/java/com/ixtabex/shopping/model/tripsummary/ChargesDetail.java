package com.ixtabex.shopping.model.tripsummary;

/**
 * Charges of a fare hold; the app carries it along and reads nothing from it.
 */
public class ChargesDetail {
}
