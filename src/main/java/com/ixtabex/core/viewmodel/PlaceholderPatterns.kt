/*
 * Matches a # followed by P, J or S, anywhere in the text.
 */
package com.ixtabex.core.viewmodel

import java.util.regex.Pattern

val placeholderPattern: Pattern = Pattern.compile("#[PJS]")
