/*
 * Wraps a Context so notification channels can be registered fluently, with each call returning
 * the same instance for chaining.
 */
package pl.obsavo.notifications.new_

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class NotificationContextActions(private val context: Context) {

    //region NOTIFICATION CHANEL
    fun registerNotificationChanel(chanelId: String, name: String): NotificationContextActions {
        // Channels exist only from API 26 (O); on older devices the call does nothing but still
        // returns this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(chanelId, name, importance)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return this
    }
    //endregion NOTIFICATION CHANEL
}
