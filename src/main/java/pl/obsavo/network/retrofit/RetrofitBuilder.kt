/*
 * Builds a new Retrofit for baseUrl on each call, using Gson conversion and a client from
 * HttpClientProvider at the default or a given timeout.
 */
package pl.obsavo.network.retrofit

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder(private val baseUrl: String, private val httpClientProvider: HttpClientProvider) {

    private val mainThread = Handler(Looper.getMainLooper())

    fun getDefaultServer(): Retrofit = build(httpClientProvider.getClient())

    fun getDefaultServerWithTimeout(timeout: Long): Retrofit = build(httpClientProvider.getClient(timeout))

    private fun build(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Executor { mainThread.post(it) })
            .build()
}
