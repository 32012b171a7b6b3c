package app.taldevo

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.types.p0_2

class TaldeVoHolder(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : TaldeVo {
    /**
     * Holds a nullable p0_2 for each e_2 key, created by the given storage manager.
     */
    private val cache: b_2<e_2, p0_2?> =
        storageManager.e()

}
