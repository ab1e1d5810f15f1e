/*
 * OkHttp interceptor that can answer a call with a canned JSON reply instead of the network.
 * intercept reads the outgoing request; a non-null response string is wrapped by buildResponse
 * into a 200 reply tied to that request, and otherwise the chain proceeds unchanged.
 */
package io.fenlenix.colorme.data.remote

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor
@Inject
constructor(
    @ApplicationContext
    val context: Context,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val url = request.url.encodedPath
        val httpMethod = request.method

        // No mocked response is configured, so every request goes to the network.
        val responseJson: String? = null

        // The Elvis operator falls through to chain.proceed whenever the string is null.
        return responseJson?.buildResponse(request) ?: chain.proceed(request)
    }

    // OkHttp's build() throws unless the request, protocol, code and message are all set, so each
    // is supplied here alongside the UTF-8 JSON body.
    private fun String.buildResponse(request: Request) =
        Response
            .Builder()
            .code(200)
            .request(request)
            .protocol(Protocol.HTTP_2)
            .message("responseString")
            .body(
                this.toByteArray(Charsets.UTF_8).toResponseBody(
                    "application/json".toMediaTypeOrNull(),
                ),
            ).addHeader("content-type", "application/json")
            .build()
}
