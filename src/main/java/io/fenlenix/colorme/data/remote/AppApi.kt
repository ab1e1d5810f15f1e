/*
 * Retrofit declaration of one suspending POST that sends a base64 request with an Authorization
 * header and decodes the response envelope.
 */
package io.fenlenix.colorme.data.remote

import io.fenlenix.colorme.data.model.ApiRequestFirebaseFunction
import io.fenlenix.colorme.data.model.ApiResponseFirebaseFunction

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Read once, when this top-level value is first initialized; the system property, if set,
 * overrides the fallback host.
 */
val BASE_URL: String = System.getProperty("colorme.analysis.url") ?: "https://analyzeface.example"

interface AppApi {
    @POST
    suspend fun analyzeFace(
        @Url url: String = "$BASE_URL/",
        @Header("Authorization") authHeader: String,
        @Body request: ApiRequestFirebaseFunction
    ): ApiResponseFirebaseFunction

}
