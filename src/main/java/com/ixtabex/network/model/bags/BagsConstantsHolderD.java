/*
 * Declares an empty, final class with no fields, methods or constructors.
 */
package com.ixtabex.network.model.bags;

public final class BagsConstantsHolderD {
}
