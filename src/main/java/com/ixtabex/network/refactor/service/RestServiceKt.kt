/*
 * Package-level header names and values; RestService reads X_API_KEY, WELROREL_HEADER_TOKEN,
 * HEADER_CHANNEL_TYPE, HEADER_ACCEPT, HEADER_CONTENT_TYPE_VALUE and the platform-type pair when it
 * builds each request's headers.
 */
@file:JvmName("RestServiceKt")

package com.ixtabex.network.refactor.service

const val X_API_KEY = "x-api-key";


/**
 * Header carrying the token from WelrorelTokenHolder, set on every request.
 */
const val WELROREL_HEADER_TOKEN = "X-D-Token";
const val HEADER_BROWSER = "browser";
const val HEADER_BROWSER_VALUE = "chrome";
const val HEADER_DEVICE = "device";
const val HEADER_OS = "os";
const val HEADER_OS_VALUE = "android";
const val HEADER_CHANNEL_TYPE = "X-Channel-Type";
const val HEADER_ACCEPT = "Accept";
const val HEADER_CONTENT_TYPE_KEY = "Content-Type";
const val HEADER_CONTENT_TYPE_VALUE = "application/json";
const val HEADER_PLATFORM_TYPE_KEY = "X-Platform-Type";
const val HEADER_PLATFORM_TYPE_VALUE = "Android";
