package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

// 10 MB upload limit
const val FILE_MAX_BYTES_SIZE = 10_485_760
