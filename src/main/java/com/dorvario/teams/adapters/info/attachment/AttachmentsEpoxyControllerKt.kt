/*
 * Formats a byte count in binary units, for example 512 becomes "512 B". Larger values are shifted
 * right ten bits per unit step and printed with one decimal.
 */
@file:JvmName("AttachmentsEpoxyControllerKt")

package com.dorvario.teams.adapters.info.attachment

import java.text.StringCharacterIterator
import java.util.Locale
import kotlin.math.abs

/**
 * Convert Bytes(Long) value to Human Readable String
 */
fun Long.bytesToHumanReadableBin(): String {
  // Clamping Long.MIN_VALUE stops abs from overflowing to a negative value.
  val absB = if (this == Long.MIN_VALUE) Long.MAX_VALUE else abs(this)
  if (absB < 1024) {
    return "$this B"
  }
  var value = absB
  val ci = StringCharacterIterator("KMGTPE")
  var i = 40
  while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
    value = value shr 10
    ci.next()
    i -= 10
  }
  value = value * java.lang.Long.signum(this)
  return String.format(Locale.CANADA, "%.1f %cB", value / 1024.0, ci.current())
}
