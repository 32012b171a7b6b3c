/*
 * One payload entry: a single key byte paired with a byte-array value.
 */
package com.dorvotia.airwareapplianceapi

class DorvotiaDataElement(val key: Byte, val value: ByteArray)
