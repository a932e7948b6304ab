/*
 * Keeps timestamped event strings in memory and returns them joined as one text. Each timestamp is
 * the local time of the call, down to milliseconds, with no date.
 */
package com.obsavo.android.dialogs

import java.text.SimpleDateFormat
import java.util.Calendar

class WPLogger(val tag: String) {
    private val messages = mutableListOf<String>()

    fun logEvent(event: String) {
        val sdf = SimpleDateFormat("HH:mm:ss.SSS")
        val calendar = Calendar.getInstance()
        val datetime = sdf.format(calendar.time)
        messages.add("$datetime: $event")
    }

    fun getLoggedEvents(): String {
        val builder = StringBuilder()
        for (message in messages) {
            builder.append(message)
            // Every entry, including the last, ends with a line break; an empty log yields an
            // empty string.
            builder.appendLine()
        }
        return builder.toString()
    }
}
