/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.module.heathrowExpress.presentation;

public final class HeathrowExpressPresentationMarker {
}
