package com.lorrovia.sdk.ubform.di

import com.lorrovia.sdk.ubform.db.QueueStorage
import com.lorrovia.sdk.ubform.net.NetworkClient

/**
 * What the SDK's parts share: the client for the feedback server and the resubmission queue.
 */
class Component(
    val networkClient: NetworkClient,
    val storage: QueueStorage
)
