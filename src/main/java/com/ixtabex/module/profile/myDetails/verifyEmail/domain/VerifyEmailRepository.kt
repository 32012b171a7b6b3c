/*
 * Declares the network call that sends an email-verification token along with a profile-change
 * body.
 */
package com.ixtabex.module.profile.myDetails.verifyEmail.domain

import com.ixtabex.data.remote.dto.ProfileModifyDto

import okhttp3.ResponseBody

import retrofit2.Call

interface VerifyEmailRepository {
    fun verifyEmail(token: String, requestBody: ProfileModifyDto): Call<ResponseBody>
}
