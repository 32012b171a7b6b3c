/*
 * Turns the scale's callback-style weighing into a Flow: invoke starts the scale, maps each
 * ScalePeripheralStatus from the callback to a ScaleBagState and sends it to the collector.
 * Sending stops once a stable weight arrives, because that case closes the channel and ends
 * collection.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import com.dorvotia.airwareapplianceapi.ScalePeripheralStatus
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class WeightBagOnDorvotiaDeviceUseCase @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    /**
     * Each case matches one scale status; only the two weight cases carry a reading.
     */
    sealed class ScaleBagState {
        object Receive : ScaleBagState()
        object Running : ScaleBagState()
        data class WeightChanged(val weight: Float, val weightUnit: String) : ScaleBagState()
        data class WeightStable(val weight: Float, val weightUnit: String) : ScaleBagState()
        object Error : ScaleBagState()
        object Offline : ScaleBagState()
        object Idle : ScaleBagState()
        object Completed : ScaleBagState()
        object ItemRemoved : ScaleBagState()
        object Cancelled : ScaleBagState()

    }

    /*
       Starts weighing on the device's scale and emits each status update.
       The flow closes once a stable weight has been reported.
   */
    operator fun invoke(connection: DorvotiaPassengerAPI): Flow<ScaleBagState> = callbackFlow {
        connection.startScale { result ->
            result.status.toString()
            // trySend does not block the callback, and it fails quietly if the channel is closed
            // or full; statuses not listed fall to the empty else and are dropped.
            when (result.status) {
                ScalePeripheralStatus.ERROR -> trySend(ScaleBagState.Error)
                ScalePeripheralStatus.OFFLINE -> trySend(ScaleBagState.Offline)
                ScalePeripheralStatus.COMPLETE -> trySend(ScaleBagState.Completed)
                ScalePeripheralStatus.WEIGHT_STABLE -> {
                    trySend(
                        ScaleBagState.WeightStable(
                            weight = result.scaleData?.weight ?: 0.0f,
                            weightUnit = "${result.scaleData?.weightUnit}"
                        )
                    )
                    // The stable reading is sent first, then the channel is closed, so collection
                    // ends after the collector receives that value.
                    channel.close()
                }

                ScalePeripheralStatus.ITEM_REMOVED -> trySend(ScaleBagState.ItemRemoved)
                ScalePeripheralStatus.RECEIVED -> trySend(ScaleBagState.Receive)

                ScalePeripheralStatus.RUNNING -> trySend(ScaleBagState.Running)

                ScalePeripheralStatus.IDLE -> trySend(ScaleBagState.Idle)
                ScalePeripheralStatus.CANCELLED -> trySend(ScaleBagState.Cancelled)
                ScalePeripheralStatus.WEIGHT_CHANGED -> {
                    trySend(
                        ScaleBagState.WeightChanged(
                            weight = result.scaleData?.weight ?: 0.0f,
                            weightUnit = "${result.scaleData?.weightUnit}"
                        )
                    )
                }

                else -> {}
            }
        }
        // Keeps the producer suspended until the channel is closed or the collector cancels;
        // callbackFlow fails if the block returns without this call.
        awaitClose {
            channel.close()
        }
    }
}
