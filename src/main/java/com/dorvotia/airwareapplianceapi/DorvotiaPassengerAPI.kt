package com.dorvotia.airwareapplianceapi

const val DORVOTIA_PASSENGER_API_TAG = "DorvotiaPassengerAPI"
