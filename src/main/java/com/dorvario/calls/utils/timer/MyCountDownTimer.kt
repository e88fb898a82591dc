package com.dorvario.calls.utils.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A count-down like android.os.CountDownTimer that also runs with a Long.MAX_VALUE duration (the end
 * time is capped instead of overflowing). The first onTick comes one interval after start(), then
 * one every interval, on the main looper, until onFinish or cancel(). cancel() is safe before
 * start().
 */
abstract class MyCountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {

    private val handler = Handler(Looper.getMainLooper())

    private var stopTimeInFuture = 0L
    private var nextTickTime = 0L
    private var isCancelled = false

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): MyCountDownTimer {
        isCancelled = false
        handler.removeCallbacks(tick)
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        val now = SystemClock.elapsedRealtime()
        stopTimeInFuture = if (millisInFuture > Long.MAX_VALUE - now) Long.MAX_VALUE else now + millisInFuture
        nextTickTime = now + countDownInterval
        handler.postDelayed(tick, countDownInterval)
        return this
    }

    @Synchronized
    fun cancel() {
        isCancelled = true
        handler.removeCallbacks(tick)
    }

    private val tick = object : Runnable {
        override fun run() {
            synchronized(this@MyCountDownTimer) {
                if (isCancelled) return
                val now = SystemClock.elapsedRealtime()
                val millisLeft = stopTimeInFuture - now
                if (millisLeft <= 0) {
                    onFinish()
                    return
                }
                onTick(millisLeft)
                // The next tick keeps to the start's rhythm, however long onTick took.
                do {
                    nextTickTime += countDownInterval
                } while (nextTickTime <= SystemClock.elapsedRealtime())
                val delay = minOf(nextTickTime, stopTimeInFuture) - SystemClock.elapsedRealtime()
                handler.postDelayed(this, delay.coerceAtLeast(0))
            }
        }
    }
}
