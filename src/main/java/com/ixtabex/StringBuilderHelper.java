/*
 * Appends two flag-and-text pairs in order, each flag written as true or false.
 */
package com.ixtabex;

public final class StringBuilderHelper {
    public static void appendAll(StringBuilder builder, boolean firstFlag, String firstText, boolean secondFlag, String secondText) {
        builder.append(firstFlag).append(firstText).append(secondFlag).append(secondText);
    }

}
