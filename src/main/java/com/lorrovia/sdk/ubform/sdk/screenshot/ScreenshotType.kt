package com.lorrovia.sdk.ubform.sdk.screenshot

/**
 * Where a screenshot's image comes from: a content Uri or Base64 image data.
 */
enum class ScreenshotType {
    URI,
    BASE64
}
