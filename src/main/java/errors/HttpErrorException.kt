package errors

import okhttp3.ResponseBody

/**
 * A server answer with a status outside 2xx; the body is kept for whoever wants to read it.
 */
class HttpErrorException(val code: Int, val errorBody: ResponseBody?) : Exception("HTTP error $code")
