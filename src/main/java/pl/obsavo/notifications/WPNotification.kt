/*
 * Sets up push notifications. init keeps the application context and the token URL builder,
 * initializes Firebase and registers a channel named after the app label. requestToken sends the
 * Firebase token to the built URL as an asynchronous GET and logs only transport failures.
 */
package pl.obsavo.notifications

import android.content.Context
import android.util.Log
import androidx.annotation.DrawableRes
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pl.obsavo.notifications.new_.notifications

object WPNotification {
    private const val CHANNEL_ID = "notifications"
    private const val TAG = "WPNotification"

    private lateinit var context: Context
    private lateinit var tokenUrlBuilder: (String) -> String

    fun init(context: Context, @DrawableRes iconRes: Int, tokenUrlBuilder: (String) -> String) {
        this.context = context.applicationContext
        this.tokenUrlBuilder = tokenUrlBuilder
        FirebaseApp.initializeApp(this.context)
        val name = this.context.applicationInfo.loadLabel(this.context.packageManager).toString()
        this.context.notifications().registerNotificationChanel(CHANNEL_ID, name)
    }

    fun requestToken() {
        // init must run first, or Firebase and tokenUrlBuilder are unset; a null token returns
        // without retrying.
        val token = FirebaseInstanceId.getInstance().token ?: return
        val request = Request.Builder().url(tokenUrlBuilder(token)).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "Token registration failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing the response frees the connection. Its status is ignored, so an error
                // reply goes unlogged.
                response.close()
            }
        })
    }
}
