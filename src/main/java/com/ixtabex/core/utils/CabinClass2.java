/*
 * Enumerates four cabin classes; ordinals follow declaration order, starting at Economy.
 */
package com.ixtabex.core.utils;

public enum CabinClass2 {
    Economy,
    Business,
    Gold_Circle_Economy,
    Gold_Circle_Business
}
