/*
 * Final class declaring no members, so it holds no state whatsoever.
 */
package com.ixtabex.network.model.checkin;

public final class CheckinStubGamma {
}
