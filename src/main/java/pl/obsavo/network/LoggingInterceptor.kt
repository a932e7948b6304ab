/*
 * OkHttp interceptor that logs each call's method, URL, status code and elapsed milliseconds at
 * debug level under the tag "Network".
 */
package pl.obsavo.network

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        // If proceed throws, the exception propagates and nothing is logged.
        val response = chain.proceed(request)
        val time = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d("Network", "${request.method()} ${request.url()} -> ${response.code()} in $time ms")
        return response
    }
}
