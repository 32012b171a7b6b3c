/*
 * Chooses between the MAIN and SANDBOX environments, which startCheckout takes.
 */
package com.brivabex.zalladex.api;

public enum Environment {
    MAIN,
    SANDBOX;
}
