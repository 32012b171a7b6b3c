package app.taldevo

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class TaldeVoHolder(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : TaldeVo {
    /**
     * Holds a nullable SimpleType for each ClassDescriptor key, created by the given storage manager.
     */
    private val cache: CacheWithNullableValues<ClassDescriptor, SimpleType?> =
        storageManager.createCacheWithNullableValues()

}
