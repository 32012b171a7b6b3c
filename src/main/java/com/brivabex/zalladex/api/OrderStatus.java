/*
 * Four order states: CREATED, PENDING, COMPLETED and FAILED.
 */
package com.brivabex.zalladex.api;

public enum OrderStatus {
    CREATED,
    PENDING,
    COMPLETED,
    FAILED;
}
