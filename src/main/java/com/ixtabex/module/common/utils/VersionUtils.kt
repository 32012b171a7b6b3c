/*
 * Each getter rereads the running SDK level and compares it with API 29.
 */
package com.ixtabex.module.common.utils

import android.os.Build

val sdkEqualsOrGreaterThan29: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
val sdkGreaterThan29: Boolean get() = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
