/*
 * Base type that gives payload classes a settable format string and an element array.
 */
package com.dorvotia.airwareapplianceapi

abstract class DorvotiaDataClass {
    abstract var dataFormat: String
    abstract var dorvotiaData: Array<DorvotiaDataElement>
}
