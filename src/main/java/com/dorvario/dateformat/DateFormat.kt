/*
 * Formats epoch-millisecond timestamps into short time or date strings for display. Time output
 * either follows the device's 12/24-hour setting, read through appContext, or uses a fixed clock.
 * Date output shows "MMM dd" within the current year and "dd/MM/yyyy" otherwise. With CHEK_TODAY,
 * formatDate calls formatTime for same-day stamps; both methods synchronize on this object, so
 * that nested call re-enters the same monitor. appContext must be set before the system-setting or
 * "yesterday" paths run.
 */
package com.dorvario.dateformat

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormat {
    /**
     * Kept in a process-wide object so every formatter call can reach string resources and system
     * settings without passing a context.
     */
    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    fun is24HourFormat(): Boolean {
        val context = appContext
        // Without a context it logs and reports false, so SYSTEM_SETTINGS then falls back to the
        // "hh:mm a" pattern.
        if (context == null) {
            Log.e(javaClass.simpleName, "appContext is null")
            return false
        }
        return android.text.format.DateFormat.is24HourFormat(context)
    }

    @Synchronized
    fun formatTime(
        createAt: Long?,
        displayFormat: TimeTypeFormat = TimeTypeFormat.SYSTEM_SETTINGS
    ): String {
        // A null timestamp yields an empty string rather than an exception.
        createAt ?: return ""
        return when (displayFormat) {

            TimeTypeFormat.SYSTEM_SETTINGS -> {
                if (is24HourFormat()) {
                    // Locale.US fixes digits and the AM/PM marker whatever the device language;
                    // for example, 14:05 renders as "14:05" here and "02:05 PM" in the 12-hour
                    // pattern.
                    SimpleDateFormat("HH:mm", Locale.US).format(createAt)
                } else {
                    SimpleDateFormat("hh:mm a", Locale.US).format(createAt)
                }
            }
            TimeTypeFormat.HOUR_24 -> SimpleDateFormat("HH:mm", Locale.US).format(createAt)
            TimeTypeFormat.HOUR_12 -> SimpleDateFormat("hh:mm a", Locale.US).format(createAt)
        }

    }

    @Synchronized
    fun formatDate(
        createAt: Long?,
        displayFormat: DateTypeFormat = DateTypeFormat.DATE
    ): String {

        createAt ?: return ""
        // Both calendars use the default time zone, so the fields below compare local wall-clock
        // values.
        val messageCalendarSend = Calendar.getInstance().apply { timeInMillis = createAt }
        val currentCalendar = Calendar.getInstance()

        // difference -> value
        val differenceYear = if (messageCalendarSend.get(Calendar.YEAR) - currentCalendar.get(Calendar.YEAR) >= 0) {
            messageCalendarSend.get(Calendar.YEAR) - currentCalendar.get(Calendar.YEAR)
        } else {
            currentCalendar.get(Calendar.YEAR) - messageCalendarSend.get(Calendar.YEAR)
        }

        // Each difference is the absolute gap of one field, not elapsed time. For example, Dec 31
        // against Jan 1 of the next year gives year 1, month 11 and day 30.
        val differenceMonth = if (messageCalendarSend.get(Calendar.MONTH) - currentCalendar.get(Calendar.MONTH) >= 0) {
            messageCalendarSend.get(Calendar.MONTH) - currentCalendar.get(Calendar.MONTH)
        } else {
            currentCalendar.get(Calendar.MONTH) - messageCalendarSend.get(Calendar.MONTH)
        }

        val differenceDay = if (messageCalendarSend.get(Calendar.DAY_OF_MONTH) - currentCalendar.get(Calendar.DAY_OF_MONTH) >= 0) {
            messageCalendarSend.get(Calendar.DAY_OF_MONTH) - currentCalendar.get(Calendar.DAY_OF_MONTH)
        } else {
            currentCalendar.get(Calendar.DAY_OF_MONTH) - messageCalendarSend.get(Calendar.DAY_OF_MONTH)
        }

        return when (displayFormat) {
            DateTypeFormat.DATE -> {
                // In the same calendar year only month and day show, such as "Mar 05"; in any
                // other year the output is "05/03/" plus the year.
                if (differenceYear == 0) {
                    SimpleDateFormat("MMM dd", Locale.US).format(createAt)
                } else {
                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(createAt)
                }
            }

            DateTypeFormat.CHEK_TODAY -> {
                if (differenceYear == 0) {
                    if (differenceMonth == 0) {
                        when (differenceDay) {
                            // A same-day stamp shows only the clock time, in the system-settings
                            // format.
                            0 -> formatTime(createAt)
                            // A one-day gap within the same month and year shows the localized
                            // string; the !! needs appContext set, or this throws.
                            1 -> appContext!!.getString(R.string.yesterday)
                            else -> SimpleDateFormat("MMM dd", Locale.US).format(createAt)
                        }
                    } else {
                        // A different month in the same year falls back to month and day.
                        SimpleDateFormat("MMM dd", Locale.US).format(createAt)
                    }
                } else {
                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(createAt)
                }

            }
        }
    }
}
