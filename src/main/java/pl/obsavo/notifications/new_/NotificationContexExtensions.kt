/*
 * Extension that gives any Context a NotificationContextActions wrapper around itself.
 */
package pl.obsavo.notifications.new_

import android.content.Context

fun Context.notifications() = NotificationContextActions(this)
