/*
 * Selects how formatDate renders a timestamp: plain date, or relative to today.
 */
package com.dorvario.dateformat

enum class DateTypeFormat {
    DATE,
    CHEK_TODAY
}
