/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.network.model.purchase;

public final class PurchaseTypeMarkerB {

}
