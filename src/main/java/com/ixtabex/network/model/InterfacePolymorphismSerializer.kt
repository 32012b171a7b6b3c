package com.ixtabex.network.model

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Example of usage:
 *
 * interface CommonInterface {
 *      val name: String
 * }
 *
 * data class ObjectA(val increase: Int, override val name: String): CommonInterface
 * data class ObjectB(val pointA: Int, val pointB: Int, override val name: String): CommonInterface
 *
 * Instantiate
 * val json = GsonBuilder()
 *  .registerTypeAdapter(CommonInterface::class.java, InterfacePolymorphismSerializer<CommonInterface>())
 *  .create()
 * json.toJson(list)
 */
class InterfacePolymorphismSerializer<TYPE> : JsonSerializer<TYPE> {
    /**
     * Delegates with the runtime class of src so the subtype's own fields are written, not just
     * the declared interface type; src must not be null.
     */
    override fun serialize(src: TYPE, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return context.serialize(src, src!!::class.java)
    }
}
