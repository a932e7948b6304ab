/*
 * Application class that sets up push notifications and then initializes ads with the AdMob app ID
 * read from resources. The notification setup gives WPNotification a lambda that turns a token
 * into a registration URL carrying the app id, token, device id, current time and the default
 * locale's language.
 */
package com.cynelix.wallpapers3d

import com.cynelix.core.statics.BaseAppContext
import com.google.android.gms.ads.RequestConfiguration
import com.obsavo.wallpaper_support.ads.AdsUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pl.obsavo.notifications.WPNotification

class AppBase : BaseAppContext() {
    override fun onCreate() {
        super.onCreate()
        initNotifications()
        val admobAppId = getString(R.string.admob_id)
        AdsUtils.initialize(this, admobAppId)
        RequestConfiguration.Builder().setTestDeviceIds(listOf("27631BA4916ECE0FD28C7FCF1286DD2F"))
    }

    private fun initNotifications() {
        WPNotification.init(this, R.drawable.ic_launcher) { token ->
            val timeFormat = SimpleDateFormat("HH:mm")
            val calendar = Calendar.getInstance()
            // The time is the current local time as 24-hour hours and minutes, for example 14:05.
            val godzina = timeFormat.format(calendar.time)
            "$SERVER_ADDRESS/android/powiadomienia_push.php?opcja=dodaj&applicationId=${resources.getInteger(R.integer.app_id)}&tokenFCM=$token&id_tel=${getDeviceId_2()}&godzina=$godzina&jezyk=${Locale.getDefault().language}"
        }
    }
}
