/*
 * Checked exception type with no added fields, constructors or message.
 */
package com.brivabex.zalladex.api;

public final class PaymentException extends Exception {}
