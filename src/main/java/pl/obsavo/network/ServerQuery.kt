/*
 * Base for a Retrofit call run as a ParametrizedAction. execute creates service S, has the
 * subclass build the Call for the parameter, and enqueues it. A 2xx response hands its body to the
 * callback; other codes and transport errors become a NetworkFailure.
 */
package pl.obsavo.network

import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.callbacks.ActionCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

abstract class ServerQuery<P, R, S>(private val retrofit: Retrofit,
                                    private val serviceClass: Class<S>,
                                    private val callback: ActionCallback<R, NetworkFailure>) : ParametrizedAction<P> {

    protected abstract fun getServiceCall(service: S, param: P): Call<R>

    override fun execute(param: P) {
        getServiceCall(retrofit.create(serviceClass), param).enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                if (response.isSuccessful) {
                    // The body can be null, for example on a 204 reply.
                    callback.onResponse(response.body())
                } else {
                    callback.onFailure(NetworkFailure(response.code(), response.errorBody()?.string()))
                }
            }

            override fun onFailure(call: Call<R>, t: Throwable) {
                callback.onFailure(NetworkFailure(exception = t))
            }
        })
    }
}
