/*
 * Formats the current local time or date, read from the system default zone, with a
 * caller-supplied DateTimeFormatter pattern.
 */
package dev.belnodex.simplehud.client.utils

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object TimeUtil {

    fun getFormattedTime(format: String): String {
        // An invalid pattern throws IllegalArgumentException.
        return LocalTime.now().format(DateTimeFormatter.ofPattern(format))
    }

    fun getFormattedDate(format: String): String {
        return LocalDate.now().format(DateTimeFormatter.ofPattern(format))
    }

}
