/*
 * Declares a final class with no members; nothing here runs.
 */
package com.ixtabex.network.model.profile;

public final class ProfileUtils {

}
