/*
 * Wraps the profile and loyalty-account endpoints of IxtabexServiceEndpoints and turns each
 * Retrofit reply into calls on an IxtaBexResponseListener. Most methods map app models into
 * gateway request bodies with ProfileMapper, hand the call to callEndPoint, and map gateway
 * responses back to ProfilesJson. The rest enqueue the Retrofit call themselves and, after
 * logging, report failures as an empty ServiceError. All requests of one instance share the
 * customHeaders map, which getHeaders lays over the base headers: a header set by
 * createAerClubAccount or verifyAccount reaches every request whose headers are built while it is
 * present, and getLoyaltyPrograms drops them all. Some calls also update shared state before
 * telling the listener, namely the XSRF token, cached trips and stored account data.
 */
package com.ixtabex.network.refactor.service

import android.app.Activity
import android.content.Context
import com.ixtabex.ApiGateway
import com.ixtabex.auth0.AuthHelper
import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.OBESessionResponse
import com.ixtabex.core.model.ProfileTokenWrapper
import com.ixtabex.core.model.avios.AviosData
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.CustLoyalty
import com.ixtabex.network.model.ProfileInfo
import com.ixtabex.network.model.ProfileModifyJson
import com.ixtabex.network.model.ProfilesAPIGWJson
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.network.model.ProfilesJsonAPIGW
import com.ixtabex.network.model.ReadRequestsJson
import com.ixtabex.network.model.WarningsJson
import com.ixtabex.network.model.profile.ProfileResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.network.utils.LogUtils
import com.ixtabex.profile.utils.ProfileUtils
import com.auth0.android.Auth0Exception
import com.google.gson.JsonParseException
import app.cache.convert.ProfileTripMapper
import app.profile.mapper.ProfileMapper
import okhttp3.Interceptor
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.HashMap

/**
 * One instance keeps one Retrofit-backed api and one header map for its whole lifetime; several
 * methods change that map, so requests from the same instance see each other's header changes.
 */
class LoyaltyService : IxtaBexRestService() {
    private val api: IxtabexServiceEndpoints

    // Extra headers added on top of the base ones for the following requests
    private var customHeaders: HashMap<String, String>

    init {
        // The api proxy is created once here, with true passed to getRetrofit, and every request
        // method of this instance reuses it.
        val retrofit: Retrofit = getRetrofit(true)
        api = retrofit.create(IxtabexServiceEndpoints::class.java)
        customHeaders = hashMapOf()
    }

    /**
     * A successful reply with a null body gives onSuccess(null), because pricePoints is read
     * through a safe call. Any error status or transport failure gives onFailure(null,
     * ServiceError()) with no details taken from the response.
     */
    fun getAvoisPoints(listener: IxtaBexResponseListener<List<PricePoint>>) {
        api.getAviosPoints().enqueue(object :
            Callback<AviosData> {
            override fun onResponse(call: Call<AviosData>, response: Response<AviosData>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    listener.onSuccess(body?.pricePoints)
                } else {
                    listener.onFailure(null, ServiceError())
                }
            }

            override fun onFailure(call: Call<AviosData>, t: Throwable) {
                LogUtils.e(t)
                listener.onFailure(null, ServiceError())
            }
        })
    }

    fun createOBESession(listener: IxtaBexResponseListener<ResponseBody>) {
        // The onRequestStarted call here is matched by onRequestFinished in both callbacks, so
        // every way the request can end closes what was started here.
        InternetActionManager.getInstance().onRequestStarted()
        api.createOBESession().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                InternetActionManager.getInstance().onRequestFinished()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // string() consumes the response stream, so from this point text is the only
                    // copy of the body.
                    val text = body.string()
                    val fromJson =
                        JsonUtils.fromJson(text, OBESessionResponse::class.java)
                    // The XSRF token comes from profileCorrelationId and is stored before the
                    // listener is told. body.string() reads the body here, so a new body with the
                    // same content is passed on.
                    CookieStorage.setXsrfToken(fromJson?.profileCorrelationId)
                    listener.onSuccess(ResponseBody.create(body.contentType(), text))
                } else {
                    listener.onFailure(null, ServiceError())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                InternetActionManager.getInstance().onRequestFinished()
                LogUtils.e(t)
                listener.onFailure(null, ServiceError())
            }
        })
    }

    fun readAviosTransactions(listener: IxtaBexResponseListener<ProfilesJson>) {
        // The gateway ProfilesJsonAPIGW is mapped to ProfilesJson on both the success and the
        // failure path. A null payload stays null and is not turned into an empty profile.
        callEndPoint(api.readAviosTransactions(), object : IxtaBexResponseListener<ProfilesJsonAPIGW> {
            override fun onSuccess(data: ProfilesJsonAPIGW?) {
                listener.onSuccess(if (data != null) ProfileMapper().responseToProfilesJson(data) else null)
            }

            override fun onFailure(data: ProfilesJsonAPIGW?, error: ServiceError) {
                listener.onFailure(if (data != null) ProfileMapper().responseToProfilesJson(data) else null, error)
            }
        }, true, ProfilesJsonAPIGW::class.java)
    }

    fun activateAerClubAccount(
        profileJson: ProfileModifyJson,
        listener: IxtaBexResponseListener<ProfilesJson>
    ) {
        // false is passed as the second argument of toProfileModifyApiGw, where
        // createAerClubAccount passes its isRetryCall instead.
        val body = ProfileMapper().toProfileModifyApiGw(profileJson, false)
        // The response is read as Any and thrown away, so the caller learns only success or
        // failure and receives null data in both cases.
        callEndPoint(api.activateAerClubAccount(body), object : IxtaBexResponseListener<Any> {
            override fun onSuccess(data: Any?) {
                listener.onSuccess(null)
            }

            override fun onFailure(data: Any?, error: ServiceError) {
                listener.onFailure(null, error)
            }
        }, true, Any::class.java)
    }

    fun activateAerClubExisting(
        profileJson: ProfileModifyJson,
        aviosUserName: String,
        membershipID: String,
        listener: IxtaBexResponseListener<ProfilesJson>
    ) {
        // Uses the full mapping. The Avios username and membership ID go to the endpoint as
        // separate arguments rather than inside the body.
        val body = ProfileMapper().toProfileModifyApiGwFull(profileJson)
        callEndPoint(api.activateAerClubExisting(aviosUserName, membershipID, body),
            object : IxtaBexResponseListener<ProfilesJsonAPIGW> {
                override fun onSuccess(data: ProfilesJsonAPIGW?) {
                    listener.onSuccess(if (data != null) ProfileMapper().responseToProfilesJson(data) else null)
                }

                override fun onFailure(data: ProfilesJsonAPIGW?, error: ServiceError) {
                    listener.onFailure(if (data != null) ProfileMapper().responseToProfilesJson(data) else null, error)
                }
            }, true, ProfilesJsonAPIGW::class.java)
    }

    fun createAerClubAccount(
        profileJson: ProfileModifyJson,
        isReauthFirstCall: Boolean,
        isRetryCall: Boolean,
        listener: IxtaBexResponseListener<Unit>
    ) {
        // The token is written into the shared customHeaders map and this method never removes it,
        // so it stays on later requests from this instance until getLoyaltyPrograms replaces the
        // map.
        customHeaders["AerClub-Token"] = AccountStorageUtils.getAuthToken()
        val body = ProfileMapper().toProfileModifyApiGw(profileJson, isRetryCall)
        // The caller's listener is passed straight through, with Unit as the expected body type,
        // so it receives whatever callEndPoint reports.
        callEndPoint(
            api.createAerClubAccount(body, isReauthFirstCall),
            listener,
            true,
            Unit::class.java
        )
    }

    fun getAllProfiles(activity: Activity, listener: IxtaBexResponseListener<ProfilesJson>) {
        // Delegates with isShowRetryDialog set to true.
        getAllProfiles(activity, listener, true)
    }

    fun getAllProfiles(
        activity: Activity,
        listener: IxtaBexResponseListener<ProfilesJson>,
        isShowRetryDialog: Boolean
    ) {
        callEndPoint(
            api.getProfilesV2(),
            object : IxtaBexResponseListener<ProfilesAPIGWJson> {
                override fun onSuccess(data: ProfilesAPIGWJson?) {
                    val profiles = if (data != null) ProfileMapper().toProfilesJson(data) else null
                    // Trips, name, username and customer are saved before the listener is told, so
                    // the stored account data is current when onSuccess runs. If mapping gives
                    // null, the listener gets onFailure.
                    profiles?.let {
                        CacheHelper.getInstance().saveTrips(ProfileTripMapper().convert(it), false)
                        AccountStorageUtils.saveProfileName(ProfileUtils.getGivenNameFromProfiles(it))
                        AccountStorageUtils.saveUsername(ProfileUtils.getUsername(it))
                        AccountStorageUtils.saveCustomer(ProfileUtils.getCustomerFromProfiles(it))
                        AccountStorageUtils.saveCustomerId(it)

                        listener.onSuccess(it)
                    } ?: listener.onFailure(null, ServiceError())
                }

                // On failure the listener first gets onFailure with any mapped data that came
                // back, and then a login through AuthHelper starts. If that login yields a
                // profile, the same listener also gets onSuccess, so a caller can see a failure
                // followed by a success.
                override fun onFailure(data: ProfilesAPIGWJson?, error: ServiceError) {
                    listener.onFailure(if (data != null) ProfileMapper().toProfilesJson(data) else null, error)
                    AuthHelper.login(activity, false, object : AuthHelper.ProfileListener {
                        override fun onSuccess(profile: ProfilesJson?) {
                            // A null profile is turned into an Auth0Exception and passed to this
                            // login listener's own onFailure.
                            if (profile != null) listener.onSuccess(profile) else {
                                onFailure(Auth0Exception("Empty profile"))
                            }
                        }

                        override fun onFailure(error: Auth0Exception) {
                        }
                    })
                }
            },
            true,
            ProfilesAPIGWJson::class.java
        )
    }

    fun getLoyaltyPrograms(listener: IxtaBexResponseListener<List<LoyaltyProgram>>) {
        // A new empty map replaces customHeaders before the request is sent, so any AerClub-Token
        // or Authorization override set earlier is gone for this request and for every later one
        // from the instance.
        customHeaders = HashMap()
        // The endpoint returns an array, which is turned into a List with asList before it reaches
        // the listener.
        api.getLoyaltyPrograms().enqueue(object : Callback<Array<LoyaltyProgram>> {
            override fun onFailure(call: Call<Array<LoyaltyProgram>>, t: Throwable) {
                LogUtils.e(t)
                listener.onFailure(null, ServiceError())
            }

            override fun onResponse(
                call: Call<Array<LoyaltyProgram>>,
                response: Response<Array<LoyaltyProgram>>
            ) {
                val body = response.body()
                // An error status is reported through onFailure. A successful response with a
                // null body ends up as onSuccess(null).
                if (response.isSuccessful) listener.onSuccess(body?.asList())
                else listener.onFailure(null, ServiceError())
            }
        })
    }

    /**
     * toMutableMap gives a new map, so the base headers are not changed. Custom entries are copied
     * last, so on a shared key the custom value wins. For example, base {Accept: "json"} with
     * customHeaders {AerClub-Token: "t"} yields both entries.
     */
    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): Map<String, String> {
        val headers = super.getHeaders(chain, gateway).toMutableMap()
        for ((key, value) in customHeaders) headers[key] = value
        return headers
    }

    fun deleteAccount(listener: IxtaBexResponseListener<ResponseBody>) {
        // Unlike the methods that go through callEndPoint, this call is enqueued directly, and the
        // error body is never read.
        api.deleteAccount().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // If the status is not successful, or the body is null, the listener gets
                // onFailure.
                if (response.isSuccessful) {
                    val bodyResponse = response.body()
                    if (bodyResponse != null) {
                        listener.onSuccess(bodyResponse)
                    } else {
                        listener.onFailure(null, ServiceError())
                    }
                } else {
                    listener.onFailure(null, ServiceError())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LogUtils.e(t)
                listener.onFailure(null, ServiceError())
            }
        })
    }

    fun findAviosAccount(
        readRequests: ReadRequestsJson,
        listener: IxtaBexResponseListener<ProfilesJson>
    ) {
        // ReadRequestsJson is mapped to the gateway read-request form before sending. The reply
        // goes through the same ProfilesJsonAPIGW mapping as readAviosTransactions.
        val body = ProfileMapper().toReadRequestsApiGw(readRequests)
        callEndPoint(api.findAviosAccount(body),
            object : IxtaBexResponseListener<ProfilesJsonAPIGW> {
                override fun onSuccess(data: ProfilesJsonAPIGW?) {
                    listener.onSuccess(if (data != null) ProfileMapper().responseToProfilesJson(data) else null)
                }

                override fun onFailure(data: ProfilesJsonAPIGW?, error: ServiceError) {
                    listener.onFailure(if (data != null) ProfileMapper().responseToProfilesJson(data) else null, error)
                }
            }, true, ProfilesJsonAPIGW::class.java)
    }

    fun linkExistingAerclubProfile(
        profileJson: ProfileModifyJson,
        aviosUserName: String,
        membershipID: String,
        listener: IxtaBexResponseListener<Unit>
    ) {
        // Uses the same body mapping and path arguments as activateAerClubExisting, but the reply
        // is not mapped; the listener receives callEndPoint's Unit result directly.
        val body = ProfileMapper().toProfileModifyApiGwFull(profileJson)
        callEndPoint(
            api.linkExistingAerclubProfile(aviosUserName, membershipID, body),
            listener,
            true,
            Unit::class.java
        )
    }

    fun linkNewAerclubProfile(
        profileJson: ProfileInfo,
        username: String,
        membershipID: String,
        listener: IxtaBexResponseListener<Unit>
    ) {
        // The source here is a ProfileInfo, not a ProfileModifyJson, so it is mapped by
        // toProfileInfoApiGw.
        val body = ProfileMapper().toProfileInfoApiGw(profileJson)
        callEndPoint(api.linkNewAerclubProfile(username, membershipID, body),
            listener,
            true,
            Unit::class.java
        )
    }

    /**
     * The context must be a BaseIxtaBexActivity, or the cast throws ClassCastException. The
     * cache is cleared before the request is sent, so it is cleared even if the request then
     * fails.
     */
    fun modifyProfile(
        context: Context, profileModifyJson: ProfileModifyJson,
        listener: IxtaBexResponseListener<ProfileResponse>
    ) {
        (context as BaseIxtaBexActivity).cleanCache()
        val body = ProfileMapper().toProfileModifyApiGwFull(profileModifyJson)
        // The listener goes to callEndPoint unchanged. This call, resendVerification and
        // verifyAccount pass false as the flag, where the other callEndPoint users in this class
        // pass true.
        callEndPoint(
            api.modifyProfile(body),
            listener, false, ProfileResponse::class.java
        )
    }

    fun profileCreate(
        profilesJson: ProfileInfo,
        custLoyalty: CustLoyalty,
        listener: IxtaBexResponseListener<ProfileResponse>
    ) {
        // The profile data and the loyalty membership are merged into one request body by
        // toProfileInfoApiGwWithLoyalty.
        val body = ProfileMapper().toProfileInfoApiGwWithLoyalty(profilesJson, custLoyalty)
        callEndPoint(
            api.profileCreate(body),
            listener,
            true,
            ProfileResponse::class.java
        )
    }

    fun resendVerification(
        email: String,
        listener: IxtaBexResponseListener<ProfileTokenWrapper>
    ) {
        // The email is the only input, and the listener receives the parsed ProfileTokenWrapper
        // from callEndPoint.
        callEndPoint(api.resendVerification(email), listener, false, ProfileTokenWrapper::class.java)
    }

    fun retrieveUsername(email: String, listener: IxtaBexResponseListener<ProfilesJson>) {
        // The method starts with showProgressDialog, and both callbacks call onRequestFinished to
        // end it.
        InternetActionManager.getInstance().showProgressDialog()
        api.retrieveUsername(email).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                InternetActionManager.getInstance().onRequestFinished()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // The body is read once into result, which is then parsed twice: first as
                    // WarningsJson, then as ProfilesJsonAPIGW.
                    val result = body.string()
                    try {
                        // The first warning in the response is reported as the failure
                        val warnings =
                            JsonUtils.fromJson(result, WarningsJson::class.java)?.warnings
                        warnings?.warnings?.forEach { warning ->
                            if (warning != null) {
                                val serviceError = ServiceError()
                                serviceError.code = warning.code
                                serviceError.errorMsg = warning.value
                                listener.onFailure(null, serviceError)
                                // forEach is inline, so this return leaves onResponse entirely and
                                // skips both the later warnings and the success parsing below. For
                                // example, with warnings [null, w1, w2], the null is skipped,
                                // onFailure gets w1's code and value, and w2 is never read.
                                return
                            }
                        }
                    } catch (e: JSONException) {
                        LogUtils.e(e)
                    }
                    // Runs when there are no warnings or the warnings could not be parsed. If the
                    // body does not map, the listener gets onSuccess(null). If parsing throws JsonParseException,
                    // the error is only logged and the listener is not called.
                    try {
                        val fromJson =
                            JsonUtils.fromJson(result, ProfilesJsonAPIGW::class.java)?.let { ProfileMapper().responseToProfilesJson(it) }
                        listener.onSuccess(fromJson)
                    } catch (e: JsonParseException) {
                        LogUtils.e(e)
                    }
                } else {
                    listener.onFailure(null, ServiceError())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                InternetActionManager.getInstance().onRequestFinished()
                LogUtils.e(t)
                listener.onFailure(null, ServiceError())
            }
        })
    }

    fun verifyAccount(token: String, listener: IxtaBexResponseListener<Unit>) {
        // Authorized users send an empty authorization header for the verification call
        if (AccountStorageUtils.isAuthorized()) {
            // Because custom headers win in getHeaders, this empty value replaces the base
            // Authorization header. It is removed again once the verification call completes.
            customHeaders["Authorization"] = ""
        }
        // The wrapper removes the Authorization override on both outcomes before passing the
        // result on. When the user was not authorized, remove finds nothing and changes nothing.
        callEndPoint(api.verifyAccount(token), object : IxtaBexResponseListener<Unit> {
            override fun onSuccess(data: Unit?) {
                customHeaders.remove("Authorization")
                listener.onSuccess(data)
            }

            override fun onFailure(data: Unit?, error: ServiceError) {
                customHeaders.remove("Authorization")
                listener.onFailure(data, error)
            }
        }, false, Unit::class.java)
    }

    fun deleteProfile(
        context: Context,
        deletePath: String,
        listener: IxtaBexResponseListener<ProfileResponse>
    ) {
        (context as BaseIxtaBexActivity).cleanCache()
        // deletePath is passed to the endpoint as it is. As in modifyProfile, the cache is cleared
        // before the call, with the same rule that context must be a BaseIxtaBexActivity.
        callEndPoint(
            api.deleteProfile(deletePath),
            listener, true, ProfileResponse::class.java
        )
    }

    /**
     * Works like the previous overload, but id is also passed to the endpoint together with
     * deletePath.
     */
    fun deleteProfile(
        context: Context, deletePath: String,
        id: String,
        listener: IxtaBexResponseListener<ProfileResponse>
    ) {
        (context as BaseIxtaBexActivity).cleanCache()
        callEndPoint(
            api.deleteProfile(deletePath, id),
            listener, true, ProfileResponse::class.java
        )
    }
}
