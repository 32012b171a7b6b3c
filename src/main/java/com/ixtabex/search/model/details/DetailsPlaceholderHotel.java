/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.ixtabex.search.model.details;

public final class DetailsPlaceholderHotel {
}
