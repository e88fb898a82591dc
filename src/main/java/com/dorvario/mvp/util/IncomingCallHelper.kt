/*
 * Rings the default ringtone and vibrates in a repeating pattern for an incoming call until
 * stopped. The ringtone and vibrator are fetched once at construction, play starts both and stop
 * halts both. The isPlaying flag makes a repeated play or stop call a no-op, so the calls need not
 * be paired exactly.
 */
package com.dorvario.mvp.util

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

class IncomingCallHelper(private val context: Context) {
    /**
     * Waveform timings in ms: 0 delay, 1000 on, 1000 off; repeat index 0 restarts from the first
     * entry.
     */
    private val vibrateTimings = longArrayOf(0, 1000, 1000)

    // Null when the device has no default ringtone (RingtoneManager.getRingtone gives null then).
    private var ringtone: Ringtone? = null
    private lateinit var vibrator: Vibrator

    private var isPlaying = false

    init {
        initRingtone()
        initVibrator()
    }

    fun play() {
        if (isPlaying) {
            return
        }

        isPlaying = true

        ringtone?.play()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()

            // Repeat index 0 loops the pattern indefinitely, so only the cancel in stop ends it.
            vibrator.vibrate(VibrationEffect.createWaveform(vibrateTimings, 0), audioAttributes)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(vibrateTimings, 0)
        }
    }

    fun stop() {
        if (!isPlaying) {
            return
        }

        isPlaying = false

        ringtone?.stop()
        vibrator.cancel()
    }

    private fun initRingtone() {
        ringtone = RingtoneManager.getRingtone(
            context,
            Settings.System.DEFAULT_RINGTONE_URI,
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Below API 28 looping cannot be set, so the ringtone plays through once while the
            // vibration keeps repeating.
            ringtone?.isLooping = true
        }
    }

    private fun initVibrator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
}
