/*
 * An empty final class that declares no fields or methods.
 */
package com.ixtabex.architecture.screen.seats.view;

public final class SeatsUtilities {
}
