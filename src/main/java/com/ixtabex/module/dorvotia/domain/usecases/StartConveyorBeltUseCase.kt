/*
 * Starts a conveyor-belt run on a DorvotiaPassengerAPI connection and reports its progress as a
 * cold Flow of ConveyorState. Collecting the flow packs the serial number into a one-element
 * request, calls startConveyorBelt, and maps each peripheral status from the callback to a
 * matching state. The flow stays open until a COMPLETE status closes it or the collector cancels.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.dorvotia.airwareapplianceapi.DorvotiaConveyorBeltData
import com.dorvotia.airwareapplianceapi.DorvotiaDataElement
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import com.dorvotia.airwareapplianceapi.ConveyorBeltPeripheralStatus
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class StartConveyorBeltUseCase @Inject constructor(
    @ApplicationContext val appContext: Context,
) {
    /**
     * Each state mirrors one ConveyorBeltPeripheralStatus, and any status without a case is
     * dropped by the else branch.
     */
    sealed class ConveyorState {
        object Cancelled : ConveyorState()

        object Completed : ConveyorState()

        object Error : ConveyorState()

        object Idle : ConveyorState()

        object NotReady : ConveyorState()

        object Offline : ConveyorState()

        object Oversize : ConveyorState()

        object Receive : ConveyorState()

        object Running : ConveyorState()
    }

    operator fun invoke(connection: DorvotiaPassengerAPI, serialNumber: String): Flow<ConveyorState> {
        return callbackFlow {
            val dorvotiaDataElements: MutableList<DorvotiaDataElement> = mutableListOf()
            // toByteArray encodes the serial number as UTF-8, and it travels as the value of the
            // only element, under key 0x00.
            val byteArray = serialNumber.toByteArray()
            dorvotiaDataElements.add(
                DorvotiaDataElement(
                    key = 0x00.toByte(),
                    value = byteArray,
                )
            )
            val conveyorBeltData = DorvotiaConveyorBeltData(
                format = "AWCONVEYORBELT",
                conveyorBeltData = dorvotiaDataElements
                    .toTypedArray(),
            )
            // The callback runs outside the flow's coroutine, so each status is pushed with
            // trySend, which never suspends, and its result is not checked.
            connection.startConveyorBelt(
                conveyorBeltCallback = { statusResult ->

                    when (statusResult.status) {
                        ConveyorBeltPeripheralStatus.RECEIVED -> {
                            trySend(ConveyorState.Receive)
                        }
                        ConveyorBeltPeripheralStatus.ERROR -> {
                            trySend(ConveyorState.Error)
                        }
                        ConveyorBeltPeripheralStatus.OFFLINE -> {
                            trySend(ConveyorState.Offline)
                        }
                        ConveyorBeltPeripheralStatus.COMPLETE -> {
                            trySend(ConveyorState.Completed)
                            // Only COMPLETE ends the flow: closing the channel after sending
                            // Completed lets collectors finish normally, while Error, Cancelled,
                            // Offline and the other states keep it open.
                            channel.close()
                        }
                        ConveyorBeltPeripheralStatus.IDLE -> {
                            trySend(ConveyorState.Idle)
                        }
                        ConveyorBeltPeripheralStatus.RUNNING -> {
                            trySend(ConveyorState.Running)
                        }
                        ConveyorBeltPeripheralStatus.CANCELLED -> {
                            trySend(ConveyorState.Cancelled)
                        }
                        ConveyorBeltPeripheralStatus.OVERSIZE -> {
                            trySend(ConveyorState.Oversize)
                        }
                        ConveyorBeltPeripheralStatus.NOTREADY -> {
                            trySend(ConveyorState.NotReady)
                        }
                        else -> {}
                    }
                },
                data = conveyorBeltData,
            )
            // awaitClose suspends the builder so the flow outlives this block; without it,
            // callbackFlow fails with an IllegalStateException as soon as the block returns.
            awaitClose {
                channel.close()
            }
        }
    }
}
