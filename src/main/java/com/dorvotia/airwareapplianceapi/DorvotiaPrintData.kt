package com.dorvotia.airwareapplianceapi

/**
 * Concrete DorvotiaDataClass whose format and element array are set from the constructor and stay
 * mutable.
 */
class DorvotiaPrintData(format: String, bagTagData: Array<DorvotiaDataElement>) : DorvotiaDataClass(){
    override var dataFormat = format
    override var dorvotiaData  = bagTagData
}
