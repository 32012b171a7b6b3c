/*
 * Enumerates three enrollment states: NOT_ENROLLED, VERSION_A and VERSION_B.
 */
package com.brivabex.zalladex.api;

public enum EnrollmentStatus {
    NOT_ENROLLED,
    VERSION_A,
    VERSION_B;
}
