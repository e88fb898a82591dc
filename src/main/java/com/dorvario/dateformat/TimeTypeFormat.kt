/*
 * Selects formatTime's clock: follow the device setting, or force 24-hour or 12-hour.
 */
package com.dorvario.dateformat

enum class TimeTypeFormat {
    SYSTEM_SETTINGS,
    HOUR_24,
    HOUR_12
}
