/*
 * An empty final class with no members, holding no state or behavior.
 */
package com.ixtabex.search.controller;

public final class SearchPlaceholder {
}
