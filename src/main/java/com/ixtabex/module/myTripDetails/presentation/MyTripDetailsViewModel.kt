package com.ixtabex.module.myTripDetails.presentation

private const val THREE_FIELD_NUMBER = 3
