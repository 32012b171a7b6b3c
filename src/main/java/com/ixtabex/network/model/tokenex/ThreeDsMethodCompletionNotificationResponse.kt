/*
 * Empty response type: it has no fields and carries no data.
 */
package com.ixtabex.network.model.tokenex

class ThreeDsMethodCompletionNotificationResponse
