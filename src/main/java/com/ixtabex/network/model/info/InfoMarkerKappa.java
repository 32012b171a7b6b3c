/*
 * An empty final class that cannot be extended and holds nothing.
 */
package com.ixtabex.network.model.info;

public final class InfoMarkerKappa {
}
