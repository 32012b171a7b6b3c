/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.search.model;

public final class CarHireBasketPresenter {
}
