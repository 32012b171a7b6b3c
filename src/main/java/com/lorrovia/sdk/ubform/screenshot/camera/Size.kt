package com.lorrovia.sdk.ubform.screenshot.camera

/**
 * A picture or preview size in pixels.
 */
data class Size(val width: Int, val height: Int)
