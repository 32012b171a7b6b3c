/*
 * A final class that declares no members or constants.
 */
package com.ixtabex.core.viewmodel;

public final class ViewModelConstants {
}
